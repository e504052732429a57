package com.daltevex.slider.swing;

import com.daltevex.slider.SliderView;

import javax.swing.JComponent;

/**
 * Base of the Swing components that are a SliderView.
 */
public abstract class JSliderView extends JComponent implements SliderView {
}
