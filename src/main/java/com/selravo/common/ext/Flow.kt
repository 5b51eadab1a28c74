package com.selravo.common.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

// Emits on every upstream value, with the latest values of the flows that have emitted so far.
fun <T> instantCombine(flows: List<Flow<T?>>): Flow<List<T?>> {
    return channelFlow {
        // Tracks whether each flow has emitted, so a null value is still kept.
        val flowStatusArray = Array<Pair<Boolean, T?>>(flows.size) { false to null }
        flows.forEachIndexed { index, flow ->
            launch {
                flow.collect { value ->
                    flowStatusArray[index] = true to value
                    // Flows that have not emitted are left out. Until all have emitted, list
                    // positions do not match flow indices.
                    send(flowStatusArray.filter { it.first }.map { it.second })
                }
            }
        }
    }
}
