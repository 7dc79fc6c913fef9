/*
 * Robolectric tests of the picture-change conversation. One test walks from the settings tab to
 * the change screen, sends a picked picture, deletes it again and checks both mirrored copies in
 * Firestore. The other checks that the screen's listener stops once the screen is left. Each test
 * starts from a reset store and a signed-in user whose card is seeded.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;

/** From my picture in settings to ChangeMyPicFragment; a picked picture sent to the Admin, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMyPicFragmentTest {
    /**
     * The uid on the other side of the picture-change conversation: messages are read at
     * ProfilChange/{me}/{it} and ProfilChange/{it}/{me}.
     */
    private static final String ADMIN = "ULrugCIoHvfW0b5b0KHTQpBSUq63";
    private String uid;

    @Before
    public void setUp() {
        reset();
        uid = signIn("+33 6 00 00 00 01");
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true,
                "image", "file:///paul.jpg", "nationality", "France");
    }

    @Test
    public void myPictureLeadsToChangeMyPicWhereAPickedPictureIsSentThenDeleted() {
        MainActivity activity = start().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settingFrament);
        idle();
        activity.findViewById(R.id.id_profile).performClick();
        idle();
        assertEquals(R.id.myProfileImageFragment, nav(activity).getCurrentDestination().getId());
        // The profile picture screen receives the card's image URL as its "image" argument.
        assertEquals("file:///paul.jpg", nav(activity).getCurrentBackStackEntry().getArguments().getString("image"));

        activity.findViewById(R.id.change_my_pic_button).performClick();
        idle();
        assertEquals(R.id.changeMyPicFragment, nav(activity).getCurrentDestination().getId());

        // The picker's answer, given back to the launcher the fragment registered.
        activity.findViewById(R.id.floatingActionButton).performClick();
        // The fragment's picker launch is captured here, and receiveResult hands the chosen Uri
        // back to the launcher it registered; the registered stream lets the content resolver open
        // that Uri.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/picker/0/42");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        String path = "ProfilChange/" + uid + "/" + ADMIN;
        com.google.android.gms.tasks.Task<QuerySnapshot> sent = ref("ProfilChange/" + uid).collection(ADMIN).get(Source.DEFAULT);
        idle();
        // Exactly one message is stored on my side; its generated id then finds the copy on the
        // other side, which must hold the same file URL.
        assertEquals(1, sent.getResult().size());
        String id = sent.getResult().getDocuments().get(0).getId();
        DocumentSnapshot mine = doc(path + "/" + id);
        assertTrue(mine.getString("message").startsWith("file:"));
        assertEquals(mine.getString("message"), doc("ProfilChange/" + ADMIN + "/" + uid + "/" + id).getString("message"));
        // Sending also writes my name into the other side's ContactProfilChange entry for me.
        assertEquals("Paul", doc("UserCard/" + ADMIN + "/ContactProfilChange/" + uid).getString("name"));

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_sender_image_view);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // A long press on the picture opens a dialog whose first item deletes the message from
        // both sides.
        picture.performLongClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        idle();

        assertFalse(doc(path + "/" + id).exists());
        assertFalse(doc("ProfilChange/" + ADMIN + "/" + uid + "/" + id).exists());
    }

    @Test
    public void leftChangeMyPicNoLongerFollowsTheConversation() {
        MainActivity activity = start().get();
        nav(activity).navigate(R.id.changeMyPicFragment);
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list is taken before leaving, so after the pop it still refers to the old view's
        // adapter; idling one second lets the transition finish.
        nav(activity).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        seed("ProfilChange/" + uid + "/" + ADMIN + "/m1", "from", ADMIN, "type", "text", "message", "Bonjour",
                "timeStamp", FieldValue.serverTimestamp());
        // A message written after the screen is gone must not reach the old adapter, which shows
        // its listener was removed.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
