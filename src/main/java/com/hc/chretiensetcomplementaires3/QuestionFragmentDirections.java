/*
 * Static factories for the navigation actions reachable from the question screen. One action is
 * local and built from its resource ID, and two global actions delegate to
 * EditProfileNavGraphDirections. The private constructor prevents instances.
 */
package com.hc.chretiensetcomplementaires3;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class QuestionFragmentDirections {
  private QuestionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQuestionFragmentToWaitingFragment() {
    // ActionOnlyNavDirections carries only the action ID and no arguments.
    return new ActionOnlyNavDirections(R.id.action_questionFragment_to_waitingFragment);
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
