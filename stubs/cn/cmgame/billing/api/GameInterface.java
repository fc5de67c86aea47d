// Stand-in for China Mobile's game billing SDK (not rebuilt): no login, and it never charges.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	
	public interface ILoginCallback {
		void onResult(int resultCode, String desc, Object arg);
	}
	
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}
	
	public interface GameExitCallback {
		void onConfirmExit();
		
		void onCancelExit();
	}
	
	public static void initializeApp(Activity activity, String gameName, String company,
			String tel, String key, ILoginCallback callback)
	{
		callback.onResult(0, "no network", null);
	}
	
	public static void doBilling(Context ctx, boolean sms, boolean repeat, String billingIndex,
			String cpParam, IPayCallback callback)
	{
		callback.onResult(2, billingIndex, null);
	}
	
	public static void exit(Context ctx, final GameExitCallback callback)
	{
		new AlertDialog.Builder(ctx).setMessage("Exit?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
	
	public static boolean isMusicEnabled()
	{
		return true;
	}
}
