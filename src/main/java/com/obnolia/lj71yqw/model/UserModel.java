/*
 * A Realm-stored profile of one user, with plain getters and setters and no logic.
 * UserUtil.getUser and the login check in RegisterActivity both look users up by phone. That makes
 * phone the field that ties a login to its stored profile.
 */
package com.obnolia.lj71yqw.model;

import io.realm.RealmObject;

/**
 * A stored user: the owner who set up a profile, a user copied from the server, or the system
 * user (id 10000).
 */
public class UserModel extends RealmObject {

    /**
     * There is no primary key annotation, so Realm itself does not stop two users from sharing an
     * id.
     */
    private long id;
    private String name;
    private String headUrl;
    private String background;
    private String sign;
    /**
     * UserUtil and RegisterActivity query this field with equalTo("phone", ...), so renaming it
     * breaks those string-based queries.
     */
    private String phone;
    private String address;
    private int age;
    private int gender;
    /**
     * Marks the owner's own profile, as opposed to copied or system users; its accessor pair is
     * named isOwner and setOwner.
     */
    private boolean isOwner;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
