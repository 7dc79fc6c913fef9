/*
 * Supplies the three navigation actions that leave the phone login screen. Each is only an action
 * id, passed to NavController.navigate, with no arguments.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PhoneLoginFragmentDirections {
    private PhoneLoginFragmentDirections() {
    }

    public static NavDirections actionPhoneLoginFragmentToSplashScreenFragment() {
        // ActionOnlyNavDirections returns an empty argument Bundle, so the target screen receives
        // only its own defaults.
        return new ActionOnlyNavDirections(R.id.action_phoneLoginFragment_to_splashScreenFragment);
    }

    public static NavDirections actionPhoneLoginFragmentToEditProfileNavGraph() {
        return new ActionOnlyNavDirections(R.id.action_phoneLoginFragment_to_edit_profile_nav_graph);
    }

    public static NavDirections actionPhoneLoginFragmentToChatsFragment() {
        return new ActionOnlyNavDirections(R.id.action_phoneLoginFragment_to_chatsFragment);
    }
}
