package com.selravo.signin

import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.selravo.common.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The scenes' clicks reach them through BaseViewModel.viewClicked, a SingleLiveEvent: each click is handled
 * once, and a page that observes again (its view rebuilt) doesn't replay the last click (e.g. push a screen twice).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickEventTest {
    private class Page : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        fun close() { registry.currentState = Lifecycle.State.DESTROYED }
    }

    @Test
    fun clickIsHandledOnceAndNotReplayedToARebuiltPage() {
        val viewModel = object : BaseViewModel() {}
        val button = View(ApplicationProvider.getApplicationContext())
        val handled = mutableListOf<String>()

        val first = Page()
        viewModel.viewClicked.observe(first) { handled += "first" }
        viewModel.onClickView(button)
        first.close()

        val rebuilt = Page()
        viewModel.viewClicked.observe(rebuilt) { handled += "rebuilt" }
        assertEquals(listOf("first"), handled)

        viewModel.onClickView(button)
        assertEquals(listOf("first", "rebuilt"), handled)
    }
}
