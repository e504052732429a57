package com.daltevex.slider.plaf.aqua;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate in the colours the Aqua look and feel puts in the UIManager.
 */
public class AquaRangeSliderUI extends BasicRangeSliderUI {

    public static ComponentUI createUI(final JComponent c) {
        return new AquaRangeSliderUI();
    }

    @Override
    protected void installColors(final JComponent c) {
        super.installColors(c);
        // Runs after the basic keys, so these win; any the Aqua look and feel lacks keep the
        // ScrollBar colour.
        installColors("control", "Focus.color", "Button.background", "controlShadow");
    }
}
