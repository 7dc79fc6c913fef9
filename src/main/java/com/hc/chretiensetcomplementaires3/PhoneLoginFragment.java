package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Sign-in screen, the app's start destination. A signed-in user goes on at once: to the chats tab
 * when the profile on UserCard/{uid} is finished, otherwise into the profile creation graph.
 */
public class PhoneLoginFragment extends Fragment {

    private NavController navController;
    private FirebaseAuth mAuth;
    private EditText phoneNumberText;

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

        signInButton.setOnClickListener(v -> {
            String phoneNumber = phoneNumberText.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumberText.setError("Entrez votre numéro de téléphone");
                Toast.makeText(getContext(), "Entrez votre numéro de téléphone", Toast.LENGTH_SHORT).show();
                return;
            }
            mAuth.signInWithPhoneNumber(phoneNumber).addOnCompleteListener(task -> {
                if (task.isSuccessful() && mAuth.getCurrentUser() != null) {
                    goOn(mAuth.getCurrentUser().getUid());
                } else {
                    Toast.makeText(getContext(), "La connexion a échoué, réessayez.", Toast.LENGTH_SHORT).show();
                }
            });
        });

        return view;
    }

    /**
     * A finished profile is one whose card says lastStepIsDone, or logRequest "finished".
     */
    private void goOn(String uid) {
        FirebaseFirestore.getInstance().collection("UserCard").document(uid).get().addOnCompleteListener(task -> {
            if (!isAdded()) {
                return;
            }
            DocumentSnapshot card = task.isSuccessful() ? task.getResult() : null;
            if (card != null && card.exists()
                    && (Boolean.TRUE.equals(card.getBoolean("lastStepIsDone")) || "finished".equals(card.getString("logRequest")))) {
                navController.navigate(PhoneLoginFragmentDirections.actionPhoneLoginFragmentToChatsFragment());
            } else {
                navController.navigate(PhoneLoginFragmentDirections.actionPhoneLoginFragmentToEditProfileNavGraph());
            }
        });
    }
}
