/*
 * Holds the answer to sending the card binding SMS: a code and data carrying a merchantFlowId.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/userbank/code_card (send the card binding SMS). */
public class UserbankCodecardInfo {
    private int code;
    /**
     * data is null if the answer lacks it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the flow id as the server returns it.
         */
        private String merchantFlowId;

        public String getMerchantFlowId() {
            return merchantFlowId;
        }
    }
}
