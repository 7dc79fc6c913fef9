package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: signing in from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginFragmentTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void signingInWithAPublishedProfileLandsOnTheChatsTab() {
        seed("UserCard/uid33600000002", "name", "Marie", "gender", "Femme", "lastStepIsDone", true);
        MainActivity activity = start().get();
        assertEquals(R.id.phoneLoginFragment, nav(activity).getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.phone_number_edit_text)).setText("+33 6 00 00 00 02");
        activity.findViewById(R.id.sign_in_button).performClick();
        idle();

        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.search_edit_text));
    }

    @Test
    public void anEmptyNumberIsRefused() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.sign_in_button).performClick();
        idle();

        assertEquals(R.id.phoneLoginFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Entrez votre numéro de téléphone", ShadowToast.getTextOfLatestToast());
    }
}
