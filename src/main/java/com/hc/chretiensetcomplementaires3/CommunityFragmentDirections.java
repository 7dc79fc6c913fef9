/*
 * Describes two navigation moves away from the contacts screen as NavDirections objects, each
 * pairing a destination action id with a Bundle of arguments for a navigation controller to read.
 * The move to the search bar carries no arguments. The move to the profile screen starts from a
 * static factory and takes any of twenty-three chained String setters, which fill a private map.
 * When the move is performed, getArguments turns that map into a Bundle holding all twenty-three
 * keys, with unset ones set to the text "default". The getters, equals, hashCode and toString read
 * the same map, so they see only what the setters stored and never those defaults.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor below stops anyone from creating an
 * instance, so callers reach each move through one of the two static methods.
 */
public class CommunityFragmentDirections {
  /**
   * Private, so the class serves only as a namespace for the factory methods.
   */
  private CommunityFragmentDirections() {
  }

  /**
   * Returns a fresh builder with an empty argument map. Each call gives a new instance, so setters
   * called on one result never reach another. Until setters run, getArguments would fill every key
   * with "default".
   */
  @NonNull
  public static ActionContactsFragmentToProfileFragment actionContactsFragmentToProfileFragment() {
    return new ActionContactsFragmentToProfileFragment();
  }

