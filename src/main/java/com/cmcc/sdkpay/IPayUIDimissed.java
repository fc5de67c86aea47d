/*
 * Callback with one method, run when the payment window is closed.
 */
package com.cmcc.sdkpay;

/**
 * 支付窗口关闭回调
 */
public interface IPayUIDimissed {
	void onPayUIDissmissed();
}
