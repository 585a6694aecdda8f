/*
 * Declares two callbacks, each handing a String code to whatever view implements them.
 */
package com.obnolia.lj71yqw.verificationCode;

/**
 * 描述：验证码接口
 */
public interface IdentifyingCodeView {
    void getCodeSuccess(String code);
    void checkCodeSuccess(String code);
}
