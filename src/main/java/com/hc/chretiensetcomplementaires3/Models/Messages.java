/*
 * A bean that Firestore's toObject fills through its no-argument constructor and setters, so its
 * property names must match the stored fields. MyChatFragment.writeMessage writes message, type,
 * from, to, messageID, name, date and timeStamp, plus replyTo and replyToMessageID for replies.
 */
package com.hc.chretiensetcomplementaires3.Models;

import com.google.firebase.Timestamp;

/**
 * A message of a two-sided conversation (Messages/{me}/{other}/{id}, mirrored on the other side), or of
 * a picture exchange with the Admin (ProfilChange), read from Firestore with toObject.
 */
public class Messages {
    /**
     * date is text formatted by the sender in UTC, while timeStamp is the server time that the
     * chat list is ordered by.
     */
    private String from, to, message, type, messageID, name, date, replyTo, replyToMessageID, replyToImage, replyToVoice;
    private Timestamp timeStamp;

    /**
     * Lets toObject build the object before calling the setters.
     */
    public Messages() {
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getReplyToMessageID() {
        return replyToMessageID;
    }

    public void setReplyToMessageID(String replyToMessageID) {
        this.replyToMessageID = replyToMessageID;
    }

    public String getReplyToImage() {
        return replyToImage;
    }

    public void setReplyToImage(String replyToImage) {
        this.replyToImage = replyToImage;
    }

    public String getReplyToVoice() {
        return replyToVoice;
    }

    public void setReplyToVoice(String replyToVoice) {
        this.replyToVoice = replyToVoice;
    }

    public Timestamp getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Timestamp timeStamp) {
        this.timeStamp = timeStamp;
    }
}
