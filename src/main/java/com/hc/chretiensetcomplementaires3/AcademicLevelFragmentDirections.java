/*
 * Builds the navigation actions that leave the academic level screen: one direct action to the
 * matrimonial status screen with no arguments, plus two global actions forwarded unchanged to
 * EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AcademicLevelFragmentDirections
{
    private AcademicLevelFragmentDirections()
    {
    }

    public static NavDirections actionAcademicLevelFragmentToMatrimonialStatusFragment()
    {
        return new ActionOnlyNavDirections(R.id.action_academicLevelFragment_to_matrimonialStatusFragment);
    }

    public static NavDirections actionGlobalChatsFragment()
    {
        return EditProfileNavGraphDirections.actionGlobalChatsFragment();
    }

    public static EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment()
    {
        return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
    }
}
