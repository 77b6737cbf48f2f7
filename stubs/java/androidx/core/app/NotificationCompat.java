// Stand-in for AndroidX Core's NotificationCompat.Builder (AAR-only library): builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class NotificationCompat {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    // Holds icon, ticker, time, flags and sound until the notification is built
    public final Notification s = new Notification();
    // Content title
    public CharSequence e;
    // Content text
    public CharSequence f;
    // Content intent
    public PendingIntent g;
    // Accent colour
    public int o;

    public NotificationCompat(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    // Cuts overly long texts
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    // Sets or clears a flag, e.g. 2 = ongoing
    public void c(int mask, boolean value) {
        if (value) {
            s.flags |= mask;
        } else {
            s.flags &= ~mask;
        }
    }

    // Sound, null for none
    public void e(Uri sound) {
        s.sound = sound;
        s.audioStreamType = Notification.STREAM_DEFAULT;
    }

    // Builds the notification
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setWhen(s.when)
                .setSmallIcon(s.icon)
                .setTicker(s.tickerText)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setSound(s.sound)
                .setColor(o);
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
