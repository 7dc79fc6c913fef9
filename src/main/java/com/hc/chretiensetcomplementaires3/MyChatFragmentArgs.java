/*
 * Holds four string navigation arguments for the chat screen: the profile UID, a last position, a
 * name and an image. fromBundle and fromSavedStateHandle read them into a private map, toBundle
 * and toSavedStateHandle write them back out, and the getters read from that map. A key that is
 * absent on input is stored as "default", while a key that is present but null throws
 * IllegalArgumentException. Builder edits its own copy of the map and hands a fresh copy to each
 * built instance.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyChatFragmentArgs implements NavArgs {
    /**
     * Maps each argument key, such as "profile_frag_uid", to its String value; the map is raw, so
     * each getter casts on the way out.
     */
    private final HashMap arguments;

    private MyChatFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so changes the Builder makes after build() do not reach this instance.
     */
    private MyChatFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Handles each of the four keys the same way: if absent, store "default"; if present with a
     * non-null String, store it; if present but null, throw. Bundle.getString also returns null
     * when the stored value is not a String, so a wrong-typed value throws here too.
     */
    public static MyChatFragmentArgs fromBundle(Bundle bundle) {
        MyChatFragmentArgs __result = new MyChatFragmentArgs();
        // Sets the class loader before any value is read, so unparceling uses this app's loader.
        bundle.setClassLoader(MyChatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profile_frag_uid")) {
            String profileFragUid = bundle.getString("profile_frag_uid");
            if (profileFragUid != null) {
                __result.arguments.put("profile_frag_uid", profileFragUid);
            } else {
                throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
            }
        } else {
            // For example, an empty Bundle gives all four arguments the value "default" and throws
            // nothing.
            __result.arguments.put("profile_frag_uid", "default");
        }
        if (bundle.containsKey("retrieve_lastPosition")) {
            String retrieveLastPosition = bundle.getString("retrieve_lastPosition");
            if (retrieveLastPosition != null) {
                __result.arguments.put("retrieve_lastPosition", retrieveLastPosition);
            } else {
                throw new IllegalArgumentException("Argument \"retrieve_lastPosition\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("retrieve_lastPosition", "default");
        }
        if (bundle.containsKey("name")) {
            String name = bundle.getString("name");
            if (name != null) {
                __result.arguments.put("name", name);
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("name", "default");
        }
        if (bundle.containsKey("image")) {
            String image = bundle.getString("image");
            if (image != null) {
                __result.arguments.put("image", image);
            } else {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("image", "default");
        }
        return __result;
    }

    /**
     * Follows the same rules as fromBundle. A stored value that is not a String throws
     * ClassCastException.
     */
    public static MyChatFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyChatFragmentArgs __result = new MyChatFragmentArgs();
        if (savedStateHandle.contains("profile_frag_uid")) {
            // contains() has already told an absent key apart from one mapped to null, so a null
            // here means the key was stored as null.
            String profileFragUid = savedStateHandle.get("profile_frag_uid");
            if (profileFragUid != null) {
                __result.arguments.put("profile_frag_uid", profileFragUid);
            } else {
                throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("profile_frag_uid", "default");
        }
        if (savedStateHandle.contains("retrieve_lastPosition")) {
            String retrieveLastPosition = savedStateHandle.get("retrieve_lastPosition");
            if (retrieveLastPosition != null) {
                __result.arguments.put("retrieve_lastPosition", retrieveLastPosition);
            } else {
                throw new IllegalArgumentException("Argument \"retrieve_lastPosition\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("retrieve_lastPosition", "default");
        }
        if (savedStateHandle.contains("name")) {
            String name = savedStateHandle.get("name");
            if (name != null) {
                __result.arguments.put("name", name);
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("name", "default");
        }
        if (savedStateHandle.contains("image")) {
            String image = savedStateHandle.get("image");
            if (image != null) {
                __result.arguments.put("image", image);
            } else {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("image", "default");
        }
        return __result;
    }

    /**
     * This never returns null after fromBundle or fromSavedStateHandle, since both fill every key;
     * it does return null on an instance built from a Builder whose setter was never called.
     */
    public String getProfileFragUid() {
        return (String) this.arguments.get("profile_frag_uid");
    }

    public String getRetrieveLastPosition() {
        return (String) this.arguments.get("retrieve_lastPosition");
    }

    public String getName() {
        return (String) this.arguments.get("name");
    }

    public String getImage() {
        return (String) this.arguments.get("image");
    }

    /**
     * Writes "default" for any key missing from the map, so a Builder-built instance with unset
     * keys still yields a Bundle holding all four keys.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("profile_frag_uid")) {
            __result.putString("profile_frag_uid", (String) this.arguments.get("profile_frag_uid"));
        } else {
            __result.putString("profile_frag_uid", "default");
        }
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

    /**
     * Same fallback as toBundle: every key is set, with "default" standing in for any key that is
     * missing.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("profile_frag_uid")) {
            __result.set("profile_frag_uid", (String) this.arguments.get("profile_frag_uid"));
        } else {
            __result.set("profile_frag_uid", "default");
        }
        if (this.arguments.containsKey("retrieve_lastPosition")) {
            __result.set("retrieve_lastPosition", (String) this.arguments.get("retrieve_lastPosition"));
        } else {
            __result.set("retrieve_lastPosition", "default");
        }
        if (this.arguments.containsKey("name")) {
            __result.set("name", (String) this.arguments.get("name"));
        } else {
            __result.set("name", "default");
        }
        if (this.arguments.containsKey("image")) {
            __result.set("image", (String) this.arguments.get("image"));
        } else {
            __result.set("image", "default");
        }
        return __result;
    }

    /**
     * For each argument, compares both whether the key is present and its value. An instance whose
     * key is missing therefore does not equal one holding "default", even though both produce the
     * same Bundle.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MyChatFragmentArgs that = (MyChatFragmentArgs) object;
        if (this.arguments.containsKey("profile_frag_uid") != that.arguments.containsKey("profile_frag_uid")) {
            return false;
        }
        if (getProfileFragUid() == null ? that.getProfileFragUid() != null : !getProfileFragUid().equals(that.getProfileFragUid())) {
            return false;
        }
        if (this.arguments.containsKey("retrieve_lastPosition") != that.arguments.containsKey("retrieve_lastPosition")) {
            return false;
        }
        if (getRetrieveLastPosition() == null ? that.getRetrieveLastPosition() != null : !getRetrieveLastPosition().equals(that.getRetrieveLastPosition())) {
            return false;
        }
        if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() == null ? that.getName() != null : !getName().equals(that.getName())) {
            return false;
        }
        if (this.arguments.containsKey("image") != that.arguments.containsKey("image")) {
            return false;
        }
        // The last check is written in positive form: a matching image value is the only remaining
        // way to return true.
        if (getImage() == null ? that.getImage() == null : getImage().equals(that.getImage())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int nameHash = 0;
        // Combines the four values in a base-31 polynomial, treating null as 0; for example, with
        // all values null the result is 31, then 961*31=29791, then 29791*31=923521. Key presence
        // is ignored, which still agrees with equals.
        int result = (1 * 31) + (getProfileFragUid() != null ? getProfileFragUid().hashCode() : 0);
        result = ((result * 31) + (getRetrieveLastPosition() != null ? getRetrieveLastPosition().hashCode() : 0)) * 31;
        if (getName() != null) {
            nameHash = getName().hashCode();
        }
        return ((result + nameHash) * 31) + (getImage() != null ? getImage().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the getter values, so keys that are unset show as null.
        return "MyChatFragmentArgs{profileFragUid=" + getProfileFragUid() + ", retrieveLastPosition=" + getRetrieveLastPosition() + ", name=" + getName() + ", image=" + getImage() + "}";
    }

    /**
     * Collects argument values before build(); no key is filled until its setter is called, so
     * build() with no setters gives an instance whose getters return null.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the original's map, so setters here leave the original unchanged.
         */
        public Builder(MyChatFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Each call copies the current map, so the Builder can keep being edited and reused after
         * this.
         */
        public MyChatFragmentArgs build() {
            return new MyChatFragmentArgs(this.arguments);
        }

        /**
         * Rejects null so a built instance never holds a null value; it returns this so calls can
         * be chained.
         */
        public Builder setProfileFragUid(String profileFragUid) {
            if (profileFragUid != null) {
                this.arguments.put("profile_frag_uid", profileFragUid);
                return this;
            }
            throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
        }

        public Builder setRetrieveLastPosition(String retrieveLastPosition) {
            if (retrieveLastPosition != null) {
                this.arguments.put("retrieve_lastPosition", retrieveLastPosition);
                return this;
            }
            throw new IllegalArgumentException("Argument \"retrieve_lastPosition\" is marked as non-null but was passed a null value.");
        }

        public Builder setName(String name) {
            if (name != null) {
                this.arguments.put("name", name);
                return this;
            }
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }

        public Builder setImage(String image) {
            if (image != null) {
                this.arguments.put("image", image);
                return this;
            }
            throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns null until setProfileFragUid has been called or the value was copied from an
         * original.
         */
        public String getProfileFragUid() {
            return (String) this.arguments.get("profile_frag_uid");
        }

        public String getRetrieveLastPosition() {
            return (String) this.arguments.get("retrieve_lastPosition");
        }

        public String getName() {
            return (String) this.arguments.get("name");
        }

        public String getImage() {
            return (String) this.arguments.get("image");
        }
    }
}
