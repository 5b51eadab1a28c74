/*
 * Maps each mute state to an integer type code: 0, 1 or 2.
 */
package com.selravo.business.chat.model

enum class MuteStatus(val type: Int) {
    MessageForceShuttingUpStatusDefault(0),
    MessageForceShuttingUpStatusHasShutUp(1),
    MessageForceShuttingUpStatusSolvedByService(2),
}
