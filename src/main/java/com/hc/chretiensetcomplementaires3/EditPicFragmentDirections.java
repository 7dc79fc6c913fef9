/*
 * Builds the navigation actions that leave the picture screen. One is a local action to the
 * profile-edit screen that can carry one integer argument, "edit_profile_count". The other two are
 * global actions taken from EditProfileNavGraphDirections. The local action keeps its argument in
 * a map and turns it into a Bundle on request, sending 0 when no count was set. equals compares
 * whether the count was set, the count itself and the action id, and hashCode combines the count
 * with the action id.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public class EditPicFragmentDirections {
    private EditPicFragmentDirections() {
    }

    @NotNull
    public static ActionEditPicFragmentToEditProfileFragment actionEditPicFragmentToEditProfileFragment() {
        return new ActionEditPicFragmentToEditProfileFragment();
    }

    @NotNull
    public static NavDirections actionGlobalChatsFragment() {
        return EditProfileNavGraphDirections.actionGlobalChatsFragment();
    }

    @NotNull
    public static EditProfileNavGraphDirections.ActionGlobalPhoneLoginFragment actionGlobalPhoneLoginFragment(
            ) {
        return EditProfileNavGraphDirections.actionGlobalPhoneLoginFragment();
    }

    public static class ActionEditPicFragmentToEditProfileFragment implements NavDirections {
        /**
         * Empty until setEditProfileCount is called; the count is stored boxed as an Integer.
         */
        private final HashMap arguments = new HashMap();

        private ActionEditPicFragmentToEditProfileFragment() {
        }

        @SuppressWarnings("unchecked")
        @NotNull
        public ActionEditPicFragmentToEditProfileFragment setEditProfileCount(int editProfileCount) {
            // Returns this so the call can be chained onto the factory method.
            this.arguments.put("edit_profile_count", editProfileCount);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("edit_profile_count")) {
                int editProfileCount = (int) arguments.get("edit_profile_count");
                __result.putInt("edit_profile_count", editProfileCount);
            } else {
                // An unset count is written as 0, so the receiving screen always finds the key.
                __result.putInt("edit_profile_count", 0);
            }
            return __result;
        }

        public int getEditProfileCount() {
            // With no count set the map has no entry: 0, as getArguments sends.
            return arguments.containsKey("edit_profile_count") ? (int) arguments.get("edit_profile_count") : 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditPicFragmentToEditProfileFragment that = (ActionEditPicFragmentToEditProfileFragment) object;
            // Key presence is compared before the counts.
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

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // The hash uses the effective count, so an unset count and an explicit 0 hash alike
            // even though equals tells them apart. Equal objects still share a hash, which is what
            // the contract requires.
            result = 31 * result + getEditProfileCount();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionEditPicFragmentToEditProfileFragment(actionId=" + getActionId() + "){"
                    + "editProfileCount=" + getEditProfileCount()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Fixed id; EditPicFragment navigates with this same action id directly.
            return R.id.action_editPicFragment_to_editProfileFragment;
        }
    }
}
