/*
 * Adapts the U8 user interface to the DownJoySDK singleton. The constructor starts initialization
 * with U8SDK's params, and login, logout and exit forward to the singleton with the stored
 * activity.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class DownJoyUser extends U8UserAdapter {

	/**
	 * isSupportMethod answers true only for these names.
	 */
	private String[] supportedMethods = { "login", "logout", "exit" };

	private Activity context;

	public DownJoyUser(Activity context) {
		this.context = context;
		DownJoySDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		DownJoySDK.getInstance().login(context);
	}


	@Override
	public void logout() {
		DownJoySDK.getInstance().logout(context);
	}

	
	@Override
	public void exit() {
		DownJoySDK.getInstance().sdkExit(context);
	}


	
	/*扩展接口*/
	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
}
