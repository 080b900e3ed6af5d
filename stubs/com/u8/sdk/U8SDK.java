// Stand-in for the host framework's U8SDK: keeps the params and the activity callback, forwards
// the game's lifecycle to it, and logs under the tag U8SDK what the plug-in reports.
package com.u8.sdk;

import android.util.Log;

public class U8SDK {

	private static U8SDK instance;
	private SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	public void setSDKParams(SDKParams sdkParams) {
		this.sdkParams = sdkParams;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
		this.activityCallback = activityCallback;
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onResult(int code, String msg) {
		Log.d("U8SDK", "onResult " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		Log.d("U8SDK", "onLoginResult " + result);
	}

	public void onLogout() {
		Log.d("U8SDK", "onLogout");
	}
}
