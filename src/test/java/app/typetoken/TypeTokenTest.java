package app.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.sound.StringListTypeToken;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void restoresTypedListWithGson() {
        StringListTypeToken token = new StringListTypeToken();
        List<String> list = new Gson().fromJson("[\"sa\",\"re\"]", token.type);
        assertEquals(Arrays.asList("sa", "re"), list);
        assertEquals(List.class, token.rawType);
        assertEquals(new TypeToken<List<String>>() { }, token);
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void rawSubclassRejected() {
        assertThrows(RuntimeException.class, () -> new TypeToken() { });
    }
}
