/*
 * Runs the third step of the personality questionnaire: the spinner's latest label, kept by
 * onItemSelected, decides which "compatissant" score UpdatePersonality merges into the user's
 * LoginRequest document. After a successful write the user's Transition document is set to state
 * "10" and the app moves to the fourth personality screen. On failure the error is shown and the
 * button returns for a retry. The bottom navigation bar is hidden while this screen is visible.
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

public class Personality3Fragment extends Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Made invisible during a save and visible again only on failure.
     */
    private Button UpdatePersonalityButton;
    private NavController navController;
    /**
     * Last spinner label; null until the spinner first reports a selection.
     */
    private String textAnswerPersonality3;
    /**
     * Keyed by the signed-in user's uid: logRef gets the score, transiRef the progress state.
     */
    private DocumentReference logRef, transiRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personality3, container, false);
        // Finds the controller of the activity's navigation host with id fragment, used later in
        // the write callbacks.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Throws NullPointerException when nobody is signed in, so this screen requires an
        // authenticated user.
        String uid = Objects.requireNonNull(user).getUid();

        // Shares the Firestore instance of the host activity, which must be a MainActivity.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(uid);
        transiRef = db.collection("Transition").document(uid);

        UpdatePersonalityButton = view.findViewById(R.id.update_personality_button_3);
        Spinner OptionsSpinner= view.findViewById(R.id.id_personality_spinner_3);

        //Create Questions section
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reponse_C));
        // Labels come from reponse_C; dropdown rows use the platform's spinner dropdown layout.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        OptionsSpinner.setAdapter(arrayAdapter);

        OptionsSpinner.setOnItemSelectedListener(this);

        UpdatePersonalityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                UpdatePersonality();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips hiding the bar when the fragment is not attached to an activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The text is kept because the score is chosen by comparing labels, not positions.
        textAnswerPersonality3 = parent.getItemAtPosition(position).toString();
    }

    private void UpdatePersonality()
    {
        // "Sélectionnez" is treated as no answer: a Toast asks for a choice and no write happens.
        if (textAnswerPersonality3.equals("Sélectionnez")) // Button Onclick by default before choosing...
        {
            Toast.makeText(getContext(),"Veuillez choisir une réponse",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The button stays hidden until the write fails. It also stays hidden if the label
            // matches none of the answers below.
            UpdatePersonalityButton.setVisibility(View.INVISIBLE);

            // Scores fall as the answer number rises: Réponse 1 writes "90", Réponse 2 "50",
            // Réponse 3 "30" into compatissant, merged so other fields stay.
            if (textAnswerPersonality3.equals("Réponse 1"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("compatissant", "90");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Advancing the state and navigating wait for the score write, so
                                // progress never runs ahead of the stored answer.
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "10");
                                    // Without merge, this replaces the whole Transition document
                                    // with state "10" and is not awaited.
                                    transiRef.set(state);

                                    try {
                                        // navigate throws when the current destination lacks this
                                        // action, as when the screen was already left; the
                                        // exception is only printed.
                                        navController.navigate(R.id.action_personality3Fragment_to_personality4Fragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The failed task's exception text is shown and the button is
                                    // restored so the user can resubmit.
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            // Same flow as above, with score "50".
            if (textAnswerPersonality3.equals("Réponse 2"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("compatissant", "50");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "10");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality3Fragment_to_personality4Fragment);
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
            if (textAnswerPersonality3.equals("Réponse 3"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("compatissant", "30");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "10");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality3Fragment_to_personality4Fragment);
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
     * Keeps the previously stored label.
     */
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
