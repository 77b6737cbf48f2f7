package app.json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes any object as JSON to a Writer, using one Gson instance per encoder.
 */
public final class JsonEncoder {
    private final Gson gson = new Gson();

    public void encode(Object value, Writer writer) throws IOException {
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // The runtime class is used, so fields of a subclass are written too; a null value throws
        // here.
        gson.toJson(value, value.getClass(), jsonWriter);
        jsonWriter.flush();
    }
}
