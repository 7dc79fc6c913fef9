/*
 * A bean holding the signed-in user's profile as strings, filled through its setters and read
 * through its getters. It has a no-argument constructor and getter/setter pairs, the shape
 * Firestore's toObject needs, and any field left unset stays null. The chat screen takes name,
 * image, birth date, nationality, residence and community from here for each message and contact
 * entry it writes.
 */
package com.hc.chretiensetcomplementaires3.Models;

/**
 * The signed-in user's profile, copied by MainActivity from UserCard/{uid} and read by the screens.
 */
public class MyInfos {
    /**
     * age, height and weight are text, so callers must parse them before any arithmetic. Firestore
     * maps properties by exact name, so hobby_1 or perso_positif fill only from fields named that
     * way. community is what the chat screen writes under the key religion in contact entries.
     */
    private String userID, image, name, gender, age, height, weight, status, nationality, residence, community, profession, academicLevel, matrimonialStatus, hobby_1, hobby_2, hobby_3, perso_positif, perso_social, perso_compatissant, perso_tolerant, birthDate, registrationDate, logRequest;
    /**
     * A boxed Boolean, so it is null until set, unlike connected, which starts as false.
     */
    private Boolean lastStepIsDone;
    private boolean connected;

    /**
     * Needed by Firestore's toObject, which creates the object first and then fills it.
     */
    public MyInfos() {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAcademicLevel() {
        return academicLevel;
    }

    public void setAcademicLevel(String academicLevel) {
        this.academicLevel = academicLevel;
    }

    public String getMatrimonialStatus() {
        return matrimonialStatus;
    }

    public void setMatrimonialStatus(String matrimonialStatus) {
        this.matrimonialStatus = matrimonialStatus;
    }

    public String getHobby_1() {
        return hobby_1;
    }

    public void setHobby_1(String hobby_1) {
        this.hobby_1 = hobby_1;
    }

    public String getHobby_2() {
        return hobby_2;
    }

    public void setHobby_2(String hobby_2) {
        this.hobby_2 = hobby_2;
    }

    public String getHobby_3() {
        return hobby_3;
    }

    public void setHobby_3(String hobby_3) {
        this.hobby_3 = hobby_3;
    }

    public String getPerso_positif() {
        return perso_positif;
    }

    public void setPerso_positif(String perso_positif) {
        this.perso_positif = perso_positif;
    }

    public String getPerso_social() {
        return perso_social;
    }

    public void setPerso_social(String perso_social) {
        this.perso_social = perso_social;
    }

    public String getPerso_compatissant() {
        return perso_compatissant;
    }

    public void setPerso_compatissant(String perso_compatissant) {
        this.perso_compatissant = perso_compatissant;
    }

    public String getPerso_tolerant() {
        return perso_tolerant;
    }

    public void setPerso_tolerant(String perso_tolerant) {
        this.perso_tolerant = perso_tolerant;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getLogRequest() {
        return logRequest;
    }

    public void setLogRequest(String logRequest) {
        this.logRequest = logRequest;
    }

    public void setLastStepIsDone(Boolean lastStepIsDone) {
        this.lastStepIsDone = lastStepIsDone;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
