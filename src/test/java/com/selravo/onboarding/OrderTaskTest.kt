/*
 * Checks OrderTask's queue. The first task added runs at once, and each later task waits for
 * doNextTask. An id that is already queued or running is refused with false.
 */
package com.selravo.onboarding

import com.selravo.common.utils.OrderTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** MainScene's onboarding queue: one page at a time, in the order queued, each id once. */
class OrderTaskTest {
    @Test
    fun pagesRunOneAtATimeInOrderAndEachOnce() {
        val ran = mutableListOf<Long>()
        val queue = OrderTask()
        queue.addTask(100) { ran += 100 }
        queue.addTask(102) { ran += 102 }
        // These are refused while 100 runs and 102 waits, so neither lambda is ever called.
        assertFalse(queue.addTask(100) { ran += 100 })
        assertFalse(queue.addTask(102) { ran += 102 })
        assertEquals(listOf(100L), ran)
        queue.doNextTask()
        assertEquals(listOf(100L, 102L), ran)
        queue.doNextTask()
        // doNextTask ended the last queued task and left the queue empty, so id 100 is accepted
        // again and runs at once.
        queue.addTask(100) { ran += 100 }
        assertEquals(listOf(100L, 102L, 100L), ran)
    }
}
