/*
 * A Firebase Cloud Messaging service that adds nothing to the behaviour it inherits from
 * FirebaseMessagingService.
 */
package com.evderio.bandishplus.service;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.FirebaseMessagingService;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class FCMService extends FirebaseMessagingService {
}
