package com.bradelin.nft.base.baselist;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距：相邻两列、两行之间留出相同的间距（单位 dp），外边缘不留间距。
 * The column count is read from the GridLayoutManager; any other manager is treated as one
 * column.
 */
public class HnRecyclerGridDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public HnRecyclerGridDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                view.getResources().getDisplayMetrics());
        int column = position % spanCount;
        // Each item gives up the same total width, so all columns stay equally wide.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }
}
