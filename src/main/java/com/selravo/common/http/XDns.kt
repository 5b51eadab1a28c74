package com.selravo.common.http

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class XDns(private val timeout: Long, private val executor: Executor) : Dns {
    // Resolves on the executor so the lookup can be bounded by timeout (in seconds).
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val task = FutureTask(Callable {
                InetAddress.getAllByName(hostname).toList()
            })
            executor.execute(task)
            // Blocks the caller for up to timeout seconds. A lookup that fails or does not
            // finish in time leaves this method as UnknownHostException.
            task.get(timeout, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            throw UnknownHostException("Dns lookup of $hostname failed").apply { initCause(e.cause ?: e) }
        } catch (e: TimeoutException) {
            throw UnknownHostException("Dns lookup of $hostname timed out").apply { initCause(e) }
        } catch (e: NullPointerException) {
            // Rethrown as UnknownHostException, the type the Dns contract uses for a failed
            // lookup, with the original exception kept as the cause.
            UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }.let {
                throw it
            }
        }
    }
}
