// Stands in for the app runtime's helpers; JSON parsing hands on to Gson.
package io.dcloud.uts

import com.google.gson.Gson
import java.util.Timer
import kotlin.concurrent.schedule

private val timer = Timer(true)
@PublishedApi internal val gson = Gson()

fun numberEquals(a: Number, b: Number) = a.toDouble() == b.toDouble()

inline fun <reified T> String.parseType(): T? = gson.fromJson(this, T::class.java)

fun setTimeout(callback: () -> Unit, delay: Number) = timer.schedule(delay.toLong()) { callback() }
