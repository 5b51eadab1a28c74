/*
 * Tracks how many milliseconds each photo position was viewed, shared through one lazily created
 * instance. A position's interval is closed and added to times whenever changePhoto or stop runs
 * while a position is set and the clock is running. resume restarts the clock, and reset clears
 * everything. addTime merges counts gathered elsewhere.
 */
package com.selravo.api.ui.profile

import android.util.SparseLongArray

class PhotoStayTime {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhotoStayTime() }
    }

    private var startMillis = 0L
    val times = SparseLongArray()
    private var currentPosition = -1

    fun changePhoto(position: Int, start: Boolean) {
        // Example: position 2 started at 1000 ms and changePhoto runs at 4000 ms, so 3000 is added
        // to key 2.
        if (currentPosition != -1 && startMillis > 0L) {
            val stay = System.currentTimeMillis() - startMillis
            times.put(currentPosition, times.get(currentPosition, 0) + stay)
        }
        currentPosition = position
        startMillis = if (start) {
            System.currentTimeMillis()
        } else {
            0L
        }
    }

    fun stop() {
        if (currentPosition != -1 && startMillis > 0L) {
            val stay = System.currentTimeMillis() - startMillis
            times.put(currentPosition, times.get(currentPosition, 0) + stay)
        }
        startMillis = 0L
    }

    fun resume() {
        // If no position has been set yet, this time is never recorded, because stop and
        // changePhoto require currentPosition other than -1.
        startMillis = System.currentTimeMillis()
    }

    fun reset() {
        startMillis = 0L
        currentPosition = -1
        times.clear()
    }

    fun addTime(addArray: SparseLongArray) {
        for (i in 0 until addArray.size()) {
            val key = addArray.keyAt(i)
            val addTime = addArray.valueAt(i)
            times.put(key, times.get(key, 0) + addTime)
        }
        // Merged totals add onto existing keys, and the clock stops so the next stop adds nothing.
        startMillis = 0L
    }
}
