// Stand-in for android-startup (not served by any registry): runs the added startup steps in dependency
// order, each on the thread it asks for (the main thread, or a background pool), every step waiting for
// its dependencies first. await() blocks until the background steps that waitOnMainThread() have ended.
package com.rousetime.android_startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<Startup<*>>
) {
    private inner class Step(val startup: Startup<*>) {
        val done = CountDownLatch(1)
        @Volatile
        var failure: Throwable? = null
        lateinit var dependencies: List<Step>

        fun run() {
            try {
                for (dependency in dependencies) {
                    dependency.done.await()
                    dependency.failure?.let {
                        throw IllegalStateException("${dependency.startup.javaClass.name} failed", it)
                    }
                }
                startup.create(context)
            } catch (e: Throwable) {
                failure = e
                if (startup.callCreateOnMainThread()) throw e
                Log.e("StartupManager", "${startup.javaClass.name} failed", e)
            } finally {
                done.countDown()
            }
        }
    }

    private val steps: List<Step> = sort()

    /** Orders the steps so that each one comes after its dependencies; a cycle or a missing step throws. */
    private fun sort(): List<Step> {
        val byClass = LinkedHashMap<Class<*>, Step>()
        for (startup in startups) {
            require(byClass.put(startup.javaClass, Step(startup)) == null) {
                "${startup.javaClass.name} was added twice"
            }
        }
        for (step in byClass.values) {
            step.dependencies = step.startup.dependencies().orEmpty().map {
                byClass[it] ?: throw IllegalStateException(
                    "${step.startup.javaClass.name} depends on ${it.name}, which was not added"
                )
            }
        }
        val sorted = ArrayList<Step>()
        val visiting = HashSet<Step>()
        fun visit(step: Step) {
            if (step in sorted) return
            check(visiting.add(step)) { "Dependency cycle at ${step.startup.javaClass.name}" }
            step.dependencies.forEach(::visit)
            visiting.remove(step)
            sorted.add(step)
        }
        byClass.values.forEach(::visit)
        return sorted
    }

    /** Starts the background steps, then runs the main-thread steps (posted when not on the main thread). */
    fun start(): StartupManager {
        for (step in steps) if (!step.startup.callCreateOnMainThread()) executor.execute { step.run() }
        val mainSteps = steps.filter { it.startup.callCreateOnMainThread() }
        val runMain = Runnable { mainSteps.forEach { it.run() } }
        if (Looper.myLooper() == Looper.getMainLooper()) runMain.run() else Handler(Looper.getMainLooper()).post(runMain)
        return this
    }

    /** Blocks until the background steps that wait on the main thread have ended; rethrows their failure. */
    fun await() {
        for (step in steps) {
            if (step.startup.callCreateOnMainThread() || !step.startup.waitOnMainThread()) continue
            step.done.await()
            step.failure?.let { throw RuntimeException("${step.startup.javaClass.name} failed", it) }
        }
    }

    class Builder {
        private val startups = ArrayList<Startup<*>>()

        fun addStartup(startup: Startup<*>): Builder {
            startups.add(startup)
            return this
        }

        fun build(context: Context): StartupManager = StartupManager(context, startups)
    }

    private companion object {
        // Steps block while they wait for their dependencies, so the pool grows as needed.
        val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }
    }
}
