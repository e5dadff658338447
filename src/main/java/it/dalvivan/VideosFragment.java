/*
 * Lists the videos of one category, or those flagged latest, and opens a detail screen when a row
 * is tapped. loadVideos re-reads every video from DataProvider, filters and sorts them into
 * videosFiltered, retitles the header and installs a fresh adapter. Both the adapter rows and tap
 * positions index videosFiltered. cat_id remembers the last category, so each onCreateView,
 * including when the fragment is shown again after a pop, rebuilds the same list.
 */
package it.dalvivan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.dalvivan.model.Cat;
import it.dalvivan.model.Video;
import it.dalvivan.utils.BaseFragment;
import it.dalvivan.utils.DataProvider;
import it.dalvivan.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideosFragment extends BaseFragment{
	/**
	 * Negative, so it never enters the category-title lookup, which runs only for ids of zero or
	 * more.
	 */
	public static final int LATEST_ID = -1;
	Typeface bold,regular;
	private List<Video> videos, videosFiltered;
	private int cat_id = LATEST_ID; //LATEST
	private TextView titleTV;
	private VideosAdapter adapter;
	private ListView lV;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		this.bold = Typeface.createFromAsset(mActivity.getAssets(),"bold.ttf"); 
		this.regular = Typeface.createFromAsset(mActivity.getAssets(),"regular.ttf"); 
		
		View v = inflater.inflate(R.layout.fragment_videos, null);
		this.lV = (ListView)v.findViewById(R.id.listView1);
		this.titleTV = (TextView)v.findViewById(R.id.textView1);
		
		titleTV.setTypeface(this.bold);
			
		
		
		loadVideos(cat_id);
		
		
		return v;
	}
	
	
	/**
	 * Needs the views from onCreateView, since it writes titleTV and lV; MainActivity calls it on
	 * the fragment at the top of the Home stack.
	 */
	public void loadVideos(int category_id){
		cat_id = category_id;
		
		videos = DataProvider.getVideos(mActivity);
		
		videosFiltered = new ArrayList<Video>();
		
		String title = "LATEST";
		
		// The title stays "LATEST" when no category id matches; an unknown id 9 still lists the
		// videos of category 9 under "LATEST".
		if (category_id>=0){
			for (Cat c : DataProvider.getCats(mActivity)){
				if (c.getId() == category_id)
					title = c.getName_en();
					
			}
		}
		
		this.titleTV.setText(title);
		
		
		
		for (Video v : videos){
			//prendo latest
			if (category_id == LATEST_ID){
				if (v.isLatest())
					videosFiltered.add(v);
			}else
				if (v.getCategory_id() == category_id)
						videosFiltered.add(v);
		}
		// Orders by Video's own compareTo.
		Collections.sort(videosFiltered);
		lV.setCacheColorHint(0);
		lV.setDivider(new ColorDrawable(Color.parseColor("#004996")));
		lV.setDividerHeight(1);
		adapter = new VideosAdapter();
		
		lV.setAdapter(adapter);
		lV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				InfoVideoFragment ivf = new InfoVideoFragment();
				// The detail screen gets the header text, for example the category name, as its
				// heading.
				ivf.catString = titleTV.getText().toString();
				ivf.video = videosFiltered.get(position);
				// Animated and added to the Home stack, so back returns to this list.
				mActivity.pushFragments(MainActivity.TAB_A, ivf, true, true);
				
			}
		});
	}
	
	

	
	private class VideosAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return videosFiltered.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View v = getLayoutInflater(getArguments()).inflate(R.layout.list_item_videos, null);
			TextView title = ((TextView)v.findViewById(R.id.textView1));
			TextView desc = ((TextView)v.findViewById(R.id.textView2));
			title.setTypeface(bold);
			desc.setTypeface(regular);
			
			// Thumbnail size passed to Utils: 150 on phones, 250 on tablets, with the asset named
			// by video id as on the detail screen.
			int size = 150;
			if (Utils.isTablet(mActivity))
				size = 250;
			Bitmap image = Utils.getBitmapFromAssets(mActivity, videosFiltered.get(position).getId()+".jpg",size);
			
			if (image!=null)
				((ImageView)v.findViewById(R.id.imageView1)).setImageBitmap(image);
			
			title.setText(videosFiltered.get(position).getTitle_en());
			desc.setText(videosFiltered.get(position).getSynopsis());
			
			return v;
		}
	}
}
