package com.obnolia.lj71yqw.utils;

import com.obnolia.lj71yqw.model.UserModel;

import io.realm.Realm;

/**
 * Remembers who is logged in, by phone. The user itself is read from Realm each time.
 */
public class UserUtil {

    private static String phone;

    public static void setUser(String phone) {
        UserUtil.phone = phone;
    }

    /**
     * The stored UserModel with the logged-in phone, or null when none is stored.
     */
    public static UserModel getUser() {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", phone).findFirst();
    }
}
