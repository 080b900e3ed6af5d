/*
 * Wraps the Downjoy client in a singleton that is created on first use. It reads the merchant and
 * app credentials from SDKParams, builds the Downjoy instance, and passes its init, login, logout
 * and exit outcomes to U8SDK as numeric result codes. The state field moves through SDKState, and
 * isInited and isLogined compare its ordinals. initSDK must run first, because login and sdkExit
 * return early while downjoy is null.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;

public class DownJoySDK {

	/**
	 * Created on the first getInstance call without synchronization.
	 */
	private static DownJoySDK instance;
	private Downjoy downjoy;
	private String MERCHANT_ID = "YOUR_MERCHANT_ID";
	private String APP_ID = "YOUR_APP_ID";
	private String APP_KEY = "YOUR_APP_KEY";
	private String SERVER_SEQ_NUM = "111111";

	/**
	 * isInited and isLogined compare ordinals, so the declaration order of SDKState is part of the
	 * logic.
	 */
	private SDKState state = SDKState.StateDefault;
	
	private String Tag = "[ DownJoySDK ]";

	private DownJoySDK() {
	}

	public static DownJoySDK getInstance() {
		if (instance == null) {
			instance = new DownJoySDK();
		}

		return instance;
	}

	/**
	 * Overwrites the placeholder defaults. APP_KEY is read here but left out of the log line.
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		MERCHANT_ID = sdkParams.getString("MERCHANT_ID");
		APP_ID = sdkParams.getString("APP_ID");
		APP_KEY = sdkParams.getString("APP_KEY");
		SERVER_SEQ_NUM = sdkParams.getString("SERVER_SEQ_NUM");
		Log.d(
				Tag, 
				"MERCHANT_ID:" +  MERCHANT_ID +
				" APP_ID:" +  APP_ID +
				" SERVER_SEQ_NUM:" + SERVER_SEQ_NUM
				);
	}

	public void initSDK(final Activity context, SDKParams sdkParams) {
		parseSDKParams(sdkParams);
		initSDK(context);
	}

	public void initSDK(final Activity context) {
		// Stays StateIniting until onInitComplete fires, so isInited returns false in between.
		state = SDKState.StateIniting;
		// Replaces any earlier activity callback on U8SDK. Each handler checks downjoy for null
		// because onDestroy clears it.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			
			@Override
			public void onPause() {
				System.out.println("XXXXXXXXXXXXXXXXX onPause");
				if (downjoy != null) { 
					downjoy.pause(); 
					}
			}

			@Override
			public void onResume() {
				if (downjoy != null) {
					System.out.println("XXXXXXXXXXXXXX onResume");
					downjoy.resume(context);
				}
			}

			@Override
			public void onDestroy() {
				if (downjoy != null) {
					downjoy.destroy();
					// After this, login and sdkExit return at once until initSDK runs again.
					downjoy = null;
				}
			}
			
			@Override
			public void onBackPressed(){}
           
		});

		// The credentials must already be set. Calling initSDK(Activity) alone uses the
		// placeholders or the last parsed values.
		downjoy = Downjoy.getInstance(context, MERCHANT_ID, APP_ID,SERVER_SEQ_NUM, APP_KEY,new InitListener(){
			@Override
			public void onInitComplete() {
				state = SDKState.StateInited;
				U8SDK.getInstance().onResult(1, "downjoy sdk init success");					
			}
		});
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(0);
		downjoy.setLogoutListener(new LogoutListener() {
			 @Override
			    public void onLogoutSuccess() {
				 	System.out.println("注销成功回调->注销成功");
				 	// The success and error handlers both send code 8 and call onLogout.
				 	U8SDK.getInstance().onResult(8, "LogoutOK");
				 	U8SDK.getInstance().onLogout();
			    }

			    @Override
			    public void onLogoutError(String errMsg) {
			    	 System.out.println("注销失败回调->注销失败" + errMsg);
			    	 U8SDK.getInstance().onResult(8, "LogoutOK");
					 U8SDK.getInstance().onLogout();
			    }
		});

	}

	public void login(final Activity context) {	
		if (downjoy == null) return;
		// If init has not finished, this call only starts initSDK and opens no dialog, so login
		// has to be called again later.
		if (downjoy == null || state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK(context);
		}else{			
			// Without a network it reports code 0 and leaves state unchanged.
			if(!SDKTools.isNetworkAvailable(context)){
				U8SDK.getInstance().onResult(0, "The network now is unavailable");
			}else{
				/*打开登录窗口*/
				state = SDKState.StateLogin;
				downjoy.openLoginDialog(context, new CallbackListener<LoginInfo>() {
					@Override
					public void callback(int code, LoginInfo data) {
						 // A code other than 2000, 2001 or 2002, or null data, sends no result and
						 // leaves state at StateLogin.
						 if (code == 2000 && data != null) {
							// 登录成功, 可以获得用户信息
							 state = SDKState.StateLogined;
				            System.out.println(data.getUmid());
				            System.out.println(data.getToken());
				            U8SDK.getInstance().onResult(4, data.getUmid());		
				            // Joins umid and token with an underscore. For example, umid "42" and
				            // token "abc" give "42_abc".
				            U8SDK.getInstance().onLoginResult(data.getUmid()+"_"+data.getToken());
				        } else if(code == 2001 && data != null) {
				            // 登录失败
				        	state = SDKState.StateInited;
				        	// Failure and cancel both send code 5 with the client message and set
				        	// state back to StateInited, so login can be retried.
				        	U8SDK.getInstance().onResult(5, data.getMsg());
				        } else if(code == 2002 && data != null) {
				            // 登录取消
				        	state = SDKState.StateInited;
				        	U8SDK.getInstance().onResult(5, data.getMsg());
				        }
					}		
				});
			}
		}
	}

	public void logout(final Activity context) {
		if (downjoy == null) return;
		downjoy.logout(context);
	}

	public void sdkExit(final Activity context) {
        if (downjoy == null) return;
        downjoy.openExitDialog(context, new CallbackListener<String>() {
            @Override
            public void callback(int status, String data) {
                // Only status 2000 finishes the activity. Any other status leaves it running.
                if (2000 == status) {
                    context.finish();
                }
            }
        });
    }

	public void pay(final Activity context, PayParams payParams) {
		
	}
	
	public boolean isInited(){
		// Returns true for StateInited and every later state, including StateLogin while the login
		// dialog is open.
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	public boolean isLogined(){
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}
	
	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined,
	}
}
