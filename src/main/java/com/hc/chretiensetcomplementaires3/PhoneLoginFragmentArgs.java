/*
 * Carries the single navigation argument "rejected_user", an int, for the phone login screen, and
 * converts it between a Bundle, a SavedStateHandle and an object form. Each reader stores 0 when
 * the key is absent, so instances read from either source hold the key. Each writer emits 0 for an
 * instance that lacks it. The Builder fills a private map that build() copies into a new instance;
 * apart from the two readers, it is the only way to set the value.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhoneLoginFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The getters cast and unbox the stored value, so it must hold
     * an Integer under "rejected_user".
     */
    private final HashMap arguments = new HashMap();

    private PhoneLoginFragmentArgs() {
    }

    private PhoneLoginFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later Builder changes do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    public static PhoneLoginFragmentArgs fromBundle(Bundle bundle) {
        PhoneLoginFragmentArgs __result = new PhoneLoginFragmentArgs();
        // The class loader is assigned to the Bundle before any value is read from it.
        bundle.setClassLoader(PhoneLoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rejected_user")) {
            __result.arguments.put("rejected_user", bundle.getInt("rejected_user"));
        } else {
            __result.arguments.put("rejected_user", 0);
        }
        return __result;
    }

    public static PhoneLoginFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PhoneLoginFragmentArgs __result = new PhoneLoginFragmentArgs();
        if (savedStateHandle.contains("rejected_user")) {
            // The cast unboxes the stored Integer; a value of another type stored under this key
            // throws ClassCastException.
            __result.arguments.put("rejected_user", (int) savedStateHandle.get("rejected_user"));
        } else {
            __result.arguments.put("rejected_user", 0);
        }
        return __result;
    }

    public int getRejectedUser() {
        return (int) this.arguments.get("rejected_user");
    }

    @SuppressLint({"RestrictedApi"})
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("rejected_user")) {
            __result.putInt("rejected_user", (int) this.arguments.get("rejected_user"));
        } else {
            __result.putInt("rejected_user", 0);
        }
        return __result;
    }

    @SuppressLint({"RestrictedApi"})
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("rejected_user")) {
            __result.set("rejected_user", (int) this.arguments.get("rejected_user"));
        } else {
            __result.set("rejected_user", 0);
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhoneLoginFragmentArgs that = (PhoneLoginFragmentArgs) object;
        // Key presence is compared before the values, so two instances are equal only if both hold
        // the key or both lack it.
        if (this.arguments.containsKey("rejected_user") != that.arguments.containsKey("rejected_user")) {
            return false;
        }
        return getRejectedUser() == that.getRejectedUser();
    }

    public int hashCode() {
        // Example: a rejected_user of 3 gives 34. Equal instances hold equal values, so they share
        // a hash.
        return 31 + getRejectedUser();
    }

    public String toString() {
        return "PhoneLoginFragmentArgs{rejectedUser=" + getRejectedUser() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        @SuppressLint({"RestrictedApi"})
        public Builder(PhoneLoginFragmentArgs original) {
            this.arguments = new HashMap();
            // Starts from a copy of an existing instance's map, so one value can be changed
            // without touching the original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PhoneLoginFragmentArgs build() {
            return new PhoneLoginFragmentArgs(this.arguments);
        }

        public Builder setRejectedUser(int rejectedUser) {
            // Boxes the int into the map; build() then copies it into the new instance.
            this.arguments.put("rejected_user", rejectedUser);
            return this;
        }

        public int getRejectedUser() {
            return (int) this.arguments.get("rejected_user");
        }
    }
}
