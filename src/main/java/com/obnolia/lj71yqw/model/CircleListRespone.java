/*
 * One entry of the circle list as the server sends it, grouping the post, its author and its
 * images. It is Serializable and exposes getters only, with no setters.
 */
package com.obnolia.lj71yqw.model;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表的一项：内容、作者、图片
 */
public class CircleListRespone implements Serializable {

    private static final long serialVersionUID = 1L;

    private CircleVo circleVo;
    private UserVo userVo;
    //纯文字的动态没有图片列表
    private List<CircleResourceVo> circleResourceVos;

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
