package com.daltevex.crossplatform;

/**
 * A component written once for every platform, on top of a native one.
 *
 * @param <Component> the platform's component type
 */
public interface CrossPlatformComponent<Component> {

    /**
     * The platform component to add to that platform's containers.
     */
    Component getNativeComponent();
}
