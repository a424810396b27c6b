/*
 * Sets up the app process when it starts. attachBaseContext installs MultiDex first. onCreate then
 * lets the base class start, calls disableCrashHandler, starts JPush in debug mode, hands a share
 * configuration to ShareManager, and starts Bugly crash reporting with a strategy built from the
 * current process name. getProcessName reads that name from /proc.
 */
package com.norrolio.l4_clean;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.norrolio.arad.AradApplication;
import com.norrolio.arad.AradApplicationConfig;
import com.norrolio.l2_shareutil.ShareConfig;
import com.norrolio.l2_shareutil.ShareManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Application
 */
public class L4Application extends AradApplication {

	@Override
	public void onCreate() {
		super.onCreate();
        disableCrashHandler();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        ShareConfig shareConfig = ShareConfig.instance()

                .qqId("YOUR_QQ_APP_ID")//qq分享id

                .wxId("YOUR_WX_APP_ID")//微信分享ID

                .wxSecret("YOUR_WX_APP_SECRET")//微信分享密钥

                .debug(true);
        ShareManager.init(shareConfig);

        	final String processName = getProcessName(android.os.Process.myPid());

		CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplicationContext());

		// Crash reports upload only from the main process, whose name equals the package name;
		// other processes of the app, and a name that could not be read, get false.
		userStrategy.setUploadProcess(processName != null && processName.equals(getApplicationContext().getPackageName()));

		// Passing BuildConfig.DEBUG as the debug flag makes Bugly log verbosely in debug builds
		// only.
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG, userStrategy);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed here, before onCreate, so classes in secondary dex files can
		// be loaded when the SDKs above are initialised.
		MultiDex.install(this);
	}

	@Override
	protected AradApplicationConfig appConfig() {
		return new AradApplicationConfig();
	}


	/**
	 * Reads the first line of /proc/<pid>/cmdline and trims it. String.trim also strips the
	 * trailing NUL padding, because it removes every character at or below U+0020. An empty line
	 * is returned as read. Any failure prints the trace and returns null. The finally block closes
	 * the reader on both paths.
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;

	}
}
