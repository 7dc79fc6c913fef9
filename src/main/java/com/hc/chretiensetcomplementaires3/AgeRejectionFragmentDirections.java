/*
 * Exposes the two global navigation actions for the age rejection screen; both are forwarded to
 * EditProfileNavGraphDirections, and the class defines no actions of its own.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.navigation.NavDirections;

public class AgeRejectionFragmentDirections
{
    private AgeRejectionFragmentDirections()
    {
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
