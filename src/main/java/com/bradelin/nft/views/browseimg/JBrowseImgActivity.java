/*
 * Opens a full-screen, swipeable browser of image URLs. start packs the URLs, the start index and
 * the thumbnail rects into the Intent, and onCreate reads them back, with empty lists in place of
 * missing ones, and builds the whole view tree in code. BrowseAdapter makes one Glide-loaded
 * ImageView per page. animateEnter runs once after the first layout. close is the single exit for
 * image taps and the back key: it animates the pager back to the thumbnail, or fades the screen
 * out, and finishes only when that animation ends.
 */
package com.bradelin.nft.views.browseimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image browser. Shows the given image URLs on a black background, swipeable, with
 * an "index/count" label when there are several. The start image grows out of its thumbnail's
 * on-screen rect (from JMatrixUtil.getDrawableBoundsInView) and shrinks back into it when closed
 * on the same page; a tap on an image or the back key closes the browser.
 */
public class JBrowseImgActivity extends AppCompatActivity {

    /**
     * Intent keys shared by start, which writes them, and onCreate, which reads them.
     */
    private static final String EXTRA_URLS = "browse_img_urls";
    private static final String EXTRA_POSITION = "browse_img_position";
    private static final String EXTRA_BOUNDS = "browse_img_bounds";
    /**
     * Length in milliseconds of the zoom and fade animations, both entering and closing.
     */
    private static final long ANIM_DURATION = 250;

    private ArrayList<String> mUrls;
    /**
     * May hold fewer entries than mUrls, or null and empty ones; it is read only through
     * getBounds.
     */
    private ArrayList<Rect> mBounds;
    private int mStartPosition;
    private FrameLayout mRoot;
    private ColorDrawable mBackground;
    private ViewPager mViewPager;
    private TextView mTvIndex;
    /**
     * Set once by close and never cleared, so further taps or back presses during the exit
     * animation do nothing.
     */
    private boolean mClosing;

