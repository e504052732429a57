/*
 * Drives a SimpleRangeSliderController by dispatching synthetic mouse events to sized sliders,
 * then checks the model's current range after each gesture. Each test builds a model and wraps it
 * through slider(), which attaches a controller. It then presses, drags, releases or double-clicks
 * at pixel positions worked out from the class comment's geometry. The cases cover thumb and
 * handle drags, paging on the track, reset, disabled sliders, vertical and inverted scales, and
 * the model's limits and extent bounds.
 */
package com.daltevex.slider.swing;

import static com.daltevex.slider.swing.SwingTestSupport.model;
import static com.daltevex.slider.swing.SwingTestSupport.mouse;
import static com.daltevex.slider.swing.SwingTestSupport.size;
import static java.awt.event.MouseEvent.MOUSE_CLICKED;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daltevex.slider.RangeSliderModel;

import java.awt.Component;

import org.junit.Test;

/**
 * A horizontal slider of 240 x 20 over 0..100 has 200 pixels of scale, two a unit: the min handle
 * starts at x = 2 * min, the thumb runs from 20 + 2 * min to 20 + 2 * max.
 */
public class SimpleRangeSliderControllerTest {

    private static JRangeSlider slider(final RangeSliderModel model, final int orientation, final boolean symmetric) throws Exception {
        final JRangeSlider slider = SwingTestSupport.slider(model, orientation);
        // The controller is built only so that it attaches itself to the slider; the test keeps no
        // reference to it.
        new SimpleRangeSliderController(slider, symmetric);
        return slider;
    }

    /**
     * to holds x, y pairs: each pair sends one drag event and the last pair also gets the release,
     * so at least one pair is needed.
     */
    private static void drag(final Component c, final int fromX, final int fromY, final int... to) {
        mouse(c, MOUSE_PRESSED, fromX, fromY, 1);
        for (int i = 0; i < to.length; i += 2) {
            mouse(c, MOUSE_DRAGGED, to[i], to[i + 1], 0);
        }
        mouse(c, MOUSE_RELEASED, to[to.length - 2], to[to.length - 1], 1);
    }

    private static void assertRange(final RangeSliderModel model, final double min, final double max) {
        // Comparing both ends as one string reports the whole range when the assertion fails.
        assertEquals(min + ".." + max, model.getCurrentMinimum() + ".." + model.getCurrentMaximum());
    }

