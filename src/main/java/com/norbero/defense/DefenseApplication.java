/*
 * Loads a native library as soon as the application process starts.
 */
package com.norbero.defense;

import android.app.Application;

public class DefenseApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
