/*
 * Swing binding of the generic range slider view. It is built on the Swing factory, delegates
 * style classes to a shared helper and takes its native component from the canvas.
 */
package com.daltevex.slider.swing;

import com.daltevex.crossplatform.swing.AbstractSwingComponent;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.slider.AbstractRangeSliderView;
import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;

import javax.swing.JComponent;

public class SwingRangeSliderView extends AbstractRangeSliderView<JComponent, Color> {
    public SwingRangeSliderView() {
        super(SwingFactory.getInstance());
    }

    public SwingRangeSliderView(RangeSliderModel rangeSliderModel) {
        // Chaining to the no-argument constructor puts the factory in place before the model is
        // set.
        this();
        setModel(rangeSliderModel);
    }

    public void setStyleClass(String... styleClass) {
        AbstractSwingComponent.setStyleClass(this, styleClass);
    }

    @Override
    public JComponent getNativeComponent() {
        return canvas.getNativeComponent();
    }
}
