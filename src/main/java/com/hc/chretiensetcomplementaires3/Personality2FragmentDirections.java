/*
 * Static factories for the navigation actions reachable from the second personality screen: one
 * leads to the third screen, and two global actions are delegated to
 * EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hc.chretiensetcomplementaires3.EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment;

public class Personality2FragmentDirections {
  /**
   * Private constructor, so the class is only used through its static methods.
   */
  private Personality2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPersonality2FragmentToPersonality3Fragment() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_personality2Fragment_to_personality3Fragment);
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
