/*
 * Robolectric tests of the community tab and the screens reached from it: the member list, the
 * search, a member's profile with block, unblock and report, and the blocked list in settings.
 * Each test resets the store and signs in a male user. Helpers seed members into both their gender
 * collection and UserCard, then drive the app through the bottom bar and clicks. Several tests
 * count the store's snapshot listeners before and after leaving screens to check that none are
 * left behind.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** The community tab, member search, a member's profile, reporting, my blocked list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private String uid;

    @Before
    public void setUp() {
        reset();
        uid = signIn("+33 6 00 00 00 01");
        // The signed-in user's gender is "Homme"; as theGenderDecidesTheCollectionListed shows,
        // the community list then comes from the "Femme" collection.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
    }

    /** A published member, in its gender's collection and in UserCard. */
    private static void member(String gender, String id, String name, String nationality, String residence,
                               String religion, String birthDate, long registered) {
        // The same field set goes to both documents; registered becomes registrationTimeStamp in
        // seconds, which orders the community list.
        Object[] fields = {"uid", id, "name", name, "gender", gender, "image", "", "nationality", nationality,
                "residence", residence, "religion", religion, "birthDate", birthDate,
                "registrationTimeStamp", new Timestamp(registered, 0), "height", "170", "weight", "60",
                "status", "Célibataire", "profession", "Infirmière", "academicLevel", "Licence",
                "matrimonialStatus", "Célibataire", "hobby1", "Chant", "hobby2", "Lecture", "hobby3", "Marche",
                "positif", "80", "social", "70", "compatissant", "90", "tolerant", "60"};
        // The gender collection is the one the community list reads; UserCard gets an identical
        // copy.
        seed(gender + "/" + id, fields);
        seed("UserCard/" + id, fields);
    }

    private static void marie() {
        // Member m1 is thirty years old today and registered at second 1000, so any member seeded
        // with a later time lists above it.
        member("Femme", "m1", "Marie", "Congo", "Lyon", "Catholique", birthDate(30, 0), 1000);
    }

    private static MainActivity community() {
        MainActivity activity = start().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.contactsFragment);
        idle();
        return activity;
    }

    /** The member search, opened from the community tab's search field. */
    private static MainActivity searchScreen() {
        MainActivity activity = community();
        // A click on the tab's search field opens the search screen; typing into it is done
        // separately by search().
        activity.findViewById(R.id.search_edit_text).performClick();
        idle();
        return activity;
    }

    /** My blocked list, opened from the settings tab. */
    private static void myBlackList(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settingFrament);
        idle();
        activity.findViewById(R.id.id_black_list_button).performClick();
        idle();
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
        idle();
    }

    private MainActivity profileOfMarie() {
        marie();
        MainActivity activity = community();
        // Row 0 is the only member, since m1 alone is seeded here.
        row(list(activity, R.id.contacts_list), 0).performClick();
        idle();
        return activity;
    }

    @Test
    public void theCommunityListsMembersOfTheOtherGenderNewestFirstAndOpensAProfile() {
        marie();
        MainActivity activity = community();
        RecyclerView list = list(activity, R.id.contacts_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Marie", text(row(list, 0), R.id.user_profile_name));

        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", birthDate(25, 0), 2000);
        list = list(activity, R.id.contacts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Adapter position 1 is drawn above position 0: the member registered at 2000 sits on top,
        // so the screen shows newest first while the adapter keeps the oldest at 0.
        assertTrue(row(list, 1).getTop() < row(list, 0).getTop());
        assertEquals("Ruth", text(row(list, 1), R.id.user_profile_name));

        row(list, 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        // The profile shows the name followed by three spaces, so the match is exact.
        assertEquals("Marie   ", ((TextView) activity.findViewById(R.id.visit_user_name)).getText().toString());
        assertEquals("Lyon", ((TextView) activity.findViewById(R.id.visit_profile_residence)).getText().toString());
    }

    @Test
    public void theGenderDecidesTheCollectionListed() {
        marie();
        member("Homme", "h1", "Jean", "Congo", "Lyon", "Catholique", birthDate(30, 0), 1000);
        RecyclerView list = list(community(), R.id.contacts_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Marie", text(row(list, 0), R.id.user_profile_name));

        // Re-seeding my card as "Femme" and starting a new activity switches the list to the
        // "Homme" collection.
        seed("UserCard/" + uid, "name", "Anne", "gender", "Femme", "lastStepIsDone", true);
        list = list(community(), R.id.contacts_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Jean", text(row(list, 0), R.id.user_profile_name));
    }

    @Test
    public void theAgeShownCountsTheBirthdayOnlyOnceItHasCome() {
        // birthDate(30, 1) puts m1's thirtieth birthday tomorrow, so 29 is shown; birthDate(30, 0)
        // puts m2's today, so 30 is shown.
        member("Femme", "m1", "Marie", "Congo", "Lyon", "Catholique", birthDate(30, 1), 1000);
        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", birthDate(30, 0), 2000);
        RecyclerView list = list(community(), R.id.contacts_list);
        assertEquals("29 ans", text(row(list, 0), R.id.u_display_age));
        assertEquals("30 ans", text(row(list, 1), R.id.u_display_age));
    }

    @Test
    public void aSearchFindsAMemberByResidenceAndOpensTheProfile() {
        marie();
        MainActivity activity = searchScreen();
        assertEquals(R.id.searchBarFragment, nav(activity).getCurrentDestination().getId());

        // The lower-case query still finds the capitalised residence, so matching ignores case.
        search(activity, "lyon");
        RecyclerView list = list(activity, R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Marie", text(row(list, 0), R.id.user_profile_name));
        row(list, 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Marie   ", ((TextView) activity.findViewById(R.id.visit_user_name)).getText().toString());
    }

    @Test
    public void theSearchMatchesNameNationalityResidenceAndReligion() {
        marie();
        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", birthDate(25, 0), 2000);
        MainActivity activity = searchScreen();
        // Each pair is a query and the only member it must find: one per field, in upper and lower
        // case, each a leading fragment of the value.
        String[][] cases = {{"MAR", "Marie"}, {"gab", "Ruth"}, {"lyo", "Marie"}, {"protest", "Ruth"}};
        for (String[] c : cases) {
            search(activity, c[0]);
            RecyclerView list = list(activity, R.id.recyclerView);
            // The query is the assertion message, so a failure names its case.
            assertEquals(c[0], 1, list.getAdapter().getItemCount());
            assertEquals(c[0], c[1], text(row(list, 0), R.id.user_profile_name));
        }
    }

    @Test
    public void leavingTheCommunityASearchAndAProfileStopsTheirListenersAndAClearedSearchStaysEmpty() {
        marie();
        MainActivity activity = community();
        // Baseline with only the community screen's listeners in place.
        int onCommunity = listeners();
        activity.findViewById(R.id.search_edit_text).performClick();
        idle();
        search(activity, "M");
        search(activity, "Ma");
        // Typing then clearing the field must leave no query running: a member added after the
        // clear does not appear.
        search(activity, "");
        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", birthDate(25, 0), 2000);
        assertEquals(0, list(activity, R.id.recyclerView).getAdapter().getItemCount());

        search(activity, "Mar");
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        // Back from the profile returns to the search with its results still shown.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Marie", text(row(list(activity, R.id.recyclerView), 0), R.id.user_profile_name));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.contactsFragment, nav(activity).getCurrentDestination().getId());
        // Back on the community list, the member added meanwhile is there, and the listener count
        // is back at the baseline, so the search and profile screens removed theirs.
        assertEquals(2, list(activity, R.id.contacts_list).getAdapter().getItemCount());
        assertEquals(onCommunity, listeners());
    }

    @Test
    public void aRecycledSearchRowShowsAndOpensOnlyItsNewMember() {
        marie();
        // Only m1 gets a lastCoStamp, and m2 has no birth date, so the two rows differ in every
        // field the rebind must clear.
        ref("Femme/m1").update(map("lastCoStamp", new Timestamp(1000, 0)));
        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", null, 2000);
        MainActivity activity = searchScreen();
        search(activity, "a");
        RecyclerView list = list(activity, R.id.recyclerView);
        RecyclerView.ViewHolder marieRow = list.findViewHolderForAdapterPosition(0);
        // A search row shows the age after "/ ", unlike the community row.
        assertEquals("/ 30 ans", text(marieRow.itemView, R.id.u_display_age));

        // Binding position 1 into m1's holder imitates recycling: the age and presence text left
        // by m1 must be blanked, not kept.
        list.getAdapter().bindViewHolder(marieRow, 1);
        assertEquals("Ruth", text(marieRow.itemView, R.id.user_profile_name));
        assertEquals("", text(marieRow.itemView, R.id.u_display_age));
        assertEquals("", text(marieRow.itemView, R.id.id_presence_status));
        // After the rebind the click does not navigate: the search screen stays current.
        marieRow.itemView.performClick();
        idle();
        assertEquals(R.id.searchBarFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void blockThenUnblockFromAProfileAndViewThePicture() {
        MainActivity activity = profileOfMarie();
        View send = activity.findViewById(R.id.send_message_request_button);
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();
        // Blocking copies the member's name and birth date into my BlackList under its uid.
        DocumentSnapshot blocked = doc("UserCard/" + uid + "/BlackList/m1");
        assertEquals("Marie", blocked.getString("name"));
        assertEquals(birthDate(30, 0), blocked.getString("birthDate"));
        // The send button stays in the layout but is hidden while the block stands, and shows
        // again once unblocked.
        assertEquals(View.INVISIBLE, send.getVisibility());

        activity.findViewById(R.id.id_unfreeze_user_button).performClick();
        idle();
        assertFalse(doc("UserCard/" + uid + "/BlackList/m1").exists());
        assertEquals(View.VISIBLE, send.getVisibility());

        activity.findViewById(R.id.visit_profile_image).performClick();
        idle();
        assertEquals(R.id.profilImageFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void sendingIsRefusedWhileTheMemberBlocksMe() {
        // m1's BlackList holds my uid, so the member blocks me before the profile is opened.
        seed("UserCard/m1/BlackList/" + uid, "name", "Paul");
        MainActivity activity = profileOfMarie();
        activity.findViewById(R.id.send_message_request_button).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        // The send is refused with a toast and no navigation.
        assertEquals("Vos messages vers cet utilisateur sont bloqués.", ShadowToast.getTextOfLatestToast());

        // My own block, then unblock, leaves hers standing.
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();
        activity.findViewById(R.id.id_unfreeze_user_button).performClick();
        idle();
        // Cleared so the next assertion reads a toast from the second press, not the first.
        ShadowToast.reset();
        activity.findViewById(R.id.send_message_request_button).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Vos messages vers cet utilisateur sont bloqués.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTextReportLandsInReportUsers() {
        MainActivity activity = profileOfMarie();
        activity.findViewById(R.id.id_signal_user_to_admin_button).performClick();
        idle();
        assertEquals(R.id.contactAdminFragment, nav(activity).getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.input_message)).setText("Faux profil");
        // button4 sends the typed report; it lands under ReportUsers/{reported}/{me}/{generated
        // id}.
        activity.findViewById(R.id.button4).performClick();
        idle();
        QuerySnapshot reports = FirebaseFirestore.getInstance().collection("ReportUsers").document("m1")
                .collection(uid).get(Source.DEFAULT).getResult();
        assertEquals(1, reports.size());
        DocumentSnapshot report = reports.getDocuments().get(0);
        assertEquals("Faux profil", report.getString("message"));
        assertEquals("m1", report.getString("reportedUID"));
        // The ReportUsers/{reported} document itself gets a timeStamp, apart from the message
        // fields.
        assertNotNull(doc("ReportUsers/m1").getTimestamp("timeStamp"));
        assertEquals(activity.getString(R.string.message_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureReportStillLandsWhenTheScreenIsLeftBeforeItsUpload() {
        MainActivity activity = profileOfMarie();
        activity.findViewById(R.id.id_signal_user_to_admin_button).performClick();
        idle();
        // The picture path: the picker result is delivered, then back is pressed at once, before
        // the main looper has run the upload.
        activity.findViewById(R.id.imageButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/picker/0/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Back to the profile before the upload has run.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment))
                .getChildFragmentManager().executePendingTransactions();
        idle();
        // Though the report screen is gone, an image report is stored.
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        QuerySnapshot reports = FirebaseFirestore.getInstance().collection("ReportUsers").document("m1")
                .collection(uid).get(Source.DEFAULT).getResult();
        assertEquals("image", reports.getDocuments().get(0).getString("type"));
    }

    @Test
    public void theBlockedListShowsAMemberBlockedFromASearchWithItsAgeAndOpensTheProfile() {
        marie();
        MainActivity activity = searchScreen();
        // The member is blocked from a profile opened via search rather than from the community
        // list.
        search(activity, "Marie");
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();

        myBlackList(activity);
        RecyclerView list = list(activity, R.id.id_black_list);
        assertEquals("Marie", text(row(list, 0), R.id.user_profile_name));
        // The blocked list shows the age without the search row's "/ " prefix.
        assertEquals("30 ans", text(row(list, 0), R.id.u_display_age));
        row(list, 0).performClick();
        idle();
        // The blocked entry opens the member's full profile.
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Marie   ", ((TextView) activity.findViewById(R.id.visit_user_name)).getText().toString());
    }

    @Test
    public void theBlockedListTakesAMemberWithNoBirthDateAndStopsListeningWhenLeft() {
        MainActivity activity = profileOfMarie();
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();
        myBlackList(activity);
        list(activity, R.id.id_black_list);
        // Baseline once the blocked list is on screen; adding a row must not add listeners.
        int onList = listeners();

        // m2 has no birth date field and is written only into my BlackList, not into any member
        // collection.
        seed("UserCard/" + uid + "/BlackList/m2", "name", "Ruth", "uid", "m2");
        RecyclerView list = list(activity, R.id.id_black_list);
        assertEquals("Ruth", text(row(list, 1), R.id.user_profile_name));
        // The new entry reaches the list through the listener already registered, so the count is
        // unchanged.
        assertEquals(onList, listeners());

        row(list, 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Back from the profile, the list still holds both entries and the listener count is
        // unchanged, so the profile's listener was removed.
        assertEquals(2, list(activity, R.id.id_black_list).getAdapter().getItemCount());
        assertEquals(onList, listeners());
    }
}
