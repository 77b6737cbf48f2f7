/*
 * Chooses one accessor when the class loads, LegacyAccessor for Java versions below 9 and
 * ModernAccessor otherwise, and shares that choice through IMPL.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class ObjectAccessor {
    public static final ObjectAccessor IMPL =
        JavaVersion.getMajorJavaVersion() < 9 ? new LegacyAccessor() : new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject object);
}
