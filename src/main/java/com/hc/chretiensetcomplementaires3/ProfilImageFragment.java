/*
 * Shows a profile image: reads the "profileImage" argument and has Glide load it into the layout's
 * ImageView.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ProfilImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profil_image, container, false);

        // fromBundle supplies "default" when the argument is missing. getArguments() must not be
        // null, since fromBundle calls a method on it.
        ProfilImageFragmentArgs args = ProfilImageFragmentArgs.fromBundle(getArguments());

        String imgProfil = args.getProfileImage();

        ImageView imageView = v.findViewById(R.id.imageView);
        RequestOptions placeholderOptions = new RequestOptions();

        // Glide is bound only while an activity is attached; without one, the ImageView stays
        // empty.
        if(getActivity() != null) Glide.with(getActivity()).load(imgProfil).apply(placeholderOptions).into(imageView);

        return v;
    }
}
