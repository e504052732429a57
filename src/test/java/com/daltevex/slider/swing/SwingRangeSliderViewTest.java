/*
 * Paints a SwingRangeSliderView's native component off screen and compares pixel colours inside
 * and outside the range, before and after a model change. It then checks that style classes set on
 * the view are stored as a client property of the component.
 */
package com.daltevex.slider.swing;

import static com.daltevex.slider.swing.SwingTestSupport.paint;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.daltevex.slider.RangeSliderModel;

import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

public class SwingRangeSliderViewTest {

    @Test
    public void theViewShowsTheModelsRangeAndCarriesStyleClasses() {
        final RangeSliderModel model = new RangeSliderModel(0, 100);
        model.setValues(model, 20, 60);
        final SwingRangeSliderView view = new SwingRangeSliderView(model);
        final JComponent component = view.getNativeComponent();
        component.setSize(200, 20);

        // the whole width is the scale: the range runs from x 40 to 120
        BufferedImage image = paint(component);
        // These pixels sit at mid height, left of the range, inside it and right of it.
        final int track = image.getRGB(20, 10);
        final int range = image.getRGB(80, 10);
        assertNotEquals(track, range);
        assertEquals(track, image.getRGB(160, 10));

        // Moving the range to 60..90 places it at x 120..180, so x 80 now shows the track colour
        // and x 160 the range colour.
        model.setValues(model, 60, 90);
        image = paint(component);
        assertEquals(track, image.getRGB(80, 10));
        assertEquals(range, image.getRGB(160, 10));

        view.setStyleClass("a", "b");
        // The classes are read back as the String array stored under the client property
        // styleClass.
        assertArrayEquals(new String[] {"a", "b"}, (String[]) component.getClientProperty("styleClass"));
    }
}
