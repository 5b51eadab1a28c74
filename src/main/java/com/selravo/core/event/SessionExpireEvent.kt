package com.selravo.core.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 登录失效
 */
class SessionExpireEvent : LiveEvent
