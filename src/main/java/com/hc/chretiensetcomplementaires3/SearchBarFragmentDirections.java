/*
 * Builds a navigation action that carries twenty-three string arguments from the search bar screen
 * to the profile screen, for the AndroidX Navigation library's NavDirections interface. A caller
 * gets an empty action from the static factory and chains setters, each of which stores one value
 * in a private map under a fixed key. The action is then handed to a NavController, which reads
 * getActionId and getArguments. getArguments copies the map into a Bundle and writes the literal
 * "default" for every key that was never set, while the getters read the map directly and return
 * null for unset keys. equals, hashCode and toString are built on those getters plus the action
 * id.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds the static entry point for this screen's outgoing action. It has no state of its own.
 */
public class SearchBarFragmentDirections {
  /**
   * Private so the class can't be instantiated; its only public member is static.
   */
  private SearchBarFragmentDirections() {
  }

  /**
   * Each call returns a new action with an empty argument map, so values set on one action never
   * appear in another. Callers must call the setters they need before navigating, because nothing
   * is required at creation.
   */
  public static ActionSearchBarFragmentToProfileFragment actionSearchBarFragmentToProfileFragment(
      ) {
    return new ActionSearchBarFragmentToProfileFragment();
  }

  /**
   * Mutable builder that is also the NavDirections object passed to navigation. Setters change
   * this instance in place and return it, so one chain both fills and yields the action.
   */
  public static class ActionSearchBarFragmentToProfileFragment implements NavDirections {
    /**
     * Maps each Bundle key to its String value. A key is present only after its setter ran, and
     * because every setter rejects null, every present key maps to a non-null String. getArguments
     * and equals rely on containsKey to tell set from unset.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Only the static factory creates instances, so every action starts with an empty map.
     */
    private ActionSearchBarFragmentToProfileFragment() {
    }

