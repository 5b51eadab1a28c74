/*
 * Holds the numeric coinsType codes for free-Credit rewards and builds the English notice text for
 * a CoinsModel. parseCoinsTypeString reads the model's count and type, picks one sentence per
 * type, and inserts the reward count into it.
 */
package com.free.hookup.dating.apps.wild.api

import com.selravo.core.account.CoinsModel

object CoinsTypeMessage {
    //注册（CoinsTypeRegitser）
    const val CoinsTypeRegitser = 1

    //每日登录（CoinsTypeLoginFirstDay）
    const val CoinsTypeLoginFirstDay = 2
    /**
     * Consecutive login days continue the sequence from the first-day code, one code per day, up
     * to the fourth day.
     */
    const val CoinsTypeLoginSecondDay = 3
    const val CoinsTypeLoginThirdDay = 4
    const val CoinsTypeLoginFourthDay = 5

    //上传照片（CoinsTypeUploadPublicPhoto CoinsTypeUploadPrivatePhoto）
    const val CoinsTypeUploadPublicPhoto = 6
    const val CoinsTypeUploadPrivatePhoto = 7

    //照片或邮箱验证（CoinsTypePhotoVerified CoinsTypeEmailVerified）
    const val CoinsTypePhotoVerified = 8
    const val CoinsTypeEmailVerified = 9

    //完善详情和兴趣（CoinsTypeFinishProfileDetails）
    const val CoinsTypeFinishProfileDetails = 10

    //发送意见（CoinsTypeSendFeedback）
    const val CoinsTypeSendFeedback = 11

    //举报骗子（CoinsTypeReportScammer）
    const val CoinsTypeReportScammer = 12

    //邀请好友（CoinsTypeInviteFriend）
    const val CoinsTypeInviteFriend = 13

    //支付提醒（CoinsTypePaymentType1 CoinsTypePaymentType2 CoinsTypePaymentType3)
    const val CoinsTypePaymentType1 = 30
    /**
     * Payment codes start at 30 rather than continuing the reward sequence, and all three share
     * one message.
     */
    const val CoinsTypePaymentType2 = 31
    const val CoinsTypePaymentType3 = 32

    /**
     * 返回提示内容
     */
    fun parseCoinsTypeString(coinsModel: CoinsModel): String {
        // Example: type 2 with count 10 yields "You've earned 10 free Credits for the first day
        // login in succession. Earn more tomorrow!". The fourth-day message is the only login
        // message without the "Earn more tomorrow!" prompt.
        val coinsCount = coinsModel.coinsCount
        // Any type not listed here, such as 0 or 14, falls to the else branch and returns an empty
        // string.
        return when (coinsModel.coinsType) {
            CoinsTypeRegitser -> "Welcome to join us! You earned $coinsCount free Credits for the registration. You can earn free Credits every day!"
            CoinsTypeLoginFirstDay -> "You've earned $coinsCount free Credits for the first day login in succession. Earn more tomorrow!"
            CoinsTypeLoginSecondDay -> "You've earned $coinsCount free Credits for the second day login in succession. Earn more tomorrow!"
            CoinsTypeLoginThirdDay -> "You've earned $coinsCount free Credits for the third day login in succession. Earn more tomorrow!"
            CoinsTypeLoginFourthDay -> "You've earned $coinsCount free Credits for the fourth day login in succession."
            CoinsTypeUploadPublicPhoto -> "You earned $coinsCount free Credits for uploading the first public photo."
            CoinsTypeUploadPrivatePhoto -> "You earned $coinsCount free Credits for uploading the first private photo."
            CoinsTypePhotoVerified -> "You earned $coinsCount free Credits for verifying photo."
            CoinsTypeEmailVerified -> "You earned $coinsCount free Credits for verifying Email account."
            CoinsTypeFinishProfileDetails -> "You earned $coinsCount free Credits for completing profile Details & Interests info."
            CoinsTypeSendFeedback -> "You earned $coinsCount free Credits for your great suggestion."
            CoinsTypeReportScammer -> "You earned $coinsCount free Credits for reporting a scammer."
            CoinsTypeInviteFriend -> "You earned $coinsCount free Credits for inviting a friend."
            CoinsTypePaymentType1,
            CoinsTypePaymentType2,
            CoinsTypePaymentType3
            -> "You earned $coinsCount Credits for the successful payment."
            else -> ""
        }
    }
}
