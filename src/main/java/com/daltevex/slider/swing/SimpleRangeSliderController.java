/*
 * Turns mouse input on a SliderView into changes to its RangeSliderModel. A double click resets
 * the model. A press records the pointer position and which region it hit: the min handle, the max
 * handle or the thumb. A press outside all three pages the range by one current extent toward the
 * click. Each drag turns the pointer distance along the slider axis into a value delta, clamps it
 * and applies it through setRangeIfChanged, which moves the drag origin forward only when the
 * model really changed. A release clears the pressed region, so later drags do nothing until the
 * next press.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderController;
import com.daltevex.slider.SliderView;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingConstants;

public class SimpleRangeSliderController implements SliderController {
    /**
     * Drag origin, set on press and moved to the pointer after each drag that changes the model.
     * Horizontal sliders read only the X value and vertical sliders read only the Y value.
     */
    private int pressX;
    private int pressY;
    /**
     * Region hit by the last press. Drags compare it by reference (==) with the view's getters, so
     * a drag matches a region only when the getter returns the same Rectangle instance it returned
     * at press time. A release clears it, and a drag while it is null does nothing.
     */
    private Rectangle pressedBounds;

    /**
     * Uses scale 1.0, so one screen range of pointer travel moves the range by one model extent,
     * and the handles move independently.
     */
    public SimpleRangeSliderController(final SliderView sliderView) {
        this(sliderView, 1.0d, false);
    }

    /**
     * Scale is 1.0. When symmetric is true, dragging one handle also moves the other handle by the
     * mirrored amount.
     */
    public SimpleRangeSliderController(final SliderView sliderView, final boolean symmetric) {
        this(sliderView, 1.0d, symmetric);
    }

    /**
     * Events for a standard slider controller.
     * @param scale factor applied to the dragged distance
     */
    public SimpleRangeSliderController(final SliderView sliderView, final double scale, final boolean symmetric) {

        // The listeners capture sliderView and scale in closures, and the controller keeps no
        // reference to the view. Scale multiplies the dragged screen fraction, so 2.0 moves the
        // range twice as far per pixel.
        sliderView.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (sliderView.isEnabled()) {
                    // Only clicks with a count above one act. Inside the adapter, this is the
                    // MouseAdapter, so the adapter, not the controller, is the source passed to
                    // reset.
                    if (e.getClickCount() > 1) {
                        sliderView.getRangeSliderModel().reset(this);
                    }
                }
            }

            public void mousePressed(MouseEvent e) {
                if (sliderView.isEnabled()) {

                    // Focus is requested on every enabled press, whether or not a handle is hit.
                    sliderView.getComponent().requestFocus();

                    pressX = e.getX();
                    pressY = e.getY();


                    int x = e.getX();
                    int y = e.getY();

                    // The test order decides overlaps: the min handle wins over the max handle,
                    // and both win over the thumb. Consuming the event marks it as handled for
                    // other listeners.
                    if (sliderView.getMinBounds().contains(x, y)) {
                        pressedBounds = sliderView.getMinBounds();
                        e.consume();
                    } else if (sliderView.getMaxBounds().contains(x, y)) {
                        pressedBounds = sliderView.getMaxBounds();
                        e.consume();
                    } else if (sliderView.getThumbBounds().contains(x, y)) {
                        pressedBounds = sliderView.getThumbBounds();
                        // At full range a thumb press is recorded but not consumed, so the event
                        // still passes to other listeners.
                        if (!sliderView.getRangeSliderModel().isFullRange()) {
                            e.consume();
                        }
                    } else {

                        // A press on the track pages the range by the current extent and keeps its
                        // width. Example on a vertical, non-inverted slider with limits 0..100 and
                        // range 20..30: a click below the min handle gives 10..20. From 5..15 the
                        // new min would be -5, which is below 0, so the result is 0..10.
                        final RangeSliderModel m = sliderView.getRangeSliderModel();
                        if (sliderView.getOrientation() == SwingConstants.VERTICAL) {
                            if (!m.isInvertedScale()) {
                                // Screen y grows downward, so a y greater than the min handle's
                                // top means the click lies below it, and the range pages toward
                                // lower values.
                                if (y > sliderView.getMinBounds().y) {
                                    double min = m.getCurrentMinimum() - m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() - m.getCurrentExtent();
                                    if (min < m.getMinimum()){
                                        min = m.getMinimum();
                                        max = m.getMinimum() + m.getCurrentExtent();
                                    }
                                    setRangeIfChanged(m, min, max);
                                } else {
                                    double min = m.getCurrentMinimum() + m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() + m.getCurrentExtent();
                                    if (max > m.getMaximum()){
                                        min = m.getMaximum() - m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    setRangeIfChanged(m, min, max);
                                }
                            } else {
                                // On an inverted scale the same click sides add the extent instead
                                // of subtracting it, and the clamps compare with the limits the
                                // other way round.
                                if (y > sliderView.getMinBounds().y) {
                                    double min = m.getCurrentMinimum() + m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() + m.getCurrentExtent();
                                    if (min > m.getMinimum()){
                                        min = m.getMinimum();
                                        max = m.getMinimum() - m.getCurrentExtent();
                                    }
                                    setRangeIfChanged(m, min, max);
                                } else {
                                    double min = m.getCurrentMinimum() - m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() - m.getCurrentExtent();
                                    if (max < m.getMaximum()) {
                                        min = m.getMaximum() + m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    setRangeIfChanged(m, min, max);
                                }
                            }
                        } else {
                            if (!m.isInvertedScale()) {
                                // A horizontal slider uses the same four cases and tests whether
                                // the click lies left of the min handle's x.
                                if (x < sliderView.getMinBounds().x) {
                                    double min = m.getCurrentMinimum() - m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() - m.getCurrentExtent();
                                    if (min < m.getMinimum()) {
                                        min = m.getMinimum();
                                        max = m.getMinimum() + m.getCurrentExtent();
                                    }
                                    setRangeIfChanged(m, min, max);
                                } else {
                                    double min = m.getCurrentMinimum() + m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() + m.getCurrentExtent();
                                    if (max > m.getMaximum()) {
                                        min = m.getMaximum() - m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    setRangeIfChanged(m, min, max);
                                }
                            } else {
                                if (x < sliderView.getMinBounds().x) {
                                    double min = m.getCurrentMinimum() + m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() + m.getCurrentExtent();
                                    if (min > m.getMinimum()) {
                                        min = m.getMinimum();
                                        max = m.getMinimum() - m.getCurrentExtent();
                                    }
                                    setRangeIfChanged(m, min, max);
                                } else {
                                    double min = m.getCurrentMinimum() - m.getCurrentExtent();
                                    double max = m.getCurrentMaximum() - m.getCurrentExtent();
                                    if (max < m.getMaximum()) {
                                        min = m.getMaximum() + m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    setRangeIfChanged(m, min, max);
                                }
                            }
                        }

                    }
                }
            }

            public void mouseReleased(MouseEvent e) {
                // The region is cleared on every release, even while the view is disabled, so a
                // drag begun before disabling cannot resume.
                pressedBounds = null;
            }
        }
        );

        sliderView.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseDragged(MouseEvent e) {
                if (sliderView.isEnabled()) {
                    if (pressedBounds != null) {
                        boolean changed = false;
                        // Up is positive on a vertical slider because screen y shrinks going up.
                        // This matches rightward movement being positive on a horizontal slider.
                        int dx = (sliderView.getOrientation() == SwingConstants.VERTICAL) ? pressY - e.getY() : e.getX() - pressX;
                        final RangeSliderModel m = sliderView.getRangeSliderModel();
                        // Flipping the sign makes the same pointer movement run the other way
                        // through the model's values.
                        if (m.isInvertedScale()) {
                            dx = -dx;
                        }
                        // The delta is the dragged fraction of the screen range times the model's
                        // getExtent(). A screen range of zero or less gives zero instead of
                        // dividing by it. Example: dx 50, screen range 200, scale 1 gives fraction
                        // 0.25, and an extent of 100 gives a delta of 25.
                        final double fraction = sliderView.getScreenRange() > 0 ? (double) dx / sliderView.getScreenRange() * scale : 0.d;
                        double delta = m.getExtent() * fraction;
                        // A thumb drag shifts both ends by the same delta, keeping the width. The
                        // check below skips the drag entirely when the current range already
                        // equals the full minimum..maximum span.
                        if (pressedBounds == sliderView.getThumbBounds()) {
                            double min = m.getCurrentMinimum() + delta;
                            double max = m.getCurrentMaximum() + delta;
                            if (m.getCurrentMinimum() != m.getMinimum() || m.getCurrentMaximum() != m.getMaximum()) {
                                if (!m.isInvertedScale()) {
                                    // The clamps run in sequence, and each one shifts both ends
                                    // together, so the width survives. The order is overall
                                    // limits, then the window allowed for the lower end, then the
                                    // window allowed for the upper end. When two clamps conflict,
                                    // the later one wins.
                                    if (min < m.getMinimum()) {
                                        min = m.getMinimum();
                                        max = m.getMinimum() + m.getCurrentExtent();
                                    }
                                    if (max > m.getMaximum()) {
                                        min = m.getMaximum() - m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    if (min < m.getLowerMinimumValue()) {
                                        min = m.getLowerMinimumValue();
                                        max = m.getLowerMinimumValue() + m.getCurrentExtent();
                                    }
                                    if (min > m.getLowerMaximumValue()) {
                                        min = m.getLowerMaximumValue();
                                        max = m.getLowerMaximumValue() + m.getCurrentExtent();
                                    }
                                    if (max < m.getUpperMinimumValue()) {
                                        min = m.getUpperMinimumValue() - m.getCurrentExtent();
                                        max = m.getUpperMinimumValue();
                                    }
                                    if (max > m.getUpperMaximumValue()) {
                                        min = m.getUpperMaximumValue() - m.getCurrentExtent();
                                        max = m.getUpperMaximumValue();
                                    }
                                } else {
                                    // These are the same six clamps mirrored for an inverted
                                    // scale: each comparison is reversed, and the extent is
                                    // subtracted from min instead of added.
                                    if (min > m.getMinimum()) {
                                        min = m.getMinimum();
                                        max = m.getMinimum() - m.getCurrentExtent();
                                    }
                                    if (max < m.getMaximum()) {
                                        min = m.getMaximum() + m.getCurrentExtent();
                                        max = m.getMaximum();
                                    }
                                    if (min > m.getLowerMinimumValue()) {
                                        min = m.getLowerMinimumValue();
                                        max = m.getLowerMinimumValue() - m.getCurrentExtent();
                                    }
                                    if (min < m.getLowerMaximumValue()) {
                                        min = m.getLowerMaximumValue();
                                        max = m.getLowerMaximumValue() - m.getCurrentExtent();
                                    }
                                    if (max > m.getUpperMinimumValue()) {
                                        min = m.getUpperMinimumValue() + m.getCurrentExtent();
                                        max = m.getUpperMinimumValue();
                                    }
                                    if (max < m.getUpperMaximumValue()) {
                                        min = m.getUpperMaximumValue() + m.getCurrentExtent();
                                        max = m.getUpperMaximumValue();
                                    }
                                }
                                // The drag counts as changed only if the clamped values differ
                                // from the model's current values.
                                changed = setRangeIfChanged(m, min, max);
                            }
                        } else if (pressedBounds == sliderView.getMinBounds()) {
                            // Dragging the min handle moves min by delta and max by the opposite
                            // amount. The max is applied only in symmetric mode.
                            double min = m.getCurrentMinimum() + delta;
                            double max = m.getCurrentMaximum() - delta;
                            if (!m.isInvertedScale()) {
                                // First each end is pulled into the overall limits and then into
                                // its own value window.
                                if (min < m.getMinimum()) min = m.getMinimum();
                                if (max > m.getMaximum()) max = m.getMaximum();
                                if (min < m.getLowerMinimumValue()) min = m.getLowerMinimumValue();
                                if (min > m.getLowerMaximumValue()) min = m.getLowerMaximumValue();
                                if (max < m.getUpperMinimumValue()) max = m.getUpperMinimumValue();
                                if (max > m.getUpperMaximumValue()) max = m.getUpperMaximumValue();
                                // The width is then held between the minimum and maximum extent,
                                // measured from the current maximum. Example: current max 80,
                                // maximum extent 50, min dragged to 20 gives a width of 60, so min
                                // becomes 30.
                                if (m.getCurrentMaximum() - min > m.getMaximumExtent()) {
                                    min = m.getCurrentMaximum() - m.getMaximumExtent();
                                }
                                if (m.getCurrentMaximum() - min < m.getMinimumExtent()) {
                                    min = m.getCurrentMaximum() - m.getMinimumExtent();
                                }
                                // In symmetric mode the max has moved too, so it is held to the
                                // same limits against the new min.
                                if (max - min > m.getMaximumExtent()) max = min + m.getMaximumExtent();
                                if (max - min < m.getMinimumExtent()) max = min + m.getMinimumExtent();
                            } else {
                                if (min > m.getMinimum()) min = m.getMinimum();
                                if (max < m.getMaximum()) max = m.getMaximum();
                                if (min > m.getLowerMinimumValue()) min = m.getLowerMinimumValue();
                                if (min < m.getLowerMaximumValue()) min = m.getLowerMaximumValue();
                                if (max > m.getUpperMinimumValue()) max = m.getUpperMinimumValue();
                                if (max < m.getUpperMaximumValue()) max = m.getUpperMaximumValue();
                                // On an inverted scale the min lies above the max, so the widths
                                // are taken the other way round.
                                if (min - m.getCurrentMaximum() > m.getMaximumExtent()) {
                                    // If the inverted width exceeds the maximum extent, min is
                                    // placed at the current maximum plus that extent.
                                    min = m.getCurrentMaximum() + m.getMaximumExtent();
                                }
                                if (min - m.getCurrentMaximum() < m.getMinimumExtent()) {
                                    min = m.getCurrentMaximum() + m.getMinimumExtent();
                                }
                                if (min - max > m.getMaximumExtent()) max = min - m.getMaximumExtent();
                                if (min - max < m.getMinimumExtent()) max = min - m.getMinimumExtent();
                            }
                            // Without symmetric mode the moved max is discarded and the current
                            // maximum is kept.
                            if (!symmetric) {
                                changed = setRangeIfChanged(m, min, m.getCurrentMaximum());
                            } else {
                                changed = setRangeIfChanged(m, min, max);
                            }
                        } else if (pressedBounds == sliderView.getMaxBounds()) {
                            // Dragging the max handle moves max by delta and min by the opposite
                            // amount. The min is applied only in symmetric mode.
                            double min = m.getCurrentMinimum() - delta;
                            double max = m.getCurrentMaximum() + delta;
                            if (!m.isInvertedScale()) {
                                if (min < m.getMinimum()) min = m.getMinimum();
                                if (max > m.getMaximum()) max = m.getMaximum();
                                if (max < m.getUpperMinimumValue()) max = m.getUpperMinimumValue();
                                if (max > m.getUpperMaximumValue()) max = m.getUpperMaximumValue();
                                if (min < m.getLowerMinimumValue()) min = m.getLowerMinimumValue();
                                if (min > m.getLowerMaximumValue()) min = m.getLowerMaximumValue();
                                // The width is held between the extent limits, measured from the
                                // current minimum. Example: current min 10, maximum extent 50, max
                                // dragged to 70 gives a width of 60, so max becomes 60.
                                if (max - m.getCurrentMinimum() > m.getMaximumExtent()) {
                                    max = m.getCurrentMinimum() + m.getMaximumExtent();
                                }
                                if (max - m.getCurrentMinimum() < m.getMinimumExtent()) {
                                    max = m.getCurrentMinimum() + m.getMinimumExtent();
                                }
                                // The symmetric min is then held to the same width limits against
                                // the new max.
                                if (max - min > m.getMaximumExtent()) min = max - m.getMaximumExtent();
                                if (max - min < m.getMinimumExtent()) min = max - m.getMinimumExtent();
                            } else {
                                if (min > m.getMinimum()) min = m.getMinimum();
                                if (max < m.getMaximum()) max = m.getMaximum();
                                if (max > m.getUpperMinimumValue()) max = m.getUpperMinimumValue();
                                if (max < m.getUpperMaximumValue()) max = m.getUpperMaximumValue();
                                if (min > m.getLowerMinimumValue()) min = m.getLowerMinimumValue();
                                if (min < m.getLowerMaximumValue()) min = m.getLowerMaximumValue();
                                // On an inverted scale min lies above max, so the width is the
                                // current minimum minus max.
                                if (m.getCurrentMinimum() - max > m.getMaximumExtent()) {
                                    max = m.getCurrentMinimum() - m.getMaximumExtent();
                                }
                                if (m.getCurrentMinimum() - max < m.getMinimumExtent()) {
                                    max = m.getCurrentMinimum() - m.getMinimumExtent();
                                }
                                // The symmetric min is kept between the extent limits above the
                                // new max.
                                if (min - max > m.getMaximumExtent()) min = max + m.getMaximumExtent();
                                if (min - max < m.getMinimumExtent()) min = max + m.getMinimumExtent();
                            }
                            if (!symmetric) {
                                // Without symmetric mode the computed min is discarded and the
                                // current minimum is kept.
                                changed = setRangeIfChanged(m, m.getCurrentMinimum(), max);
                            } else {
                                changed = setRangeIfChanged(m, min, max);
                            }
                        }
                        // Moving the origin only after an applied change lets movement that was
                        // clamped to no change keep adding up from the older point.
                        if (changed) {
                            pressX = e.getX();
                            pressY = e.getY();
                        }
                    }
                }
            }
        }
        );
    }

    /**
     * Uses exact double comparison and calls setValues, with the controller as source, only when
     * either end differs. It returns whether the call was made.
     */
    private boolean setRangeIfChanged(RangeSliderModel m, double min, double max) {
        if (m.getCurrentMinimum() != min || m.getCurrentMaximum() != max) {
            m.setValues(this, min, max);
            return true;
        } else {
            return false;
        }
    }

}
