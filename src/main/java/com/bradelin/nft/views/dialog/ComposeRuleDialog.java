/*
 * Bottom sheet that shows caller-supplied rule text under a title, stretched to the full screen
 * width and sized to its content. Unlike the other dialogs here, touching outside closes it, and
 * it has no buttons or callback. setTaskTitle swaps in a fixed title and an orange color. Because
 * the views are looked up in onCreate, setTaskTitle works only after the dialog has been shown.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradelin.nft.R;

public class ComposeRuleDialog extends Dialog {
    private TextView tv_item_2,tvTitle;
    private Activity context;
    private LayoutInflater inflater;
    private String rule;

    public ComposeRuleDialog(Activity context, String rule) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.rule = rule;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_compose_rule, null);
        setContentView(view);
        tv_item_2 = view.findViewById(R.id.tv_rule);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tv_item_2.setText(rule);
        setCanceledOnTouchOutside(true);
    }

    public void setTaskTitle(){
        tvTitle.setText("每日任务规则");
        tvTitle.setTextColor(context.getResources().getColor(R.color.text_orange));
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、位置靠近屏幕底部
        final Window window = getWindow();
        // The layout is adjusted after super.show(), overriding the style's size. It sets full
        // width, a height that wraps the rule text, and zero decor padding so the sheet reaches
        // the screen edges.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }
}
