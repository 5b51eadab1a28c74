/*
 * Scrollable column of text items whose position is one number, totalScrollY, the pixel distance
 * from the item at initPosition; the selected index is initPosition plus that distance in rows,
 * wrapped in loop mode and clamped otherwise. Drags change totalScrollY on the UI thread, while
 * flings and settling run as fixed-delay tasks on a single-thread scheduler that also write
 * totalScrollY and post messages to a main-thread Handler to redraw, settle or report. Each
 * release ends in smoothScroll onto a whole row, after which notifySelected calls the listener
 * only when the index differs from the last one reported. setAdapter and setCurrentItem reset the
 * scroll without a callback, and the scheduler is shut down on detach and recreated on the next
 * attach.
 */
package com.selravo.common.view.wheelview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selravo.common.view.wheelview.adapter.WheelAdapter;
import com.selravo.common.view.wheelview.listener.OnItemSelectedListener;
import com.selravo.common.view.wheelview.model.IPickerViewData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择控件
 *
 * <p>A vertical wheel of text items. The item in the middle (between the dividers) is the selected
 * one; it is drawn in the center color and typeface, the others fade and shrink with their
 * distance. Drag to scroll, fling to glide ({@link InertiaTimerTask}), tap an item to move it to
 * the middle. After every move the wheel settles on the nearest item and reports it to the
 * {@link OnItemSelectedListener}. With {@link #setCyclic(boolean)} the items repeat endlessly.
 */
public class WheelView extends View {

    /**
     * How the selected row is marked: lines across the whole width (FILL) or the text width
     * (WRAP), a circle (CIRCLE), or a filled rounded band (ROUND).
     */
    public enum DividerType {
        FILL, WRAP, CIRCLE, ROUND
    }

    /**
     * Codes understood by handler: redraw, snap to the nearest row, and report the selection.
     */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    private static final int MSG_SELECTED = 3000;

    private static final float DEFAULT_TEXT_SIZE_SP = 18f;
    private static final float DEFAULT_LINE_SPACING = 1.6f;
    private static final int DEFAULT_VISIBLE_ITEMS = 7;

    /**
     * Bound to the main looper, so invalidate, settle and the listener run on the UI thread
     * whichever thread sends the message; getHandler returns this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                case MSG_SELECTED:
                    notifySelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Not final because a detach shuts it down and onAttachedToWindow replaces it.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running fling or smoothScroll task; cancelFuture stops it before another scroll begins.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF dividerRect = new RectF();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean centerLabel = true;
    private boolean loop = true;

    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = DEFAULT_LINE_SPACING;
    private int itemsVisible = DEFAULT_VISIBLE_ITEMS;
    private Typeface outTypeface = Typeface.DEFAULT;
    private Typeface centerTypeface = Typeface.DEFAULT;

    /**
     * Pixel height of one row, textHeight times lineSpacingMultiplier; settle, tap handling and
     * onDraw do nothing while it is 0.
     */
    private float itemHeight;
    private int textHeight;
    /**
     * Widest item text in pixels, used for the wanted width and the WRAP and CIRCLE dividers.
     */
    private int maxTextWidth;
    /**
     * Scroll distance from the initial item, in pixels: one item is {@link #itemHeight}.
     */
    private float totalScrollY;
    /**
     * Index that totalScrollY is measured from; setCurrentItem resets both together.
     */
    private int initPosition;
    /**
     * Last index passed to the listener, or the index set by setCurrentItem; -1 before any item is
     * set.
     */
    private int lastReportedItem = -1;
    private float lastTouchY;
    private long touchDownTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default size converted from sp to pixels.
        textSize = DEFAULT_TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
        // Only onFling is handled by the detector; drags and taps are worked out in onTouchEvent.
        gestureDetector.setIsLongpressEnabled(false);
        // One dp wide divider lines.
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
        applyPaints();
    }

    // ------------------------------------------------------------------ configuration

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Measuring first makes the widths fit the new items; setCurrentItem(0) then resets the
        // scroll to the first item.
        remeasure();
        setCurrentItem(0);
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Moves to the item without animation (no selection callback).
     */
    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        int count = getItemsCount();
        // Indexes out of range go to the nearer end: 15 with 12 items becomes 11, -3 becomes 0.
        this.initPosition = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        // Marking the new index as reported keeps the next settle from calling the listener for
        // it.
        this.lastReportedItem = initPosition;
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * The selected item's index in the adapter.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (itemHeight <= 0f) {
            return Math.max(0, Math.min(initPosition, count - 1));
        }
        // Rounding picks the nearest row: initPosition 2, itemHeight 40 and totalScrollY 70 give 2
        // + round(1.75) = 4, which in loop mode with 3 items wraps to 1.
        int selected = initPosition + Math.round(totalScrollY / itemHeight);
        return loop ? wrap(selected, count) : Math.max(0, Math.min(selected, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.loop = cyclic;
        invalidate();
    }

    public final void setLabel(String label) {
        this.label = label;
        // The label can change item widths when every item carries it, so sizes are computed
        // again.
        remeasure();
    }

    /**
     * true: the label is drawn once, beside the selected item; false: every item carries it.
     */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        remeasure();
    }

    /**
     * @param size text size in sp
     */
    public final void setTextSize(float size) {
        if (size > 0f) {
            // Stored in pixels; zero or negative sizes are ignored.
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            applyPaints();
            remeasure();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyPaints();
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyPaints();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * Row height as a multiple of the text height (1.0 to 4.0).
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0f) {
            // Zero is ignored; other values are held in range, so 0.5 becomes 1.0 and 5 becomes
            // 4.0.
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(lineSpacingMultiplier, 4.0f));
            remeasure();
        }
    }

    /**
     * Rows shown (odd; the middle one is the selected row) when the height is wrap_content.
     */
    public void setItemsVisibleCount(int visibleCount) {
        // Even counts go up by one so a middle row exists: 4 becomes 5, and anything below 3
        // becomes 3.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = Math.max(3, visibleCount);
        // Only the measured height changes; the row height stays the same.
        requestLayout();
    }

    public void setOutTypeface(Typeface typeface) {
        // A null typeface falls back to the default.
        this.outTypeface = typeface == null ? Typeface.DEFAULT : typeface;
        applyPaints();
        remeasure();
    }

    public void setCenterTypeface(Typeface typeface) {
        this.centerTypeface = typeface == null ? Typeface.DEFAULT : typeface;
        applyPaints();
        remeasure();
    }

    public final void setTypeface(Typeface typeface) {
        setOutTypeface(typeface);
        setCenterTypeface(typeface);
    }

    // ------------------------------------------------------------------ state used by the glide task

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // Interrupts a running task; the field is then cleared so the next scroll starts with
            // an empty slot.
            future.cancel(true);
            future = null;
        }
    }

    // ------------------------------------------------------------------ scrolling

    private void fling(float velocityY) {
        cancelFuture();
        // The glide task runs every 5ms from now until it is cancelled.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Moves to the nearest item (or by {@code offset} pixels when one is given), then reports
     * the selection.
     */
    private void smoothScroll(final float offset) {
        cancelFuture();
        if (executor.isShutdown()) {
            return;
        }
        // One-slot array so the task can reach its own future, which exists only after scheduling
        // returns.
        final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        future = self[0] = executor.scheduleWithFixedDelay(new Runnable() {
            private float remaining = offset;
            private boolean done;

            @Override
            public void run() {
                if (done) {
                    return;
                }
                // Within a pixel the rest is added exactly, so the scroll ends on the row
                // boundary.
                if (Math.abs(remaining) <= 1f) {
                    totalScrollY += remaining;
                    done = true;
                    // The task is cancelled from the main thread, and the shared field is cleared
                    // only if no newer scroll has taken its place.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            self[0].cancel(false);
                            if (future == self[0]) {
                                future = null;
                            }
                        }
                    });
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    // Sent after the final redraw; notifySelected ignores an unchanged index.
                    handler.sendEmptyMessage(MSG_SELECTED);
                    return;
                }
                // Each 10ms tick moves a tenth of what is left, at least one pixel: 100px goes 10,
                // then 9, then 8.1, ending in 1px steps.
                float step = remaining * 0.1f;
                if (Math.abs(step) < 1f) {
                    step = Math.signum(remaining);
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void settle() {
        if (itemHeight <= 0f) {
            return;
        }
        // Remainder within a row, positive even for negative scrolls: with itemHeight 40,
        // totalScrollY -50 gives (-10 + 40) % 40 = 30.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row it goes on to the next boundary, otherwise back: offset 30 of 40 moves
        // +10, offset 15 moves -15.
        float move = offset > itemHeight / 2f ? itemHeight - offset : -offset;
        // Without loop the target is held between the first and last item, which also pulls back
        // any overscroll.
        if (!loop) {
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            float target = Math.max(top, Math.min(totalScrollY + move, bottom));
            move = target - totalScrollY;
        }
        smoothScroll(move);
    }

    private void notifySelected() {
        int current = getCurrentItem();
        // The listener runs only when the index changed; lastReportedItem follows the current
        // index in both branches.
        if (onItemSelectedListener != null && current != lastReportedItem) {
            lastReportedItem = current;
            onItemSelectedListener.onItemSelected(current);
        } else {
            lastReportedItem = current;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel acts as a plain View.
        if (adapter == null || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector; it returns true for the release that ended in a fling,
        // which started the glide task.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops any glide or settle so the finger catches the wheel where it is.
                cancelFuture();
                lastTouchY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, scrolling toward later items.
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // A quarter row of overscroll at either end, then it stops.
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    // With initPosition 0, 5 items and itemHeight 40, totalScrollY stays within
                    // -10..170.
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling no settle or tap move is started here.
                if (!flung) {
                    // A release within 120ms of the press counts as a tap; a cancel never does.
                    boolean tap = System.currentTimeMillis() - touchDownTime < 120
                            && event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (tap && itemHeight > 0f) {
                        // The tapped row moves to the middle.
                        float fromCenter = event.getY() - getHeight() / 2f;
                        // Rows between the tap and the middle: 85px below the center with
                        // itemHeight 40 gives round(2.125) = 2.
                        int rows = Math.round(fromCenter / itemHeight);
                        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
                        // The current offset is rounded to its nearest boundary and whole rows are
                        // added: offset 10 with 2 rows moves 80 - 10 = 70.
                        float move = rows * itemHeight - (offset > itemHeight / 2f ? offset - itemHeight : offset);
                        if (!loop) {
                            float top = -initPosition * itemHeight;
                            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                            // A tap beyond the first or last item moves only as far as that item.
                            move = Math.max(top, Math.min(totalScrollY + move, bottom)) - totalScrollY;
                        }
                        smoothScroll(move);
                    } else {
                        // A slow release or a cancel snaps to the nearest row.
                        settle();
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The scheduler was shut down on detach, so a reattached view needs a new one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow interrupts any task still running; smoothScroll checks isShutdown and does
        // nothing afterwards.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ measuring and drawing

    private void applyPaints() {
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(textColorOut);
        paintOuter.setTypeface(outTypeface);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(textColorCenter);
        paintCenter.setTypeface(centerTypeface);
        paintDivider.setColor(dividerColor);
    }

    private void remeasure() {
        computeSizes();
        requestLayout();
        invalidate();
    }

    private void computeSizes() {
        maxTextWidth = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            // Widths include the label on each item only when it is not drawn once beside the
            // center.
            String text = itemText(adapter.getItem(i), !centerLabel);
            maxTextWidth = Math.max(maxTextWidth, (int) paintCenter.measureText(text));
        }
        // A fixed sample with a capital, a digit and descenders gives one row height for all
        // items, whatever their own text is.
        paintCenter.getTextBounds("0Agy", 0, 4, textBounds);
        textHeight = textBounds.height();
        // With 40px tall text and the default 1.6, a row is 64px.
        itemHeight = textHeight * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes may still be 0 if nothing has computed them yet.
        if (itemHeight <= 0f) {
            computeSizes();
        }
        // The center label is counted on both sides so the text can stay centered with the label
        // to its right, and one text size of room is added on each side.
        int labelWidth = centerLabel && label != null ? (int) paintCenter.measureText(label) : 0;
        int wantedWidth = getPaddingLeft() + getPaddingRight() + maxTextWidth + labelWidth * 2
                + (int) (textSize * 2);
        // A wrap_content height shows itemsVisible rows: 7 rows of 64px plus padding.
        int wantedHeight = getPaddingTop() + getPaddingBottom() + (int) (itemHeight * itemsVisible);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0f) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // change is the number of whole rows scrolled, floored so negative scrolls round down, and
        // offset the 0..itemHeight remainder: -50 with itemHeight 40 gives change -2 and offset
        // 30.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int center = initPosition + change;
        if (!loop) {
            // Held at most one step outside the item range; indexes outside 0..count-1 are skipped
            // in the loop below.
            center = Math.max(-1, Math.min(center, count));
        }
        // The row nearest the middle is the selection.
        int selectedItem = getCurrentItem();

        drawDivider(canvas, centerX, centerY, count);

        // Enough rows to cover the half height above and below the middle, plus spare rows for the
        // partly visible ones.
        int half = (int) Math.ceil(centerY / itemHeight) + 1;
        for (int i = -half; i <= half + 1; i++) {
            int index = center + i;
            if (loop) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows shift up by offset, so at offset 0 row i sits exactly i rows from the middle.
            float rowCenter = centerY + i * itemHeight - offset;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            // Only the row within half a row of the middle uses the center paint.
            boolean isCenter = distance < 0.5f;
            Paint paint = isCenter ? paintCenter : paintOuter;
            String text = itemText(adapter.getItem(index), !centerLabel);
            // Each row of distance shrinks text by 8% (down to 60%) and fades it by 22% (down to
            // 15% opacity): two rows away gives 84% size and alpha 142.
            float scale = Math.max(0.6f, 1f - distance * 0.08f);
            int alpha = (int) (255 * Math.max(0.15f, 1f - distance * 0.22f));
            paint.setAlpha(alpha);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.save();
            // Scaling around the row's own center keeps each row centered as it shrinks.
            canvas.scale(scale, scale, centerX, rowCenter);
            float baseline = rowCenter + textHeight / 2f;
            canvas.drawText(text, centerX - paint.measureText(text) / 2f, baseline, paint);
            canvas.restore();
            // The two paints are shared by all rows and the label, so full alpha is restored after
            // each row.
            paint.setAlpha(255);
        }

        if (centerLabel && label != null && !label.isEmpty()) {
            String selectedText = itemText(adapter.getItem(selectedItem), false);
            // The label sits just right of the selected item's text, a quarter of the text size
            // away.
            float labelX = centerX + paintCenter.measureText(selectedText) / 2f + textSize * 0.25f;
            canvas.drawText(label, labelX, centerY + textHeight / 2f, paintCenter);
        }
    }

    private void drawDivider(Canvas canvas, float centerX, float centerY, int count) {
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        switch (dividerType) {
            case FILL:
                canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paintDivider);
                canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paintDivider);
                break;
            case WRAP: {
                float halfWidth = maxTextWidth / 2f + textSize * 0.5f;
                canvas.drawLine(centerX - halfWidth, top, centerX + halfWidth, top, paintDivider);
                canvas.drawLine(centerX - halfWidth, bottom, centerX + halfWidth, bottom, paintDivider);
                break;
            }
            case CIRCLE: {
                // The style is saved and restored because paintDivider serves all divider types.
                Paint.Style style = paintDivider.getStyle();
                paintDivider.setStyle(Paint.Style.STROKE);
                // The diameter is the larger of the widest text and the row height.
                canvas.drawCircle(centerX, centerY, Math.max(maxTextWidth, itemHeight) / 2f, paintDivider);
                paintDivider.setStyle(style);
                break;
            }
            case ROUND: {
                Paint.Style style = paintDivider.getStyle();
                paintDivider.setStyle(Paint.Style.FILL);
                float inset = textSize * 0.5f;
                dividerRect.set(getPaddingLeft() + inset, top, getWidth() - getPaddingRight() - inset, bottom);
                float radius = itemHeight / 4f;
                canvas.drawRoundRect(dividerRect, radius, radius, paintDivider);
                paintDivider.setStyle(style);
                break;
            }
            default:
                break;
        }
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of index, so negatives are shifted up: wrap(-1, 5) is 4.
        int r = index % count;
        return r < 0 ? r + count : r;
    }

    private String itemText(Object item, boolean withLabel) {
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else {
            text = item.toString();
        }
        // The label is appended only when the caller asks for it.
        if (withLabel && label != null) {
            text = text + label;
        }
        return text;
    }
}
