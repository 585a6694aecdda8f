/*
 * A Realm-stored play, written by IssuePlayActivity: an id, a type, its text and the author's user
 * id, with plain getters and setters.
 */
package com.obnolia.lj71yqw.model;

import io.realm.RealmObject;

/**
 * A play shown on the discover tab; type runs 1-9 (see DisCoverFragment's adapter).
 */
public class DisCoverModel extends RealmObject {

    /**
     * IssuePlayActivity sets this to one past the largest stored id; there is no primary key
     * annotation, so uniqueness rests on that scan.
     */
    private long id;
    private int type;
    private String content;
    private long userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
