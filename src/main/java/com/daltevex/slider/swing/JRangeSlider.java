/*
 * Shows a selected range of a RangeSliderModel as a horizontal or vertical Swing component, with a
 * square handle at each end of the range. The constructor installs a look-and-feel UI delegate. A
 * model listener and a component listener both call updateRectangles and then repaint.
 * updateRectangles converts the model's current minimum and maximum through toScreen into shared
 * handle, track, range and thumb rectangles, which the delegate reads through the getters. No
 * geometry is computed until a model is set.
 */
package com.daltevex.slider.swing;

import com.daltevex.helper.LookAndFeelHelper;
import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderView;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.plaf.aqua.AquaRangeSliderUI;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;
import com.daltevex.slider.plaf.windows.WindowsRangeSliderUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Horizontal or vertical range slider.
 */
public class JRangeSlider extends JComponent implements SliderView {

    /**
     * Constant for horizontal orientation.
     */
    public static final int HORIZONTAL = 0;
    /**
     * Constant for vertical orientation.
     */
    public static final int VERTICAL = 1;

    /**
     * While false, updateRectangles pins current values outside the model's scale to the scale
     * ends.
     */
    private boolean unclamped = false;

    protected boolean leftToRight = true;
    /**
     * These rectangles are updated in place by updateRectangles and the getters return the same
     * instances, so a holder sees every later layout.
     */
    protected Rectangle thumbBounds = new Rectangle();
    protected Rectangle trackBounds = new Rectangle();

    private int orientation;

    protected RangeSliderModel rangeSliderModel;

    protected Rectangle minRectangle = new Rectangle();
    protected Rectangle maxRectangle = new Rectangle();
    protected Rectangle rangeRectangle = new Rectangle();

    /**
     * updateUI looks this key up in UIManager, and a delegate registered under it wins over the
     * built-in choices.
     */
    public static final String uiClassID = "MRangeSliderUI";

    private HistogramRangeSliderRenderer histogramRenderer;

    /**
     * Creates a JRangeSlider with the given orientation.
     * @param orientation HORIZONTAL or VERTICAL.
     */
    public JRangeSlider(final int orientation) {
        super();

        // updateUI runs before orientation is assigned, so during delegate installation
        // getOrientation still returns 0, the value of HORIZONTAL.
        updateUI();

        this.orientation = orientation;
        // Handle positions derive from the current width and height, so showing or resizing lays
        // them out again.
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                updateRectangles();
                repaint();
            }