    @Test
    public void draggingTheThumbShiftsTheRangeWithinScaleAndLimits() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 40);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // The thumb of 20..40 spans x 60..100, so moving 40 pixels right adds 20 units to both
        // ends.
        drag(slider, 80, 10, 120, 10);
        assertRange(model, 40, 60);
        // Dragging far past the end stops the thumb at the scale maximum with its width of 20
        // kept.
        drag(slider, 120, 10, 500, 10);
        assertRange(model, 80, 100);

        model.setLowerMinimumValue(10);
        model.setUpperMaximumValue(90);
        // Range 80..100 puts the thumb at 180..220; the drag far left stops at the lower minimum
        // of 10, not at the scale's 0.
        drag(slider, 200, 10, -300, 10);
        assertRange(model, 10, 30);
        drag(slider, 60, 10, 500, 10);
        assertRange(model, 70, 90);
    }

    @Test
    public void draggingAHandleMovesOnlyItsEndUnlessSymmetric() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 60);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // The min handle of 20..60 spans x 40..60; moving 20 pixels right raises only the minimum,
        // by 10.
        drag(slider, 50, 10, 70, 10);
        assertRange(model, 30, 60);
        model.setLowerMaximumValue(35);
        // This move would take the minimum to 40, but the lower maximum of 35 caps it.
        drag(slider, 70, 10, 90, 10);
        assertRange(model, 35, 60);
        model.setMaximumExtent(40);
        // The minimum cannot fall below 20, because with the maximum at 60 the extent may not
        // exceed 40.
        drag(slider, 80, 10, -100, 10);
        assertRange(model, 20, 60);

        final RangeSliderModel symmetricModel = model(0, 100, 20, 60);
        // In symmetric mode the max handle at 140..160 moves up 10 and the minimum mirrors down
        // 10, giving 10..70.
        drag(slider(symmetricModel, JRangeSlider.HORIZONTAL, true), 150, 10, 170, 10);
        assertRange(symmetricModel, 10, 70);
    }

    @Test
    public void pressOnTheTrackPagesByOneExtentTowardThePress() throws Exception {
        final RangeSliderModel model = model(0, 100, 15, 25);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // A press at x 10 lies left of the min handle at 30..50, so the range shifts down by its
        // extent of 10.
        mouse(slider, MOUSE_PRESSED, 10, 10, 1);
        assertRange(model, 5, 15);
        // Paging down from 5..15 stops at the scale minimum and keeps the width, giving 0..10.
        mouse(slider, MOUSE_PRESSED, 5, 10, 1);
        assertRange(model, 0, 10);
        // A press right of the max handle at 40..60 pages the range up by 10.
        mouse(slider, MOUSE_PRESSED, 230, 10, 1);
        assertRange(model, 10, 20);
    }

    @Test
    public void doubleClickResetsToTheWholeScale() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 40);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        mouse(slider, MOUSE_CLICKED, 80, 10, 2);
        assertRange(model, 0, 100);
    }

    @Test
    public void theControllerMovesARectangleSliderView() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 40);
        final RectangleSliderView view = new RectangleSliderView(model, JRangeSlider.HORIZONTAL);
        // This constructor takes no symmetric flag; a 40 pixel move giving 20 units shows two
        // pixels a unit on this 200 wide view.
        new SimpleRangeSliderController(view);
        size(view, 200, 20);

        drag(view, 70, 10, 110, 10);
        assertRange(model, 40, 60);
    }

    @Test
    public void aDisabledSliderIgnoresTheMouse() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 40);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);
        slider.setEnabled(false);

        // The drag, the track press and the double click are all sent while the slider is
        // disabled.
        drag(slider, 80, 10, 120, 10);
        mouse(slider, MOUSE_PRESSED, 5, 10, 1);
        mouse(slider, MOUSE_CLICKED, 80, 10, 2);
        assertRange(model, 20, 40);
    }

    @Test
    public void aPressOnAFullRangeIsPassedOnAndItsDragMovesNothing() throws Exception {
        final RangeSliderModel model = new RangeSliderModel(0, 100);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // Because the range covers the whole scale, the press is left unconsumed, and the drag
        // that follows changes nothing.
        assertFalse(mouse(slider, MOUSE_PRESSED, 120, 10, 1).isConsumed());
        mouse(slider, MOUSE_DRAGGED, 160, 10, 0);
        assertRange(model, 0, 100);
    }

    @Test
    public void aDragHeldAgainstALimitCountsFromTheLastAppliedPoint() throws Exception {
        final RangeSliderModel model = model(0, 100, 80, 100);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // From 80..100 the move to 240 is fully clamped, so nothing is applied and the anchor
        // stays at 200; x 220 is then +10 units from 200 and is still clamped.
        drag(slider, 200, 10, 240, 10, 220, 10);
        assertRange(model, 80, 100);
        // Counted from 200, x 180 is -10 units, giving 70..90; counted from 240 it would have
        // given 60..80.
        drag(slider, 200, 10, 240, 10, 180, 10);
        assertRange(model, 70, 90);
    }

    @Test
    public void dragsFollowTheMouseOnVerticalAndInvertedScales() throws Exception {
        final RangeSliderModel vertical = model(0, 100, 20, 40);
        // On the 20 x 240 slider, moving up 40 pixels adds 20 units, so values grow upward.
        drag(slider(vertical, JRangeSlider.VERTICAL, false), 10, 160, 10, 120);
        assertRange(vertical, 40, 60);

        // A minimum of 100 and a maximum of 0 invert the scale, so moving right 40 pixels lowers
        // both ends by 20.
        final RangeSliderModel inverted = model(100, 0, 80, 60);
        drag(slider(inverted, JRangeSlider.HORIZONTAL, false), 80, 10, 120, 10);
        assertRange(inverted, 60, 40);
    }

    @Test
    public void draggingTheThumbOnAnInvertedScaleKeepsItsWidthAtALimit() throws Exception {
        final RangeSliderModel model = model(100, 0, 80, 60);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, false);

        // Far left is the high end of an inverted scale, so the thumb stops at 100..80 with its
        // width of 20 kept.
        drag(slider, 80, 10, -300, 10);
        assertRange(model, 100, 80);
        // The upper maximum of 10 bounds the current maximum, which is the lower end on this
        // scale, so the thumb stops at 30..10.
        model.setUpperMaximumValue(10);
        drag(slider, 40, 10, 500, 10);
        assertRange(model, 30, 10);
    }

    @Test
    public void handleDragsKeepTheExtentLimitsInSymmetricModeAndOnInvertedScales() throws Exception {
        final RangeSliderModel model = model(0, 100, 40, 60);
        model.setMaximumExtent(30);
        final JRangeSlider slider = slider(model, JRangeSlider.HORIZONTAL, true);
        // Mirroring a 10 unit move of the minimum would give 30..70, wider than the maximum extent
        // of 30; the model ends at 30..60.
        drag(slider, 90, 10, 70, 10);
        assertRange(model, 30, 60);
        // With the range already at the maximum extent, the symmetric max handle drag leaves it
        // unchanged.
        drag(slider, 150, 10, 170, 10);
        assertRange(model, 30, 60);

        final RangeSliderModel inverted = model(100, 0, 60, 40);
        inverted.setMinimumExtent(10);
        // The min handle of 60..40 sits at x 80..100; 30 pixels right would lower it by 15 to 45,
        // but the minimum extent of 10 leaves it at 50.
        drag(slider(inverted, JRangeSlider.HORIZONTAL, false), 90, 10, 120, 10);
        assertRange(inverted, 50, 40);
        // A second slider with a symmetric controller shares the model; moving its max handle 2
        // pixels left would give 49..41, narrower than 10, so the range stays 50..40.
        drag(slider(inverted, JRangeSlider.HORIZONTAL, true), 150, 10, 148, 10);
        assertRange(inverted, 50, 40);
    }
}
