/*
 * Callbacks a mine screen implements to receive balance, user, 3D space and extra data results.
 */
package com.bradelin.nft.ui.presenter;

import com.bradelin.nft.ui.bean.AppSpace3dModel;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.UserModel;

public interface IMineView {
    void onGetBalance();
    void onLoginSuccess(UserModel model);
    void onapiAppSpace3dSuccess(AppSpace3dModel model);

    void onGetExtra(MeExtraModel model);

}
