/*
 * Holds a user profile made up only of strings, with a public no-argument constructor and one
 * getter and setter per field. Unlike UserInfos, it has no timestamps, device token, uid or
 * connection flag, and it spells the hobbies hobby_1 to hobby_3. An instance is filled by the
 * twenty-six-argument constructor or through setters. Values are stored and returned untouched,
 * with nothing validated, trimmed or converted.
 */
package com.hc.chretiensetcomplementaires3.Models;

/**
 * Getter names define bean property names, so getHobby_1 gives "hobby_1" and getUser_date_UID
 * gives "user_date_UID". These differ from the hobby1 spelling used by UserInfos.
 */
public class UserModelInfos {
    private String image;
    private String name;
    private String gender;
    /**
     * Kept as text next to birthDate; nothing here recomputes one from the other.
     */
    private String age;

    private String status;
    private String nationality;
    private String residence;
    private String community;
    private String profession;
    private String academicLevel;
    private String matrimonialStatus;
    private String hobby_1;
    private String hobby_2;
    private String hobby_3;
    private String positif;
    private String social;
    private String compatissant;
    /**
     * Declared before user_date_UID and userID, but the constructor takes it after both.
     */
    private String tolerant;
    private String user_date_UID;
    private String userID;
    private String state;
    private String lastConnection;
    private String birthDate;
    private String religion;
    /**
     * Only one height field exists here, and weight sits at the end of the list rather than after
     * age.
     */
    private String height;
    private String weight;

    /**
     * Leaves every field null until the setters fill it.
     */
    public UserModelInfos() {
    }

    /**
     * Arguments mostly follow field order, but positions 18 to 20 are user_date_UID, userID and
     * tolerant, while the fields declare tolerant first. All three are String, so a call written
     * in field order still compiles and stores the tolerant value as user_date_UID.
     */
    public UserModelInfos(String image, String name, String gender, String age, String status, String nationality, String residence, String community, String profession, String academicLevel, String matrimonialStatus, String hobby_1, String hobby_2, String hobby_3, String positif, String social, String compatissant, String user_date_UID, String userID, String tolerant, String state, String lastConnection, String birthDate, String religion, String height, String weight) {
        this.image = image;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.status = status;
        this.nationality = nationality;
        this.residence = residence;
        this.community = community;
        this.profession = profession;
        this.academicLevel = academicLevel;
        this.matrimonialStatus = matrimonialStatus;
        this.hobby_1 = hobby_1;
        this.hobby_2 = hobby_2;
        this.hobby_3 = hobby_3;
        this.positif = positif;
        this.social = social;
        this.compatissant = compatissant;
        this.user_date_UID = user_date_UID;
        this.userID = userID;
        this.tolerant = tolerant;
        this.state = state;
        this.lastConnection = lastConnection;
        this.birthDate = birthDate;
        this.religion = religion;
        this.height = height;
        this.weight = weight;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getStatus() {
        return status;
    }

    public String getNationality() {
        return nationality;
    }

    public String getResidence() {
        return residence;
    }

    public String getCommunity() {
        return community;
    }

    public String getProfession() {
        return profession;
    }

    public String getAcademicLevel() {
        return academicLevel;
    }

    public String getMatrimonialStatus() {
        return matrimonialStatus;
    }

    /**
     * The underscore is part of the property name, so this getter maps to "hobby_1", not "hobby1".
     */
    public String getHobby_1() {
        return hobby_1;
    }

    public String getHobby_2() {
        return hobby_2;
    }

    public String getHobby_3() {
        return hobby_3;
    }

    public String getPositif() {
        return positif;
    }

    public String getSocial() {
        return social;
    }

    public String getCompatissant() {
        return compatissant;
    }

    public String getTolerant() {
        return tolerant;
    }

    public String getUser_date_UID() {
        return user_date_UID;
    }

    /**
     * Returns userID, which is unrelated to user_date_UID; neither is derived from the other.
     */
    public String getUserID() {
        return userID;
    }

    public String getState() {
        return state;
    }

    public String getLastConnection() {
        return lastConnection;
    }

    /**
     * Returns the stored text as given, with no date parsing or format check.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getReligion() {
        return religion;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setAcademicLevel(String academicLevel) {
        this.academicLevel = academicLevel;
    }

    public void setMatrimonialStatus(String matrimonialStatus) {
        this.matrimonialStatus = matrimonialStatus;
    }

    public void setHobby_1(String hobby_1) {
        this.hobby_1 = hobby_1;
    }

    public void setHobby_2(String hobby_2) {
        this.hobby_2 = hobby_2;
    }

    public void setHobby_3(String hobby_3) {
        this.hobby_3 = hobby_3;
    }

    public void setPositif(String positif) {
        this.positif = positif;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setCompatissant(String compatissant) {
        this.compatissant = compatissant;
    }

    /**
     * Sets only tolerant; it has no effect on the user_date_UID or userID fields next to it in the
     * constructor.
     */
    public void setTolerant(String tolerant) {
        this.tolerant = tolerant;
    }

    public void setUser_date_UID(String user_date_UID) {
        this.user_date_UID = user_date_UID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLastConnection(String lastConnection) {
        this.lastConnection = lastConnection;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Stores the text as given; no unit is attached or enforced.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
