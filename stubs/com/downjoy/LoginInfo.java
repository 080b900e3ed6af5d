// Stand-in for the Downjoy sign-in client's login answer.
package com.downjoy;

public class LoginInfo {

	private String umid;
	private String token;
	private String msg;

	LoginInfo(String umid, String token, String msg) {
		this.umid = umid;
		this.token = token;
		this.msg = msg;
	}

	public String getUmid() {
		return umid;
	}

	public String getToken() {
		return token;
	}

	public String getMsg() {
		return msg;
	}
}
