/*
 * Process-wide singleton holding the logged-in user's data, backed by PrefUtils key-value storage.
 * Most getters and setters go straight to storage. Phone, token, balance and the user model are
 * also cached in fields, and their getters return the field when it is set, falling back to
 * storage otherwise. setUserModel stores the serialized model plus its attributes under separate
 * keys. logoutClearData drops the session data, and ClearAllCachData also removes the stored
 * profile keys. verifyCode and inviteurl are kept only in memory.
 */
package com.bradelin.nft;

import android.text.TextUtils;

import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.utils.PrefUtils;

public class UserData {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile UserData userData;
    private String phone;
    private String realPhone;
    private String Token;
    private String Phone;
    private String Avatar;
    private String NickName;
    private long Birthday;
    private String verifyCode;
    private int Sex;
    private double balance;
    private String RealNameState;
    private int HasBank;
    private int ArtistState;
    private int CreatorState;


    private UserModel userModel;
    private String inviteurl;

    public String getRealNameStatus() {
        return PrefUtils.getString("REAL_NAME_STATUS", "");
    }

    /**
     * String.valueOf stores a null argument as the text "null" rather than as null.
     */
    public void setRealNameStatus(String s) {
        PrefUtils.setString("REAL_NAME_STATUS", String.valueOf(s));
    }

    private UserData() {
    }

    public static UserData getInstance() {
        if (userData == null) {
            synchronized (UserData.class) {
                if (userData == null) {
                    userData = new UserData();
                }
            }
        }
        return userData;
    }

    /**
     * A field value of 0 counts as not cached, so a real zero balance is always read back from
     * storage; after setBalance(0) the stored "0" parses to 0.0. A non-numeric stored value makes
     * Double.valueOf throw NumberFormatException.
     */
    public double getBalance() {
        if (balance != 0) {
            return balance;
        }
        String balance_message = PrefUtils.getString("BALANCE", "0");
        return Double.valueOf(balance_message);
    }

    public boolean getPayPwdExisting() {
        return PrefUtils.getBoolean("EXISTS_PAY_PASSWORD", false);
    }

    public String getUID() {
        return PrefUtils.getString("UID", "");
    }


    public int getArtistState() {
        return PrefUtils.getInt("ARTIST_STATUS", 0);
    }

    public void setArtistState(int ArtistState) {
        PrefUtils.setInt("ARTIST_STATUS", ArtistState);
    }

    public int getHasBank() {
        return PrefUtils.getInt("hasbank", 0);
    }

    public void setHasBank(int HasBank) {
        PrefUtils.setInt("hasbank", HasBank);
    }

    public String getWalletAddress() {
        return PrefUtils.getString("WalletAddress", "");
    }

    public void setWalletAddress(String address) {
        PrefUtils.setString("WalletAddress", address);
    }

    public void setExistsPayPassword(boolean existsPayPassword) {
        PrefUtils.setBoolean("EXISTS_PAY_PASSWORD", existsPayPassword);
    }

    public boolean getExistsSignPassword() {
        return PrefUtils.getBoolean("EXISTS_SIGN_PASSWARD", false);
    }

    public void setExistsSignPassword(boolean existsSignPassword) {
        PrefUtils.setBoolean("EXISTS_SIGN_PASSWARD", existsSignPassword);
    }

    /**
     * The balance is written to both the field and storage, so getBalance gives the same value
     * either way.
     */
    public void setBalance(double balanceMoney) {
        balance = balanceMoney;
        PrefUtils.setString("BALANCE", String.valueOf(balanceMoney));
    }

    public void setPhone(String Phone) {
        phone = Phone;
        PrefUtils.setString("PHONE", Phone);
    }

    /**
     * setUserModel writes PHONE to storage only, so after it runs this still returns any value
     * cached earlier by setPhone.
     */
    public String getPhone() {
        if (phone != null) {
            return phone;
        }
        return PrefUtils.getString("PHONE", "");
    }

    public void setRealPhone(String Phone) {
        PrefUtils.setString("REAL_PHONE", Phone);
    }

    public String getRealPhone() {
        return PrefUtils.getString("REAL_PHONE", "");
    }

