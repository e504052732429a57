/*
 * A panel that fills a trapezoid joining the slider thumb's span on one edge to this panel's full
 * opposite edge. It repaints whenever the slider model reports a value or scale change. Its
 * foreground is picked in updateUI to contrast with the background.
 */
package com.daltevex.slider.swing;

import com.daltevex.helper.ColorHelper;
import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TrapezoidRangeSlider extends JPanel {

    /**
     * Source of both the model that is checked before painting and the thumb bounds that shape the
     * polygon.
     */
    private final JRangeSlider slider;

    public TrapezoidRangeSlider(final JRangeSlider slider) {
        this.slider = slider;
        slider.getRangeSliderModel().addSliderListener(new RangeSliderListener() {
            public void sliderChanged(RangeSliderEvent e) {
                repaint();
            }

            public void sliderScaleChanged(RangeSliderEvent e) {
                repaint();
            }
        });
    }

    @Override
    public void updateUI() {
        // JPanel's constructor calls updateUI before the slider field is assigned, so this method
        // must not touch the slider.
        super.updateUI();
        // If the background's luminance is above gray's, the foreground becomes a darker shade of
        // the background. Otherwise it becomes a brighter shade.
        if (ColorHelper.lum(getBackground()) > ColorHelper.lum(Color.gray)) {
            setForeground(ColorHelper.darker(getBackground(), .85d));
        } else {
            setForeground(ColorHelper.brighter(getBackground(), .65d));
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        RangeSliderModel m = slider.getRangeSliderModel();
        // Nothing is drawn when the model's minimum equals its maximum.
        if (m.getMaximum() != m.getMinimum()) {
            Polygon p = new Polygon();
            Rectangle r = slider.getThumbBounds();
            if (slider.getOrientation() == SwingConstants.VERTICAL) {
                // Vertical case: the polygon runs from the full height of the left edge to the
                // thumb's vertical span on the right edge. The thumb bounds are used unchanged as
                // this panel's coordinates.
                p.addPoint(0, 0);
                p.addPoint(0, getSize().height);
                p.addPoint(getWidth(), r.y + r.height);
                p.addPoint(getWidth(), r.y);
            } else {
                // Horizontal case: the polygon runs from the thumb's horizontal span on the top
                // edge to the full width of the bottom edge.
                p.addPoint(r.x, 0);
                p.addPoint(r.x + r.width, 0);
                p.addPoint(getSize().width, getHeight());
                p.addPoint(0, getHeight());
            }
            Graphics2D g2 = (Graphics2D) g;
            // The existing antialiasing hint is saved and restored after the fill, so later
            // painting through the same Graphics keeps its previous setting.
            Object hint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.fillPolygon(p);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
        }
    }
}