  /**
   * Uses the library's ActionOnlyNavDirections, whose argument Bundle is empty, because this move
   * takes no arguments and only the action id is sent.
   */
  @NonNull
  public static NavDirections actionContactsFragmentToSearchBarFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_searchBarFragment);
  }

  /**
   * Acts both as a mutable builder and as the NavDirections handed to navigation. Setters return
   * this for chaining, and navigation then calls getActionId and getArguments on the same object.
   * The map stays mutable, so a value set after the object was used only affects later reads.
   */
  public static class ActionContactsFragmentToProfileFragment implements NavDirections {
    /**
     * Raw map from Bundle key to String value. The keys are the Bundle key names, not the Java
     * names: "visit_user_id" for setVisitUserId, and "birthDate" with a lower-case b. A key is
     * present only after its setter has run, and that presence is what getArguments and equals
     * test.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer class's static factory.
     */
    private ActionContactsFragmentToProfileFragment() {
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setVisitUserId(@NonNull String visitUserId) {
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visit_user_id", visitUserId);
      return this;
    }

    /**
     * Follows the same pattern as the other setters: null is rejected with
     * IllegalArgumentException, the value is stored under the key "UserImage" with its
     * capitalisation kept, and this is returned so calls chain, as in
     * actionContactsFragmentToProfileFragment().setUserName(n).setAge(a).
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setUserImage(@NonNull String UserImage) {
      if (UserImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserImage", UserImage);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setUserName(@NonNull String UserName) {
      if (UserName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserName", UserName);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setGender(@NonNull String Gender) {
      if (Gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Gender", Gender);
      return this;
    }

    /**
     * Age, like Height and Weight below, is stored as a String, so any numeric parsing is left to
     * whoever reads the Bundle. An empty string is accepted, since only null is checked.
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setAge(@NonNull String Age) {
      if (Age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Age", Age);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setHeight(@NonNull String Height) {
      if (Height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Height", Height);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setWeight(@NonNull String Weight) {
      if (Weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Weight", Weight);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setStatus(@NonNull String Status) {
      if (Status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Status", Status);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setNationality(@NonNull String Nationality) {
      if (Nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Nationality", Nationality);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setResidence(@NonNull String Residence) {
      if (Residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Residence", Residence);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setReligion(@NonNull String Religion) {
      if (Religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Religion", Religion);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setProfession(@NonNull String Profession) {
      if (Profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Profession", Profession);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setAcademicLevel(@NonNull String AcademicLevel) {
      if (AcademicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AcademicLevel", AcademicLevel);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setMatrimonialStatus(
        @NonNull String MatrimonialStatus) {
      if (MatrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MatrimonialStatus", MatrimonialStatus);
      return this;
    }

    /**
     * Hobby1, Hobby2 and Hobby3 are three independent keys. Setting one leaves the other two
     * unset, and those come out as "default" in the Bundle.
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setHobby1(@NonNull String Hobby1) {
      if (Hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby1", Hobby1);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setHobby2(@NonNull String Hobby2) {
      if (Hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby2", Hobby2);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setHobby3(@NonNull String Hobby3) {
      if (Hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby3", Hobby3);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setPositif(@NonNull String Positif) {
      if (Positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Positif", Positif);
      return this;
    }

    /**
     * Social, like Positif, Compatissant and Tolerant, is stored as plain text; nothing here
     * limits the values, so any non-null String is accepted.
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setSocial(@NonNull String Social) {
      if (Social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Social", Social);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setCompatissant(@NonNull String Compatissant) {
      if (Compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Compatissant", Compatissant);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToProfileFragment setTolerant(@NonNull String Tolerant) {
      if (Tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Tolerant", Tolerant);
      return this;
    }

    /**
     * "DateUserID" is a key separate from "visit_user_id". Both are plain Strings, and neither is
     * checked against the other.
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setDateUserID(@NonNull String DateUserID) {
      if (DateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DateUserID", DateUserID);
      return this;
    }

    /**
     * Unlike most keys, this one starts in lower case as "birthDate", so a reader looking up
     * "BirthDate" would not find it.
     */
    @NonNull
    public ActionContactsFragmentToProfileFragment setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    /**
     * Builds a new Bundle from the map on each call. For each of the twenty-three keys, a stored
     * value is copied as a String and a missing key gets the literal "default". The receiving
     * screen therefore always finds every key, but cannot tell an unset value from one set to
     * "default". For example, if only setAge("30") was called, the Bundle holds Age="30" and the
     * other twenty-two keys hold "default".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built each call, so changes made to the returned Bundle do not flow back
      // into this object's map.
      Bundle __outBundle = new Bundle();
      // containsKey, not a null test, decides the branch. Because setters reject null, a present
      // key always yields a non-null String here.
      if (arguments.containsKey("visit_user_id")) {
        String visitUserId = (String) arguments.get("visit_user_id");
        __outBundle.putString("visit_user_id", visitUserId);
      } else {
        // Fallback text for a missing key. The same literal is repeated in every else branch
        // below, so changing the default means editing all twenty-three.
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
      // Last key. Adding an argument needs a setter, a block here, a getter, and matching lines in
      // equals, hashCode and toString, or the Bundle and the comparisons fall out of step.
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __outBundle.putString("birthDate", birthDate);
      } else {
        __outBundle.putString("birthDate", "default");
      }
      // By this point all twenty-three keys are in the Bundle, whichever setters ran.
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVisitUserId() {
      return (String) arguments.get("visit_user_id");
    }

    /**
     * Like every getter below, returns the stored String, or null for an unset key, and never
     * "default".
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserImage() {
      return (String) arguments.get("UserImage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("UserName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGender() {
      return (String) arguments.get("Gender");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAge() {
      return (String) arguments.get("Age");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHeight() {
      return (String) arguments.get("Height");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWeight() {
      return (String) arguments.get("Weight");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStatus() {
      return (String) arguments.get("Status");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNationality() {
      return (String) arguments.get("Nationality");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResidence() {
      return (String) arguments.get("Residence");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReligion() {
      return (String) arguments.get("Religion");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfession() {
      return (String) arguments.get("Profession");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAcademicLevel() {
      return (String) arguments.get("AcademicLevel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMatrimonialStatus() {
      return (String) arguments.get("MatrimonialStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHobby1() {
      return (String) arguments.get("Hobby1");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHobby2() {
      return (String) arguments.get("Hobby2");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHobby3() {
      return (String) arguments.get("Hobby3");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPositif() {
      return (String) arguments.get("Positif");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSocial() {
      return (String) arguments.get("Social");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCompatissant() {
      return (String) arguments.get("Compatissant");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTolerant() {
      return (String) arguments.get("Tolerant");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDateUserID() {
      return (String) arguments.get("DateUserID");
    }

    /**
     * Returns the value stored under the lower-case key "birthDate", or null if setBirthDate was
     * not called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    /**
     * Two instances are equal only if they are the same class, agree key by key on whether a value
     * was set and on the value itself, and have the same action id. For example, an instance with
     * Gender unset and one given setGender("default") produce identical Bundles but are not equal,
     * because the presence check fails first.
     */
    @Override
    public boolean equals(Object object) {
      // The identity shortcut skips all twenty-three key comparisons.
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an instance of a subclass is never equal to this
      // one. A null argument returns false here instead of throwing.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionContactsFragmentToProfileFragment that = (ActionContactsFragmentToProfileFragment) object;
      // Compares presence through the other object's map directly, which catches set-versus-unset
      // before any values are compared.
      if (arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
        return false;
      }
      // Null-aware comparison. After the presence check, the two values are either both null (both
      // unset) or both non-null, so the inner equals only runs on real Strings.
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
      // Both sides return the same constant, so this check never fails for two instances of this
      // class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      // Reached only when all twenty-three keys and the action id match.
      return true;
    }

    /**
     * Combines the same twenty-three values and the action id with the multiply-by-31 scheme, so
     * objects that are equal under equals get equal hashes. An unset key contributes 0. Because
     * set values are never null, presence is reflected in the values without hashing it
     * separately.
     */
    @Override
    public int hashCode() {
      // Starting at 1 and multiplying by 31 before each addition makes the result depend on field
      // order. With visitUserId unset the first step gives 31*1+0 = 31, and with UserImage also
      // unset the second gives 31*31+0 = 961.
      int result = 1;
      // The int arithmetic wraps on overflow, which does no harm, since only consistency with
      // equals matters and not the size of the number.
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
      // Adds the constant action id last, so it shifts every hash of this class by the same
      // amount.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints values through the getters, so unset keys show as null rather than the "default" they
     * would carry in the Bundle. The action id is printed as its raw int.
     */
    @Override
    public String toString() {
      // The labels here use the Java property names, such as visitUserId, while the Bundle uses
      // "visit_user_id".
      return "ActionContactsFragmentToProfileFragment(actionId=" + getActionId() + "){"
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

    /**
     * Constant id of the contacts-to-profile action from the resource class. Navigation uses it to
     * pick the destination, and equals and hashCode include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_contactsFragment_to_profileFragment;
    }
  }
}
