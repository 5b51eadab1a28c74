package com.selravo.core.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.selravo.core.account.CoinsModel

/**
 * 显示金币变化时触发
 */
class ShowCoinsEvent(val model: CoinsModel) : LiveEvent
