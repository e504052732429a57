package com.daltevex.slider;

import java.util.EventListener;

/**
 * Listens for changes of a RangeSliderModel.
 */
public interface RangeSliderListener extends EventListener {

    /**
     * The current range changed.
     */
    void sliderChanged(RangeSliderEvent e);

    /**
     * The scale changed.
     */
    void sliderScaleChanged(RangeSliderEvent e);
}
