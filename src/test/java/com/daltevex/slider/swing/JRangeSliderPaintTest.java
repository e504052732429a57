/*
 * Paints range sliders and a trapezoid panel into images and reads pixels at chosen points to
 * check where the track, range, handles, histogram bars and trapezoid fill land, comparing colours
 * with each other rather than with fixed values. It also checks which delegate each look and feel
 * gets; the look and feel and any delegate override are put back after each test.
 */
package com.daltevex.slider.swing;

import static com.daltevex.slider.swing.SwingTestSupport.model;
import static com.daltevex.slider.swing.SwingTestSupport.paint;
import static com.daltevex.slider.swing.SwingTestSupport.size;
import static com.daltevex.slider.swing.SwingTestSupport.slider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daltevex.helper.ColorHelper;
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/**
 * A horizontal slider of 240 x 20 over 0..100 has its track at x 20..220, two pixels a unit.
 */
public class JRangeSliderPaintTest {

    /**
     * JUnit makes a new instance per test, so this is the look and feel in place before that test.
     */
    private final LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

    @After
    public void restoreLookAndFeel() throws Exception {
        // Clears any delegate class set by a test so later sliders get the look and feel's own.
        UIManager.put(JRangeSlider.uiClassID, null);
        UIManager.setLookAndFeel(lookAndFeel);
    }

    @Test
    public void rangeAndHandlesAreDrawnWhereTheModelPutsThem() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 60);
        final JRangeSlider horizontal = slider(model, JRangeSlider.HORIZONTAL);
        final JRangeSlider vertical = slider(model, JRangeSlider.VERTICAL);

        // min handle at x 40..60, range 60..140, max handle 140..160
        BufferedImage image = paint(horizontal);
        // x 30 lies in the track left of the min handle, x 100 inside the range and x 50 in the
        // min handle.
        final int track = image.getRGB(30, 10);
        final int range = image.getRGB(100, 10);
        final int handle = image.getRGB(50, 10);
        assertNotEquals(track, range);
        assertNotEquals(track, handle);
        assertNotEquals(range, handle);
        assertEquals(handle, image.getRGB(150, 10));

        // max handle at y 80..100, range 100..180, min handle 180..200, track to 220
        final BufferedImage column = paint(vertical);
        // Vertically the minimum is at the bottom: 60 maps to y 100 and 20 to y 180.
        assertEquals(handle, column.getRGB(10, 90));
        assertEquals(range, column.getRGB(10, 140));
        assertEquals(handle, column.getRGB(10, 190));
        assertEquals(track, column.getRGB(10, 210));

        // 50..90 maps to x 120..200, so the min handle covers 100..120 and the max handle
        // 200..220; vertically the range is y 40..120.
        model.setValues(this, 50, 90);
        image = paint(horizontal);
        assertEquals(track, image.getRGB(80, 10));
        assertEquals(handle, image.getRGB(110, 10));
        assertEquals(range, image.getRGB(150, 10));
        assertEquals(handle, image.getRGB(210, 10));
        assertEquals(range, paint(vertical).getRGB(10, 50));
    }

    @Test
    public void theDelegateFollowsTheLookAndFeel() throws Exception {
        final RangeSliderModel model = model(0, 100, 20, 60);
        // Expects the look and feel in place when the test starts to be Metal.
        assertSame(MetalRangeSliderUI.class, slider(model, JRangeSlider.HORIZONTAL).getUI().getClass());

        UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
        final JRangeSlider nimbus = slider(model, JRangeSlider.HORIZONTAL);
        // Nimbus is built on Synth, so it gets the Synth delegate.
        assertSame(SynthRangeSliderUI.class, nimbus.getUI().getClass());
        final BufferedImage image = paint(nimbus);
        assertNotEquals(image.getRGB(30, 10), image.getRGB(100, 10));

        UIManager.put(JRangeSlider.uiClassID, BasicRangeSliderUI.class.getName());
        assertSame(BasicRangeSliderUI.class, slider(model, JRangeSlider.HORIZONTAL).getUI().getClass());

        UIManager.put(JRangeSlider.uiClassID, null);
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
        assertSame(BasicRangeSliderUI.class, slider(model, JRangeSlider.HORIZONTAL).getUI().getClass());
    }

    @Test
    public void theHistogramDrawsABarABinInTheTrack() throws Exception {
        final JRangeSlider slider = slider(new RangeSliderModel(0, 100), JRangeSlider.HORIZONTAL);
        slider.setHistogramRenderer(new HistogramRangeSliderRenderer(new int[] {1, 4, 2, 0}));

        // four bins of 50 pixels from x 20: 5, 20, 10 and 0 pixels tall
        final BufferedImage image = paint(slider);
        // With the whole scale selected the range fills the track, so pixels outside a bar show
        // the range colour; x 95 lies in the full-height second bar.
        final int bar = image.getRGB(95, 0);
        final int range = image.getRGB(195, 10);
        assertNotEquals(bar, range);
        // The first bar rises 5 pixels from the bottom, y 15..20, so y 16 is bar and y 13 range.
        assertEquals(bar, image.getRGB(45, 16));
        assertEquals(range, image.getRGB(45, 13));
        assertEquals(bar, image.getRGB(145, 11));
        assertEquals(range, image.getRGB(145, 8));
        assertEquals(range, image.getRGB(195, 19));
    }

    @Test
    public void anInvertedScaleKeepsTheHandlesInside() throws Exception {
        final JRangeSlider slider = slider(model(100, 0, 80, 40), JRangeSlider.HORIZONTAL);

        // On the 100..0 scale, 80 lies at x 60 and 40 at x 140, so the handles start at 40 and
        // 140.
        assertEquals(40, slider.getMinRectangle().x);
        assertEquals(140, slider.getMaxRectangle().x);
        final BufferedImage image = paint(slider);
        assertEquals(image.getRGB(50, 10), image.getRGB(150, 10));
        assertNotEquals(image.getRGB(50, 10), image.getRGB(100, 10));
    }

    @Test
    public void theTrapezoidJoinsTheThumbToThePanelsWidth() throws Exception {
        final JRangeSlider slider = slider(model(0, 100, 20, 60), JRangeSlider.HORIZONTAL);
        final TrapezoidRangeSlider trapezoid = new TrapezoidRangeSlider(slider);
        size(trapezoid, 240, 40);

        // the thumb runs from x 60 to 140
        final BufferedImage image = paint(trapezoid);
        final Color background = new Color(image.getRGB(30, 1));
        final Color fill = new Color(image.getRGB(100, 1));
        assertEquals(trapezoid.getBackground().getRGB(), background.getRGB());
        assertTrue(ColorHelper.lum(fill) < ColorHelper.lum(background));
        // At the bottom row the fill reaches almost both edges of the 240-pixel width.
        assertEquals(fill.getRGB(), image.getRGB(5, 39));
        assertEquals(fill.getRGB(), image.getRGB(234, 39));
        assertEquals(background.getRGB(), image.getRGB(200, 1));
    }

    @Test
    public void aSliderAddedBeforeItHasAModelIsLaidOutOnceItGetsOne() throws Exception {
        final JRangeSlider slider = new JRangeSlider(JRangeSlider.HORIZONTAL);
        slider.setSize(240, 20);
        // addNotify comes before any model; setModel must still lay the slider out, putting the
        // thumb at x 60, 80 wide.
        slider.addNotify();
        slider.setModel(model(0, 100, 20, 60));
        assertEquals(new Rectangle(60, 0, 80, 20), slider.getThumbBounds());
    }
}
