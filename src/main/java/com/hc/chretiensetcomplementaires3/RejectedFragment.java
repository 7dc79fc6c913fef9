/*
 * Lets a user whose registration was turned down start over by deleting the account. onCreateView
 * binds the try-again button to ResetDeleteAuthNumber. That method reads LoginRequest to remove
 * the user's PseudoList name, deletes the Transition document, then deletes the Firebase Auth
 * user, signs out and closes the activity. Firestore comes from MainActivity's db field rather
 * than a new getInstance call.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

public class RejectedFragment extends Fragment {



    private Button TryAgainButton;
    private FirebaseFirestore db;
    private NavController navController;


    /**
     * logRef and transiRef are keyed by the uid read in onCreateView.
     */
    private DocumentReference logRef,transiRef,userRef;
    private String currentUserID;

    private TextView textView;



    public RejectedFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rejected, container, false);



        navController = Navigation.findNavController(requireActivity(),R.id.fragment);

        // The cast assumes the host is MainActivity, whose db field supplies the Firestore
        // instance.
        MainActivity activity = (MainActivity)requireActivity();

        db = activity.db;
        // requireNonNull throws when nobody is signed in, before any reference is built.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        textView = view.findViewById(R.id.textView23);
        TryAgainButton = view.findViewById(R.id.id_try_again_button);

        TryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ResetDeleteAuthNumber();


            }
        });



        return view;
    }
    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() != null) {
            // Access the MainActivity here
            MainActivity mainActivity = (MainActivity) getActivity();
            // Hides the bottom navigation each time the fragment starts. Nothing in this class
            // shows it again.
            mainActivity.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the PseudoList cleanup and the Transition delete together, without one waiting for
     * the other. Only the Transition delete gates the account deletion.
     */
    private void ResetDeleteAuthNumber() {



        // Hidden first, so repeated taps cannot start a second deletion while this one is running.
        TryAgainButton.setVisibility(View.INVISIBLE);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Refreshes currentUserID from the live auth state. logRef and transiRef still use the
        // value from onCreateView.
        currentUserID = Objects.requireNonNull(mAuth.getCurrentUser()).getUid();

        logRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()){

                    DocumentSnapshot document = task.getResult();
                    if (document.exists()){



                        // The name is the key under which QuestionFragment reserved the pseudonym
                        // in PseudoList.
                        String usernameDelete = document.getString("name");


                        db.collection("PseudoList")
                                .document(usernameDelete)
                                .delete();
                    }
                }
            }
        });


        // The account is deleted only after the Transition document is gone. If this delete or the
        // account's fails, the button comes back so that the user can try again.
        transiRef.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()){


                    // Deleting the Auth user is the last step and happens only after the
                    // Transition document is gone.
                    mAuth.getCurrentUser().delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()){

                                mAuth.signOut();
                                // finish closes MainActivity, so the user leaves instead of
                                // returning to a screen tied to the deleted account.
                                getActivity().finish();



                            } else {
                                Toast.makeText(getContext(), "Erreur: " + task.getException(), Toast.LENGTH_SHORT).show();
                                TryAgainButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });




                } else {
                    Toast.makeText(getContext(), "Erreur: " + task.getException(), Toast.LENGTH_SHORT).show();
                    TryAgainButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }




}
