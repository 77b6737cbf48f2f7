package app.sound;

import app.typetoken.TypeToken;

import java.util.List;

/**
 * Its type field lets Gson restore a List of String from JSON.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {

}
