/*
 * Default helpers for login screens. One restarts the app at MainActivity. The other turns two
 * spans of a notice text into gold, non-underlined links that open HsLagelDetailActivity, finding
 * each span from the positions of the 《 character.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;

public interface ILoginView {
    default  void openMainActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Back
        // from MainActivity does not return to the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    default void setContentColor(TextView content_tv, Context mContext) {
        String text = content_tv.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        // The first link starts at the first 《 and covers 8 characters, and the second starts at
        // the last 《 and covers 6. The text must contain 《 with that many characters after it,
        // since setSpan rejects out-of-range bounds.
        data_click1(spannableString,text.indexOf("《"),8,mContext);
        data_click2(spannableString,text.lastIndexOf("《"),6,mContext);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        content_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    private void data_click1(SpannableStringBuilder spanString, int start,int long_key, Context mContext) {
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The two links differ only in the type extra, "0" here and "1" in data_click2.
                mContext.startActivity(new Intent(mContext, HsLagelDetailActivity.class).putExtra("type", "0"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.text_gold));
                ds.setUnderlineText(false);
            }
        }, start, start + long_key, 0);
    }

    private void data_click2(SpannableStringBuilder spanString, int start, int long_key, Context mContext) {
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, HsLagelDetailActivity.class).putExtra("type", "1"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.text_gold));
                ds.setUnderlineText(false);
            }
        }, start, start + long_key, 0);
    }
}
