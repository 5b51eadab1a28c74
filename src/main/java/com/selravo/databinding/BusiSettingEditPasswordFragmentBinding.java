/*
 * Abstract binding for the edit-password layout. It exposes a ScrollView container, three
 * EditTexts (passwordOldEdit, passwordNewEdit, passwordNew2Edit), a QMUIButton and the bindable
 * EditViewModel. The static inflate and bind methods create it for
 * busi_setting_edit_password_fragment through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.account.viewmodel.EditViewModel;

public abstract class BusiSettingEditPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView passwordContainer;
    @NonNull
    public final EditText passwordNew2Edit;
    @NonNull
    public final EditText passwordNewEdit;
    @NonNull
    public final EditText passwordOldEdit;
    @NonNull
    public final QMUIButton passwordSaveBtn;
    /**
     * The same EditViewModel type used by the edit-name binding; read through getViewModel and
     * replaced by setViewModel.
     */
    @Bindable
    protected EditViewModel mViewModel;

    /**
     * The views are passed in already located and only stored here; _localFieldCount goes to
     * ViewDataBinding as the number of observed values.
     */
    protected BusiSettingEditPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView passwordContainer
        , EditText passwordNew2Edit
        , EditText passwordNewEdit
        , EditText passwordOldEdit
        , QMUIButton passwordSaveBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordContainer = passwordContainer;
        this.passwordNew2Edit = passwordNew2Edit;
        this.passwordNewEdit = passwordNewEdit;
        this.passwordOldEdit = passwordOldEdit;
        this.passwordSaveBtn = passwordSaveBtn;
    }
    /**
     * The implementation decides which view model values are bound; getViewModel returns whatever
     * was last stored, possibly null.
     */
    public abstract void setViewModel(@Nullable EditViewModel viewModel);

    public EditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusiSettingEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiSettingEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params.
        return ViewDataBinding.<BusiSettingEditPasswordFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BusiSettingEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiSettingEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<BusiSettingEditPasswordFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_password_fragment, null, false, component);
    }
    public static BusiSettingEditPasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusiSettingEditPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout and casts the result to this binding
        // type.
        return (BusiSettingEditPasswordFragmentBinding)bind(component, view, R.layout.busi_setting_edit_password_fragment);
    }
}
