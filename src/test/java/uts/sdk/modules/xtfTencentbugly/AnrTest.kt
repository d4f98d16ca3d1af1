package uts.sdk.modules.xtfTencentbugly

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue

/** Alone in its JVM: the held thread keeps Bugly busy for 150 s. */
@RunWith(RobolectricTestRunner::class)
class AnrTest {
	@Test
	fun holdsTheCallingThreadForAnANR() {
		startBugly(LinkedBlockingQueue())
		val caller = Thread { testANRCrashByJs() }.apply { isDaemon = true; start() }
		caller.join(3000)
		assertTrue(caller.isAlive)
		assertTrue(logged("try main sleep for make a test anr! try:1/30"))
	}
}
