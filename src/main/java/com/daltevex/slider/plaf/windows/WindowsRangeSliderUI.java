package com.daltevex.slider.plaf.windows;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate in the colours the Windows look and feel puts in the UIManager.
 */
public class WindowsRangeSliderUI extends BasicRangeSliderUI {

    public static ComponentUI createUI(final JComponent c) {
        return new WindowsRangeSliderUI();
    }

    @Override
    protected void installColors(final JComponent c) {
        super.installColors(c);
        // Applied over the ScrollBar keys, so each of these the look and feel defines replaces
        // that colour.
        installColors("scrollbar", "textHighlight", "control", "controlDkShadow");
    }
}
