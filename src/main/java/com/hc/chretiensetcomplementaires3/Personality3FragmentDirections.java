/*
 * Static factories for the navigation actions from the third personality screen: one to the fourth
 * screen plus two global actions taken from EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hc.chretiensetcomplementaires3.EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment;

public class Personality3FragmentDirections {
  /**
   * Private constructor keeps the class to its static methods.
   */
  private Personality3FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPersonality3FragmentToPersonality4Fragment() {
    // An action with no arguments, only its id.
    return new ActionOnlyNavDirections(R.id.action_personality3Fragment_to_personality4Fragment);
  }

  @NonNull
  public static NavDirections actionGlobalChatsFragment() {
    return EditProfileNavGraphDirections.actionGlobalChatsFragment();
  }

  @NonNull
  public static ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment() {
    return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
  }
}
