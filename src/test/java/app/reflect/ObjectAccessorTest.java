package app.reflect;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class ObjectAccessorTest {

    @Test
    public void makesPrivateFieldAccessible() throws Exception {
        Field field = Holder.class.getDeclaredField("secret");
        ObjectAccessor.IMPL.makeAccessible(field);
        assertEquals("pa", field.get(new Holder()));
    }
}

// Top level, so the test is no nest mate of it and needs the accessor.
class Holder {
    private final String secret = "pa";
}
