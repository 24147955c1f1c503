/*
 * Plain holder of ten string profile fields, from aliasName to img, each with a getter and a
 * setter and no checks or conversions.
 */
package com.quamero.qingtian.info;

public class UserInfo {
    private String aliasName;
    private String signature;
    /**
     * A free string; no set of allowed values is enforced here.
     */
    private String sex;
    private String userName;
    /**
     * Stored exactly as given, with no format check or masking in this class.
     */
    private String idCard;
    private String sesame;
    /**
     * province, city and county are three separate strings, and nothing checks that they belong
     * together.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Null until setImg is called, like every field here.
     */
    private String img;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSesame() {
        return sesame;
    }

    public void setSesame(String sesame) {
        this.sesame = sesame;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
