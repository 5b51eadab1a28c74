// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager, not served by any registry): a
// ViewGroup holding a ViewPager2 that shows the adapter's pages, turns them every 3 s while its
// lifecycle is resumed (wrapping from the last page to the first), and draws a slider indicator (one
// rounded bar per page, the current one wider and in the checked colour) at its bottom.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 mViewPager;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSlider = new RectF();
    private BaseBannerAdapter<T> mAdapter;
    private Lifecycle mLifecycle;
    private boolean mResumed = true;
    private boolean mDragging;
    private int mScrollPosition;
    private float mScrollOffset;

    private int mIndicatorHeight;
    private int mNormalSliderWidth;
    private int mCheckedSliderWidth;
    private int mSliderGap;
    private int mNormalSliderColor = Color.parseColor("#8CFFFFFF");
    private int mCheckedSliderColor = Color.WHITE;
    private final int mIndicatorMargin;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // At the last page the turn jumps back to page 0 without a smooth scroll, whereas
                // the library loops on by default with a smooth scroll.
                mViewPager.setCurrentItem(next % count, next < count);
            }
            scheduleTurn();
        }
    };

    private final LifecycleEventObserver mLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                mResumed = true;
                scheduleTurn();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                mResumed = false;
                removeCallbacks(mTurnPage);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                removeCallbacks(mTurnPage);
                source.getLifecycle().removeObserver(this);
                mLifecycle = null;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = Math.round(4 * density);
        mNormalSliderWidth = Math.round(8 * density);
        mCheckedSliderWidth = mNormalSliderWidth;
        mSliderGap = Math.round(8 * density);
        mIndicatorMargin = Math.round(10 * density);
        setWillNotDraw(false);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mScrollPosition = position;
                mScrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                boolean wasDragging = mDragging;
                mDragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                if (mDragging) {
                    removeCallbacks(mTurnPage);
                } else if (wasDragging) {
                    scheduleTurn();
                }
            }
        });
    }

    private int pageCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void scheduleTurn() {
        removeCallbacks(mTurnPage);
        if (mResumed && !mDragging && isAttachedToWindow() && pageCount() > 1) {
            postDelayed(mTurnPage, INTERVAL_MS);
        }
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        return this;
    }

    /** Shows the list's items as pages, from the first. */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        mScrollPosition = 0;
        mScrollOffset = 0f;
        invalidate();
        scheduleTurn();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
        scheduleTurn();
    }

    /** Turns pages only while the lifecycle is resumed, and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (mLifecycle != null) mLifecycle.removeObserver(mLifecycleObserver);
        mLifecycle = lifecycle;
        mResumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        lifecycle.addObserver(mLifecycleObserver);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mNormalSliderWidth = normalWidth;
        mCheckedSliderWidth = checkedWidth;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mSliderGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalSliderColor = normalColor;
        mCheckedSliderColor = checkedColor;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pageCount();
        if (count <= 1 || mIndicatorHeight <= 0) return;
        // The checked slider is at the page being left, or at the next one once past half way.
        int checked = (mScrollPosition + (mScrollOffset > 0.5f ? 1 : 0)) % count;
        int total = mNormalSliderWidth * (count - 1) + mCheckedSliderWidth + mSliderGap * (count - 1);
        float x = (getWidth() - total) / 2f;
        float bottom = getHeight() - mIndicatorMargin;
        float radius = mIndicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            int width = i == checked ? mCheckedSliderWidth : mNormalSliderWidth;
            mIndicatorPaint.setColor(i == checked ? mCheckedSliderColor : mNormalSliderColor);
            mSlider.set(x, bottom - mIndicatorHeight, x + width, bottom);
            canvas.drawRoundRect(mSlider, radius, radius, mIndicatorPaint);
            x += width + mSliderGap;
        }
    }
}
