/*
 * Holds the same eight initialization options as BuglyInit, but as a JSON object.
 * initCrashReportByJs copies each field by position into a BuglyInit before initializing.
 */
package uts.sdk.modules.xtfTencentbugly

import io.dcloud.uts.UTSJSONObject

open class BuglyInitJSONObject : UTSJSONObject() {
	/**
	 * SDK是否输出调试日志
	 */
    var debug: Boolean = false
    var appId: String? = null
    var ios_apppid: String? = null
	/**
	 * 设置设备ID
	 */
    var deviceId: String? = null
	/**
	 * 是否开启ANR监控
	 */
    var enableCatchAnrTrace: Boolean? = null
	/**
	 * 设置Crash延时上报的延时时间，单位为毫秒
	 */
    var appReportDelay: Number? = null
	/**
	 * 设置上报渠道号
	 */
    var appChannel: String? = null
	/**
	 * 设置账号
	 */
    var userid: String? = null
}
