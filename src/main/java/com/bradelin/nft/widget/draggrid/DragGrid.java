/*
 * Extends GridView so a long-pressed item of a DragAdapter-backed grid can be dragged to another
 * cell. Each touch down records coordinates and installs a long-click listener; when that listener
 * fires on a real entry, a bitmap of the item is shown as a floating window, the item is hidden
 * and the parent is told not to intercept. Move events reposition the floating image, and when the
 * finger enters another cell the items in between slide one cell toward the dragged one. The end
 * of the drop cell's animation calls exchange on the adapter and notifies DragEndListener, and up
 * or cancel removes the floating window.
 */
package com.bradelin.nft.widget.draggrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bradelin.nft.ui.bean.UpLoadImageEventEntity;

public class DragGrid extends GridView {
    private Vibrator mVibrator;//震动器
    /**
     * Cell where the current drag started; reset to the drop cell after each completed exchange,
     * so later shifts are measured from there.
     */
    private int startPosition;
    private int dropPosition;
    public int dragPosition; //正在拖拽的position
    private int holdPosition;
    private ViewGroup dragItemView; //正在拖动的item
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    public int downX;
    public int downY; //刚开始拖拽item的座标位置
    public int windowX;
    public int windowY;
    /**
     * Column count used by all row and column arithmetic; it is fixed at 3 and not read from the
     * GridView's own column setting.
     */
    private int nColumns = 3;
    private int nRows;
    private int itemHeight;
    private int itemWidth;
    private int itemTotalCount;
    /**
     * Recomputed on each long press. With 7 items, 7 / 3 is 2 with remainder 1, so nRows becomes
     * 3.
     */
    private int Remainder; //Item数量除以列数的余数
    int dragOffsetX;
    int dragOffsetY;
    /**
     * True from the first shift animation's start until the exchange completes; while true,
     * onTouchEvent does not call OnMove, so no new shift starts mid-animation.
     */
    private boolean isMoving = false; //是否正在播放移动动画
    public longChannelItemListener listener;
    public DragEndListener dragEndListener;

    //下面是移动动画所需要的,修改了间距之后,所需要改变的值
    private int mHorizontalSpacing = 10;
    /**
     * init converts only mHorizontalSpacing from dp to px; mVerticalSpacing is used as given.
     */
    private int mVerticalSpacing = 10;
    /**
     * String form of the animation for the drop cell; the end callback compares against it so only
     * that one animation triggers the swap.
     */
    private String LastAnimationID;  //记录最后一个动画的ID

    public DragGrid(Context context) {
        super(context);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mHorizontalSpacing = dip2px(context, mHorizontalSpacing);
    }

    private int dip2px(Context context, float dpValue) {
        //根据手机分辨率从 dp 转成 px（像素）
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round. At density 3.0, 10dp gives 30.5, which becomes
        // 30px.
        return (int) (dpValue * scale + 0.5f); //像素的0.5的转换(四舍五入)
    }

