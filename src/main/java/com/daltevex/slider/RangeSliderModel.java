package com.daltevex.slider;

import java.util.ArrayList;
import java.util.List;

/**
 * A scale from minimum to maximum and a current range on it. The scale is inverted when the
 * minimum is larger than the maximum. Values are not clamped: the current range may lie beyond
 * the scale. The limits a controller keeps to are NaN, constraining nothing, until they are set.
 */
public class RangeSliderModel {

    private double minimum;
    private double maximum;
    private double currentMinimum;
    private double currentMaximum;

    /**
     * NaN means unset; any comparison with NaN is false, so readers must test isNaN.
     */
    private double lowerMinimumValue = Double.NaN;
    private double lowerMaximumValue = Double.NaN;
    private double upperMinimumValue = Double.NaN;
    private double upperMaximumValue = Double.NaN;
    private double minimumExtent = Double.NaN;
    private double maximumExtent = Double.NaN;

    /**
     * Duplicates are allowed: a listener added twice is told twice, and one removal drops only one
     * copy.
     */
    private final List<RangeSliderListener> listeners = new ArrayList<RangeSliderListener>();

    /**
     * Creates a model whose current range is the whole scale.
     */
    public RangeSliderModel(final double minimum, final double maximum) {
        // Nothing is checked: equal ends give a scale of size zero, and a larger minimum gives an
        // inverted one.
        this.minimum = minimum;
        this.maximum = maximum;
        this.currentMinimum = minimum;
        this.currentMaximum = maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getCurrentMinimum() {
        return currentMinimum;
    }

    public double getCurrentMaximum() {
        return currentMaximum;
    }

    /**
     * Sets the current range and tells every listener.
     */
    public void setValues(final Object source, final double min, final double max) {
        // Neither clamped nor ordered: min may exceed max.
        currentMinimum = min;
        currentMaximum = max;
        fire(source, false);
    }

    /**
     * Sets the current range back to the whole scale and tells every listener.
     */
    public void reset(final Object source) {
        setValues(source, minimum, maximum);
    }

    /**
     * Sets the scale, keeping the current range, and tells every listener.
     */
    public void setScale(final double minimum, final double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        // The model is the event source; listeners get only sliderScaleChanged, though the range
        // may now lie off the scale.
        fire(this, true);
    }

    public boolean isInvertedScale() {
        return minimum > maximum;
    }

    public boolean isFullRange() {
        // Exact double equality: a range computed near the ends may not count as full.
        return currentMinimum == minimum && currentMaximum == maximum;
    }

    /**
     * Gets the size of the scale.
     */
    public double getExtent() {
        return Math.abs(maximum - minimum);
    }

    /**
     * Gets the size of the current range.
     */
    public double getCurrentExtent() {
        return Math.abs(currentMaximum - currentMinimum);
    }

    public double getLowerMinimumValue() {
        return lowerMinimumValue;
    }

    /**
     * Setting a limit tells no listener.
     */
    public void setLowerMinimumValue(final double lowerMinimumValue) {
        this.lowerMinimumValue = lowerMinimumValue;
    }

    public double getLowerMaximumValue() {
        return lowerMaximumValue;
    }

    public void setLowerMaximumValue(final double lowerMaximumValue) {
        this.lowerMaximumValue = lowerMaximumValue;
    }

    public double getUpperMinimumValue() {
        return upperMinimumValue;
    }

    public void setUpperMinimumValue(final double upperMinimumValue) {
        this.upperMinimumValue = upperMinimumValue;
    }

    public double getUpperMaximumValue() {
        return upperMaximumValue;
    }

    public void setUpperMaximumValue(final double upperMaximumValue) {
        this.upperMaximumValue = upperMaximumValue;
    }

    public double getMinimumExtent() {
        return minimumExtent;
    }

    public void setMinimumExtent(final double minimumExtent) {
        this.minimumExtent = minimumExtent;
    }

    public double getMaximumExtent() {
        return maximumExtent;
    }

    public void setMaximumExtent(final double maximumExtent) {
        this.maximumExtent = maximumExtent;
    }

    public void addSliderListener(final RangeSliderListener l) {
        listeners.add(l);
    }

    public void removeSliderListener(final RangeSliderListener l) {
        listeners.remove(l);
    }

    private void fire(final Object source, final boolean scale) {
        final RangeSliderEvent e = new RangeSliderEvent(source);
        // Loops over a copy, so a listener may add or remove listeners while being told; that
        // takes effect from the next event.
        for (RangeSliderListener l : new ArrayList<RangeSliderListener>(listeners)) {
            if (scale) {
                l.sliderScaleChanged(e);
            } else {
                l.sliderChanged(e);
            }
        }
    }
}
