package com.hc.chretiensetcomplementaires3.Models;

/**
 * The message the topic screen's next message answers: its id, its quoted text, its type and the
 * picture URL kept as the reply preview's tag. Empty strings mean no reply.
 */
public class ReplyTo {
    private String replyToMessageID, replyTo, type, replyTag;

    public ReplyTo() {
    }

    public String getReplyToMessageID() {
        return replyToMessageID;
    }

    public void setReplyToMessageID(String replyToMessageID) {
        this.replyToMessageID = replyToMessageID;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReplyTag(String replyTag) {
        this.replyTag = replyTag;
    }
}
