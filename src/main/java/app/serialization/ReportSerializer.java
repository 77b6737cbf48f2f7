package app.serialization;

import app.json.JsonEncoder;

/**
 * Holds one shared JsonEncoder in a static field for reuse.
 */
public final class ReportSerializer {
    public static final JsonEncoder encoder = new JsonEncoder();
}
