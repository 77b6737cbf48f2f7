/*
 * Checks that StringListTypeToken stands for List<String>: Gson can parse a JSON string array with
 * it, and it equals a plain TypeToken of that type.
 */
package app.sound;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringListTypeTokenTest {

    @Test
    public void restoresTypedListWithGson() {
        StringListTypeToken token = new StringListTypeToken();
        List<String> list = new Gson().fromJson("[\"sa\",\"re\"]", token.getType());
        assertEquals(Arrays.asList("sa", "re"), list);
        assertEquals(List.class, token.getRawType());
        // TypeToken compares by type, so this passes only if the token's type is exactly
        // List<String>.
        assertEquals(new TypeToken<List<String>>() { }, token);
    }
}
