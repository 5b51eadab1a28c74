/*
 * Builds a cloud of CheckedTextView chips inside a given ViewGroup and keeps their checked state
 * under one selection mode. addChip creates each view: ChipBean items get drawn colours and no
 * click listener, while other items get resource styling and send clicks to onClick. onClick
 * applies the mode's rules, and every state change goes through check, which lets the listener
 * veto it and then reports it. In none mode the switch matches no case, so a click changes
 * nothing.
 */
package com.free.hookup.dating.apps.wild.business.setting.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.free.hookup.dating.apps.wild.R;
import com.free.hookup.dating.apps.wild.business.profile.model.ChipBean;
import com.quavimex.android.widget.pickerview.model.IPickerViewData;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * 标签云选择控件，支持单选、多选和强制单选
 */
public class WTChipCloud implements View.OnClickListener {

    /**
     * 代表无限制
     */
    public static final int MAX_SELECT_NOT_LIMITED = -1;

    private final Context context;
    private final ViewGroup layout;
    private final SelectMode selectMode;
    private int maxSelect = 10;
    /**
     * Cached count of checked chips in multi mode. Zero means not yet counted, so chips checked
     * before the first click are picked up by a recount.
     */
    private int curSelect = 0;
    private ChipListener chipListener;
    //此值用于确定selectMode是single和mandatory时聊天监听中是否过滤循环调用的情况 如果为true则过滤 否则不过滤
    private boolean ignoreAutoChecks = false;

    /**
     * multi类型
     */
    public WTChipCloud(Context context, ViewGroup layout) {
        this.context = context;
        this.layout = layout;
        selectMode = SelectMode.multi;
    }

    public WTChipCloud(Context context, ViewGroup layout, SelectMode mode) {
        this.context = context;
        this.layout = layout;
        selectMode = mode;
    }

    /**
     * multi类型最大选择个数 默认为10个 如果是 {@link WTChipCloud#MAX_SELECT_NOT_LIMITED}
     * 则无max限制
     */
    public void setMaxSelect(int max) {
        // The limit is compared with the count using equality, so -1 never matches and selection
        // is unbounded.
        maxSelect = max;
    }

