/*
 * Builds the NavDirections objects that move from the profile screen to three destinations: the
 * full picture, a conversation and the report form. A caller takes a factory method, chains
 * setters that store String values in the object's own map, then hands the object to a
 * NavController. The controller reads getActionId to pick the action and getArguments to fill the
 * destination's Bundle. Each getArguments call writes every key the destination expects, using the
 * stored value or the literal "default", so the receiving Args classes always find their keys. No
 * state is shared between objects, and each factory call starts from an empty map.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Static entry points for the navigation actions that leave a member's profile. Each call returns
 * a new directions object with no arguments set; an argument never set reaches the Bundle as
 * "default".
 */
public class ProfileFragmentDirections {
  /**
   * Private, so this class is never instantiated and only holds the static factories.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static ActionProfileFragmentToProfilImageFragment actionProfileFragmentToProfilImageFragment() {
    // A fresh object on each call, so arguments set for one navigation never carry into the next.
    return new ActionProfileFragmentToProfilImageFragment();
  }

  /**
   * Returns an object with all four conversation keys unset; the caller sets what it knows before
   * navigating.
   */
  @NonNull
  public static ActionProfileFragmentToConversationFragment actionProfileFragmentToConversationFragment() {
    return new ActionProfileFragmentToConversationFragment();
  }

  /**
   * The report form gets ten String arguments, and each one not set here arrives as "default".
   */
  @NonNull
  public static ActionProfileFragmentToContactAdminFragment actionProfileFragmentToContactAdminFragment() {
    return new ActionProfileFragmentToContactAdminFragment();
  }

  /**
   * Action to the full-screen picture, carrying profileImage.
   */
  public static class ActionProfileFragmentToProfilImageFragment implements NavDirections {
    /**
     * Raw map from Bundle key to String value. A key is present only after its setter has run, and
     * getArguments tests that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only the factory method above creates instances.
     */
    private ActionProfileFragmentToProfilImageFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToProfilImageFragment setProfileImage(@NonNull String profileImage) {
      // The annotation is not enforced at run time, so this check throws IllegalArgumentException
      // before anything is stored, and the map never holds null.
      if (profileImage == null) {
        throw new IllegalArgumentException("Argument \"profileImage\" is marked as non-null but was passed a null value.");
      }
      // A second call with the same key replaces the earlier value. Returning this lets calls
      // chain, as in actionProfileFragmentToProfilImageFragment().setProfileImage(url).
      this.arguments.put("profileImage", profileImage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh on each call, so a setter called after one getArguments affects only later
      // Bundles.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileImage")) {
        __result.putString("profileImage", (String) arguments.get("profileImage"));
      } else {
        // Example: with no setter called, the Bundle holds profileImage = "default". The receiving
        // screen gets that text, not a missing key.
        __result.putString("profileImage", "default");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up to choose the profile-to-picture action.
      return R.id.action_profileFragment_to_profilImageFragment;
    }
  }

