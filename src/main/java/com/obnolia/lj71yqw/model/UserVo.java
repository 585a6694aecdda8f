/*
 * A user as the server's list endpoint sends it, read-only through getters and Serializable like
 * the other list classes.
 */
package com.obnolia.lj71yqw.model;

import java.io.Serializable;

/**
 * 服务器返回的用户
 */
public class UserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long userId;
    private String nick;
    private String face;
    //1男 2女
    private Integer sex;
    private int age;
    private String city;
    private String pro;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public Integer getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getPro() {
        return pro;
    }
}
