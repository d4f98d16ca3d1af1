// Stand-in for the uni-app runtime (io.dcloud.uts), the host that loads this plugin: no registry
// serves it. It holds only what the plugin calls.
package io.dcloud.uts

import android.app.ActivityThread
import android.content.Context

open class UTSObject

open class UTSJSONObject

annotation class JsonNotNull

object UTSAndroid {
	// The running app's Application.
	fun getAppContext(): Context? = ActivityThread.currentApplication()
}

// JavaScript's ==: numbers are equal by value, whatever their type (1 and 1.0 match).
fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

// JavaScript's String.prototype.split with a separator: "".split(",") gives [""].
fun String.split(separator: String): List<String> = split(separator, ignoreCase = false)
