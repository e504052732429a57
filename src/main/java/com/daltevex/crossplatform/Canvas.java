package com.daltevex.crossplatform;

import java.util.function.Consumer;

/**
 * A surface that a painter draws on in the platform's colours.
 *
 * @param <Component> the platform's component type
 * @param <Color> the platform's colour type
 */
public interface Canvas<Component, Color> extends CrossPlatformComponent<Component> {

    /**
     * In pixels; AbstractRangeSliderView maps the whole scale onto this width.
     */
    int getWidth();

    int getHeight();

    /**
     * Asks the platform to paint the canvas again soon.
     */
    void repaint();

    /**
     * Sets what paints the canvas each time the platform paints it.
     */
    void setPainter(Consumer<Pen<Color>> painter);

    /**
     * What a painter draws with.
     */
    interface Pen<Color> {

        /**
         * Fills in the given colour, in pixels from the canvas's top left corner.
         */
        void fillRect(Color color, int x, int y, int width, int height);
    }
}
