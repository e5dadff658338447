/*
 * Shows the detail screen for one video: its poster from assets, a heading, each metadata field,
 * and a button that opens a dialog. The caller must assign video, and may assign catString, before
 * the view is created, since onCreateView reads both straight away. VideosFragment does this when
 * a list row is tapped. The view is rebuilt from these two fields each time onCreateView runs.
 */
package it.dalvivan;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.dalvivan.model.Video;
import it.dalvivan.utils.BaseFragment;
import it.dalvivan.utils.Utils;

public class InfoVideoFragment extends BaseFragment{
	
	Typeface bold,regular;
	/**
	 * Must be non-null when onCreateView runs, because the poster name and every text field come
	 * from it.
	 */
	public Video video;
	private ImageButton videoButton;
	private TextView titleTV,title,cat,gen,dur,res,year,lang,prod,dir,cast,desc;
	/**
	 * Heading text for both the top title and the category field; it stays "LATEST" unless the
	 * caller overrides it.
	 */
	public String catString = "LATEST"; 
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			final Bundle savedInstanceState) {
		
		this.bold = Typeface.createFromAsset(mActivity.getAssets(),"bold.ttf"); 
		this.regular = Typeface.createFromAsset(mActivity.getAssets(),"regular.ttf"); 
		
		View v = inflater.inflate(R.layout.fragment_infovideo, null);
		videoButton = (ImageButton)v.findViewById(R.id.imageButton1);
		
		titleTV = (TextView)v.findViewById(R.id.textView1);
		title = (TextView)v.findViewById(R.id.textView2);
		cat = (TextView)v.findViewById(R.id.textView4);
		gen = (TextView)v.findViewById(R.id.textView6);
		dur = (TextView)v.findViewById(R.id.textView8);
		res = (TextView)v.findViewById(R.id.textView10);
		year = (TextView)v.findViewById(R.id.textView12);
		lang = (TextView)v.findViewById(R.id.textView14);
		prod = (TextView)v.findViewById(R.id.textView16);
		dir = (TextView)v.findViewById(R.id.textView18);
		cast = (TextView)v.findViewById(R.id.textView20);
		desc = (TextView)v.findViewById(R.id.textView22);
		
		// Poster size passed to Utils: 250 on phones, or 400 when Utils.isTablet reports a tablet.
		int size = 250;
		if (Utils.isTablet(mActivity))
			size = 400;
		
		// The asset name is the video id plus ".jpg", so a video with id 12 loads "12.jpg". When
		// null comes back, the image view keeps whatever the layout gives it.
		Bitmap image = Utils.getBitmapFromAssets(mActivity, video.getId()+".jpg",size);
		
		if (image!=null)
			((ImageView)v.findViewById(R.id.imageView1)).setImageBitmap(image);
		
		((TextView) v.findViewById(R.id.textView3)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView4)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView5)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView7)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView9)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView11)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView13)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView15)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView17)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView19)).setTypeface(this.regular);
		((TextView) v.findViewById(R.id.textView21)).setTypeface(this.regular);
		
		
		videoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				// savedInstanceState is declared final in the signature so this listener can pass
				// it to getLayoutInflater.
				View view = getLayoutInflater(savedInstanceState).inflate(R.layout.dialog, null);
				TextView t = ((TextView)view.findViewById(R.id.textView1));
				t.setTypeface(bold);
				// Web addresses in the dialog text become tappable links.
				t.setAutoLinkMask(Linkify.WEB_URLS);
				
				// A null listener means the Close button only dismisses the dialog.
				builder.setNeutralButton("Close", null);
				
				builder.setView(view);
				builder.show();
			}
		});
		
			titleTV.setTypeface(this.bold);
			title.setTypeface(this.bold);
			cat.setTypeface(this.regular);
			gen.setTypeface(this.regular);
			dur.setTypeface(this.regular);
			res.setTypeface(this.regular);
			year.setTypeface(this.regular);
			lang.setTypeface(this.regular);
			prod.setTypeface(this.regular);
			dir.setTypeface(this.regular);
			cast.setTypeface(this.regular);
			desc.setTypeface(this.regular);
			// The heading and the category row both show catString, for example the category name
			// the list was titled with.
			titleTV.setText(this.catString);
			title.setText(video.getTitle_en());
			cat.setText(this.catString);
			gen.setText(video.getGenre());
			dur.setText(video.getDur());
			res.setText(video.getHd());
			year.setText(video.getYear());
			lang.setText(video.getLang());
			prod.setText(video.getProduction());
			dir.setText(video.getDirector());
			cast.setText(video.getCast());
			desc.setText(video.getSynopsis());
		
			
		return v;
		
	}
	

}
