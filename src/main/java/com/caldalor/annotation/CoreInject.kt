package com.caldalor.annotation

/**
 * Fills the @CoreDecryption fields of an object from the hidden values of a module. Those values
 * are not part of this tree, so each field keeps the value that its initializer gives it.
 */
class CoreInject private constructor(val module: String) {

    fun inject(target: Any) {
        // No module's hidden values ship here: there is nothing to put in any field.
    }

    companion object {
        @JvmStatic
        fun getInstant(module: String): CoreInject = CoreInject(module)
    }
}
