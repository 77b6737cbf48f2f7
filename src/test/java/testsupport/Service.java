package testsupport;

import songservice.SongService;

/**
 * Starts the song-service stand-in once per test JVM and points the app at it; ApiClient reads
 * api.base.url once, so every test class that talks to the service goes through here.
 */
public final class Service {

    private Service() {
    }

    public static synchronized String start() throws Exception {
        SongService.start(0);
        System.setProperty("api.base.url", SongService.baseUrl());
        return SongService.baseUrl();
    }
}
