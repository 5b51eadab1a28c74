/*
 * Lets a MediatorLiveData send every given source to one shared observer, which is called whenever
 * any source changes.
 */
package com.selravo.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> MediatorLiveData<T>.addSources(vararg source: LiveData<*>, onChanged: Observer<Any>) {
    source.forEach { addSource(it, onChanged) }
}
