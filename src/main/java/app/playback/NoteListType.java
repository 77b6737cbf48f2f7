/*
 * Captures the generic type ArrayList<Note> so Gson can deserialize note lists.
 */
package app.playback;

import java.util.ArrayList;

import com.evderio.bandishplus.model.Note;

public final class NoteListType extends com.google.gson.reflect.TypeToken<ArrayList<Note>> {
}
