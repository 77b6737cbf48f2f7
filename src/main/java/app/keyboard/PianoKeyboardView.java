/*
 * Draws a keyboard of keyCount white keys with black keys between them, labels each key with its
 * note name, and highlights one chosen note. onSizeChanged lays out the key rectangles and numbers
 * every key upward from startNote. onDraw paints those rectangles, and setKey and
 * setStartNoteNumber change key state and then redraw. The key lists start empty and are rebuilt
 * on every size change, so drawing and highlighting act on nothing until layout has run.
 */
package app.keyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.Note;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.PianoReadyListener;
import base.ActivityContext;

public final class PianoKeyboardView extends View {
    public interface ReadyListener {}

    /**
     * keyCount is the number of white keys, startNote is the note of the first white key, and
     * onSizeChanged sets endNote to the note of the last key.
     */
    public int keyCount = 21, startNote, endNote;
    public final ArrayList<KeyBox> whiteKeys = new ArrayList<>();
    public final ArrayList<KeyBox> blackKeys = new ArrayList<>();
    public Paint blackPaint, whitePaint, highlightPaint;
    public Paint whiteTextPaint, blackTextPaint;
    /**
     * keyWidth is the whole-pixel width of one white key and keyHeight is the full view height;
     * both are set in onSizeChanged.
     */
    public int keyWidth, keyHeight;
    public int cKeyTextSize;
    public int whiteKeyTextSize;
    public int blackKeyTextSize;
    public ReadyListener readyListener;

