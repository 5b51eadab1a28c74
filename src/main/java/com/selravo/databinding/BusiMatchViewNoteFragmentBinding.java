/*
 * Abstract binding for the view-note layout. It holds like and dislike buttons, the root
 * LinearLayout, the scroll view, two ViewStubProxy wrappers for image and text content, and a
 * bindable ViewSuperLikeNoteViewModel. The static inflate and bind methods pass
 * R.layout.busi_match_view_note_fragment to ViewDataBinding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel, and getViewModel returns
 * the stored field.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public abstract class BusiMatchViewNoteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 noteDislikeBtn;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 noteLikeBtn;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ScrollView svContent;
    /**
     * A ViewStubProxy wraps a stub whose content exists only after it is inflated. Until then
     * getBinding() returns null, so callers must check isInflated() before reaching into either
     * content area.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy vsImageContent;
    @NonNull
    public final androidx.databinding.ViewStubProxy vsTextContent;
    @Bindable
    protected com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel mViewModel;
    protected BusiMatchViewNoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView2 noteDislikeBtn,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView2 noteLikeBtn, android.widget.LinearLayout rootView,
        android.widget.ScrollView svContent, androidx.databinding.ViewStubProxy vsImageContent,
        androidx.databinding.ViewStubProxy vsTextContent) {
        // _localFieldCount sizes the observed-field slots used by the implementing subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.noteDislikeBtn = noteDislikeBtn;
        this.noteLikeBtn = noteLikeBtn;
        this.rootView = rootView;
        this.svContent = svContent;
        this.vsImageContent = vsImageContent;
        this.vsTextContent = vsTextContent;
    }
    public abstract void setViewModel(@Nullable com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel viewModel);
    @Nullable
    public com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static BusiMatchViewNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiMatchViewNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusiMatchViewNoteFragmentBinding>inflateInternal(inflater, R.layout.busi_match_view_note_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BusiMatchViewNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiMatchViewNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached.
        return ViewDataBinding.<BusiMatchViewNoteFragmentBinding>inflateInternal(inflater, R.layout.busi_match_view_note_fragment, null, false, component);
    }
    public static BusiMatchViewNoteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusiMatchViewNoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result for this layout id to this binding type.
        return (BusiMatchViewNoteFragmentBinding)bind(component, view, R.layout.busi_match_view_note_fragment);
    }
}
