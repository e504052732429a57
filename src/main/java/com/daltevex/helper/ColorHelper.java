package com.daltevex.helper;

import java.awt.Color;

/**
 * Colour arithmetic.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    /**
     * Gets the luminance of a colour, from 0 (black) to 255 (white).
     */
    public static double lum(final Color c) {
        // The weights sum to 1, so white gives 255; pure green alone gives about 150. Alpha is
        // ignored.
        return 0.299d * c.getRed() + 0.587d * c.getGreen() + 0.114d * c.getBlue();
    }

    /**
     * Multiplies each component's distance from black by the factor.
     */
    public static Color darker(final Color c, final double factor) {
        // Factor 0.5 takes (200, 100, 40) to (100, 50, 20), keeping alpha. A factor above 1 can
        // pass 255 and make Color throw.
        return new Color((int) Math.round(c.getRed() * factor), (int) Math.round(c.getGreen() * factor),
                (int) Math.round(c.getBlue() * factor), c.getAlpha());
    }

    /**
     * Multiplies each component's distance from white by the factor.
     */
    public static Color brighter(final Color c, final double factor) {
        // Factor 0.5 takes (200, 100, 40) to (227, 177, 147); the halves 27.5, 77.5 and 107.5
        // round up.
        return new Color(255 - (int) Math.round((255 - c.getRed()) * factor),
                255 - (int) Math.round((255 - c.getGreen()) * factor),
                255 - (int) Math.round((255 - c.getBlue()) * factor), c.getAlpha());
    }
}
