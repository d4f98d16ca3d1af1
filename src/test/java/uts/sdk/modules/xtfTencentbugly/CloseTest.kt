/*
 * Checks that after closeBuglyByJs a forced Java crash bypasses Bugly's handler and still reaches
 * the queueing default handler installed by startBugly.
 */
package uts.sdk.modules.xtfTencentbugly

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CloseTest {
	@Test
	fun switchesTheCrashHandlerOff() {
		val crashes = LinkedBlockingQueue<Throwable>()
		startBugly(crashes)
		closeBuglyByJs()
		testJavaCrashByJs()
		// A null from poll after 60 s also fails this check.
		assertTrue(crashes.poll(60, TimeUnit.SECONDS) is IndexOutOfBoundsException)
		assertTrue(logged("Java crash handler is disable. Just return."))
	}
}
