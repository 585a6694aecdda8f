/*
 * The body of a circle post: its id, its text and a resourceType flag, exposed through getters
 * only and Serializable like the other list classes.
 */
package com.obnolia.lj71yqw.model;

import java.io.Serializable;

/**
 * 动态内容
 */
public class CircleVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String content;
    //1图片
    private int resourceType;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getResourceType() {
        return resourceType;
    }
}
