package com.bradelin.nft.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner. Pages come from setPages (data plus a BannerViewHolder that builds and binds
 * each page); with more than one page it can be swiped round in both directions and, with
 * auto-play on, moves to the next page every delayTime ms while it shows. A touch pauses auto-play
 * until the finger is lifted. Tapping a page reports the page list and the page's index. Configure
 * with the chained setters, then call start().
 */
public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY = 3000;

    private final BannerViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mPages = new ArrayList<>();
    private BannerViewHolder<Object> mHolder;
    private OnBannerClickListener mListener;
    private boolean mAutoPlay;
    private int mDelayTime = DEFAULT_DELAY;
    private boolean mStarted;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new BannerViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
        return this;
    }

    /**
     * Time each page stays before auto-play moves on, in ms.
     */
    public Banner setDelayTime(int delayTime) {
        this.mDelayTime = delayTime;
        return this;
    }

    /**
     * Replaces the pages. holder builds each page view and binds its data.
     */
    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        mPages.clear();
        if (pages != null) {
            mPages.addAll(pages);
        }
        mHolder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /**
     * Page transition; the class needs a public no-argument constructor.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the pages from the first one and starts auto-play if it is on.
     */
    public void start() {
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setScrollable(mPages.size() > 1);
        if (mPages.size() > 1) {
            // Starts in the middle of the endless range, on a multiple of the page count, so the
            // first page shows and there is room to swipe both ways.
            int middle = Integer.MAX_VALUE / 2;
            mViewPager.setCurrentItem(middle - middle % mPages.size(), false);
        }
        mStarted = true;
        startPlay();
    }

    private void startPlay() {
        stopPlay();
        if (mStarted && mAutoPlay && mPages.size() > 1) {
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    private void stopPlay() {
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A tab hidden over the banner pauses auto-play; shown again, the page stays delayTime ms. */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            startPlay();
        } else {
            stopPlay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        return position % mPages.size();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mHolder == null) {
                return 0;
            }
            return mPages.size() > 1 ? Integer.MAX_VALUE : mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            Context context = container.getContext();
            View view = mHolder.createView(context);
            mHolder.onBind(context, realPosition, mPages.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(mPages, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
