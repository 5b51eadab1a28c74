/*
 * Concrete binding for the chat screen. The ids put in sViewsWithIds give each view's slot in the
 * array that mapBindings returns, and the constructor hands ten of those slots to the parent, each
 * cast to its field type. Slot 0 is the WindowInsetLayout root and slot 1 an included top bar
 * layout, which is wrapped in its own CommonIncludeTopbarBinding. No variable or observed field is
 * handled; the rebind cycle only sets and clears one dirty flag.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiChatFragmentBindingImpl extends BusiChatFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 holds the root and 1 the included top bar. For example,
        // chat_timer_seconds is put at 11, the last index of the 12-slot array.
        sViewsWithIds.put(R.id.chat_view, 2);
        sViewsWithIds.put(R.id.chat_timer_layout, 3);
        sViewsWithIds.put(R.id.chat_time_container, 4);
        sViewsWithIds.put(R.id.chat_timer_text, 5);
        sViewsWithIds.put(R.id.chat_mute_tips_text, 6);
        sViewsWithIds.put(R.id.chat_dislike_btn, 7);
        sViewsWithIds.put(R.id.chat_like_btn, 8);
        sViewsWithIds.put(R.id.chat_timer_hours, 9);
        sViewsWithIds.put(R.id.chat_timer_minutes, 10);
        sViewsWithIds.put(R.id.chat_timer_seconds, 11);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView01;
    /**
     * Null when slot 1 of the mapped bindings holds no view.
     */
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;

    public BusiChatFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root, plus the include, plus the ten entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusiChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in the static block; for example, chat_dislike_btn
        // at 7 is read as bindings[7]. A wrong slot gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[7]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.selravo.business.chat.view.ChatView) bindings[2]
            );
        Object origin0 = bindings[1];
        // The include is bound through its own binding class, so its views are reached through
        // mboundView0 and not through fields of this class.
        this.mboundView0 = (origin0 != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) origin0) : null);
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // Clears the tag on the root after mapping, before setRootTag ties this binding to root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, replacing the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and discards any variable, returning true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the parent, so no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view or include binding is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