    /**
     * Opens the browser on urls at position. bounds holds the screen rect of each image's
     * thumbnail, by the same index; it may be shorter or null, and images without a rect fade in
     * and out instead.
     */
    public static void start(Context context, ArrayList<String> urls, int position, List<Rect> bounds) {
        Intent intent = new Intent(context, JBrowseImgActivity.class);
        // A null list becomes an empty one, so the browser opens with no pages instead of failing.
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<String>() : urls);
        intent.putExtra(EXTRA_POSITION, position);
        // The rects are copied into an ArrayList because the Intent stores parcelable lists only
        // in that type.
        intent.putParcelableArrayListExtra(EXTRA_BOUNDS,
                bounds == null ? new ArrayList<Rect>() : new ArrayList<>(bounds));
        if (context instanceof Activity) {
            context.startActivity(intent);
            // The browser animates itself from the thumbnail.
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra(EXTRA_URLS);
        mBounds = intent.getParcelableArrayListExtra(EXTRA_BOUNDS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        if (mBounds == null) {
            mBounds = new ArrayList<>();
        }
        // Clamps the index to the list. With 3 URLs, position 7 becomes min(7, 2) = 2. With no
        // URLs, min(p, -1) is -1, and max gives 0.
        mStartPosition = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), mUrls.size() - 1));

        mRoot = new FrameLayout(this);
        mBackground = new ColorDrawable(Color.BLACK);
        mRoot.setBackground(mBackground);

        mViewPager = new ViewPager(this);
        // The framework saves and restores a view's state only when the view has an id.
        mViewPager.setId(View.generateViewId());
        mRoot.addView(mViewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTvIndex = new TextView(this);
        mTvIndex.setTextColor(Color.WHITE);
        mTvIndex.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 32dp to pixels for the label's gap above the bottom edge.
        indexParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        mRoot.addView(mTvIndex, indexParams);
        setContentView(mRoot);

        mViewPager.setAdapter(new BrowseAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // Jumps straight to the start page without scrolling through the pages before it.
        mViewPager.setCurrentItem(mStartPosition, false);
        // Sets the label for the start page; later pages update it through onPageSelected.
        updateIndex(mStartPosition);

        // Animates only on a fresh start. After recreation the screen appears at once. The post
        // runs after layout, so the pager normally has a size by then.
        if (savedInstanceState == null) {
            mRoot.post(new Runnable() {
                @Override
                public void run() {
                    animateEnter();
                }
            });
        }
    }

    private void updateIndex(int position) {
        // One image or none hides the label. With 3 URLs, position 0 reads "1/3".
        if (mUrls.size() > 1) {
            mTvIndex.setVisibility(View.VISIBLE);
            mTvIndex.setText((position + 1) + "/" + mUrls.size());
        } else {
            mTvIndex.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the thumbnail rect for position, or null when the index has no rect or the rect is
     * empty; callers then fade instead of zooming.
     */
    private Rect getBounds(int position) {
        if (position >= 0 && position < mBounds.size()) {
            Rect rect = mBounds.get(position);
            if (rect != null && !rect.isEmpty()) {
                return rect;
            }
        }
        return null;
    }

    /**
     * Sets the pager's scale and translation so that the image, shown fit-centre, covers rect.
     */
    private void applyThumbnailTransform(Rect rect) {
        // The pivot is the pager's centre, so the translation moves that centre onto the rect's
        // centre in screen coordinates. Example: a 1080x1920 pager at (0,0) and a 300x200 rect
        // centred at (200,500). shownWidth = min(1080, 1920*300/200 = 2880) = 1080. scale =
        // 300/1080 ≈ 0.28. Translation is (200-540, 500-960) = (-340, -460). A 200x400 rect gives
        // shownWidth = min(1080, 960) = 960.
        int[] location = new int[2];
        mViewPager.getLocationOnScreen(location);
        float viewWidth = mViewPager.getWidth();
        float viewHeight = mViewPager.getHeight();
        // Fit-centre size of an image with the thumbnail's aspect ratio.
        float shownWidth = Math.min(viewWidth, viewHeight * rect.width() / rect.height());
        float scale = rect.width() / shownWidth;
        mViewPager.setPivotX(viewWidth / 2f);
        mViewPager.setPivotY(viewHeight / 2f);
        mViewPager.setScaleX(scale);
        mViewPager.setScaleY(scale);
        mViewPager.setTranslationX(rect.exactCenterX() - (location[0] + viewWidth / 2f));
        mViewPager.setTranslationY(rect.exactCenterY() - (location[1] + viewHeight / 2f));
    }

    private void animateEnter() {
        Rect rect = getBounds(mStartPosition);
        // Without a rect, or before the pager has a size, the whole screen fades in instead.
        if (rect == null || mViewPager.getWidth() == 0 || mViewPager.getHeight() == 0) {
            mRoot.setAlpha(0f);
            mRoot.animate().alpha(1f).setDuration(ANIM_DURATION).start();
            return;
        }
        applyThumbnailTransform(rect);
        // The black background goes from clear to opaque in step with the zoom's fraction.
        mBackground.setAlpha(0);
        // Animates from the thumbnail transform back to the identity: scale 1, no translation.
        mViewPager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(ANIM_DURATION)
                .setUpdateListener(animation ->
                        mBackground.setAlpha((int) (255 * animation.getAnimatedFraction())))
                .start();
    }

    private void close() {
        if (mClosing) {
            return;
        }
        mClosing = true;
        // Hides the label before the animation so it does not shrink or fade with the image.
        mTvIndex.setVisibility(View.GONE);
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                finish();
                // Stops the default window exit animation from playing after the custom one.
                overridePendingTransition(0, 0);
            }
        };
        // Only the start page zooms back into its thumbnail. After a swipe to another page the
        // screen fades out instead.
        Rect rect = mViewPager.getCurrentItem() == mStartPosition ? getBounds(mStartPosition) : null;
        if (rect == null || mViewPager.getWidth() == 0 || mViewPager.getHeight() == 0) {
            mRoot.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(finish).start();
            return;
        }
        int[] location = new int[2];
        mViewPager.getLocationOnScreen(location);
        float viewWidth = mViewPager.getWidth();
        float viewHeight = mViewPager.getHeight();
        // Computes the same target transform as applyThumbnailTransform, but animates toward it so
        // that the exit mirrors the entry.
        float shownWidth = Math.min(viewWidth, viewHeight * rect.width() / rect.height());
        float scale = rect.width() / shownWidth;
        // The background alpha falls from 255 to 0 as the pager shrinks. finish runs only when the
        // animation ends.
        mViewPager.animate().scaleX(scale).scaleY(scale)
                .translationX(rect.exactCenterX() - (location[0] + viewWidth / 2f))
                .translationY(rect.exactCenterY() - (location[1] + viewHeight / 2f))
                .setDuration(ANIM_DURATION)
                .setUpdateListener(animation ->
                        mBackground.setAlpha((int) (255 * (1f - animation.getAnimatedFraction()))))
                .withEndAction(finish)
                .start();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity ends only through close, after its animation.
        close();
    }

    private class BrowseAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call creates a new view, which destroyItem removes.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            container.addView(imageView);
            // Ties the image load to this activity's lifecycle.
            Glide.with(JBrowseImgActivity.this).load(mUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
