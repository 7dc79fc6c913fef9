package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Tells an applicant under 18 why the profile can't go on, and leads back to sign-in.
 */
public class AgeRejectionFragment extends Fragment {

    private NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_age_rejection, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);

        Button backButton = view.findViewById(R.id.id_back_to_login_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rejected_user 1 keeps the signed-in user on the sign-in screen instead of
                // sending them straight back here.
                navController.navigate(AgeRejectionFragmentDirections.actionGlobalPhoneLoginFragment().setRejectedUser(1));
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
}
