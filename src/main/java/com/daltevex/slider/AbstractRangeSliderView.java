package com.daltevex.slider;

import com.daltevex.crossplatform.Canvas;
import com.daltevex.crossplatform.CrossPlatformComponent;
import com.daltevex.crossplatform.Factory;

/**
 * The range slider view written once for every platform: it paints, horizontally, the track, the
 * model's current range and its two ends on a canvas that the platform's factory makes, the whole
 * width being the scale.
 *
 * @param <Component> the platform's component type
 * @param <Color> the platform's colour type
 */
public abstract class AbstractRangeSliderView<Component, Color> implements CrossPlatformComponent<Component> {

    protected final Canvas<Component, Color> canvas;

    protected RangeSliderModel rangeSliderModel;

    private final Color trackColor;
    private final Color rangeColor;
    private final Color endColor;

    /**
     * One listener instance, so setModel removes exactly the one it added.
     */
    private final RangeSliderListener repainter = new RangeSliderListener() {
        public void sliderChanged(final RangeSliderEvent e) {
            canvas.repaint();
        }

        public void sliderScaleChanged(final RangeSliderEvent e) {
            canvas.repaint();
        }
    };

    protected AbstractRangeSliderView(final Factory<Component, Color> factory) {
        canvas = factory.createCanvas();
        trackColor = factory.createColor(224, 224, 224);
        rangeColor = factory.createColor(128, 160, 208);
        endColor = factory.createColor(48, 64, 96);
        // The canvas calls paint on each repaint; until setModel is called, only the track is
        // drawn.
        canvas.setPainter(this::paint);
    }

    /**
     * Attaches the model, leaving any earlier one, and repaints whenever it changes.
     */
    public void setModel(final RangeSliderModel rangeSliderModel) {
        if (this.rangeSliderModel != null) {
            this.rangeSliderModel.removeSliderListener(repainter);
        }
        this.rangeSliderModel = rangeSliderModel;
        // The model must not be null: this call would throw with the field already set to null.
        rangeSliderModel.addSliderListener(repainter);
        canvas.repaint();
    }

    @Override
    public abstract Component getNativeComponent();

    private void paint(final Canvas.Pen<Color> pen) {
        final int height = canvas.getHeight();
        pen.fillRect(trackColor, 0, 0, canvas.getWidth(), height);
        final RangeSliderModel m = rangeSliderModel;
        // A scale of size zero would divide by zero in toScreen, so only the track is drawn.
        if (m == null || m.getMaximum() == m.getMinimum()) {
            return;
        }
        final int min = toScreen(m.getCurrentMinimum());
        final int max = toScreen(m.getCurrentMaximum());
        // On an inverted scale or a reversed range, max lies left of min, so the fill starts at
        // the smaller.
        pen.fillRect(rangeColor, Math.min(min, max), 0, Math.abs(max - min), height);
        // Each end is a 2-pixel bar starting one pixel left of its position, so at 0 half of it
        // falls off the canvas.
        pen.fillRect(endColor, min - 1, 0, 2, height);
        pen.fillRect(endColor, max - 1, 0, 2, height);
    }

    private int toScreen(final double world) {
        final RangeSliderModel m = rangeSliderModel;
        // Width 200 over 0..100 puts 20 at 40; over 100..0 it puts 20 at 160. Values beyond the
        // scale land outside the canvas.
        return (int) Math.round(canvas.getWidth() * (world - m.getMinimum()) / (m.getMaximum() - m.getMinimum()));
    }
}
