package com.bradelin.nft.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Progress dialog shell. CommonUtils builds the content (message or animation) and adds it with
 * addContentView; the dialog only remembers the message it was last used for as its tag.
 */
public class HnLoadingDialog extends Dialog {

    private String tag;

    public HnLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Remembers the message the dialog is shown for. It is not displayed again.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
