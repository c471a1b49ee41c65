/*
 * Five abstract callbacks for UnionPay purchases. Four deliver a PayModel for buying an item or a
 * subject, in two variants each, and the last delivers the generic response for a sand union
 * order.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.PayModel;

public interface IPayRelativeUnionpayView {

    void unionpayBuySuccess(PayModel model);

    void unionpayBuySubjctSuccess(PayModel model);

    void unionpayBuySuccessHuiFu(PayModel model);

    void unionpayBuySubjctSuccessHuiFu(PayModel model);

    void paySandUnionOrderSuccess(BaseResponseModel baseResponseModel);
}
