/*
 * Binds a ViewSuperLikeNoteViewModel's four live-data fields to four TextViews under a
 * LinearLayout root. Comment time and comment fill their own views, the about-me text fills the
 * content view, and the showPhoto flag hides both the about-me title and content. Setters and
 * field-change callbacks set bits in one mask, mDirtyFlags, under the object lock. executeBindings
 * reads and clears that mask, so each change repaints only the views that depend on it. The
 * constructor ends with invalidateAll, so a first full binding pass is always requested.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiMatchViewNoteTextBindingImpl extends BusiMatchViewNoteTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // aboutMeCard has an ID but no expression; it lands in slot 5 of the bindings array and is
        // handed to the parent as its card view, while slots 1–4 are the tagged text views.
        sViewsWithIds.put(R.id.aboutMeCard, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BusiMatchViewNoteTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array: slot 0 is the root layout,
        // slots 1–4 the tagged text views, slot 5 the ID-only card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiMatchViewNoteTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching onFieldChange cases 0–3 and the ids given
        // to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvAboutMeContent.setTag(null);
        this.tvAboutMeTitle.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentTime.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no variable, but it is contained in 0x3f and in each per-field
                // mask 0x31, 0x32, 0x34 and 0x38, so a full invalidate runs every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false for any id other than BR.viewModel, telling the caller this layout does not
     * declare that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four per-field masks, so a new model makes every field be re-read and
            // its live-data registration redone against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 commentTime, 1
        // showPhoto, 2 comment, 3 aboutMe; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentTime((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowPhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelComment((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelAboutMe((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentTime(com.selravo.common.livedata.StringLiveData ViewModelCommentTime, int fieldId) {
        // Only BR._all marks the field dirty; any other field id returns false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPhoto(com.selravo.common.livedata.BooleanLiveData ViewModelShowPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComment(com.selravo.common.livedata.StringLiveData ViewModelComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAboutMe(com.selravo.common.livedata.StringLiveData ViewModelAboutMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentTimeGetValue = null;
        boolean viewModelShowPhotoGetValue = false;
        com.selravo.common.livedata.StringLiveData viewModelCommentTime = null;
        java.lang.String viewModelCommentGetValue = null;
        com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel viewModel = mViewModel;
        java.lang.String viewModelAboutMeGetValue = null;
        com.selravo.common.livedata.BooleanLiveData viewModelShowPhoto = null;
        com.selravo.common.livedata.StringLiveData viewModelAboutMe = null;
        com.selravo.common.livedata.StringLiveData viewModelComment = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.commentTime
                    viewModelCommentTime = null;
                if (viewModel != null) {
                    // read viewModel.commentTime
                    viewModelCommentTime = viewModel.getCommentTime();
                }
                // Registering even a null value replaces the observer on the previous model's live
                // data, so its updates stop reaching these views.
                updateLiveDataRegistration(0, viewModelCommentTime);

                if (viewModelCommentTime != null) {
                    // read viewModel.commentTime.getValue()
                    viewModelCommentTimeGetValue = viewModelCommentTime.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.showPhoto
                    viewModelShowPhoto = null;
                if (viewModel != null) {
                    // read viewModel.showPhoto
                    viewModelShowPhoto = viewModel.getShowPhoto();
                }
                updateLiveDataRegistration(1, viewModelShowPhoto);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPhoto.getValue())
                viewModelShowPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPhoto != null ? viewModelShowPhoto.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.comment
                    viewModelComment = null;
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                }
                updateLiveDataRegistration(2, viewModelComment);

                if (viewModelComment != null) {
                    // read viewModel.comment.getValue()
                    viewModelCommentGetValue = viewModelComment.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.aboutMe
                    viewModelAboutMe = null;
                if (viewModel != null) {
                    // read viewModel.aboutMe
                    viewModelAboutMe = viewModel.getAboutMe();
                }
                updateLiveDataRegistration(3, viewModelAboutMe);

                if (viewModelAboutMe != null) {
                    // read viewModel.aboutMe.getValue()
                    viewModelAboutMeGetValue = viewModelAboutMe.getValue();
                }
            }
        }
        // Example: if only aboutMe changed, dirtyFlags is 0x8. Then 0x8 & 0x38 is nonzero, so the
        // about-me text is set, while 0x8 & 0x32, 0x34 and 0x31 are zero and the other views are
        // left alone.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutMeContent, viewModelAboutMeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The same showPhoto value drives the visibility of both about-me views.
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.tvAboutMeContent, viewModelShowPhotoGetValue);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.tvAboutMeTitle, viewModelShowPhotoGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelCommentGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentTime, viewModelCommentTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentTime
        flag 1 (0x2L): viewModel.showPhoto
        flag 2 (0x4L): viewModel.comment
        flag 3 (0x8L): viewModel.aboutMe
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
