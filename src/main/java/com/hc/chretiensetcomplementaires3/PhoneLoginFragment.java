package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Sign-in screen, the app's start destination. A signed-in user goes on at once: to the chats tab
 * when the profile on UserCard/{uid} is finished, otherwise into the profile creation graph.
 */
public class PhoneLoginFragment extends Fragment {

    private NavController navController;
    private FirebaseAuth mAuth;
    private EditText phoneNumberText;
    private Spinner countrySpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        // The start destination is made while the activity inflates its host, so the controller
        // comes from the host fragment rather than from the activity's views.
        navController = NavHostFragment.findNavController(this);
        mAuth = FirebaseAuth.getInstance();

        phoneNumberText = view.findViewById(R.id.phone_number_edit_text);
        Button signInButton = view.findViewById(R.id.sign_in_button);

        // A user sent back here after a rejection stays on this screen.
        int rejectedUser = getArguments() == null ? 0 : PhoneLoginFragmentArgs.fromBundle(getArguments()).getRejectedUser();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null && rejectedUser == 0) {
            goOn(currentUser.getUid());
        }

        // The country of the number, merged into LoginRequest with it at sign-in.
        countrySpinner = view.findViewById(R.id.phone_country_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.Pays));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);

        signInButton.setOnClickListener(v -> {
            String phoneNumber = phoneNumberText.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumberText.setError("Entrez votre numéro de téléphone");
                Toast.makeText(getContext(), "Entrez votre numéro de téléphone", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first entry of R.array.Pays means no country was chosen, as in CountryFragment.
            if (countrySpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "Veuillez choisir le pays de votre numéro", Toast.LENGTH_SHORT).show();
                return;
            }
            String countrySelected = countrySpinner.getSelectedItem().toString();
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(requireActivity())
                    .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                            mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
                                if (task.isSuccessful() && mAuth.getCurrentUser() != null) {
                                    signedIn(mAuth.getCurrentUser(), countrySelected);
                                } else {
                                    failed();
                                }
                            });
                        }

                        @Override
                        public void onVerificationFailed(@NonNull FirebaseException e) {
                            failed();
                        }
                    })
                    .build();
            PhoneAuthProvider.verifyPhoneNumber(options);
        });

        return view;
    }

    /**
     * MainActivity loads the new member's card, presence and token as at start, and the number and
     * its country go into LoginRequest, from which the profile request copies them; then on.
     */
    private void signedIn(FirebaseUser user, String countrySelected) {
        if (!isAdded()) {
            return;
        }
        ((MainActivity) requireActivity()).SignedIn();
        HashMap<String, Object> loginMap = new HashMap<>();
        loginMap.put("phoneNumber", user.getPhoneNumber());
        loginMap.put("countrySelected", countrySelected);
        FirebaseFirestore.getInstance().collection("LoginRequest").document(user.getUid()).set(loginMap, SetOptions.merge());
        goOn(user.getUid());
    }

    private void failed() {
        Toast.makeText(getContext(), "La connexion a échoué, réessayez.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * A finished profile goes to the chats tab, as from ProfileSplachFragment; any other to its
     * creation.
     */
    private void goOn(String uid) {
        FirebaseFirestore.getInstance().collection("UserCard").document(uid).get().addOnCompleteListener(task -> {
            if (!isAdded()) {
                return;
            }
            if (ProfileSplachFragment.IsFinished(task.isSuccessful() ? task.getResult() : null)) {
                navController.navigate(PhoneLoginFragmentDirections.actionPhoneLoginFragmentToChatsFragment());
            } else {
                navController.navigate(PhoneLoginFragmentDirections.actionPhoneLoginFragmentToEditProfileNavGraph());
            }
        });
    }
}
