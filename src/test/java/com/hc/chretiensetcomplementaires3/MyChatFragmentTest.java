/*
 * Exercises the chats tab and a conversation inside a started MainActivity, for a signed-in member
 * whose card setUp seeds. Tests seed contacts and messages, type into the search field, click list
 * rows and navigate with the activity's NavController. They then read Firestore back through
 * messages, which fetches one side's message collection. The checks cover several paths: a search
 * row opens the right conversation or profile, a sent text lands under both members with one id
 * and updates each one's contact entry, and a long-press deletion reaches both sides. They also
 * check that a cleared search stays empty, that leaving the tab restores the listener count, and
 * that a recycled row opens nothing it showed before.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The chats tab and a conversation. */
@RunWith(RobolectricTestRunner.class)
public class MyChatFragmentTest {
    /**
     * Fixed uid used for the admin contact row in these tests; kept exactly as written.
     */
    private static final String ADMIN = "ULrugCIoHvfW0b5b0KHTQpBSUq63";
    private String me;
    /**
     * Uid of the second member, used on both sides of every Messages and Contacts path.
     */
    private final String other = "uid33600000002";

    @Before
    public void setUp() {
        reset();
        me = signIn("+33 6 00 00 00 01");
        // The card carries name, residence and religion among other fields, because sending a
        // message copies them into the other member's contact entry for this member.
        seed("UserCard/" + me, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "image", "file://paul.jpg",
                "birthDate", "01/02/1990", "nationality", "France", "residence", "Lyon", "religion", "Catholique");
    }

    /** Marie's whole card, as her profile screen needs it. */
    private void marie() {
        // Numeric fields such as height, weight and the four personality scores are stored here as
        // strings.
        seed("UserCard/" + other, "name", "Marie", "image", "file://marie.jpg", "birthDate", "03/04/1992",
                "nationality", "Bénin", "residence", "Paris", "religion", "Protestante", "gender", "Femme",
                "height", "165", "weight", "55", "status", "Bonjour", "profession", "Infirmière", "academicLevel", "Licence",
                "matrimonialStatus", "Célibataire", "hobby1", "Lecture", "hobby2", "Chant", "hobby3", "Marche",
                "positif", "60", "social", "60", "compatissant", "90", "tolerant", "30");
    }

    /**
     * Sets the search text and drains the main looper, so whatever the change triggers has run
     * before the caller checks the list.
     */
    private static void type(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
        idle();
    }

    private MainActivity openConversationWithMarie() {
        // Seeds a shorter card than marie, starts the activity and navigates straight to the
        // conversation, skipping the chats tab.
        seed("UserCard/" + other, "name", "Marie", "image", "file://marie.jpg", "birthDate", "03/04/1992",
                "nationality", "Bénin", "residence", "Paris", "religion", "Protestante");
        MainActivity activity = start().get();
        // The bundle comes from the generated args builder, so the fragment reads the uid, name
        // and picture as it would after a real navigation.
        nav(activity).navigate(R.id.conversationFragment, new MyChatFragmentArgs.Builder()
                .setProfileFragUid(other).setName("Marie").setImage("file://marie.jpg").build().toBundle());
        idle();
        return activity;
    }

    private static List<DocumentSnapshot> messages(String from, String to) {
        // With Source.DEFAULT the read uses the server when reachable and the cache otherwise; the
        // looper is drained before getResult, which throws while the task is still pending.
        com.google.android.gms.tasks.Task<QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("Messages").document(from).collection(to).get(Source.DEFAULT);
        idle();
        return task.getResult().getDocuments();
    }

