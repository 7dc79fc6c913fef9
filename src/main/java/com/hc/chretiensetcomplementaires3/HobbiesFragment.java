/*
 * Fills three spinners from R.array.loisirs. Each spinner reports its choice through the shared
 * onItemSelected into the slot of textAnswerHobbies picked by the spinner's view id. On submit
 * every slot must hold a real choice, and the three values are then merged into
 * LoginRequest/{uid}. Only after that write succeeds is Transition/{uid} set to state "7" and the
 * first personality screen opened; on failure the error is shown and the button comes back for
 * another try.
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
import java.util.Objects;

/**
 * Collects three hobbies, merges them into the user's LoginRequest document as hobby1 to hobby3,
 * then moves on to the first personality screen.
 */
public class HobbiesFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private NavController navController;
    private Button UpdateHobbiesButton;
    private DocumentReference logRef, transiRef;
    /**
     * Slot i holds the text picked in hobby spinner i+1, and stays null until that spinner reports
     * a selection.
     */
    private final String[] textAnswerHobbies = new String[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hobbies, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        String currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        // Each spinner gets its own adapter over the same array, and nothing compares the slots,
        // so the same hobby may be picked more than once.
        int[] spinnerIds = {R.id.id_hobby_1_text, R.id.id_hobby_2_text, R.id.id_hobby_3_text};
        for (int spinnerId : spinnerIds) {
            Spinner spinner = view.findViewById(spinnerId);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.loisirs));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
        }

        UpdateHobbiesButton = view.findViewById(R.id.update_hobbies_button);
        UpdateHobbiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateHobbies();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String answer = parent.getItemAtPosition(position).toString();
        if (parent.getId() == R.id.id_hobby_1_text) {
            textAnswerHobbies[0] = answer;
        } else if (parent.getId() == R.id.id_hobby_2_text) {
            textAnswerHobbies[1] = answer;
        } else {
            textAnswerHobbies[2] = answer;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void UpdateHobbies() {
        // Stops at the first slot that is unset or still the placeholder text, so one toast covers
        // all three spinners.
        for (String hobby : textAnswerHobbies) {
            if (hobby == null || hobby.equals("Choisir un loisir")) {
                Toast.makeText(getContext(), "Veuillez choisir vos trois loisirs....", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Hidden during the write to block a second submit, and shown again only on failure.
        UpdateHobbiesButton.setVisibility(View.INVISIBLE);

        HashMap<String, Object> hobbies = new HashMap<>();
        hobbies.put("hobby1", textAnswerHobbies[0]);
        hobbies.put("hobby2", textAnswerHobbies[1]);
        hobbies.put("hobby3", textAnswerHobbies[2]);

        // Merge keeps the fields that earlier steps wrote to the same document.
        logRef.set(hobbies, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    HashMap<String, Object> state = new HashMap<>();
                    state.put("state", "7");
                    // Set without merge and not awaited, so Transition/{uid} then holds only this
                    // state, and navigation goes ahead even if this write fails.
                    transiRef.set(state);
                    try {
                        navController.navigate(R.id.action_hobbiesFragment_to_personality1Fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = Objects.requireNonNull(task.getException()).toString();
                    Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT).show();
                    UpdateHobbiesButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
