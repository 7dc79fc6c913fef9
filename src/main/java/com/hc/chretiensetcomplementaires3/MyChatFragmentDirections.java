/*
 * Bundles navigation arguments for two moves away from a conversation screen: one to a profile
 * screen carrying twenty-three string fields, and one to an image screen carrying a single image
 * string. Callers get a direction object from a static factory, chain setters that store values in
 * a private map, and hand the object to the navigation component. That component asks for the
 * action id and the argument Bundle. Values never set are written into the Bundle as the literal
 * "default", while the getters return null for them. Equality, hashing and the text form are all
 * computed from the same map plus the action id.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holder for the two static factories; it keeps no state of its own, and each call returns a
 * fresh, independent direction object.
 */
public class MyChatFragmentDirections {
  /**
   * The private constructor keeps this holder from being instantiated, so the static factories
   * below are the only entry points.
   */
  private MyChatFragmentDirections() {
  }

  /**
   * Returns an empty profile direction with no keys stored. Until a setter is called, every
   * profile field reads back as null and is sent as "default" in the Bundle.
   */
  public static ActionConversationFragmentToProfileFragment actionConversationFragmentToProfileFragment(
      ) {
    return new ActionConversationFragmentToProfileFragment();
  }

  /**
   * Returns an empty image direction each time, so two separate calls never share the argument map
   * between navigations.
   */
  public static ActionConversationFragmentToImageConversationFragment actionConversationFragmentToImageConversationFragment(
      ) {
    return new ActionConversationFragmentToImageConversationFragment();
  }

  /**
   * Direction object whose state is just the argument map. Setters fill the map, getArguments
   * turns it into a Bundle, and equals, hashCode and toString read it back through the getters.
   */
  public static class ActionConversationFragmentToProfileFragment implements NavDirections {
    /**
     * Raw map from argument key to String value. Keys exist only for fields whose setter was
     * called, and since every setter rejects null, a stored value is never null. That is why the
     * getters' null results and the Bundle's "default" fallbacks both mean "not set".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so the only way to get an instance is the outer factory method, which always starts
     * from an empty map.
     */
    private ActionConversationFragmentToProfileFragment() {
    }

    /**
     * Stores the value under "visit_user_id" and returns this so calls can be chained. Calling it
     * twice keeps only the last value, because the map put replaces it.
     */
    public ActionConversationFragmentToProfileFragment setVisitUserId(@NonNull String visitUserId) {
      // The @NonNull annotation is not checked at run time, so this explicit test is what actually
      // rejects null, before anything reaches the map. The same guard repeats in every setter
      // below.
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      // The map key differs from the Java name (snake case here), and getArguments and
      // getVisitUserId read back the same "visit_user_id" key, so all three must change together
      // if it is renamed.
      this.arguments.put("visit_user_id", visitUserId);
      return this;
    }

