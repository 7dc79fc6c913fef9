/*
 * Supplies the navigation action that leads from the black-list screen to the profile screen,
 * carrying up to 23 optional text arguments. A caller gets an instance from the static factory and
 * chains setters. Each setter rejects null and stores its value under a fixed key in a private
 * map. The Navigation library then asks the instance for getActionId and getArguments, and
 * getArguments copies the map into a new Bundle, writing the string "default" for every key never
 * set. equals, hashCode and toString read the same map through the getters and fold in the action
 * id.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Groups the directions that leave the black-list screen; the only action shown here goes to the
 * profile screen.
 */
public class MyBlackListFragmentDirections {
  /**
   * Private, so no instance of the holder class can be created and the static factory is the only
   * way in.
   */
  private MyBlackListFragmentDirections() {
  }

  /**
   * Takes no parameters because getArguments has a fallback for every argument. The returned
   * object starts with an empty map, so navigating with it unchanged sends "default" for all 23
   * keys.
   */
  @NonNull
  public static ActionMyBlackListFragmentToProfileFragment actionMyBlackListFragmentToProfileFragment(
      ) {
    return new ActionMyBlackListFragmentToProfileFragment();
  }

  /**
   * Implements NavDirections so a NavController can read the destination from getActionId and the
   * payload from getArguments. Instances are mutable: each setter changes the object it returns,
   * and that object is the same one.
   */
  public static class ActionMyBlackListFragmentToProfileFragment implements NavDirections {
    /**
     * Raw map from argument key to String value; a key is present only after its setter has run.
     * Presence matters on its own, apart from the value: getArguments and equals both test
     * containsKey before reading. Every value comes from a String setter, which is what lets the
     * later (String) casts succeed.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionMyBlackListFragmentToProfileFragment() {
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setVisitUserId(@NonNull String visitUserId) {
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      // put replaces any earlier value, so calling this setter twice keeps only the second id.
      this.arguments.put("visit_user_id", visitUserId);
      return this;
    }

    /**
     * Any non-null string is accepted, including the empty string; there is no format or length
     * check.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setUserImage(@NonNull String userImage) {
      if (userImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserImage", userImage);
      return this;
    }

    /**
     * Returns this so that calls chain, e.g. factory().setUserName(n).setAge(a). The order of
     * setter calls does not matter because each one writes only its own key.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserName", userName);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setGender(@NonNull String gender) {
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Gender", gender);
      return this;
    }

    /**
     * Age, Height and Weight are kept as text, not numbers: a value such as "abc" is stored
     * unchanged and nothing here parses it.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setAge(@NonNull String age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Age", age);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setHeight(@NonNull String height) {
      if (height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Height", height);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setWeight(@NonNull String weight) {
      if (weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Weight", weight);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setStatus(@NonNull String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Status", status);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setNationality(@NonNull String nationality) {
      if (nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Nationality", nationality);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setResidence(@NonNull String residence) {
      if (residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Residence", residence);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setReligion(@NonNull String religion) {
      if (religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Religion", religion);
      return this;
    }

    /**
     * Only null is rejected. An empty string passes, and because the key is then present,
     * getArguments sends "" rather than "default".
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setProfession(@NonNull String profession) {
      if (profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Profession", profession);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setAcademicLevel(
        @NonNull String academicLevel) {
      if (academicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AcademicLevel", academicLevel);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setMatrimonialStatus(
        @NonNull String matrimonialStatus) {
      if (matrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MatrimonialStatus", matrimonialStatus);
      return this;
    }

    /**
     * Hobby1 to Hobby3 are three independent keys. Setting only Hobby2 leaves Hobby1 and Hobby3
     * absent, and getArguments fills those two with "default".
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setHobby1(@NonNull String hobby1) {
      if (hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby1", hobby1);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setHobby2(@NonNull String hobby2) {
      if (hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby2", hobby2);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setHobby3(@NonNull String hobby3) {
      if (hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby3", hobby3);
      return this;
    }

    /**
     * Positif, Social, Compatissant and Tolerant follow the same pattern: the names are used
     * exactly as written as keys, including their case.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setPositif(@NonNull String positif) {
      if (positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Positif", positif);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setSocial(@NonNull String social) {
      if (social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Social", social);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setCompatissant(
        @NonNull String compatissant) {
      if (compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Compatissant", compatissant);
      return this;
    }

    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setTolerant(@NonNull String tolerant) {
      if (tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Tolerant", tolerant);
      return this;
    }

    /**
     * DateUserID is a separate key from visit_user_id; setting one does not fill the other.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setDateUserID(@NonNull String dateUserID) {
      if (dateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DateUserID", dateUserID);
      return this;
    }

    /**
     * The birthDate key starts with a lower-case letter, unlike its neighbours. The same exact
     * spelling appears in getArguments, getBirthDate and equals, so any change to it must be made
     * in all of them.
     */
    @NonNull
    public ActionMyBlackListFragmentToProfileFragment setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so changes a caller makes to the returned Bundle never
     * reach this object's map. Each of the 23 keys is always written, either with the stored value
     * when its setter ran or with the literal "default" otherwise.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // containsKey, not a null test, decides the branch. Since the setters refuse null, a present
      // key always holds a real string.
      if (arguments.containsKey("visit_user_id")) {
        String visitUserId = (String) arguments.get("visit_user_id");
        __outArguments.putString("visit_user_id", visitUserId);
      } else {
        // Fallback for an unset key. A receiver cannot tell an unset id from one set on purpose:
        // setVisitUserId("default") and no call at all produce the same Bundle entry.
        __outArguments.putString("visit_user_id", "default");
      }
      if (arguments.containsKey("UserImage")) {
        String userImage = (String) arguments.get("UserImage");
        __outArguments.putString("UserImage", userImage);
      } else {
        __outArguments.putString("UserImage", "default");
      }
      if (arguments.containsKey("UserName")) {
        String userName = (String) arguments.get("UserName");
        __outArguments.putString("UserName", userName);
      } else {
        __outArguments.putString("UserName", "default");
      }
      if (arguments.containsKey("Gender")) {
        String gender = (String) arguments.get("Gender");
        __outArguments.putString("Gender", gender);
      } else {
        __outArguments.putString("Gender", "default");
      }
      // Written with putString like every other argument, so Age reaches the Bundle as text
      // whether it was set or defaulted.
      if (arguments.containsKey("Age")) {
        String age = (String) arguments.get("Age");
        __outArguments.putString("Age", age);
      } else {
        __outArguments.putString("Age", "default");
      }
      if (arguments.containsKey("Height")) {
        String height = (String) arguments.get("Height");
        __outArguments.putString("Height", height);
      } else {
        __outArguments.putString("Height", "default");
      }
      if (arguments.containsKey("Weight")) {
        String weight = (String) arguments.get("Weight");
        __outArguments.putString("Weight", weight);
      } else {
        __outArguments.putString("Weight", "default");
      }
      if (arguments.containsKey("Status")) {
        String status = (String) arguments.get("Status");
        __outArguments.putString("Status", status);
      } else {
        __outArguments.putString("Status", "default");
      }
      if (arguments.containsKey("Nationality")) {
        String nationality = (String) arguments.get("Nationality");
        __outArguments.putString("Nationality", nationality);
      } else {
        __outArguments.putString("Nationality", "default");
      }
      if (arguments.containsKey("Residence")) {
        String residence = (String) arguments.get("Residence");
        __outArguments.putString("Residence", residence);
      } else {
        __outArguments.putString("Residence", "default");
      }
      if (arguments.containsKey("Religion")) {
        String religion = (String) arguments.get("Religion");
        __outArguments.putString("Religion", religion);
      } else {
        __outArguments.putString("Religion", "default");
      }
      if (arguments.containsKey("Profession")) {
        String profession = (String) arguments.get("Profession");
        __outArguments.putString("Profession", profession);
      } else {
        __outArguments.putString("Profession", "default");
      }
      if (arguments.containsKey("AcademicLevel")) {
        String academicLevel = (String) arguments.get("AcademicLevel");
        __outArguments.putString("AcademicLevel", academicLevel);
      } else {
        __outArguments.putString("AcademicLevel", "default");
      }
      if (arguments.containsKey("MatrimonialStatus")) {
        String matrimonialStatus = (String) arguments.get("MatrimonialStatus");
        __outArguments.putString("MatrimonialStatus", matrimonialStatus);
      } else {
        __outArguments.putString("MatrimonialStatus", "default");
      }
      // Each hobby key is checked on its own, so any mix of set and unset hobbies can appear in
      // the output.
      if (arguments.containsKey("Hobby1")) {
        String hobby1 = (String) arguments.get("Hobby1");
        __outArguments.putString("Hobby1", hobby1);
      } else {
        __outArguments.putString("Hobby1", "default");
      }
      if (arguments.containsKey("Hobby2")) {
        String hobby2 = (String) arguments.get("Hobby2");
        __outArguments.putString("Hobby2", hobby2);
      } else {
        __outArguments.putString("Hobby2", "default");
      }
      if (arguments.containsKey("Hobby3")) {
        String hobby3 = (String) arguments.get("Hobby3");
        __outArguments.putString("Hobby3", hobby3);
      } else {
        __outArguments.putString("Hobby3", "default");
      }
      if (arguments.containsKey("Positif")) {
        String positif = (String) arguments.get("Positif");
        __outArguments.putString("Positif", positif);
      } else {
        __outArguments.putString("Positif", "default");
      }
      if (arguments.containsKey("Social")) {
        String social = (String) arguments.get("Social");
        __outArguments.putString("Social", social);
      } else {
        __outArguments.putString("Social", "default");
      }
      if (arguments.containsKey("Compatissant")) {
        String compatissant = (String) arguments.get("Compatissant");
        __outArguments.putString("Compatissant", compatissant);
      } else {
        __outArguments.putString("Compatissant", "default");
      }
      if (arguments.containsKey("Tolerant")) {
        String tolerant = (String) arguments.get("Tolerant");
        __outArguments.putString("Tolerant", tolerant);
      } else {
        __outArguments.putString("Tolerant", "default");
      }
      if (arguments.containsKey("DateUserID")) {
        String dateUserID = (String) arguments.get("DateUserID");
        __outArguments.putString("DateUserID", dateUserID);
      } else {
        __outArguments.putString("DateUserID", "default");
      }
      // Last key. Any new argument needs its own block here as well as a setter, a getter, an
      // equals term and a hashCode term; without the block it would not appear in the Bundle.
      if (arguments.containsKey("birthDate")) {
        String birthDate = (String) arguments.get("birthDate");
        __outArguments.putString("birthDate", birthDate);
      } else {
        __outArguments.putString("birthDate", "default");
      }
      // The caller owns the returned Bundle; this object keeps no reference to it.
      return __outArguments;
    }

