/*
 * Inflates a fixed waiting screen and hides the bottom navigation bar each time it starts, so no
 * tab can be picked from here.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Last screen of the profile creation: the request awaits the Admin's review.
 */
public class WaitingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_waiting, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getActivity is null once the fragment is detached; the bar is then left as it is.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }
}
