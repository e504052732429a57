/*
 * Builds one window in which several range-slider views and a vertical slider all show a single
 * RangeSliderModel over 0..100 with 20..60 selected. The horizontal slider gets a histogram and a
 * trapezoid panel built on it. The horizontal, vertical and rectangle views each get a
 * SimpleRangeSliderController, while the SwingRangeSliderView gets none here and is added through
 * its native component.
 */
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.swing.HistogramRangeSliderRenderer;
import com.daltevex.slider.swing.JRangeSlider;
import com.daltevex.slider.swing.RectangleSliderView;
import com.daltevex.slider.swing.SimpleRangeSliderController;
import com.daltevex.slider.swing.SwingRangeSliderView;
import com.daltevex.slider.swing.TrapezoidRangeSlider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * One model shared by every view of the library: drag any slider and all of them follow.
 */
public class RangeSliderExample {

    public static void main(final String[] args) {
        // Swing components are created and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            final RangeSliderModel model = new RangeSliderModel(0, 100);
            // The model itself is passed as the event source for this first range.
            model.setValues(model, 20, 60);

            final JRangeSlider horizontal = new JRangeSlider(model, JRangeSlider.HORIZONTAL);
            horizontal.setHistogramRenderer(new HistogramRangeSliderRenderer(new int[] {2, 5, 9, 14, 11, 7, 4, 6, 3, 1}));
            new SimpleRangeSliderController(horizontal);
            final TrapezoidRangeSlider trapezoid = new TrapezoidRangeSlider(horizontal);

            final JRangeSlider vertical = new JRangeSlider(model, JRangeSlider.VERTICAL);
            new SimpleRangeSliderController(vertical, true);

            final RectangleSliderView rectangle = new RectangleSliderView(model, JRangeSlider.HORIZONTAL);
            new SimpleRangeSliderController(rectangle);

            final SwingRangeSliderView shared = new SwingRangeSliderView(model);

            // Zero rows and one column: each added view takes a full-width row, with 8 pixels
            // between rows.
            final JPanel rows = new JPanel(new GridLayout(0, 1, 0, 8));
            rows.add(horizontal);
            rows.add(trapezoid);
            rows.add(rectangle);
            rows.add(shared.getNativeComponent());

            final JFrame frame = new JFrame("Range sliders");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(rows, BorderLayout.CENTER);
            frame.add(vertical, BorderLayout.EAST);
            frame.setSize(480, 160);
            frame.setVisible(true);
        });
    }
}
