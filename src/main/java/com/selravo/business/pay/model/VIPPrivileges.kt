/*
 * Lists upgrade privileges, each pairing a typeName string with an svip flag that defaults to
 * false; only the first five entries set it true. The factory stores an entry's enum name, not its
 * typeName, as a page's privilegeName.
 */
package com.selravo.business.pay.model

enum class VIPPrivileges(val typeName:String, val svip:Boolean = false) {
    SVIP_FROM_SAVE("WIUpgradeTypeSave", true),
    SVIP_FROM_SETTINGS("WIUpgradeTypeSettings", true),
    SVIP_MESSAGE_BEFORE_MATCHING("WIUpgradeTypeUnmatchMessage", true),  //未匹配发送讯息
    SVIP_RECALL_MESSAGES("WIUpgradeTypeRecallMessage", true), //撤回讯息
    SVIP_LAST_SEEN("WIUpgradeTypeLastSeen", true), //上次登入
    /**
     * VIP_FROM_SETTINGS shares its typeName with SVIP_FROM_SETTINGS, so typeName alone does not
     * tell these two entries apart; only svip differs.
     */
    VIP_FROM_SETTINGS("WIUpgradeTypeSettings"),
    VIP_LIKE_ME("WIUpgradeTypeWhoLikesMe"),
    VIP_SEND_COMMENTS("WIUpgradeTypeSendComments"),
    VIP_UNLIMITED_LIKES("WIUpgradeTypeUnlimitedLikes"), //每日限制的关注数
    VIP_GET_FREE_BOOSTS("WIUpgradeTypeBoostProfile"), //boost
    VIP_ADVANCED_FILTERS("WIUpgradeTypeAdvancedFilters"), //高级筛选
    VIP_CHANGE_LOCATION("WIUpgradeTypeChangeLocation"), //修改定位
    VIP_SORT_CONNECTIONS("WIUpgradeTypeSortConnections"), //连接排序
    VIP_INCOGNITO_MODE("WIUpgradeTypeControlWhoSeeYou2"), //隐身模式
    VIP_HIDE_MY_DISTANCE("WIUpgradeTypeControlDistance"), //隐藏距离
    VIP_SEND_PHOTO("WIUpgradeTypeControlSendImage"), //发送图片
    VIP_READ_RECEIPTS("WIUpgradeTypeControlReadReceipts"),
}
