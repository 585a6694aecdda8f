/*
 * A Realm-stored single message of a conversation, holding its id, sender, chat id, text and
 * creation time as plain fields with getters and setters.
 */
package com.obnolia.lj71yqw.model;

import io.realm.RealmObject;

/**
 * One message of the chat chatId, sent by userId.
 */
public class MessageModel extends RealmObject {

    private long id;
    private long userId;
    /**
     * Holds a ChatModel id as a plain long. A ChatModel's lastChatId holds this class's id, so the
     * two records point at each other by number.
     */
    private long chatId;
    private String content;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
