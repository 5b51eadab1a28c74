/*
 * Runs callbacks one at a time in arrival order, keyed by id. addTask queues a task and starts it
 * at once when nothing is running; that task stays current until doNextTask clears it and starts
 * the next one. Ids already running or waiting are refused.
 */
package com.selravo.common.utils

import java.util.LinkedList

class OrderTask {
    data class Task(
        val id: Long,
        val function: () -> Unit = {}
    ) {
        override fun equals(other: Any?): Boolean {
            if (this !== other) return false
            return id == other.id
        }
    }

    private var queueTask: LinkedList<Task> = LinkedList()
    private var currentTask: Task? = null


    fun addTask(id: Long, function: () -> Unit = {}): Boolean {
        val current = currentTask
        if (current?.id == id) return false
        queueTask.forEach {
            if (it.id == id) {
                return false
            }
        }
        doTask(Task(id, function))
        return true
    }

    fun doNextTask() {
        doTask(null)
    }

    fun hasTask(id: Long): Boolean {
        queueTask.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    fun currentTaskId(): Long {
        // 0 means no running task, so a task with id 0 cannot be told apart from idle.
        return currentTask?.id ?: 0
    }

    fun isEmpty(): Boolean {
        return queueTask.isEmpty()
    }

    private fun doTask(func: Task?) {
        if (func != null) {
            queueTask.offer(func)
        } else {
            currentTask = null
        }
        // The task leaves the queue before it is invoked, so hasTask and isEmpty no longer count
        // it.
        if (currentTask == null && queueTask.size != 0) {
            currentTask = queueTask.poll()
            currentTask!!.function.invoke()
        }
    }
}
