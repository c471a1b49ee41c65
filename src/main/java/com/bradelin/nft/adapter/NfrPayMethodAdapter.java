/*
 * Binds one row per payment method: a label whose left icon depends on the method code, and a
 * check icon that reflects the model's default flag. Method 1 also gets a right-hand icon, and the
 * user's balance from UserData is appended to its name in parentheses. Clicks on the label are
 * registered as child clicks, so the owning screen handles selection through the adapter's
 * child-click listener.
 */
package com.bradelin.nft.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.bean.PayMethodModel;

public class NfrPayMethodAdapter extends BaseQuickAdapter<PayMethodModel, BaseViewHolder> {

    public NfrPayMethodAdapter() {
        super(R.layout.item_nfr_paymethod);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodModel model) {
        TextView textView = (TextView) helper.getView(R.id.tv_pick_name);
        textView.setText(model.getPayName());
        Drawable drawableAli = mContext.getResources().getDrawable(R.mipmap.icon_alipay);
        Drawable drawableRemand = mContext.getResources().getDrawable(R.mipmap.icon_order_pay_recommend);
        // setCompoundDrawables draws each drawable using its own bounds, so the right icon needs
        // them set here; setLeftDraableMap only sizes the left one.
        drawableRemand.setBounds(0, 0, drawableRemand.getMinimumWidth(), drawableRemand.getMinimumHeight());
        switch (model.getPayMethod()) {
            case 3:
                drawableAli = mContext.getResources().getDrawable(R.mipmap.icon_wxpay);
                setLeftDraableMap(textView, drawableAli, null);
                break;
            case 1:
                drawableAli = mContext.getResources().getDrawable(R.mipmap.icon_order_pay_balance);
                setLeftDraableMap(textView, drawableAli, drawableRemand);
                textView.setText(model.getPayName() + "(" + UserData.getInstance().getBalance() + ")");
                break;
            case 4:
                drawableAli = mContext.getResources().getDrawable(R.mipmap.icon_order_pay_cloudflashpay);
                setLeftDraableMap(textView, drawableAli, null);
                break;
            // Any method code other than 1, 3 or 4 keeps the icon_alipay drawable loaded above.
            default:
                setLeftDraableMap(textView, drawableAli, null);
                break;
        }

        if (model.isDefaultState()) {
            helper.setImageResource(R.id.iv_pick_type, R.mipmap.alipay_selected);
        } else {
            helper.setImageResource(R.id.iv_pick_type, R.mipmap.icon_order_pay_uncheck);
        }
        helper.addOnClickListener(R.id.tv_pick_name);
    }

    private void setLeftDraableMap(TextView textView, Drawable drawable, Drawable drawableRight) {
        // Bounds are set to the drawable's minimum size. Without them the drawable keeps empty
        // bounds, and setCompoundDrawables would draw nothing for it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
//        提醒图片
        textView.setCompoundDrawables(drawable, null, drawableRight, null);
    }
}
