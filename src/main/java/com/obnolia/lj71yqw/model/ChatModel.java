/*
 * A Realm-stored record linking two users in a conversation, made of plain long fields with
 * getters and setters and no logic.
 */
package com.obnolia.lj71yqw.model;

import io.realm.RealmObject;

/**
 * A conversation started by userId with toUserId; lastChatId is the id of its latest MessageModel.
 */
public class ChatModel extends RealmObject {

    private long id;
    private long userId;
    private long toUserId;
    /**
     * Holds a MessageModel id as a plain long rather than a Realm link, so the latest message has
     * to be looked up by that number.
     */
    private long lastChatId;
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

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public long getLastChatId() {
        return lastChatId;
    }

    public void setLastChatId(long lastChatId) {
        this.lastChatId = lastChatId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
