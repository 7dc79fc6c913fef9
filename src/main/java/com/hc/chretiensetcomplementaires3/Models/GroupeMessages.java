/*
 * A plain bean that Firestore maps to and from topic message documents through its no-argument
 * constructor and its getter/setter pairs, so each property name must match a stored field name. A
 * reply is described by replyTo, replyToMessageID, replyToImage and replyToVoice, next to the
 * message's own type, text and sender.
 */
package com.hc.chretiensetcomplementaires3.Models;

import com.google.firebase.Timestamp;

/**
 * A message of a forum topic (Topics/{title}/salon/{id}), read from Firestore with toObject.
 * replyToPosition2 is not stored: the topic screen keeps there the list position of the quoted message.
 */
public class GroupeMessages {
    /**
     * Every text value, length included, is kept as a string, and any field missing from the
     * document stays null after toObject.
     */
    private String from, name, type, message, messageID, senderProfileImage, length, replyTo, replyToMessageID, replyToImage, replyToVoice;
    private Timestamp timeStamp;
    /**
     * A primitive, so it reads 0 until the topic screen sets it.
     */
    private int replyToPosition2;

    /**
     * toObject uses this constructor to create the instance before filling it through the setters.
     */
    public GroupeMessages() {
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getSenderProfileImage() {
        return senderProfileImage;
    }

    public void setSenderProfileImage(String senderProfileImage) {
        this.senderProfileImage = senderProfileImage;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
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

    public int getReplyToPosition2() {
        return replyToPosition2;
    }

    public void setReplyToPosition2(int replyToPosition2) {
        this.replyToPosition2 = replyToPosition2;
    }
}
