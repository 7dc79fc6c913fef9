/*
 * Shows a confirmation screen and, when confirmed, merges a deletion request into the signed-in
 * user's UserCard document. On success it returns to settings; on failure it shows an error toast.
 * Both outcomes wait for the Firestore completion callback, so nothing changes on screen until the
 * server answers.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the user to confirm the deletion of their data. The confirmation records the request as
 * deleteAccount on UserCard/{uid}, the field MainActivity reads at start to close the app, and
 * goes back to settings.
 */
public class DeleteInfosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_infos, container, false);
        // Taken once, so both the click listener and its completion callback navigate with this
        // fragment's host controller.
        NavController navController = NavHostFragment.findNavController(this);

        Button confirmButton = view.findViewById(R.id.delete_infos_confirm_button);
        confirmButton.setOnClickListener(v -> {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // With nobody signed in there is no document to mark, so the tap does nothing.
            if (user == null) {
                return;
            }
            Map<String, Object> request = new HashMap<>();
            request.put("deleteAccount", "demandée");
            // Merge keeps the rest of the card.
            FirebaseFirestore.getInstance().collection("UserCard").document(user.getUid())
                    .set(request, SetOptions.merge())
                    .addOnCompleteListener(task -> {
                        // The write can finish after the user has left the screen, when
                        // getContext() would be null and the controller no longer fits, so the
                        // result is then dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (task.isSuccessful()) {
                            navController.navigate(DeleteInfosFragmentDirections.actionDeleteInfosFragmentToSettingFrament());
                        } else {
                            Toast.makeText(getContext(), "Erreur", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        return view;
    }
}
