/*
 * Builds the navigation requests that leave the profile splash screen, each pairing an action
 * resource id with an argument Bundle for the Navigation library. Most routes carry no arguments
 * and are returned as ActionOnlyNavDirections, while two routes return mutable argument holders
 * that let the caller set a value before navigating. Each holder keeps only explicitly set
 * arguments in a map and fills in a default when getArguments builds the Bundle. The two global
 * routes hand off to EditProfileNavGraphDirections.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileSplachFragmentDirections {
  /**
   * Private so the class is only a namespace for the static factory methods.
   */
  private ProfileSplachFragmentDirections() {
  }

  /**
   * Returns a fresh holder each call, so one caller's setEditProfileCount does not leak into
   * another caller's navigation.
   */
  @NonNull
  public static ActionProfileSplachFragmentToEditProfileFragment actionProfileSplachFragmentToEditProfileFragment(
      ) {
    return new ActionProfileSplachFragmentToEditProfileFragment();
  }

  @NonNull
  public static ActionProfileSplachFragmentToCountryFragment actionProfileSplachFragmentToCountryFragment(
      ) {
    return new ActionProfileSplachFragmentToCountryFragment();
  }

  /**
   * Routes with no arguments need only the action id; ActionOnlyNavDirections supplies an empty
   * argument Bundle.
   */
  @NonNull
  public static NavDirections actionProfileSplachFragmentToReligionFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_religionFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToProfessionFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_professionFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToAcademicLevelFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_academicLevelFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToMatrimonialStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_matrimonialStatusFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToHobbiesFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_hobbiesFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToPersonality1Fragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_personality1Fragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToPersonality2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_personality2Fragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToPersonality3Fragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_personality3Fragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToPersonality4Fragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_personality4Fragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToQuestionFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_questionFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_waitingFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToTransitionFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_transitionFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToRejectedFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_rejectedFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToAgeRejectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_ageRejectionFragment);
  }

  @NonNull
  public static NavDirections actionProfileSplachFragmentToEditPicFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSplachFragment_to_editPicFragment);
  }

  /**
   * Global actions are resolved through EditProfileNavGraphDirections, so this screen gets the
   * same directions objects as the rest of that graph.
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

  /**
   * Carries the optional edit_profile_count argument for the edit-profile route; instances come
   * only from the factory above.
   */
  public static class ActionProfileSplachFragmentToEditProfileFragment implements NavDirections {
    /**
     * Holds only arguments the caller set; a missing key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileSplachFragmentToEditProfileFragment() {
    }

    /**
     * Stores the value boxed as an Integer and returns this so calls can be chained straight into
     * navigate.
     */
    @NonNull
    public ActionProfileSplachFragmentToEditProfileFragment setEditProfileCount(
        int editProfileCount) {
      this.arguments.put("edit_profile_count", editProfileCount);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always holds edit_profile_count, falling back to 0, so the receiving screen
      // never finds the key absent.
      if (arguments.containsKey("edit_profile_count")) {
        int editProfileCount = (int) arguments.get("edit_profile_count");
        __result.putInt("edit_profile_count", editProfileCount);
      } else {
        __result.putInt("edit_profile_count", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileSplachFragment_to_editProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public int getEditProfileCount() {
      // Uses the same 0 fallback as getArguments, so both views of an unset count agree.
      return arguments.containsKey("edit_profile_count") ? (int) arguments.get("edit_profile_count") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileSplachFragmentToEditProfileFragment that = (ActionProfileSplachFragmentToEditProfileFragment) object;
      // Key presence is compared before the value, so a holder given setEditProfileCount(0) is not
      // equal to one never set, even though both send 0.
      if (arguments.containsKey("edit_profile_count") != that.arguments.containsKey("edit_profile_count")) {
        return false;
      }
      if (getEditProfileCount() != that.getEditProfileCount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With count 3 the result becomes 31*1+3 = 34, then 31*34 plus the action id, that is 1054
      // plus the id.
      int result = 1;
      result = 31 * result + getEditProfileCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileSplachFragmentToEditProfileFragment(actionId=" + getActionId() + "){"
          + "editProfileCount=" + getEditProfileCount()
          + "}";
    }
  }

  /**
   * Carries the optional edit_state string for the country route.
   */
  public static class ActionProfileSplachFragmentToCountryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileSplachFragmentToCountryFragment() {
    }

    @NonNull
    public ActionProfileSplachFragmentToCountryFragment setEditState(@NonNull String editState) {
      // The annotation alone does not stop a null at run time, so a null is rejected here with
      // IllegalArgumentException.
      if (editState == null) {
        throw new IllegalArgumentException("Argument \"edit_state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("edit_state", editState);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When edit_state was never set, the Bundle carries the string "default" instead.
      if (arguments.containsKey("edit_state")) {
        String editState = (String) arguments.get("edit_state");
        __result.putString("edit_state", editState);
      } else {
        __result.putString("edit_state", "default");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileSplachFragment_to_countryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEditState() {
      // Reads the map directly, so it yields null when setEditState was never called, while
      // getArguments sends "default" in that case.
      return (String) arguments.get("edit_state");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileSplachFragmentToCountryFragment that = (ActionProfileSplachFragmentToCountryFragment) object;
      // As in the edit-profile holder, having set a value versus not setting one makes two holders
      // unequal.
      if (arguments.containsKey("edit_state") != that.arguments.containsKey("edit_state")) {
        return false;
      }
      // Null-aware comparison, so two holders with no edit_state compare equal here instead of
      // throwing.
      if (getEditState() != null ? !getEditState().equals(that.getEditState()) : that.getEditState() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset edit_state contributes 0, matching the null handling in equals.
      result = 31 * result + (getEditState() != null ? getEditState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter's value, so an unset edit_state shows as null rather than "default".
      return "ActionProfileSplachFragmentToCountryFragment(actionId=" + getActionId() + "){"
          + "editState=" + getEditState()
          + "}";
    }
  }
}
