/*
 * Hosts the game view and billing, keeping shared state in static fields. onCreate restores life
 * and money from private preferences before building the view and starting the SDK. The menu key
 * pauses the game and opens the payment window, and closing that window resumes the game through
 * onPayUIDissmissed.
 */
package com.norbero.defense;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cmcc.sdkpay.CmccPayManager;
import com.cmcc.sdkpay.CmccPayUI;
import com.cmcc.sdkpay.IPayUIDimissed;

public class MonkeyActivity extends Activity implements IPayUIDimissed {
	
	public static MonkeyActivity activity;
	
	public static GameView gv;
	
	/**
	 * Set by the game engine: 9 is playing.
	 */
	public static int state;
	
	public static int life, money;
	
	public CmccPayManager paymanager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity=this;
		// With nothing stored, the current static value stays.
		life=getPreferences(MODE_PRIVATE).getInt("life", life);
		money=getPreferences(MODE_PRIVATE).getInt("money", money);
		gv=new GameView(this);
		setContentView(gv);
		paymanager=new CmccPayManager(this);
		paymanager.initSDK(this);
	}
	
	public static void setLifeValue(int value)
	{
		// Needs onCreate to have set activity first; only the stored copy changes, not the static
		// life field.
		activity.getPreferences(MODE_PRIVATE).edit().putInt("life", value).commit();
	}
	
	public static void setMoneyValue(int value)
	{
		activity.getPreferences(MODE_PRIVATE).edit().putInt("money", value).commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			CmccPayManager.exitUI(this);
			// Consuming back stops the framework from finishing the activity.
			return true;
		}
		if(keyCode==KeyEvent.KEYCODE_MENU)
		{
			gv.stopGame();
			CmccPayUI.getInstance().launchPayUI(this, this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPayUIDissmissed()
	{
		gv.resumeGame();
	}
}
