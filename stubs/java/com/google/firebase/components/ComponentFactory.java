// Stand-in for Firebase (AAR-only, no Maven jar): ComponentFactory: makes the component's instance from a container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
