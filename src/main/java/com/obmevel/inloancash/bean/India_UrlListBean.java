/*
 * Gson target for the privacy answer; data carries just the privacy agreement's URL.
 */
package com.obmevel.inloancash.bean;

/** The portal's answer to the privacy links. */
public class India_UrlListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String privacy_agreement;

        public String getPrivacy_agreement() {
            return privacy_agreement;
        }
    }
}
