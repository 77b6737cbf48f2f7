package com.evderio.music;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

// Robolectric, so that the native library is loaded by the same class loader as in the other tests
@RunWith(RobolectricTestRunner.class)
public class MusicEngineTest {

    private final MusicEngine engine = MusicEngine.INSTANCE;

    @After
    public void destroy() {
        engine.destroy();
    }

    @Test
    public void currentNoteAdvancesByDurationsAndTempoAndStopsAtTheEnd() throws Exception {
        engine.init(new long[]{44100, 512});
        assertTrue(engine.isCreated());
        engine.setPlayers(new String[]{"a.wav", "b.wav"}, 2, 0);
        engine.setNoteList(new int[]{0, 1, 0}, new float[]{0.4f, 0.4f, 0.4f}, 3);
        engine.setTempo(2.0f, 0);
        assertEquals(-1, engine.getCurrentIndex());

        engine.startPlay();
        assertEquals(0, engine.getCurrentIndex());
        // At twice the tempo a 0.4 s note lasts 0.2 s: 0.3 s in is the second note (the first at tempo 1)
        Thread.sleep(300);
        assertEquals(1, engine.getCurrentIndex());

        engine.pausePlay();
        Thread.sleep(250);
        assertEquals(1, engine.getCurrentIndex());
        engine.startPlay();

        long end = System.currentTimeMillis() + 2000;
        int index;
        while ((index = engine.getCurrentIndex()) < 3 && System.currentTimeMillis() < end) {
            assertTrue(index >= 1);
            Thread.sleep(5);
        }
        assertEquals("the end is reported once as the note count", 3, index);
        assertEquals(-1, engine.getCurrentIndex());
    }
}
