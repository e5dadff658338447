package it.dalvivan;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
