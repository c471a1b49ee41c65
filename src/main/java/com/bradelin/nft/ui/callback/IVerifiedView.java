/*
 * Callbacks for real-name verification, covering submission, face check and status check.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.UserRealnameFaceModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;

public interface IVerifiedView {

    void submitRealName(Object object);

    /**
     * Takes no argument, so the reason for the failure is not passed to the view.
     */
    void submitRealNameError();

    void userRealnameFace(UserRealnameFaceModel userRealnameFaceModel);

    void checkRealName(VerifiedStatusModel verifiedStatusModel);
}
