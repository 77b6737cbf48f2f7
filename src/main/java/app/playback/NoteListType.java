package app.playback;

import java.util.ArrayList;

import com.evderio.bandishplus.model.Note;

public final class NoteListType extends app.typetoken.TypeToken<ArrayList<Note>> {
}
