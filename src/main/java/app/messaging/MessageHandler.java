/*
 * Binds a Handler to the given Looper, optionally with j_2 as its callback, and adds no behavior
 * of its own.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

import w4.j_2;

public class MessageHandler extends Handler {
    public MessageHandler(Looper main) {
        super(main);
    }

    public MessageHandler(Looper main, j_2 callback) {
        super(main, callback);
    }

}
