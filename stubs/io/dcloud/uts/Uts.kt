// Stands in for the app runtime's helpers; JSON parsing hands on to Gson.
package io.dcloud.uts

import com.google.gson.Gson
import java.util.Timer
import kotlin.concurrent.schedule

private val timer = Timer(true)

fun numberEquals(a: Number, b: Number) = a.toDouble() == b.toDouble()

inline fun <reified T> String.parseType(): T? = Gson().fromJson(this, T::class.java)

fun setTimeout(callback: () -> Unit, delay: Number) = timer.schedule(delay.toLong()) { callback() }
