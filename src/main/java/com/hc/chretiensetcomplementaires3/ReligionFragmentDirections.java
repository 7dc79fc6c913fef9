/*
 * Builds the navigation actions reachable from the religion screen: a direct move to the
 * profession screen, plus two global actions taken from EditProfileNavGraphDirections. The private
 * constructor leaves only static use.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ReligionFragmentDirections {
  private ReligionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReligionFragmentToProfessionFragment() {
    return new ActionOnlyNavDirections(R.id.action_religionFragment_to_professionFragment);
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
