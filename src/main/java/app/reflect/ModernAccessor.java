package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class ModernAccessor extends ObjectAccessor {
    @Override
    public final void makeAccessible(AccessibleObject object) {
        // From Java 9 a module may refuse access; trySetAccessible reports that without throwing.
        if (!object.trySetAccessible()) {
            throw new IllegalStateException("Cannot make " + object + " accessible");
        }
    }
}
