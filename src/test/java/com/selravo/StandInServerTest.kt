package com.selravo

import com.selravo.common.http.ApiResponse
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Through the app's own RemoteRepository and the interceptors and cookie jar that BusinessStartup
 * joins: a sign-in creates an account on the stand-in server, and user/refresh, sent with the
 * session cookie alone, returns that account.
 */
class StandInServerTest : AppTest() {

    @Test
    fun signInCreatesAnAccountThatRefreshReturns() = runBlocking {
        val repository = RemoteRepository()
        val login = repository.googleLogin("google-server-test") as ApiResponse.Success
        val userId = login.data.getString("user_id")
        assertTrue(userId.isNotBlank())
        assertTrue(login.data.getString("session_id").isNotBlank())

        val refresh = repository.refreshUser(null) as ApiResponse.Success
        assertEquals(userId, refresh.data.getString("user_id"))
    }
}
