/*
 * Collects the core profile answers and checks them in order: every text field is filled, a gender
 * is picked, and the birth date parses as dd/MM/yyyy. It then merges them into LoginRequest/{uid},
 * and only after that write succeeds does it choose the next screen with IsUnder18. The gender
 * spinner reports its choice through onItemSelected into textAnswerGender, which the submit check
 * and the write both read. The bottom navigation bar is hidden while this screen is visible.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Profile step for the fields QuestionFragment copies from LoginRequest: name, gender, birth
 * date, height, weight, residence, email and status. An applicant under 18 goes to the age
 * rejection screen; the others go on to the country step.
 */
public class EditProfileFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private NavController navController;
    /**
     * LoginRequest gathers the answers of every step, while Transition is set without merge, so it
     * holds only the last state written.
     */
    private DocumentReference logRef, transiRef;
    private String currentUserID, textAnswerGender;
    private EditText nameText, birthDateText, heightText, weightText, residenceText, emailText, statusText;
    private Button UpdateProfileButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // requireNonNull throws when nobody is signed in, so this screen must only be reached
        // after sign-in.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // The Firestore instance comes from the host, so the host activity must be MainActivity or
        // the cast fails.
        FirebaseFirestore db = ((MainActivity) requireActivity()).db;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        nameText = view.findViewById(R.id.id_name_text);
        birthDateText = view.findViewById(R.id.id_birth_date_text);
        heightText = view.findViewById(R.id.id_height_text);
        weightText = view.findViewById(R.id.id_weight_text);
        residenceText = view.findViewById(R.id.id_residence_text);
        emailText = view.findViewById(R.id.id_email_text);
        statusText = view.findViewById(R.id.id_status_text);

        // Gender is "Homme" or "Femme": the profile is published in the collection of that name.
        Spinner genderSpinner = view.findViewById(R.id.id_gender_text);
        // Submission is refused while the selected entry is the text "Choisir votre genre", so
        // that entry acts as the unset value.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.genre));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
        genderSpinner.setOnItemSelectedListener(this);

        UpdateProfileButton = view.findViewById(R.id.update_profile_button);
        UpdateProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateProfileSettings();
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
        // Stores the text of the entry, not its position, and that text is what gets written as
        // gender.
        textAnswerGender = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only the first failing check is reported: empty fields first, then the gender placeholder,
     * then the date format.
     */
    private void UpdateProfileSettings() {
        String name = nameText.getText().toString().trim();
        String birthDate = birthDateText.getText().toString().trim();
        String height = heightText.getText().toString().trim();
        String weight = weightText.getText().toString().trim();
        String residence = residenceText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        String status = statusText.getText().toString().trim();

        // The values are trimmed above, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthDate) || TextUtils.isEmpty(height)
                || TextUtils.isEmpty(weight) || TextUtils.isEmpty(residence) || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(status)) {
            Toast.makeText(getContext(), "Veuillez remplir tous les champs....", Toast.LENGTH_SHORT).show();
        } else if (textAnswerGender.equals("Choisir votre genre")) {
            Toast.makeText(getContext(), "Veuillez définir votre genre....", Toast.LENGTH_SHORT).show();
        } else if (ParseBirthDate(birthDate) == null) {
            Toast.makeText(getContext(), "Veuillez saisir votre date de naissance sous la forme jj/mm/aaaa", Toast.LENGTH_SHORT).show();
        } else {
            // Hidden during the write to block a second submit; it only comes back when the write
            // fails.
            UpdateProfileButton.setVisibility(View.INVISIBLE);

            HashMap<String, Object> profileMap = new HashMap<>();
            profileMap.put("name", name);
            profileMap.put("gender", textAnswerGender);
            profileMap.put("birthDate", birthDate);
            profileMap.put("height", height);
            profileMap.put("weight", weight);
            profileMap.put("residence", residence);
            profileMap.put("email", email);
            profileMap.put("status", status);

            // The birth date is kept even under 18, so the start of the graph sends the user back
            // to the age rejection screen.
            logRef.set(profileMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        try {
                            // The date was already validated, so this only compares it with today.
                            if (IsUnder18(birthDate)) {
                                navController.navigate(R.id.action_editProfileFragment_to_ageRejectionFragment);
                            } else {
                                HashMap<String, Object> state = new HashMap<>();
                                state.put("state", "2");
                                // Not awaited: navigation goes ahead even if this Transition write
                                // fails, and its failure is not reported.
                                transiRef.set(state);
                                navController.navigate(R.id.action_editProfileFragment_to_countryFragment);
                            }
                        } catch (Exception e) {
                            // Navigation errors are only logged, so the user stays on this screen.
                            e.printStackTrace();
                        }
                    } else {
                        // On failure the exception text is shown and the button restored, so the
                        // user can retry.
                        String message = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT).show();
                        UpdateProfileButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The date as MainActivity parses it (dd/MM/yyyy), or null when it is not one.
     */
    private static Date ParseBirthDate(String birthDate) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
        // Non-lenient: an impossible day such as 31 in February throws instead of rolling into
        // March. parse(String) reads from the start and ignores trailing text, so extra characters
        // after a valid date are accepted.
        sdfDate.setLenient(false);
        try {
            return sdfDate.parse(birthDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when the date is one and its 18th anniversary has not come yet.
     */
    static boolean IsUnder18(String birthDate) {
        // An empty or unparsable date counts as not under 18, so callers must validate first, as
        // UpdateProfileSettings does.
        Date date = TextUtils.isEmpty(birthDate) ? null : ParseBirthDate(birthDate);
        if (date == null) {
            return false;
        }
        Calendar adulthood = Calendar.getInstance();
        adulthood.setTime(date);
        // Adds 18 years at the parsed midnight, keeping day and month; for a birth on 29 February,
        // Calendar clamps the day to 28 in a non-leap year.
        adulthood.add(Calendar.YEAR, 18);
        // after compares instants, so from midnight of the 18th birthday itself the applicant is
        // no longer under 18.
        return adulthood.after(Calendar.getInstance());
    }
}
