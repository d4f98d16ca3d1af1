/*
 * Checks that init without an appId leaves Bugly unstarted, with the app ID still "unknown". It
 * then checks that a full init applies the channel, device ID, report delay and debug mode.
 */
package uts.sdk.modules.xtfTencentbugly

import com.tencent.bugly.crashreport.CrashReport
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitTest {
	@Test
	fun startsOnlyWithAnAppIdAndAppliesTheOptions() {
		initCrashReportByJs(BuglyInitJSONObject().apply { appChannel = "store"; debug = true })
		assertEquals("unknown", CrashReport.getAppID())

		initCrashReportByJs(BuglyInitJSONObject().apply {
			appId = "app-1"; appChannel = "store"; deviceId = "device-1"; appReportDelay = 1500.7; debug = true
		})
		assertEquals("app-1", CrashReport.getAppID())
		assertEquals("store", CrashReport.getAppChannel())
		assertEquals("device-1", CrashReport.getDeviceID(UTSAndroid.getAppContext()!!))
		// The 1500.7 delay is expected in the log as 1500, with the fraction cut off.
		assertTrue(logged("setted delay: 1500"))
		assertTrue(logged("Open debug mode of Bugly."))
	}
}
