package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CrossPlatformComponent;

import javax.swing.JComponent;

/**
 * Base of the Swing side's components: each stands on a JComponent.
 */
public abstract class AbstractSwingComponent implements CrossPlatformComponent<JComponent> {

    /**
     * Fixed at construction; subclasses use it directly.
     */
    protected final JComponent component;

    protected AbstractSwingComponent(final JComponent component) {
        this.component = component;
    }

    @Override
    public JComponent getNativeComponent() {
        return component;
    }

    /**
     * Puts the style classes on the native component as the client property "styleClass", for a
     * look and feel to read.
     */
    public static void setStyleClass(final CrossPlatformComponent<? extends JComponent> component, final String... styleClass) {
        // Each call replaces the classes set before; the array becomes the property value.
        component.getNativeComponent().putClientProperty("styleClass", styleClass);
    }
}
