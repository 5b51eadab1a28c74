/*
 * Shows an app-update prompt when an activity marked with CheckVersion resumes. init registers
 * lifecycle callbacks, and each resume of a marked activity calls checkVersion. checkVersion
 * fetches the version info once with a POST request and caches it in versionModel.
 * showUpdateDialog then compares the installed version against the latest and lowest versions. An
 * installed version below the lowest makes the prompt forced, with no cancel button, and
 * dialogShownOnce suppresses further prompts for this process after a non-forced choice.
 */
package com.selravo.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.google.gson.annotations.SerializedName
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.R
import com.selravo.common.ext.parseObject
import com.selravo.common.getStringEx

/**
 * app版本更新管理者
 *
 */
object UpdateManager {
	
	
	/**
	 * One shared instance, so init can remove exactly this object before adding it again.
	 */
	private val callbacks = UpdateActivityLifecycleCallbacks()
	
	/**
	 * 是否已经在这次运行中弹窗过
	 */
	private var dialogShownOnce = false
	/**
	 * Last dialog built; while it shows, no new one is created, and destroying a marked activity
	 * dismisses it.
	 */
	private var updateDialog: MessageDialog? = null
	private var runningJob: NetCoroutineScope? = null
	
	/**
	 * Cached server result; once non-null, later checks skip the network and go straight to the
	 * dialog.
	 */
	internal var versionModel: VersionModel? = null
	
	data class VersionModel(
		
		@SerializedName("cur_ver")
		var curVersion: String = "", //最新版本

		
		@SerializedName("lowest_ver")
		var lowestVersion: String = "", //最低版本
		
		var descr: String = "",
		
		@SerializedName("download_url")
		var downloadUrl: String = "",
	)
	
	
	@JvmStatic
	fun init(application: Application) {
		/**
		 * Removing first means repeated init calls never register the callbacks twice, which would
		 * run each check twice per resume.
		 */
		application.unregisterActivityLifecycleCallbacks(callbacks)
		application.registerActivityLifecycleCallbacks(callbacks)
	}
	
	/**
	 * 联网检查，如果需要更新则显示更新弹窗
	 *
	 * 如果有旧的网络协程调用还在运行，就不重新检查了
	 *
	 */
	private fun checkVersion(activity: Activity? = null) {
		if (versionModel == null) {
			
			// Only one request runs at a time; runningJob is cleared once the request finishes,
			// whether it succeeded or failed.
			if (runningJob == null) {
				runningJob = scopeNet {
					try {
						// If the request or parsing throws, finally still clears runningJob so the
						// next resume retries. versionModel stays null and the dialog call below
						// is skipped.
						versionModel = Post<String>("cur_ver").await()
							.parseObject(VersionModel::class.java)
					} finally {
						runningJob = null
					}
					
					//检查并显示更新弹窗
					activity?.run { showUpdateDialog(this) }
				}
			}
		} else {
			//检查并显示更新弹窗
			activity?.run { showUpdateDialog(this) }
		}
	}
	
	
	/**
	 * 显示新版本更新弹窗
	 */
	private fun showUpdateDialog(activity: Activity) {
		// 已经弹窗过了就不再打扰
		if (dialogShownOnce) return
		// dialog正在显示也不再打扰
		updateDialog?.run {
			if (isShow) return
		}
		
		// 页面正在关闭，就不弹窗了
		if (activity.isFinishing) return
		
		// 重置请求状态，准备更新弹窗
		runningJob = null
		
		versionModel?.run {
			runCatching {
				// Versions are compared segment by segment as numbers; any non-numeric
				// part throws, and runCatching then skips the dialog.
				val oldVer = QMUIPackageHelper.getAppVersion(activity)
				
				// For example, installed 1.2.0 with lowest 1.3 compares 2 < 3, so the update is
				// forced.
				val forceUpdate = compareVersion(oldVer, lowestVersion) < 0 // 是否强制更新
				
				// The prompt appears only when the installed version is strictly older than
				// curVersion.
				if (compareVersion(oldVer, curVersion) < 0) {
					// Any earlier dialog is dismissed before the reference is replaced.
					updateDialog?.dismiss()
					updateDialog = MessageDialog(
						getStringEx(R.string.new_version_format, curVersion), //新版本
						descr,
						
						)
						.setCancelable(false)// 禁止用户用手势、返回键或点击空白处对话框
						.setOkButton(R.string.button_update) { dialog, selfView ->
							activity.openPlayStore(downloadUrl)
							// 记录已弹出更新窗口，仅强制更新时则不记录
							forceUpdate.also {
								// A forced update leaves the flag false, so every later resume of
								// a marked activity prompts again.
								if (!it) dialogShownOnce = true
							}
						}
						.apply {
							// 强制更新则不显示取消按钮
							if (!forceUpdate) {
								setCancelButton(R.string.button_later) { dialog, selfView ->
									// 记录已弹出更新窗口
									dialogShownOnce = true
									false
								}
							}
						}
					
					// 弹出更新窗口
					updateDialog?.show()
				}
			}
		}
	}
	
	
	private fun compareVersion(a: String, b: String): Int {
		val x = a.split(".")
		val y = b.split(".")
		for (i in 0 until maxOf(x.size, y.size)) {
			// Missing segments count as 0, so "1.0" equals "1". "1.2" vs "1.10" compares 2 with 10
			// and returns a negative value.
			val p = x.getOrNull(i)?.toInt() ?: 0
			val q = y.getOrNull(i)?.toInt() ?: 0
			if (p != q) return p.compareTo(q)
		}
		return 0
	}
	
	
	private class UpdateActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
		override fun onActivityResumed(activity: Activity) {
			// 只检查标注了[CheckVersion]的Activity
			val isCheckVersion = activity::class.java.getAnnotation(CheckVersion::class.java)
			if (isCheckVersion != null) {
				checkVersion(activity)
			}
		}
		
		override fun onActivityPaused(activity: Activity) {}
		override fun onActivityStarted(activity: Activity) {}
		override fun onActivityStopped(activity: Activity) {}
		
		override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
		
		override fun onActivityDestroyed(activity: Activity) {
			val isCheckVersion = activity::class.java.getAnnotation(CheckVersion::class.java)
			if (isCheckVersion != null) {
				// 避免页面退出后依然在弹窗
				updateDialog?.dismiss()
			}
		}
		
	}
	
}
