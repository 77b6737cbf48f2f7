package app.reflect;

import java.lang.reflect.AccessibleObject;

import v8.f_2;

public abstract class ObjectAccessor {
    public static final ObjectAccessor IMPL =
        f_2.a < 9 ? new LegacyAccessor() : new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject object);
}
