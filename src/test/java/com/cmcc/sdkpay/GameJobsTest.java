/*
 * Robolectric tests that drive MonkeyActivity with key presses and billing callbacks, then check
 * the game's running flag, the dialogs shown, toasts and the stored life and money. Each helper
 * drains the main looper after acting, so posted dialog and listener work has run before the
 * assertions.
 */
package com.cmcc.sdkpay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.norbero.defense.MonkeyActivity;
import com.norbero.defense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own created and resumed activity.
	 */
	MonkeyActivity a = Robolectric.buildActivity(MonkeyActivity.class).setup().get();

	void press(int key) {
		a.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void closeLatestDialog() {
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsGameWithBillingReady() {
		assertSame(a, MonkeyActivity.activity);
		assertTrue(MonkeyActivity.gv.isAttachedToWindow());
		assertNotNull(a.paymanager.payCallback);
		assertTrue(a.paymanager.isSoundEnabled());
	}

	@Test
	public void menuOpensOneShopUntilClosed() {
		press(KeyEvent.KEYCODE_MENU);
		Dialog shop = ShadowDialog.getLatestDialog();
		assertTrue(shop.isShowing());
		assertFalse(MonkeyActivity.gv.running);
		assertEquals("10生命", ((android.widget.Button) shop.findViewById(R.id.pay_btn_buy4)).getText());
		press(KeyEvent.KEYCODE_MENU);
		// A second menu press while the shop is open shows no new dialog.
		assertSame(shop, ShadowDialog.getLatestDialog());
		closeLatestDialog();
		assertTrue(MonkeyActivity.gv.running);
		press(KeyEvent.KEYCODE_MENU);
		assertNotSame(shop, ShadowDialog.getLatestDialog());
		closeLatestDialog();
	}

	@Test
	public void buyingFailsUnpaidAndPaidGoodsAreStored() {
		press(KeyEvent.KEYCODE_MENU);
		// The billing stub reports code 2 for every charge, so this click ends in the failure
		// toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn_buy2).performClick();
		assertEquals("购买道具：失败！", ShadowToast.getTextOfLatestToast());
		closeLatestDialog();
		a.paymanager.payCallback.onResult(3, "002", null);
		assertEquals("购买道具： 取消！", ShadowToast.getTextOfLatestToast());
		int life = MonkeyActivity.life, money = MonkeyActivity.money;
		for (String code : new String[] {"001", "002", "003", "004"})
			a.paymanager.payCallback.onResult(1, code, null);
		assertEquals("购买道具：成功！", ShadowToast.getTextOfLatestToast());
		// Zeroing the statics means the new activity's onCreate can only reach these totals by
		// reading the committed preferences; the four paid codes together add 13 life and 540
		// money.
		MonkeyActivity.life = MonkeyActivity.money = 0;
		Robolectric.buildActivity(MonkeyActivity.class).setup();
		assertEquals(life + 13, MonkeyActivity.life);
		assertEquals(money + 540, MonkeyActivity.money);
	}

	@Test
	public void backStopsOnlyWhilePlayingAndCancelResumes() {
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(MonkeyActivity.gv.running);
		// Even when not playing, back shows a dialog, which must be dismissed here.
		closeLatestDialog();
		MonkeyActivity.state = 9;
		press(KeyEvent.KEYCODE_BACK);
		assertFalse(MonkeyActivity.gv.running);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// state is static, so it is put back before other tests run.
		MonkeyActivity.state = 0;
		assertTrue(MonkeyActivity.gv.running);
	}
}
