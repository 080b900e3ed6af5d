// Stand-in for the Downjoy sign-in client's dialog callback.
package com.downjoy;

public interface CallbackListener<T> {

	void callback(int code, T data);
}
