// Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider, not served by any
// registry): an ItemDecoration that leaves a gap of the divider's size after each item and paints it in
// the divider's colour. The last item gets one only with showLastDivider(). Subclasses say on which side.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    /** Gives the divider's thickness in pixels for the item at an adapter position. */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    private final Paint paint = new Paint();
    private final SizeProvider sizeProvider;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        final int size = builder.size;
        sizeProvider = builder.sizeProvider != null ? builder.sizeProvider : (position, parent) -> size;
        showLastDivider = builder.showLastDivider;
    }

    /** Sets on outRect the gap of the given size on this orientation's side of the item. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    /** The rectangle of the divider that follows the child. */
    protected abstract Rect dividerBounds(View child, int size);

    /** The adapter position of the child, or -1 when the child gets no divider. */
    private int dividedPosition(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return -1;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!showLastDivider && position >= count - 1) return -1;
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = dividedPosition(view, parent);
        if (position < 0) return;
        setItemOffsets(outRect, Math.max(0, sizeProvider.dividerSize(position, parent)));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(paint.getColor()) == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = dividedPosition(child, parent);
            if (position < 0) continue;
            int size = sizeProvider.dividerSize(position, parent);
            if (size <= 0) continue;
            Rect r = dividerBounds(child, size);
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            c.drawRect(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy, paint);
        }
    }

    public static class Builder<T extends Builder<T>> {
        private int color = Color.LTGRAY;
        private int size = DEFAULT_SIZE;
        private SizeProvider sizeProvider;
        private boolean showLastDivider;

        public Builder(Context context) {
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T color(int color) {
            this.color = color;
            return self();
        }

        public T size(int size) {
            this.size = size;
            this.sizeProvider = null;
            return self();
        }

        public T sizeProvider(SizeProvider provider) {
            this.sizeProvider = provider;
            return self();
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return self();
        }
    }
}
