/*
 * Builds the NavDirections for the graph's global actions: an argument-free one to the chats
 * screen, and a builder to the sign-in screen that carries the rejected_user int. A caller builds
 * the action, optionally calls setRejectedUser, and passes it to NavController.navigate, which
 * reads getActionId and getArguments.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Global actions of the profile-creation graph, shared by every screen inside it.
 */
public class EditProfileNavGraphDirections {
    private EditProfileNavGraphDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalChatsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_chatsFragment);
    }

    @NonNull
    public static ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment() {
        return new ActionGlobalPhoneLoginFragment();
    }

    /**
     * Action back to the sign-in screen with an optional int "rejected_user", 0 when unset.
     */
    public static class ActionGlobalPhoneLoginFragment implements NavDirections {
        /**
         * Raw map, written only by setRejectedUser, so the cast in getArguments always finds an
         * Integer.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalPhoneLoginFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionGlobalPhoneLoginFragment setRejectedUser(int rejectedUser) {
            this.arguments.put("rejected_user", rejectedUser);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The bundle always carries the key, so the sign-in screen never finds it missing.
            if (arguments.containsKey("rejected_user")) {
                __result.putInt("rejected_user", (int) arguments.get("rejected_user"));
            } else {
                __result.putInt("rejected_user", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_phoneLoginFragment;
        }
    }
}
