package app.sound;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() lets Gson restore a List of String from JSON.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {

}
