/*
 * Keeps the note image layout in step with a ViewSuperLikeNoteViewModel by observing four LiveData
 * values, in local field slots 0 to 3: comment time, showPhoto, comment and photo Uri. A
 * whole-value LiveData change sets that value's own dirty bit, a new view model sets 0x10 and the
 * first bind sets 0x20. executeBindings clears the bits under the lock, then re-reads and applies
 * only the groups whose mask matches. showPhoto hides or shows the photo frame, the photo Uri
 * feeds the image and the failure text, and the two strings fill the comment views.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;

public class BusiMatchViewNoteImageBindingImpl extends BusiMatchViewNoteImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so mapBindings finds all six views without an id lookup table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // 0x1: commentTime, 0x2: showPhoto, 0x4: comment, 0x8: photoUri, 0x10: viewModel, 0x20: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusiMatchViewNoteImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root frame, 1 the photo frame, 2 the failure text, 3 the image, 4
        // the comment and 5 the comment time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiMatchViewNoteImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four LiveData slots registered in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.flPhoto.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentTime.setTag(null);
        this.tvPhotoFailed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit. Every group mask in executeBindings includes
                // 0x20, so the first pass fills all views.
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

    @Override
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

    @Override
    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings, and an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentTime((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowPhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelComment((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentTime(com.selravo.common.livedata.StringLiveData ViewModelCommentTime, int fieldId) {
        // Only whole-value changes set the bit. Returning true lets the base class schedule a
        // rebind.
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
    private boolean onChangeViewModelPhotoUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPhotoUri, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPhotoUriGetValueJavaLangObjectNull = false;
        java.lang.String viewModelCommentTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhotoUri = null;
        boolean viewModelShowPhotoGetValue = false;
        java.lang.String viewModelCommentGetValue = null;
        com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel viewModel = mViewModel;
        android.net.Uri viewModelPhotoUriGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelCommentTime = null;
        com.selravo.common.livedata.BooleanLiveData viewModelShowPhoto = null;
        boolean viewModelShowPhotoViewGetValue = false;
        com.selravo.common.livedata.StringLiveData viewModelComment = null;

        // 0x3f covers every bit, so this test passes whenever anything is dirty. Each inner mask
        // is one LiveData bit plus 0x10 and 0x20, so a new view model or the first pass re-reads
        // all four values.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentTime
                        viewModelCommentTime = viewModel.getCommentTime();
                    }
                // Moves observation in slot 0 to the current LiveData, or stops observing when it
                // is null.
                updateLiveDataRegistration(0, viewModelCommentTime);


                    if (viewModelCommentTime != null) {
                        // read viewModel.commentTime.getValue()
                        viewModelCommentTimeGetValue = viewModelCommentTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPhoto
                        viewModelShowPhoto = viewModel.getShowPhoto();
                    }
                updateLiveDataRegistration(1, viewModelShowPhoto);


                    // A null LiveData or a null value leaves the flag false, so the inverted value
                    // below becomes true and the photo frame is hidden.
                    if (viewModelShowPhoto != null) {
                        // read viewModel.showPhoto.getValue()
                        viewModelShowPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPhoto.getValue());
                    }


                    // read !ViewModelShowPhoto.getValue()
                    viewModelShowPhotoViewGetValue = !viewModelShowPhotoGetValue;
            }
            if ((dirtyFlags & 0x34L) != 0) {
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
                    if (viewModel != null) {
                        // read viewModel.photoUri
                        viewModelPhotoUri = viewModel.getPhotoUri();
                    }
                updateLiveDataRegistration(3, viewModelPhotoUri);


                    if (viewModelPhotoUri != null) {
                        // read viewModel.photoUri.getValue()
                        viewModelPhotoUriGetValue = viewModelPhotoUri.getValue();
                    }


                    // read viewModel.photoUri.getValue() == null
                    viewModelPhotoUriGetValueJavaLangObjectNull = (viewModelPhotoUriGetValue) == (null);
            }
        }
        // For example, a showPhoto update sets 0x2, and 0x2 & 0x32 is nonzero, so only this block
        // and its read above run while the text and image blocks are skipped.
        if ((dirtyFlags & 0x32L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.flPhoto, viewModelShowPhotoViewGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.selravo.common.base.binding.image.ViewAdapter.bindImage(this.ivPhoto, viewModelPhotoUriGetValue, null, 0, null, 0, false);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.tvPhotoFailed, viewModelPhotoUriGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null comment is passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelCommentGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentTime, viewModelCommentTimeGetValue);
        }
    }
}
