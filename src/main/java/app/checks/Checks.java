package app.checks;

/**
 * Fails fast with a NullPointerException that names the parameter when a required argument is
 * null.
 */
public final class Checks {

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
