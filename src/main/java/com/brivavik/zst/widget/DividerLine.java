/*
 * Draws solid divider lines over a RecyclerView's children: below each child for VERTICAL, and to
 * the right of each child for HORIZONTAL. No item offsets are reserved, so each line paints over
 * whatever lies just past the child's margin. Callers set the color and thickness after
 * construction.
 */
package com.brivavik.zst.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerLine extends RecyclerView.ItemDecoration {
    /**
     * 线性布局的横纵
     */
    public static final int HORIZONTAL = 0;//横向
    public static final int VERTICAL = 1;//纵向

    private Paint paint;
    private int color;// 绘制颜色
    private int size;//分割线宽度
    private int orientation;//分割线的布局方向
    //默认为纵向
    public DividerLine(){
        this(VERTICAL);
    }

    /**
     * 构造方法
     */
    public DividerLine(int orientation){
        this.orientation = orientation;
        paint = new Paint();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The orientation names the list's direction, not the line's, so a VERTICAL list gets
        // horizontal lines.
        if (orientation == VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //设置颜色
    public void setColor(int color) {
        this.color = color;
        // Drawing uses only the paint's color. Until this runs, the paint keeps its default black.
        paint.setColor(color);
    }

    //设置宽度
    public void setSize(int size) {
        // size is the line thickness in pixels. The default of 0 gives empty rectangles, so
        // nothing shows.
        this.size = size;
    }


    //垂直画线
    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // For example, a child whose right edge is at 300, with a right margin of 4 and size
            // 2, gets a line from x 304 to 306, spanning the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    //水平画线
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The line starts just past the child's bottom margin, is size pixels tall, and spans
            // the parent's width inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
