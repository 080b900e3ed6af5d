/*
 * Tests DownJoyUser against the stubbed Downjoy client and U8SDK under Robolectric. Each test gets
 * a fresh activity and user through DownJoyExample.start, drives dialogs with idle and tap, and
 * reads what was reported by its index in the U8SDK log. Init runs only when the main looper is
 * idled, so most tests idle first. The init result then takes index 0, and later reports start at
 * 1.
 */
package com.u8.sdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.u8.sdk.DownJoyExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownJoyUserTest {

	/**
	 * JUnit makes a new instance for each test method, so these run again before every test.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private DownJoyUser user = start(activity);
	private DownJoySDK sdk = DownJoySDK.getInstance();

	/**
	 * Returns the message of the entry at that index, or null if fewer entries exist; host(0)
	 * before idle is null because nothing has been logged yet.
	 */
	private String host(int line) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("U8SDK");
		return line < items.size() ? items.get(line).msg : null;
	}

	@Test
	public void initCompletesOnTheMainLooper() {
		assertFalse(sdk.isInited());
		assertNull(host(0));
		idle();
		assertTrue(sdk.isInited());
		assertEquals("onResult 1 downjoy sdk init success", host(0));
	}

	@Test
	public void loginGivesUmidAndToken() {
		idle();
		user.login();
		tap("alice", BUTTON_POSITIVE);
		// Entry 1 is "onResult 4 <umid>". The login result must be that umid, an underscore, and
		// then at least one more character.
		String umid = host(1).substring("onResult 4 ".length());
		assertTrue(host(2).matches("onLoginResult " + umid + "_.+"));
		assertTrue(sdk.isLogined());
	}

	@Test
	public void failedOrCancelledLoginGivesResult5AndCanBeRetried() {
		idle();
		user.login();
		// An empty name makes the stub answer 2001, and Cancel makes it answer 2002; both are
		// expected to be reported as code 5, and a third login must still work.
		tap("", BUTTON_POSITIVE);
		assertEquals("onResult 5 The account is empty", host(1));
		user.login();
		tap(null, BUTTON_NEGATIVE);
		assertEquals("onResult 5 The login was cancelled", host(2));
		assertFalse(sdk.isLogined());
		user.login();
		tap("alice", BUTTON_POSITIVE);
		assertTrue(sdk.isLogined());
	}

	@Test
	public void loginOfflineOrBeforeInitOpensNoDialog() {
		// Before idle, init has not run yet. The login here is expected to log one entry, which is
		// why init success shows up at index 1.
		user.login();
		assertNull(getLatestAlertDialog());
		idle();
		assertEquals("onResult 1 downjoy sdk init success", host(1));
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, SDKTools.isNetworkAvailable returns false.
		shadowOf(manager).setActiveNetworkInfo(null);
		user.login();
		assertNull(getLatestAlertDialog());
		assertEquals("onResult 0 The network now is unavailable", host(2));
	}

	@Test
	public void logoutSignsOutWithoutOpeningLogin() {
		idle();
		user.login();
		tap("alice", BUTTON_POSITIVE);
		user.logout();
		// The entries are expected at 3 and 4, after init (0) and the login's two entries (1, 2).
		assertEquals("onResult 8 LogoutOK", host(3));
		assertEquals("onLogout", host(4));
		// The latest dialog is still the login dialog, which was closed by tap, so logout must not
		// have opened a new one.
		assertFalse(getLatestAlertDialog().isShowing());
	}

	@Test
	public void exitFinishesOnlyWhenConfirmed() {
		idle();
		user.exit();
		tap(null, BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		user.exit();
		tap(null, BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void afterDestroyLoginAndExitOpenNoDialog() {
		idle();
		// This reaches the plug-in only through whatever activity callback it registered with
		// U8SDK.
		U8SDK.getInstance().onDestroy();
		user.login();
		user.logout();
		user.exit();
		assertNull(getLatestAlertDialog());
	}

	@Test
	public void supportsLoginLogoutAndExitOnly() {
		assertTrue(user.isSupportMethod("login"));
		assertTrue(user.isSupportMethod("logout"));
		assertTrue(user.isSupportMethod("exit"));
		assertFalse(user.isSupportMethod("pay"));
	}
}
