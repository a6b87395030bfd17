/*
 * Adds space around RecyclerView items by filling each item's offset rectangle according to a type
 * chosen at construction. The two-argument constructor leaves type at 0, which spaces all four
 * sides.
 */
package com.brivavik.zst.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int type;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     *
     * @param horizontalSpace 单个的行水平间距
     * @param verticalSpace 单个列的垂直间距
     * @param type 如果type为1, 则只有上下间距. type为2,只有上下间距，并且第一个没有顶部间距。type为3,只有左右间距
     */
    public SpacesItemDecoration(int horizontalSpace, int verticalSpace,int type) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.type = type;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 1){//只有上下间距
            outRect.top = verticalSpace;
            // For example, with verticalSpace 10 and 5 items, every item gets 10 above, and only
            // the last item (position 4) also gets 10 below, so every gap and both ends measure
            // 10.
            if(parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount()-1){
                outRect.bottom = verticalSpace;
            }
        }else if (type == 2){//只有上下间距，并且第一个没有顶部间距
            // The first item gets no top offset, so the list starts flush.
            if(parent.getChildAdapterPosition(view) != 0){//不是第一个
                outRect.top = verticalSpace;
            }
            if(parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount()-1){
                outRect.bottom = verticalSpace;
            }
        }else if (type == 3){//只有左右间距，上下无间距
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }else{//左右间距、上下都有间距
            // Neighbouring items each add their own offset, so the gap between two items is twice
            // the space while the outer edges get it once.
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
            outRect.bottom = verticalSpace;
            outRect.top = verticalSpace;
        }
    }
}
