package com.daltevex.slider.plaf.basic;

import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.swing.JRangeSlider;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Paints a JRangeSlider from the bounds it computes: the track, the histogram, the selected range
 * and the two handles, in colours read from the UIManager when installed.
 */
public class BasicRangeSliderUI extends RangeSliderUI {

    protected Color trackColor = Color.lightGray;
    protected Color rangeColor = Color.gray;
    protected Color handleColor = Color.darkGray;
    protected Color borderColor = Color.black;

    /**
     * Called by UIManager.getUI when this class is registered under JRangeSlider.uiClassID.
     */
    public static ComponentUI createUI(final JComponent c) {
        return new BasicRangeSliderUI();
    }

    @Override
    public void installUI(final JComponent c) {
        // Colours are read once, here; a later change of UIManager colours does not reach this
        // delegate.
        installColors(c);
    }

    /**
     * Sets the colours of the installed look and feel.
     */
    protected void installColors(final JComponent c) {
        installColors("ScrollBar.track", "ScrollBar.thumb", "ScrollBar.thumbShadow", "ScrollBar.thumbDarkShadow");
    }

    /**
     * Sets the colours stored under these UIManager keys; a key with no colour keeps the colour.
     */
    protected void installColors(final String trackKey, final String rangeKey, final String handleKey, final String borderKey) {
        // Each colour falls back to its current value, so calls can be layered: later keys win
        // only where they hold a colour.
        trackColor = pick(UIManager.getColor(trackKey), trackColor);
        rangeColor = pick(UIManager.getColor(rangeKey), rangeColor);
        handleColor = pick(UIManager.getColor(handleKey), handleColor);
        borderColor = pick(UIManager.getColor(borderKey), borderColor);
    }

    protected static Color pick(final Color color, final Color fallback) {
        return color != null ? color : fallback;
    }

    @Override
    public void paint(final Graphics g, final JComponent c) {
        // Only a JRangeSlider can take this delegate; any other component fails this cast.
        final JRangeSlider slider = (JRangeSlider) c;
        // The order matters: track, thumb, histogram, then the handles over all of them.
        if (slider.isPaintTrack()) {
            fill(g, trackColor, slider.getTrackBounds());
        }
        if (slider.isPaintThumb()) {
            fill(g, rangeColor, slider.getThumbBounds());
        }
        // Drawn over the range, so the bars show inside it too.
        if (slider.getHistogramRenderer() != null) {
            // The renderer draws in the current colour, so the bars take the border colour.
            g.setColor(borderColor);
            slider.getHistogramRenderer().paint(g, slider);
        }
        if (slider.isPaintHandles()) {
            paintHandle(g, slider.getMinRectangle());
            paintHandle(g, slider.getMaxRectangle());
        }
    }

    protected void paintHandle(final Graphics g, final Rectangle r) {
        fill(g, handleColor, r);
        g.setColor(borderColor);
        // One less in each size keeps the outline inside r, since drawRect covers width + 1
        // pixels.
        g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
    }

    private static void fill(final Graphics g, final Color color, final Rectangle r) {
        g.setColor(color);
        g.fillRect(r.x, r.y, r.width, r.height);
    }
}
