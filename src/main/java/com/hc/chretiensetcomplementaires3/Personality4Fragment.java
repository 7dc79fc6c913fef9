/*
 * Runs the last personality step: the spinner label saved by onItemSelected selects a "tolerant"
 * score that UpdatePersonality merges into the user's LoginRequest document. When that write
 * succeeds, the user's Transition document is set to state "11" and the app navigates to the
 * question screen. A failed write shows its error and restores the button. The bottom navigation
 * bar is hidden while this screen is shown.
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Personality4Fragment extends Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Invisible while the score is being saved; made visible again only when the write fails.
     */
    private Button UpdatePersonalityButton;
    private NavController navController;
    /**
     * textAnswerPersonality4 holds the last spinner label. currentUserID keys both documents
     * below.
     */
    private String textAnswerPersonality4, currentUserID;
    /**
     * logRef receives the tolerant score, transiRef the progress state.
     */
    private DocumentReference logRef, transiRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personality4, container, false);
        // Finds the controller of the activity's navigation host with id fragment, used by the
        // save callbacks to move on.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a signed-in user; with none, requireNonNull throws before any view is built.
        currentUserID = Objects.requireNonNull(user).getUid();

        // Takes the Firestore instance from the host activity, which must be a MainActivity for
        // the cast to succeed.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        UpdatePersonalityButton = view.findViewById(R.id.update_personality_button_4);
        Spinner OptionsSpinner= view.findViewById(R.id.id_personality_spinner_4);

        //Create Questions section
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reponse_D));
        // Labels come from reponse_D; the open list uses the platform's spinner dropdown rows.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        OptionsSpinner.setAdapter(arrayAdapter);

        OptionsSpinner.setOnItemSelectedListener(this);

        UpdatePersonalityButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                UpdatePersonality();
            }
        });

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Nothing is hidden when the fragment has no activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The label text is kept because UpdatePersonality matches on text, not position.
        textAnswerPersonality4 = parent.getItemAtPosition(position).toString();
    }

    private void UpdatePersonality()
    {
        // "Sélectionnez" means no answer yet: a Toast is shown and nothing is saved.
        if (textAnswerPersonality4.equals("Sélectionnez")) // Button Onclick by default before choosing...
        {
            Toast.makeText(getContext(),"Veuillez choisir une réponse",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Blocks repeated clicks during the write; a label outside the three answers leaves
            // the button hidden with no write.
            UpdatePersonalityButton.setVisibility(View.INVISIBLE);

            // Réponse 1 writes "90", Réponse 2 "50", Réponse 3 "30" into tolerant; merge keeps the
            // document's other fields.
            if (textAnswerPersonality4.equals("Réponse 1"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("tolerant", "90");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // State and navigation follow only a stored score, so progress
                                // never gets ahead of the answer.
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "11");
                                    // Replaces the whole Transition document with state "11",
                                    // without merge and without waiting for the result.
                                    transiRef.set(state);

                                    try {
                                        // Leaves the personality screens for the question screen.
                                        // navigate throws if this action is unknown at the current
                                        // destination, for example after the user left; the trace
                                        // is printed instead of crashing.
                                        navController.navigate(R.id.action_personality4Fragment_to_questionFragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Shows the failure's exception text and restores the button
                                    // so the save can be tried again.
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            // Same flow as above, with score "50".
            if (textAnswerPersonality4.equals("Réponse 2"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("tolerant", "50");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "11");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality4Fragment_to_questionFragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            // Same flow, with score "30".
            if (textAnswerPersonality4.equals("Réponse 3"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("tolerant", "30");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "11");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality4Fragment_to_questionFragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        }
    }

    /**
     * The last stored label remains in effect.
     */
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
