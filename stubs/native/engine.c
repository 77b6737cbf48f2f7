/*
 * Stand-in for the native audio engine behind com.evderio.music.MusicEngine (libSuperpoweredExample.so,
 * which cannot be had). It makes no sound: it keeps the engine state (created, players, note list,
 * song and tanpura play state, tempo and volume per track, tanpura pitch) and, while the song plays,
 * advances the current note index through the note list by wall-clock time. A note's duration is in
 * seconds at tempo 1.0; the song track's tempo is a rate (2.0 plays twice as fast).
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define STOPPED 0
#define PLAYING 1
#define PAUSED 2

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int created;
static long sampleRate, bufferSize;
static int songPlayers, tanpuraPlayers;
static int *noteIds;
static float *durations;
static int noteCount;
static int songState, tanpuraState;
static float tempo[2] = {1.0f, 1.0f};
static int volume[2] = {100, 100};
static int tanpuraPitch;

/* Position in the song: the current note and the seconds (at tempo 1.0) already played of it. */
static int noteIndex;
static double noteElapsed;
static double lastTime;
static int ended;

static double now(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

static void rewind_song(void) {
    noteIndex = 0;
    noteElapsed = 0;
}

/* Moves the position on by the time passed since the last call while the song plays. */
static void advance(void) {
    double t = now();
    if (songState == PLAYING) {
        float rate = tempo[0] > 0 ? tempo[0] : 1.0f;
        noteElapsed += (t - lastTime) * rate;
        while (noteIndex < noteCount && noteElapsed >= durations[noteIndex]) {
            noteElapsed -= durations[noteIndex];
            noteIndex++;
        }
        if (noteIndex >= noteCount) {
            /* The song has ended: the engine stops, and reports the end once. */
            songState = STOPPED;
            rewind_song();
            ended = 1;
        }
    }
    lastTime = t;
}

static void clear_notes(void) {
    free(noteIds);
    free(durations);
    noteIds = NULL;
    durations = NULL;
    noteCount = 0;
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_init(JNIEnv *env, jobject obj, jlongArray settings) {
    pthread_mutex_lock(&lock);
    jsize n = settings ? (*env)->GetArrayLength(env, settings) : 0;
    jlong *values = n > 0 ? (*env)->GetLongArrayElements(env, settings, NULL) : NULL;
    sampleRate = n > 0 ? (long) values[0] : 44100;
    bufferSize = n > 1 ? (long) values[1] : 512;
    if (values) {
        (*env)->ReleaseLongArrayElements(env, settings, values, JNI_ABORT);
    }
    created = 1;
    songState = tanpuraState = STOPPED;
    songPlayers = tanpuraPlayers = 0;
    clear_notes();
    rewind_song();
    ended = 0;
    lastTime = now();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_destroy(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    created = 0;
    songState = tanpuraState = STOPPED;
    songPlayers = tanpuraPlayers = 0;
    clear_notes();
    rewind_song();
    ended = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_evderio_music_MusicEngine_isCreated(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    jboolean result = created ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&lock);
    return result;
}

/* Loads the sound files of a track: track 0 one player per distinct note, track 1 the tanpura. */
JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setPlayers(JNIEnv *env, jobject obj, jobjectArray paths, jint count, jint track) {
    pthread_mutex_lock(&lock);
    if (track == 0) {
        songState = STOPPED;
        rewind_song();
        songPlayers = count;
    } else {
        tanpuraPlayers = count;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setNoteList(JNIEnv *env, jobject obj, jintArray ids, jfloatArray durationList, jint count) {
    pthread_mutex_lock(&lock);
    clear_notes();
    if (count > 0) {
        noteIds = malloc(sizeof(int) * count);
        durations = malloc(sizeof(float) * count);
        (*env)->GetIntArrayRegion(env, ids, 0, count, (jint *) noteIds);
        (*env)->GetFloatArrayRegion(env, durationList, 0, count, durations);
        noteCount = count;
    }
    songState = STOPPED;
    rewind_song();
    ended = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_startPlay(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    advance();
    if (created && songPlayers > 0 && noteCount > 0) {
        songState = PLAYING;
        ended = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_pausePlay(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    advance();
    if (songState == PLAYING) {
        songState = PAUSED;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_stopPlay(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    songState = STOPPED;
    rewind_song();
    ended = 0;
    pthread_mutex_unlock(&lock);
}

/* The note being played; the note count once when the song has run to its end; -1 when stopped. */
JNIEXPORT jint JNICALL Java_com_evderio_music_MusicEngine_getCurrentIndex(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    advance();
    jint result;
    if (ended) {
        ended = 0;
        result = noteCount;
    } else if (songState == STOPPED) {
        result = -1;
    } else {
        result = noteIndex;
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setSeekTo(JNIEnv *env, jobject obj, jint index) {
    pthread_mutex_lock(&lock);
    advance();
    noteIndex = index < 0 ? 0 : (index > noteCount ? noteCount : index);
    noteElapsed = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setTempo(JNIEnv *env, jobject obj, jfloat value, jint track) {
    pthread_mutex_lock(&lock);
    advance();
    tempo[track == 0 ? 0 : 1] = value;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setVolume(JNIEnv *env, jobject obj, jint value, jint track) {
    pthread_mutex_lock(&lock);
    volume[track == 0 ? 0 : 1] = value;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_setTanpuraPitch(JNIEnv *env, jobject obj, jint index) {
    pthread_mutex_lock(&lock);
    tanpuraPitch = index;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_startPlayTanpura(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    if (created && tanpuraPlayers > 0) {
        tanpuraState = PLAYING;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_pausePlayTanpura(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    if (tanpuraState == PLAYING) {
        tanpuraState = PAUSED;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_evderio_music_MusicEngine_stopPlayTanpura(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&lock);
    tanpuraState = STOPPED;
    pthread_mutex_unlock(&lock);
}
