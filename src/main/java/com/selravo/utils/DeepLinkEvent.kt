package com.selravo.utils

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.selravo.core.model.DeepLinkMatchModel

/**
 * 打开了分享链接（分享的用户资料或邀请链接）；链接数据同时存在 AppCache.linkMatch，
 * 首页收到后切到匹配页并把分享的用户放到最上面。
 */
class DeepLinkEvent(val model: DeepLinkMatchModel) : LiveEvent
