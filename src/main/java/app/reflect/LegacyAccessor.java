/*
 * Makes a reflective member accessible with setAccessible(true); ObjectAccessor picks it for Java
 * versions below 9.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessor extends ObjectAccessor {
    @Override
    public final void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
