package com.daltevex.slider;

import java.util.EventObject;

/**
 * Tells a RangeSliderListener that a RangeSliderModel changed; the source is who changed it.
 */
public class RangeSliderEvent extends EventObject {

    /**
     * The source is the caller's object; setScale passes the model.
     */
    public RangeSliderEvent(final Object source) {
        super(source);
    }
}
