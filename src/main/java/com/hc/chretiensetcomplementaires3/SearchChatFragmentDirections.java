/*
 * Builds navigation requests that leave the search chat screen for one of two destinations, a
 * profile screen or a conversation screen, and each request carries only String arguments. A
 * caller gets an action object from one of the two static factories and chains setters that store
 * values in that action's own map. The caller then hands the action to the navigation library,
 * which reads getActionId and getArguments. getArguments copies every known argument into a fresh
 * Bundle and fills any argument never set with the literal "default", so the receiving screen
 * always finds each key. equals, hashCode and toString compare and print actions by their stored
 * values and action id.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only the two factory methods and the two action types. Nothing keeps per-screen state
 * here, so the factories can be called from anywhere.
 */
public class SearchChatFragmentDirections {
    /**
     * Private so the class cannot be instantiated. Callers use only its static members.
     */
    private SearchChatFragmentDirections() {
    }

    /**
     * Returns a new, empty profile action on each call, so values chained onto one action never
     * leak into another. No argument has to be set before navigating, because getArguments
     * supplies "default" for anything missing.
     */
    @NonNull
    public static ActionSearchChatFragmentToProfileFragment actionSearchChatFragmentToProfileFragment() {
        return new ActionSearchChatFragmentToProfileFragment();
    }

    /**
     * Returns a new, empty conversation action on each call. Typical use is to chain setters on
     * the result and pass it to NavController.navigate.
     */
    @NonNull
    public static ActionSearchChatFragmentToConversationFragment actionSearchChatFragmentToConversationFragment() {
        return new ActionSearchChatFragmentToConversationFragment();
    }

    /**
     * A navigation request to the profile screen that carries up to 23 String arguments about the
     * user being viewed. It implements NavDirections, so the navigation library can read the
     * target action id and the argument Bundle from it.
     */
    public static class ActionSearchChatFragmentToProfileFragment implements NavDirections {
        /**
         * Maps each Bundle key to the value the caller set. A value is never null, because every
         * setter rejects null, so the presence of a key means exactly "the caller set this
         * argument". equals relies on that presence.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the factory in the enclosing class. Java lets the
         * outer class call a nested class's private constructor.
         */
        private ActionSearchChatFragmentToProfileFragment() {
        }

