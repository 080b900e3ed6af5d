// Stand-in for the Downjoy sign-in client, no service behind it: init completes on the main looper;
// plain dialogs sign the typed account in (umid from the account, a new token each time) and exit.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.util.UUID;

public class Downjoy {

	private LogoutListener logoutListener;

	public static Downjoy getInstance(Activity activity, String merchantId, String appId, String serverSeqNum,
			String appKey, final InitListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitComplete();
			}
		});
		return new Downjoy();
	}

	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void setInitLocation(int location) {
	}

	public void setLogoutListener(LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public void openLoginDialog(Activity activity, final CallbackListener<LoginInfo> listener) {
		final EditText input = new EditText(activity);
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = input.getText().toString().trim();
				if (which != DialogInterface.BUTTON_POSITIVE) {
					listener.callback(2002, new LoginInfo(null, null, "The login was cancelled"));
				} else if (name.isEmpty()) {
					listener.callback(2001, new LoginInfo(null, null, "The account is empty"));
				} else {
					listener.callback(2000, new LoginInfo(UUID.nameUUIDFromBytes(name.getBytes()).toString(),
							UUID.randomUUID().toString(), "Login success"));
				}
			}
		};
		new AlertDialog.Builder(activity).setView(input).setPositiveButton("Login", answer)
				.setNegativeButton("Cancel", answer).show();
	}

	public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.callback(which == DialogInterface.BUTTON_POSITIVE ? 2000 : 2002, null);
			}
		};
		new AlertDialog.Builder(activity).setMessage("Exit the game?").setPositiveButton("Exit", answer)
				.setNegativeButton("Cancel", answer).show();
	}

	public void logout(Activity activity) {
		logoutListener.onLogoutSuccess();
	}

	public void pause() {
	}

	public void resume(Activity activity) {
	}

	public void destroy() {
	}
}
