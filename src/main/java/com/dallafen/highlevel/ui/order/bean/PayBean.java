/*
 * Holds the pay parameters the server returns for an order or a reward: an error code and message,
 * a QR code string, and a nested request object of seven strings. The class has only getters and
 * setters, so nothing is checked, converted or defaulted, and any key missing from the JSON leaves
 * its field null.
 */
package com.dallafen.highlevel.ui.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Pay parameters of an order or a reward.
 */
public class PayBean {
    private String errCode;
    private String errMsg;
    private String qrCode;
    /**
     * Gson builds this from a nested JSON object under the same key. It stays null when that key
     * is absent, so callers must check it before reading the request fields.
     */
    private AppPayRequestBean appPayRequest;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public AppPayRequestBean getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(AppPayRequestBean appPayRequest) {
        this.appPayRequest = appPayRequest;
    }

    /** Handed on to the pay SDK as it is. */
    public static class AppPayRequestBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword and cannot be a field name, so Gson maps that JSON key here
         * through the annotation. The field can be renamed freely, but changing the annotation
         * value breaks the mapping.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Typed as String, so Gson also accepts a JSON number for this key and stores its text
         * form.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
