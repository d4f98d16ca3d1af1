package uts.sdk.modules.xtfTencentbugly

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Initialization options. debug defaults to false and enableCatchAnrTrace to true, while appChannel,
 * appReportDelay, deviceId and userid are applied only when non-null.
 */
open class BuglyInit (
	/**
	 * SDK是否输出调试日志
	 */
	@JsonNotNull
	var debug: Boolean = false,
	var appId: String? = null,
	var ios_apppid: String? = null,
	/**
	 * 设置设备ID
	 */
	var deviceId: String? = null,
	/**
	 * 是否开启ANR监控
	 */
	var enableCatchAnrTrace: Boolean? = null,
	/**
	 * 设置Crash延时上报的延时时间，单位为毫秒
	 */
	var appReportDelay: Number? = null,
	/**
	 * 设置上报渠道号
	 */
	var appChannel: String? = null,
	/**
	 * 设置账号
	 */
	var userid: String? = null
) : UTSObject()
