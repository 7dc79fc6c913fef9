/*
 * Carries one string navigation argument, "edit_state", for the country screen and moves it
 * between a Bundle, a SavedStateHandle and a builder. fromBundle and fromSavedStateHandle read the
 * key, reject an explicit null, and store "default" when the key is absent, so instances made by
 * them always hold a non-null value. toBundle and toSavedStateHandle write the value back under
 * the same key with the same fallback. Builder either starts empty or copies an existing
 * instance's map, and build copies that map into a new instance.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public class CountryFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; "edit_state" is the only key read or written.
     */
    private final HashMap arguments = new HashMap();

    private CountryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CountryFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the Builder's map don't reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public static CountryFragmentArgs fromBundle(@NotNull Bundle bundle) {
        CountryFragmentArgs __result = new CountryFragmentArgs();
        // Sets the class loader before any read so the bundle's entries are unpacked with this
        // app's loader.
        bundle.setClassLoader(CountryFragmentArgs.class.getClassLoader());
        // A key that is present with a null value throws, and a missing key falls back. For
        // example, an empty Bundle gives getEditState() == "default".
        if (bundle.containsKey("edit_state")) {
            String editState;
            editState = bundle.getString("edit_state");
            if (editState == null) {
                throw new IllegalArgumentException("Argument \"edit_state\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("edit_state", editState);
        } else {
            __result.arguments.put("edit_state", "default");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @NotNull
    public static CountryFragmentArgs fromSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
        CountryFragmentArgs __result = new CountryFragmentArgs();
        // Same rules as fromBundle: a null value throws and a missing key gives "default".
        if (savedStateHandle.contains("edit_state")) {
            String editState;
            editState = savedStateHandle.get("edit_state");
            if (editState == null) {
                throw new IllegalArgumentException("Argument \"edit_state\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("edit_state", editState);
        } else {
            __result.arguments.put("edit_state", "default");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public String getEditState() {
        // Returns null only for an instance built from a Builder whose setEditState was never
        // called; the factory methods always store a value.
        return (String) arguments.get("edit_state");
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The fallback only applies to a Builder-made instance with no value, so the written
        // bundle always has the key for fromBundle to read.
        if (arguments.containsKey("edit_state")) {
            String editState = (String) arguments.get("edit_state");
            __result.putString("edit_state", editState);
        } else {
            __result.putString("edit_state", "default");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @NotNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same fallback as toBundle, so a round trip through fromSavedStateHandle keeps the value
        // or yields "default".
        if (arguments.containsKey("edit_state")) {
            String editState = (String) arguments.get("edit_state");
            __result.set("edit_state", editState);
        } else {
            __result.set("edit_state", "default");
        }
        return __result;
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
        CountryFragmentArgs that = (CountryFragmentArgs) object;
        // Key presence is compared first. An empty Builder-made instance therefore differs from
        // one holding "default", even though toBundle writes the same bundle for both.
        if (arguments.containsKey("edit_state") != that.arguments.containsKey("edit_state")) {
            return false;
        }
        if (getEditState() != null ? !getEditState().equals(that.getEditState()) : that.getEditState() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Only the value feeds the hash, and null adds 0. This matches equals, which treats two
        // null values as equal.
        result = 31 * result + (getEditState() != null ? getEditState().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CountryFragmentArgs{" +
                "editState=" + getEditState() +
                "}";
    }

    public static final class Builder {
        /**
         * Starts empty; calling build with no setter gives an instance with no "edit_state" entry.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NotNull CountryFragmentArgs original) {
            // Copies the source's entries so the builder can change them without touching the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NotNull
        public CountryFragmentArgs build() {
            CountryFragmentArgs result = new CountryFragmentArgs(arguments);
            return result;
        }

        @NotNull
        public Builder setEditState(@NotNull String editState) {
            // Explicit check, because the @NotNull annotation alone doesn't stop a null at run
            // time.
            if (editState == null) {
                throw new IllegalArgumentException("Argument \"edit_state\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("edit_state", editState);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NotNull
        public String getEditState() {
            return (String) arguments.get("edit_state");
        }
    }
}
