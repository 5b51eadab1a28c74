/*
 * Binds the super-like note screen to a ViewSuperLikeNoteViewModel through a root inset layout, an
 * included top bar, like and dislike image buttons, and two ViewStubProxy slots for image and text
 * content. A new view model, a showPhoto LiveData update or the first bind each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock and runs only the steps whose masks match. The showPhoto value picks which stub is visible,
 * the view model is passed on to any stub already inflated, and button clicks return through
 * _internalCallbackOnClick to the view model.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.generated.callback.OnClickListener;

public class BusiMatchViewNoteFragmentBindingImpl extends BusiMatchViewNoteFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 8-entry bindings array: the image and text stubs go to 1
        // and 2, the scroll view to 6 and the inner LinearLayout to 7, and the constructor reads
        // them back by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vsImageContent, 1);
        sViewsWithIds.put(R.id.vsTextContent, 2);
        sViewsWithIds.put(R.id.svContent, 6);
        sViewsWithIds.put(R.id.rootView, 7);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;
    /**
     * Built once in the constructor: 22 carries source id 1 and goes on the dislike button, 23
     * carries id 2 and goes on the like button.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;
    // 0x1: viewModel.showPhoto, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusiMatchViewNoteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiMatchViewNoteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 is the view model's showPhoto
        // LiveData. Slots 3 and 4 are the dislike and like buttons.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 may be empty, in which case no top bar binding is kept.
        this.mboundView01 = (bindings[5] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[5]) : null;
        this.noteDislikeBtn.setTag(null);
        this.noteLikeBtn.setTag(null);
        // Links each stub proxy to this binding, so the binding it makes on inflation can be
        // reached through getBinding in executeBindings.
        this.vsImageContent.setContainingBinding(this);
        this.vsTextContent.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Schedules the first bind, which hands mCallback22 and mCallback23 to the buttons, so
        // both are assigned before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the initial-bind bit. The 0x7 and
                // 0x6 masks in executeBindings both include that bit, so the first pass runs every
                // step.
                mDirtyFlags = 0x4L;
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
            // Sets only the view-model bit, so the rebind re-reads showPhoto from the new model
            // and passes the model to any inflated stub.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPhoto(com.selravo.common.livedata.BooleanLiveData ViewModelShowPhoto, int fieldId) {
        // Only a whole-object change counts. Returning true tells the base class a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made while binding
            // runs sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vsImageContentVisibility = 0;
        com.selravo.common.livedata.BooleanLiveData viewModelShowPhoto = null;
        boolean viewModelShowPhotoGetValue = false;
        com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel viewModel = mViewModel;
        int vsTextContentVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showPhoto
                    viewModelShowPhoto = viewModel.getShowPhoto();
                }
            // Moves observation in slot 0 to the current LiveData, dropping the old one. With a
            // null view model nothing is observed.
            updateLiveDataRegistration(0, viewModelShowPhoto);


                // read viewModel.showPhoto.getValue()
                viewModelShowPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPhoto != null ? viewModelShowPhoto.getValue() : null);

                if (viewModelShowPhotoGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

                // the image stub shows while the photo is shown, the text stub otherwise
                vsImageContentVisibility = ((viewModelShowPhotoGetValue) ? (View.VISIBLE) : (View.GONE));
                vsTextContentVisibility = ((viewModelShowPhotoGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // The debounced click listeners are attached on the first pass only and stay on the
        // buttons afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.noteDislikeBtn, mCallback22);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.noteLikeBtn, mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is set on the stub only while it is uninflated, because an inflated
            // ViewStub has left the hierarchy.
            if (!this.vsImageContent.isInflated()) {
                this.vsImageContent.getViewStub().setVisibility(vsImageContentVisibility);
            }
            if (!this.vsTextContent.isInflated()) {
                this.vsTextContent.getViewStub().setVisibility(vsTextContentVisibility);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vsImageContent.isInflated()) {
                    // read viewModel
                    vsImageContent.getBinding().setVariable(BR.viewModel, viewModel);
                }

                if (vsTextContent.isInflated()) {
                    // read viewModel
                    vsTextContent.getBinding().setVariable(BR.viewModel, viewModel);
                }
        }
        // Runs pending work in each inflated child binding on every pass, whatever flags were set.
        if (vsImageContent.getBinding() != null) {
            executeBindingsOn(vsImageContent.getBinding());
        }
        if (vsTextContent.getBinding() != null) {
            executeBindingsOn(vsTextContent.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel viewModel = mViewModel;



        // Both ids pass the clicked view to the same onClickView, so the view model tells like
        // from dislike by the view. With a null view model the click is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
}