        /**
         * Stores the value under the key "visit_user_id", which is spelled differently from the
         * method name. The receiving screen must read that exact key. The null check runs at
         * runtime, so a null slips past the annotation and still raises IllegalArgumentException.
         * Returning this allows chains such as setVisitUserId(id).setUserName(name).
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setVisitUserId(@NonNull String visitUserId) {
            if (visitUserId == null) {
                throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
            }
            // A second call overwrites the earlier value, because HashMap.put replaces the entry
            // for an existing key.
            this.arguments.put("visit_user_id", visitUserId);
            return this;
        }

        /**
         * Keeps the capitalised key "UserImage". Bundle keys are case-sensitive, so a reader
         * asking for "userImage" would get nothing.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setUserImage(@NonNull String UserImage) {
            if (UserImage == null) {
                throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("UserImage", UserImage);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setUserName(@NonNull String UserName) {
            if (UserName == null) {
                throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("UserName", UserName);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setGender(@NonNull String Gender) {
            if (Gender == null) {
                throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Gender", Gender);
            return this;
        }

        /**
         * The age is kept as a String with no parsing or range check. Any numeric validation
         * belongs to whoever builds or reads the value.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setAge(@NonNull String Age) {
            if (Age == null) {
                throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Age", Age);
            return this;
        }

        /**
         * Like Age, height is an unchecked String. Weight follows the same rule below.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setHeight(@NonNull String Height) {
            if (Height == null) {
                throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Height", Height);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setWeight(@NonNull String Weight) {
            if (Weight == null) {
                throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Weight", Weight);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setStatus(@NonNull String Status) {
            if (Status == null) {
                throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Status", Status);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setNationality(@NonNull String Nationality) {
            if (Nationality == null) {
                throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Nationality", Nationality);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setResidence(@NonNull String Residence) {
            if (Residence == null) {
                throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Residence", Residence);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setReligion(@NonNull String Religion) {
            if (Religion == null) {
                throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Religion", Religion);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setProfession(@NonNull String Profession) {
            if (Profession == null) {
                throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Profession", Profession);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setAcademicLevel(@NonNull String AcademicLevel) {
            if (AcademicLevel == null) {
                throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("AcademicLevel", AcademicLevel);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setMatrimonialStatus(@NonNull String MatrimonialStatus) {
            if (MatrimonialStatus == null) {
                throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("MatrimonialStatus", MatrimonialStatus);
            return this;
        }

        /**
         * The three hobbies travel as three independent keys, Hobby1 to Hobby3, not as a list.
         * Each can be set or left unset on its own.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setHobby1(@NonNull String Hobby1) {
            if (Hobby1 == null) {
                throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Hobby1", Hobby1);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setHobby2(@NonNull String Hobby2) {
            if (Hobby2 == null) {
                throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Hobby2", Hobby2);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setHobby3(@NonNull String Hobby3) {
            if (Hobby3 == null) {
                throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Hobby3", Hobby3);
            return this;
        }

        /**
         * Positif, Social, Compatissant and Tolerant are Strings too, with no conversion to
         * booleans. Their meaning is left to the sender and the receiver.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setPositif(@NonNull String Positif) {
            if (Positif == null) {
                throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Positif", Positif);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setSocial(@NonNull String Social) {
            if (Social == null) {
                throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Social", Social);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setCompatissant(@NonNull String Compatissant) {
            if (Compatissant == null) {
                throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Compatissant", Compatissant);
            return this;
        }

        @NonNull
        public ActionSearchChatFragmentToProfileFragment setTolerant(@NonNull String Tolerant) {
            if (Tolerant == null) {
                throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Tolerant", Tolerant);
            return this;
        }

        /**
         * DateUserID is a separate key from visit_user_id. Both are stored, sent and compared
         * independently.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setDateUserID(@NonNull String DateUserID) {
            if (DateUserID == null) {
                throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("DateUserID", DateUserID);
            return this;
        }

        /**
         * Its key "birthDate" starts with a lowercase letter, unlike most keys of this action. A
         * receiver must use the same spelling.
         */
        @NonNull
        public ActionSearchChatFragmentToProfileFragment setBirthDate(@NonNull String birthDate) {
            if (birthDate == null) {
                throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("birthDate", birthDate);
            return this;
        }

        /**
         * Builds a new Bundle on each call. Later setter calls show up on the next call, and edits
         * to a returned Bundle never reach the map. All 23 keys are always written. For example,
         * if only setUserName("Ana") was called, the Bundle holds UserName="Ana" and "default"
         * under each of the other 22 keys. The lint suppression covers the missing nullness
         * annotation on the return type.
         */
        @SuppressLint({"UnknownNullness", "MissingNullability"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // containsKey chooses between the caller's value and the fallback. Since no stored
            // value is null, this gives the same outcome as testing get for null.
            if (this.arguments.containsKey("visit_user_id")) {
                __result.putString("visit_user_id", (String) this.arguments.get("visit_user_id"));
            } else {
                // The fallback is the literal text "default". A receiver cannot tell an unset
                // argument from one the caller set to "default".
                __result.putString("visit_user_id", "default");
            }
            if (this.arguments.containsKey("UserImage")) {
                __result.putString("UserImage", (String) this.arguments.get("UserImage"));
            } else {
                __result.putString("UserImage", "default");
            }
            if (this.arguments.containsKey("UserName")) {
                __result.putString("UserName", (String) this.arguments.get("UserName"));
            } else {
                __result.putString("UserName", "default");
            }
            if (this.arguments.containsKey("Gender")) {
                __result.putString("Gender", (String) this.arguments.get("Gender"));
            } else {
                __result.putString("Gender", "default");
            }
            if (this.arguments.containsKey("Age")) {
                __result.putString("Age", (String) this.arguments.get("Age"));
            } else {
                __result.putString("Age", "default");
            }
            if (this.arguments.containsKey("Height")) {
                __result.putString("Height", (String) this.arguments.get("Height"));
            } else {
                __result.putString("Height", "default");
            }
            if (this.arguments.containsKey("Weight")) {
                __result.putString("Weight", (String) this.arguments.get("Weight"));
            } else {
                __result.putString("Weight", "default");
            }
            if (this.arguments.containsKey("Status")) {
                __result.putString("Status", (String) this.arguments.get("Status"));
            } else {
                __result.putString("Status", "default");
            }
            if (this.arguments.containsKey("Nationality")) {
                __result.putString("Nationality", (String) this.arguments.get("Nationality"));
            } else {
                __result.putString("Nationality", "default");
            }
            if (this.arguments.containsKey("Residence")) {
                __result.putString("Residence", (String) this.arguments.get("Residence"));
            } else {
                __result.putString("Residence", "default");
            }
            if (this.arguments.containsKey("Religion")) {
                __result.putString("Religion", (String) this.arguments.get("Religion"));
            } else {
                __result.putString("Religion", "default");
            }
            if (this.arguments.containsKey("Profession")) {
                __result.putString("Profession", (String) this.arguments.get("Profession"));
            } else {
                __result.putString("Profession", "default");
            }
            if (this.arguments.containsKey("AcademicLevel")) {
                __result.putString("AcademicLevel", (String) this.arguments.get("AcademicLevel"));
            } else {
                __result.putString("AcademicLevel", "default");
            }
            if (this.arguments.containsKey("MatrimonialStatus")) {
                __result.putString("MatrimonialStatus", (String) this.arguments.get("MatrimonialStatus"));
            } else {
                __result.putString("MatrimonialStatus", "default");
            }
            if (this.arguments.containsKey("Hobby1")) {
                __result.putString("Hobby1", (String) this.arguments.get("Hobby1"));
            } else {
                __result.putString("Hobby1", "default");
            }
            if (this.arguments.containsKey("Hobby2")) {
                __result.putString("Hobby2", (String) this.arguments.get("Hobby2"));
            } else {
                __result.putString("Hobby2", "default");
            }
            if (this.arguments.containsKey("Hobby3")) {
                __result.putString("Hobby3", (String) this.arguments.get("Hobby3"));
            } else {
                __result.putString("Hobby3", "default");
            }
            if (this.arguments.containsKey("Positif")) {
                __result.putString("Positif", (String) this.arguments.get("Positif"));
            } else {
                __result.putString("Positif", "default");
            }
            if (this.arguments.containsKey("Social")) {
                __result.putString("Social", (String) this.arguments.get("Social"));
            } else {
                __result.putString("Social", "default");
            }
            if (this.arguments.containsKey("Compatissant")) {
                __result.putString("Compatissant", (String) this.arguments.get("Compatissant"));
            } else {
                __result.putString("Compatissant", "default");
            }
            if (this.arguments.containsKey("Tolerant")) {
                __result.putString("Tolerant", (String) this.arguments.get("Tolerant"));
            } else {
                __result.putString("Tolerant", "default");
            }
            if (this.arguments.containsKey("DateUserID")) {
                __result.putString("DateUserID", (String) this.arguments.get("DateUserID"));
            } else {
                __result.putString("DateUserID", "default");
            }
            if (this.arguments.containsKey("birthDate")) {
                __result.putString("birthDate", (String) this.arguments.get("birthDate"));
            } else {
                __result.putString("birthDate", "default");
            }
            // The returned Bundle belongs to the caller. The action keeps no reference to it.
            return __result;
        }

        /**
         * Reads the map directly, not the Bundle. An argument that was never set therefore yields
         * null here, while getArguments sends "default" for it. The other getters below behave the
         * same way for their own keys.
         */
        @NonNull
        public String getVisitUserId() {
            return (String) this.arguments.get("visit_user_id");
        }

        @NonNull
        public String getUserImage() {
            return (String) this.arguments.get("UserImage");
        }

        @NonNull
        public String getUserName() {
            return (String) this.arguments.get("UserName");
        }

        @NonNull
        public String getGender() {
            return (String) this.arguments.get("Gender");
        }

        @NonNull
        public String getAge() {
            return (String) this.arguments.get("Age");
        }

        @NonNull
        public String getHeight() {
            return (String) this.arguments.get("Height");
        }

        @NonNull
        public String getWeight() {
            return (String) this.arguments.get("Weight");
        }

        @NonNull
        public String getStatus() {
            return (String) this.arguments.get("Status");
        }

        @NonNull
        public String getNationality() {
            return (String) this.arguments.get("Nationality");
        }

        @NonNull
        public String getResidence() {
            return (String) this.arguments.get("Residence");
        }

        @NonNull
        public String getReligion() {
            return (String) this.arguments.get("Religion");
        }

        @NonNull
        public String getProfession() {
            return (String) this.arguments.get("Profession");
        }

        @NonNull
        public String getAcademicLevel() {
            return (String) this.arguments.get("AcademicLevel");
        }

        @NonNull
        public String getMatrimonialStatus() {
            return (String) this.arguments.get("MatrimonialStatus");
        }

        @NonNull
        public String getHobby1() {
            return (String) this.arguments.get("Hobby1");
        }

        @NonNull
        public String getHobby2() {
            return (String) this.arguments.get("Hobby2");
        }

        @NonNull
        public String getHobby3() {
            return (String) this.arguments.get("Hobby3");
        }

        @NonNull
        public String getPositif() {
            return (String) this.arguments.get("Positif");
        }

        @NonNull
        public String getSocial() {
            return (String) this.arguments.get("Social");
        }

        @NonNull
        public String getCompatissant() {
            return (String) this.arguments.get("Compatissant");
        }

        @NonNull
        public String getTolerant() {
            return (String) this.arguments.get("Tolerant");
        }

        @NonNull
        public String getDateUserID() {
            return (String) this.arguments.get("DateUserID");
        }

        @NonNull
        public String getBirthDate() {
            // Reads the key "birthDate", the same spelling setBirthDate and getArguments use.
            return (String) this.arguments.get("birthDate");
        }

        /**
         * Two profile actions are equal only if they are the same class, each argument has the
         * same set-or-unset state on both sides, each set value is equal, and the action ids
         * match. For example, an action with Gender set to "default" and one with Gender unset
         * produce identical Bundles but are not equal, because the presence check differs.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so an instance of a subclass is never equal to
            // an instance of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSearchChatFragmentToProfileFragment that = (ActionSearchChatFragmentToProfileFragment) object;
            // Checks presence first, so "set" and "unset" differ even if a later value comparison
            // would treat them alike.
            if (this.arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
                return false;
            }
            // A null-safe value comparison. A getter returns null only when the key is absent, and
            // the presence check above already matched that case.
            if (getVisitUserId() != null ? !getVisitUserId().equals(that.getVisitUserId()) : that.getVisitUserId() != null) {
                return false;
            }
            if (this.arguments.containsKey("UserImage") != that.arguments.containsKey("UserImage")) {
                return false;
            }
            if (getUserImage() != null ? !getUserImage().equals(that.getUserImage()) : that.getUserImage() != null) {
                return false;
            }
            if (this.arguments.containsKey("UserName") != that.arguments.containsKey("UserName")) {
                return false;
            }
            if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
                return false;
            }
            if (this.arguments.containsKey("Gender") != that.arguments.containsKey("Gender")) {
                return false;
            }
            if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
                return false;
            }
            if (this.arguments.containsKey("Age") != that.arguments.containsKey("Age")) {
                return false;
            }
            if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
                return false;
            }
            if (this.arguments.containsKey("Height") != that.arguments.containsKey("Height")) {
                return false;
            }
            if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) {
                return false;
            }
            if (this.arguments.containsKey("Weight") != that.arguments.containsKey("Weight")) {
                return false;
            }
            if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) {
                return false;
            }
            if (this.arguments.containsKey("Status") != that.arguments.containsKey("Status")) {
                return false;
            }
            if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
                return false;
            }
            if (this.arguments.containsKey("Nationality") != that.arguments.containsKey("Nationality")) {
                return false;
            }
            if (getNationality() != null ? !getNationality().equals(that.getNationality()) : that.getNationality() != null) {
                return false;
            }
            if (this.arguments.containsKey("Residence") != that.arguments.containsKey("Residence")) {
                return false;
            }
            if (getResidence() != null ? !getResidence().equals(that.getResidence()) : that.getResidence() != null) {
                return false;
            }
            if (this.arguments.containsKey("Religion") != that.arguments.containsKey("Religion")) {
                return false;
            }
            if (getReligion() != null ? !getReligion().equals(that.getReligion()) : that.getReligion() != null) {
                return false;
            }
            if (this.arguments.containsKey("Profession") != that.arguments.containsKey("Profession")) {
                return false;
            }
            if (getProfession() != null ? !getProfession().equals(that.getProfession()) : that.getProfession() != null) {
                return false;
            }
            if (this.arguments.containsKey("AcademicLevel") != that.arguments.containsKey("AcademicLevel")) {
                return false;
            }
            if (getAcademicLevel() != null ? !getAcademicLevel().equals(that.getAcademicLevel()) : that.getAcademicLevel() != null) {
                return false;
            }
            if (this.arguments.containsKey("MatrimonialStatus") != that.arguments.containsKey("MatrimonialStatus")) {
                return false;
            }
            if (getMatrimonialStatus() != null ? !getMatrimonialStatus().equals(that.getMatrimonialStatus()) : that.getMatrimonialStatus() != null) {
                return false;
            }
            if (this.arguments.containsKey("Hobby1") != that.arguments.containsKey("Hobby1")) {
                return false;
            }
            if (getHobby1() != null ? !getHobby1().equals(that.getHobby1()) : that.getHobby1() != null) {
                return false;
            }
            if (this.arguments.containsKey("Hobby2") != that.arguments.containsKey("Hobby2")) {
                return false;
            }
            if (getHobby2() != null ? !getHobby2().equals(that.getHobby2()) : that.getHobby2() != null) {
                return false;
            }
            if (this.arguments.containsKey("Hobby3") != that.arguments.containsKey("Hobby3")) {
                return false;
            }
            if (getHobby3() != null ? !getHobby3().equals(that.getHobby3()) : that.getHobby3() != null) {
                return false;
            }
            if (this.arguments.containsKey("Positif") != that.arguments.containsKey("Positif")) {
                return false;
            }
            if (getPositif() != null ? !getPositif().equals(that.getPositif()) : that.getPositif() != null) {
                return false;
            }
            if (this.arguments.containsKey("Social") != that.arguments.containsKey("Social")) {
                return false;
            }
            if (getSocial() != null ? !getSocial().equals(that.getSocial()) : that.getSocial() != null) {
                return false;
            }
            if (this.arguments.containsKey("Compatissant") != that.arguments.containsKey("Compatissant")) {
                return false;
            }
            if (getCompatissant() != null ? !getCompatissant().equals(that.getCompatissant()) : that.getCompatissant() != null) {
                return false;
            }
            if (this.arguments.containsKey("Tolerant") != that.arguments.containsKey("Tolerant")) {
                return false;
            }
            if (getTolerant() != null ? !getTolerant().equals(that.getTolerant()) : that.getTolerant() != null) {
                return false;
            }
            if (this.arguments.containsKey("DateUserID") != that.arguments.containsKey("DateUserID")) {
                return false;
            }
            if (getDateUserID() != null ? !getDateUserID().equals(that.getDateUserID()) : that.getDateUserID() != null) {
                return false;
            }
            if (this.arguments.containsKey("birthDate") != that.arguments.containsKey("birthDate")) {
                return false;
            }
            if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
                return false;
            }
            // Both sides share the class by this point, and getActionId returns a fixed id, so
            // this check cannot fail for instances of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the 23 values in order with the usual 31-multiplier scheme, using 0 for an unset
         * argument, and adds the action id last. Equal actions hold equal values, so they get
         * equal hashes. Overflow wraps in int arithmetic, which is harmless for a hash.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getVisitUserId() != null ? getVisitUserId().hashCode() : 0);
            result = 31 * result + (getUserImage() != null ? getUserImage().hashCode() : 0);
            result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
            result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
            result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
            result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
            result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            result = 31 * result + (getNationality() != null ? getNationality().hashCode() : 0);
            result = 31 * result + (getResidence() != null ? getResidence().hashCode() : 0);
            result = 31 * result + (getReligion() != null ? getReligion().hashCode() : 0);
            result = 31 * result + (getProfession() != null ? getProfession().hashCode() : 0);
            result = 31 * result + (getAcademicLevel() != null ? getAcademicLevel().hashCode() : 0);
            result = 31 * result + (getMatrimonialStatus() != null ? getMatrimonialStatus().hashCode() : 0);
            result = 31 * result + (getHobby1() != null ? getHobby1().hashCode() : 0);
            result = 31 * result + (getHobby2() != null ? getHobby2().hashCode() : 0);
            result = 31 * result + (getHobby3() != null ? getHobby3().hashCode() : 0);
            result = 31 * result + (getPositif() != null ? getPositif().hashCode() : 0);
            result = 31 * result + (getSocial() != null ? getSocial().hashCode() : 0);
            result = 31 * result + (getCompatissant() != null ? getCompatissant().hashCode() : 0);
            result = 31 * result + (getTolerant() != null ? getTolerant().hashCode() : 0);
            result = 31 * result + (getDateUserID() != null ? getDateUserID().hashCode() : 0);
            result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
            // The action id is folded in last, after every argument value.
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Builds the text from the getters, so an unset argument prints as "null", not "default".
         * The first label reads visitUserId, although the Bundle key is "visit_user_id".
         */
        public String toString() {
            return "ActionSearchChatFragmentToProfileFragment(actionId=" + getActionId() + "){visitUserId=" + getVisitUserId() + ", UserImage=" + getUserImage() + ", UserName=" + getUserName() + ", Gender=" + getGender() + ", Age=" + getAge() + ", Height=" + getHeight() + ", Weight=" + getWeight() + ", Status=" + getStatus() + ", Nationality=" + getNationality() + ", Residence=" + getResidence() + ", Religion=" + getReligion() + ", Profession=" + getProfession() + ", AcademicLevel=" + getAcademicLevel() + ", MatrimonialStatus=" + getMatrimonialStatus() + ", Hobby1=" + getHobby1() + ", Hobby2=" + getHobby2() + ", Hobby3=" + getHobby3() + ", Positif=" + getPositif() + ", Social=" + getSocial() + ", Compatissant=" + getCompatissant() + ", Tolerant=" + getTolerant() + ", DateUserID=" + getDateUserID() + ", birthDate=" + getBirthDate() + "}";
        }

        /**
         * Returns the resource id of the navigation action. The navigation library uses it to find
         * the destination in the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_searchChatFragment_to_profileFragment;
        }
    }

    /**
     * A navigation request to the conversation screen that carries four String arguments. It
     * follows the same set, bundle, compare and print rules as the profile action.
     */
    public static class ActionSearchChatFragmentToConversationFragment implements NavDirections {
        /**
         * Maps each Bundle key to a non-null String set by the caller. An absent key means the
         * argument was never set.
         */
        private final HashMap arguments = new HashMap();

        private ActionSearchChatFragmentToConversationFragment() {
        }

        /**
         * Stores the value under "profile_frag_uid". Null is rejected with
         * IllegalArgumentException, a repeat call overwrites the earlier value, and the action
         * itself is returned for chaining.
         */
        @NonNull
        public ActionSearchChatFragmentToConversationFragment setProfileFragUid(@NonNull String profileFragUid) {
            if (profileFragUid == null) {
                throw new IllegalArgumentException("Argument \"profile_frag_uid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile_frag_uid", profileFragUid);
            return this;
        }

        /**
         * The position travels as a String under the mixed-style key "retrieve_lastPosition", with
         * no numeric parsing or range check.
         */
        @NonNull
        public ActionSearchChatFragmentToConversationFragment setRetrieveLastPosition(@NonNull String retrieveLastPosition) {
            if (retrieveLastPosition == null) {
                throw new IllegalArgumentException("Argument \"retrieve_lastPosition\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("retrieve_lastPosition", retrieveLastPosition);
            return this;
        }

        /**
         * Uses the lowercase key "name". A second call replaces the first value.
         */
        @NonNull
        public ActionSearchChatFragmentToConversationFragment setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        /**
         * Uses the lowercase key "image". Like the other setters, it rejects null and returns
         * this.
         */
        @NonNull
        public ActionSearchChatFragmentToConversationFragment setImage(@NonNull String image) {
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("image", image);
            return this;
        }

        /**
         * Builds a new Bundle on each call and always writes all four keys. For example, with only
         * setName("Léa") called, it holds name="Léa" and "default" under profile_frag_uid,
         * retrieve_lastPosition and image.
         */
        @SuppressLint({"UnknownNullness", "MissingNullability"})
        public Bundle getArguments() {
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
                // The same "default" text as the other fallbacks, so a receiver cannot tell it
                // from a caller-supplied "default".
                __result.putString("image", "default");
            }
            return __result;
        }

        /**
         * Reads the map directly, so this and the three getters below return null for an argument
         * never set, unlike the "default" in the Bundle.
         */
        @NonNull
        public String getProfileFragUid() {
            return (String) this.arguments.get("profile_frag_uid");
        }

        @NonNull
        public String getRetrieveLastPosition() {
            return (String) this.arguments.get("retrieve_lastPosition");
        }

        @NonNull
        public String getName() {
            return (String) this.arguments.get("name");
        }

        @NonNull
        public String getImage() {
            return (String) this.arguments.get("image");
        }

        /**
         * Equal only for the same class with matching set-or-unset state and values for all four
         * arguments and a matching action id. The action id always matches here, because it is
         * fixed for this class.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSearchChatFragmentToConversationFragment that = (ActionSearchChatFragmentToConversationFragment) object;
            // Compares presence before the value, so an unset argument never equals one set to
            // "default".
            if (this.arguments.containsKey("profile_frag_uid") != that.arguments.containsKey("profile_frag_uid")) {
                return false;
            }
            if (getProfileFragUid() != null ? !getProfileFragUid().equals(that.getProfileFragUid()) : that.getProfileFragUid() != null) {
                return false;
            }
            if (this.arguments.containsKey("retrieve_lastPosition") != that.arguments.containsKey("retrieve_lastPosition")) {
                return false;
            }
            if (getRetrieveLastPosition() != null ? !getRetrieveLastPosition().equals(that.getRetrieveLastPosition()) : that.getRetrieveLastPosition() != null) {
                return false;
            }
            if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (this.arguments.containsKey("image") != that.arguments.containsKey("image")) {
                return false;
            }
            if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the four values in order with the 31-multiplier scheme and adds the action id
         * last. For example, with only name set to "a": the result goes 1 to 31, then 961, then
         * 31*961+97 = 29888, then 926528, and finally 28722368 plus the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfileFragUid() != null ? getProfileFragUid().hashCode() : 0);
            result = 31 * result + (getRetrieveLastPosition() != null ? getRetrieveLastPosition().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Uses the getters, so an unset argument prints as "null". The labels are in camel case,
         * not the Bundle's spellings.
         */
        public String toString() {
            return "ActionSearchChatFragmentToConversationFragment(actionId=" + getActionId() + "){profileFragUid=" + getProfileFragUid() + ", retrieveLastPosition=" + getRetrieveLastPosition() + ", name=" + getName() + ", image=" + getImage() + "}";
        }

        /**
         * Returns the resource id of the navigation action toward the conversation screen, which
         * the navigation library looks up in the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_searchChatFragment_to_conversationFragment;
        }
    }
}
