// Stand-in for the Downjoy sign-in client's logout listener.
package com.downjoy;

public interface LogoutListener {

	void onLogoutSuccess();

	void onLogoutError(String errMsg);
}