  /**
   * Action to the conversation, carrying the arguments MyChatFragmentArgs reads; retrieve_lastPosition
   * has no setter here and always travels as "default".
   */
  public static class ActionProfileFragmentToConversationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToConversationFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToConversationFragment setProfileFragUid(@NonNull String profileFragUid) {
      // Same rule as the other setters: a null throws before the map changes, so earlier values
      // stay as they were.
      if (profileFragUid == null) {
        throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
      }
      // Stored under "profile_frag_uid", not the setter's camel-case name. getArguments reads that
      // same key, and it is the name the conversation screen's arguments are read by.
      this.arguments.put("profile_frag_uid", profileFragUid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToConversationFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToConversationFragment setImage(@NonNull String image) {
      if (image == null) {
        throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("image", image);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: after setProfileFragUid("u1").setName("Ana") only, the Bundle holds
      // profile_frag_uid "u1", name "Ana", image "default" and retrieve_lastPosition "default".
      if (arguments.containsKey("profile_frag_uid")) {
        __result.putString("profile_frag_uid", (String) arguments.get("profile_frag_uid"));
      } else {
        __result.putString("profile_frag_uid", "default");
      }
      if (arguments.containsKey("name")) {
        __result.putString("name", (String) arguments.get("name"));
      } else {
        __result.putString("name", "default");
      }
      if (arguments.containsKey("image")) {
        __result.putString("image", (String) arguments.get("image"));
      } else {
        __result.putString("image", "default");
      }
      if (arguments.containsKey("retrieve_lastPosition")) {
        __result.putString("retrieve_lastPosition", (String) arguments.get("retrieve_lastPosition"));
      } else {
        __result.putString("retrieve_lastPosition", "default");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up for the profile-to-conversation action.
      return R.id.action_profileFragment_to_conversationFragment;
    }
  }

  /**
   * Action to the report screen, carrying the arguments ContactAdminFragmentArgs reads.
   */
  public static class ActionProfileFragmentToContactAdminFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToContactAdminFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      // All ten values are Strings, including age, height and weight, so a caller turns numbers
      // into text before setting them.
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setImage(@NonNull String image) {
      if (image == null) {
        throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("image", image);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setAge(@NonNull String age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setHeight(@NonNull String height) {
      if (height == null) {
        throw new IllegalArgumentException("Argument \"height\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("height", height);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setWeight(@NonNull String weight) {
      if (weight == null) {
        throw new IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weight", weight);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setCommunity(@NonNull String community) {
      if (community == null) {
        throw new IllegalArgumentException("Argument \"community\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("community", community);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setNationality(@NonNull String nationality) {
      if (nationality == null) {
        throw new IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nationality", nationality);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setResidence(@NonNull String residence) {
      if (residence == null) {
        throw new IllegalArgumentException("Argument \"residence\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("residence", residence);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setProfession(@NonNull String profession) {
      if (profession == null) {
        throw new IllegalArgumentException("Argument \"profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profession", profession);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToContactAdminFragment setUserID(@NonNull String userID) {
      if (userID == null) {
        throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
      }
      // The key keeps the spelling "userID" with capitals; getArguments reads back exactly this
      // key.
      this.arguments.put("userID", userID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all ten keys in a fixed sequence, and any key whose setter was never called becomes
      // "default". Example: setName("Ana").setAge("30") yields name "Ana" and age "30", and the
      // other eight keys, image through userID, hold "default".
      Bundle __result = new Bundle();
      if (arguments.containsKey("name")) {
        __result.putString("name", (String) arguments.get("name"));
      } else {
        __result.putString("name", "default");
      }
      if (arguments.containsKey("image")) {
        __result.putString("image", (String) arguments.get("image"));
      } else {
        __result.putString("image", "default");
      }
      if (arguments.containsKey("age")) {
        __result.putString("age", (String) arguments.get("age"));
      } else {
        __result.putString("age", "default");
      }
      if (arguments.containsKey("height")) {
        __result.putString("height", (String) arguments.get("height"));
      } else {
        __result.putString("height", "default");
      }
      if (arguments.containsKey("weight")) {
        __result.putString("weight", (String) arguments.get("weight"));
      } else {
        __result.putString("weight", "default");
      }
      if (arguments.containsKey("community")) {
        __result.putString("community", (String) arguments.get("community"));
      } else {
        __result.putString("community", "default");
      }
      if (arguments.containsKey("nationality")) {
        __result.putString("nationality", (String) arguments.get("nationality"));
      } else {
        __result.putString("nationality", "default");
      }
      if (arguments.containsKey("residence")) {
        __result.putString("residence", (String) arguments.get("residence"));
      } else {
        __result.putString("residence", "default");
      }
      if (arguments.containsKey("profession")) {
        __result.putString("profession", (String) arguments.get("profession"));
      } else {
        __result.putString("profession", "default");
      }
      if (arguments.containsKey("userID")) {
        __result.putString("userID", (String) arguments.get("userID"));
      } else {
        __result.putString("userID", "default");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up for the profile-to-report action.
      return R.id.action_profileFragment_to_contactAdminFragment;
    }
  }
}
