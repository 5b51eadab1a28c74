/*
 * Concrete binding for the boost dialog layout. It collects the layout's views into an array,
 * hands the typed views to the parent constructor, and keeps a dirty-flag word that only records
 * whether a rebind is pending. The layout has no variables or expressions, so executeBindings only
 * clears the flag. invalidateAll followed by requestRebind schedules that empty pass.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiPayBoostDialogFragmnetBindingImpl extends BusiPayBoostDialogFragmnetBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids start
        // at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boost_dialog_container, 1);
        sViewsWithIds.put(R.id.boost_progress_view, 2);
        sViewsWithIds.put(R.id.boost_icon_image, 3);
        sViewsWithIds.put(R.id.boost_count_title_text, 4);
        sViewsWithIds.put(R.id.boost_title_text, 5);
        sViewsWithIds.put(R.id.boost_timer_text, 6);
        sViewsWithIds.put(R.id.boost_action_btn, 7);
        sViewsWithIds.put(R.id.boost_bottom_count_text, 8);
        sViewsWithIds.put(R.id.boost_get_more_btn, 9);
        sViewsWithIds.put(R.id.boost_cancel_btn, 10);
        sViewsWithIds.put(R.id.boost_animation_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BusiPayBoostDialogFragmnetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven views in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusiPayBoostDialogFragmnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match sViewsWithIds. For example, boost_action_btn is put at 7, so
        // bindings[7] is cast to QMUIButton, and a mismatch would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[7]
            , (com.selravo.business.pay.view.BoostView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on root, so a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set by invalidateAll on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views. Clearing the flags makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
