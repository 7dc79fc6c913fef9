/*
 * Lets the signed-in user pick a Christian community from a spinner and saves it before moving on
 * to the profession screen. onCreateView resolves the user's uid, builds two Firestore document
 * references keyed by that uid from the activity's shared Firestore instance, and fills the
 * spinner from the religion string array. Each selection is kept in textAnswerReligion. A tap on
 * the save button runs UpdateReligionSettings, which rejects the "Communautés Chrétiennes" entry,
 * merges the choice into the LoginRequest document and, only once that write succeeds, writes a
 * state to the Transition document and navigates on.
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
import java.util.Map;
import java.util.Objects;

public class ReligionFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    FirebaseFirestore db;
    private Button UpdateReligionButton;
    private String currentUserID;
    private NavController navController;
    /**
     * Both references point at documents whose id is the current user's uid, one in LoginRequest
     * and one in Transition.
     */
    private DocumentReference logRef, transiRef;
    /**
     * Last label chosen in the spinner, set by onItemSelected and read when the save button is
     * tapped.
     */
    private String textAnswerReligion;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_religion, container, false);

        // The controller is looked up through the activity's view with id fragment, not through
        // this fragment's own view, which is not attached yet at this point.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // requireNonNull throws if no user is signed in, so this screen needs an authenticated
        // user.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();



        // Reuses the Firestore instance held by MainActivity; the cast requires this fragment to
        // be hosted by MainActivity.
        db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        Spinner spinner =  view.findViewById(R.id.id_religion_text);
        // simple_list_item_1 is used for the closed spinner and the dropdown layout set next for
        // the open list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.religion));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);


        UpdateReligionButton = view.findViewById(R.id.update_country_button);
        UpdateReligionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateReligionSettings();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hide the bottom navigation
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored value is the displayed text of the entry, and that text is what gets written
        // to Firestore.
        textAnswerReligion = parent.getItemAtPosition(position).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void UpdateReligionSettings(){

        // The comparison is exact and case-sensitive; on this entry only a toast is shown and
        // nothing is written.
        if(textAnswerReligion.equals("Communautés Chrétiennes")){
            Toast.makeText(getContext(), "Veuillez définir votre communauté chrétienne....", Toast.LENGTH_SHORT)
                    .show();
        }else{

            // Hidden before the write starts so that further taps can't start another save; a
            // failed write shows it again.
            UpdateReligionButton.setVisibility(View.INVISIBLE);


            Map<String, Object> logMap = new HashMap<>();
            // With SetOptions.merge only the religion field is replaced, and the other fields of
            // the LoginRequest document are kept.
            logMap.put("religion", textAnswerReligion);

            logRef.set(logMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()){
                        Map<String, String> userStateMap = new HashMap<>();
                        userStateMap.put("state", "3a");
                        // Written without merge, so the Transition document ends up holding only
                        // this state field; the write's result is not awaited before navigating.
                        transiRef.set(userStateMap);
                        // NavController.navigate throws when the current destination has no such
                        // action, for example after the user has already left; the exception is
                        // printed so the callback does not crash.
                        try {
                            navController.navigate(R.id.action_religionFragment_to_professionFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // The toast shows the exception's toString, which includes its class name
                        // and message.
                        String message = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT)
                                .show();
                        UpdateReligionButton.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

}
