package app.playback;

import java.util.ArrayList;

import com.evderio.bandishplus.model.Note;

public final class NoteListType extends y8.a_2<ArrayList<Note>> {
}
