/*
 * Shows one purchase dialog with four buttons, which call the payment manager's doPay with 1 to 4.
 * The dialog field also works as a guard: the dialog is built only while the field is null. The
 * dismiss listener clears the field and then notifies the caller, so the next launch builds a new
 * dialog.
 */
package com.cmcc.sdkpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.norbero.defense.MonkeyActivity;
import com.norbero.defense.R;

public class CmccPayUI {
	
	/**
	 * 自身单例
	 */
	private static CmccPayUI mInstance=null;
	
	/**
	 * 支付窗口
	 */
	Dialog mDialog=null;
	
	/**
	 * 支付管理类
	 */
	CmccPayManager paymanager;
	
	private CmccPayUI()
	{
		
	}

	/**
	 * Creates the one shared instance on the first call and returns that same instance afterwards.
	 */
	public static CmccPayUI getInstance()
	{
		//单例
		if(mInstance==null)
		{
			mInstance=new CmccPayUI();
		}
		
		return mInstance;
	}
	
	public void launchPayUI(Context context,final IPayUIDimissed uidismissedCallback)
	{
		// While a dialog is showing, a new call does nothing, and its dismiss callback is never
		// registered.
		if(mDialog==null)
		{
			
			//生成对象
			mDialog=new Dialog(context,R.style.dialog);
			
			//设定窗口
			mDialog.setContentView(R.layout.payui);
					
			//支付管理类
			paymanager=MonkeyActivity.activity.paymanager;
					
					Button btnBuy1=mDialog.findViewById(R.id.pay_btn_buy1);		
					Button btnBuy2=mDialog.findViewById(R.id.pay_btn_buy2);
					Button btnBuy3=mDialog.findViewById(R.id.pay_btn_buy3);
					Button btnBuy4=mDialog.findViewById(R.id.pay_btn_buy4);
							
					View.OnClickListener clickListener=new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							int id=v.getId();
							switch(id)
							{
								case R.id.pay_btn_buy1:
									paymanager.doPay(1);
									break;
								case R.id.pay_btn_buy2:
									paymanager.doPay(2);
									break;
								case R.id.pay_btn_buy3:
									paymanager.doPay(3);
									break;
								case R.id.pay_btn_buy4:
									paymanager.doPay(4);
									break;
							}
						}				
					};
							
					btnBuy1.setOnClickListener(clickListener);
					btnBuy2.setOnClickListener(clickListener);
					btnBuy3.setOnClickListener(clickListener);
					btnBuy4.setOnClickListener(clickListener);
							
					mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							// The field is cleared before the callback runs, so the callback can
							// itself open the UI again.
							mDialog=null;
							if(uidismissedCallback!=null)
							{
								uidismissedCallback.onPayUIDissmissed();
							}
						}
					});
							
					//显示UI
					mDialog.show();
		}
	}
}
