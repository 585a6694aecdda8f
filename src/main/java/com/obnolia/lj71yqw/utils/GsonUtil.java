/*
 * Static helpers around one shared Gson instance: one turns objects into JSON, the other turns
 * JSON arrays into typed lists.
 */
package com.obnolia.lj71yqw.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转 List，json 为空时返回空 List
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds List<cls> at runtime, since a generic T cannot be
        // named in a type literal. Gson returns null for null or empty input, which the next line
        // replaces with an empty list.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
