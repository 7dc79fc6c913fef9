/*
 * Builds the directions objects for two argument-carrying actions out of the settings screen. Each
 * factory returns a new object whose setters fill a private String map and return the same object
 * for chaining. The NavController then calls getActionId to pick the action and getArguments to
 * build the destination's Bundle.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Actions leaving the settings screen that carry arguments: my picture and the Admin
 * conversation. The others are navigated to by their action ids.
 */
public class SettingFramentDirections {
    /**
     * Private, so only the static factories are used.
     */
    private SettingFramentDirections() {
    }

    @NonNull
    public static ActionSettingFramentToMyProfileImageFragment actionSettingFramentToMyProfileImageFragment() {
        return new ActionSettingFramentToMyProfileImageFragment();
    }

    @NonNull
    public static ActionSettingFramentToConversationFragment actionSettingFramentToConversationFragment() {
        return new ActionSettingFramentToConversationFragment();
    }

    /**
     * Action to my picture with one String argument, "image"; unset, it reaches the Bundle as
     * "default".
     */
    public static class ActionSettingFramentToMyProfileImageFragment implements NavDirections {
        /**
         * Map from key to String value. A key is present only once its setter has run.
         */
        private final HashMap arguments = new HashMap();

        private ActionSettingFramentToMyProfileImageFragment() {
        }

        @NonNull
        public ActionSettingFramentToMyProfileImageFragment setImage(@NonNull String image) {
            // The annotation is not enforced at run time, so this check throws
            // IllegalArgumentException before anything is stored, and the map never holds null.
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("image", image);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle on each call, so later setter calls affect only later Bundles.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("image")) {
                __result.putString("image", (String) this.arguments.get("image"));
            } else {
                __result.putString("image", "default");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id the NavController looks up for the settings-to-picture action.
            return R.id.action_settingFrament_to_myProfileImageFragment;
        }
    }

    /**
     * Action to the conversation screen with the String arguments of MyChatFragmentArgs. Null is
     * rejected at the setter; unset arguments reach the Bundle as "default".
     */
    public static class ActionSettingFramentToConversationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSettingFramentToConversationFragment() {
        }

        @NonNull
        public ActionSettingFramentToConversationFragment setProfileFragUid(@NonNull String profileFragUid) {
            if (profileFragUid == null) {
                throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
            }
            // Stored under "profile_frag_uid", the key getArguments reads back and the
            // conversation screen's arguments expect.
            this.arguments.put("profile_frag_uid", profileFragUid);
            return this;
        }

        @NonNull
        public ActionSettingFramentToConversationFragment setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            // A second call replaces the earlier name.
            this.arguments.put("name", name);
            return this;
        }

        @NonNull
        public ActionSettingFramentToConversationFragment setImage(@NonNull String image) {
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("image", image);
            return this;
        }

        /**
         * Always returns a new Bundle with all four keys of MyChatFragmentArgs.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("profile_frag_uid")) {
                __result.putString("profile_frag_uid", (String) this.arguments.get("profile_frag_uid"));
            } else {
                __result.putString("profile_frag_uid", "default");
            }
            // This class has no setter for retrieve_lastPosition, so this branch always writes
            // "default". Example: setProfileFragUid("u1").setName("Admin") yields profile_frag_uid
            // "u1", retrieve_lastPosition "default", name "Admin" and image "default". Bundle
            // values are looked up by key, so the order of these puts does not matter.
            if (this.arguments.containsKey("retrieve_lastPosition")) {
                __result.putString("retrieve_lastPosition", (String) this.arguments.get("retrieve_lastPosition"));
            } else {
                __result.putString("retrieve_lastPosition", "default");
            }
            if (this.arguments.containsKey("name")) {
                __result.putString("name", (String) this.arguments.get("name"));
            } else {
                __result.putString("name", "default");
            }
            if (this.arguments.containsKey("image")) {
                __result.putString("image", (String) this.arguments.get("image"));
            } else {
                __result.putString("image", "default");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id the NavController looks up for the settings-to-conversation action.
            return R.id.action_settingFrament_to_conversationFragment;
        }
    }
}
