/*
 * Gson fills this from the loan answer's JSON text. Any field missing from the JSON stays null,
 * and the home page shows a null figure as empty text.
 */
package com.obmevel.inloancash.bean;

/** The portal's answer to the signed-in user's loan record. */
public class India_HomeInfoBean {
    /**
     * The home page takes data only when this is 200; any other code shows the first_join card.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** status is one of first_join, shenhezhong, shenhetongguo, dengdai, fangkuan, shenhejujue, jujuegg; url is the card's page. */
    public static class DataBean {
        public String status;
        public String quota;
        public String amount;
        public String interest;
        public String fee;
        public String repay_amount;
        public String loan_date;
        public String repay_date;
        public String days;
        public String vip_price;
        public String reapply_date;
        public String url;
    }
}
