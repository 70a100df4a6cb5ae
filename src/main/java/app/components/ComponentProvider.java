package app.components;

import com.google.firebase.components.ComponentContainer;

/** Makes a component from the container that holds its dependencies. */
public interface ComponentProvider {
    /**
     * Returns Object, so callers cast the component to the type they registered.
     */
    Object createComponent(ComponentContainer container);
}
