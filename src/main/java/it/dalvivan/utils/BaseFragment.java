package it.dalvivan.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import it.dalvivan.MainActivity;

/**
 * Base of the app's fragments: keeps the hosting activity, and lets the top of the Home stack
 * consume Back.
 */
public class BaseFragment extends Fragment {
	
	protected MainActivity mActivity;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (MainActivity) context;
	}
	
	/**
	 * Returns true when the fragment consumed Back; by default it does not.
	 */
	public boolean onBackPressed() {
		return false;
	}

}