    /**
     * Reads the map directly, so it returns the stored string, or null when setVisitUserId was
     * never called. The "default" substitution happens only in getArguments.
     */
    @NonNull
    public String getVisitUserId() {
      return (String) arguments.get("visit_user_id");
    }

    @NonNull
    public String getUserImage() {
      return (String) arguments.get("UserImage");
    }

    @NonNull
    public String getUserName() {
      return (String) arguments.get("UserName");
    }

    @NonNull
    public String getGender() {
      return (String) arguments.get("Gender");
    }

    /**
     * Returns the text exactly as stored, with no conversion to a number.
     */
    @NonNull
    public String getAge() {
      return (String) arguments.get("Age");
    }

    @NonNull
    public String getHeight() {
      return (String) arguments.get("Height");
    }

    @NonNull
    public String getWeight() {
      return (String) arguments.get("Weight");
    }

    @NonNull
    public String getStatus() {
      return (String) arguments.get("Status");
    }

    @NonNull
    public String getNationality() {
      return (String) arguments.get("Nationality");
    }

    @NonNull
    public String getResidence() {
      return (String) arguments.get("Residence");
    }

    @NonNull
    public String getReligion() {
      return (String) arguments.get("Religion");
    }

    @NonNull
    public String getProfession() {
      return (String) arguments.get("Profession");
    }

