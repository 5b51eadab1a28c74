/*
 * Backs a report screen. init stores the target's id and fills the title from its name. report
 * sends the abuse report through RemoteRepository inside dialogRequest, then shows a toast either
 * way and fires reportSuccess only when the request succeeds.
 */
package com.selravo.business.match.viewmodel

import com.selravo.R
import com.selravo.common.base.BaseViewModel
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.repository.RemoteRepository

class ReportViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Stays empty until init runs.
     */
    private var userId: String = ""

    val reportNameFormat = StringLiveData()
    val reportReason = StringLiveData()
    val reportReasonCountFormat = StringLiveData()
    val reportButtonEnable = BooleanLiveData()
    val reportSuccess = Single2LiveEvent()
    fun init(id: String, name: String) {
        userId = id
        reportNameFormat.setValue(getStringEx(R.string.user_report_title_format, name))
    }

    /**
     * Uses its own userId argument, which shadows the field set by init, so callers must pass the
     * id again.
     */
    fun report(userId: String, reason: String, reasonId: Int) {
        dialogRequest(
            block = { repository.reportAbuse(userId, reason, reasonId) },
            onSuccess = {
                showToast(getStringEx(R.string.user_reported_success))
                reportSuccess.call()
            },
            onError = {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }
}
