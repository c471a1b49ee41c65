/*
 * Keeps the signed-in user's LoginModel in one shared instance, with a copy stored in preferences
 * under "LoginMessage" as a Base64 string made by CryptionUtil. setLoginModel writes both copies.
 * getLoginModel returns the in-memory copy, or rebuilds it from the preference when memory is
 * empty, so the id, name, phone and token getters still work after a restart. logoutClearData and
 * ClearAllCachData drop both copies.
 */
package com.bradelin.nft;

import android.text.TextUtils;

import com.bradelin.nft.base.BaseApplication;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.LoginModel;
import com.bradelin.nft.utils.PrefUtils;

public class AppData {

    /**
     * Volatile, so a thread that reads a non-null value in getInstance sees a fully built object.
     */
    private static volatile AppData appData;
    private LoginModel mLoginModel;

    private AppData() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static AppData getInstance() {
        if (appData == null) {
            synchronized (AppData.class) {
                if (appData == null) {
                    appData = new AppData();
                }
            }
        }
        return appData;
    }

    public void setLoginModel(LoginModel loginModel) {
        // A null argument is ignored and clears nothing; logoutClearData is the way to forget the
        // user.
        if (loginModel != null) {
            PrefUtils.setString("LoginMessage", CryptionUtil.objectToBase64(loginModel));
            this.mLoginModel = loginModel;
        }
    }

    public void logoutClearData() {
        mLoginModel = null;
        PrefUtils.removeValue("LoginMessage");
    }

    public LoginModel getLoginModel() {
        if (mLoginModel != null) {
            return mLoginModel;
        } else {
            // Lazy restore: the preference is read only while the memory copy is empty, and an
            // empty string means nothing was stored.
            String loginStr = PrefUtils.getString("LoginMessage", "");
            if (!TextUtils.isEmpty(loginStr)) {
                LoginModel loginModel = (LoginModel) CryptionUtil.base64ToObject(loginStr);
                // If decoding yields null, the field stays null, and the next call tries the
                // preference again.
                if (loginModel != null) {
                    mLoginModel = loginModel;
                }
            }
        }

        return mLoginModel;
    }

    public String getUserId() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            return loginModel.getInfo().getId() + "" != null ? loginModel.getInfo().getId() + "" : "";
        }
        return "";
    }

    public String getUserName() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            return loginModel.getInfo().getTurename();
        }
        return null;
    }

    public String getUserPhone() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            return loginModel.getInfo().getPhone();
        }
        return null;
    }

    public String getLoginToken() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            return loginModel.getInfo().getToken();
        }
        return null;
    }


    /**
     * Clears the login data here and also resets the user bean held by BaseApplication.
     */
    public void ClearAllCachData() {
        logoutClearData();
        BaseApplication.setmUserBean(null);
    }


}
