package com.bradelin.nft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * Wraps a content view (its first child in XML) and can cover it with an empty page. Status 0
 * shows the content, status 1 shows the empty page with its image, text and an optional jump
 * text. Taps on the empty page or on its jump text (id tv_empty_jump) go to the reload listener
 * with the tapped view.
 */
public class HnLoadingLayout extends FrameLayout {

    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;

    private int status = SUCCESS;
    private View contentView;
    private View emptyPage;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private TextView tvEmptyJump;
    private OnReloadListener onReloadListener;

    public HnLoadingLayout(Context context) {
        this(context, null);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPage = LayoutInflater.from(context).inflate(R.layout.hn_loading_empty, this, false);
        ivEmpty = emptyPage.findViewById(R.id.iv_hn_loading_empty);
        tvEmpty = emptyPage.findViewById(R.id.tv_hn_loading_empty);
        tvEmptyJump = emptyPage.findViewById(R.id.tv_empty_jump);
        OnClickListener reload = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        };
        emptyPage.setOnClickListener(reload);
        tvEmptyJump.setOnClickListener(reload);
        emptyPage.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // Added last, so the empty page lies above the content.
        addView(emptyPage);
    }

    /**
     * 0 shows the content, 1 the empty page. Any other value is treated as 0.
     */
    public void setStatus(int status) {
        if (emptyPage.getParent() == null) {
            // Created in code rather than inflated: there is no XML child to wrap.
            addView(emptyPage);
        }
        this.status = status == EMPTY ? EMPTY : SUCCESS;
        boolean empty = this.status == EMPTY;
        emptyPage.setVisibility(empty ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public int getStatus() {
        return status;
    }

    public HnLoadingLayout setEmptyText(String text) {
        tvEmpty.setText(text);
        return this;
    }

    public HnLoadingLayout setEmptyImage(int resId) {
        ivEmpty.setImageResource(resId);
        return this;
    }

    public void setEmptyJupmTextVisable() {
        tvEmptyJump.setVisibility(VISIBLE);
    }

    public void setEmptyJupmTextGong() {
        tvEmptyJump.setVisibility(GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
