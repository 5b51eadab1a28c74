package com.quavimex.base.util.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A generic type built at run time, e.g. List<T> for a given T, for Gson to parse into. */
class ParameterizedTypeImpl(
    private val raw: Class<*>,
    private val args: Array<Type>,
    private val owner: Type? = null
) : ParameterizedType {

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = args.clone()

    override fun getOwnerType(): Type? = owner
}
