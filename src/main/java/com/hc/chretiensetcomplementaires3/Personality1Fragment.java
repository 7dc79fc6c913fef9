/*
 * Reads one answer from a spinner and turns it into a score of 30, 60 or 90. The score is merged
 * into the user's LoginRequest document. Only after that write succeeds does the screen write
 * state 8 to the user's Transition document and move to the second personality screen. The submit
 * button stays hidden while the write is pending and comes back only on failure.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * First personality screen. The chosen answer saves a "positif" score on the user's LoginRequest
 * document, records progress as state 8 and opens the second screen.
 */
public class Personality1Fragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Hidden on submit and shown again only when the profile write fails.
     */
    private Button UpdatePersonalityButton;
    private NavController navController;
    /**
     * The label of the latest spinner choice, set only by onItemSelected.
     */
    private String textAnswerPersonality1;
    /**
     * Both documents are keyed by the signed-in user's uid.
     */
    private DocumentReference logRef, transiRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personality1, container, false);
        // The controller of the activity's host view with id fragment, used after the asynchronous
        // write completes.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // Throws if no user is signed in, so this screen can only be reached after sign-in.
        String uid = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // Uses the Firestore instance already held by MainActivity.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(uid);
        transiRef = db.collection("Transition").document(uid);

        UpdatePersonalityButton = view.findViewById(R.id.update_personality_button_1);
        Spinner OptionsSpinner = view.findViewById(R.id.id_personality_spinner_1);

        // Labels come from R.array.reponse_A, and UpdatePersonality maps them by exact text.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reponse_A));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        OptionsSpinner.setAdapter(arrayAdapter);
        OptionsSpinner.setOnItemSelectedListener(this);

        UpdatePersonalityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdatePersonality();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden on every start, since this screen belongs to the onboarding flow.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        textAnswerPersonality1 = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Same scale as the social screen: Réponse 1 → "30", Réponse 2 → "60", Réponse 3 → "90".
     */
    private void UpdatePersonality() {
        String score;
        // Any label other than the three exact strings shows a toast and writes nothing.
        if (textAnswerPersonality1.equals("Réponse 1")) {
            score = "30";
        } else if (textAnswerPersonality1.equals("Réponse 2")) {
            score = "60";
        } else if (textAnswerPersonality1.equals("Réponse 3")) {
            score = "90";
        } else {
            Toast.makeText(getContext(), "Veuillez choisir une réponse", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hiding the button stops a second tap from starting another write while this one is
        // pending.
        UpdatePersonalityButton.setVisibility(View.INVISIBLE);

        Map<String, String> profile = new HashMap<>();
        profile.put("positif", score);
        // Merging keeps the document's other fields, such as the phone number and country written
        // at sign-in.
        logRef.set(profile, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Map<String, String> state = new HashMap<>();
                    state.put("state", "8");
                    // Without merge this replaces the whole Transition document with only the
                    // state field; its result is not awaited before navigating.
                    transiRef.set(state);
                    try {
                        // navigate can throw if the user has already left this destination when
                        // the write completes, so the exception is caught and logged.
                        navController.navigate(R.id.action_personality1Fragment_to_personality2Fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = Objects.requireNonNull(task.getException()).toString();
                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                    // Brings the button back so the user can retry with the same choice.
                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
