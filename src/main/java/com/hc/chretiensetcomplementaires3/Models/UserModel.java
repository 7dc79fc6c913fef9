/*
 * Carries a user id, a name and an array of image strings, and can be sent between Android
 * components as a Parcelable. writeToParcel writes the id, then the name, then the array. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so a new field
 * must be written and read at the same position in both.
 */
package com.hc.chretiensetcomplementaires3.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class UserModel implements Parcelable {
    private String user_id;
    private String[] user_image;
    private String user_name;

    public UserModel(String user_id, String user_name, String[] user_image) {
    }

    public UserModel() {
    }

    @Override
    public String toString() {
        // Arrays.toString prints the image entries themselves rather than the array's identity.
        return "UserModel{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_image=" + Arrays.toString(user_image) +
                '}';
    }

    /**
     * The read order must match writeToParcel exactly: string, string, then string array.
     */
    protected UserModel(Parcel in) {
        user_id = in.readString();
        user_name = in.readString();
        user_image = in.createStringArray();
    }

    /**
     * Android rebuilds instances from a Parcel through this static field. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public String[] getUser_image() {
        return user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_image(String[] user_image) {
        this.user_image = user_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(user_id);
        p.writeString(user_name);
        p.writeStringArray(user_image);
    }
}
