// Stand-in for the host framework's U8UserAdapter: the base of user plug-ins.
package com.u8.sdk;

public abstract class U8UserAdapter {

	public void login() {
	}

	public void logout() {
	}

	public void exit() {
	}

	public boolean isSupportMethod(String methodName) {
		return false;
	}
}
