/*
 * Wraps Gson in companion helpers that parse JSON from a String, Reader or JsonReader into a Class
 * or Type, and serialize objects back to JSON.
 */
package com.dorromex.product.net

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.lang.reflect.Type

class Convert {
    companion object {
        /**
         * Each call builds a fresh default Gson, so no configuration or state is shared between
         * calls.
         */
        private fun create(): Gson    = Gson()
        fun <T> fromJson(json: String, type: Class<T>): T = create().fromJson(json, type)
        /**
         * Use the Type overloads for generics such as BaseResponse<List<X>>, because a Class loses
         * its type arguments.
         */
        fun <T> fromJson(json: String, type: Type): T = create().fromJson(json, type)
        fun <T>fromJson(reader: JsonReader, typeOfT: Type): T = create().fromJson(reader, typeOfT)
        fun <T> fromJson(json: Reader, classOfT: Class<T>): T = create().fromJson(json, classOfT)
        fun <T> fromJson(json: Reader, typeOfT: Type): T = create().fromJson(json, typeOfT)
        fun  toJson(src: Any): String = create().toJson(src)
        fun  toJson(src: Any, typeOfSrc: Type): String = create().toJson(src, typeOfSrc)
    }
}
