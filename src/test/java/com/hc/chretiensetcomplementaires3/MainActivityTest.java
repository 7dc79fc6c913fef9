package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Job 1: the start of the app for a signed-in member, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private String uid;

    @Before
    public void setUp() {
        reset();
        uid = signIn("+33 6 00 00 00 01");
    }

    private static String birthDate(int yearsAgo, int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -yearsAgo);
        cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    @Test
    public void startPublishesPresenceTokenAndLoadsMyInfos() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, -1));
        seed("Homme/" + uid, "name", "Paul");

        MainActivity activity = start().get();

        DocumentSnapshot card = doc("UserCard/" + uid);
        assertEquals("online", card.getString("state"));
        assertEquals(Boolean.TRUE, card.getBoolean("connected"));
        assertNotNull(card.getTimestamp("lastCoStamp"));
        assertEquals("online", doc("Homme/" + uid).getString("state"));
        String token = doc("Devicetoken/" + uid).getString("device_token");
        assertNotNull(token);
        assertEquals(token, card.getString("deviceToken"));
        assertEquals("Paul", activity.myInfos.getName());
        assertEquals("30 ans", activity.myInfos.getAge());
    }

    @Test
    public void ageCountsTheBirthdayOnlyOnceItHasCome() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, 1));
        assertEquals("29 ans", start().get().myInfos.getAge());

        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "birthDate", birthDate(30, 0));
        assertEquals("30 ans", start().get().myInfos.getAge());
    }

    @Test
    public void aDeletedAccountClosesTheApp() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "deleteAccount", "demandée");
        assertTrue(start().get().isFinishing());

        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true, "nationality", "Cpte supprimé");
        assertTrue(start().get().isFinishing());
    }

    @Test
    public void aPresenceControlIsAnsweredAndRemoved() {
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
        seed("Homme/" + uid, "name", "Paul");
        start();
        ref("UserCard/" + uid).update(map("presenceControl", "check", "state", "offline"));
        idle();

        DocumentSnapshot card = doc("UserCard/" + uid);
        assertNull(card.getString("presenceControl"));
        assertEquals("online", card.getString("state"));
        assertEquals(Boolean.TRUE, doc("Homme/" + uid).getBoolean("connected"));
    }
}
