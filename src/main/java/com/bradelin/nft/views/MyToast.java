package com.bradelin.nft.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelin.nft.R;

/**
 * Toast with an icon before the text, shown in the middle of the screen.
 */
public class MyToast {

    private MyToast() {
    }

    /**
     * Shows text with the icon iconRes. duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG
     * (1).
     */
    public static void myTosat(Context context, int iconRes, String text, int duration) {
        Context appContext = context.getApplicationContext();
        View view = LayoutInflater.from(context).inflate(R.layout.my_toast, null);
        ImageView ivIcon = view.findViewById(R.id.iv_my_toast_icon);
        TextView tvText = view.findViewById(R.id.tv_my_toast_text);
        ivIcon.setImageResource(iconRes);
        tvText.setText(text);

        Toast toast = new Toast(appContext);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
