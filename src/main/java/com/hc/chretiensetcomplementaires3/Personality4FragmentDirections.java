/*
 * Static factories for the navigation actions from the fourth personality screen: one to the
 * question screen plus two global actions taken from EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hc.chretiensetcomplementaires3.EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment;

public class Personality4FragmentDirections {
  /**
   * Private constructor; only the static methods are meant to be used.
   */
  private Personality4FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPersonality4FragmentToQuestionFragment() {
    // Holds just the action id and passes no arguments.
    return new ActionOnlyNavDirections(R.id.action_personality4Fragment_to_questionFragment);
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
