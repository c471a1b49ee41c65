/*
 * Single callback that hands a UserModel to the view on login success.
 */
package com.bradelin.nft.ui.interfaces;

import com.bradelin.nft.ui.bean.UserModel;

public interface IMineView {
    void onLoginSuccess(UserModel userModel);
}