    //按下时记录坐标并设置长按监听
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down coordinates are stored in both pairs; windowX and windowY later give the
        // finger's offset inside the pressed item.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();//float
            downY = (int) ev.getY();
            windowX = (int) ev.getX();//float
            windowY = (int) ev.getY();
            //设置点击事件
            setOnItemClickListener(ev);

        }
        return super.onInterceptTouchEvent(ev);
    }

    /*触摸移动事件*/
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //最后一项为空时不处理拖拽
        DragAdapter mDragAdapter = (DragAdapter) getAdapter();
        // Drag handling runs only while a floating image exists, the position is valid, and the
        // dragged cell is not a trailing entry with an empty url.
        if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION && !(dragPosition == (mDragAdapter.getChannelList().size() - 1) && TextUtils.isEmpty(mDragAdapter.getChannelList().get(dragPosition).getUrl()))) {
            super.onTouchEvent(ev);

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();//float
                    windowX = (int) ev.getX();//float
                    downY = (int) ev.getY();
                    windowY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The floating window is removed before the drop is recorded.
                    stopDrag();  //放手时停止拖拽
                    onDrop(x, y);  //然后放手的时候对Item做一些处理
                    requestDisallowInterceptTouchEvent(false);  //释放后不在锁住触屏事件
                    break;
                case MotionEvent.ACTION_MOVE:
                    onDrag(x, y, (int) ev.getRawX(), (int) ev.getRawY());  //拖拽是的移动效果
                    if (!isMoving) {
                        // Skipped while a shift animation is running.
                        OnMove(x, y); //拖拽时候显示ImageView之下的效果
                    }
                    pointToPosition(x, y);
                    break;
            }
        }


        return super.onTouchEvent(ev);
    }

    /**
     * 拖拽事件移动时候的移动效果
     */
    private void onDrag(int x, int y, int rawx, int rawy) {
        // Subtracting the finger's offset inside the item keeps the touch point at the same spot
        // on the floating image; each move also sets its alpha to 0.6.
        if (dragImageView != null) {
            windowParams.alpha = 0.6f;
            windowParams.x = rawx - win_view_x;
            windowParams.y = rawy - win_view_y;
            //设置透明度
            windowManager.updateViewLayout(dragImageView, windowParams); //更新新View的位置
        }
    }

    /**
     * Finger offset from the pressed item's top-left corner. A touch at x 250 on an item whose
     * left is 200 gives 50, so the window's x becomes rawX minus 50.
     */
    private int win_view_x;
    private int win_view_y;

    /**
     * 手放处理事件
     */
    private void onDrop(int x, int y) {
        //数据适配器的更改
        dropPosition = pointToPosition(x, y); //这里设置的dropID 还会变化
        DragAdapter mDragAdapter = (DragAdapter) getAdapter();
        mDragAdapter.setShowDropItem(true);
        mDragAdapter.notifyDataSetChanged();  //显示移动的位置
    }

    /**
     * 设置回调监听
     */
    public void setonLongChannelItemListener(longChannelItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置拖拽结束后的回调监听
     */
    public void setDragEndListener(DragEndListener dragEndListener) {
        this.dragEndListener = dragEndListener;
    }

    /**
     * onTouch事件里面移动的
     * 主要想要实现的效果是:你可以点到任意Item来进行你的拖动
     */
    public void setOnItemClickListener(final MotionEvent ev) {
        // Installs a long-click listener that reads its coordinates from the down event passed
        // here, not from the later long-click event.
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                //根据长按的Item子项pos
                //然后根据这个子项的索引pos并通过getChildAt(pos - getFirstVisiblePosition())
                //得到子项的View对象item，接着根据这个子项的View对象对相关控件进行属性设置即可
                DragAdapter mDragAdapter = (DragAdapter) getAdapter();
                // Placeholder entries cannot be dragged; returning false leaves the long press
                // unconsumed.
                if (mDragAdapter.getChannelList().get(position).isAdd()) {
                    return false;
                }
                startPosition = position;
                dragPosition = startPosition;
                if (startPosition < 0 || TextUtils.isEmpty(mDragAdapter.getChannelList().get(dragPosition).getUrl())) {
                    return false;
                }
                if (listener != null) {
                    // 回调接口函数
                    listener.onLongChannelItemListener();
                }
                // Child views are indexed from the first visible position, so the adapter position
                // is offset before the lookup.
                ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
                //根据当前拖拽的Item的所在位置Top、Left来获取新的X、Y坐标,也就是相对与整个GridView的位置
                //从gridveiw上一个item的border开始到本身绘制边界的距离 也就是切去像素点的大小
                itemHeight = item.getHeight(); //获取控件高度
                itemWidth = item.getWidth();
                itemTotalCount = getCount(); //获取Item的数量
                int remainCount = itemTotalCount / nColumns;
                Remainder = itemTotalCount % nColumns;  //取余,判断是否是完整的一行
                if (Remainder != 0) {
                    nRows = remainCount + 1;  //如果不是,总行数多一行
                } else {
                    nRows = remainCount;
                }
                if (dragPosition != AdapterView.INVALID_POSITION) {
                    // Offsets are taken relative to the item's left and top inside the grid, from
                    // the down point recorded in onInterceptTouchEvent.
                    win_view_x = windowX - item.getLeft();
                    win_view_y = windowY - item.getTop();
                    // Difference between screen and local coordinates at the moment of the press.
                    dragOffsetX = (int) (ev.getRawX() - x);
                    dragOffsetY = (int) (ev.getRawY() - y);

                    dragItemView = item;  //获取点击拖动的Item的ViewGroup
                    item.destroyDrawingCache();//销毁以前的缓存
                    item.setDrawingCacheEnabled(true);  //开始获得缓存
                    Bitmap bm = Bitmap.createBitmap(item.getDrawingCache());//创建位图
                    // Vibrates for 50 ms as feedback that the drag has started.
                    mVibrator.vibrate(50);//震动效果
                    startDrag(bm, (int) ev.getRawX(), (int) ev.getRawY());//开启拖拽
                    hideDropItem();
                    // The floating copy takes the item's place on screen while the real cell is
                    // hidden.
                    item.setVisibility(View.INVISIBLE);  //隐藏被拖拽的item
                    isMoving = false; //开始允许拖拽
                    // Returning true consumes the long press, and the disallow request stops a
                    // parent from taking the following move events.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 拖拽时所产生的效果(变成小图最拖动的那张效果图)
     */
    private View dragImageView;

    public void startDrag(Bitmap bm, int x, int y) {
        // Removes any earlier floating image so at most one window is attached.
        stopDrag(); //先停止拖拽
        //执行窗口的效果管理
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT; //添加x和y初始位置的偏移
        windowParams.x = x - win_view_x;
        windowParams.y = y - win_view_y;
        windowParams.width = 1 * bm.getWidth();
        windowParams.height = 1 * bm.getHeight();
        //LayoutParams为不获取焦点，不触屏，布局在整个屏幕内  FLAG_KEEP_SCREEN_ON 保持光亮
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT; //素材的格式
        windowParams.windowAnimations = 0;  //动画效果为0

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bm);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Once added, the view follows windowParams.x and y in screen coordinates.
        windowManager.addView(imageView, windowParams); //添加上后的view就会随着windowParams中的座标系统改变相应位置
        dragImageView = imageView;
    }

    /**
     * 停止拖拽
     */
    private void stopDrag() {
        // Does nothing when no drag image is showing.
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two so it fits the 30 bits a MeasureSpec has for size;
        // AT_MOST with that bound lets the grid measure to the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * 通知适配器不显示放下的Item
     */
    private void hideDropItem() {
        ((DragAdapter) getAdapter()).setShowDropItem(false);
    }

    /**
     * 获取移动时候的动画
     *
     * @param toXDelta
     * @param toYDelta
     * @return
     */
    public Animation getMoveAnimation(float toXDelta, float toYDelta) {
        // Deltas are relative to the item's own size, so 1 means one full item width or height;
        // fillAfter keeps the item at its shifted place after the 300 ms run.
        TranslateAnimation translateAnimationX = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toYDelta);
        translateAnimationX.setFillAfter(true);
        translateAnimationX.setDuration(300);
        return translateAnimationX;
    }

    /**
     * 移动其他Item 使其他Item是闪动特效
     *
     * @param x
     * @param y
     */
    public void OnMove(int x, int y) {
        int tempPosition = pointToPosition(x, y); //获取位置
        DragAdapter mDragAdapter = (DragAdapter) getAdapter();
        // Ignores points outside any cell, the drag's own cell and a trailing entry with an empty
        // url.
        if (tempPosition == AdapterView.INVALID_POSITION || tempPosition == dragPosition ||
                (tempPosition == mDragAdapter.getChannelList().size() - 1 && TextUtils.isEmpty(mDragAdapter.getChannelList().get(tempPosition).getUrl()))) {
            return; //如果为初始点或者图片位置没变化则直接返回
        }
        if (mDragAdapter.getChannelList().get(tempPosition).isAdd()) {
            return;
        }
        dropPosition = tempPosition; //游标移动的时候记录下放置的位置
        // Shifts are always computed from the drag's start cell.
        if (dragPosition != startPosition) {
            dragPosition = startPosition;
        }
        if (dragPosition != startPosition && dragPosition == tempPosition) {
            return;
        }


        float xValue = 1;
        float yValue = 1;
        // Number of cells to shift, which equals the number of items between the drag cell and the
        // target, counting the target.
        int X = Math.abs(tempPosition - dragPosition);

        if (mVerticalSpacing != 0) {
            //通过item高度算出比例
            yValue = 1 + mVerticalSpacing / (float) itemHeight;
        }

        if (mHorizontalSpacing != 0) {
            //通过item宽度算出比例
            xValue = 1 + mHorizontalSpacing / (float) itemWidth;
            Log.d("x_vlaue", "x_vlaue = " + xValue);
        }

        if (X == 0) {
            return;
        }

        ((ViewGroup) getChildAt(dragPosition)).setVisibility(View.INVISIBLE);

        for (int i = 0; i < X; i++) {
            ViewGroup moveViewGroup;
            Animation moveAnimation;
            float toXValue;
            float toYValue = 0;
            if (tempPosition > dragPosition) {
                // With 3 columns, dragging from 1 to 4 shifts 2 left by one, wraps 3 to the end of
                // row 0 (x +2 cells, y −1 row) and shifts 4 left by one.
                holdPosition = dragPosition + i + 1;

                // Items between drag and target shift one cell toward the dragged item. An item at
                // a row start wraps to the end of the previous row: nColumns - 1 cells across and one row up.
                if (((dragPosition / nColumns) == (holdPosition / nColumns)) || (holdPosition % nColumns != 0)) {
                    toXValue = -xValue;
                } else {
                    toXValue = xValue * (nColumns - 1);
                    toYValue = -yValue;
                }
            } else {
                // With 3 columns, dragging from 4 to 1 shifts 3 right by one, moves 2 to the start
                // of row 1 (x −2 cells, y +1 row) and shifts 1 right by one.
                holdPosition = dragPosition - i - 1;
                if ((dragPosition / nColumns) != (holdPosition / nColumns) && (holdPosition + 1) % nColumns == 0) {
                    toXValue = -xValue * (nColumns - 1);
                    toYValue = yValue;
                } else {
                    toXValue = xValue;
                }
            }

            //获取移动动画
            moveViewGroup = ((ViewGroup) getChildAt(holdPosition));
            moveAnimation = getMoveAnimation(toXValue, toYValue);
            moveViewGroup.startAnimation(moveAnimation);
            // The drop cell is the last one in the loop, so its animation is the one remembered.
            if (holdPosition == dropPosition) {
                //记录最后一个item的动画
                LastAnimationID = moveAnimation.toString();
            }
            moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Blocks further OnMove calls until the exchange completes.
                    isMoving = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    DragAdapter dragAdapter = (DragAdapter) getAdapter();
                    String AnimationID = animation.toString();
                    if (AnimationID.equalsIgnoreCase(LastAnimationID)) {
                        // Skips the swap when the drop cell holds a placeholder.
                        if (dragAdapter.getChannelList().get(dropPosition).isAdd()) {
                            return;
                        }
                        // The adapter reorder re-binds every cell, and the start and drag
                        // positions move to the drop cell so the next shift is measured from
                        // there.
                        dragAdapter.exchange(startPosition, dropPosition);
                        startPosition = dropPosition;  // 改变起始位置
                        dragPosition = dropPosition;  //终点为拖放位置
                        isMoving = false; //标志动画结束
                        // Fires after every completed exchange, so a single gesture can trigger it
                        // more than once.
                        if (dragEndListener != null) {
                            dragEndListener.dragEnd();
                        }
                    }
                }
            });

        }

    }

    // 长按item时的回调接口
    public interface longChannelItemListener {
        /**
         * Called when a long press on a real entry starts a drag, before the floating image is
         * created.
         */
        void onLongChannelItemListener();
    }

    public interface DragEndListener {
        /**
         * Called after the adapter has been reordered at the end of a shift animation.
         */
        void dragEnd();
    }
}
