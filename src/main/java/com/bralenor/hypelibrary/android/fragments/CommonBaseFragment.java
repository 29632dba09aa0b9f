/*
 * Abstract fragment base that makes each subclass implement lifecycle, navigation, keyboard and
 * key-input hooks, so code holding a CommonBaseFragment can drive any concrete fragment the same
 * way.
 */
package com.bralenor.hypelibrary.android.fragments;

import android.net.Uri;

import androidx.fragment.app.Fragment;

public abstract class CommonBaseFragment extends Fragment {
	public abstract void onPauseAction();
	public abstract void onResumeAction(Uri hypeExtraURI);
	public abstract void onHomeAction();
	public abstract void onRefreshAction();
	public abstract void onReloadAction();
	public abstract void onKeyboardVisibilityChanged(boolean isVisible);
	public abstract void onKeyInput(int keyCode, int action);
}
