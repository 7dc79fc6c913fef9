/*
 * Checks the phone sign-in screen that a start with no signed-in user shows. A member who signs in
 * on it reaches the chats tab in the same activity, with the profile loaded and presence, token
 * and login request written. An empty number, the country placeholder or a number with no digits
 * each leave the screen in place with its own toast.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginFragmentTest {

    @Before
    public void setUp() {
        // No signIn here, so every start in these tests lands on the sign-in screen.
        reset();
    }

    @Test
    public void aMemberWhoSignsInGoesOnAsThemselvesWithNoRestart() {
        // The card is seeded under the uid that the typed number is expected to sign in as.
        seed("UserCard/uid33600000002", "name", "Marie", "gender", "Femme", "lastStepIsDone", true);
        seed("Femme/uid33600000002", "name", "Marie");
        MainActivity activity = start().get();
        assertEquals(R.id.phoneLoginFragment, nav(activity).getCurrentDestination().getId());
        // The tabs are hidden while the sign-in screen shows.
        assertEquals(View.GONE, activity.bottomNavigationView.getVisibility());

        signInOnScreen(activity, "+33 6 00 00 00 02", "France");

        assertEquals(R.id.chatsFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        assertEquals("Marie", activity.myInfos.getName());
        assertEquals("online", doc("Femme/uid33600000002").getString("state"));
        assertNotNull(doc("Devicetoken/uid33600000002").getString("deviceToken"));
        DocumentSnapshot request = doc("LoginRequest/uid33600000002");
        // The stored number has the spaces typed on screen removed.
        assertEquals("+33600000002", request.getString("phoneNumber"));
        assertEquals("France", request.getString("countrySelected"));
    }

    @Test
    public void aSignInWithNoNumberNoDigitOrNoCountryIsRefused() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.sign_in_button).performClick();
        idle();
        assertEquals("Entrez votre numéro de téléphone", ShadowToast.getTextOfLatestToast());

        // A valid number with the placeholder entry as country is refused before any sign-in.
        signInOnScreen(activity, "+33 6 00 00 00 02", "Choisir pays d origine");
        assertEquals("Veuillez choisir le pays de votre numéro", ShadowToast.getTextOfLatestToast());

        signInOnScreen(activity, "abc", "France");
        // A number with no digits ends on the generic failure toast rather than a validation one,
        // with no current user and no navigation.
        assertEquals("La connexion a échoué, réessayez.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.phoneLoginFragment, nav(activity).getCurrentDestination().getId());
    }
}
