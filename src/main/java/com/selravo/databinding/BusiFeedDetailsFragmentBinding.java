/*
 * Abstract binding base for the feed details layout, holding its swipe-refresh container and its
 * list. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.busi_feed_details_fragment, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravo.R;

public abstract class BusiFeedDetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout feedRefresh;
    @NonNull
    public final RecyclerView feedRv;

    /**
     * Called by the concrete binding after it has mapped the views; _localFieldCount is the number
     * of observable slots that subclass uses.
     */
    protected BusiFeedDetailsFragmentBinding(Object _bindingComponent, View _root,int _localFieldCount
        ,SwipeRefreshLayout feedRefresh,RecyclerView feedRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.feedRefresh = feedRefresh;
        this.feedRv = feedRv;
    }

    @NonNull
    public static BusiFeedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiFeedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToViewGroup false, so the root's layout params are not
        // taken from any parent.
        return ViewDataBinding.<BusiFeedDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_feed_details_fragment, null, false, component);
    }
    @NonNull
    public static BusiFeedDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusiFeedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToViewGroup) {
        return inflate(inflater, root, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusiFeedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToViewGroup, @Nullable Object component) {
        return ViewDataBinding.<BusiFeedDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_feed_details_fragment, root, attachToViewGroup, component);
    }
    @NonNull
    @Deprecated
    public static BusiFeedDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one; the view
        // passed should be that layout's root.
        return (BusiFeedDetailsFragmentBinding)bind(component, view, R.layout.busi_feed_details_fragment);
    }
}
