package com.daltevex.crossplatform;

/**
 * Makes the native parts of one platform.
 *
 * @param <Component> the platform's component type
 * @param <Color> the platform's colour type
 */
public interface Factory<Component, Color> {

    /**
     * Each view takes its own canvas from here and sets its painter on it.
     */
    Canvas<Component, Color> createCanvas();

    /**
     * Makes a colour from red, green and blue components from 0 to 255.
     */
    Color createColor(int red, int green, int blue);
}
