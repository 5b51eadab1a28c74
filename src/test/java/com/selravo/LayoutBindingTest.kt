/*
 * Inflates one view-binding layout from each of three modules and one data-binding layout through
 * a themed inflater. It checks that the generated fields hold views. The data-binding case also
 * checks that DataBindingUtil produced the generated Impl class. It checks that the root view
 * leads back to the same binding, which needs the app's mapper chain to know busi_start_fragment.
 */
package com.selravo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.selravo.api.databinding.CommonProfileTagItemBinding
import com.selravo.common.databinding.CommonIncludeTopbarBinding
import com.selravo.databinding.BusiStartFragmentBinding
import com.selravo.databinding.BusiStartFragmentBindingImpl
import com.selravo.media.databinding.MediaPickerListItemBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The layouts inflate through their binding classes: a view binding of each module, and a
 * data-binding layout through DataBindingUtil and the app's mappers.
 */
class LayoutBindingTest : AppTest() {

    private val inflater by lazy {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // AppTheme is applied so theme attributes referenced by the layouts resolve.
        LayoutInflater.from(ContextThemeWrapper(app, com.free.hookup.dating.apps.wild.R.style.AppTheme))
    }

    @Test
    fun layoutsInflateThroughTheirBindings() {
        // A non-null field shows the view with that id was inflated.
        assertNotNull(CommonIncludeTopbarBinding.inflate(inflater).commonTopBar)
        assertNotNull(CommonProfileTagItemBinding.inflate(inflater).root)
        val media = MediaPickerListItemBinding.inflate(inflater)
        assertNotNull(media.photoThumbnailImage)
        assertNotNull(media.videoDurationText)

        // Null parent and false attachToParent give a detached root holding only this layout.
        val binding = DataBindingUtil.inflate<BusiStartFragmentBinding>(inflater, R.layout.busi_start_fragment, null, false)
        assertTrue(binding is BusiStartFragmentBindingImpl)
        assertNotNull(binding.btnPhone)
        assertNotNull(binding.termsOrPrivateText)
        // getBinding reads the binding that inflation stored on the root view, so the same
        // instance must come back.
        assertSame(binding, DataBindingUtil.getBinding<BusiStartFragmentBinding>(binding.root))
    }
}
