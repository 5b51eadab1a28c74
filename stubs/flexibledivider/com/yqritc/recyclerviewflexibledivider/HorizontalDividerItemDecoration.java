// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (not served by any registry):
// a horizontal line under each item of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        outRect.bottom = size;
    }

    @Override
    protected Rect dividerBounds(View child, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin;
        // The line spans the child's left and right edges, and this stub lacks the margins the
        // library's builder offers.
        return new Rect(child.getLeft(), top, child.getRight(), top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
