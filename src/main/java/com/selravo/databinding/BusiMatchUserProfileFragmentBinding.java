/*
 * Abstract binding for the user profile layout. It holds three public view fields (back button,
 * profile detail view, empty view) and a bindable UserProfileViewModel. The static inflate and
 * bind methods hand R.layout.busi_match_user_profile_fragment to ViewDataBinding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement
 * setViewModel, and getViewModel returns the stored mViewModel.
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

public abstract class BusiMatchUserProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 profileBackBtn;
    @NonNull
    public final com.selravo.api.ui.profile.ProfileDetailView profileDetailView;
    @NonNull
    public final com.selravo.common.view.emptyview.EmptyView profileEmptyView;
    @Bindable
    protected com.selravo.business.match.viewmodel.UserProfileViewModel mViewModel;
    protected BusiMatchUserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView2 profileBackBtn, com.selravo.api.ui.profile.ProfileDetailView profileDetailView,
        com.selravo.common.view.emptyview.EmptyView profileEmptyView) {
        // _localFieldCount is the number of observed-field slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileBackBtn = profileBackBtn;
        this.profileDetailView = profileDetailView;
        this.profileEmptyView = profileEmptyView;
    }
    public abstract void setViewModel(@Nullable com.selravo.business.match.viewmodel.UserProfileViewModel viewModel);
    @Nullable
    public com.selravo.business.match.viewmodel.UserProfileViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static BusiMatchUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiMatchUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusiMatchUserProfileFragmentBinding>inflateInternal(inflater, R.layout.busi_match_user_profile_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BusiMatchUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiMatchUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return ViewDataBinding.<BusiMatchUserProfileFragmentBinding>inflateInternal(inflater, R.layout.busi_match_user_profile_fragment, null, false, component);
    }
    public static BusiMatchUserProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusiMatchUserProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to
        // this type.
        return (BusiMatchUserProfileFragmentBinding)bind(component, view, R.layout.busi_match_user_profile_fragment);
    }
}
