package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Jobs 5 to 9: the community tab, member search, a member's profile, reporting, my blocked list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private String uid;

    @Before
    public void setUp() {
        reset();
        uid = signIn("+33 6 00 00 00 01");
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
    }

    private static String birthDate(int yearsAgo, int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -yearsAgo);
        cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    /** A published member, in its gender's collection and in UserCard. */
    private static void member(String gender, String id, String name, String nationality, String residence,
                               String religion, String birthDate, long registered) {
        Object[] fields = {"uid", id, "name", name, "gender", gender, "image", "", "nationality", nationality,
                "residence", residence, "religion", religion, "birthDate", birthDate,
                "registrationTimeStamp", new Timestamp(registered, 0), "height", "170", "weight", "60",
                "status", "Célibataire", "profession", "Infirmière", "academicLevel", "Licence",
                "matrimonialStatus", "Célibataire", "hobby1", "Chant", "hobby2", "Lecture", "hobby3", "Marche",
                "positif", "80", "social", "70", "compatissant", "90", "tolerant", "60"};
        seed(gender + "/" + id, fields);
        seed("UserCard/" + id, fields);
    }

    private static void marie() {
        member("Femme", "m1", "Marie", "Congo", "Lyon", "Catholique", birthDate(30, 0), 1000);
    }

    private static MainActivity community() {
        MainActivity activity = start().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.contactsFragment);
        idle();
        return activity;
    }

    private static RecyclerView list(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
        idle();
    }

    private MainActivity profileOfMarie() {
        marie();
        MainActivity activity = community();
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
        assertTrue(row(list, 1).getTop() < row(list, 0).getTop());
        assertEquals("Ruth", text(row(list, 1), R.id.user_profile_name));

        row(list, 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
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

        seed("UserCard/" + uid, "name", "Anne", "gender", "Femme", "lastStepIsDone", true);
        list = list(community(), R.id.contacts_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Jean", text(row(list, 0), R.id.user_profile_name));
    }

    @Test
    public void theAgeShownCountsTheBirthdayOnlyOnceItHasCome() {
        member("Femme", "m1", "Marie", "Congo", "Lyon", "Catholique", birthDate(30, 1), 1000);
        member("Femme", "m2", "Ruth", "Gabon", "Paris", "Protestante", birthDate(30, 0), 2000);
        RecyclerView list = list(community(), R.id.contacts_list);
        assertEquals("29 ans", text(row(list, 0), R.id.u_display_age));
        assertEquals("30 ans", text(row(list, 1), R.id.u_display_age));
    }

    @Test
    public void aSearchFindsAMemberByResidenceAndOpensTheProfile() {
        marie();
        MainActivity activity = community();
        activity.findViewById(R.id.search_edit_text).performClick();
        idle();
        assertEquals(R.id.searchBarFragment, nav(activity).getCurrentDestination().getId());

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
        MainActivity activity = community();
        activity.findViewById(R.id.search_edit_text).performClick();
        idle();
        String[][] cases = {{"MAR", "Marie"}, {"gab", "Ruth"}, {"lyo", "Marie"}, {"protest", "Ruth"}};
        for (String[] c : cases) {
            search(activity, c[0]);
            RecyclerView list = list(activity, R.id.recyclerView);
            assertEquals(c[0], 1, list.getAdapter().getItemCount());
            assertEquals(c[0], c[1], text(row(list, 0), R.id.user_profile_name));
        }
    }

    @Test
    public void blockThenUnblockFromAProfileAndViewThePicture() {
        MainActivity activity = profileOfMarie();
        View send = activity.findViewById(R.id.send_message_request_button);
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();
        DocumentSnapshot blocked = doc("UserCard/" + uid + "/BlackList/m1");
        assertEquals("Marie", blocked.getString("name"));
        assertEquals(birthDate(30, 0), blocked.getString("birthDate"));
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
        seed("UserCard/m1/BlackList/" + uid, "name", "Paul");
        MainActivity activity = profileOfMarie();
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
        activity.findViewById(R.id.button4).performClick();
        idle();
        QuerySnapshot reports = FirebaseFirestore.getInstance().collection("ReportUsers").document("m1")
                .collection(uid).get(Source.DEFAULT).getResult();
        assertEquals(1, reports.size());
        DocumentSnapshot report = reports.getDocuments().get(0);
        assertEquals("Faux profil", report.getString("message"));
        assertEquals("m1", report.getString("reportedUID"));
        assertNotNull(doc("ReportUsers/m1").getTimestamp("timeStamp"));
        assertEquals(activity.getString(R.string.message_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBlockedListShowsAMemberBlockedFromASearchWithItsAgeAndOpensTheProfile() {
        marie();
        MainActivity activity = community();
        activity.findViewById(R.id.search_edit_text).performClick();
        idle();
        search(activity, "Marie");
        row(list(activity, R.id.recyclerView), 0).performClick();
        idle();
        activity.findViewById(R.id.id_block_user_button).performClick();
        idle();

        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settingFrament);
        idle();
        activity.findViewById(R.id.id_black_list_button).performClick();
        idle();
        RecyclerView list = list(activity, R.id.id_black_list);
        assertEquals("Marie", text(row(list, 0), R.id.user_profile_name));
        assertEquals("30 ans", text(row(list, 0), R.id.u_display_age));
        row(list, 0).performClick();
        idle();
        assertEquals(R.id.profileFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Marie   ", ((TextView) activity.findViewById(R.id.visit_user_name)).getText().toString());
    }
}
