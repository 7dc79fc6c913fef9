/*
 * Carries the "profileImage" string argument of the profile image screen, and converts it between
 * a Bundle, a SavedStateHandle and an object form. When the key is absent, readers and writers
 * substitute the string "default". When the key is present with a null value, the readers and the
 * Builder setter throw IllegalArgumentException. The Builder edits a private map that build()
 * copies into a new instance.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfilImageFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; getProfileImage casts the entry to String.
     */
    private final HashMap arguments = new HashMap();

    private ProfilImageFragmentArgs() {
    }

    private ProfilImageFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ProfilImageFragmentArgs fromBundle(Bundle bundle) {
        ProfilImageFragmentArgs __result = new ProfilImageFragmentArgs();
        // The class loader is assigned to the Bundle before any value is read from it.
        bundle.setClassLoader(ProfilImageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profileImage")) {
            String profileImage = bundle.getString("profileImage");
            // getString yields null both for a stored null and for a non-String value under this
            // key, and both cases throw here.
            if (profileImage == null) {
                throw new IllegalArgumentException("Argument \"profileImage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileImage", profileImage);
        } else {
            // A missing key falls back to the string "default", so callers receive that text
            // rather than null.
            __result.arguments.put("profileImage", "default");
        }
        return __result;
    }

    public static ProfilImageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ProfilImageFragmentArgs __result = new ProfilImageFragmentArgs();
        // Same rules as fromBundle. The assignment assumes a String is stored.
        if (savedStateHandle.contains("profileImage")) {
            String profileImage = savedStateHandle.get("profileImage");
            if (profileImage == null) {
                throw new IllegalArgumentException("Argument \"profileImage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileImage", profileImage);
        } else {
            __result.arguments.put("profileImage", "default");
        }
        return __result;
    }

    public String getProfileImage() {
        return (String) this.arguments.get("profileImage");
    }

    @SuppressLint({"RestrictedApi"})
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("profileImage")) {
            // Present values are copied through unchanged, so toBundle followed by fromBundle
            // returns the same string.
            __result.putString("profileImage", (String) this.arguments.get("profileImage"));
        } else {
            __result.putString("profileImage", "default");
        }
        return __result;
    }

    @SuppressLint({"RestrictedApi"})
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("profileImage")) {
            __result.set("profileImage", (String) this.arguments.get("profileImage"));
        } else {
            __result.set("profileImage", "default");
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
        ProfilImageFragmentArgs that = (ProfilImageFragmentArgs) object;
        // Key presence is compared before the values, so an instance holding the key never equals
        // one that lacks it.
        if (this.arguments.containsKey("profileImage") != that.arguments.containsKey("profileImage")) {
            return false;
        }
        // Null-aware comparison: two null values count as equal, while a null against a non-null
        // value does not.
        if (getProfileImage() != null) {
            if (!getProfileImage().equals(that.getProfileImage())) {
                return false;
            }
        } else if (that.getProfileImage() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a value whose hashCode is 5 gives 36, and a null value gives 31.
        return 31 + (getProfileImage() != null ? getProfileImage().hashCode() : 0);
    }

    public String toString() {
        return "ProfilImageFragmentArgs{profileImage=" + getProfileImage() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        @SuppressLint({"RestrictedApi"})
        public Builder(ProfilImageFragmentArgs original) {
            this.arguments = new HashMap();
            // Starts from a copy of the original's map, so edits do not change the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ProfilImageFragmentArgs build() {
            return new ProfilImageFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setProfileImage(@NonNull String profileImage) {
            // This runtime check backs the @NonNull annotation, because the annotation alone does
            // not stop Java callers from passing null.
            if (profileImage == null) {
                throw new IllegalArgumentException("Argument \"profileImage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileImage", profileImage);
            return this;
        }

        @NonNull
        public String getProfileImage() {
            // Returns null when nothing was set, because new Builder() starts with an empty map.
            return (String) this.arguments.get("profileImage");
        }
    }
}
