/*
 * Keeps a send-note screen's views in step with a SendSuperLikeViewModel using a dirty-bit scheme.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * tied to the set bits. The note is two-way: etNoteandroidTextAttrChanged writes edited text back
 * into viewModel.note, and the bound note enables the send button only when it is non-empty.
 * showPhoto chooses between the photo frame and the about-me text, and send-button clicks reach
 * viewModel.onClickView through mCallback25.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implements the OnClickListener.Listener callback so that the single click source, id 1, lands in
 * _internalCallbackOnClick.
 */
public class BusiMatchSendNoteFragmentBindingImpl extends BusiMatchSendNoteFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view has no bound expression, so it is recorded here by id and put in slot 10
        // of the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svContent, 10);
    }
    // views
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.note.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNote);
            // localize variables for thread safety
            // viewModel.note
            com.selravo.common.livedata.StringLiveData viewModelNote = null;
            // viewModel
            com.selravo.business.match.viewmodel.SendSuperLikeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.note != null
            boolean viewModelNoteJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNote = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                // A view model whose note LiveData is null drops the edit silently instead of
                // throwing.
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public BusiMatchSendNoteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, and it must match the largest bindings index read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusiMatchSendNoteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots watched, ids 0 to 4, and it matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find each view leaves them free for other
        // uses.
        this.btnSend.setTag(null);
        this.etNote.setTag(null);
        this.flPhoto.setTag(null);
        this.ivPhoto.setTag(null);
        // The included top bar in slot 9 is bound only when that view exists, so mboundView0 may
        // be null.
        this.mboundView0 = (bindings[9] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvAboutMeContent.setTag(null);
        this.tvAboutMeTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvPhotoFailed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.selravo.generated.callback.OnClickListener(this, 1);
        // Sets the first-bind flag and schedules the initial executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the only bit that installs listeners, and it is part of every
                // section mask. For example, 0x40 & 0x61 = 0x40, so the first pass also reads all
                // five LiveData fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.match.viewmodel.SendSuperLikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.SendSuperLikeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside each LiveData mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
            // model re-reads and re-observes all five fields. Listeners are not reinstalled
            // because 0x40 stays clear.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slots 0
        // to 4 map to dirty bits 0x1 through 0x10, and an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAboutMe(((com.selravo.common.livedata.StringLiveData) object), fieldId);
            case 1 :
                return onChangeViewModelShowPhoto(((com.selravo.common.livedata.BooleanLiveData) object), fieldId);
            case 2 :
                return onChangeViewModelPhotoUri(((androidx.lifecycle.MutableLiveData<android.net.Uri>) object), fieldId);
            case 3 :
                return onChangeViewModelNote(((com.selravo.common.livedata.StringLiveData) object), fieldId);
            case 4 :
                return onChangeViewModelName(((com.selravo.common.livedata.StringLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAboutMe(com.selravo.common.livedata.StringLiveData ViewModelAboutMe, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning true tells the
        // base class a rebind is needed.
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
    private boolean onChangeViewModelPhotoUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPhotoUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(com.selravo.common.livedata.StringLiveData ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.selravo.common.livedata.StringLiveData ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a change that arrives during the pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.aboutMe.getValue()
        java.lang.String viewModelAboutMeGetValue = null;
        // viewModel.aboutMe
        com.selravo.common.livedata.StringLiveData viewModelAboutMe = null;
        // viewModel.name
        com.selravo.common.livedata.StringLiveData viewModelName = null;
        // viewModel.showPhoto.getValue()
        java.lang.Boolean viewModelShowPhotoGetValue = null;
        // viewModel.showPhoto
        com.selravo.common.livedata.BooleanLiveData viewModelShowPhoto = null;
        // viewModel.note.getValue()
        java.lang.String viewModelNoteGetValue = null;
        // viewModel.name.getValue()
        java.lang.String viewModelNameGetValue = null;
        // viewModel.photoUri.getValue()
        android.net.Uri viewModelPhotoUriGetValue = null;
        // viewModel.showPhoto.getValue()
        boolean viewModelShowPhotoGetValueBoolean = false;
        // viewModel.note
        com.selravo.common.livedata.StringLiveData viewModelNote = null;
        // viewModel.note.getValue().length()
        int viewModelNoteGetValueLength = 0;
        // viewModel.photoUri
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhotoUri = null;
        // viewModel
        com.selravo.business.match.viewmodel.SendSuperLikeViewModel viewModel = mViewModel;
        // !viewModel.showPhoto.getValue()
        boolean viewModelShowPhotoGetValueNot = false;
        // viewModel.photoUri.getValue() == null
        boolean viewModelPhotoUriGetValueJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.note.getValue().length() > 0
        boolean viewModelNoteGetValueLengthGt0 = false;

        // 0x7f covers all seven bits, so with no bit set nothing is read and every view section
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0x61 is aboutMe (0x1), viewModel (0x20) and first bind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.aboutMe
                    viewModelAboutMe = viewModel.getAboutMe();
                }
                // Re-points observer slot 0 at the current aboutMe LiveData. When the view model
                // is null, null is passed, so the slot stops observing.
                updateLiveDataRegistration(0, viewModelAboutMe);

                if ((viewModelAboutMe) != (null)) {
                    // read viewModel.aboutMe.getValue()
                    viewModelAboutMeGetValue = viewModelAboutMe.getValue();
                }
            }
            // 0x62 is showPhoto plus the view-model and first-bind bits. A null or missing value
            // unboxes to false, which hides the photo frame and shows the about-me text.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.showPhoto
                    viewModelShowPhoto = viewModel.getShowPhoto();
                }
                updateLiveDataRegistration(1, viewModelShowPhoto);

                if ((viewModelShowPhoto) != (null)) {
                    // read viewModel.showPhoto.getValue()
                    viewModelShowPhotoGetValue = viewModelShowPhoto.getValue();
                }

                // read viewModel.showPhoto.getValue(), null treated as false
                viewModelShowPhotoGetValueBoolean = safeUnbox(viewModelShowPhotoGetValue);
                // read !viewModel.showPhoto.getValue()
                viewModelShowPhotoGetValueNot = safeUnbox(java.lang.Boolean.valueOf(!viewModelShowPhotoGetValueBoolean));
            }
            // 0x64 is photoUri plus the shared bits. The null check on the Uri decides whether the
            // failure text is shown.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.photoUri
                    viewModelPhotoUri = viewModel.getPhotoUri();
                }
                updateLiveDataRegistration(2, viewModelPhotoUri);

                if ((viewModelPhotoUri) != (null)) {
                    // read viewModel.photoUri.getValue()
                    viewModelPhotoUriGetValue = viewModelPhotoUri.getValue();
                }

                // read (viewModel.photoUri.getValue()) == (null)
                viewModelPhotoUriGetValueJavaLangObjectNull = (viewModelPhotoUriGetValue) == (null);
            }
            // 0x68 is note plus the shared bits.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
                updateLiveDataRegistration(3, viewModelNote);

                if ((viewModelNote) != (null)) {
                    // read viewModel.note.getValue()
                    viewModelNoteGetValue = viewModelNote.getValue();
                }
                // A null note leaves the length at 0, so the send button stays disabled. For
                // example, "hi" gives length 2 > 0, which enables it.
                if ((viewModelNoteGetValue) != (null)) {
                    // read viewModel.note.getValue().length()
                    viewModelNoteGetValueLength = viewModelNoteGetValue.length();
                }

                // read viewModel.note.getValue().length() > 0
                viewModelNoteGetValueLengthGt0 = (viewModelNoteGetValueLength) > (0);
            }
            // 0x70 is name plus the shared bits.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(4, viewModelName);

                if ((viewModelName) != (null)) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Send is enabled only while the note has at least one character.
            this.btnSend.setEnabled(viewModelNoteGetValueLengthGt0);
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // Because of that, the value written back by the inverse listener does not echo back
            // into etNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, viewModelNoteGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This runs only when bit 0x40 is set, and only invalidateAll sets it. The debounced
            // click and the text watcher are therefore attached on the first bind, not on every
            // rebind.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.btnSend, mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // flPhoto is gone when showPhoto is false, and the about-me title and content are gone
            // when it is true. Exactly one of the two groups stays visible.
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.flPhoto, viewModelShowPhotoGetValueNot);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.tvAboutMeContent, viewModelShowPhotoGetValueBoolean);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.tvAboutMeTitle, viewModelShowPhotoGetValueBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.selravo.common.base.binding.image.ViewAdapter.bindImage(this.ivPhoto, viewModelPhotoUriGetValue, null, 0, null, 0, false);
            // The failure text shows only when photoUri holds null, including when the view model
            // or its LiveData is missing.
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.tvPhotoFailed, viewModelPhotoUriGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutMeContent, viewModelAboutMeGetValue);
        }
        // tvName gets null text when the view model or its name is null.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // callback1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a view model swapped in after binding still
        // receives the click. A null view model ignores it.
        com.selravo.business.match.viewmodel.SendSuperLikeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickView(callbackArg_0);
        }
    }
    // callback1
    private final android.view.View.OnClickListener mCallback25;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.aboutMe
        flag 1 (0x2L): viewModel.showPhoto
        flag 2 (0x4L): viewModel.photoUri
        flag 3 (0x8L): viewModel.note
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
