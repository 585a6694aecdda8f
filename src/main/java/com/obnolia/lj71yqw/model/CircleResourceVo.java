/*
 * One image of a circle post, Serializable like the other list classes, holding a url with a
 * getter only.
 */
package com.obnolia.lj71yqw.model;

import java.io.Serializable;

/**
 * 动态的图片资源
 */
public class CircleResourceVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }
}
