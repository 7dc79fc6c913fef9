/*
 * Static factories for the two global navigation actions reachable from the rejected screen, each
 * delegating to EditProfileNavGraphDirections. The private constructor prevents instances.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class RejectedFragmentDirections {
  private RejectedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalChatsFragment() {
    return EditProfileNavGraphDirections.actionGlobalChatsFragment();
  }

  @NonNull
  public static EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment(
      ) {
    return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
  }
}
