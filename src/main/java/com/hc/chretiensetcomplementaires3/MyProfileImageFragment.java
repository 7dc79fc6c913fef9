package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

/**
 * Shows my own picture, given as the "image" argument, and leads to ChangeMyPicFragment, where a
 * new one is sent to the Admin for review.
 */
public class MyProfileImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_profile_image, container, false);

        // The graph gives "default" when no image was passed.
        String image = getArguments() == null ? "default" : getArguments().getString("image", "default");

        ImageView imageView = v.findViewById(R.id.my_profile_image_view);
        if (getActivity() != null) Glide.with(getActivity()).load(image).into(imageView);

        Button changeButton = v.findViewById(R.id.change_my_pic_button);
        changeButton.setOnClickListener(view -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_myProfileImageFragment_to_changeMyPicFragment));
        return v;
    }
}
