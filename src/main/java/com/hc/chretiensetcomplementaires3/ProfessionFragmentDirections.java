/*
 * Lists the actions that leave the profession screen. One is a local action id to the academic
 * level screen. The other two are global actions that delegate to EditProfileNavGraphDirections,
 * so both classes return the same directions.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProfessionFragmentDirections {
    private ProfessionFragmentDirections() {
    }

    public static NavDirections actionProfessionFragmentToAcademicLevelFragment() {
        return new ActionOnlyNavDirections(R.id.action_professionFragment_to_academicLevelFragment);
    }

    public static NavDirections actionGlobalChatsFragment() {
        return EditProfileNavGraphDirections.actionGlobalChatsFragment();
    }

    public static EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment() {
        return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
    }
}
