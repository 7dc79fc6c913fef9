/*
 * Holds one mutable bundle of six strings, a File, a Uri and an int position, so they can be
 * passed around as a single object. The nine-argument constructor sets every field at once;
 * otherwise the setters fill fields one at a time. Getters return exactly what was stored, and no
 * method checks, converts or links one value to another.
 */
package com.hc.chretiensetcomplementaires3.Models;

import android.net.Uri;

import java.io.File;

public class Tricks {
    /**
     * These fields have no access modifier, so any class in the same package can read or assign
     * them directly without going through the getters and setters.
     */
    String
            validation_state,
            phoneNumber,
            countryPicked,
            deviceToken,
            filename,
            trickyID;
    /**
     * The Uri and the File below are independent; setting one leaves the other as it was.
     */
    Uri uri;
    File file;
    /**
     * Stays 0 after the no-argument constructor until setLastPosition assigns a value.
     */
    int lastPosition;

    /**
     * Leaves every reference field null and lastPosition 0, so a getter called before its setter
     * returns null or 0.
     */
    public Tricks() {
    }

    /**
     * Takes file before uri, the reverse of their declaration order. Since the types differ,
     * swapped arguments fail to compile rather than being stored in the wrong field.
     */
    public Tricks(String validation_state, String phoneNumber, String countryPicked, String deviceToken, String filename, String trickyID, File file, Uri uri, int lastPosition) {
        this.validation_state = validation_state;
        this.phoneNumber = phoneNumber;
        this.countryPicked = countryPicked;
        this.deviceToken = deviceToken;
        this.filename = filename;
        this.trickyID = trickyID;
        this.file = file;
        this.uri = uri;
        this.lastPosition = lastPosition;
    }

    public String getValidation_state() {
        return validation_state;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryPicked() {
        return countryPicked;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFilename() {
        return filename;
    }

    public String getTrickyID() {
        return trickyID;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setValidation_state(String validation_state) {
        this.validation_state = validation_state;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryPicked(String countryPicked) {
        this.countryPicked = countryPicked;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setTrickyID(String trickyID) {
        this.trickyID = trickyID;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
