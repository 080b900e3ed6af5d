// Stand-in for the host framework's ActivityCallbackAdapter: hooks that do nothing by default.
package com.u8.sdk;

public class ActivityCallbackAdapter {

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void onBackPressed() {
	}
}
