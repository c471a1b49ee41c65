/*
 * Response model of a login whose Info carries the user id, name, phone and token. Both the outer
 * and nested classes implement Serializable, so the whole object can be written out with Java
 * serialization.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;

/**
 * Serializable because AppData stores it in preferences through Java serialization.
 */
public class LoginModel extends BaseResponseModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes the version from the class shape; adding
     * or removing a field stops earlier saved copies from reading back.
     */
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    /**
     * Must stay Serializable, because serializing LoginModel also writes Info, and a
     * non-serializable field type would throw NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        private int Id;
        private String Turename;
        private String Phone;
        private String Token;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getTurename() {
            return Turename;
        }

        public void setTurename(String turename) {
            Turename = turename;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
