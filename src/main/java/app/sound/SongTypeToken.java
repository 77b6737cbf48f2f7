package app.sound;

import app.typetoken.TypeToken;

import com.evderio.bandishplus.model.Profile;

/**
 * Subclassing keeps Profile as a type argument readable through reflection at runtime.
 */
public final class SongTypeToken extends TypeToken<Profile> {
}