    @NonNull
    public String getAcademicLevel() {
      return (String) arguments.get("AcademicLevel");
    }

    @NonNull
    public String getMatrimonialStatus() {
      return (String) arguments.get("MatrimonialStatus");
    }

    @NonNull
    public String getHobby1() {
      return (String) arguments.get("Hobby1");
    }

    @NonNull
    public String getHobby2() {
      return (String) arguments.get("Hobby2");
    }

    @NonNull
    public String getHobby3() {
      return (String) arguments.get("Hobby3");
    }

    @NonNull
    public String getPositif() {
      return (String) arguments.get("Positif");
    }

    @NonNull
    public String getSocial() {
      return (String) arguments.get("Social");
    }

    @NonNull
    public String getCompatissant() {
      return (String) arguments.get("Compatissant");
    }

    @NonNull
    public String getTolerant() {
      return (String) arguments.get("Tolerant");
    }

    @NonNull
    public String getDateUserID() {
      return (String) arguments.get("DateUserID");
    }

    /**
     * Like the other getters, null here means setBirthDate was not called on this instance.
     */
    @NonNull
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    /**
     * Checks the 23 keys in the same order as getArguments, then the action id, and returns false
     * at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares getClass rather than using instanceof, so only this exact class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyBlackListFragmentToProfileFragment that = (ActionMyBlackListFragmentToProfileFragment) object;
      // Compares presence before value. An instance that never set the id differs from one that
      // set it, even to "default", although both yield the same Bundle from getArguments.
      if (arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
        return false;
      }
      // Null-aware comparison in which both sides null, meaning the key is absent on both, counts
      // as a match. For example, two fresh instances pass every one of these pairs of checks.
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
      // Hobbies are compared slot by slot, so Hobby1="a", Hobby2="b" does not equal Hobby1="b",
      // Hobby2="a".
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
      // Both sides return the same constant from getActionId, so this test passes whenever the
      // class check above passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, then for each key in the equals order multiplies by 31 and adds the value's
     * hash, using 0 for an unset key; int overflow simply wraps around. Worked start: with
     * visit_user_id unset the first step gives 31*1+0 = 31, and an unset UserImage then gives
     * 31*31+0 = 961.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Equal instances have equal getter values at every step, so they always produce the same
      // sum, as the contract with equals requires.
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
      // Hobby order matters. Swapping two hobby values changes the result because each slot is
      // multiplied by a different power of 31.
      result = 31 * result + (getHobby1() != null ? getHobby1().hashCode() : 0);
      result = 31 * result + (getHobby2() != null ? getHobby2().hashCode() : 0);
      result = 31 * result + (getHobby3() != null ? getHobby3().hashCode() : 0);
      result = 31 * result + (getPositif() != null ? getPositif().hashCode() : 0);
      result = 31 * result + (getSocial() != null ? getSocial().hashCode() : 0);
      result = 31 * result + (getCompatissant() != null ? getCompatissant().hashCode() : 0);
      result = 31 * result + (getTolerant() != null ? getTolerant().hashCode() : 0);
      result = 31 * result + (getDateUserID() != null ? getDateUserID().hashCode() : 0);
      result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
      // The action id is added last. It is the same constant for every instance, so it shifts all
      // hashes equally and never separates two instances.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every argument. Unset arguments print as "null", because Java string
     * concatenation renders a null reference that way, rather than as the "default" that
     * getArguments would send.
     */
    @Override
    public String toString() {
      // The label visitUserId differs from the Bundle key visit_user_id, so names read from this
      // text do not always match Bundle keys.
      return "ActionMyBlackListFragmentToProfileFragment(actionId=" + getActionId() + "){"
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
     * Returns the id of the navigation action from the app's R class, which the NavController uses
     * to find the destination. equals and hashCode also read this value.
     */
    @Override
    public int getActionId() {
      return R.id.action_myBlackListFragment_to_profileFragment;
    }
  }
}
