/*
 * Wraps the billing SDK's GameInterface. initSDK registers the app with the SDK and then builds
 * the purchase callback. doPay turns a button number into a three-character billing code and
 * starts a purchase with that callback. On success the callback changes MonkeyActivity's static
 * money and life fields and pushes them back through its setters, so initSDK must run before doPay
 * or the billing call gets a null callback.
 */
package com.cmcc.sdkpay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.norbero.defense.MonkeyActivity;

public class CmccPayManager {
	
	/**
	 * 计费回调
	 */
	GameInterface.IPayCallback payCallback;
	MonkeyActivity mActivity;
	
	public CmccPayManager(MonkeyActivity activity)
	{
		mActivity=activity;
		Log.i("mmgo","   支付管理class构造");
	}
	
	/**
	 * 初始化SDK
	 * @param ctx
	 */
	public void initSDK(Context ctx)
	{
		Log.i("mmgo","SDK 初始化...");
		GameInterface.initializeApp(MonkeyActivity.activity, "嘟嘟保卫战", "Example Co.",
						"10000000000", "", new GameInterface.ILoginCallback() {
					@Override
					public void onResult(int resultCode, String desc, Object arg2) {
						System.out.println(resultCode + "      Login.Result=" + desc);
						// The login result is only logged: 2 and 22 mark an explicit login success
						// or failure, and 0 means the user cancelled or there was no network.
						if (resultCode == 2) {
							System.out.println("用户显式登录成功");
						}
						if (resultCode == 22) {
							System.out.println("用户显式登录失败");
						}
						if (resultCode == 0) {
							System.out.println("用户取消登录，或无网络状态，未触发登录");
						}
					}
				});
		Log.i("mmgo","SDK 初始化...OK");
		
		//初始化匿名回调
		setCallBack(ctx);
	}
	
	/**
	 * 退出UI
	 * @param ctx
	 */
	public static void exitUI(Context ctx)
	{
		Log.i("mmgo","退出UI");
		
		// While state is 9 the game view is stopped before exit is offered, and onCancelExit below
		// resumes it under the same check.
		if(MonkeyActivity.state==9)
		{
			if(MonkeyActivity.gv!= null){
				MonkeyActivity.gv.stopGame();
			}
		}
		GameInterface.exit(MonkeyActivity.activity, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				//销毁进程，退回桌面
				System.exit(1);
			}

			@Override
			//取消退出，继续游戏
			public void onCancelExit() {
				Log.i("mmgo", "    onCancelExit    state:" + MonkeyActivity.state);
				if(MonkeyActivity.state==9)
				{
					if(MonkeyActivity.gv!= null){
						MonkeyActivity.gv.resumeGame();
					}else{
						Log.i("mmgo", "    onCancelExit    gv is null");
					}
				}
			}			
		});
	}
	
	public boolean isSoundEnabled()
	{
		return GameInterface.isMusicEnabled();
	}
	
	/**
	 * 设置回调
	 * @param ctx
	 */
	void setCallBack(final Context ctx)
	{
		
		payCallback=new GameInterface.IPayCallback(){
			
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				String result;
				Log.i("mmgo"," 购买道具：  "+resultCode );
				switch (resultCode) {
					case 1:
						result = "购买道具：成功！";
						Log.i("mmgo","0购买道具：成功 "+MonkeyActivity.life+" , "+MonkeyActivity.money);
						// The digits are tested in order, so the first match wins: "001" adds 40
						// money, "002" adds 500 money, "003" adds three lives and "004" adds ten
						// lives.
						if(billingIndex.contains("1"))
						{
							//蹦极币
							MonkeyActivity.money+=40;
						}
						else if(billingIndex.contains("2"))
						{
							//蹦极币
							MonkeyActivity.money+=500;
						}
						else if(billingIndex.contains("3"))
						{
							//生命
							MonkeyActivity.life+=3;
						}
						else if(billingIndex.contains("4"))
						{
							//生命
							MonkeyActivity.life+=10;
						}
						// Both setters run after any success, even when only one of the values
						// changed.
						MonkeyActivity.setLifeValue(MonkeyActivity.life);
						MonkeyActivity.setMoneyValue(MonkeyActivity.money);
						Log.i("mmgo","1购买道具：成功 "+MonkeyActivity.life+" , "+MonkeyActivity.money);
						break;
					case 2:
						result = "购买道具：失败！";
						break;
					default:
						result = "购买道具： 取消！";
						break;
				}
				// A toast is shown for every result, and codes other than 1 and 2 are reported as
				// cancelled.
				Toast.makeText(MonkeyActivity.activity, result, Toast.LENGTH_SHORT).show();
			}
		};
	}
	
	/**
	 * 付费
	 * @param index
	 */
	public void doPay(int index)
	{
		String indexNum=getBillingIndex(index);
		Log.i("mmgo", "打开支付UI..."+index+"         "+indexNum);
		GameInterface.doBilling(mActivity, true, true, indexNum, null, payCallback);
	}
	
	/**
	 * 计费编号
	 * @param i
	 * @return
	 */
	private String getBillingIndex(int i){
        // Indexes below 100 are padded to three characters, e.g. 3 becomes "003" and 12 becomes
        // "012".
        return i < 10 ? "00" + i : "0" + i;
    }
}
