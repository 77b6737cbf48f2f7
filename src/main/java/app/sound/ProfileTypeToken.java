/*
 * Supplies a TypeToken of Profile so Gson can read JSON into a Profile object.
 */
package app.sound;

import com.google.gson.reflect.TypeToken;

import com.evderio.bandishplus.model.Profile;

public final class ProfileTypeToken extends TypeToken<Profile> {
}
