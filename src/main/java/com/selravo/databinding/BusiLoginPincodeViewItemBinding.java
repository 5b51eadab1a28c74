/*
 * Wraps a layout whose root is a single PinCodeEditText and gives typed access to it, with no
 * expression binding. inflate builds the view, and bind wraps one that already exists.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;
import com.selravo.business.login.view.PinCodeEditText;

public final class BusiLoginPincodeViewItemBinding implements ViewBinding {
    @NonNull
    private final PinCodeEditText rootView;

    private BusiLoginPincodeViewItemBinding(@NonNull PinCodeEditText rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public PinCodeEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static BusiLoginPincodeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiLoginPincodeViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the view to parent by hand. With attachToParent true, a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.busi_login_pincode_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiLoginPincodeViewItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root view is not a PinCodeEditText.
        return new BusiLoginPincodeViewItemBinding((PinCodeEditText) rootView);
    }
}
