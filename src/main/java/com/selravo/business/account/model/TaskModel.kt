/*
 * Holds a task's icon, credit count, message and an optional action that defaults to doing
 * nothing.
 */
package com.selravo.business.account.model

data class TaskModel(val icon: Int, val credits: Int, val message: String, val func: () -> Unit = {})