    public PianoKeyboardView(ActivityContext context) {
        super(context);
        final PianoKeyboardView view = this;
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                view.invalidate();
            }
        };
        this.keyCount = 21; // This represents the total width of the piano keyboard in terms of key segments
        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);
        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.color_selected));
        highlightPaint.setStyle(Paint.Style.FILL);
        whiteTextPaint = new Paint();
        whiteTextPaint.setColor(Color.WHITE);
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);
        whiteTextPaint.setAntiAlias(true);
        blackTextPaint = new Paint();
        blackTextPaint.setColor(Color.BLACK);
        blackTextPaint.setTextAlign(Paint.Align.CENTER);
        blackTextPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // White keys are drawn first so that the black keys painted afterwards sit on top of them.
        for (KeyBox key : whiteKeys) {
            Paint paint = key.highlighted ? highlightPaint : whitePaint;
            canvas.drawRect(key.bounds, paint);
            int noteNumber = key.noteNumber;
            // A note number that is a multiple of 12 counts as C and gets its label from
            // Note.toNoteName in the larger size; other keys use the short name at index
            // noteNumber % 12.
            boolean isC = (noteNumber % 12) == 0;
            String noteName = isC ? Note.toNoteName(noteNumber) :
                    Note.NOTE_NAMES_COMMON[noteNumber % 12];
            Paint textPaint = key.highlighted ? whiteTextPaint : blackTextPaint;
            // Both text paints are resized for every white key because the black-key loop below
            // leaves whiteTextPaint at the black-key size from the previous frame.
            blackTextPaint.setTextSize(isC ? cKeyTextSize : whiteKeyTextSize);
            whiteTextPaint.setTextSize(isC ? cKeyTextSize : whiteKeyTextSize);
            RectF bounds = key.bounds;
            // Align.CENTER centers the label on the key's middle, and the baseline sits 10 pixels
            // above the key's bottom edge.
            canvas.drawText(noteName, bounds.centerX(), bounds.height() - 10, textPaint);
        }
        // Divider lines go at each inner white-key boundary, i * keyWidth for i from 1 to keyCount
        // - 1, so touching white rectangles stay visibly separate.
        for (int i = 1; i < this.keyCount; i++) {
            float x = i * keyWidth;
            canvas.drawLine(x, 0, x, keyHeight, blackPaint);
        }
        for (KeyBox key : blackKeys) {
            Paint paint = key.highlighted ? highlightPaint : blackPaint;
            canvas.drawRect(key.bounds, paint);
            whiteTextPaint.setTextSize(blackKeyTextSize);
            String noteName = Note.NOTE_NAMES_COMMON[key.noteNumber % 12];
            RectF bounds = key.bounds;
            // Black key rectangles start at the top, so height() - 10 puts the white label 10
            // pixels above the black key's lower edge.
            canvas.drawText(noteName, bounds.centerX(), bounds.height() - 10, whiteTextPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Key indices that have no black key right before them
        ArrayList<Integer> noBlackKeyPositions = new ArrayList<>(Arrays.asList(0, 3, 7, 10, 14, 17, 21, 24, 28, 31, 35, 38, 42, 45, 49,
                52, 56, 59, 63, 66, 70, 73, 77, 80, 84, 87));
        // Rebuild the key layout for the new size
        whiteKeys.clear();
        blackKeys.clear();
        // Integer division can leave pixels over: for w = 1000, keyWidth is 47 and 21 keys cover
        // 987 pixels, so the last key is stretched to w.
        keyWidth = w / this.keyCount;
        keyHeight = h;
        // Text sizes scale with key width: a keyWidth of 47 gives 28 for C labels, 23 for other
        // white keys and 14 for black keys.
        cKeyTextSize = (int) (keyWidth * 0.612);
        whiteKeyTextSize = (int) (keyWidth * 0.51);
        blackKeyTextSize = cKeyTextSize / 2;
        // currentNoteInOctave walks an octave's seven white keys from 0 to 6, and
        // currentNoteNumber is the next unassigned note; both assume the first white key is a C.
        int currentNoteInOctave = 0;
        int currentNoteNumber = startNote;
        for (int i = 0; i < keyCount; i++) {
            int left = i * keyWidth;
            int right = left + keyWidth;
            if (i == keyCount - 1) {
                // Last key, set right border to right edge of piano
                right = w;
            }
            RectF rect = new RectF(left, 0, right, h);
            KeyBox currentWhiteKeyBox = new KeyBox(rect);
            whiteKeys.add(currentWhiteKeyBox);
            KeyBox currentBlackKeyBox = null;
            // The head of the list is the next white-key index with no black key before it. Every
            // other index gets a black key half a key wide, centered on the boundary at i *
            // keyWidth and two thirds of the height. This places black keys before indices 1, 2,
            // 4, 5 and 6 of each octave.
            if (i != (int) noBlackKeyPositions.get(0)) {
                rect = new RectF((i - 1) * keyWidth + keyWidth * 0.5f + keyWidth * 0.25f,
                        0, i * keyWidth + keyWidth * 0.25f,
                        keyHeight * 0.67f);
                currentBlackKeyBox = new KeyBox(rect);
                blackKeys.add(currentBlackKeyBox);
            }
            // The head is dropped only once i has passed it, so the equality test above still sees
            // it at its own index. keyCount has to stay within the indices the list covers.
            if (i > noBlackKeyPositions.get(0)) {
                noBlackKeyPositions.remove(0);
            }
            // Octave positions 0 and 3 have no black key below them and take one note each. At
            // every other position the black key takes the note below the white key and the
            // counter advances by two. With startNote 60 this gives 60, then 61 and 62, then 63
            // and 64, then 65, and the next C is 72.
            if (currentNoteInOctave == 0 || currentNoteInOctave == 3) {
                // No black key before this key
                currentWhiteKeyBox.noteNumber = currentNoteNumber;
                currentNoteNumber++;
            } else {
                // The black key before this key takes the lower note
                if (currentBlackKeyBox != null)
                    currentBlackKeyBox.noteNumber = currentNoteNumber;
                currentWhiteKeyBox.noteNumber = currentNoteNumber + 1;
                currentNoteNumber += 2;
            }
            currentNoteInOctave++;
            if (currentNoteInOctave > 6) {
                currentNoteInOctave = 0;
            }
        }
        // With startNote 60 and 21 keys, three octaves advance the counter by 36, so endNote is
        // 95, the note of the final white key.
        endNote = currentNoteNumber - 1; // Save ending note
        ReadyListener listener = readyListener;
        if (listener != null) {
            // A readyListener that has been set must be a PianoReadyListener, since it is cast to
            // that type here to reach its activity.
            PlayerActivity activity = ((PianoReadyListener) listener).activity;
            if (activity.player.lowestNote >= activity.pianoView.getStartNoteNumber()) {
                int highestNote = activity.player.highestNote;
                activity.pianoView.getEndNoteNumber();
            }
        }
    }

    /**
     * Highlights each key whose note equals keyNumber and clears all others, so a note outside the
     * shown range leaves nothing highlighted.
     */
    public void setKey(int keyNumber) {
        for (KeyBox key : whiteKeys)
            key.highlighted = key.noteNumber == keyNumber;
        for (KeyBox key : blackKeys)
            key.highlighted = key.noteNumber == keyNumber;
        invalidate();
    }

    public int getEndNoteNumber() {
        return endNote;
    }

    public int getStartNoteNumber() {
        return startNote;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * Calling onSizeChanged with the current size renumbers every key and recomputes endNote.
     * Before the view has been laid out getWidth() is 0, so keys have zero width until a real size
     * change lays them out again.
     */
    public void setStartNoteNumber(int startNoteNumber) {
        this.startNote = startNoteNumber;
        // Number the keys again from the new start note
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }
}
