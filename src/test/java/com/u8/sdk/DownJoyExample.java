// The start: plays the game and its host, then prints what the plug-in reported to the host.
// mvn -q test -Dtest=DownJoyExample -Daccounts=alice,bob
package com.u8.sdk;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownJoyExample {

	/**
	 * Sets the params on the U8SDK singleton before building the user, so they are already in
	 * place if the constructor reads them; the SDKParams stub returns each value as the string set
	 * here.
	 */
	static DownJoyUser start(Activity activity) {
		Properties settings = new Properties();
		settings.setProperty("MERCHANT_ID", "1001");
		settings.setProperty("APP_ID", "2002");
		settings.setProperty("APP_KEY", "example-key");
		settings.setProperty("SERVER_SEQ_NUM", "1");
		U8SDK.getInstance().setSDKParams(new SDKParams(settings));
		return new DownJoyUser(activity);
	}

	/**
	 * Runs the tasks posted to the main looper so far, such as the init callback that the Downjoy
	 * stub posts from getInstance.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Answers the dialog shown most recently, then idles so any work its callback posts also runs;
	 * a null account leaves the dialog's view alone, which the exit dialog needs because it holds
	 * only a message and no EditText.
	 */
	static void tap(String account, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (account != null) {
			((EditText) shadowOf(dialog).getView()).setText(account);
		}
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void run() {
		// With one name, as in -Daccounts=alice, index 0 and the last index are the same, so both
		// logins use that account.
		String[] accounts = System.getProperty("accounts", "alice,bob").split(",");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DownJoyUser user = start(activity);
		// Lets init finish before the first login.
		idle();
		user.login();
		tap(accounts[0], BUTTON_POSITIVE);
		user.logout();
		user.login();
		tap(accounts[accounts.length - 1], BUTTON_POSITIVE);
		U8SDK.getInstance().onPause();
		U8SDK.getInstance().onResume();
		user.exit();
		tap(null, BUTTON_POSITIVE);
		// The U8SDK stub logs each onResult, onLoginResult and onLogout under this tag, in call
		// order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("U8SDK")) {
			System.out.println("host got: " + item.msg);
		}
		System.out.println("activity finishing: " + activity.isFinishing());
	}
}