    @Override
    public void onClick(View v) {
        CheckedTextView ctv = (CheckedTextView) v;
        switch (selectMode) {
            case multi:
                boolean curSelChecked = ctv.isChecked();
                //初始化当前的选择值
                if (curSelect == 0) {
                    // Example: two chips preset as checked and curSelect still 0; the recount sets
                    // it to 2 before the limit test.
                    curSelect = getCurSelect();
                }
                //当curSelect达到最大值并且当前item是未选中状态时 不添加选中
                if (!curSelChecked && curSelect == maxSelect) {
                    return;
                }
                check(ctv, !curSelChecked, true);
                // The listener may veto the change in check. If the state did not move, the count
                // must stay as it is.
                if (ctv.isChecked() == curSelChecked) {
                    return;
                }
                if (curSelChecked) {
                    curSelect--;
                } else {
                    curSelect++;
                }
                break;
            case single:
                // Unlike mandatory, this toggles, so clicking the selected chip unchecks it and
                // leaves nothing selected.
                check(ctv, !ctv.isChecked(), true);
                if (ctv.isChecked()) {
                    int childCount = layout.getChildCount();
                    // The other chips are cleared with fromUser false. When ignoreAutoChecks is
                    // true the listener is not told of these changes, though chipClickIntercept is
                    // still asked about each one.
                    for (int i = 0; i < childCount; i++) {
                        View child = layout.getChildAt(i);
                        if (child == ctv) {
                            continue;
                        }
                        //同一时间只能选择一个item 这里要取消掉其他的选择 动投标记为false
                        check((CheckedTextView) child, false, false);
                    }
                }
                break;
            case mandatory:
                //最少要选择一个 不能取消选择 如果是单选状态已经被选择了 点击它是不做任何处理的
                if (ctv.isChecked()) {
                    return;
                }
                check(ctv, true, true);
                // A veto from chipClickIntercept leaves the chip unchecked, so the current
                // selection must not be cleared.
                if (!ctv.isChecked()) {
                    return;
                }
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (child == ctv) {
                        continue;
                    }
                    //同一时间只能选择一个item 这里要取消掉其他的选择 动投标记为false
                    check((CheckedTextView) child, false, false);
                }
                break;
        }
    }

    /**
     * 获取当前选择的tag个数
     */
    private int getCurSelect() {
        // Only CheckedTextView children are counted; any other view in the layout is skipped.
        int select = 0;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof CheckedTextView) {
                if (((CheckedTextView) child).isChecked()) {
                    select++;
                }
            }
        }
        return select;
    }

    public <T> void addChip(T chip) {
        CheckedTextView ctv = new CheckedTextView(context);
        ctv.setTextSize(16);
        int padHor = QMUIDisplayHelper.dp2px(context, 17);
        int padVer = QMUIDisplayHelper.dp2px(context, 10);
        ctv.setPadding(padHor, padVer, padHor, padVer);

        // ChipBean chips get no click listener, so their state is fixed at creation. A checked
        // chip shows white text on a filled background in its colour.
        if (chip instanceof ChipBean) {
            ChipBean bean = (ChipBean) chip;
            ctv.setText(bean.chip);
            ctv.setChecked(bean.checked);
            if (bean.checked) {
                //选中的Tag为指定颜色
                ctv.setTextColor(0xFFFFFFFF);
            } else {
                ctv.setTextColor(bean.color);
            }
            ctv.setBackground(getChipDrawable(bean.checked, bean.color));
            layout.addView(ctv);
        } else {
            if (chip instanceof IPickerViewData) {
                ctv.setText(((IPickerViewData) chip).getPickerViewText());
            } else {
                ctv.setText(chip.toString());
            }
            // The colour state list lets the text colour follow the checked state without code
            // here.
            ctv.setBackgroundResource(R.drawable.bg_chipcloud);
            ctv.setTextColor(ContextCompat.getColorStateList(context, R.color.chipcloud_textcolor));
            ctv.setOnClickListener(this);
            layout.addView(ctv);
        }

    }

    /**
     * A checked chip gets a fill in its colour and an unchecked one gets a 1dp outline. The 100dp
     * radius rounds the ends of normal-height chips fully.
     */
    private Drawable getChipDrawable(boolean checked, int color) {
        GradientDrawable chipDrawable = new GradientDrawable();
        chipDrawable.setCornerRadius(QMUIDisplayHelper.dp2px(context, 100));
        if (checked) {
            chipDrawable.setColor(color);
        } else {
            chipDrawable.setStroke(QMUIDisplayHelper.dp2px(context, 1), color);
        }
        return chipDrawable;
    }

    public <T> void addChips(List<T> chips) {
        for (T chip : chips) {
            addChip(chip);
        }
    }

    /**
     * The intercept sees the chip's index and intended state before anything changes. Returning
     * true leaves the chip untouched and skips the change callback. User changes are always
     * reported, and automatic ones only when ignoreAutoChecks is false.
     */
    private void check(CheckedTextView target, boolean check, boolean fromUser) {
        int index = layout.indexOfChild(target);
        if (chipListener != null) {
            if (chipListener.chipClickIntercept(target, index, check, fromUser)) {
                return;
            }
        }
        target.setChecked(check);
        if (chipListener != null) {
            if (fromUser || !ignoreAutoChecks) {
                chipListener.chipCheckedChange(target, index, check, fromUser);
            }
        }
    }

    /**
     * 将index处的item选择为选中状态 适用于MULTI类型的设置初始值
     */
    public void setSelectedIndexes(int[] checkedIndexes) {
        // Presets apply only to multi and none. Single and mandatory ignore the call, so their
        // initial choice cannot be set this way.
        if (selectMode == SelectMode.single || selectMode == SelectMode.mandatory) {
            return;
        }
        for (int index : checkedIndexes) {
            // Presets pass fromUser false and do not update curSelect. The next multi click
            // recounts when curSelect is still 0.
            check((CheckedTextView) layout.getChildAt(index), true, false);
        }
    }

    public void setListener(ChipListener listener) {
        chipListener = listener;
    }

    /**
     * @param ignoreAutoChecks true:如果是SINGLE或者MANDATORY状态 选择操作不会重复调用;
     *                         false:重复调用
     */
    public void setListener(ChipListener listener, boolean ignoreAutoChecks) {
        // Replaces any earlier listener and sets whether automatic deselections are reported to
        // it.
        chipListener = listener;
        this.ignoreAutoChecks = ignoreAutoChecks;
    }

    public enum SelectMode {
        multi, single, mandatory, none
    }
}
