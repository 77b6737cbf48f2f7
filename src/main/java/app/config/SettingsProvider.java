package app.config;

/**
 * Interface with no methods; SettingsController implements it.
 */
public interface SettingsProvider {
}
