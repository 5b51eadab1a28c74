/*
 * Abstract binding for the edit-name layout: it holds the single EditText and the bindable view
 * model. Its static inflate and bind methods build an instance for busi_setting_edit_name_fragment
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.account.viewmodel.EditViewModel;

public abstract class BusiSettingEditNameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText profileNameEdit;
    @Bindable
    protected EditViewModel mViewModel;

    /**
     * The EditText arrives already located by the subclass; _localFieldCount goes to
     * ViewDataBinding as the number of observed values.
     */
    protected BusiSettingEditNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText profileNameEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileNameEdit = profileNameEdit;
    }
    /**
     * The implementation stores the model and schedules a rebind; getViewModel returns the last
     * value stored, which may be null.
     */
    public abstract void setViewModel(@Nullable EditViewModel viewModel);

    public EditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusiSettingEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiSettingEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params.
        return ViewDataBinding.<BusiSettingEditNameFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_name_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BusiSettingEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiSettingEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<BusiSettingEditNameFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_name_fragment, null, false, component);
    }
    public static BusiSettingEditNameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusiSettingEditNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout and casts the result to this binding
        // type.
        return (BusiSettingEditNameFragmentBinding)bind(component, view, R.layout.busi_setting_edit_name_fragment);
    }
}
