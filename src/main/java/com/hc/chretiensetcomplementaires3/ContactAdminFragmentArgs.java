/*
 * Holds ten string navigation arguments (name, age, height, weight, community, nationality,
 * residence, profession, image, userID) in a single untyped map keyed by those names. Instances
 * come from a Bundle or a SavedStateHandle, where any absent key is filled with "default", or from
 * the nested Builder, which fills only the keys set on it. The typed getters, equals, hashCode and
 * toString all read that same map. toBundle and toSavedStateHandle write the map back out, again
 * substituting "default" for any absent key, so the output always carries every key.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Implements NavArgs so the navigation library can treat it as an argument holder. The map is the
 * only state, and after construction nothing in this class or its Builder writes to it; the
 * Builder only reads it when copying.
 */
public class ContactAdminFragmentArgs implements NavArgs {
    /**
     * Raw-typed map from argument name to value. Every getter casts on the way out, so a
     * non-String value stored here would fail with ClassCastException in the getter rather than at
     * insertion.
     */
    @SuppressWarnings("unused")
    private final @NonNull HashMap arguments = new HashMap();

    /**
     * Used by both factory methods, which start from this empty map and fill it key by key.
     */
    @SuppressWarnings("unused")
    private ContactAdminFragmentArgs() {
    }

