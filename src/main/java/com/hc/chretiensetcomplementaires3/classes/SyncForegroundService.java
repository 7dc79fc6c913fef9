/*
 * Runs as a foreground service that watches the signed-in user's node under Notifications in the
 * Realtime Database. It posts one notification per child entry, then deletes that entry.
 * onStartCommand posts the persistent notification and registers a single value listener the first
 * time, and onDestroy removes that listener. notifiedKeys and notificationId are shared by every
 * snapshot the listener receives.
 */
package com.hc.chretiensetcomplementaires3.classes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.hc.chretiensetcomplementaires3.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Started by MainActivity once the app is closed. It keeps running in the foreground and turns
 * each entry of the Realtime Database's Notifications/{uid} (written when a message is sent to the
 * user) into a notification, then removes the entry.
 */
public class SyncForegroundService extends Service {
    private static final String CHANNEL_ID = "sync";
    private static final int FOREGROUND_ID = 1;
    /**
     * Pre-incremented before each post, so message notifications get ids 2, 3 and so on and never
     * replace the foreground notification, whose id is 1.
     */
    private int notificationId = FOREGROUND_ID;
    private DatabaseReference notificationsRef;
    private ValueEventListener notificationsListener;
    /**
     * Keys already notified by this instance; a key that arrives again in a later snapshot is
     * skipped.
     */
    private final Set<String> notifiedKeys = new HashSet<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Posted before the user check, so the service is in the foreground even when it stops
        // itself at once.
        startForeground(FOREGROUND_ID, notification("Synchronisation de vos messages"));

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            stopSelf();
            // START_NOT_STICKY: with no user, the system does not recreate the service after it is
            // killed.
            return START_NOT_STICKY;
        }
        // onStartCommand runs on every start request; this check keeps one listener for the
        // service's lifetime.
        if (notificationsListener == null) {
            notificationsRef = FirebaseDatabase.getInstance().getReference().child("Notifications").child(currentUser.getUid());
            notificationsListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A snapshot still holds the entries whose removal has not reached it yet: each
                    // entry is notified once.
                    for (DataSnapshot entry : snapshot.getChildren()) {
                        if (!notifiedKeys.add(entry.getKey())) {
                            continue;
                        }
                        // Only the exact value "message" picks the message text; any other type,
                        // or none, gives the generic one.
                        Object type = entry.child("type").getValue();
                        manager.notify(++notificationId, notification("message".equals(type)
                                ? "Vous avez reçu un nouveau message" : "Vous avez une nouvelle notification"));
                        notificationsRef.child(entry.getKey()).removeValue();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };
            notificationsRef.addValueEventListener(notificationsListener);
        }
        // START_STICKY asks the system to recreate the service after killing it, which calls
        // onStartCommand again.
        return START_STICKY;
    }

    private Notification notification(String text) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.mini_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .build();
    }

    @Override
    public void onDestroy() {
        // The listener is null when the service stopped before registering it, as happens with no
        // signed-in user.
        if (notificationsListener != null) {
            notificationsRef.removeEventListener(notificationsListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
