/*
 * A Realm-stored comment holding the commented post's id, the text and the author's user id, with
 * plain getters and setters.
 */
package com.obnolia.lj71yqw.model;

import io.realm.RealmObject;

/**
 * A comment on the circle post whose id is aId.
 */
public class CommentModel extends RealmObject {

    /**
     * The class has no id of its own, so two identical comments on one post are stored as separate
     * rows with nothing to tell them apart.
     */
    private long aId;
    private String comment;
    private long userId;

    public long getaId() {
        return aId;
    }

    public void setaId(long aId) {
        this.aId = aId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
