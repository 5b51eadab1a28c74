package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Field-less marker; it carries no details of the upgrade itself.
 */
class UpgradeVipEvent: LiveEvent
