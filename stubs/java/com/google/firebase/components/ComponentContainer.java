// Stand-in for Firebase (AAR-only, no Maven jar): ComponentContainer, handed to factories.
package com.google.firebase.components;

public interface ComponentContainer {
}
