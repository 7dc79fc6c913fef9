/*
 * Offers the navigation actions reachable from the matrimonial status screen as static
 * NavDirections factories: one action of its own toward the hobbies screen and two global actions
 * taken from EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MatrimonialStatusFragmentDirections {
  private MatrimonialStatusFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMatrimonialStatusFragmentToHobbiesFragment() {
    return new ActionOnlyNavDirections(R.id.action_matrimonialStatusFragment_to_hobbiesFragment);
  }

  /**
   * The global actions delegate to the graph-level class, so both classes yield the same
   * destination.
   */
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
