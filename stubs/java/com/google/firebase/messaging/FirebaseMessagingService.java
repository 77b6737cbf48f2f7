// Stand-in for Firebase (AAR-only, no Maven jar): FirebaseMessagingService; plain: a service that receives nothing.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
