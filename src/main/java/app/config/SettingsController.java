package app.config;

/**
 * Holds the one Settings object given at construction and returns it unchanged. Settings wraps a
 * SessionSettings, and SessionSettings carries maxEvents.
 */
public class SettingsController implements SettingsProvider {
    private final Settings settings;

    public SettingsController(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Both nested classes keep their single value in a final field, so a settings tree cannot
     * change after it is built.
     */
    public static final class Settings {
        public final SessionSettings sessionSettings;

        public Settings(SessionSettings sessionSettings) {
            this.sessionSettings = sessionSettings;
        }
    }

    public static final class SessionSettings {
        // How many unmarked events a session keeps.
        public final int maxEvents;

        public SessionSettings(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
