// Stand-in for Firebase (AAR-only, no Maven jar): ComponentRegistrar: a library's list of components.
package com.google.firebase.components;

import java.util.List;

import n7.a_2;

public interface ComponentRegistrar {
    List<a_2<?>> getComponents();
}