    /**
     * Sets the argument visitUserId from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param visitUserId value for the visitUserId argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setVisitUserId(@NonNull String visitUserId) {
      // The annotation alone does not stop a null at runtime. Without this check, a null would be
      // stored with its key present, and getArguments would then put null into the Bundle instead
      // of the "default" fallback.
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      // The key "visit_user_id" differs from the Java name visitUserId. getArguments,
      // getVisitUserId and equals use the same literal, so renaming it in one place only would
      // make the value vanish from the Bundle and read back as null.
      this.arguments.put("visit_user_id", visitUserId);
      // Returning this allows a chain such as
      // actionSearchBarFragmentToProfileFragment().setVisitUserId("u1").setUserName("Ann"), which
      // leaves exactly two keys in the map.
      return this;
    }

    /**
     * Sets the argument UserImage from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param UserImage value for the UserImage argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setUserImage(@NonNull String UserImage) {
      if (UserImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      // put overwrites: calling setUserImage("a") and then setUserImage("b") leaves only "b", and
      // nothing can remove a key once it is set.
      this.arguments.put("UserImage", UserImage);
      return this;
    }

    /**
     * Sets the argument UserName from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param UserName value for the UserName argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setUserName(@NonNull String UserName) {
      if (UserName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      // Setter order does not matter, since each value lands under its own key and getArguments
      // reads the keys in a fixed sequence.
      this.arguments.put("UserName", UserName);
      return this;
    }

    /**
     * Sets the argument Gender from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Gender value for the Gender argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setGender(@NonNull String Gender) {
      if (Gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Gender", Gender);
      return this;
    }

    /**
     * Sets the argument Age from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Age value for the Age argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setAge(@NonNull String Age) {
      if (Age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      // Age is kept as a String like every other argument, so no number parsing or range check
      // happens here. Whatever text the caller passes is what the profile screen receives.
      this.arguments.put("Age", Age);
      return this;
    }

    /**
     * Sets the argument Height from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Height value for the Height argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setHeight(@NonNull String Height) {
      if (Height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      // Height and Weight are stored as given, as text, with no unit or range handling in this
      // class.
      this.arguments.put("Height", Height);
      return this;
    }

    /**
     * Sets the argument Weight from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Weight value for the Weight argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setWeight(@NonNull String Weight) {
      if (Weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Weight", Weight);
      return this;
    }

    /**
     * Sets the argument Status from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Status value for the Status argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setStatus(@NonNull String Status) {
      if (Status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Status", Status);
      return this;
    }

    /**
     * Sets the argument Nationality from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Nationality value for the Nationality argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setNationality(@NonNull String Nationality) {
      if (Nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Nationality", Nationality);
      return this;
    }

    /**
     * Sets the argument Residence from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Residence value for the Residence argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setResidence(@NonNull String Residence) {
      if (Residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      // The key matches the Java parameter name exactly, unlike visit_user_id, so the getter and
      // getArguments use "Residence".
      this.arguments.put("Residence", Residence);
      return this;
    }

    /**
     * Sets the argument Religion from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Religion value for the Religion argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setReligion(@NonNull String Religion) {
      if (Religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Religion", Religion);
      return this;
    }

    /**
     * Sets the argument Profession from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Profession value for the Profession argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setProfession(@NonNull String Profession) {
      if (Profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Profession", Profession);
      return this;
    }

    /**
     * Sets the argument AcademicLevel from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param AcademicLevel value for the AcademicLevel argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setAcademicLevel(@NonNull String AcademicLevel) {
      if (AcademicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AcademicLevel", AcademicLevel);
      return this;
    }

    /**
     * Sets the argument MatrimonialStatus from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param MatrimonialStatus value for the MatrimonialStatus argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setMatrimonialStatus(
        @NonNull String MatrimonialStatus) {
      if (MatrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      // This setter validates and stores MatrimonialStatus just like the shorter single-line
      // setters; only the wrapped signature differs.
      this.arguments.put("MatrimonialStatus", MatrimonialStatus);
      return this;
    }

    /**
     * Sets the argument Hobby1 from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Hobby1 value for the Hobby1 argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setHobby1(@NonNull String Hobby1) {
      if (Hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      // Hobby1, Hobby2 and Hobby3 are three independent keys. Setting Hobby3 alone is allowed, and
      // the other two then fall back to "default" in the Bundle.
      this.arguments.put("Hobby1", Hobby1);
      return this;
    }

    /**
     * Sets the argument Hobby2 from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Hobby2 value for the Hobby2 argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setHobby2(@NonNull String Hobby2) {
      if (Hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby2", Hobby2);
      return this;
    }

    /**
     * Sets the argument Hobby3 from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Hobby3 value for the Hobby3 argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setHobby3(@NonNull String Hobby3) {
      if (Hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby3", Hobby3);
      return this;
    }

    /**
     * Sets the argument Positif from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Positif value for the Positif argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setPositif(@NonNull String Positif) {
      if (Positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      // Stored under "Positif". That exact spelling is the Bundle key the receiving screen must
      // read.
      this.arguments.put("Positif", Positif);
      return this;
    }

    /**
     * Sets the argument Social from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Social value for the Social argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setSocial(@NonNull String Social) {
      if (Social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Social", Social);
      return this;
    }

    /**
     * Sets the argument Compatissant from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Compatissant value for the Compatissant argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setCompatissant(@NonNull String Compatissant) {
      if (Compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Compatissant", Compatissant);
      return this;
    }

    /**
     * Sets the argument Tolerant from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param Tolerant value for the Tolerant argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setTolerant(@NonNull String Tolerant) {
      if (Tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Tolerant", Tolerant);
      return this;
    }

    /**
     * Sets the argument DateUserID from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param DateUserID value for the DateUserID argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setDateUserID(@NonNull String DateUserID) {
      if (DateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      // DateUserID is a separate key from visit_user_id. Each has its own setter and its own
      // fallback, so setting one never fills the other.
      this.arguments.put("DateUserID", DateUserID);
      return this;
    }

    /**
     * Sets the argument birthDate from a {@code String} and returns the same ActionSearchBarFragmentToProfileFragment instance.
     * @param birthDate value for the birthDate argument
     * @return This object
     */
    @NonNull
    public ActionSearchBarFragmentToProfileFragment setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      // This is the only key that starts with a lowercase letter apart from visit_user_id. Keys
      // are case-sensitive, so "birthDate" and "BirthDate" would be different entries.
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    /**
     * Called by navigation to get the values that travel with the action. It builds a new Bundle
     * on every call from the map's current contents, so setter calls made after one call show up
     * in the next call's Bundle but not in one already returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle per call, so no earlier result is changed later.
      Bundle __outBundle = new Bundle();
      // For example, with only visit_user_id set to "u1", the result holds visit_user_id="u1" and
      // the other twenty-two keys each equal to "default".
      if (arguments.containsKey("visit_user_id")) {
        // The cast holds because setVisitUserId, which takes a String, is the only writer of this
        // key.
        String visitUserId = (String) arguments.get("visit_user_id");
        __outBundle.putString("visit_user_id", visitUserId);
      } else {
        // Every key is written on both branches, so the receiving screen always finds all
        // twenty-three keys. It cannot tell an unset argument from one explicitly set to the text
        // "default".
        __outBundle.putString("visit_user_id", "default");
      }
      if (arguments.containsKey("UserImage")) {
        String UserImage = (String) arguments.get("UserImage");
        __outBundle.putString("UserImage", UserImage);
      } else {
        __outBundle.putString("UserImage", "default");
      }
      if (arguments.containsKey("UserName")) {
        String UserName = (String) arguments.get("UserName");
        __outBundle.putString("UserName", UserName);
      } else {
        __outBundle.putString("UserName", "default");
      }
      if (arguments.containsKey("Gender")) {
        String Gender = (String) arguments.get("Gender");
        __outBundle.putString("Gender", Gender);
      } else {
        __outBundle.putString("Gender", "default");
      }
      // Same present-or-fallback pattern: an unset Age reaches the Bundle as the text "default",
      // not as an empty or missing value.
      if (arguments.containsKey("Age")) {
        String Age = (String) arguments.get("Age");
        __outBundle.putString("Age", Age);
      } else {
        __outBundle.putString("Age", "default");
      }
      if (arguments.containsKey("Height")) {
        String Height = (String) arguments.get("Height");
        __outBundle.putString("Height", Height);
      } else {
        __outBundle.putString("Height", "default");
      }
      if (arguments.containsKey("Weight")) {
        String Weight = (String) arguments.get("Weight");
        __outBundle.putString("Weight", Weight);
      } else {
        __outBundle.putString("Weight", "default");
      }
      if (arguments.containsKey("Status")) {
        String Status = (String) arguments.get("Status");
        __outBundle.putString("Status", Status);
      } else {
        __outBundle.putString("Status", "default");
      }
      if (arguments.containsKey("Nationality")) {
        String Nationality = (String) arguments.get("Nationality");
        __outBundle.putString("Nationality", Nationality);
      } else {
        __outBundle.putString("Nationality", "default");
      }
      if (arguments.containsKey("Residence")) {
        String Residence = (String) arguments.get("Residence");
        __outBundle.putString("Residence", Residence);
      } else {
        __outBundle.putString("Residence", "default");
      }
      if (arguments.containsKey("Religion")) {
        String Religion = (String) arguments.get("Religion");
        __outBundle.putString("Religion", Religion);
      } else {
        __outBundle.putString("Religion", "default");
      }
      if (arguments.containsKey("Profession")) {
        String Profession = (String) arguments.get("Profession");
        __outBundle.putString("Profession", Profession);
      } else {
        __outBundle.putString("Profession", "default");
      }
      if (arguments.containsKey("AcademicLevel")) {
        String AcademicLevel = (String) arguments.get("AcademicLevel");
        __outBundle.putString("AcademicLevel", AcademicLevel);
      } else {
        __outBundle.putString("AcademicLevel", "default");
      }
      if (arguments.containsKey("MatrimonialStatus")) {
        String MatrimonialStatus = (String) arguments.get("MatrimonialStatus");
        __outBundle.putString("MatrimonialStatus", MatrimonialStatus);
      } else {
        __outBundle.putString("MatrimonialStatus", "default");
      }
      // Each hobby key is checked on its own, so any mix of set and unset hobbies yields three
      // Bundle entries.
      if (arguments.containsKey("Hobby1")) {
        String Hobby1 = (String) arguments.get("Hobby1");
        __outBundle.putString("Hobby1", Hobby1);
      } else {
        __outBundle.putString("Hobby1", "default");
      }
      if (arguments.containsKey("Hobby2")) {
        String Hobby2 = (String) arguments.get("Hobby2");
        __outBundle.putString("Hobby2", Hobby2);
      } else {
        __outBundle.putString("Hobby2", "default");
      }
      if (arguments.containsKey("Hobby3")) {
        String Hobby3 = (String) arguments.get("Hobby3");
        __outBundle.putString("Hobby3", Hobby3);
      } else {
        __outBundle.putString("Hobby3", "default");
      }
      if (arguments.containsKey("Positif")) {
        String Positif = (String) arguments.get("Positif");
        __outBundle.putString("Positif", Positif);
      } else {
        __outBundle.putString("Positif", "default");
      }
      if (arguments.containsKey("Social")) {
        String Social = (String) arguments.get("Social");
        __outBundle.putString("Social", Social);
      } else {
        __outBundle.putString("Social", "default");
      }
      if (arguments.containsKey("Compatissant")) {
        String Compatissant = (String) arguments.get("Compatissant");
        __outBundle.putString("Compatissant", Compatissant);
      } else {
        __outBundle.putString("Compatissant", "default");
      }
      if (arguments.containsKey("Tolerant")) {
        String Tolerant = (String) arguments.get("Tolerant");
        __outBundle.putString("Tolerant", Tolerant);
      } else {
        __outBundle.putString("Tolerant", "default");
      }
      if (arguments.containsKey("DateUserID")) {
        String DateUserID = (String) arguments.get("DateUserID");
        __outBundle.putString("DateUserID", DateUserID);
      } else {
        __outBundle.putString("DateUserID", "default");
      }
      // The last key in the sequence. Adding a new argument requires a matching branch here, or
      // its value would never reach the Bundle even though the setter stored it.
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __outBundle.putString("birthDate", birthDate);
      } else {
        __outBundle.putString("birthDate", "default");
      }
      // The returned Bundle always has exactly twenty-three string entries, one per branch above.
      return __outBundle;
    }

    /**
     * Reads the map, not the Bundle, so it returns null when the value was never set. On a fresh
     * action, getVisitUserId() is null while getArguments() holds "default" for the same key.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getVisitUserId() {
      return (String) arguments.get("visit_user_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserImage() {
      return (String) arguments.get("UserImage");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserName() {
      // Returns the value last passed to setUserName, or null if the setter was never called.
      return (String) arguments.get("UserName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGender() {
      return (String) arguments.get("Gender");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAge() {
      return (String) arguments.get("Age");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHeight() {
      return (String) arguments.get("Height");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getWeight() {
      return (String) arguments.get("Weight");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStatus() {
      // The cast matches setStatus, the only writer of the "Status" key.
      return (String) arguments.get("Status");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNationality() {
      return (String) arguments.get("Nationality");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResidence() {
      return (String) arguments.get("Residence");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReligion() {
      return (String) arguments.get("Religion");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProfession() {
      return (String) arguments.get("Profession");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAcademicLevel() {
      return (String) arguments.get("AcademicLevel");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMatrimonialStatus() {
      return (String) arguments.get("MatrimonialStatus");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHobby1() {
      // Each hobby getter returns null independently when its own setter was not called.
      return (String) arguments.get("Hobby1");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHobby2() {
      return (String) arguments.get("Hobby2");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHobby3() {
      return (String) arguments.get("Hobby3");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPositif() {
      return (String) arguments.get("Positif");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSocial() {
      return (String) arguments.get("Social");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCompatissant() {
      return (String) arguments.get("Compatissant");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTolerant() {
      return (String) arguments.get("Tolerant");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDateUserID() {
      // Reads "DateUserID" only; it never falls back to the visit_user_id value.
      return (String) arguments.get("DateUserID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBirthDate() {
      // Used by equals, hashCode and toString, so its key must stay in step with setBirthDate and
      // getArguments.
      return (String) arguments.get("birthDate");
    }

    /**
     * Two actions are equal when, for each of the twenty-three keys, both have it set or both lack
     * it, the values match, and the action ids match. The checks run in the same key order as
     * getArguments and stop at the first difference.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing classes exactly, rather than with instanceof, means an instance of a different
      // class never equals this action even if it holds the same map.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchBarFragmentToProfileFragment that = (ActionSearchBarFragmentToProfileFragment) object;
      // Checks that the key is set on both sides or on neither, before the values are compared.
      if (arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
        return false;
      }
      // Null-tolerant comparison: two unset values, both null, count as equal, and set against
      // unset fails. With both set, "u1" against "u2" fails through String.equals.
      if (getVisitUserId() != null ? !getVisitUserId().equals(that.getVisitUserId()) : that.getVisitUserId() != null) {
        return false;
      }
      if (arguments.containsKey("UserImage") != that.arguments.containsKey("UserImage")) {
        return false;
      }
      // The same presence-then-value pair repeats for every key below, one pair per argument.
      if (getUserImage() != null ? !getUserImage().equals(that.getUserImage()) : that.getUserImage() != null) {
        return false;
      }
      if (arguments.containsKey("UserName") != that.arguments.containsKey("UserName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (arguments.containsKey("Gender") != that.arguments.containsKey("Gender")) {
        return false;
      }
      if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
        return false;
      }
      if (arguments.containsKey("Age") != that.arguments.containsKey("Age")) {
        return false;
      }
      if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
        return false;
      }
      if (arguments.containsKey("Height") != that.arguments.containsKey("Height")) {
        return false;
      }
      if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) {
        return false;
      }
      if (arguments.containsKey("Weight") != that.arguments.containsKey("Weight")) {
        return false;
      }
      if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) {
        return false;
      }
      if (arguments.containsKey("Status") != that.arguments.containsKey("Status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (arguments.containsKey("Nationality") != that.arguments.containsKey("Nationality")) {
        return false;
      }
      if (getNationality() != null ? !getNationality().equals(that.getNationality()) : that.getNationality() != null) {
        return false;
      }
      if (arguments.containsKey("Residence") != that.arguments.containsKey("Residence")) {
        return false;
      }
      if (getResidence() != null ? !getResidence().equals(that.getResidence()) : that.getResidence() != null) {
        return false;
      }
      if (arguments.containsKey("Religion") != that.arguments.containsKey("Religion")) {
        return false;
      }
      if (getReligion() != null ? !getReligion().equals(that.getReligion()) : that.getReligion() != null) {
        return false;
      }
      if (arguments.containsKey("Profession") != that.arguments.containsKey("Profession")) {
        return false;
      }
      if (getProfession() != null ? !getProfession().equals(that.getProfession()) : that.getProfession() != null) {
        return false;
      }
      if (arguments.containsKey("AcademicLevel") != that.arguments.containsKey("AcademicLevel")) {
        return false;
      }
      if (getAcademicLevel() != null ? !getAcademicLevel().equals(that.getAcademicLevel()) : that.getAcademicLevel() != null) {
        return false;
      }
      if (arguments.containsKey("MatrimonialStatus") != that.arguments.containsKey("MatrimonialStatus")) {
        return false;
      }
      if (getMatrimonialStatus() != null ? !getMatrimonialStatus().equals(that.getMatrimonialStatus()) : that.getMatrimonialStatus() != null) {
        return false;
      }
      if (arguments.containsKey("Hobby1") != that.arguments.containsKey("Hobby1")) {
        return false;
      }
      if (getHobby1() != null ? !getHobby1().equals(that.getHobby1()) : that.getHobby1() != null) {
        return false;
      }
      if (arguments.containsKey("Hobby2") != that.arguments.containsKey("Hobby2")) {
        return false;
      }
      if (getHobby2() != null ? !getHobby2().equals(that.getHobby2()) : that.getHobby2() != null) {
        return false;
      }
      if (arguments.containsKey("Hobby3") != that.arguments.containsKey("Hobby3")) {
        return false;
      }
      if (getHobby3() != null ? !getHobby3().equals(that.getHobby3()) : that.getHobby3() != null) {
        return false;
      }
      if (arguments.containsKey("Positif") != that.arguments.containsKey("Positif")) {
        return false;
      }
      if (getPositif() != null ? !getPositif().equals(that.getPositif()) : that.getPositif() != null) {
        return false;
      }
      if (arguments.containsKey("Social") != that.arguments.containsKey("Social")) {
        return false;
      }
      if (getSocial() != null ? !getSocial().equals(that.getSocial()) : that.getSocial() != null) {
        return false;
      }
      if (arguments.containsKey("Compatissant") != that.arguments.containsKey("Compatissant")) {
        return false;
      }
      if (getCompatissant() != null ? !getCompatissant().equals(that.getCompatissant()) : that.getCompatissant() != null) {
        return false;
      }
      if (arguments.containsKey("Tolerant") != that.arguments.containsKey("Tolerant")) {
        return false;
      }
      if (getTolerant() != null ? !getTolerant().equals(that.getTolerant()) : that.getTolerant() != null) {
        return false;
      }
      if (arguments.containsKey("DateUserID") != that.arguments.containsKey("DateUserID")) {
        return false;
      }
      if (getDateUserID() != null ? !getDateUserID().equals(that.getDateUserID()) : that.getDateUserID() != null) {
        return false;
      }
      if (arguments.containsKey("birthDate") != that.arguments.containsKey("birthDate")) {
        return false;
      }
      if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
        return false;
      }
      // getActionId returns the same resource id for every instance of this class, so once the
      // class check has passed, this comparison does not change the outcome.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the twenty-three values in fixed order with the multiplier 31 and then adds the action
     * id. An unset value contributes 0, which keeps the hash consistent with equals treating two
     * unset values as equal.
     */
    @Override
    public int hashCode() {
      // Seed value. With only visitUserId set to "a", whose hash is 97, the next line gives
      // 31*1+97 = 128, and each later line multiplies by 31 before adding.
      int result = 1;
      // int arithmetic wraps on overflow. Twenty-three multiplications by 31 exceed the int range,
      // which changes the value but not its consistency with equals.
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
      // The constant action id is added last, so two actions with the same values always hash the
      // same.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Uses the getters, so unset arguments print as "null" rather than "default". The text can
     * therefore differ from what getArguments would put in the Bundle.
     */
    @Override
    public String toString() {
      // The action id is printed first, and each argument then appears as name=value in the same
      // order as getArguments.
      return "ActionSearchBarFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "visitUserId=" + getVisitUserId()
          + ", " + "UserImage=" + getUserImage()
          + ", " + "UserName=" + getUserName()
          + ", " + "Gender=" + getGender()
          + ", " + "Age=" + getAge()
          + ", " + "Height=" + getHeight()
          + ", " + "Weight=" + getWeight()
          + ", " + "Status=" + getStatus()
          + ", " + "Nationality=" + getNationality()
          + ", " + "Residence=" + getResidence()
          + ", " + "Religion=" + getReligion()
          + ", " + "Profession=" + getProfession()
          + ", " + "AcademicLevel=" + getAcademicLevel()
          + ", " + "MatrimonialStatus=" + getMatrimonialStatus()
          + ", " + "Hobby1=" + getHobby1()
          + ", " + "Hobby2=" + getHobby2()
          + ", " + "Hobby3=" + getHobby3()
          + ", " + "Positif=" + getPositif()
          + ", " + "Social=" + getSocial()
          + ", " + "Compatissant=" + getCompatissant()
          + ", " + "Tolerant=" + getTolerant()
          + ", " + "DateUserID=" + getDateUserID()
          + ", " + "birthDate=" + getBirthDate()
          + "}";
    }

    /**
     * Returns a fixed resource id from the app's R class. Navigation uses this id to pick the
     * destination when the action is passed to navigate, together with the Bundle from
     * getArguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_searchBarFragment_to_profileFragment;
    }
  }
}
