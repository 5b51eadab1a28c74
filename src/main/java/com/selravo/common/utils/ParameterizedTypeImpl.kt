/*
 * Describes a generic type such as List<User> at run time, for reflection-based APIs that take a
 * Type. The arguments are copied at construction and cloned on each read, so later changes to
 * either array leave this type unchanged.
 */
package com.selravo.common.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 运行时构造泛型类型，例如 `List<User>`：`ParameterizedTypeImpl(List::class.java, arrayOf(User::class.java))`
 */
class ParameterizedTypeImpl(
    private val raw: Class<*>,
    args: Array<out Type>,
    private val owner: Type? = null
) : ParameterizedType {

    private val args: Array<Type> = arrayOf(*args)

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = args.clone()

    override fun getOwnerType(): Type? = owner

    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedType) return false
        // Any ParameterizedType with the same raw type, owner and arguments counts as equal,
        // whatever its class.
        return raw == other.rawType && owner == other.ownerType &&
                args.contentEquals(other.actualTypeArguments)
    }

    override fun hashCode(): Int = args.contentHashCode() xor raw.hashCode() xor (owner?.hashCode() ?: 0)

    override fun toString(): String =
        raw.name + args.joinToString(", ", "<", ">") { it.typeName }
}
