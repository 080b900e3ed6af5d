// Stand-in for the Downjoy sign-in client's init listener.
package com.downjoy;

public interface InitListener {

	void onInitComplete();
}
