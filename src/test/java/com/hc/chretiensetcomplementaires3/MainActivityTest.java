/*
 * Drives MainActivity under Robolectric for a user that setUp has already signed in, and checks
 * what its start writes and reads. At start it is expected to write presence fields on the user's
 * card and on the gender collection document, store the messaging token, and load the profile with
 * its computed age. Each test seeds the documents it needs, starts the activity through the shared
 * start helper, and reads results back with doc. Other tests cover the account-deletion markers
 * that finish the activity, and the presence-control handshake across the lifecycle. They also
 * cover a failed token fetch, and the network-loss toast followed by the sync service relaying
 * waiting notifications once the app stops.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hc.chretiensetcomplementaires3.classes.SyncForegroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The start of the app for a signed-in member, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Uid of the member signed in by setUp; every document path in these tests is built from it.
     */
    private String uid;

    @Before
    public void setUp() {
        // Runs before signIn, so the sign-in lands on fresh state rather than on what the previous
        // test left.
        reset();
        uid = signIn("+33 6 00 00 00 01");
    }

    @Test
    public void startPublishesPresenceTokenAndLoadsMyInfos() {
        // The second argument of birthDate shifts the birthday relative to today; with -1 the
        // birthday has passed this year, so the age asserted below is exactly 30.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, -1));
        // The card's gender is Homme, so presence is also expected on the Homme collection
        // document of the same uid.
        seed("Homme/" + uid, "name", "Paul");

        MainActivity activity = start().get();

        DocumentSnapshot card = doc("UserCard/" + uid);
        // Start must mark the card online and connected, and stamp the last connection time.
        assertEquals("online", card.getString("state"));
        assertEquals(Boolean.TRUE, card.getBoolean("connected"));
        assertNotNull(card.getTimestamp("lastCoStamp"));
        assertEquals("online", doc("Homme/" + uid).getString("state"));
        // The token is stored under Devicetoken and copied into the card's deviceToken field; the
        // two must be equal.
        String token = doc("Devicetoken/" + uid).getString("device_token");
        assertNotNull(token);
        assertEquals(token, card.getString("deviceToken"));
        assertEquals("Paul", activity.myInfos.getName());
        // The age is rendered as the number of years followed by ans.
        assertEquals("30 ans", activity.myInfos.getAge());
    }

    @Test
    public void ageCountsTheBirthdayOnlyOnceItHasCome() {
        // An offset of 1 puts the birthday still ahead this year, so thirty calendar years give
        // only 29.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, 1));
        assertEquals("29 ans", start().get().myInfos.getAge());

        // The same path is overwritten and a fresh activity started; an offset of 0 is a birthday
        // reached today, which already counts, giving 30.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, 0));
        assertEquals("30 ans", start().get().myInfos.getAge());
    }

    @Test
    public void aDeletedAccountClosesTheApp() {
        // Either marker alone must finish the activity at start: a deleteAccount value, or the
        // nationality marker of a deleted account.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "deleteAccount", "demandée");
        assertTrue(start().get().isFinishing());

        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "nationality", "Cpte supprimé");
        assertTrue(start().get().isFinishing());
    }

    @Test
    public void aPresenceControlIsAnsweredAndRemoved() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
        seed("Homme/" + uid, "name", "Paul");
        ActivityController<MainActivity> controller = start();
        // Toasts shown during start are cleared, so the count taken later covers only the answers
        // to the control.
        ShadowToast.reset();
        // Sets a control value and forces the state offline at the same time; the activity is
        // expected to delete the field and write online back.
        ref("UserCard/" + uid).update(map("presenceControl", "check", "state", "offline"));
        idle();

        DocumentSnapshot card = doc("UserCard/" + uid);
        assertNull(card.getString("presenceControl"));
        assertEquals("online", card.getString("state"));
        // The answer also sets connected on the gender collection document, not only on the card.
        assertEquals(Boolean.TRUE, doc("Homme/" + uid).getBoolean("connected"));

        // Back to the front, the control is answered as often as before; once closed, no more.
        int answers = ShadowToast.shownToastCount();
        // A full stop and restart cycle must leave exactly one active listener; a duplicate would
        // show extra toasts and break the equality below.
        controller.pause().stop().restart().resume();
        ShadowToast.reset();
        ref("UserCard/" + uid).update(map("presenceControl", "check", "state", "offline"));
        idle();
        assertEquals(answers, ShadowToast.shownToastCount());
        // After destroy, no listener remains, so the control value written next stays in place.
        controller.pause().stop().destroy();
        ref("UserCard/" + uid).update(map("presenceControl", "check"));
        idle();
        assertEquals("check", doc("UserCard/" + uid).getString("presenceControl"));
    }

    @Test
    public void aFailedTokenFetchLeavesTheStartRunning() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
        // A mocked messaging instance whose token task has already failed; the static getInstance
        // returns it only inside the try block.
        FirebaseMessaging messaging = Mockito.mock(FirebaseMessaging.class);
        Mockito.when(messaging.getToken()).thenReturn(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
        try (MockedStatic<FirebaseMessaging> offline = Mockito.mockStatic(FirebaseMessaging.class)) {
            offline.when(FirebaseMessaging::getInstance).thenReturn(messaging);
            // The activity starts within the static mock's scope, so its token request receives
            // the failed task.
            start();
        }
        // No token document is written, yet presence still reaches online, so the failure must not
        // stop the rest of the start.
        assertFalse(doc("Devicetoken/" + uid).exists());
        assertEquals("online", doc("UserCard/" + uid).getString("state"));
    }

    @Test
    public void aLostNetworkIsToldAndTheSyncServiceStartsOnceTheAppCloses() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_EXACT_ALARM);
        ActivityController<MainActivity> controller = start();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by the connectivity broadcast simulates losing the
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("Votre connexion internet est instable.", ShadowToast.getTextOfLatestToast());

        // Stopping the activity is what starts the sync service; its intent is read back from the
        // shadow application.
        controller.pause().stop();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncForegroundService.class.getName(), started.getComponent().getClassName());

        Map<String, String> notification = new HashMap<>();
        notification.put("from", "someone");
        notification.put("type", "message");
        // Three entries are pushed under Notifications for this user in the Realtime Database
        // before the service runs.
        for (int i = 0; i < 3; i++) {
            FirebaseDatabase.getInstance().getReference().child("Notifications").child(uid).push().setValue(notification);
        }
        // The service is built from the exact intent the activity sent, then created and given one
        // start command.
        SyncForegroundService service = Robolectric.buildService(SyncForegroundService.class, started).create().startCommand(0, 1).get();
        idle();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's own notification, then one for each waiting entry.
        assertEquals(4, shadowOf(manager).getAllNotifications().size());
        // Index 1 is the first relayed entry, because index 0 is the service's own notification;
        // type message maps to this text.
        assertEquals("Vous avez reçu un nouveau message",
                shadowOf(manager).getAllNotifications().get(1).extras.getString(Notification.EXTRA_TEXT));
    }
}
