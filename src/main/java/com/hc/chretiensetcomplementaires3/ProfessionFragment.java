/*
 * Lets a signed-in user pick a profession from a spinner and saves it to Firestore before moving
 * on to the academic level screen. onCreateView resolves the nav controller, the user id and two
 * document references keyed by that id, then wires the spinner and the button. The spinner
 * listener keeps the latest chosen text. The button handler validates that text and merges it into
 * the "LoginRequest" document. If that write succeeds, it writes the "Transition" document and
 * navigates.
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

public class ProfessionFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private DocumentReference logRef, transiRef ;
    private String currentUserID, textAnswerProfession ;
    private NavController navController ;
    private Button UpdateProfessionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profession, container, false);

        // Resolved through the activity's R.id.fragment host view, because the freshly inflated
        // view is not yet attached to any parent here.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);

        // Throws NullPointerException when no user is signed in, so this screen needs an
        // authenticated session.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        // Reuses the Firestore instance held by MainActivity; the cast fails if any other activity
        // hosts this fragment.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        Spinner spinner = v.findViewById(R.id.id_professions_text);
        ArrayAdapter<String> string_adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Profession));
        string_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(string_adapter);
        spinner.setOnItemSelectedListener(this);

        UpdateProfessionButton = v.findViewById(R.id.update_profession_button);
        UpdateProfessionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateProfessionSettings();
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the activity's bottom navigation each time this screen starts.
        if(getActivity() != null) ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the display text rather than the position, so the check in
        // UpdateProfessionSettings compares strings.
        textAnswerProfession = adapterView.getItemAtPosition(i).toString();
    }

    private void UpdateProfessionSettings() {
        // Rejects only the entry equal to this exact text; any other entry is saved as shown.
        if(textAnswerProfession.equals("Choisir votre profession")){
            Toast.makeText(getContext(), "Veuillez définir votre profession....", Toast.LENGTH_SHORT).show();
        }
        else {
            //Update buttons
            UpdateProfessionButton.setVisibility(View.INVISIBLE);

            //Write in DB
            HashMap<String, Object> userData = new HashMap<>();
            userData.put("profession", textAnswerProfession);
            // Merge replaces only the profession field and keeps the other fields of the user's
            // LoginRequest document.
            logRef.set(userData, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        HashMap<String, String> transitionMap = new HashMap<>();
                        transitionMap.put("state", "4");
                        // Without merge, this replaces the whole Transition document with the
                        // single state field. Its result is not awaited before navigating.
                        transiRef.set(transitionMap);
                        try {
                            navController.navigate(R.id.action_professionFragment_to_academicLevelFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String message = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(), "Error: " + message, Toast.LENGTH_SHORT).show();
                        // The button comes back so the user can retry after the error toast.
                        UpdateProfessionButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
