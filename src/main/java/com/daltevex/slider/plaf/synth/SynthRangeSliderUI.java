package com.daltevex.slider.plaf.synth;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

/**
 * Range slider delegate in the colours of the style the Synth look and feel gives a slider; a
 * colour the style lacks is the system colour the look and feel puts in the UIManager.
 */
public class SynthRangeSliderUI extends BasicRangeSliderUI {

    public static ComponentUI createUI(final JComponent c) {
        return new SynthRangeSliderUI();
    }

    @Override
    protected void installColors(final JComponent c) {
        // System colours first, so any colour the Synth style leaves null keeps them.
        installColors("control", "textHighlight", "controlDkShadow", "textText");
        final SynthStyle style = SynthLookAndFeel.getStyle(c, Region.SLIDER);
        // Colours of the enabled state only; a disabled slider is painted in the same colours.
        final SynthContext context = new SynthContext(c, Region.SLIDER, style, SynthConstants.ENABLED);
        // A colour the style lacks comes back null, and pick keeps the earlier one.
        trackColor = pick(style.getColor(context, ColorType.BACKGROUND), trackColor);
        rangeColor = pick(style.getColor(context, ColorType.FOCUS), rangeColor);
        handleColor = pick(style.getColor(context, ColorType.TEXT_BACKGROUND), handleColor);
        borderColor = pick(style.getColor(context, ColorType.FOREGROUND), borderColor);
    }
}
