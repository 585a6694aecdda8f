/*
 * Maps the byte codes 0, 1 and 2 to operating-system constants with descriptions, and looks
 * constants up by their code.
 */
package com.obnolia.lj71yqw.verificationCode;

/**
 * 描述：来源渠道
 */

public enum  OsEnum {

    NOT_FOUND((byte)0, "其它操作系统"),
    ANDROID((byte)1, "安卓"),
    IOS((byte) 2, "IOS"),
    ;
    private byte type;
    private String desc;
    private OsEnum(byte type, String desc) {
        this.type = type;
        this.desc = desc;
    }
    public static OsEnum getType(byte type){

        // Looks up the code with a linear scan over the constants; there are three, so order does
        // not matter.
        for(OsEnum t : OsEnum.values()){
            if(type == t.getType()){
                return t;
            }
        }

        // An unknown code returns null, not NOT_FOUND, so callers must check the result before
        // use.
        return null;
    }

    /**
     * Runs the same scan as getType(byte) but only reports whether the code matches a constant.
     */
    public static boolean valid(byte type) {
        for(OsEnum actionType : OsEnum .values()) {
            if(type == actionType.getType())
                return true;
        }

        return false;
    }

    public byte getType(){
        return this.type;
    }

    public String getDesc(){
        return this.desc;
    }

}
