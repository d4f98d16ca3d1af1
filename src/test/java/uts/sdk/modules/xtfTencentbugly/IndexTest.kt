/*
 * Exercises the plugin's setters, logging and crash tests against a Bugly started once per JVM.
 * Each test calls startBugly first, which installs a queueing default handler and initializes
 * Bugly only while the app ID is still "unknown". Later calls return early, so the handler and its
 * queue come from whichever start ran first. The shared crashes queue receives the exceptions
 * Bugly hands on.
 */
package uts.sdk.modules.xtfTencentbugly

import android.util.Log
import com.tencent.bugly.crashreport.CrashReport
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

/** Starts Bugly once in this JVM, as an app would, behind the default handler that Android sets. */
fun startBugly(crashes: LinkedBlockingQueue<Throwable>) {
	// "unknown" is what getAppID reports before initialization, as InitTest's first assertion
	// shows; once Bugly is set up, repeat calls change nothing.
	if (CrashReport.getAppID() != "unknown") return
	Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
	initCrashReportByJs(BuglyInitJSONObject().apply { appId = "app-1"; debug = true })
}

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	companion object {
		/**
		 * Kept in the companion so every test instance shares the one queue that the single
		 * startBugly call wires in.
		 */
		val crashes = LinkedBlockingQueue<Throwable>()
	}

	@Before
	fun start() = startBugly(crashes)

	@Test
	fun setsTheAccount() {
		setUserIdByJs("user-1")
		assertEquals("user-1", CrashReport.getUserId())
	}

	@Test
	fun putsUserData() {
		putUserDataByJs("level", "12")
		assertEquals("12", CrashReport.getUserData(UTSAndroid.getAppContext()!!, "level"))
	}

	@Test
	fun setsTheSceneTagCutToInt() {
		setUserSceneTagByJs("unused", 7.9)
		assertEquals(7, CrashReport.getUserSceneTagId(UTSAndroid.getAppContext()!!))
	}

	@Test
	fun logsStatesZeroToFourAsVerboseToErrorAndNothingElse() {
		// Per the assertion below, 5 and 1.5 are expected to produce no entry at all.
		for (state in listOf(0, 1, 2, 3, 4, 5, 1.5)) buglyLogByJs(state, "page", "state $state")
		val logs = ShadowLog.getLogsForTag("page").map { it.type to it.msg }
		assertEquals(listOf(Log.VERBOSE to "state 0", Log.DEBUG to "state 1", Log.INFO to "state 2",
			Log.WARN to "state 3", Log.ERROR to "state 4"), logs)
	}

	@Test
	fun switchesPrivacyCollection() {
		setCollectPrivacyInfoByJs(false)
		assertTrue(logged("setCollectPrivacyInfo: false"))
	}

	@Test
	fun testsANativeCrash() {
		testNativeCrashByJs()
		assertTrue(logged("[Native] Bugly SO file has not been load."))
	}

	@Test
	fun recordsAJavaCrashAndHandsItOn() {
		testJavaCrashByJs()
		assertTrue(crashes.poll(60, TimeUnit.SECONDS) is IndexOutOfBoundsException)
		assertTrue(logged("# CRASH TYPE: JAVA_CRASH"))
	}
}
