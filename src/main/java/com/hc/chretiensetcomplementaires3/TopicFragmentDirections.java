/*
 * Builds the navigation action from the topic screen to the full-screen picture screen. The static
 * factory returns a fresh action, and setImage stores the picture URL in the action's map. When
 * the action is navigated, the navigation library reads getActionId for the destination and
 * getArguments for the Bundle.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The action leaving the topic screen: a picture shown full screen (imageTopicFragment, which is
 * ProfilImageFragment).
 */
public class TopicFragmentDirections {
  private TopicFragmentDirections() {
  }

  public static ActionGroupChatFragmentToImageTopicFragment actionGroupChatFragmentToImageTopicFragment(
      ) {
    return new ActionGroupChatFragmentToImageTopicFragment();
  }

  /**
   * The picture's URL goes under "profileImage", the argument ProfilImageFragment reads; unset, the
   * Bundle carries "default".
   */
  public static class ActionGroupChatFragmentToImageTopicFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGroupChatFragmentToImageTopicFragment() {
    }

    public ActionGroupChatFragmentToImageTopicFragment setImage(@NonNull String image) {
      // The null check keeps null out of the map, so getArguments never puts a null under the key.
      if (image == null) {
        throw new IllegalArgumentException("Argument \"profileImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileImage", image);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing a returned Bundle leaves the stored map
      // untouched.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileImage")) {
        __result.putString("profileImage", (String) arguments.get("profileImage"));
      } else {
        __result.putString("profileImage", "default");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupChatFragment_to_imageTopicFragment;
    }
  }
}
