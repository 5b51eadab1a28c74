package com.selravo.core.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 切换首页底部
 * @param childPage 切换首页底部 children
 */
class SwitchHomePageEvent(val tabPage: Int, val childPage: Int = 0) : LiveEvent
