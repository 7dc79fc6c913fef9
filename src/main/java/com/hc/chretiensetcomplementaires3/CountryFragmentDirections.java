/*
 * Static factories for the navigation actions that leave the country screen. One is a local action
 * to the religion screen with no arguments. The two global actions are taken unchanged from
 * EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public class CountryFragmentDirections {
    private CountryFragmentDirections() {
    }

    @NotNull
    public static NavDirections actionCountryFragmentToReligionFragment() {
        return new ActionOnlyNavDirections(R.id.action_countryFragment_to_religionFragment);
    }

    @NotNull
    public static NavDirections actionGlobalChatsFragment() {
        // Delegates to the graph-level factory rather than building the action here.
        return EditProfileNavGraphDirections.actionGlobalChatsFragment();
    }

    @NotNull
    public static EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment() {
        return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
    }
}
