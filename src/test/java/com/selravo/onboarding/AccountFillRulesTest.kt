/*
 * Checks which wizard pages are built from the account store, without any activity. Each test
 * starts from a cleared store, sets some profile fields, and compares the pages' upload keys in
 * order. A new registration with only name and gender set still gets all thirteen pages, while a
 * mostly filled profile gets only the missing ones.
 */
package com.selravo.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selravo.business.account.model.FillPageInfo
import com.selravo.common.GlobalContext
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which wizard pages a profile is asked for, and in what order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFillRulesTest {
    @Before
    fun store() {
        // MMKV and the global context are initialized before the store is cleared, on each test's
        // fresh Robolectric application.
        val app = ApplicationProvider.getApplicationContext<Application>()
        GlobalContext.init(app)
        MMKV.initialize(app)
        AccountStore.clear()
    }

    /**
     * Only upload keys are compared, so the test pins the set and order of pages, not their
     * content.
     */
    private fun pages() = FillPageInfo.provideFillPageInfoList().map { it.uploadKey }

    @Test
    fun newRegistrationIsAskedEveryPageInOrder() {
        // Name and gender are already set, yet their pages still appear: a new registration is
        // asked every page.
        AccountStore.username = "Kai"
        AccountStore.gender = 1
        assertEquals(
            listOf("username", "gender", "birthday", "occupation", "match_gender", "intention", "body_type",
                "ethnicity", "height", "tags", "about_me", "new_email", "photo"),
            pages()
        )
    }

    @Test
    fun knownProfileIsAskedOnlyWhatItLacks() {
        AccountStore.matchGender = 2
        AccountStore.username = "Kai"
        AccountStore.gender = 1
        AccountStore.intention = 1
        AccountStore.ethnicity = 2
        AccountStore.heightFeet = 5
        AccountStore.tags = 8L
        // One empty photo model is enough for the photo page to be left out.
        AccountStore.publicPhotos = mutableListOf(PhotoModel())
        // Body type and about me are missing; birthday, occupation and email are never asked again.
        assertEquals(listOf("body_type", "about_me"), pages())
    }
}