    public void setToken(String token) {
        Token = token;
        PrefUtils.setString("TOKEN", Token);
    }

    public String getToken() {
        if (Token != null) {
            return Token;
        }
        return PrefUtils.getString("TOKEN", "");
    }

    /**
     * Returns true when the field is 1; otherwise it reads CREATOR_STATUS with a default of 2, so
     * a missing key means not a creator.
     */
    public boolean isCreater() {
        if (CreatorState == 1) {
            return true;
        }
        int status = PrefUtils.getInt("CREATOR_STATUS", 2);
        return status == 1;
    }

    /**
     * The verification code is held only in this field and never persisted.
     */
    public void setVerifyCode(String verifycode) {
        verifyCode = verifycode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * The model is stored as a Base64 serialized object under LoginMessage and decoded lazily on
     * first use. If the stored text is missing or doesn't decode to a UserModel, null is returned
     * and nothing is cached.
     */
    public UserModel getUserModel() {
        if (userModel != null) {
            return userModel;
        }
        String messageString = PrefUtils.getString("LoginMessage", "");
        if (TextUtils.isEmpty(messageString)) {
            return null;
        }
        Object Messageobject = CryptionUtil.base64ToObject(messageString);
        UserModel databean = null;
        if (Messageobject != null && Messageobject instanceof UserModel) {
            databean = (UserModel) Messageobject;
        }
        if (databean != null) {
            userModel = databean;
        }
        return userModel;
    }

    /**
     * A null model is ignored and the stored data is left as it was. Each attribute is also
     * written under its own key, so getters such as getUID or getArtistState read it without
     * decoding the model.
     */
    public void setUserModel(UserModel Model) {
        if (Model == null) {
            return;
        }
        String loginMessage = CryptionUtil.objectToBase64(Model);
        PrefUtils.setString("LoginMessage", loginMessage);
        userModel = Model;
        PrefUtils.setString("PHONE", Model.getPhone());
        PrefUtils.setString("HEADING", Model.getAvatar());
        PrefUtils.setString("NICKNAME", Model.getNickName());
        PrefUtils.setString("BALANCE", String.valueOf(Model.getBalance()));
        PrefUtils.setLong("BIRTHDAY", Model.getBirthday());
        PrefUtils.setInt("CREATOR_STATUS", Model.getCreatorState());
        PrefUtils.setInt("SEX", Model.getSex());
        PrefUtils.setString("REAL_NAME_STATUS", Model.getRealNameState());
        PrefUtils.setBoolean("EXISTS_SIGN_PASSWARD", Model.isExistsSignPassword());
        PrefUtils.setBoolean("EXISTS_PAY_PASSWORD", Model.isExistsPayPassword());
        PrefUtils.setString("UID", Model.getUID());
        PrefUtils.setInt("ARTIST_STATUS", Model.getArtistState());
        PrefUtils.setString("WalletAddress", Model.getWalletAddress());
    }

    /**
     * Only the cached fields and LoginMessage are cleared; TOKEN stays in storage, so getToken
     * afterwards falls back to the stored token.
     */
    public void logoutClearData() {
        userModel = null;
        Token = null;
        balance = 0;
        PrefUtils.removeValue("LoginMessage");
    }

    /**
     * Keys not removed here, such as WalletAddress and REAL_PHONE, stay in storage, and verifyCode
     * and inviteurl stay in memory.
     */
    public void ClearAllCachData() {
        logoutClearData();
        phone = null;
        PrefUtils.removeValue("TOKEN");
        PrefUtils.removeValue("PHONE");
        PrefUtils.removeValue("HEADING");
        PrefUtils.removeValue("NICKNAME");
        PrefUtils.removeValue("BIRTHDAY");
        PrefUtils.removeValue("BALANCE");
        PrefUtils.removeValue("CREATOR_STATUS");
        PrefUtils.removeValue("SEX");
        PrefUtils.removeValue("REAL_NAME_STATUS");
        PrefUtils.removeValue("EXISTS_SIGN_PASSWARD");
        PrefUtils.removeValue("EXISTS_PAY_PASSWORD");
        PrefUtils.removeValue("UID");
        PrefUtils.removeValue("ARTIST_STATUS");
        PrefUtils.removeValue("hasbank");
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

}
