// Stand-in for ViewBindingKTX's non-reflection activity delegate (DylanCaiCoding ViewBindingKTX, not
// served by any registry): `val binding by binding(XxxBinding::inflate)` inflates the binding on first
// use with the activity's layout inflater and makes its root the activity's content view.
package com.dylanc.viewbinding.nonreflection

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> ComponentActivity.binding(inflate: (LayoutInflater) -> VB): Lazy<VB> = lazy {
    inflate(layoutInflater).also { binding ->
        setContentView(binding.root)
        if (binding is ViewDataBinding) binding.lifecycleOwner = this
    }
}
