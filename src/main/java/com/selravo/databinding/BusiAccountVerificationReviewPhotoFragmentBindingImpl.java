/*
 * Completes BusiAccountVerificationReviewPhotoFragmentBinding for a layout rooted in a
 * WindowInsetLayout with a top bar and seven views with ids. mapBindings fills a nine-slot array,
 * and the private constructor casts the slots into the parent's fields in that class's field
 * order. No variables or expressions are declared, so the dirty flag only records that a pass is
 * due, and executeBindings resets it.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiAccountVerificationReviewPhotoFragmentBindingImpl extends BusiAccountVerificationReviewPhotoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 2 to 8 after the root in slot 0 and the top bar in slot 1; the highest
        // index, 8, is why mapBindings is given a size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_example_photo_iv, 2);
        sViewsWithIds.put(R.id.user_avatar_iv, 3);
        sViewsWithIds.put(R.id.user_verification_title_text, 4);
        sViewsWithIds.put(R.id.user_verification_content_text, 5);
        sViewsWithIds.put(R.id.user_verification_fr_btn, 6);
        sViewsWithIds.put(R.id.user_verification_hr_btn, 7);
        sViewsWithIds.put(R.id.user_verification_tips_text, 8);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

    public BusiAccountVerificationReviewPhotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusiAccountVerificationReviewPhotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the super signature: slot 3, the avatar, goes first, slot 2,
        // the example photo, second, and slot 4, the title text, last.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Left null when mapBindings found no view for slot 1.
        this.topbarBinding = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[1]) : null;
        // The root here is a WindowInsetLayout, not the WindowInsetLinearLayout used by the
        // spotify and task screens.
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // Drops the root's mapping tag and then lets setRootTag record this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first bind pass.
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
        boolean variableSet = true;
            // Returns true for any variableId, with nothing kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
