/*
 * Gson fills these fields from a JSON response. A missing key leaves songs and pagination null and
 * the numeric fields 0.
 */
package responses;

import com.evderio.bandishplus.model.Song;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of songs and where it sits among all pages.
 */
public final class SongsResponse {
    private List<Song> songs;
    private Pagination pagination;

    public List<Song> getSongs() {
        return songs;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static final class Pagination {
        private int total;
        /**
         * The JSON uses snake_case keys for the page numbers, while total is matched by its field
         * name.
         */
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;

        public int getTotal() {
            return total;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }
    }
}
