/*
 * Holds a user's profile as plain string fields plus two Firebase Timestamp values and a Boolean
 * connection flag. It has a public no-argument constructor and a getter and setter for every
 * field. An instance is filled either in one call by the thirty-two-argument constructor, or built
 * empty and populated through setters. Getters return exactly what was stored; no field is
 * validated, parsed or derived from another, so age, birth date and last connection remain free
 * text next to the typed timestamps.
 */
package com.hc.chretiensetcomplementaires3.Models;

import com.google.firebase.Timestamp;

/**
 * The empty constructor and matching get/set pairs give the JavaBean shape, where each getter name
 * defines a property name. For example, getHeigth gives "heigth", getUser_date_UID gives
 * "user_date_UID" and getDevice_token gives "device_token". Renaming a getter or setter therefore
 * renames the property seen by any bean-style mapper.
 */
public class UserInfos {
    private String image;
    private String name;
    private String gender;
    private String age;
    /**
     * Separate from the height field declared further down. Each has its own constructor argument,
     * getter and setter, and writing one leaves the other unchanged.
     */
    private String heigth;
    /**
     * Stored as text, so no unit or numeric range is enforced.
     */
    private String weight;

    private String status;
    private String nationality;
    private String residence;
    private String community;
    private String profession;
    private String academicLevel;
    private String matrimonialStatus;
    private String hobby1;
    private String hobby2;
    private String hobby3;
    private String positif;
    private String social;
    private String compatissant;
    private String tolerant;
    /**
     * user_date_UID, userID and uid are three independent strings, and nothing in this class keeps
     * them equal or related.
     */
    private String user_date_UID;
    private String userID;
    private String state;
    /**
     * Plain text, set separately from lastCoStamp, so the two can hold different moments.
     */
    private String lastConnection;
    private String birthDate;
    private String religion;
    private String height;
    private String device_token;
    private String uid;
    /**
     * Both timestamps are null on an instance made by the empty constructor until they are set.
     */
    private Timestamp lastCoStamp, registrationTimeStamp;
    /**
     * A Boolean wrapper rather than a boolean, so it is null when never set. Unboxing
     * getConnected() into a boolean in that case throws NullPointerException.
     */
    private Boolean connected;

    /**
     * Leaves every field null; the profile is then filled through the setters.
     */
    public UserInfos() {
    }

    /**
     * Arguments follow the field declaration order. heigth is the fifth argument and height the
     * twenty-seventh; both are String, so swapping them compiles and stores each value in the
     * other field.
     */
    public UserInfos(String image, String name, String gender, String age, String heigth, String weight, String status, String nationality, String residence, String community, String profession, String academicLevel, String matrimonialStatus, String hobby1, String hobby2, String hobby3, String positif, String social, String compatissant, String tolerant, String user_date_UID, String userID, String state, String lastConnection, String birthDate, String religion, String height, String device_token, String uid, Timestamp lastCoStamp, Timestamp registrationTimeStamp, Boolean connected) {
        this.image = image;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.heigth = heigth;
        this.weight = weight;
        this.status = status;
        this.nationality = nationality;
        this.residence = residence;
        this.community = community;
        this.profession = profession;
        this.academicLevel = academicLevel;
        this.matrimonialStatus = matrimonialStatus;
        this.hobby1 = hobby1;
        this.hobby2 = hobby2;
        this.hobby3 = hobby3;
        this.positif = positif;
        this.social = social;
        this.compatissant = compatissant;
        this.tolerant = tolerant;
        this.user_date_UID = user_date_UID;
        this.userID = userID;
        this.state = state;
        this.lastConnection = lastConnection;
        this.birthDate = birthDate;
        this.religion = religion;
        this.height = height;
        this.device_token = device_token;
        this.uid = uid;
        this.lastCoStamp = lastCoStamp;
        this.registrationTimeStamp = registrationTimeStamp;
        this.connected = connected;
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

    /**
     * Returns the heigth field, not height; the value written by setHeight is read with getHeight.
     */
    public String getHeigth() {
        return heigth;
    }

    public String getWeight() {
        return weight;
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

    public String getHobby1() {
        return hobby1;
    }

    public String getHobby2() {
        return hobby2;
    }

    public String getHobby3() {
        return hobby3;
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

    public String getUserID() {
        return userID;
    }

    public String getState() {
        return state;
    }

    public String getLastConnection() {
        return lastConnection;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getReligion() {
        return religion;
    }

    /**
     * Returns only what setHeight or the twenty-seventh constructor argument stored, never the
     * heigth value.
     */
    public String getHeight() {
        return height;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns null until a Timestamp is passed through the constructor or setLastCoStamp.
     */
    public Timestamp getLastCoStamp() {
        return lastCoStamp;
    }

    public Timestamp getRegistrationTimeStamp() {
        return registrationTimeStamp;
    }

    /**
     * Uses the get prefix instead of is, so bean-style tooling still exposes it as the property
     * "connected".
     */
    public Boolean getConnected() {
        return connected;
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

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public void setHobby1(String hobby1) {
        this.hobby1 = hobby1;
    }

    public void setHobby2(String hobby2) {
        this.hobby2 = hobby2;
    }

    public void setHobby3(String hobby3) {
        this.hobby3 = hobby3;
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

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Does not touch lastConnection; the text form must be updated separately if the two are meant
     * to match.
     */
    public void setLastCoStamp(Timestamp lastCoStamp) {
        this.lastCoStamp = lastCoStamp;
    }

    public void setRegistrationTimeStamp(Timestamp registrationTimeStamp) {
        this.registrationTimeStamp = registrationTimeStamp;
    }

    /**
     * Accepts null, which puts the flag back in its unset state.
     */
    public void setConnected(Boolean connected) {
        this.connected = connected;
    }
}
