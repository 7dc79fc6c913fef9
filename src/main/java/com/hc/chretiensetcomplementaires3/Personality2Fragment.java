/*
 * Runs one step of a personality questionnaire: a spinner offers answer labels, and the button
 * saves the chosen answer for the signed-in user. onItemSelected stores the picked label in a
 * field that UpdatePersonality reads on click, so the latest selection is what gets saved. Saving
 * merges a "social" score into the user's LoginRequest document. Only after that write succeeds
 * does the code set the user's Transition document to state "9" and move on to the third
 * personality screen. The activity's bottom navigation bar is hidden while this screen is shown.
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

public class Personality2Fragment extends Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Hidden while a save is running and shown again only when the write fails, so it cannot start
     * a second save in the meantime.
     */
    private Button UpdatePersonalityButton;
    private NavController navController;
    /**
     * Last label picked in the spinner, matched by exact text in UpdatePersonality; it stays null
     * until the spinner reports a selection.
     */
    private String textAnswerPersonality2;
    /**
     * Both documents are keyed by the current user's uid: logRef receives the answer score and
     * transiRef the progress state.
     */
    private DocumentReference logRef, transiRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personality2, container, false);
        // Looks up the controller of the activity's navigation host with id fragment; the save
        // callbacks use it to leave this screen.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Precondition: a user must be signed in, otherwise requireNonNull throws
        // NullPointerException and no view is built.
        String uid = Objects.requireNonNull(user).getUid();

        // Reuses the Firestore instance held by the host activity; the cast requires that activity
        // to be MainActivity.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(uid);
        transiRef = db.collection("Transition").document(uid);

        UpdatePersonalityButton = view.findViewById(R.id.update_personality_button_2);
        Spinner OptionsSpinner= view.findViewById(R.id.id_personality_spinner_2);

        //Create Questions section
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reponse_B));
        // Labels come from the reponse_B array; the closed spinner uses simple_list_item_1 rows
        // and the open list uses the standard dropdown rows.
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
        // getActivity is null while the fragment is detached, so the check avoids dereferencing it
        // before the cast.
        if (getActivity() != null)
        {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Stores the item's text, not its position, because UpdatePersonality picks the score by
        // matching this text.
        textAnswerPersonality2 = parent.getItemAtPosition(position).toString();
    }

    private void UpdatePersonality()
    {
        // "Sélectionnez" counts as no answer: only a Toast is shown and nothing is written.
        if (textAnswerPersonality2.equals("Sélectionnez")) // Button Onclick by default before choosing...
        {
            Toast.makeText(getContext(),"Veuillez choisir une réponse",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Hiding the button before the asynchronous write blocks repeated clicks. A label
            // other than the three answers below leaves it hidden with nothing written.
            UpdatePersonalityButton.setVisibility(View.INVISIBLE);

            // Each answer maps to a score string in the social field: Réponse 1 gives "30",
            // Réponse 2 "60", Réponse 3 "90". SetOptions.merge updates only that field and keeps
            // the rest of the document.
            if (textAnswerPersonality2.equals("Réponse 1"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("social", "30");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The progress write and the navigation run only after the score
                                // is stored, so the state never moves past an unsaved answer.
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "9");
                                    // set without merge replaces the whole Transition document
                                    // with just state "9"; navigation does not wait for this
                                    // write.
                                    transiRef.set(state);

                                    try {
                                        // navigate throws if the current destination has no such
                                        // action, for example when the user left this screen
                                        // before the write finished; the catch prints the trace
                                        // instead of crashing.
                                        navController.navigate(R.id.action_personality2Fragment_to_personality3Fragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    // A failed task carries its exception, whose text is shown;
                                    // the button comes back so the answer can be sent again.
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            // Same flow as the first branch, with score "60".
            if (textAnswerPersonality2.equals("Réponse 2"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("social", "60");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "9");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality2Fragment_to_personality3Fragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    String message = Objects.requireNonNull(task.getException()).toString();
                                    Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                                    UpdatePersonalityButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }

            // Same flow, with score "90".
            if (textAnswerPersonality2.equals("Réponse 3"))
            {
                Map<String, String> profile = new HashMap<>();
                profile.put("social", "90");
                logRef.set(profile, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Map<String, String> state = new HashMap<>();
                                    state.put("state", "9");
                                    transiRef.set(state);

                                    try {
                                        navController.navigate(R.id.action_personality2Fragment_to_personality3Fragment);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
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
     * Leaves the stored label as it was.
     */
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
