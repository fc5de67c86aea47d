package com.norbero.defense;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
