package app.signin;

/**
 * Empty final class with no fields or methods.
 */
public final class SignInKey {
}
