package com.daltevex.slider.swing;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws a histogram in the track of a JRangeSlider: the bins span the model's scale in order, from
 * its minimum end, and each bar's length across the slider is its count against the largest.
 */
public class HistogramRangeSliderRenderer {

    private final int[] bins;

    public HistogramRangeSliderRenderer(final int[] bins) {
        // Copied, so later changes to the caller's array do not change the bars.
        this.bins = bins.clone();
    }

    /**
     * Draws the bars in the current colour of the graphics.
     */
    public void paint(final Graphics g, final JRangeSlider slider) {
        int largest = 0;
        for (int count : bins) {
            largest = Math.max(largest, count);
        }
        // No bins, or no count above zero: there is nothing to scale against, and the division
        // below is avoided.
        if (largest == 0) {
            return;
        }
        final Rectangle r = slider.getTrackBounds();
        final boolean vertical = slider.getOrientation() == JRangeSlider.VERTICAL;
        final int along = vertical ? r.height : r.width;
        final int across = vertical ? r.width : r.height;
        for (int i = 0; i < bins.length; i++) {
            // Integer ends tile the track without gaps: 200 pixels in 3 bins end at 66, 133 and
            // 200.
            final int start = along * i / bins.length;
            final int size = along * (i + 1) / bins.length - start;
            // With across 20 and counts 1, 4, 2, the bars are 5, 20 and 10 pixels.
            final int length = (int) Math.round((double) across * bins[i] / largest);
            if (vertical) {
                // The scale minimum lies at the bottom, so the first bin does too.
                g.fillRect(r.x, r.y + r.height - start - size, length, size);
            } else {
                g.fillRect(r.x + start, r.y + r.height - length, size, length);
            }
        }
    }
}
