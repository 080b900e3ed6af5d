// Stand-in for the host framework's PayParams: the type that DownJoySDK.pay takes.
package com.u8.sdk;

public class PayParams {
}
