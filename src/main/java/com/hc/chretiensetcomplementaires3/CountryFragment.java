/*
 * Lets the signed-in user pick a country of origin from a spinner filled from a string-array
 * resource and save it. The selection listener keeps the chosen text in a field, and the button
 * reads that field and merges it as "nationality" into the user's LoginRequest document. Only
 * after that write succeeds does it record state "3" in the user's Transition document and
 * navigate onward. The host activity must be MainActivity, which supplies both the Firestore
 * instance and the bottom navigation bar this fragment hides.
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

public class CountryFragment extends Fragment implements
        AdapterView.OnItemSelectedListener {


    private NavController navController;
    private String currentUserID;
    private FirebaseFirestore db;
    private DocumentReference logRef;
    private DocumentReference transitionRef;

    private String textAnswerContry;
    private Button UpdateCountryButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country, container, false);
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);

        // Throws NullPointerException when no user is signed in; the uid keys both documents
        // below.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // The cast requires the hosting activity to be MainActivity; the shared Firestore instance
        // comes from its db field.
        db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transitionRef = db.collection("Transition").document(currentUserID);


        // los spinners: creación
        Spinner Countryspinner = view.findViewById(R.id.id_pays_text);
        // Create an ArrayAdapter using the string array and a default spinner layout
        String[] country = getResources().getStringArray(R.array.Pays);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_list_item_1,
                country);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        Countryspinner.setAdapter(adapter);
        // Set the ItemSelectedListener to the spinners
        Countryspinner.setOnItemSelectedListener(this);



        // Click on submit button

        UpdateCountryButton = view.findViewById(R.id.update_country_button);

        UpdateCountryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              UpdateCountrySettings();
            }
        });

        return view;
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Stores the display text of the selected entry; this string, not the position, is what
        // gets compared and saved.
        textAnswerContry = parent.getItemAtPosition(position).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    private void UpdateCountrySettings() {
        // The entry equal to this fixed text is rejected with a toast, and nothing is written.
        if(textAnswerContry.equals("Choisir pays d origine")) {
            Toast.makeText(getContext(), "Veuillez définir votre pays d'origine....", Toast.LENGTH_SHORT).show();

        } else {
            // Hiding the button before the asynchronous write blocks repeated submissions; it
            // becomes visible again only on failure.
            UpdateCountryButton.setVisibility(View.INVISIBLE);

            HashMap<String, Object> countryMap = new HashMap<>();
            countryMap.put("nationality", textAnswerContry);

            // SetOptions.merge updates only the nationality field and leaves the document's other
            // fields as they are.
            logRef.set(countryMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // THIS HANDLES THE LOGIN REQUEST

                    if (task.isSuccessful()) {
                        HashMap<String, Object> page = new HashMap<>();
                        page.put("state", "3");
                        // Written without merge, so it replaces the whole Transition document; the
                        // navigation below does not wait for this write to finish.
                        transitionRef.set(page);

                        try {
                            // Navigation errors are caught and shown as a toast instead of
                            // escaping the completion callback.
                            navController.navigate(R.id.action_countryFragment_to_religionFragment);
                        } catch (Exception e) {
                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    } else {
                        String error = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(), "Erreur: " + error, Toast.LENGTH_SHORT).show();
                        UpdateCountryButton.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the host's bottom navigation bar each time this screen starts.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }
}
