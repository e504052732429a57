/*
 * Adapts the Canvas interface to Swing: a private JComponent subclass holds the painter, and each
 * paintComponent call hands it a Pen that sets the Graphics colour and fills the rectangle. Size
 * and repaint requests pass straight to that component.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.Canvas;

import java.awt.Color;
import java.awt.Graphics;
import java.util.function.Consumer;

import javax.swing.JComponent;

/**
 * Canvas on a JComponent that calls its painter from paintComponent.
 */
public class SwingCanvas extends AbstractSwingComponent implements Canvas<JComponent, Color> {

    public SwingCanvas() {
        super(new CanvasComponent());
    }

    public int getWidth() {
        return component.getWidth();
    }

    public int getHeight() {
        return component.getHeight();
    }

    public void repaint() {
        component.repaint();
    }

    /**
     * The cast holds because the constructor always installs a CanvasComponent; a new painter
     * takes effect at the next paint.
     */
    public void setPainter(final Consumer<Pen<Color>> painter) {
        ((CanvasComponent) component).painter = painter;
    }

    private static final class CanvasComponent extends JComponent {

        private Consumer<Pen<Color>> painter;

        @Override
        protected void paintComponent(final Graphics g) {
            if (painter != null) {
                painter.accept((color, x, y, width, height) -> {
                    g.setColor(color);
                    g.fillRect(x, y, width, height);
                });
            }
        }
    }
}
