/*
 * Exposes Bugly crash reporting to script callers. Each ByJs function forwards to a matching
 * top-level function value, which calls CrashReport or BuglyLog using the application context from
 * UTSAndroid. initCrashReport builds a UserStrategy from a BuglyInit, filling in package name,
 * version, device model and the optional settings. It then starts Bugly only when appId is set.
 * Any function that fetches the context uses !!, so it throws if UTSAndroid has no application
 * context.
 */
package uts.sdk.modules.xtfTencentbugly

import android.os.Build

import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.numberEquals
import io.dcloud.uts.split

val initCrashReport = fun(init: BuglyInit){
	val packageManager = UTSAndroid.getAppContext()!!.getPackageManager()
	// Flags 0 requests no extra package data; only versionName is read below.
	val packageInfo = packageManager.getPackageInfo(
		UTSAndroid.getAppContext()!!.getPackageName(),
		0
	)
	//获取当前包名
	val strategy = CrashReport.UserStrategy(UTSAndroid.getAppContext()!!)
	strategy.setAppPackageName(
		UTSAndroid.getAppContext()!!.getPackageName()
	)
	strategy.setAppVersion(packageInfo.versionName) //App的版本
	strategy.setBuglyLogUpload(true) //设置Bugly日志上传
	if(init.appChannel != null){
		//设置渠道
		init.appChannel?.let { appChannel ->
			strategy.setAppChannel(appChannel) // 渠道
		}
	}
	// Joins board and model with an underscore, so board "abc" and model "X1" give "abc_X1".
	strategy.setDeviceModel(Build.BOARD + "_" + Build.MODEL)
	if (init.appReportDelay != null ) {
		// toLong truncates a fractional Number, so 1500.7 becomes a 1500 ms delay.
		init.appReportDelay?.let { appReportDelay ->
			//崩溃后 延迟毫秒后上报
			strategy.setAppReportDelay(appReportDelay.toLong())
		}
	}
	if (init.deviceId != null ) {
		init.deviceId?.let { deviceId ->
			strategy.setDeviceID(deviceId) // 设备ID
		}

	}
	// A null option leaves ANR tracing on; only an explicit false turns it off.
	strategy.setEnableCatchAnrTrace(init.enableCatchAnrTrace ?: true) //设置是否开启ANR监控
	strategy.setEnableRecordAnrMainStack(true)
	// Without appId, nothing is initialized and userid is ignored, even though the strategy has
	// already been built.
	if(init.appId != null){
		init.appId?.let { appId ->
			CrashReport.initCrashReport(UTSAndroid.getAppContext()!!, appId, init.debug, strategy)    }
		// The user id is applied after initCrashReport returns, through the same setUserId that
		// setUserIdByJs uses.
		init.userid?.let { userid -> setUserId(userid) }
	}
}
//测试java崩溃
val testJavaCrash = fun(){
	// MyRun runs on a new thread, so the crash is raised off the caller's thread.
	Thread(MyRun()).start()
}
//测试ANR崩溃
val testANRCrash = fun(){
	CrashReport.testANRCrash()
}
//测试C++ Native 崩溃
val testNativeCrash = fun(){
	CrashReport.testNativeCrash()
}

//'设置账号
val setUserId = fun(userid: String){
	/**
	 * 设置当前用户的id，在崩溃时会回传到Bugly的后台，可在页面上查找对应的id
	 */
	CrashReport.setUserId(UTSAndroid.getAppContext()!!, userid)
}

//'日志记录 等级分为0-4
val buglyLog = fun(state: Number,tag: String,log: String){
	/**
	 * 记录调试日志
	 * log 日志内容
	 * tag 日志标识在Bugly控制台可根据此进行搜索
	 */
	/*
	 * V verbose
	 * D debug
	 * I info
	 * W warn
	 * E error
	 */
	if (numberEquals(state, 0)) {
		// A state value other than 0 to 4 matches no branch and logs nothing.
		BuglyLog.v(tag, log)
	} else if (numberEquals(state, 1)) {
		BuglyLog.d(tag, log)
	} else if (numberEquals(state, 2)) {
		BuglyLog.i(tag, log)
	} else if (numberEquals(state, 3)) {
		BuglyLog.w(tag, log)
	} else if (numberEquals(state, 4)) {
		BuglyLog.e(tag, log)
	}
}
//'自定义key-value，以便于我们定位用户问题,在发生异常时将这些内容提交到Bugly服务器
val putUserData = fun(key: String ,data: String){
	CrashReport.putUserData(UTSAndroid.getAppContext()!!, key, data)
}
//'错误数据统计的场景标签
val setUserSceneTag = fun(key: String ,pageId: Number){
/**
 * 错误数据统计的场景标签，可以通过特定的标签搜索统计
 * pageId 标签id，key 未被使用 */
	CrashReport.setUserSceneTag(UTSAndroid.getAppContext()!!, pageId.toInt())
}
//设置是否采集隐私信息
val setCollectPrivacyInfo = fun(enable: Boolean ){
	/*
	enable false不采集，true采集
	 */
	CrashReport.setCollectPrivacyInfo(UTSAndroid.getAppContext()!!, enable)
}
// 关闭bugly
val closeBugly = fun(){
	CrashReport.closeBugly()
}
fun initCrashReportByJs(init: BuglyInitJSONObject){
	// Copies the fields in constructor order; swapping two positions of the same type, such as
	// appId and ios_apppid, would silently pass the wrong value.
	initCrashReport(BuglyInit(init.debug, init.appId, init.ios_apppid, init.deviceId, init.enableCatchAnrTrace, init.appReportDelay, init.appChannel, init.userid))
}
//测试java崩溃
fun testJavaCrashByJs(){
	testJavaCrash()
}
//测试ANR崩溃
fun testANRCrashByJs(){
	testANRCrash()
}
//测试C++ Native 崩溃
fun testNativeCrashByJs(){
	testNativeCrash()
}

//'设置账号
fun setUserIdByJs(userid: String){
	setUserId(userid)
}

//'日志记录 等级分为0-4
fun buglyLogByJs(state: Number,tag: String,log: String){
	buglyLog(state, tag, log)
}
//'自定义key-value，以便于我们定位用户问题,在发生异常时将这些内容提交到Bugly服务器
fun putUserDataByJs(key: String ,data: String){
	putUserData(key, data)
}
//'错误数据统计的场景标签
fun setUserSceneTagByJs(key: String ,pageId: Number){
	setUserSceneTag(key, pageId)
}
//设置是否采集隐私信息
fun setCollectPrivacyInfoByJs(enable: Boolean ){
	setCollectPrivacyInfo(enable)
}

// 关闭bugly
fun closeBuglyByJs(){
	closeBugly()
}
/**
 * Runnable started by testJavaCrash; nothing catches the exception thrown from run.
 */
open class MyRun: Runnable{
	override fun run() {
		// 故意越界访问，触发java崩溃
		val str: String = "".split(",")[10]
	}
}
