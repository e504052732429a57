/*
 * Checks that a RangeSliderModel's listeners hear range and scale changes in order, with the
 * source passed in, and stop hearing them once removed.
 */
package com.daltevex.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RangeSliderModelTest {

    @Test
    public void changesReachListenersWithTheirValues() {
        final RangeSliderModel model = new RangeSliderModel(0, 100);
        final List<String> seen = new ArrayList<String>();
        final Object source = new Object();
        final RangeSliderListener listener = new RangeSliderListener() {
            public void sliderChanged(final RangeSliderEvent e) {
                // Only range events carry the caller's source; setScale fires with the model
                // itself.
                assertSame(source, e.getSource());
                seen.add("range " + model.getCurrentMinimum() + ".." + model.getCurrentMaximum());
            }

            public void sliderScaleChanged(final RangeSliderEvent e) {
                seen.add("scale " + model.getMinimum() + ".." + model.getMaximum());
            }
        };
        model.addSliderListener(listener);

        model.setValues(source, 10, 20);
        model.setScale(-50, 50);
        model.reset(source);
        model.removeSliderListener(listener);
        model.setValues(source, 1, 2);

        // setScale keeps the range at 10..20 and fires no range event, reset then takes the new
        // scale, and the final setValues after removal adds nothing.
        assertEquals("[range 10.0..20.0, scale -50.0..50.0, range -50.0..50.0]", seen.toString());
        assertEquals(100, model.getExtent(), 0);
        assertEquals(1, model.getCurrentExtent(), 0);
    }
}
