/*
 * Gson helpers: ParameterizedTypeImpl describes a List of the given element class for parsing
 * arrays, and fromJson keeps T's full generic type through an anonymous TypeToken subclass, which
 * works because T is reified.
 */
package com.talrozo.utils.ext

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * List<clazz> 的泛型类型，供 Gson 解析列表使用。
 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}

fun Any?.toJson(): String = GsonUtils.INSTANCE.toJson(this)

inline fun <reified T> String.fromJson(): T? =
    GsonUtils.INSTANCE.fromJson<T>(this, object : TypeToken<T>() {}.type)
