package com.daltevex.slider;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A view of a RangeSliderModel that a SliderController drives: it tells where its handles and its
 * thumb lie and how many pixels its scale spans.
 */
public interface SliderView {

    /**
     * Controllers read and write through this model, so every view sharing it follows.
     */
    RangeSliderModel getRangeSliderModel();

    /**
     * Gets the orientation: SwingConstants.HORIZONTAL or SwingConstants.VERTICAL.
     */
    int getOrientation();

    /**
     * The thumb is the span of the current range between the two handles.
     */
    Rectangle getThumbBounds();

    Rectangle getMinBounds();

    Rectangle getMaxBounds();

    /**
     * Gets the number of pixels the whole scale spans.
     */
    int getScreenRange();

    Component getComponent();

    boolean isEnabled();

    void addMouseListener(MouseListener l);

    void addMouseMotionListener(MouseMotionListener l);
}
