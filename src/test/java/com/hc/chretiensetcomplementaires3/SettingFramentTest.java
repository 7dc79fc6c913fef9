/*
 * Robolectric tests that drive MainActivity through the settings tab and check both the screen and
 * the stored Firestore and Auth state. setUp signs a member in and seeds that member's card, plus
 * a copy in the collection named by the card's gender. openSettings starts the app, can empty
 * myInfos so the screen has to read the card itself, and then switches to the settings tab.
 * updateStatus types a status and submits it. The tests cover status updates and refusal, a card
 * with no gender, leaving before a delayed card read answers, logging out and signing in as a
 * second member, the data-deletion request, and the support conversation.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The settings tab, my status, logging out and the request to delete my data. */
@RunWith(RobolectricTestRunner.class)
public class SettingFramentTest {
    /**
     * Id returned by signIn in setUp; every document path seeded or read for the first member is
     * keyed by it.
     */
    private String uid;

    @Before
    public void setUp() {
        // Reset runs before sign-in and seeding, so what this method builds is not cleared by it.
        reset();
        uid = signIn("+33 6 00 00 00 01");
        // Gender "Homme" is why status writes are expected in Homme/uid as well, the copy seeded
        // below; birthDate(30, -1) is what the empty-myInfos test expects to show as "30 ans".
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "status", "Serein",
                "birthDate", birthDate(30, -1));
        seed("Homme/" + uid, "name", "Paul");
    }

    /** The app started on the chats tab, then the settings tab selected; myInfos emptied first when asked. */
    private static MainActivity openSettings(boolean emptyMyInfos) {
        MainActivity activity = start().get();
        if (emptyMyInfos) {
            // A fresh MyInfos carries none of the seeded values, so name, age and gender must come
            // from the screen's own read of the card.
            activity.myInfos = new MyInfos();
        }
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settingFrament);
        // Lets the tab switch and any pending store callbacks run before the destination is
        // checked.
        idle();
        // Fails here if the tab switch did not land on settings, rather than later on a missing
        // view.
        assertEquals(R.id.settingFrament, nav(activity).getCurrentDestination().getId());
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        // Finds the view by id in the whole activity hierarchy as it stands now.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void updateStatus(MainActivity activity, String status) {
        ((EditText) activity.findViewById(R.id.set_my_profile_status)).setText(status);
        // The click and then the idle, so the store write and the screen refresh are done before
        // the caller asserts.
        activity.findViewById(R.id.my_update_settings_button).performClick();
        idle();
    }

    @Test
    public void settingsShowsMyCardAndANewStatusLandsInBothCards() {
        MainActivity activity = openSettings(false);
        // Compared trimmed, so whitespace around the name in the view does not count.
        assertEquals("Paul", text(activity, R.id.id_name_tv).trim());
        assertEquals("Serein", text(activity, R.id.my_profile_status));

        updateStatus(activity, "Joyeux");

        // One submit must update the card and also the copy in the gender collection, which this
        // line and the next check.
        assertEquals("Joyeux", doc("UserCard/" + uid).getString("status"));
        assertEquals("Joyeux", doc("Homme/" + uid).getString("status"));
        assertEquals("Joyeux", text(activity, R.id.my_profile_status));
    }

    @Test
    public void anEmptyStatusIsRefused() {
        MainActivity activity = openSettings(false);
        updateStatus(activity, "");

        // A refusal shows this toast and leaves the stored status at the seeded "Serein".
        assertEquals("Décrivez vous en quelques mots", ShadowToast.getTextOfLatestToast());
        assertEquals("Serein", doc("UserCard/" + uid).getString("status"));
    }

    @Test
    public void settingsFillsItselfFromMyCardWhenMyInfosIsEmpty() {
        MainActivity activity = openSettings(true);
        assertEquals("Paul", text(activity, R.id.id_name_tv).trim());
        // Age computed from the birthDate seeded in setUp: 30 years.
        assertEquals("30 ans", text(activity, R.id.my_user_age));

        updateStatus(activity, "Joyeux");
        // The gender copy is updated even with myInfos emptied, so the gender came from the card
        // the screen read.
        assertEquals("Joyeux", doc("Homme/" + uid).getString("status"));
    }

    @Test
    public void aCardWithoutGenderOpensAndTakesANewStatus() {
        // Overwrites the card with no gender and no birthDate; only UserCard is checked, since no
        // gender collection is named.
        seed("UserCard/" + uid, "name", "Paul", "lastStepIsDone", true, "status", "Serein");
        MainActivity activity = openSettings(true);
        assertEquals("Paul", text(activity, R.id.id_name_tv).trim());

        updateStatus(activity, "Joyeux");
        assertEquals("Joyeux", doc("UserCard/" + uid).getString("status"));
    }

    @Test
    public void leavingSettingsBeforeMyCardArrivesIsNoCrash() {
        MainActivity activity = start().get();
        activity.myInfos = new MyInfos();
        // The settings screen's read of my card answers only after the screen is gone.
        TaskCompletionSource<DocumentSnapshot> card = new TaskCompletionSource<>();
        // Deep stubs let document(uid).get() be stubbed in one chain, returning the task that
        // stays open until setResult below.
        CollectionReference cards = Mockito.mock(CollectionReference.class, Mockito.RETURNS_DEEP_STUBS);
        Mockito.when(cards.document(uid).get()).thenReturn(card.getTask());
        // A spy on the real store, with only the UserCard collection swapped, so other reads still
        // reach the seeded data.
        FirebaseFirestore late = Mockito.spy(FirebaseFirestore.getInstance());
        Mockito.doReturn(cards).when(late).collection("UserCard");
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // The swapped store is in place only while the tab opens, which is when the settings
        // screen starts its card read.
        try (MockedStatic<FirebaseFirestore> mocked = useStore(late)) {
            tabs.setSelectedItemId(R.id.settingFrament);
            idle();
        }
        // Leaves settings for the chats tab; the one-second idle lets the exit finish before the
        // answer arrives.
        nav(activity).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Delivers the card to a screen that is gone; the test passes if nothing throws and the
        // chats tab is still shown.
        card.setResult(doc("UserCard/" + uid));
        idle();
        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void afterLogOutASecondMemberSignsInAndActsAsThemselves() {
        MainActivity activity = openSettings(false);
        activity.findViewById(R.id.id_my_log_out_button).performClick();
        idle();

        // Logging out clears the Auth user, goes to phone login, and marks state offline in both
        // of the first member's documents.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.phoneLoginFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("offline", doc("UserCard/" + uid).getString("state"));
        assertEquals("offline", doc("Homme/" + uid).getString("state"));

        // Seeds the second member's card and gender copy under the id the on-screen sign-in below
        // is expected to produce.
        seed("UserCard/uid33600000002", "name", "Marie", "gender", "Femme", "lastStepIsDone", true, "status", "Calme");
        seed("Femme/uid33600000002", "name", "Marie");
        signInOnScreen(activity, "+33 6 00 00 00 02", "France");
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settingFrament);
        idle();
        assertEquals("Marie", text(activity, R.id.id_name_tv).trim());
        updateStatus(activity, "Joyeuse");
        // The new status must reach the second member's gender copy, and none may be written into
        // the first member's document.
        assertEquals("Joyeuse", doc("Femme/uid33600000002").getString("status"));
        assertNull(doc("Homme/" + uid).getString("status"));

        activity.findViewById(R.id.id_contact_support).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.input_message)).setText("Bonjour");
        activity.findViewById(R.id.send_message_btn).performClick();
        idle();
        // Reads the support message back under the second member's id; idle before getResult lets
        // the query finish.
        com.google.android.gms.tasks.Task<QuerySnapshot> sent = FirebaseFirestore.getInstance().collection("Messages")
                .document("uid33600000002").collection("ULrugCIoHvfW0b5b0KHTQpBSUq63").get(Source.DEFAULT);
        idle();
        assertEquals("Marie", sent.getResult().getDocuments().get(0).getString("name"));
    }

    @Test
    public void deletingMyDataRecordsTheRequestAndTheNextStartClosesTheApp() {
        MainActivity activity = openSettings(false);
        // This button leads to the deletion screen, as the next assertion checks.
        activity.findViewById(R.id.imageButton3).performClick();
        idle();
        assertEquals(R.id.deleteInfosFragment, nav(activity).getCurrentDestination().getId());

        activity.findViewById(R.id.delete_infos_confirm_button).performClick();
        idle();

        // The request is stored as a non-empty deleteAccount string on the card, and confirming
        // returns to settings.
        assertFalse(doc("UserCard/" + uid).getString("deleteAccount").isEmpty());
        assertEquals(R.id.settingFrament, nav(activity).getCurrentDestination().getId());
        // A fresh start, with the request on the card, finishes the activity at once.
        assertTrue(start().get().isFinishing());
    }

    @Test
    public void contactSupportOpensTheAdminConversation() {
        MainActivity activity = openSettings(false);
        activity.findViewById(R.id.id_contact_support).performClick();
        idle();

        assertEquals(R.id.conversationFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Admin", text(activity, R.id.custom_profile_name));
        // The conversation is opened for the same support id that the logout test's message is
        // stored under.
        assertEquals("ULrugCIoHvfW0b5b0KHTQpBSUq63", MyChatFragmentArgs.fromBundle(nav(activity).getCurrentBackStackEntry().getArguments()).getProfileFragUid());
    }
}
