/*
 * Lets the signed-in user pick a matrimonial status from a spinner, save it to Firestore, and move
 * on to the hobbies screen. onCreateView wires the spinner, whose selections land in
 * textAnswerMatrimonialStatus through onItemSelected, and the button, whose click runs
 * UpdateMatrimonialStatus. That method rejects the prompt entry and merges the choice into the
 * user's LoginRequest document. Only after that write succeeds does it record state "6" in the
 * Transition document and navigate. onStart hides the host activity's bottom navigation while this
 * screen shows.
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
import androidx.annotation.Nullable;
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
 * The fragment is its own spinner listener, so every selection goes through onItemSelected below.
 */
public class MatrimonialStatusFragment extends Fragment implements AdapterView.OnItemSelectedListener{

    private NavController navController;
    private Button UpdateMatrimonialStatusButton;

    /**
     * Holds the text of the spinner's most recent selection; UpdateMatrimonialStatus reads it when
     * the button is tapped.
     */
    private String textAnswerMatrimonialStatus;

    private FirebaseFirestore db;
    private String currentUserID;
    /**
     * Both references point at documents keyed by the current user's uid, one in LoginRequest and
     * one in Transition.
     */
    private DocumentReference logRef, transiRef;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_matrimonial_status, container, false);

        // Looks up the NavController of the nav host with id fragment in the activity, not of this
        // fragment's own view.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);

        // Throws a NullPointerException when no user is signed in, so this screen needs an
        // authenticated user.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // Reuses the Firestore instance held by the host, which must be a MainActivity or this
        // cast fails.
        db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef =db.collection("Transition").document(currentUserID);


        UpdateMatrimonialStatusButton = view.findViewById(R.id.update_matrimonial_status_button);

        Spinner spinner = view.findViewById(R.id.id_matrimonial_status_text);
        // The entries come from the Situation_matrimoniale string array resource, shown one text
        // per row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Situation_matrimoniale));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);



        UpdateMatrimonialStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UpdateMatrimonialStatus();

            }
        });


       return view;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

        // Stores the item's string form, so the saved value is exactly the text shown in the
        // spinner.
        textAnswerMatrimonialStatus= parent.getItemAtPosition(i).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // getActivity can be null when the fragment is detached, so the bottom bar is touched only
        // while attached.
        if (getActivity() != null){
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }

    }

    private void UpdateMatrimonialStatus() {


        // A selection equal to the prompt text counts as no choice, so nothing is written and a
        // toast asks for one.
        if (textAnswerMatrimonialStatus.equals("Situation matrimoniale")){

            Toast.makeText(getContext(), "Veuillez d\u00e9finir votre situation matrimoniale....", Toast.LENGTH_SHORT).show();
        }else {

            // Hidden before the write so a second tap cannot start a second write; a failed write
            // shows it again.
            UpdateMatrimonialStatusButton.setVisibility(View.INVISIBLE);

            HashMap map = new HashMap();
            map.put("matrimonialStatus",textAnswerMatrimonialStatus);

            // SetOptions.merge writes only matrimonialStatus and keeps every other field already
            // in the LoginRequest document.
            logRef.set(map, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()){

                        HashMap map = new HashMap();
                        map.put("state","6");
                        // set without merge replaces the whole Transition document with just this
                        // state field, and its result is not awaited before navigating.
                        transiRef.set(map);
                        // navigate throws when the current destination has no such action, for
                        // example after the user has already left this screen; the exception is
                        // only logged.
                        try {
                            navController.navigate(R.id.action_matrimonialStatusFragment_to_hobbiesFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The failure's exception text is shown in the toast, and the button is
                        // shown again so the user can retry.
                        String message = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT).show();
                        UpdateMatrimonialStatusButton.setVisibility(View.VISIBLE);
                    }


                }
            });
        }
    }


}
