/*
 * Gson target that keeps only the code; ConfigTask posts it on the EventBus.
 */
package com.obmevel.inloancash.bean;

/** The portal's answer to the message list; 200 when someone is signed in. */
public class India_User_Message_ListInfoBean {
    private int code;

    public int getCode() {
        return code;
    }
}
