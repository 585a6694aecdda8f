/*
 * Static helpers for building a request signature. One hashes a byte array with the platform MD5
 * digest and renders the result as lowercase hex. The other joins four values into a labelled
 * plain-text string.
 */
package com.obnolia.lj71yqw.verificationCode;

import java.security.MessageDigest;

/** 
    * 
    * MD5摘要算法 
    *  对字节数组计算MD5, 返回小写十六进制字符串. 
    * 
    *  
    */  
public class MD5 {    
       
    private MD5() {    
    }    
       
    //32位十六进制结果, 出错时返回空串    
    public static final String getMessageDigest(byte[] buffer) {    
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };    
        try {    
            MessageDigest MD5     = MessageDigest.getInstance("MD5");    
            MD5.update(buffer);    
            byte[] digest = MD5.digest();    
            // Each digest byte becomes two hex chars, so MD5's 16 bytes give 32 chars.
            char str[] = new char[digest.length * 2];    
            int k = 0;    
            for (int i = 0; i < digest.length; i++) {    
                byte byte0 = digest[i];    
                // The byte is sign-extended to int before >>>, but & 0xf keeps only bits 4 to 7;
                // e.g. 0xAB (-85) becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA, and masks to 0xA,
                // giving 'a'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];    
                str[k++] = hexDigits[byte0 & 0xf];    
            }    
            return new String(str);    
        } catch (Exception e) {    
            return "";    
        }    
    }
    /*
    * 拼接sign的明文串
    *ccode （ 验证码明文）
    *phone（手机号码明文）
    *randStr（随机数明文）
    *time（时间明文）
    * 格式: ccode=...*phone=...&randStr=...%time=...
    */
    public static String getSign(String ccode, String phone, long randStr, int time) {

        // Each field has its own separator (*, & and %), so the exact characters matter to any
        // later hashing; e.g. ("1234", "555", 7, 60) gives ccode=1234*phone=555&randStr=7%time=60.
        String sign = "ccode=" + ccode + "*phone=" + phone + "&randStr=" + randStr + "%time=" + time;
        return sign ;

    }

}
