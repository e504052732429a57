/*
 * Sets the delegate's four colours from the current Metal theme instead of from UIManager keys.
 */
package com.daltevex.slider.plaf.metal;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Range slider delegate in the colours of the current Metal theme.
 */
public class MetalRangeSliderUI extends BasicRangeSliderUI {

    public static ComponentUI createUI(final JComponent c) {
        return new MetalRangeSliderUI();
    }

    @Override
    protected void installColors(final JComponent c) {
        // The theme is read at install time; a later theme change shows only after the UI is
        // installed again.
        final MetalTheme theme = MetalLookAndFeel.getCurrentTheme();
        trackColor = theme.getControl();
        rangeColor = theme.getPrimaryControl();
        handleColor = theme.getPrimaryControlShadow();
        borderColor = theme.getControlDarkShadow();
    }
}
