package com.daltevex.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The type of the UI delegates of a JRangeSlider.
 */
public abstract class RangeSliderUI extends ComponentUI {
}