    /** A row of a list, laid out first: the paused looper draws no frame. */
    @Test
    public void theAdminRowOfTheChatsTabOpensTheAdminConversationWithTheAdminsPicture() {
        // The admin contact's image is a single space, yet the conversation header is expected to
        // show the app logo's colour.
        seed("UserCard/" + me + "/Contacts/" + ADMIN, "name", "Admin", "image", " ");
        seed("UserCard/" + me + "/Contacts/" + other, "name", "Marie", "image", " ");
        MainActivity activity = start().get();
        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("adm");
        idle();
        // Searching adm must leave only the admin row out of the two contacts.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();

        assertEquals(R.id.conversationFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Admin", ((TextView) activity.findViewById(R.id.custom_profile_name)).getText().toString());
        ImageView picture = activity.findViewById(R.id.custom_profile_image);
        // Glide decodes on its own threads.
        for (int i = 0; i < 250 && picture.getDrawable() == null; i++) {
            // Up to 250 tries of 20 ms each, about five seconds, let Glide's background decode
            // finish; idle then runs its main-thread callback.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Only the centre pixel is compared, against the logo colour named in the message.
        assertEquals("mini_logo's colour", 0xFF6200EE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void aContactFoundInTheChatsTabOpensTheirProfileFromWhichATextIsSentToBothSides() {
        marie();
        // Both the contact entry and the full card exist; here the row is expected to open the
        // profile screen, which shows the card's name.
        seed("UserCard/" + me + "/Contacts/" + other, "name", "Marie", "image", "file://marie.jpg");
        MainActivity activity = start().get();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("mar");
        idle();
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        // Back on the chats tab, its tabs show again; then on to her profile once more.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Visibility is checked right after going back, before the same row is clicked a second
        // time.
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();
        // trim tolerates padding around the displayed name.
        assertEquals("Marie", ((TextView) activity.findViewById(R.id.visit_user_name)).getText().toString().trim());
        activity.findViewById(R.id.send_message_request_button).performClick();
        idle();
        assertEquals(R.id.conversationFragment, nav(activity).getCurrentDestination().getId());

        // Sending with an empty input shows a prompt toast and writes no message.
        activity.findViewById(R.id.send_message_btn).performClick();
        idle();
        assertEquals("écrivez un message...", ShadowToast.getTextOfLatestToast());
        assertTrue(messages(me, other).isEmpty());

        ((EditText) activity.findViewById(R.id.input_message)).setText("Bonjour Marie");
        activity.findViewById(R.id.send_message_btn).performClick();
        idle();

        List<DocumentSnapshot> mine = messages(me, other);
        List<DocumentSnapshot> hers = messages(other, me);
        assertEquals(1, mine.size());
        assertEquals(1, hers.size());
        // Both copies share one document id, which is what lets a deletion address the same
        // message on each side.
        assertEquals(mine.get(0).getId(), hers.get(0).getId());
        assertEquals("Bonjour Marie", hers.get(0).getString("message"));
        assertEquals(me, hers.get(0).getString("from"));
        // Sending also writes each member into the other's Contacts, copying fields from the cards
        // and stamping lastCoStamp.
        DocumentSnapshot meForHer = doc("UserCard/" + other + "/Contacts/" + me);
        assertEquals("Paul", meForHer.getString("name"));
        assertEquals("Catholique", meForHer.getString("religion"));
        assertNotNull(meForHer.getTimestamp("lastCoStamp"));
        DocumentSnapshot herForMe = doc("UserCard/" + me + "/Contacts/" + other);
        assertEquals("Marie", herForMe.getString("name"));
        assertEquals("Paris", herForMe.getString("residence"));
        // The sent text must appear in the first row of the conversation list, in the sender's
        // text view.
        assertEquals("Bonjour Marie", text(row(list(activity, R.id.private_messages_list_of_users), 0), R.id.sender_messsage_text));
    }

    @Test
    public void aLongPressDeletesMyMessageOnBothSidesAndAPictureOpensFullScreen() {
        // Both sides hold the same two messages: m1, a text from the signed-in member, and m2, a
        // picture from the other, ordered by timestamps of 1000 and 2000 seconds.
        for (String side : new String[]{me + "/" + other, other + "/" + me}) {
            seed("Messages/" + side + "/m1", "message", "À supprimer", "type", "text", "from", me, "to", other, "timeStamp", new Timestamp(1000, 0));
            seed("Messages/" + side + "/m2", "message", "file://photo.jpg", "type", "image", "from", other, "to", me, "timeStamp", new Timestamp(2000, 0));
        }
        MainActivity activity = openConversationWithMarie();
        // The seen marker of the own message stays hidden.
        assertEquals(View.GONE, row(list(activity, R.id.private_messages_list_of_users), 0).findViewById(R.id.id_seen_message).getVisibility());

        // performLongClick returns true only when a long-click listener consumed the event, so
        // this proves that the own-message bubble has one.
        assertTrue(row(list(activity, R.id.private_messages_list_of_users), 0).findViewById(R.id.linear_message_right).performLongClick());
        idle();
        // The third entry of the options dialog is the delete choice; that position is clicked
        // directly on the dialog's list view.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Supprimer", options.getItemAtPosition(2).toString());
        options.performItemClick(null, 2, 2);
        idle();
        // With m1 gone from both sides, m2 is first in each.
        assertEquals("m2", messages(me, other).get(0).getId());
        assertEquals("m2", messages(other, me).get(0).getId());

        // After the deletion, row 0 is the picture message, whose receiver image opens the
        // full-screen destination with the picture URI as argument.
        row(list(activity, R.id.private_messages_list_of_users), 0).findViewById(R.id.message_receiver_image_view).performClick();
        idle();
        assertEquals(R.id.imageConversationFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("file://photo.jpg", ProfilImageFragmentArgs.fromBundle(nav(activity).getCurrentBackStackEntry().getArguments()).getProfileImage());
    }

    @Test
    public void aClearedSearchStaysEmptyAndLeavingTheChatsTabStopsItsListeners() {
        seed("UserCard/" + me + "/Contacts/" + other, "name", "Marie", "image", " ");
        MainActivity activity = start().get();
        // Listener count on the chats tab before any search, compared again after leaving the tab
        // and coming back.
        int onChats = listeners();
        // Typing character by character and then clearing; a late result from an earlier query
        // must not refill the list.
        type(activity, "M");
        type(activity, "Ma");
        type(activity, "");
        // The contact is rewritten after clearing, which would wake any listener still attached to
        // an earlier query; the list must stay empty.
        seed("UserCard/" + me + "/Contacts/" + other, "name", "Marie", "image", " ", "residence", "Paris");
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        type(activity, "Mar");
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // Tabs are switched away and back while a search is active; a listener not removed on
        // leaving would raise the count.
        tabs.setSelectedItemId(R.id.contactsFragment);
        idle();
        tabs.setSelectedItemId(R.id.chatsFragment);
        idle();
        assertEquals(onChats, listeners());
    }

    @Test
    public void aRecycledChatsRowOpensNothingOfTheRowItShowedBefore() {
        marie();
        seed("UserCard/" + me + "/Contacts/" + ADMIN, "name", "Admin", "image", " ");
        seed("UserCard/" + me + "/Contacts/" + other, "name", "Marie", "image", " ");
        // Of the three contacts, only the second member has a card seeded, by marie.
        seed("UserCard/" + me + "/Contacts/uid33600000003", "name", "Ruth", "image", " ", "nationality", "Gabon");
        MainActivity activity = start().get();
        // The search must match all three contacts, since positions 1 and 2 are bound below.
        type(activity, "a");
        RecyclerView list = list(activity, R.id.recyclerView);
        RecyclerView.ViewHolder adminRow = list.findViewHolderForAdapterPosition(0);

        // Rebound to Marie, then to Ruth (who has no card), before Marie's card is read.
        list.getAdapter().bindViewHolder(adminRow, 1);
        list.getAdapter().bindViewHolder(adminRow, 2);
        // This click runs before the looper finishes the reads started by the earlier bindings; a
        // row still holding an earlier target would navigate.
        adminRow.itemView.performClick();
        idle();
        // Still on chats: neither the admin conversation nor the second member's profile has
        // opened.
        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());
        // A second click, after the pending reads have finished, must also stay put, since the
        // last binding has no card.
        adminRow.itemView.performClick();
        idle();
        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());
    }
}
