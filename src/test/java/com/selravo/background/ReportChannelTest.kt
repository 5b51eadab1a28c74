package com.selravo.background

import androidx.lifecycle.Lifecycle
import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.standin.ServerState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Account refresh: a non-organic install's attribution (which the AppsFlyer stand-in never reports, so it
 * is stored here as its conversion listener would) goes to user/report_channel once for the account that
 * registered on this install.
 */
class ReportChannelTest : AppTest() {
    @Test
    fun channelIsReportedOnce() {
        AppCache.nonOrganicInstallInfo = """{"af_status":"Non-organic","media_source":"invite"}"""
        val main = signIn("finn")
        // The first refresh records the registering account; the next one reports.
        main.toBackground()
        main.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertEquals(AccountStore.userId, AppCache.installRegisterUserId)
        assertEquals(AppCache.nonOrganicInstallInfo, ServerState.device(server, "channel"))
        assertEquals(AccountStore.userId, AppCache.uploadedInstallInfoUserId)
    }
}