    /**
     * Same store-and-chain pattern under the key "UserImage"; the key text must match the one read
     * in getArguments, getUserImage and equals.
     */
    public ActionConversationFragmentToProfileFragment setUserImage(@NonNull String UserImage) {
      if (UserImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserImage", UserImage);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setUserName(@NonNull String UserName) {
      if (UserName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserName", UserName);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setGender(@NonNull String Gender) {
      if (Gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Gender", Gender);
      return this;
    }

    /**
     * Age is carried as a String like every other field, so any number must be converted to text
     * by the caller, and parsed back by the receiver.
     */
    public ActionConversationFragmentToProfileFragment setAge(@NonNull String Age) {
      if (Age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Age", Age);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setHeight(@NonNull String Height) {
      if (Height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Height", Height);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setWeight(@NonNull String Weight) {
      if (Weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Weight", Weight);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setStatus(@NonNull String Status) {
      if (Status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Status", Status);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setNationality(
        @NonNull String Nationality) {
      if (Nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Nationality", Nationality);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setResidence(@NonNull String Residence) {
      if (Residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Residence", Residence);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setReligion(@NonNull String Religion) {
      if (Religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Religion", Religion);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setProfession(
        @NonNull String Profession) {
      if (Profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Profession", Profession);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setAcademicLevel(
        @NonNull String AcademicLevel) {
      if (AcademicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AcademicLevel", AcademicLevel);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setMatrimonialStatus(
        @NonNull String MatrimonialStatus) {
      if (MatrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MatrimonialStatus", MatrimonialStatus);
      return this;
    }

    /**
     * Stores the first of three hobby slots. Each slot has its own key, so setting Hobby1 leaves
     * Hobby2 and Hobby3 unset, and they go out as "default".
     */
    public ActionConversationFragmentToProfileFragment setHobby1(@NonNull String Hobby1) {
      if (Hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby1", Hobby1);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setHobby2(@NonNull String Hobby2) {
      if (Hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby2", Hobby2);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setHobby3(@NonNull String Hobby3) {
      if (Hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby3", Hobby3);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setPositif(@NonNull String Positif) {
      if (Positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Positif", Positif);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setSocial(@NonNull String Social) {
      if (Social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Social", Social);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setCompatissant(
        @NonNull String Compatissant) {
      if (Compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Compatissant", Compatissant);
      return this;
    }

    public ActionConversationFragmentToProfileFragment setTolerant(@NonNull String Tolerant) {
      if (Tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Tolerant", Tolerant);
      return this;
    }

    /**
     * Note the key casing, "DateUserID", which getArguments, getDateUserID and equals repeat
     * exactly; a case mismatch would make the value look unset.
     */
    public ActionConversationFragmentToProfileFragment setDateUserID(@NonNull String DateUserID) {
      if (DateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DateUserID", DateUserID);
      return this;
    }

    /**
     * The key is the lower-camel "birthDate", unlike most of the other keys here, and it is stored
     * as given with no date parsing.
     */
    public ActionConversationFragmentToProfileFragment setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    /**
     * Called by the navigation component to build the destination's Bundle. Each of the
     * twenty-three keys is always written: the stored value if its setter was called, otherwise
     * the string "default".
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing a setter value afterwards affects later
      // calls but not a Bundle already returned.
      Bundle __result = new Bundle();
      // Pattern repeated per field: containsKey decides between the stored value and the fallback.
      // Example: with only setUserName("Ana") called, the Bundle holds 23 entries, UserName =
      // "Ana" and the other 22 equal "default".
      if (arguments.containsKey("visit_user_id")) {
        String visitUserId = (String) arguments.get("visit_user_id");
        __result.putString("visit_user_id", visitUserId);
      } else {
        // The fallback text "default" is what the receiving screen sees for an unset field, not
        // null and not an absent key.
        __result.putString("visit_user_id", "default");
      }
      if (arguments.containsKey("UserImage")) {
        String UserImage = (String) arguments.get("UserImage");
        __result.putString("UserImage", UserImage);
      } else {
        __result.putString("UserImage", "default");
      }
      if (arguments.containsKey("UserName")) {
        String UserName = (String) arguments.get("UserName");
        __result.putString("UserName", UserName);
      } else {
        __result.putString("UserName", "default");
      }
      if (arguments.containsKey("Gender")) {
        String Gender = (String) arguments.get("Gender");
        __result.putString("Gender", Gender);
      } else {
        __result.putString("Gender", "default");
      }
      if (arguments.containsKey("Age")) {
        String Age = (String) arguments.get("Age");
        __result.putString("Age", Age);
      } else {
        __result.putString("Age", "default");
      }
      if (arguments.containsKey("Height")) {
        String Height = (String) arguments.get("Height");
        __result.putString("Height", Height);
      } else {
        __result.putString("Height", "default");
      }
      if (arguments.containsKey("Weight")) {
        String Weight = (String) arguments.get("Weight");
        __result.putString("Weight", Weight);
      } else {
        __result.putString("Weight", "default");
      }
      if (arguments.containsKey("Status")) {
        String Status = (String) arguments.get("Status");
        __result.putString("Status", Status);
      } else {
        __result.putString("Status", "default");
      }
      if (arguments.containsKey("Nationality")) {
        String Nationality = (String) arguments.get("Nationality");
        __result.putString("Nationality", Nationality);
      } else {
        __result.putString("Nationality", "default");
      }
      if (arguments.containsKey("Residence")) {
        String Residence = (String) arguments.get("Residence");
        __result.putString("Residence", Residence);
      } else {
        __result.putString("Residence", "default");
      }
      if (arguments.containsKey("Religion")) {
        String Religion = (String) arguments.get("Religion");
        __result.putString("Religion", Religion);
      } else {
        __result.putString("Religion", "default");
      }
      if (arguments.containsKey("Profession")) {
        String Profession = (String) arguments.get("Profession");
        __result.putString("Profession", Profession);
      } else {
        __result.putString("Profession", "default");
      }
      if (arguments.containsKey("AcademicLevel")) {
        String AcademicLevel = (String) arguments.get("AcademicLevel");
        __result.putString("AcademicLevel", AcademicLevel);
      } else {
        __result.putString("AcademicLevel", "default");
      }
      if (arguments.containsKey("MatrimonialStatus")) {
        String MatrimonialStatus = (String) arguments.get("MatrimonialStatus");
        __result.putString("MatrimonialStatus", MatrimonialStatus);
      } else {
        __result.putString("MatrimonialStatus", "default");
      }
      if (arguments.containsKey("Hobby1")) {
        String Hobby1 = (String) arguments.get("Hobby1");
        __result.putString("Hobby1", Hobby1);
      } else {
        __result.putString("Hobby1", "default");
      }
      if (arguments.containsKey("Hobby2")) {
        String Hobby2 = (String) arguments.get("Hobby2");
        __result.putString("Hobby2", Hobby2);
      } else {
        __result.putString("Hobby2", "default");
      }
      if (arguments.containsKey("Hobby3")) {
        String Hobby3 = (String) arguments.get("Hobby3");
        __result.putString("Hobby3", Hobby3);
      } else {
        __result.putString("Hobby3", "default");
      }
      if (arguments.containsKey("Positif")) {
        String Positif = (String) arguments.get("Positif");
        __result.putString("Positif", Positif);
      } else {
        __result.putString("Positif", "default");
      }
      if (arguments.containsKey("Social")) {
        String Social = (String) arguments.get("Social");
        __result.putString("Social", Social);
      } else {
        __result.putString("Social", "default");
      }
      if (arguments.containsKey("Compatissant")) {
        String Compatissant = (String) arguments.get("Compatissant");
        __result.putString("Compatissant", Compatissant);
      } else {
        __result.putString("Compatissant", "default");
      }
      if (arguments.containsKey("Tolerant")) {
        String Tolerant = (String) arguments.get("Tolerant");
        __result.putString("Tolerant", Tolerant);
      } else {
        __result.putString("Tolerant", "default");
      }
      if (arguments.containsKey("DateUserID")) {
        String DateUserID = (String) arguments.get("DateUserID");
        __result.putString("DateUserID", DateUserID);
      } else {
        __result.putString("DateUserID", "default");
      }
      // The last field handled. The Bundle keys match the map keys one for one, so a key renamed
      // in a setter must be renamed in this block too.
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __result.putString("birthDate", birthDate);
      } else {
        __result.putString("birthDate", "default");
      }
      // The result always has exactly 23 string entries, whatever the number of setters called.
      return __result;
    }

    /**
     * Getters read the map directly, so an unset field gives null here even though getArguments
     * sends "default" for it. The cast never fails, because only setters that take a String write
     * to the map.
     */
    @SuppressWarnings("unchecked")
    public String getVisitUserId() {
      return (String) arguments.get("visit_user_id");
    }

    @SuppressWarnings("unchecked")
    public String getUserImage() {
      return (String) arguments.get("UserImage");
    }

    @SuppressWarnings("unchecked")
    public String getUserName() {
      return (String) arguments.get("UserName");
    }

    @SuppressWarnings("unchecked")
    public String getGender() {
      return (String) arguments.get("Gender");
    }

    @SuppressWarnings("unchecked")
    public String getAge() {
      return (String) arguments.get("Age");
    }

    @SuppressWarnings("unchecked")
    public String getHeight() {
      return (String) arguments.get("Height");
    }

    @SuppressWarnings("unchecked")
    public String getWeight() {
      return (String) arguments.get("Weight");
    }

    @SuppressWarnings("unchecked")
    public String getStatus() {
      return (String) arguments.get("Status");
    }

    @SuppressWarnings("unchecked")
    public String getNationality() {
      return (String) arguments.get("Nationality");
    }

    @SuppressWarnings("unchecked")
    public String getResidence() {
      return (String) arguments.get("Residence");
    }

    @SuppressWarnings("unchecked")
    public String getReligion() {
      return (String) arguments.get("Religion");
    }

    @SuppressWarnings("unchecked")
    public String getProfession() {
      return (String) arguments.get("Profession");
    }

    @SuppressWarnings("unchecked")
    public String getAcademicLevel() {
      return (String) arguments.get("AcademicLevel");
    }

    @SuppressWarnings("unchecked")
    public String getMatrimonialStatus() {
      return (String) arguments.get("MatrimonialStatus");
    }

    @SuppressWarnings("unchecked")
    public String getHobby1() {
      return (String) arguments.get("Hobby1");
    }

    @SuppressWarnings("unchecked")
    public String getHobby2() {
      return (String) arguments.get("Hobby2");
    }

    @SuppressWarnings("unchecked")
    public String getHobby3() {
      return (String) arguments.get("Hobby3");
    }

    @SuppressWarnings("unchecked")
    public String getPositif() {
      return (String) arguments.get("Positif");
    }

    @SuppressWarnings("unchecked")
    public String getSocial() {
      return (String) arguments.get("Social");
    }

    @SuppressWarnings("unchecked")
    public String getCompatissant() {
      return (String) arguments.get("Compatissant");
    }

    @SuppressWarnings("unchecked")
    public String getTolerant() {
      return (String) arguments.get("Tolerant");
    }

    @SuppressWarnings("unchecked")
    public String getDateUserID() {
      return (String) arguments.get("DateUserID");
    }

    @SuppressWarnings("unchecked")
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    /**
     * Returns the resource id for this action from the app's R class. equals and hashCode include
     * it, so it is part of this object's identity.
     */
    @Override
    public int getActionId() {
      return R.id.action_conversationFragment_to_profileFragment;
    }

    /**
     * Two profile directions are equal only if they are the same class, agree field by field on
     * whether each key is set and on its value, and have the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass rather than instanceof, so a subclass instance never compares equal to this
      // class; the private constructor already limits who can create one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConversationFragmentToProfileFragment that = (ActionConversationFragmentToProfileFragment) object;
      // Presence is compared first for each key. Because setters reject null, a set key always
      // holds non-null, so this step together with the value check below separates "unset" from
      // "set".
      if (arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
        return false;
      }
      // Null-safe comparison: when this side's value is null, equality needs the other side's to
      // be null too; otherwise String.equals compares the text.
      if (getVisitUserId() != null ? !getVisitUserId().equals(that.getVisitUserId()) : that.getVisitUserId() != null) {
        return false;
      }
      if (arguments.containsKey("UserImage") != that.arguments.containsKey("UserImage")) {
        return false;
      }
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
      // Reached only after all 23 fields match. Both instances return the same constant here, so
      // this check does not change the result for two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Standard 31-multiplier fold over the 23 getter values in a fixed order, then the action id.
     * An unset field contributes 0, the same as its null getter, which keeps this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
      // Starting from 1 rather than 0 means leading unset fields still shift later terms. Each
      // step multiplies by 31 and adds, with int overflow simply wrapping.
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
      // The action id is added last, after the 23 multiply-and-add steps over the fields.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Builds a debug string from the getters, so unset fields print as "null" here rather than the
     * "default" that getArguments would send.
     */
    @Override
    public String toString() {
      return "ActionConversationFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "visitUserId=" + getVisitUserId()
          + ", UserImage=" + getUserImage()
          + ", UserName=" + getUserName()
          + ", Gender=" + getGender()
          + ", Age=" + getAge()
          + ", Height=" + getHeight()
          + ", Weight=" + getWeight()
          + ", Status=" + getStatus()
          + ", Nationality=" + getNationality()
          + ", Residence=" + getResidence()
          + ", Religion=" + getReligion()
          + ", Profession=" + getProfession()
          + ", AcademicLevel=" + getAcademicLevel()
          + ", MatrimonialStatus=" + getMatrimonialStatus()
          + ", Hobby1=" + getHobby1()
          + ", Hobby2=" + getHobby2()
          + ", Hobby3=" + getHobby3()
          + ", Positif=" + getPositif()
          + ", Social=" + getSocial()
          + ", Compatissant=" + getCompatissant()
          + ", Tolerant=" + getTolerant()
          + ", DateUserID=" + getDateUserID()
          + ", birthDate=" + getBirthDate()
          + "}";
    }
  }

  /**
   * Direction to the image screen with one optional string argument. It follows the same map,
   * Bundle, equality and hash pattern as the profile direction.
   */
  public static class ActionConversationFragmentToImageConversationFragment implements NavDirections {
    /**
     * Holds at most one entry, under "ConversationImage", and only after setConversationImage is
     * called; it is empty otherwise.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from actionConversationFragmentToImageConversationFragment,
     * which starts with an empty map.
     */
    private ActionConversationFragmentToImageConversationFragment() {
    }

    /**
     * Rejects null explicitly, since the annotation is not enforced at run time. Otherwise it
     * stores the value, replacing any earlier one, and returns this for chaining.
     */
    public ActionConversationFragmentToImageConversationFragment setConversationImage(
        @NonNull String ConversationImage) {
      if (ConversationImage == null) {
        throw new IllegalArgumentException("Argument \"ConversationImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ConversationImage", ConversationImage);
      return this;
    }

    /**
     * Builds a new Bundle holding one string entry on each call. Which key that entry uses depends
     * on whether the setter was called, so the receiving screen must read the matching key.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ConversationImage")) {
        String ConversationImage = (String) arguments.get("ConversationImage");
        __result.putString("profileImage", ConversationImage);
      } else {
        __result.putString("ConversationImage", "default");
      }
      return __result;
    }

    /**
     * Returns null when setConversationImage was never called; getArguments does not change the
     * map, so this stays true after building a Bundle.
     */
    @SuppressWarnings("unchecked")
    public String getConversationImage() {
      return (String) arguments.get("ConversationImage");
    }

    /**
     * Action id for the image move. It is part of equality and hashing, just as in the profile
     * direction.
     */
    @Override
    public int getActionId() {
      return R.id.action_conversationFragment_to_imageConversationFragment;
    }

    /**
     * Equal when the class, the presence of "ConversationImage", its value under a null-safe
     * comparison, and the action id all match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConversationFragmentToImageConversationFragment that = (ActionConversationFragmentToImageConversationFragment) object;
      // An unset instance and one set to any string differ at this presence check. Two unset
      // instances pass it and the null check below, and are equal.
      if (arguments.containsKey("ConversationImage") != that.arguments.containsKey("ConversationImage")) {
        return false;
      }
      if (getConversationImage() != null ? !getConversationImage().equals(that.getConversationImage()) : that.getConversationImage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Two-step fold. Example: with no image set, result goes 1 → 31*1 + 0 = 31 → 31*31 + actionId
     * = 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // A null getter contributes 0, so all unset instances share one hash, in line with equals
      // treating them as equal.
      result = 31 * result + (getConversationImage() != null ? getConversationImage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Debug text built from the getter, so an unset image prints as "ConversationImage=null"
     * rather than "default".
     */
    @Override
    public String toString() {
      return "ActionConversationFragmentToImageConversationFragment(actionId=" + getActionId() + "){"
          + "ConversationImage=" + getConversationImage()
          + "}";
    }
  }
}
