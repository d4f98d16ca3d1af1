// Plays the uni-app host: a page calling the plugin's jobs. Not a test: mvn -q test -Dtest=Example
package uts.sdk.modules.xtfTencentbugly

import com.tencent.bugly.crashreport.CrashReport
import io.dcloud.uts.UTSAndroid
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Example {
	@Test
	fun run() {
		ShadowLog.stream = System.out
		// As on Android: without a default handler Bugly ends the JVM after a crash.
		val handedOn = CountDownLatch(1)
		Thread.setDefaultUncaughtExceptionHandler { _, e ->
			println("Crash handed on by Bugly: $e")
			handedOn.countDown()
		}
		initCrashReportByJs(BuglyInitJSONObject().apply {
			appId = "example-app"; appChannel = "example-channel"; deviceId = "example-device"
			appReportDelay = 2000; debug = true
		})
		setUserIdByJs("example-user")
		putUserDataByJs("level", "12")
		setUserSceneTagByJs("home", 42)
		for (state in 0..4) buglyLogByJs(state, "Example", "log at state $state")
		setCollectPrivacyInfoByJs(true)
		testNativeCrashByJs()
		val context = UTSAndroid.getAppContext()!!
		println("Bugly holds: appId=${CrashReport.getAppID()} channel=${CrashReport.getAppChannel()}" +
			" deviceId=${CrashReport.getDeviceID(context)} userId=${CrashReport.getUserId()}" +
			" level=${CrashReport.getUserData(context, "level")} sceneTag=${CrashReport.getUserSceneTagId(context)}")
		testJavaCrashByJs()
		handedOn.await(60, TimeUnit.SECONDS)
		closeBuglyByJs()
	}
}