    /**
     * Used only by Builder.build to take a snapshot of the builder's current map.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    private ContactAdminFragmentArgs(@NonNull HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later setter calls on the
        // same Builder never alter an instance that has already been built.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the ten keys into a new instance in a fixed order. A missing key gets "default", while
     * a key that is present but yields null aborts the whole read with IllegalArgumentException. A
     * returned instance therefore always holds all ten keys with non-null values.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ContactAdminFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactAdminFragmentArgs __result = new ContactAdminFragmentArgs();
        // Sets the loader the bundle uses when it unparcels its contents. It is done before the
        // first containsKey so that the lookup already sees values whose classes come from the
        // app.
        bundle.setClassLoader(ContactAdminFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("name")) {
            String name;
            // Bundle.getString returns null both for a stored null and for a value of another
            // type, so either case reaches the exception below.
            name = bundle.getString("name");
            // Presence with a null value is handled differently from absence: absence falls back
            // to "default", and null is rejected.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("name", name);
        } else {
            // Example: a bundle holding only name="abc" yields name "abc" and "default" for each
            // of the other nine arguments.
            __result.arguments.put("name", "default");
        }
        if (bundle.containsKey("age")) {
            String age;
            age = bundle.getString("age");
            if (age == null) {
                throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("age", age);
        } else {
            __result.arguments.put("age", "default");
        }
        if (bundle.containsKey("height")) {
            String height;
            height = bundle.getString("height");
            if (height == null) {
                throw new IllegalArgumentException("Argument \"height\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("height", height);
        } else {
            __result.arguments.put("height", "default");
        }
        if (bundle.containsKey("weight")) {
            String weight;
            weight = bundle.getString("weight");
            if (weight == null) {
                throw new IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("weight", weight);
        } else {
            __result.arguments.put("weight", "default");
        }
        if (bundle.containsKey("community")) {
            String community;
            community = bundle.getString("community");
            if (community == null) {
                throw new IllegalArgumentException("Argument \"community\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("community", community);
        } else {
            __result.arguments.put("community", "default");
        }
        if (bundle.containsKey("nationality")) {
            String nationality;
            nationality = bundle.getString("nationality");
            if (nationality == null) {
                throw new IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nationality", nationality);
        } else {
            __result.arguments.put("nationality", "default");
        }
        if (bundle.containsKey("residence")) {
            String residence;
            residence = bundle.getString("residence");
            if (residence == null) {
                throw new IllegalArgumentException("Argument \"residence\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("residence", residence);
        } else {
            __result.arguments.put("residence", "default");
        }
        if (bundle.containsKey("profession")) {
            String profession;
            profession = bundle.getString("profession");
            if (profession == null) {
                throw new IllegalArgumentException("Argument \"profession\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profession", profession);
        } else {
            __result.arguments.put("profession", "default");
        }
        if (bundle.containsKey("image")) {
            String image;
            image = bundle.getString("image");
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("image", image);
        } else {
            __result.arguments.put("image", "default");
        }
        if (bundle.containsKey("userID")) {
            String userID;
            userID = bundle.getString("userID");
            if (userID == null) {
                throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userID", userID);
        } else {
            __result.arguments.put("userID", "default");
        }
        return __result;
    }

    /**
     * Applies the same rules as fromBundle, missing key to "default" and null value to
     * IllegalArgumentException, but reads from a SavedStateHandle and has no class-loader step.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ContactAdminFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ContactAdminFragmentArgs __result = new ContactAdminFragmentArgs();
        if (savedStateHandle.contains("name")) {
            String name;
            // The generic get is assigned to a String, so a stored value of another type fails
            // with ClassCastException at this assignment instead of reaching the null check.
            name = savedStateHandle.get("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("name", name);
        } else {
            __result.arguments.put("name", "default");
        }
        if (savedStateHandle.contains("age")) {
            String age;
            age = savedStateHandle.get("age");
            if (age == null) {
                throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("age", age);
        } else {
            __result.arguments.put("age", "default");
        }
        if (savedStateHandle.contains("height")) {
            String height;
            height = savedStateHandle.get("height");
            if (height == null) {
                throw new IllegalArgumentException("Argument \"height\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("height", height);
        } else {
            __result.arguments.put("height", "default");
        }
        if (savedStateHandle.contains("weight")) {
            String weight;
            weight = savedStateHandle.get("weight");
            if (weight == null) {
                throw new IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("weight", weight);
        } else {
            __result.arguments.put("weight", "default");
        }
        if (savedStateHandle.contains("community")) {
            String community;
            community = savedStateHandle.get("community");
            if (community == null) {
                throw new IllegalArgumentException("Argument \"community\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("community", community);
        } else {
            __result.arguments.put("community", "default");
        }
        if (savedStateHandle.contains("nationality")) {
            String nationality;
            nationality = savedStateHandle.get("nationality");
            if (nationality == null) {
                throw new IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nationality", nationality);
        } else {
            __result.arguments.put("nationality", "default");
        }
        if (savedStateHandle.contains("residence")) {
            String residence;
            residence = savedStateHandle.get("residence");
            if (residence == null) {
                throw new IllegalArgumentException("Argument \"residence\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("residence", residence);
        } else {
            __result.arguments.put("residence", "default");
        }
        if (savedStateHandle.contains("profession")) {
            String profession;
            profession = savedStateHandle.get("profession");
            if (profession == null) {
                throw new IllegalArgumentException("Argument \"profession\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profession", profession);
        } else {
            __result.arguments.put("profession", "default");
        }
        if (savedStateHandle.contains("image")) {
            String image;
            image = savedStateHandle.get("image");
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("image", image);
        } else {
            __result.arguments.put("image", "default");
        }
        if (savedStateHandle.contains("userID")) {
            String userID;
            userID = savedStateHandle.get("userID");
            if (userID == null) {
                throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userID", userID);
        } else {
            __result.arguments.put("userID", "default");
        }
        return __result;
    }

    /**
     * Returns the stored value cast to String. Both factories always store a value, so this
     * returns null only for an instance built from a Builder whose map never received the key.
     */
    @SuppressWarnings("unused")
    @NonNull
    public String getName() {
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getAge() {
        return (String) arguments.get("age");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getHeight() {
        return (String) arguments.get("height");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getWeight() {
        return (String) arguments.get("weight");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getCommunity() {
        return (String) arguments.get("community");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getNationality() {
        return (String) arguments.get("nationality");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getResidence() {
        return (String) arguments.get("residence");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getProfession() {
        return (String) arguments.get("profession");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getImage() {
        return (String) arguments.get("image");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getUserID() {
        return (String) arguments.get("userID");
    }

    /**
     * Writes all ten keys into a new Bundle, using "default" for an absent key, so the result
     * always carries ten string entries. fromBundle on that result gives getters returning the
     * same values, or "default" where this instance had none.
     */
    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.putString("name", name);
        } else {
            // Example: an instance built with only setAge("30") produces age "30" and "default"
            // under each of the other nine keys.
            __result.putString("name", "default");
        }
        if (arguments.containsKey("age")) {
            String age = (String) arguments.get("age");
            __result.putString("age", age);
        } else {
            __result.putString("age", "default");
        }
        if (arguments.containsKey("height")) {
            String height = (String) arguments.get("height");
            __result.putString("height", height);
        } else {
            __result.putString("height", "default");
        }
        if (arguments.containsKey("weight")) {
            String weight = (String) arguments.get("weight");
            __result.putString("weight", weight);
        } else {
            __result.putString("weight", "default");
        }
        if (arguments.containsKey("community")) {
            String community = (String) arguments.get("community");
            __result.putString("community", community);
        } else {
            __result.putString("community", "default");
        }
        if (arguments.containsKey("nationality")) {
            String nationality = (String) arguments.get("nationality");
            __result.putString("nationality", nationality);
        } else {
            __result.putString("nationality", "default");
        }
        if (arguments.containsKey("residence")) {
            String residence = (String) arguments.get("residence");
            __result.putString("residence", residence);
        } else {
            __result.putString("residence", "default");
        }
        if (arguments.containsKey("profession")) {
            String profession = (String) arguments.get("profession");
            __result.putString("profession", profession);
        } else {
            __result.putString("profession", "default");
        }
        if (arguments.containsKey("image")) {
            String image = (String) arguments.get("image");
            __result.putString("image", image);
        } else {
            __result.putString("image", "default");
        }
        if (arguments.containsKey("userID")) {
            String userID = (String) arguments.get("userID");
            __result.putString("userID", userID);
        } else {
            __result.putString("userID", "default");
        }
        return __result;
    }

    /**
     * Targets a fresh SavedStateHandle with the same "default" substitution as toBundle. Every key
     * is therefore present, and fromSavedStateHandle reading it back never takes its missing-key
     * branch.
     */
    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.set("name", name);
        } else {
            __result.set("name", "default");
        }
        if (arguments.containsKey("age")) {
            String age = (String) arguments.get("age");
            __result.set("age", age);
        } else {
            __result.set("age", "default");
        }
        if (arguments.containsKey("height")) {
            String height = (String) arguments.get("height");
            __result.set("height", height);
        } else {
            __result.set("height", "default");
        }
        if (arguments.containsKey("weight")) {
            String weight = (String) arguments.get("weight");
            __result.set("weight", weight);
        } else {
            __result.set("weight", "default");
        }
        if (arguments.containsKey("community")) {
            String community = (String) arguments.get("community");
            __result.set("community", community);
        } else {
            __result.set("community", "default");
        }
        if (arguments.containsKey("nationality")) {
            String nationality = (String) arguments.get("nationality");
            __result.set("nationality", nationality);
        } else {
            __result.set("nationality", "default");
        }
        if (arguments.containsKey("residence")) {
            String residence = (String) arguments.get("residence");
            __result.set("residence", residence);
        } else {
            __result.set("residence", "default");
        }
        if (arguments.containsKey("profession")) {
            String profession = (String) arguments.get("profession");
            __result.set("profession", profession);
        } else {
            __result.set("profession", "default");
        }
        if (arguments.containsKey("image")) {
            String image = (String) arguments.get("image");
            __result.set("image", image);
        } else {
            __result.set("image", "default");
        }
        if (arguments.containsKey("userID")) {
            String userID = (String) arguments.get("userID");
            __result.set("userID", userID);
        } else {
            __result.set("userID", "default");
        }
        return __result;
    }

    /**
     * Two instances are equal only when, for each of the ten keys, both hold it or both lack it
     * and the values match. Presence is checked separately because a missing key and a null value
     * both make the getter return null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares getClass rather than using instanceof, so only objects of exactly this class
        // can compare equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactAdminFragmentArgs that = (ContactAdminFragmentArgs) object;
        // Example: a Builder-made instance with no name is not equal to one holding name
        // "default", even though toBundle writes identical bundles for both.
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        // Null-safe value comparison: two nulls match, and a null against a non-null does not.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (arguments.containsKey("age") != that.arguments.containsKey("age")) {
            return false;
        }
        if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
            return false;
        }
        if (arguments.containsKey("height") != that.arguments.containsKey("height")) {
            return false;
        }
        if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) {
            return false;
        }
        if (arguments.containsKey("weight") != that.arguments.containsKey("weight")) {
            return false;
        }
        if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) {
            return false;
        }
        if (arguments.containsKey("community") != that.arguments.containsKey("community")) {
            return false;
        }
        if (getCommunity() != null ? !getCommunity().equals(that.getCommunity()) : that.getCommunity() != null) {
            return false;
        }
        if (arguments.containsKey("nationality") != that.arguments.containsKey("nationality")) {
            return false;
        }
        if (getNationality() != null ? !getNationality().equals(that.getNationality()) : that.getNationality() != null) {
            return false;
        }
        if (arguments.containsKey("residence") != that.arguments.containsKey("residence")) {
            return false;
        }
        if (getResidence() != null ? !getResidence().equals(that.getResidence()) : that.getResidence() != null) {
            return false;
        }
        if (arguments.containsKey("profession") != that.arguments.containsKey("profession")) {
            return false;
        }
        if (getProfession() != null ? !getProfession().equals(that.getProfession()) : that.getProfession() != null) {
            return false;
        }
        if (arguments.containsKey("image") != that.arguments.containsKey("image")) {
            return false;
        }
        if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
            return false;
        }
        if (arguments.containsKey("userID") != that.arguments.containsKey("userID")) {
            return false;
        }
        if (getUserID() != null ? !getUserID().equals(that.getUserID()) : that.getUserID() != null) {
            return false;
        }
        // Reached only when every key agrees in both presence and value.
        return true;
    }

    /**
     * Folds the ten values in the same order equals checks them, using the multiply-by-31 step and
     * 0 for a null value. Equal instances therefore always hash alike, and int overflow simply
     * wraps around.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Example: with name "a", whose String hash is 97, this step gives 31 * 1 + 97 = 128,
        // which the next line multiplies by 31 again before adding the age hash.
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
        result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
        result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
        result = 31 * result + (getCommunity() != null ? getCommunity().hashCode() : 0);
        result = 31 * result + (getNationality() != null ? getNationality().hashCode() : 0);
        result = 31 * result + (getResidence() != null ? getResidence().hashCode() : 0);
        result = 31 * result + (getProfession() != null ? getProfession().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getUserID() != null ? getUserID().hashCode() : 0);
        return result;
    }

    /**
     * Lists the ten values through the getters, so an absent key prints as null.
     */
    @Override
    public String toString() {
        return "ContactAdminFragmentArgs{"
                + "name=" + getName()
                + ", age=" + getAge()
                + ", height=" + getHeight()
                + ", weight=" + getWeight()
                + ", community=" + getCommunity()
                + ", nationality=" + getNationality()
                + ", residence=" + getResidence()
                + ", profession=" + getProfession()
                + ", image=" + getImage()
                + ", userID=" + getUserID()
                + "}";
    }

    /**
     * Mutable companion that collects argument values before build. It keeps its own map, separate
     * from any instance it was copied from or has built.
     */
    public static final class Builder {
        @SuppressWarnings("unused")
        private final @NonNull HashMap arguments = new HashMap();

        /**
         * Starts with no keys at all, so anything never set stays absent in the built instance
         * rather than becoming "default".
         */
        @SuppressWarnings("unused")
        public Builder() {
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull ContactAdminFragmentArgs original) {
            // Copies every entry of the given instance, so a caller can change a few values and
            // build a new instance while the original keeps its own map.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings({"unused", "RedundantSuppression"})
        @NonNull
        public ContactAdminFragmentArgs build() {
            // Each call creates a new instance from the current map. Building twice with a setter
            // call in between gives two instances that differ in that value.
            ContactAdminFragmentArgs result = new ContactAdminFragmentArgs(arguments);
            return result;
        }

        /**
         * Every setter here follows this pattern: null is rejected with IllegalArgumentException
         * before the map is touched, so a failed call leaves the builder unchanged. Otherwise the
         * setter replaces any earlier value for the key and returns this builder for chaining.
         */
        @NonNull
        public Builder setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        @NonNull
        public Builder setAge(@NonNull String age) {
            if (age == null) {
                throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("age", age);
            return this;
        }

        @NonNull
        public Builder setHeight(@NonNull String height) {
            if (height == null) {
                throw new IllegalArgumentException("Argument \"height\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("height", height);
            return this;
        }

        @NonNull
        public Builder setWeight(@NonNull String weight) {
            if (weight == null) {
                throw new IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("weight", weight);
            return this;
        }

        @NonNull
        public Builder setCommunity(@NonNull String community) {
            if (community == null) {
                throw new IllegalArgumentException("Argument \"community\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("community", community);
            return this;
        }

        @NonNull
        public Builder setNationality(@NonNull String nationality) {
            if (nationality == null) {
                throw new IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("nationality", nationality);
            return this;
        }

        @NonNull
        public Builder setResidence(@NonNull String residence) {
            if (residence == null) {
                throw new IllegalArgumentException("Argument \"residence\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("residence", residence);
            return this;
        }

        @NonNull
        public Builder setProfession(@NonNull String profession) {
            if (profession == null) {
                throw new IllegalArgumentException("Argument \"profession\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profession", profession);
            return this;
        }

        @NonNull
        public Builder setImage(@NonNull String image) {
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("image", image);
            return this;
        }

        @NonNull
        public Builder setUserID(@NonNull String userID) {
            if (userID == null) {
                throw new IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userID", userID);
            return this;
        }

        /**
         * Reads the builder's current map, so it returns null for a key not yet set or copied, and
         * the latest value after repeated setter calls.
         */
        @SuppressWarnings("unused")
        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getAge() {
            return (String) arguments.get("age");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getHeight() {
            return (String) arguments.get("height");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getWeight() {
            return (String) arguments.get("weight");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getCommunity() {
            return (String) arguments.get("community");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getNationality() {
            return (String) arguments.get("nationality");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getResidence() {
            return (String) arguments.get("residence");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getProfession() {
            return (String) arguments.get("profession");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getImage() {
            return (String) arguments.get("image");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getUserID() {
            return (String) arguments.get("userID");
        }
    }
}
