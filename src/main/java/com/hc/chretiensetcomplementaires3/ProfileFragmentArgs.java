/*
 * Holds the string arguments of a navigation destination in one map keyed by fixed names, and
 * moves them to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle fill
 * every key. They store the literal "default" for a missing key and throw IllegalArgumentException
 * for a key that is present with a null value. Getters read that map directly, while toBundle and
 * toSavedStateHandle write every key back, again using "default" for any key the map lacks. The
 * nested Builder collects values through null-checked setters, and build passes a copy of its map
 * to the private constructor.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build. Once one of these returns, no member of the class writes to that instance's map
 * again. The class implements NavArgs so the navigation library can treat it as an argument holder
 * for its destination.
 */
public class ProfileFragmentArgs implements NavArgs {
  /**
   * Raw HashMap from argument name to String value. The keys are the exact strings used in Bundles
   * and SavedStateHandles, so renaming one here without renaming it in every reader and writer in
   * this class breaks the round trip. A key can be absent only in an instance built from a Builder
   * whose setter for that key was never called.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. The two static readers call this and then put each key into the new
   * instance's map through the private field before returning it.
   */
  @SuppressWarnings("unchecked")
  private ProfileFragmentArgs() {
  }

  /**
   * Used only by Builder.build. It copies the builder's entries with putAll, so the new instance
   * owns a separate map and later setter calls on the builder do not change it.
   */
  @SuppressWarnings("unchecked")
  private ProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each argument with getString in a fixed order. It throws IllegalArgumentException at the
   * first key that is present with a null value, so no partly filled instance is returned.
   * Bundle.getString yields null when the stored value is not a String, so a key holding, for
   * example, an Integer also ends in that exception. Example: a Bundle holding only Age="30" gives
   * an instance whose getAge returns "30" and whose other getters all return "default".
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels its contents, before the first
    // containsKey or getString call touches them.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    // containsKey separates a missing key from one stored with a null value. The missing key falls
    // back to "default" and the null one is rejected below; getString alone could not tell them
    // apart, since both cases return null.
    if (bundle.containsKey("visit_user_id")) {
      String visitUserId;
      // Read only after containsKey has confirmed the key exists, so a null here means the key
      // holds null or a value that is not a String.
      visitUserId = bundle.getString("visit_user_id");
      // The @NonNull contract of getVisitUserId depends on this check, because without it a null
      // could enter the map and be returned from the getter.
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visit_user_id", visitUserId);
    } else {
      // The same "default" literal is used by every missing-key branch in this class, including
      // toBundle and toSavedStateHandle. As a result, a value of "default" cannot be told apart
      // from one that was never supplied.
      __result.arguments.put("visit_user_id", "default"   );
    }
    // Each following block repeats the visit_user_id pattern for its own key. The order of the
    // blocks decides which missing-or-null key is reported first, because the first null found
    // throws.
    if (bundle.containsKey("UserImage")) {
      String userImage;
      userImage = bundle.getString("UserImage");
      if (userImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("UserImage", userImage);
    } else {
      __result.arguments.put("UserImage", "default"   );
    }
    if (bundle.containsKey("UserName")) {
      String userName;
      userName = bundle.getString("UserName");
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("UserName", userName);
    } else {
      __result.arguments.put("UserName", "default"   );
    }
    if (bundle.containsKey("Gender")) {
      String gender;
      gender = bundle.getString("Gender");
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Gender", gender);
    } else {
      __result.arguments.put("Gender", "default"   );
    }
    // Age is kept as a String like every other value. Nothing in this class parses it, so
    // non-numeric text passes through unchanged, and the same holds for Height and Weight below.
    if (bundle.containsKey("Age")) {
      String age;
      age = bundle.getString("Age");
      if (age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Age", age);
    } else {
      __result.arguments.put("Age", "default"   );
    }
    if (bundle.containsKey("Height")) {
      String height;
      height = bundle.getString("Height");
      if (height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Height", height);
    } else {
      __result.arguments.put("Height", "default"   );
    }
    if (bundle.containsKey("Weight")) {
      String weight;
      weight = bundle.getString("Weight");
      if (weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Weight", weight);
    } else {
      __result.arguments.put("Weight", "default"   );
    }
    if (bundle.containsKey("Status")) {
      String status;
      status = bundle.getString("Status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Status", status);
    } else {
      __result.arguments.put("Status", "default"   );
    }
    if (bundle.containsKey("Nationality")) {
      String nationality;
      nationality = bundle.getString("Nationality");
      if (nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Nationality", nationality);
    } else {
      __result.arguments.put("Nationality", "default"   );
    }
    if (bundle.containsKey("Residence")) {
      String residence;
      residence = bundle.getString("Residence");
      if (residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Residence", residence);
    } else {
      __result.arguments.put("Residence", "default"   );
    }
    if (bundle.containsKey("Religion")) {
      String religion;
      religion = bundle.getString("Religion");
      if (religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Religion", religion);
    } else {
      __result.arguments.put("Religion", "default"   );
    }
    if (bundle.containsKey("Profession")) {
      String profession;
      profession = bundle.getString("Profession");
      if (profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Profession", profession);
    } else {
      __result.arguments.put("Profession", "default"   );
    }
    if (bundle.containsKey("AcademicLevel")) {
      String academicLevel;
      academicLevel = bundle.getString("AcademicLevel");
      if (academicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AcademicLevel", academicLevel);
    } else {
      __result.arguments.put("AcademicLevel", "default"   );
    }
    if (bundle.containsKey("MatrimonialStatus")) {
      String matrimonialStatus;
      matrimonialStatus = bundle.getString("MatrimonialStatus");
      if (matrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MatrimonialStatus", matrimonialStatus);
    } else {
      __result.arguments.put("MatrimonialStatus", "default"   );
    }
    // The three hobby keys are independent: one can be missing and fall back to "default" while
    // the others carry supplied values.
    if (bundle.containsKey("Hobby1")) {
      String hobby1;
      hobby1 = bundle.getString("Hobby1");
      if (hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby1", hobby1);
    } else {
      __result.arguments.put("Hobby1", "default"   );
    }
    if (bundle.containsKey("Hobby2")) {
      String hobby2;
      hobby2 = bundle.getString("Hobby2");
      if (hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby2", hobby2);
    } else {
      __result.arguments.put("Hobby2", "default"   );
    }
    if (bundle.containsKey("Hobby3")) {
      String hobby3;
      hobby3 = bundle.getString("Hobby3");
      if (hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby3", hobby3);
    } else {
      __result.arguments.put("Hobby3", "default"   );
    }
    // The keys from Positif to Tolerant follow the same rule as all the others, where missing
    // means "default" and null means an exception. None of them is parsed or checked further.
    if (bundle.containsKey("Positif")) {
      String positif;
      positif = bundle.getString("Positif");
      if (positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Positif", positif);
    } else {
      __result.arguments.put("Positif", "default"   );
    }
    if (bundle.containsKey("Social")) {
      String social;
      social = bundle.getString("Social");
      if (social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Social", social);
    } else {
      __result.arguments.put("Social", "default"   );
    }
    if (bundle.containsKey("Compatissant")) {
      String compatissant;
      compatissant = bundle.getString("Compatissant");
      if (compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Compatissant", compatissant);
    } else {
      __result.arguments.put("Compatissant", "default"   );
    }
    if (bundle.containsKey("Tolerant")) {
      String tolerant;
      tolerant = bundle.getString("Tolerant");
      if (tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Tolerant", tolerant);
    } else {
      __result.arguments.put("Tolerant", "default"   );
    }
    if (bundle.containsKey("DateUserID")) {
      String dateUserID;
      dateUserID = bundle.getString("DateUserID");
      if (dateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("DateUserID", dateUserID);
    } else {
      __result.arguments.put("DateUserID", "default"   );
    }
    // birthDate and visit_user_id are the only keys here that start with a lowercase letter.
    // Bundle keys are case sensitive, so a caller writing BirthDate would fall into the "default"
    // branch.
    if (bundle.containsKey("birthDate")) {
      String birthDate;
      birthDate = bundle.getString("birthDate");
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("birthDate", birthDate);
    } else {
      __result.arguments.put("birthDate", "default"   );
    }
    // At this point every key is present in the map, so each getter of the returned instance gives
    // a non-null String.
    return __result;
  }

  /**
   * Mirrors fromBundle but reads from a SavedStateHandle, which needs no class loader step.
   * SavedStateHandle.get is generic, so assigning its result to a String local inserts a cast. A
   * value of another type stored under one of these keys therefore fails with ClassCastException
   * here, instead of reading as null the way it would from a Bundle.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // contains separates a missing key from one explicitly set to null. The missing key is stored
    // as "default" and the null one is rejected by the check below.
    if (savedStateHandle.contains("visit_user_id")) {
      String visitUserId;
      visitUserId = savedStateHandle.get("visit_user_id");
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visit_user_id", visitUserId);
    } else {
      __result.arguments.put("visit_user_id", "default"   );
    }
    if (savedStateHandle.contains("UserImage")) {
      String userImage;
      userImage = savedStateHandle.get("UserImage");
      if (userImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("UserImage", userImage);
    } else {
      __result.arguments.put("UserImage", "default"   );
    }
    if (savedStateHandle.contains("UserName")) {
      String userName;
      userName = savedStateHandle.get("UserName");
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("UserName", userName);
    } else {
      __result.arguments.put("UserName", "default"   );
    }
    if (savedStateHandle.contains("Gender")) {
      String gender;
      gender = savedStateHandle.get("Gender");
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Gender", gender);
    } else {
      __result.arguments.put("Gender", "default"   );
    }
    if (savedStateHandle.contains("Age")) {
      String age;
      age = savedStateHandle.get("Age");
      if (age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Age", age);
    } else {
      __result.arguments.put("Age", "default"   );
    }
    if (savedStateHandle.contains("Height")) {
      String height;
      height = savedStateHandle.get("Height");
      if (height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Height", height);
    } else {
      __result.arguments.put("Height", "default"   );
    }
    if (savedStateHandle.contains("Weight")) {
      String weight;
      weight = savedStateHandle.get("Weight");
      if (weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Weight", weight);
    } else {
      __result.arguments.put("Weight", "default"   );
    }
    if (savedStateHandle.contains("Status")) {
      String status;
      status = savedStateHandle.get("Status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Status", status);
    } else {
      __result.arguments.put("Status", "default"   );
    }
    if (savedStateHandle.contains("Nationality")) {
      String nationality;
      nationality = savedStateHandle.get("Nationality");
      if (nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Nationality", nationality);
    } else {
      __result.arguments.put("Nationality", "default"   );
    }
    if (savedStateHandle.contains("Residence")) {
      String residence;
      residence = savedStateHandle.get("Residence");
      if (residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Residence", residence);
    } else {
      __result.arguments.put("Residence", "default"   );
    }
    if (savedStateHandle.contains("Religion")) {
      String religion;
      religion = savedStateHandle.get("Religion");
      if (religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Religion", religion);
    } else {
      __result.arguments.put("Religion", "default"   );
    }
    if (savedStateHandle.contains("Profession")) {
      String profession;
      profession = savedStateHandle.get("Profession");
      if (profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Profession", profession);
    } else {
      __result.arguments.put("Profession", "default"   );
    }
    if (savedStateHandle.contains("AcademicLevel")) {
      String academicLevel;
      academicLevel = savedStateHandle.get("AcademicLevel");
      if (academicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AcademicLevel", academicLevel);
    } else {
      __result.arguments.put("AcademicLevel", "default"   );
    }
    if (savedStateHandle.contains("MatrimonialStatus")) {
      String matrimonialStatus;
      matrimonialStatus = savedStateHandle.get("MatrimonialStatus");
      if (matrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("MatrimonialStatus", matrimonialStatus);
    } else {
      __result.arguments.put("MatrimonialStatus", "default"   );
    }
    if (savedStateHandle.contains("Hobby1")) {
      String hobby1;
      hobby1 = savedStateHandle.get("Hobby1");
      if (hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby1", hobby1);
    } else {
      __result.arguments.put("Hobby1", "default"   );
    }
    if (savedStateHandle.contains("Hobby2")) {
      String hobby2;
      hobby2 = savedStateHandle.get("Hobby2");
      if (hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby2", hobby2);
    } else {
      __result.arguments.put("Hobby2", "default"   );
    }
    if (savedStateHandle.contains("Hobby3")) {
      String hobby3;
      hobby3 = savedStateHandle.get("Hobby3");
      if (hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Hobby3", hobby3);
    } else {
      __result.arguments.put("Hobby3", "default"   );
    }
    if (savedStateHandle.contains("Positif")) {
      String positif;
      positif = savedStateHandle.get("Positif");
      if (positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Positif", positif);
    } else {
      __result.arguments.put("Positif", "default"   );
    }
    if (savedStateHandle.contains("Social")) {
      String social;
      social = savedStateHandle.get("Social");
      if (social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Social", social);
    } else {
      __result.arguments.put("Social", "default"   );
    }
    if (savedStateHandle.contains("Compatissant")) {
      String compatissant;
      compatissant = savedStateHandle.get("Compatissant");
      if (compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Compatissant", compatissant);
    } else {
      __result.arguments.put("Compatissant", "default"   );
    }
    if (savedStateHandle.contains("Tolerant")) {
      String tolerant;
      tolerant = savedStateHandle.get("Tolerant");
      if (tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Tolerant", tolerant);
    } else {
      __result.arguments.put("Tolerant", "default"   );
    }
    if (savedStateHandle.contains("DateUserID")) {
      String dateUserID;
      dateUserID = savedStateHandle.get("DateUserID");
      if (dateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("DateUserID", dateUserID);
    } else {
      __result.arguments.put("DateUserID", "default"   );
    }
    if (savedStateHandle.contains("birthDate")) {
      String birthDate;
      birthDate = savedStateHandle.get("birthDate");
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("birthDate", birthDate);
    } else {
      __result.arguments.put("birthDate", "default"   );
    }
    // Like the result of fromBundle, this instance holds every key, so passing it to
    // toSavedStateHandle reproduces each value read here.
    return __result;
  }

  /**
   * Returns the stored value cast to String. The value is non-null for instances from fromBundle
   * or fromSavedStateHandle. For a Builder-made instance whose setVisitUserId was never called,
   * HashMap.get gives null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getVisitUserId() {
    // The cast cannot fail for values put by this class, because every writer (the readers, the
    // setters and the copy constructor) stores only Strings.
    return (String) arguments.get("visit_user_id");
  }

  /**
   * Reads UserImage with the same null rule as getVisitUserId, and every getter below follows that
   * rule for its own key.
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
   * toString, equals and hashCode call these getters in the same key order that fromBundle uses to
   * read them.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getBirthDate() {
    return (String) arguments.get("birthDate");
  }

  /**
   * Writes every key into a new Bundle with putString, using the stored value where the map has
   * the key and "default" where it does not, so fromBundle of the result never sees a missing key.
   * Example: an instance built from an empty Builder yields a Bundle with all keys set to
   * "default". fromBundle of that Bundle then gives an instance whose getters all return
   * "default".
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The branch is chosen by containsKey rather than a null test. The map never holds a null
    // value because every writer rejects null, so this amounts to asking whether the key was set.
    if (arguments.containsKey("visit_user_id")) {
      String visitUserId = (String) arguments.get("visit_user_id");
      __result.putString("visit_user_id", visitUserId);
    } else {
      // A key absent from the map is written as "default" rather than left out, which matches the
      // fallback in fromBundle.
      __result.putString("visit_user_id", "default"   );
    }
    if (arguments.containsKey("UserImage")) {
      String userImage = (String) arguments.get("UserImage");
      __result.putString("UserImage", userImage);
    } else {
      __result.putString("UserImage", "default"   );
    }
    if (arguments.containsKey("UserName")) {
      String userName = (String) arguments.get("UserName");
      __result.putString("UserName", userName);
    } else {
      __result.putString("UserName", "default"   );
    }
    if (arguments.containsKey("Gender")) {
      String gender = (String) arguments.get("Gender");
      __result.putString("Gender", gender);
    } else {
      __result.putString("Gender", "default"   );
    }
    if (arguments.containsKey("Age")) {
      String age = (String) arguments.get("Age");
      __result.putString("Age", age);
    } else {
      __result.putString("Age", "default"   );
    }
    if (arguments.containsKey("Height")) {
      String height = (String) arguments.get("Height");
      __result.putString("Height", height);
    } else {
      __result.putString("Height", "default"   );
    }
    if (arguments.containsKey("Weight")) {
      String weight = (String) arguments.get("Weight");
      __result.putString("Weight", weight);
    } else {
      __result.putString("Weight", "default"   );
    }
    if (arguments.containsKey("Status")) {
      String status = (String) arguments.get("Status");
      __result.putString("Status", status);
    } else {
      __result.putString("Status", "default"   );
    }
    if (arguments.containsKey("Nationality")) {
      String nationality = (String) arguments.get("Nationality");
      __result.putString("Nationality", nationality);
    } else {
      __result.putString("Nationality", "default"   );
    }
    if (arguments.containsKey("Residence")) {
      String residence = (String) arguments.get("Residence");
      __result.putString("Residence", residence);
    } else {
      __result.putString("Residence", "default"   );
    }
    if (arguments.containsKey("Religion")) {
      String religion = (String) arguments.get("Religion");
      __result.putString("Religion", religion);
    } else {
      __result.putString("Religion", "default"   );
    }
    if (arguments.containsKey("Profession")) {
      String profession = (String) arguments.get("Profession");
      __result.putString("Profession", profession);
    } else {
      __result.putString("Profession", "default"   );
    }
    if (arguments.containsKey("AcademicLevel")) {
      String academicLevel = (String) arguments.get("AcademicLevel");
      __result.putString("AcademicLevel", academicLevel);
    } else {
      __result.putString("AcademicLevel", "default"   );
    }
    if (arguments.containsKey("MatrimonialStatus")) {
      String matrimonialStatus = (String) arguments.get("MatrimonialStatus");
      __result.putString("MatrimonialStatus", matrimonialStatus);
    } else {
      __result.putString("MatrimonialStatus", "default"   );
    }
    if (arguments.containsKey("Hobby1")) {
      String hobby1 = (String) arguments.get("Hobby1");
      __result.putString("Hobby1", hobby1);
    } else {
      __result.putString("Hobby1", "default"   );
    }
    if (arguments.containsKey("Hobby2")) {
      String hobby2 = (String) arguments.get("Hobby2");
      __result.putString("Hobby2", hobby2);
    } else {
      __result.putString("Hobby2", "default"   );
    }
    if (arguments.containsKey("Hobby3")) {
      String hobby3 = (String) arguments.get("Hobby3");
      __result.putString("Hobby3", hobby3);
    } else {
      __result.putString("Hobby3", "default"   );
    }
    if (arguments.containsKey("Positif")) {
      String positif = (String) arguments.get("Positif");
      __result.putString("Positif", positif);
    } else {
      __result.putString("Positif", "default"   );
    }
    if (arguments.containsKey("Social")) {
      String social = (String) arguments.get("Social");
      __result.putString("Social", social);
    } else {
      __result.putString("Social", "default"   );
    }
    if (arguments.containsKey("Compatissant")) {
      String compatissant = (String) arguments.get("Compatissant");
      __result.putString("Compatissant", compatissant);
    } else {
      __result.putString("Compatissant", "default"   );
    }
    if (arguments.containsKey("Tolerant")) {
      String tolerant = (String) arguments.get("Tolerant");
      __result.putString("Tolerant", tolerant);
    } else {
      __result.putString("Tolerant", "default"   );
    }
    if (arguments.containsKey("DateUserID")) {
      String dateUserID = (String) arguments.get("DateUserID");
      __result.putString("DateUserID", dateUserID);
    } else {
      __result.putString("DateUserID", "default"   );
    }
    // birthDate is written with the lowercase key that fromBundle checks, so the two stay
    // symmetric.
    if (arguments.containsKey("birthDate")) {
      String birthDate = (String) arguments.get("birthDate");
      __result.putString("birthDate", birthDate);
    } else {
      __result.putString("birthDate", "default"   );
    }
    // A new Bundle is built on each call, so callers may modify it without affecting this
    // instance's map.
    return __result;
  }

  /**
   * Builds a new SavedStateHandle holding the same keys and values that toBundle would write,
   * using set for each one. Like toBundle, it never omits a key. If every key was present,
   * fromSavedStateHandle of the result gives an instance equal to this one; otherwise the gaps
   * come back as "default".
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // The no-argument constructor gives an empty handle, so it holds only the entries set below.
    SavedStateHandle __result = new SavedStateHandle();
    // containsKey picks between the stored value and "default". Because the stored value is never
    // null, set is never called with null here.
    if (arguments.containsKey("visit_user_id")) {
      String visitUserId = (String) arguments.get("visit_user_id");
      __result.set("visit_user_id", visitUserId);
    } else {
      __result.set("visit_user_id", "default"   );
    }
    if (arguments.containsKey("UserImage")) {
      String userImage = (String) arguments.get("UserImage");
      __result.set("UserImage", userImage);
    } else {
      __result.set("UserImage", "default"   );
    }
    if (arguments.containsKey("UserName")) {
      String userName = (String) arguments.get("UserName");
      __result.set("UserName", userName);
    } else {
      __result.set("UserName", "default"   );
    }
    if (arguments.containsKey("Gender")) {
      String gender = (String) arguments.get("Gender");
      __result.set("Gender", gender);
    } else {
      __result.set("Gender", "default"   );
    }
    if (arguments.containsKey("Age")) {
      String age = (String) arguments.get("Age");
      __result.set("Age", age);
    } else {
      __result.set("Age", "default"   );
    }
    if (arguments.containsKey("Height")) {
      String height = (String) arguments.get("Height");
      __result.set("Height", height);
    } else {
      __result.set("Height", "default"   );
    }
    if (arguments.containsKey("Weight")) {
      String weight = (String) arguments.get("Weight");
      __result.set("Weight", weight);
    } else {
      __result.set("Weight", "default"   );
    }
    if (arguments.containsKey("Status")) {
      String status = (String) arguments.get("Status");
      __result.set("Status", status);
    } else {
      __result.set("Status", "default"   );
    }
    if (arguments.containsKey("Nationality")) {
      String nationality = (String) arguments.get("Nationality");
      __result.set("Nationality", nationality);
    } else {
      __result.set("Nationality", "default"   );
    }
    if (arguments.containsKey("Residence")) {
      String residence = (String) arguments.get("Residence");
      __result.set("Residence", residence);
    } else {
      __result.set("Residence", "default"   );
    }
    if (arguments.containsKey("Religion")) {
      String religion = (String) arguments.get("Religion");
      __result.set("Religion", religion);
    } else {
      __result.set("Religion", "default"   );
    }
    if (arguments.containsKey("Profession")) {
      String profession = (String) arguments.get("Profession");
      __result.set("Profession", profession);
    } else {
      __result.set("Profession", "default"   );
    }
    if (arguments.containsKey("AcademicLevel")) {
      String academicLevel = (String) arguments.get("AcademicLevel");
      __result.set("AcademicLevel", academicLevel);
    } else {
      __result.set("AcademicLevel", "default"   );
    }
    if (arguments.containsKey("MatrimonialStatus")) {
      String matrimonialStatus = (String) arguments.get("MatrimonialStatus");
      __result.set("MatrimonialStatus", matrimonialStatus);
    } else {
      __result.set("MatrimonialStatus", "default"   );
    }
    if (arguments.containsKey("Hobby1")) {
      String hobby1 = (String) arguments.get("Hobby1");
      __result.set("Hobby1", hobby1);
    } else {
      __result.set("Hobby1", "default"   );
    }
    if (arguments.containsKey("Hobby2")) {
      String hobby2 = (String) arguments.get("Hobby2");
      __result.set("Hobby2", hobby2);
    } else {
      __result.set("Hobby2", "default"   );
    }
    if (arguments.containsKey("Hobby3")) {
      String hobby3 = (String) arguments.get("Hobby3");
      __result.set("Hobby3", hobby3);
    } else {
      __result.set("Hobby3", "default"   );
    }
    if (arguments.containsKey("Positif")) {
      String positif = (String) arguments.get("Positif");
      __result.set("Positif", positif);
    } else {
      __result.set("Positif", "default"   );
    }
    if (arguments.containsKey("Social")) {
      String social = (String) arguments.get("Social");
      __result.set("Social", social);
    } else {
      __result.set("Social", "default"   );
    }
    if (arguments.containsKey("Compatissant")) {
      String compatissant = (String) arguments.get("Compatissant");
      __result.set("Compatissant", compatissant);
    } else {
      __result.set("Compatissant", "default"   );
    }
    if (arguments.containsKey("Tolerant")) {
      String tolerant = (String) arguments.get("Tolerant");
      __result.set("Tolerant", tolerant);
    } else {
      __result.set("Tolerant", "default"   );
    }
    if (arguments.containsKey("DateUserID")) {
      String dateUserID = (String) arguments.get("DateUserID");
      __result.set("DateUserID", dateUserID);
    } else {
      __result.set("DateUserID", "default"   );
    }
    if (arguments.containsKey("birthDate")) {
      String birthDate = (String) arguments.get("birthDate");
      __result.set("birthDate", birthDate);
    } else {
      __result.set("birthDate", "default"   );
    }
    // Every key has been set once, so the handle's key set matches the one toBundle produces.
    return __result;
  }

  /**
   * Compares two instances key by key in the fixed order, first checking whether both maps contain
   * the key and then whether the values match. It returns false at the first difference. Because
   * presence is compared, an instance missing a key is not equal to one holding "default" for it,
   * even though toBundle writes both the same way.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    // Identity shortcut: an instance always equals itself without scanning the keys.
    if (this == object) {
        return true;
    }
    // Uses a getClass comparison rather than instanceof, so only objects of exactly this class can
    // be equal. Null is rejected here, before the cast below.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // The cast cannot fail, because the class check above returns false for any other class.
    ProfileFragmentArgs that = (ProfileFragmentArgs) object;
    // Without this presence test, a missing key and a present key would look alike whenever the
    // getter returned null. Since the map holds no null values, the test separates set keys from
    // unset ones.
    if (arguments.containsKey("visit_user_id") != that.arguments.containsKey("visit_user_id")) {
      return false;
    }
    // Equal when both getters return null or when String.equals holds; a null on only one side
    // gives false.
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
    // birthDate is compared last, so two instances that differ only there are checked through
    // every other key before false is returned.
    if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
      return false;
    }
    // Reached only when every key matched in both presence and value.
    return true;
  }

  /**
   * Folds each getter's hash into an int with the multiplier 31, in the same key order as equals,
   * counting null as 0. It ignores key presence but stays consistent with equals, because equal
   * instances have equal values and so equal hashes. Example: after two keys with hashes a and b,
   * the result is 31*(31*1+a)+b, that is 961+31a+b, with int overflow wrapping silently.
   */
  @Override
  public int hashCode() {
    // Starting at 1 rather than 0 means that leading null values still change the result. With the
    // first getter null, result is 31 after the first step.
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
    // birthDate is the final term, added after the running result is multiplied by 31 one last
    // time.
    result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
    return result;
  }

  /**
   * Builds a one-line summary from the getters. The labels mirror the keys, except visit_user_id,
   * which is printed as visitUserId. An absent key prints as null through string concatenation.
   */
  @Override
  public String toString() {
    return "ProfileFragmentArgs{"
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
   * Collects argument values before a ProfileFragmentArgs is built. It can start empty or as a
   * copy of an existing instance. build may be called more than once, and each call gives an
   * independent instance from the builder's current entries.
   */
  public static final class Builder {
    /**
     * This map belongs to the builder alone, and only the setters and the copying constructor
     * write to it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of the given instance, so keys that instance lacks stay absent here too.
     * Later setter calls change only this builder's map, not original's. A null original throws
     * NullPointerException when its field is accessed.
     */
    @SuppressWarnings("unchecked")
    public Builder(ProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys. Calling build right after this gives an instance whose getters return
     * null, whose toBundle writes "default" for every key, and which is not equal to an instance
     * read from that Bundle.
     */
    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ProfileFragmentArgs build() {
      // The constructor copies arguments, so the returned instance keeps its values even if
      // setters are called on this builder again.
      ProfileFragmentArgs result = new ProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVisitUserId(@NonNull String visitUserId) {
      // The check runs before put, so a rejected null leaves any earlier value for this key in
      // place.
      if (visitUserId == null) {
        throw new IllegalArgumentException("Argument \"visit_user_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visit_user_id", visitUserId);
      // Returning this lets calls chain, for example new
      // Builder().setAge("30").setHeight("170").build().
      return this;
    }

    /**
     * Same contract as setVisitUserId, applied to the UserImage key; each setter below follows it
     * for its own key.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserImage(@NonNull String userImage) {
      if (userImage == null) {
        throw new IllegalArgumentException("Argument \"UserImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserImage", userImage);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"UserName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("UserName", userName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGender(@NonNull String gender) {
      if (gender == null) {
        throw new IllegalArgumentException("Argument \"Gender\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Gender", gender);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAge(@NonNull String age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"Age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Age", age);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHeight(@NonNull String height) {
      if (height == null) {
        throw new IllegalArgumentException("Argument \"Height\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Height", height);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWeight(@NonNull String weight) {
      if (weight == null) {
        throw new IllegalArgumentException("Argument \"Weight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Weight", weight);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStatus(@NonNull String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"Status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Status", status);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNationality(@NonNull String nationality) {
      if (nationality == null) {
        throw new IllegalArgumentException("Argument \"Nationality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Nationality", nationality);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setResidence(@NonNull String residence) {
      if (residence == null) {
        throw new IllegalArgumentException("Argument \"Residence\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Residence", residence);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setReligion(@NonNull String religion) {
      if (religion == null) {
        throw new IllegalArgumentException("Argument \"Religion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Religion", religion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setProfession(@NonNull String profession) {
      if (profession == null) {
        throw new IllegalArgumentException("Argument \"Profession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Profession", profession);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAcademicLevel(@NonNull String academicLevel) {
      if (academicLevel == null) {
        throw new IllegalArgumentException("Argument \"AcademicLevel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AcademicLevel", academicLevel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMatrimonialStatus(@NonNull String matrimonialStatus) {
      if (matrimonialStatus == null) {
        throw new IllegalArgumentException("Argument \"MatrimonialStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("MatrimonialStatus", matrimonialStatus);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHobby1(@NonNull String hobby1) {
      if (hobby1 == null) {
        throw new IllegalArgumentException("Argument \"Hobby1\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby1", hobby1);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHobby2(@NonNull String hobby2) {
      if (hobby2 == null) {
        throw new IllegalArgumentException("Argument \"Hobby2\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby2", hobby2);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHobby3(@NonNull String hobby3) {
      if (hobby3 == null) {
        throw new IllegalArgumentException("Argument \"Hobby3\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Hobby3", hobby3);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPositif(@NonNull String positif) {
      if (positif == null) {
        throw new IllegalArgumentException("Argument \"Positif\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Positif", positif);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSocial(@NonNull String social) {
      if (social == null) {
        throw new IllegalArgumentException("Argument \"Social\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Social", social);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCompatissant(@NonNull String compatissant) {
      if (compatissant == null) {
        throw new IllegalArgumentException("Argument \"Compatissant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Compatissant", compatissant);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTolerant(@NonNull String tolerant) {
      if (tolerant == null) {
        throw new IllegalArgumentException("Argument \"Tolerant\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Tolerant", tolerant);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDateUserID(@NonNull String dateUserID) {
      if (dateUserID == null) {
        throw new IllegalArgumentException("Argument \"DateUserID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("DateUserID", dateUserID);
      return this;
    }

    /**
     * Writes the lowercase birthDate key, the same spelling that fromBundle and toBundle use.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    /**
     * Reads the builder's current value, so it reflects the setter calls made so far. A key that
     * was never set and not copied from an original returns null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getVisitUserId() {
      return (String) arguments.get("visit_user_id");
    }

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
     * Like the other builder getters, this only reads the map and never fills in "default"; that
     * fallback happens only in the readers and in toBundle and toSavedStateHandle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }
  }
}
