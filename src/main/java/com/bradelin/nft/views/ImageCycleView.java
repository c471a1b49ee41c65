/*
 * Builds a carousel from a ViewPager and a row of dots stacked in a FrameLayout. setImageResources
 * stores the URLs and listener, installs a new adapter, then schedules mCycleTask on a main-thread
 * Handler; the task advances one page and reposts itself every CYCLE_DELAY. Touch, attach and
 * detach stop or restart that schedule, and each page selection recolours the dots. The adapter,
 * the cycle task and the click handlers read mImageUrls and mListener when they run, so they
 * follow the latest setImageResources call.
 */
package com.bradelin.nft.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Image carousel: a swipeable pager of images with a row of dots at the bottom. With more than
 * one image it moves to the next page every 3 seconds, wrapping from the last to the first;
 * touching the pager pauses the cycle until the finger is lifted. Image loading is left to the
 * listener's displayImage.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorGroup;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Never null: null input is replaced by an empty array, so getCount and the cycle task need no
     * null check.
     */
    private String[] mImageUrls = new String[0];
    private ImageCycleViewListener mListener;
    /**
     * True while a cycle step is pending, so onAttachedToWindow does not reset a timer that is
     * already running.
     */
    private boolean mCycling;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mImageUrls.length > 1) {
                // With three images, page 2 wraps to 0; that jump is made without smooth
                // scrolling, so the pager does not slide back across every page.
                int next = (mViewPager.getCurrentItem() + 1) % mImageUrls.length;
                mViewPager.setCurrentItem(next, next != 0);
                // Reposting keeps the cycle going until stopCycle removes it or the list shrinks
                // to one image.
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager needs an id for the framework to save and restore its current page.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorGroup = new LinearLayout(context);
        mIndicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(16);
        addView(mIndicatorGroup, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Shows the images in urls, starting at startPage (clamped to the list), and starts cycling.
     * listener loads every image and receives taps.
     */
    public void setImageResources(String[] urls, int startPage, ImageCycleViewListener listener) {
        mImageUrls = urls == null ? new String[0] : urls;
        mListener = listener;

        mIndicatorGroup.removeAllViews();
        // A single image gets no dots; updateIndicator then has no children to colour.
        if (mImageUrls.length > 1) {
            for (int i = 0; i < mImageUrls.length; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(4);
                params.rightMargin = dp(4);
                mIndicatorGroup.addView(dot, params);
            }
        }

        mViewPager.setAdapter(new CycleAdapter());
        // Clamps into range: startPage 9 with four images gives 3, and an empty list gives max(0,
        // -1) = 0.
        int start = Math.max(0, Math.min(startPage, mImageUrls.length - 1));
        mViewPager.setCurrentItem(start, false);
        updateIndicator(start);
        startCycle();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicatorGroup.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicatorGroup.getChildAt(i).setBackground(dot);
        }
    }

    private void startCycle() {
        // Removing any pending step first keeps repeated calls from scheduling two tasks and
        // doubling the speed.
        stopCycle();
        if (mImageUrls.length > 1) {
            mCycling = true;
            mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    private void stopCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleTask);
    }

    /**
     * Handled at dispatch rather than in onTouchEvent because the pager and its pages consume the
     * touches, so this view's own onTouchEvent would not see them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopCycle();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling restarts the full 3-second wait rather than resuming the old
            // one.
            startCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mCycling) {
            startCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending step stops a detached view from advancing and reposting.
        stopCycle();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 6dp at density 3 gives 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // position is captured per page, so a tap reports the index of the image that page was
            // created for.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView);
            // Without a listener the pages stay blank; loading is entirely up to displayImage.
            if (mListener != null) {
                mListener.displayImage(mImageUrls[position], imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Callbacks supplied with setImageResources; both are invoked from the adapter and the click
     * handlers on the main thread.
     */
    public interface ImageCycleViewListener {

        /**
         * Loads imageURL into imageView.
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * A tap on the image at position.
         */
        void onImageClick(int position, View imageView);
    }
}
