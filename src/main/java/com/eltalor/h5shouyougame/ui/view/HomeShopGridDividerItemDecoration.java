/*
 * Works out each grid cell's gap from its column and row, then fills every cell's decorated area
 * with the paint colour. The cells draw over that area, so only the gaps show the colour. The
 * shared gap is split across a row's cells so that every cell loses the same width.
 */
package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid painted in one colour: horizontalSpace between columns, verticalSpace between rows, also on the
 * outer sides and top when showEdge, below the last row when showLastLine.
 */
public class HomeShopGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean showEdge;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public HomeShopGridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace,
                                             boolean showEdge, boolean showLastLine, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.showEdge = showEdge;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout manager must be a GridLayoutManager. The column is taken from the position
        // alone, so each item is counted as one span.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int edge = showEdge ? horizontalSpace : 0;
        // With spanCount 3, horizontalSpace 30 and no edge, columns get left/right offsets of
        // 0/20, 10/10 and 20/0, so each inner gap is 30. With showEdge on, they get 30/10, 20/20
        // and 10/30, adding 30 on both outer sides.
        outRect.left = edge + column * (horizontalSpace - 2 * edge) / spanCount;
        outRect.right = horizontalSpace - edge - (column + 1) * (horizontalSpace - 2 * edge) / spanCount;
        // The first row gets a top gap only when showEdge is on; later rows always get one.
        outRect.top = position >= spanCount || showEdge ? verticalSpace : 0;
        // Only the last row gets a bottom gap. For example, with 7 items and 3 spans the last row
        // is 6 / 3 = 2, so only position 6 gets one.
        outRect.bottom = showLastLine && position / spanCount == (state.getItemCount() - 1) / spanCount ? verticalSpace : 0;
    }

    /** Paints each cell's decorated area; the cell itself draws over it. */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // These bounds cover the child plus its offsets and margins, which is what puts the
            // colour into the gaps.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds);
            c.drawRect(bounds, paint);
        }
    }
}
