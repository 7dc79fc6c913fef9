/*
 * Decides where a signed-in user lands when profile creation starts, by reading up to three
 * Firestore documents keyed by the user's uid. onCreateView sets the references and starts the
 * chain. Each read's completion callback either navigates or starts the next read, so
 * CheckUserCard, CheckLoginRequest and CheckTransition run strictly in that order and never
 * overlap. A failed read is handled like a missing document, so the flow falls through to the next
 * check or to the picture step. All navigation goes through GoTo.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

/**
 * Start of the profile creation graph. It reads the user's UserCard, LoginRequest and Transition
 * documents and sends the user to the step after the last one done.
 */
public class ProfileSplachFragment extends Fragment {

    private NavController navController;
    private FirebaseFirestore db;
    /**
     * One reference per collection, all with the user's uid as document id. They are set before
     * the first read starts, because the callbacks use them.
     */
    private DocumentReference userRef, logRef, transiRef;
    private String currentUserID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_splach, container, false);

        // Taken from the activity's view with id fragment, not from this fragment's view, which
        // has not been returned yet at this point.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // requireNonNull throws NullPointerException when no user is signed in, so this screen
        // assumes sign-in has already happened.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // The cast ties this fragment to MainActivity as its host, and the Firestore instance is
        // reused from it.
        db = ((MainActivity) requireActivity()).db;
        userRef = db.collection("UserCard").document(currentUserID);
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        // This only starts the first read. Navigation happens later in a callback, after this view
        // has been returned.
        CheckUserCard();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the bottom bar on every start, including a return from another screen. The null
        // check skips this when no activity is attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * A published profile goes to the chats tab; any other user goes on to the request.
     */
    private void CheckUserCard() {
        userRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // A failed read passes null, which IsFinished counts as not finished, so the flow
                // moves on to the request instead of stopping.
                if (IsFinished(task.isSuccessful() ? task.getResult() : null)) {
                    GoTo(ProfileSplachFragmentDirections.actionGlobalChatsFragment());
                } else {
                    CheckLoginRequest();
                }
            }
        });
    }

    /**
     * A finished profile is a card that says lastStepIsDone, or logRequest "finished".
     */
    static boolean IsFinished(DocumentSnapshot card) {
        // Comparing through Boolean.TRUE.equals and "finished".equals keeps a missing field, read
        // as null, from throwing. Example: a card without lastStepIsDone but with logRequest
        // "finished" returns true; a card with lastStepIsDone false and logRequest "pending"
        // returns false.
        return card != null && card.exists()
                && (Boolean.TRUE.equals(card.getBoolean("lastStepIsDone")) || "finished".equals(card.getString("logRequest")));
    }

    private void CheckLoginRequest() {
        logRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                DocumentSnapshot request = task.isSuccessful() ? task.getResult() : null;
                // If there is no request yet, or the read failed, the user starts at the picture
                // step.
                if (request == null || !request.exists()) {
                    GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditPicFragment());
                    return;
                }
                // No code writes a rejection: it is read as the reviewer marking the request
                // itself, logRequest "rejected" on LoginRequest, as a published card carries
                // logRequest "finished".
                if ("rejected".equals(request.getString("logRequest"))) {
                    GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToRejectedFragment());
                } else if (EditProfileFragment.IsUnder18(request.getString("birthDate"))) {
                    GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToAgeRejectionFragment());
                } else if (TextUtils.isEmpty(request.getString("imagePouce"))) {
                    GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditPicFragment());
                } else {
                    CheckTransition();
                }
            }
        });
    }

    /**
     * Each step writes its state once done; the state sends the user to the next step.
     */
    private void CheckTransition() {
        transiRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                DocumentSnapshot transition = task.isSuccessful() ? task.getResult() : null;
                String state = transition != null && transition.exists() ? transition.getString("state") : null;
                // A switch on a null String throws NullPointerException, so a missing document, a
                // failed read or an absent field is turned into "" and falls to the default case.
                if (state == null) {
                    state = "";
                }
                // Labels match the exact text: "001" reaches the profile editor, while "1" or "01"
                // would fall to the picture step, and "3a" and "3" lead to different screens.
                switch (state) {
                    case "001":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditProfileFragment());
                        break;
                    case "2":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToCountryFragment());
                        break;
                    case "3":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToReligionFragment());
                        break;
                    case "3a":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToProfessionFragment());
                        break;
                    case "4":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToAcademicLevelFragment());
                        break;
                    case "5":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToMatrimonialStatusFragment());
                        break;
                    case "6":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToHobbiesFragment());
                        break;
                    case "7":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToPersonality1Fragment());
                        break;
                    case "8":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToPersonality2Fragment());
                        break;
                    case "9":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToPersonality3Fragment());
                        break;
                    case "10":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToPersonality4Fragment());
                        break;
                    case "11":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToQuestionFragment());
                        break;
                    case "13":
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToWaitingFragment());
                        break;
                    default:
                        // A picture but no step done yet: the picture screen shows it and its
                        // next button.
                        GoTo(ProfileSplachFragmentDirections.actionProfileSplachFragmentToEditPicFragment());
                        break;
                }
            }
        });
    }

    private void GoTo(NavDirections directions) {
        try {
            // Any exception from navigate is printed and swallowed, and the user stays on this
            // screen.
            navController.navigate(directions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