            @Override
            public void componentResized(ComponentEvent e) {
                updateRectangles();
                repaint();
            }
        });
    }

    /**
     * Constructs a JRangeSlider as vertical or horizontal slider using the specified model.
     *
     * @param rangeSliderModel  the data model used.
     * @param orientation       HORIZONTAL or VERTICAL.
     */
    public JRangeSlider(final RangeSliderModel rangeSliderModel, final int orientation) {
        this(orientation);

        setModel(rangeSliderModel);
    }

    /**
     * Moves the shared listener from the old model to the new one so only the current model drives
     * repaints; the new model must be non-null, since the listener is attached to it directly.
     */
    public void setModel(RangeSliderModel rangeSliderModel) {
        if (this.rangeSliderModel != null) {
            this.rangeSliderModel.removeSliderListener(sliderListener);
        }
        this.rangeSliderModel = rangeSliderModel;
        this.rangeSliderModel.addSliderListener(sliderListener);
        updateRectangles();
    }

    @Override
    public void addNotify() {
        super.addNotify();

        // Lays out again once the slider joins a displayable hierarchy, where its size may now be
        // known.
        updateRectangles();
    }

    /**
     * Sets the UI delegate.
     *
     * @param ui UI delegate.
     */
    public void setUI(final RangeSliderUI ui) {
        super.setUI(ui);
    }

    /**
     * Picks the delegate in a fixed order: an entry under uiClassID, then Synth, Metal, Windows
     * and Aqua as LookAndFeelHelper reports them, else BasicRangeSliderUI.
     */
    public void updateUI() {
        if (UIManager.get(getUIClassID()) != null) {
            setUI((RangeSliderUI) UIManager.getUI(this));
        } else if (LookAndFeelHelper.isSynth()) {
            setUI(new SynthRangeSliderUI());
        } else if (LookAndFeelHelper.isMetal()) {
            setUI(new MetalRangeSliderUI());
        } else if (LookAndFeelHelper.isWindows()) {
            setUI(new WindowsRangeSliderUI());
        } else if (LookAndFeelHelper.isAqua()) {
            setUI(new AquaRangeSliderUI());
        } else {
            setUI(new BasicRangeSliderUI());
        }
    }

    /**
     * Gets the UI delegate.
     *
     * @return UI delegate.
     */
    public RangeSliderUI getUI() {
        return (RangeSliderUI) ui;
    }

    /**
     * Gets the UI class ID.
     *
     * @return UI class ID.
     */
    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Gets the orientation.
     *
     * @return Either HORIZONTAL or VERTICAL.
     */
    public int getOrientation() {
        return orientation;
    }

    public Rectangle getTrackBounds() {
        return this.trackBounds;
    }

    public Rectangle getThumbBounds() {
        return this.thumbBounds;
    }

    public Rectangle getMinBounds() {
        return this.minRectangle;
    }

    public Rectangle getMaxBounds() {
        return this.maxRectangle;
    }

    public void setRangeSliderModel(final RangeSliderModel rangeSliderModel) {
        if (this.rangeSliderModel != null) {
            this.rangeSliderModel.removeSliderListener(sliderListener);
        }

        this.rangeSliderModel = rangeSliderModel;
        this.rangeSliderModel.addSliderListener(sliderListener);
        updateRectangles();
    }

    public RangeSliderModel getRangeSliderModel() {
        return rangeSliderModel;
    }

    /**
     * Gets the minimum size of the slider.
     *
     * @return Minimum size.
     */
    @Override
    public Dimension getMinimumSize() {
        // Three scroll bar widths plus 10 along the slider and one across, e.g. 15 gives 55 by 15
        // horizontally; the entry must be an Integer for the cast, and without it the size is 48
        // by 16.
        if (UIManager.get("ScrollBar.width") != null) {
            final int length = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation() == VERTICAL) {
                return new Dimension(length, 3 * length + 10);
            } else {
                return new Dimension(3 * length + 10, length);
            }
        } else {
            if (getOrientation() == VERTICAL) {
                return new Dimension(16, 16 * 3);
            } else {
                return new Dimension(16 * 3, 16);
            }
        }
    }

    /**
     * Gets the preferred size of the slider.
     *
     * @return Preferred size.
     */
    @Override
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Value changes and scale changes get the same handling: recompute every rectangle, then
     * repaint.
     */
    private final RangeSliderListener sliderListener = new RangeSliderListener() {
        public void sliderChanged(final RangeSliderEvent e) {
            updateRectangles();
            repaint();
        }

        public void sliderScaleChanged(final RangeSliderEvent e) {
            updateRectangles();
            repaint();
        }
    };


    public void updateRectangles() {
        int maxScreen, minScreen;

        // A slider built without a model has nothing to lay out until one is set.
        if (rangeSliderModel == null) {
            return;
        }

        // Vertically, handles are width-sized squares and larger values sit higher; e.g. width 20,
        // height 220, scale 0 to 100 and current 25 to 75 give a usable length of 180, the max
        // handle at y 45 and the min handle at y 20 + 135 = 155.
        if (getOrientation() == VERTICAL) {
            final int thickness = getWidth();

            int max = toScreen(clampedMaximum());
            int min;
            // A zero-width scale would make toScreen divide by zero, so the min handle goes to the
            // far end instead, one thickness plus the screen range.
            if (rangeSliderModel.getMaximum() != rangeSliderModel.getMinimum()) {
                min = thickness + toScreen(clampedMinimum());
            } else {
                min = thickness + getScreenRange();
            }

            maxRectangle.setBounds(0, max, thickness, thickness);
            minRectangle.setBounds(0, min, thickness, thickness);
        } else {
            // Horizontally this is mirrored with height-sized squares; width 220, height 20 and
            // the same values put the min handle at x 45 and the max handle at x 155.
            final int thickness = getHeight();

            int min = toScreen(clampedMinimum());
            int max;
            if (rangeSliderModel.getMaximum() != rangeSliderModel.getMinimum()) {
                max = thickness + toScreen(clampedMaximum());
            } else {
                max = thickness + getScreenRange();
            }

            maxRectangle.setBounds(max, 0, thickness, thickness);
            minRectangle.setBounds(min, 0, thickness, thickness);
        }

        if (getOrientation() == VERTICAL) {
            final Dimension size = getSize();

            // The track leaves out one handle thickness at each end; in the vertical example it
            // starts at y 20 with height 180, and the range rectangle runs from 65 to 155.
            trackBounds.setBounds(0, minRectangle.height, size.width, size.height - minRectangle.height - maxRectangle.height);
            rangeRectangle.setBounds(0, maxRectangle.y + maxRectangle.height, size.width, minRectangle.y - maxRectangle.y - maxRectangle.height);

            // Ordering the two edges keeps the thumb height non-negative when the handles cross,
            // while rangeRectangle can then get a negative height.
            minScreen = Math.min(maxRectangle.y + maxRectangle.height, minRectangle.y);
            maxScreen = Math.max(maxRectangle.y + maxRectangle.height, minRectangle.y);
            thumbBounds.setBounds(0, minScreen, size.width, maxScreen - minScreen);
        } else {
            final Dimension size = getSize();

            trackBounds.setBounds(minRectangle.width, 0, size.width - minRectangle.width - maxRectangle.width, size.height);
            rangeRectangle.setBounds(minRectangle.x + minRectangle.width, 0, maxRectangle.x - minRectangle.x - minRectangle.width, size.height);

            minScreen = Math.min(minRectangle.x + minRectangle.width, maxRectangle.x);
            maxScreen = Math.max(minRectangle.x + minRectangle.width, maxRectangle.x);
            this.thumbBounds.setBounds(minScreen, 0, maxScreen - minScreen, size.height);
        }
    }

    /**
     * A current maximum past the scale end is pulled back to getMaximum, where past means greater
     * on a normal scale and smaller on an inverted one; e.g. 120 on 0 to 100 becomes 100.
     */
    private double clampedMaximum() {
        return !unclamped && (!rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMaximum() > rangeSliderModel.getMaximum() || rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMaximum() < rangeSliderModel.getMaximum()) ? rangeSliderModel.getMaximum() : rangeSliderModel.getCurrentMaximum();
    }

    /**
     * The same rule for the minimum, e.g. -5 on 0 to 100 becomes 0.
     */
    private double clampedMinimum() {
        return !unclamped && (!rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMinimum() < rangeSliderModel.getMinimum() || rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMinimum() > rangeSliderModel.getMinimum()) ? rangeSliderModel.getMinimum() : rangeSliderModel.getCurrentMinimum();
    }

    /**
     * Maps a model value to a pixel offset over the length left after two handle thicknesses;
     * vertically the axis is flipped so getMaximum maps to 0, e.g. 75 on 0 to 100 with length 180
     * gives 45.
     */
    public int toScreen(double world) {
        if (getOrientation() == VERTICAL) {
            final double len = getHeight() - 2 * getWidth();
            final double diff = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            return (int) Math.round(len * (diff - (world - rangeSliderModel.getMinimum())) / diff);
        } else {
            final double len = getWidth() - 2 * getHeight();
            final double diff = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            return (int) Math.round(len * (world - rangeSliderModel.getMinimum()) / diff);
        }
    }

    /**
     * Reverses toScreen's scaling but yields the distance from the scale minimum without adding
     * getMinimum back; vertical length 180 and screen 45 on 0 to 100 give 75.
     */
    public double toWorld(int screen) {
        if (getOrientation() == VERTICAL) {
            final Dimension size = getSize();
            final int width = size.width;
            final double len = size.height - 2 * width;
            return (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * (len - screen) / len;
        } else {
            final Dimension size = getSize();
            final double len = size.width - 2 * size.height;
            return (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * screen / len;
        }
    }

    /**
     * The long side minus two short sides; it turns negative when the slider is shorter than two
     * handles.
     */
    public int getScreenRange() {
        final Dimension size = getSize();
        final int width = size.width;
        final int height = size.height;
        if (getOrientation() == VERTICAL) {
            return height - 2 * width;
        } else {
            return width - 2 * height;
        }
    }

    public Component getComponent() {
        return this;
    }

    public Rectangle getMinRectangle() {
        return minRectangle;
    }

    public Rectangle getMaxRectangle() {
        return maxRectangle;
    }

    public Rectangle getRangeRectangle() {
        return rangeRectangle;
    }

    public HistogramRangeSliderRenderer getHistogramRenderer() {
        return histogramRenderer;
    }

    public void setHistogramRenderer(HistogramRangeSliderRenderer histogramRenderer) {
        this.histogramRenderer = histogramRenderer;
    }

    public boolean isPaintThumb() {
        return true;
    }

    public boolean isPaintTrack() {
        return true;
    }

    public boolean isPaintHandles() {
        return true;
    }
}
