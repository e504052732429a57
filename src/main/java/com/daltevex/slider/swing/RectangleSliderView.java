/*
 * Draws a RangeSliderModel's selected range as a light gray rectangle, horizontally or vertically.
 * The constructor lays out once, then a model listener and a resize listener call updateRectangles
 * and repaint. Unlike JRangeSlider, values map onto the full component length with no room
 * reserved for handles and no clamping, and each handle square starts at its value's pixel.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.UIManager;

public class RectangleSliderView extends JSliderView {
    protected Rectangle thumbBounds = new Rectangle();

    private int orientation;

    protected RangeSliderModel rangeSliderModel;

    protected Rectangle minRectangle = new Rectangle();
    protected Rectangle maxRectangle = new Rectangle();

    public RectangleSliderView(final RangeSliderModel rangeSliderModel, final int orientation) {
        // The model must be non-null, because updateRectangles and addSliderListener use it at
        // once; the listener attached here is never detached.
        this.rangeSliderModel = rangeSliderModel;
        this.orientation = orientation;

        updateRectangles();

        rangeSliderModel.addSliderListener(new RangeSliderListener() {
            public void sliderChanged(final RangeSliderEvent e) {
                updateRectangles();
                repaint();
            }

            public void sliderScaleChanged(final RangeSliderEvent e) {
                updateRectangles();
                repaint();
            }
        });

        addComponentListener(new ComponentAdapter() {
            public void componentResized(final ComponentEvent e) {
                updateRectangles();
                repaint();
            }
        });
    }

    public RangeSliderModel getRangeSliderModel() {
        return rangeSliderModel;
    }

    public int getOrientation() {
        return orientation;
    }

    public Rectangle getTrackBounds() {
        // No track is laid out here, so callers receive null.
        return null;
    }

    public Rectangle getThumbBounds() {
        return this.thumbBounds;
    }

    public Rectangle getMinBounds() {
        return this.minRectangle;
    }

    public Rectangle getMaxBounds() {
        return this.maxRectangle;
    }


    public void paintComponent(final Graphics g) {
        super.paintComponent(g);

        g.setColor(Color.lightGray);
        // Only the thumb is painted, while the handle rectangles are just kept for getMinBounds
        // and getMaxBounds.
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
    }

    /**
     * Gets the minimum size of the slider.
     *
     * @return Minimum size.
     */
    public Dimension getMinimumSize() {
        // Sized as in JRangeSlider, e.g. ScrollBar.width 15 gives 15 by 55 vertically, or 16 by 48
        // without that entry.
        if (UIManager.get("ScrollBar.width") != null) {
            final int length = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation() == JRangeSlider.VERTICAL) {
                return new Dimension(length, 3 * length + 10);
            } else {
                return new Dimension(3 * length + 10, length);
            }
        } else if (getOrientation() == JRangeSlider.VERTICAL) {
            return new Dimension(16, 16 * 3);
        } else {
            return new Dimension(16 * 3, 16);
        }
    }

    protected void updateRectangles() {
        // Vertically the thumb runs from the max pixel down to the min pixel; e.g. height 200,
        // scale 0 to 100 and current 25 to 75 give max 50, min 150 and a thumb 100 high, and width
        // 200 horizontally gives a thumb from x 50, 100 wide.
        if (getOrientation() == JRangeSlider.VERTICAL) {
            final int thickness = getWidth();

            int min = toScreen(rangeSliderModel.getCurrentMinimum());
            int max = toScreen(rangeSliderModel.getCurrentMaximum());

            maxRectangle.setBounds(0, max, thickness, thickness);
            minRectangle.setBounds(0, min, thickness, thickness);

            thumbBounds.setBounds(0, max, getWidth(), min - max);
        } else {
            final int thickness = getHeight();

            int min = toScreen(rangeSliderModel.getCurrentMinimum());
            int max = toScreen(rangeSliderModel.getCurrentMaximum());

            maxRectangle.setBounds(max, 0, thickness, thickness);
            minRectangle.setBounds(min, 0, thickness, thickness);

            thumbBounds.setBounds(min, 0, max - min, getHeight());
        }
    }

    /**
     * Scales over the whole width or height, flipped vertically so getMaximum maps to 0.
     */
    public int toScreen(double world) {
        if (getOrientation() == JRangeSlider.VERTICAL) {
            final double len = getHeight();
            final double diff = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            return (int) Math.round(len * (diff - (world - rangeSliderModel.getMinimum())) / diff);
        } else {
            final double len = getWidth();
            final double diff = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            return (int) Math.round(len * (world - rangeSliderModel.getMinimum()) / diff);
        }
    }

    /**
     * Returns the distance from the scale minimum, e.g. width 200 and screen 50 on 0 to 100 give
     * 25.
     */
    public double toWorld(int screen) {
        if (getOrientation() == JRangeSlider.VERTICAL) {
            final double len = getHeight();
            return (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * (len - screen) / len;
        } else {
            final double len = getWidth();
            return (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * screen / len;
        }
    }

    public int getScreenRange() {
        if (getOrientation() == JRangeSlider.VERTICAL) {
            return getHeight();
        } else {
            return getWidth();
        }
    }

    public Component getComponent() {
        return this;
    }
}
