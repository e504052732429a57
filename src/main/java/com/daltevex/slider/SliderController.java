package com.daltevex.slider;

/**
 * Marks a controller that turns user input on a SliderView into changes of its RangeSliderModel.
 */
public interface SliderController {
}
