/*
 * Static helpers shared by the Swing tests: they build a model with a current range, create and
 * size a slider, paint a component into an image and dispatch synthetic mouse events straight to a
 * component. Sizing waits on the event queue so that listeners reacting to the resize have run
 * before a test sends input.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Sizes, paints and clicks components without a display.
 */
final class SwingTestSupport {

    private SwingTestSupport() {
    }

    /**
     * Sets the size and waits until the component's resize listeners have run.
     */
    static void size(final Component c, final int width, final int height) throws Exception {
        c.setSize(width, height);
        // invokeAndWait on an empty task returns only after the events queued ahead of it have run
        // on the event dispatch thread; it must not be called from that thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    static RangeSliderModel model(final double min, final double max, final double currentMin, final double currentMax) {
        final RangeSliderModel model = new RangeSliderModel(min, max);
        // Both current ends are set in one call, with the model itself passed as the first
        // argument.
        model.setValues(model, currentMin, currentMax);
        return model;
    }

    /**
     * A slider of 240 x 20, or 20 x 240 when vertical.
     */
    static JRangeSlider slider(final RangeSliderModel model, final int orientation) throws Exception {
        final JRangeSlider slider = new JRangeSlider(model, orientation);
        if (orientation == JRangeSlider.VERTICAL) {
            size(slider, 20, 240);
        } else {
            size(slider, 240, 20);
        }
        return slider;
    }

    static BufferedImage paint(final JComponent c) {
        // The image matches the component's size, so the component must already have a nonzero
        // width and height.
        final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    static MouseEvent mouse(final Component c, final int id, final int x, final int y, final int clicks) {
        // Presses and drags carry the left button down mask, while releases and clicks carry none.
        final int modifiers = id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : MouseEvent.BUTTON1_DOWN_MASK;
        final MouseEvent e = new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, clicks, false, MouseEvent.BUTTON1);
        // dispatchEvent delivers the event at once, so the listeners have run by the time it
        // returns and callers can read isConsumed.
        c.dispatchEvent(e);
        return e;
    }
}
