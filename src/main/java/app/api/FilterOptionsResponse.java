package app.api;

import java.util.List;

/**
 * Read-only holder for the filter options reply: three string lists with no setters, each null
 * until something assigns it.
 */
public final class FilterOptionsResponse {
    private List<String> raags, taals, layas;

    public List<String> getRaags() {
        return raags;
    }

    public List<String> getTaals() {
        return taals;
    }

    public List<String> getLayas() {
        return layas;
    }
}
