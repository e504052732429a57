/*
 * A single shared factory that makes SwingCanvas surfaces and java.awt.Color values; the private
 * constructor leaves getInstance as the only way to reach it.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.Canvas;
import com.daltevex.crossplatform.Factory;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Makes the Swing parts of the shared views.
 */
public final class SwingFactory implements Factory<JComponent, Color> {

    private static final SwingFactory INSTANCE = new SwingFactory();

    private SwingFactory() {
    }

    public static SwingFactory getInstance() {
        return INSTANCE;
    }

    public Canvas<JComponent, Color> createCanvas() {
        return new SwingCanvas();
    }

    public Color createColor(final int red, final int green, final int blue) {
        // AWT's Color rejects components outside 0..255 with an IllegalArgumentException.
        return new Color(red, green, blue);
    }
}
