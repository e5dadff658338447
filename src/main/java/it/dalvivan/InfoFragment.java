/*
 * Builds the static screen shown under the Info tab by inflating its layout and applying the
 * regular asset font to its one text view.
 */
package it.dalvivan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.dalvivan.utils.BaseFragment;

public class InfoFragment extends BaseFragment{
	
	private Typeface bold,regular;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		this.bold = Typeface.createFromAsset(mActivity.getAssets(),"bold.ttf"); 
		this.regular = Typeface.createFromAsset(mActivity.getAssets(),"regular.ttf"); 
		
		// Inflating with a null parent drops the root's layout_* attributes, so the fragment
		// container decides the view's size.
		View v = inflater.inflate(R.layout.fragment_info, null);
		
		TextView t = (TextView)v.findViewById(R.id.textView1);
		t.setTypeface(this.regular);
		return v;
		
	}
	

}
