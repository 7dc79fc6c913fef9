/*
 * Walks the multi-screen profile-creation flow inside MainActivity and checks what it writes to
 * the Transition, LoginRequest and SubscriptionRequest documents. stopAt and resumeAt put a
 * signed-in user at a given Transition state so that a test can begin at any step. click, type,
 * choose and pickPicture act on screens as a user would, and all but type drain the looper. Other
 * tests cover resuming after the last finished step, the rejected-request retry that deletes the
 * account, and a deletion that fails. They also cover refused writes that keep each step's button,
 * placeholder answers, personality scores and the age check on the profile step.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.function.Consumer;

/** Building the profile step by step, resuming it, and a rejected request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCreationTest {
    /**
     * An adult birth date used wherever the age check must pass; the same string is compared with
     * the stored field.
     */
    private static final String ADULT = "15/03/1990";
    /**
     * The spinner and button of each of the four personality screens, with the same index for the
     * same screen.
     */
    private static final int[] PERSONALITY_SPINNERS = {R.id.id_personality_spinner_1, R.id.id_personality_spinner_2,
            R.id.id_personality_spinner_3, R.id.id_personality_spinner_4};
    private static final int[] PERSONALITY_BUTTONS = {R.id.update_personality_button_1, R.id.update_personality_button_2,
            R.id.update_personality_button_3, R.id.update_personality_button_4};

    @Before
    public void setUp() {
        reset();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drained after every click, so the write and navigation it starts have run before the
        // next action.
        idle();
    }

    /**
     * Unlike click and choose, typing does not drain the looper.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the entry of that text in the spinner, as a user would. */
    private static void choose(Activity activity, int id, String entry) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            // entry.equals holds only for a String item with the same text, so adapter items of
            // any other type never match.
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        // Reached only when no item matched; the test fails with the missing entry's text.
        fail("no entry " + entry);
    }

    private static int at(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** A signed-in user whose request stopped at that Transition state, started from the app's start. */
    private static MainActivity resumeAt(String state) {
        stopAt(state);
        return start().get();
    }

    private static void stopAt(String state) {
        // Every resumed test uses the same number, which is why assertions elsewhere read the
        // fixed uid of that number.
        String uid = signIn("+33 6 00 00 00 04");
        // The request already holds a picture, a name and an adult birth date, as the earlier
        // steps would have left it.
        seed("LoginRequest/" + uid, "imagePouce", "file:///pic.jpg", "name", "Paul", "birthDate", ADULT);
        seed("Transition/" + uid, "state", state);
    }

    /** Picks that picture on the picture screen, through the fragment's own result callback. */
    private static void pickPicture(MainActivity activity, Uri picture) {
        // The media permission is granted first, so the click is expected to start the picker
        // directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(activity, R.id.imageView4);
        // The started picker is read from the shadow and answered with RESULT_OK and the picture
        // URI, which reaches the fragment's registered result callback.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /**
     * Fills every field of the profile step; tests then clear one field or change the birth date
     * to reach the validation paths.
     */
    private static void fillProfile(MainActivity activity, String birthDate) {
        type(activity, R.id.id_name_text, "Paul");
        choose(activity, R.id.id_gender_text, "Homme");
        type(activity, R.id.id_birth_date_text, birthDate);
        type(activity, R.id.id_height_text, "180");
        type(activity, R.id.id_weight_text, "75");
        type(activity, R.id.id_residence_text, "Lyon");
        type(activity, R.id.id_email_text, "paul@example.org");
        type(activity, R.id.id_status_text, "En quête de l'âme sœur");
    }

    @Test
    public void aNewUserBuildsTheProfileFromSignInToWaiting() {
        MainActivity activity = start().get();
        // A number with no seeded card makes a new user, who lands on the picture step.
        signInOnScreen(activity, "+33 6 00 00 00 03", "Cameroun");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(R.id.editPicFragment, at(activity));

        // The picture comes from the photo picker.
        Uri picture = Uri.parse("content://media/picker/0/1");
        // Three bytes are registered for the URI, so the content resolver can open it during the
        // upload.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        pickPicture(activity, picture);
        // The next button is expected to appear once the picked picture has been handled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next_settings_button).getVisibility());
        click(activity, R.id.next_settings_button);
        // Leaving the picture step stores state 001.
        assertEquals("001", doc("Transition/" + uid).getString("state"));

        fillProfile(activity, ADULT);
        click(activity, R.id.update_profile_button);
        choose(activity, R.id.id_pays_text, "Cameroun");
        click(activity, R.id.update_country_button);
        // After the country step the state is 3; the religion screen then reuses the same
        // update_country_button id.
        assertEquals("3", doc("Transition/" + uid).getString("state"));
        choose(activity, R.id.id_religion_text, "Catholique");
        click(activity, R.id.update_country_button);
        choose(activity, R.id.id_professions_text, "Enseignant");
        click(activity, R.id.update_profession_button);
        choose(activity, R.id.id_academic_level_text, "Master");
        click(activity, R.id.update_academicLevel_button);
        choose(activity, R.id.id_matrimonial_status_text, "Célibataire");
        click(activity, R.id.update_matrimonial_status_button);
        choose(activity, R.id.id_hobby_1_text, "Lecture");
        choose(activity, R.id.id_hobby_2_text, "Musique");
        choose(activity, R.id.id_hobby_3_text, "Sport");
        click(activity, R.id.update_hobbies_button);
        // The four personality screens are answered in order, each with the first answer.
        for (int step = 0; step < 4; step++) {
            choose(activity, PERSONALITY_SPINNERS[step], "Réponse 1");
            click(activity, PERSONALITY_BUTTONS[step]);
        }
        type(activity, R.id.id_reponse_question_1, "Servir");
        type(activity, R.id.id_reponse_question_2, "Prier");
        choose(activity, R.id.id_reponse_question_3, "Oui");
        click(activity, R.id.update_Question_button);

        assertEquals(R.id.waitingFragment, at(activity));
        // State 13 marks the end of the flow, the same state that later resumes on the waiting
        // screen.
        assertEquals("13", doc("Transition/" + uid).getString("state"));
        DocumentSnapshot request = doc("LoginRequest/" + uid);
        // The local picture URI has been replaced by a stored path ending in ImagePouce/ followed
        // by the uid and .jpg.
        assertTrue(request.getString("imagePouce").endsWith("ImagePouce/" + uid + ".jpg"));
        assertEquals("Cameroun", request.getString("nationality"));
        assertEquals("Sport", request.getString("hobby3"));
        assertEquals("Oui", request.getString("question3"));
        // SubscriptionRequest gathers the answers of every step, plus the phone number and country
        // given at sign-in.
        DocumentSnapshot subscription = doc("SubscriptionRequest/" + uid);
        assertEquals(request.getString("imagePouce"), subscription.getString("imagePouce"));
        assertEquals("Paul", subscription.getString("name"));
        assertEquals("Homme", subscription.getString("gender"));
        assertEquals(ADULT, subscription.getString("birthDate"));
        assertEquals("Lyon", subscription.getString("residence"));
        assertEquals("Catholique", subscription.getString("religion"));
        assertEquals("Enseignant", subscription.getString("profession"));
        assertEquals("Master", subscription.getString("academicLevel"));
        assertEquals("Célibataire", subscription.getString("matrimonialStatus"));
        assertEquals("Lecture", subscription.getString("hobby1"));
        assertEquals("Servir", subscription.getString("reponse1"));
        // Réponse 1 on every screen gives 30 for positif and 90 for tolerant, matching the first
        // row of the score table in the score test.
        assertEquals("30", subscription.getString("positif"));
        assertEquals("90", subscription.getString("tolerant"));
        assertEquals("+33600000003", subscription.getString("phoneNumber"));
        assertEquals("Cameroun", subscription.getString("countrySelected"));
    }

    @Test
    public void aUserResumesAtTheStepAfterTheLastOneDone() {
        // Each state opens the step after it: 3 opens religion, 7 the first personality screen and
        // 13 the waiting screen.
        assertEquals(R.id.religionFragment, at(resumeAt("3")));
        assertEquals(R.id.personality1Fragment, at(resumeAt("7")));
        assertEquals(R.id.waitingFragment, at(resumeAt("13")));
    }

    @Test
    public void tryAgainWipesTheRejectedRequestAndDeletesTheAccount() {
        String uid = signIn("+33 6 00 00 00 05");
        // The name also keys a PseudoList entry, which the retry must remove together with
        // Transition and the auth user.
        seed("LoginRequest/" + uid, "imagePouce", "file:///pic.jpg", "name", "Jean", "logRequest", "rejected");
        seed("Transition/" + uid, "state", "13");
        seed("PseudoList/Jean", "uid", uid);
        MainActivity activity = start().get();
        assertEquals(R.id.rejectedFragment, at(activity));

        // Try again deletes Transition and the PseudoList entry, leaves no current user and
        // finishes the activity.
        click(activity, R.id.id_try_again_button);

        assertFalse(doc("Transition/" + uid).exists());
        assertFalse(doc("PseudoList/Jean").exists());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(activity.isFinishing());

        // Signing in again with the same number makes a new account, which starts a new profile.
        activity = start().get();
        signInOnScreen(activity, "+33 6 00 00 00 05", "France");
        // The new account gets a different uid from the same number.
        assertNotEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(R.id.editPicFragment, at(activity));
    }

    /** Resumes at that state with LoginRequest writes refused, answers and presses the button: the step stays, its button back. */
    private static void refusedAt(String state, int button, Consumer<MainActivity> answer) {
        // Each call seeds the request and Transition again for the same number before starting.
        stopAt(state);
        // The activity starts and its button is pressed while the static mock is open; closing it
        // at the end of the try restores the real getInstance.
        try (MockedStatic<FirebaseFirestore> refused = refuseWrites("LoginRequest/")) {
            MainActivity activity = start().get();
            int step = at(activity);
            answer.accept(activity);
            click(activity, button);
            // The state string is the assertion message, so a failure names the step it came from.
            assertEquals(state, step, at(activity));
            assertEquals(state, View.VISIBLE, activity.findViewById(button).getVisibility());
        }
    }

    @Test
    public void aStepWhoseWriteIsRefusedKeepsItsButtonToTryAgain() {
        refusedAt("001", R.id.update_profile_button, activity -> fillProfile(activity, ADULT));
        // States 2 and 3 are the country and religion screens, which share update_country_button.
        refusedAt("2", R.id.update_country_button, activity -> choose(activity, R.id.id_pays_text, "Cameroun"));
        refusedAt("3", R.id.update_country_button, activity -> choose(activity, R.id.id_religion_text, "Catholique"));
        refusedAt("3a", R.id.update_profession_button, activity -> choose(activity, R.id.id_professions_text, "Enseignant"));
        refusedAt("4", R.id.update_academicLevel_button, activity -> choose(activity, R.id.id_academic_level_text, "Master"));
        refusedAt("5", R.id.update_matrimonial_status_button,
                activity -> choose(activity, R.id.id_matrimonial_status_text, "Célibataire"));
        refusedAt("6", R.id.update_hobbies_button, activity -> {
            choose(activity, R.id.id_hobby_1_text, "Lecture");
            choose(activity, R.id.id_hobby_2_text, "Musique");
            choose(activity, R.id.id_hobby_3_text, "Sport");
        });
        for (int step = 0; step < 4; step++) {
            // Copied into a local so that the lambda captures an effectively final value; step
            // itself changes on each pass.
            int spinner = PERSONALITY_SPINNERS[step];
            // States 7 to 10 are the four personality screens.
            refusedAt(String.valueOf(7 + step), PERSONALITY_BUTTONS[step], activity -> choose(activity, spinner, "Réponse 1"));
        }
        refusedAt("11", R.id.update_Question_button, activity -> {
            type(activity, R.id.id_reponse_question_1, "Servir");
            type(activity, R.id.id_reponse_question_2, "Prier");
            choose(activity, R.id.id_reponse_question_3, "Oui");
        });
    }

    @Test
    public void aFailedPictureUploadClosesTheLoadingDialog() {
        MainActivity activity = start().get();
        signInOnScreen(activity, "+33 6 00 00 00 03", "Cameroun");
        // The URI names no file, so the upload fails; the loading dialog must close and the error
        // toast must show.
        pickPicture(activity, Uri.parse("file:///no/such/picture.jpg"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Une erreur s'est produite..."));
    }

    @Test
    public void anEditProfileActionWithNoCountSetCountsZero() {
        // With no count argument set, the generated action reads 0, and two fresh actions are
        // equal with equal hashes.
        EditPicFragmentDirections.ActionEditPicFragmentToEditProfileFragment action =
                EditPicFragmentDirections.actionEditPicFragmentToEditProfileFragment();
        assertEquals(0, action.getEditProfileCount());
        assertEquals(action, EditPicFragmentDirections.actionEditPicFragmentToEditProfileFragment());
        assertEquals(action.hashCode(), EditPicFragmentDirections.actionEditPicFragmentToEditProfileFragment().hashCode());
        assertEquals(ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditProfileFragment(),
                ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditProfileFragment());
    }

    @Test
    public void tryAgainComesBackWhenTheAccountCannotBeDeleted() {
        String uid = signIn("+33 6 00 00 00 05");
        seed("LoginRequest/" + uid, "imagePouce", "file:///pic.jpg", "name", "Jean", "logRequest", "rejected");
        seed("Transition/" + uid, "state", "13");
        // Spies keep the real signed-in user but make delete fail; getInstance returns the spy
        // only inside the static mock.
        FirebaseAuth auth = Mockito.spy(FirebaseAuth.getInstance());
        FirebaseUser user = Mockito.spy(auth.getCurrentUser());
        Mockito.doReturn(Tasks.forException(new Exception("requires recent login"))).when(user).delete();
        Mockito.doReturn(user).when(auth).getCurrentUser();
        try (MockedStatic<FirebaseAuth> refused = Mockito.mockStatic(FirebaseAuth.class)) {
            refused.when(FirebaseAuth::getInstance).thenReturn(auth);
            MainActivity activity = start().get();
            click(activity, R.id.id_try_again_button);

            // When deletion fails, the button comes back, the user stays signed in and the
            // activity stays open.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.id_try_again_button).getVisibility());
            assertNotNull(auth.getCurrentUser());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void aPlaceholderAnswerIsRefusedAtEachKindOfStep() {
        // Each resume presses the step's button with its placeholder answer still in place; the
        // step stays and its toast shows.
        MainActivity activity = resumeAt("2");
        click(activity, R.id.update_country_button);
        assertEquals(R.id.countryFragment, at(activity));
        assertEquals("Veuillez définir votre pays d'origine....", ShadowToast.getTextOfLatestToast());

        activity = resumeAt("6");
        // With only the first of the three hobbies chosen, the answer counts as incomplete.
        choose(activity, R.id.id_hobby_1_text, "Lecture");
        click(activity, R.id.update_hobbies_button);
        assertEquals(R.id.hobbiesFragment, at(activity));
        assertEquals("Veuillez choisir vos trois loisirs....", ShadowToast.getTextOfLatestToast());

        activity = resumeAt("8");
        click(activity, R.id.update_personality_button_2);
        assertEquals(R.id.personality2Fragment, at(activity));
        assertEquals("Veuillez choisir une réponse", ShadowToast.getTextOfLatestToast());

        // Two typed answers with the third spinner left on its placeholder; nothing may reach
        // LoginRequest.
        activity = resumeAt("11");
        type(activity, R.id.id_reponse_question_1, "Servir");
        type(activity, R.id.id_reponse_question_2, "Prier");
        click(activity, R.id.update_Question_button);
        assertEquals(R.id.questionFragment, at(activity));
        assertEquals("Veuillez repondre à toutes les questions...", ShadowToast.getTextOfLatestToast());
        assertNull(doc("LoginRequest/uid33600000004").getString("question1"));
    }

    @Test
    public void thePersonalityAnswersGiveTheirScores() {
        String[] answers = {"Réponse 1", "Réponse 2", "Réponse 3"};
        // Rows follow answers and columns follow fields: Réponse 1 gives 30, 30, 90, 90; Réponse 2
        // gives 60, 60, 50, 50; Réponse 3 gives 90, 90, 30, 30.
        String[][] scores = {{"30", "30", "90", "90"}, {"60", "60", "50", "50"}, {"90", "90", "30", "30"}};
        String[] fields = {"positif", "social", "compatissant", "tolerant"};
        for (int a = 0; a < answers.length; a++) {
            // Each answer starts again from state 7, seeding the request afresh before its four
            // screens.
            MainActivity activity = resumeAt("7");
            for (int step = 0; step < 4; step++) {
                choose(activity, PERSONALITY_SPINNERS[step], answers[a]);
                click(activity, PERSONALITY_BUTTONS[step]);
            }
            assertEquals(R.id.questionFragment, at(activity));
            DocumentSnapshot request = doc("LoginRequest/uid33600000004");
            for (int step = 0; step < 4; step++) {
                // The message names the field and answer that failed.
                assertEquals(fields[step] + " for " + answers[a], scores[a][step], request.getString(fields[step]));
            }
        }
    }

    @Test
    public void editProfileRefusesAnEmptyFieldAndSendsAMinorToAgeRejection() {
        MainActivity activity = resumeAt("001");
        fillProfile(activity, ADULT);
        // Only the email is cleared; height is filled yet must stay unwritten, so the check has to
        // run before any write.
        type(activity, R.id.id_email_text, "");
        click(activity, R.id.update_profile_button);
        assertEquals(R.id.editProfileFragment, at(activity));
        assertEquals("Veuillez remplir tous les champs....", ShadowToast.getTextOfLatestToast());
        assertNull(doc("LoginRequest/uid33600000004").getString("height"));

        // Seventeen years with a birthday reached today is still under eighteen.
        fillProfile(activity, birthDate(17, 0));
        click(activity, R.id.update_profile_button);
        assertEquals(R.id.ageRejectionFragment, at(activity));
        // The minor is not advanced: Transition stays at 001.
        assertEquals("001", doc("Transition/uid33600000004").getString("state"));

        // Coming back, the minor lands on the age rejection again, which leads to sign-in.
        activity = start().get();
        // A fresh start lands on the age rejection again, even though Transition still reads 001.
        assertEquals(R.id.ageRejectionFragment, at(activity));
        click(activity, R.id.id_back_to_login_button);
        assertEquals(R.id.phoneLoginFragment, at(activity));
    }
}
