package it.dalvivan.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Utils {
	
	/** True for large screens and up. */
	public static boolean isTablet(Context context) {
		int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Decodes an asset image, downsampled by powers of two while both sides stay at least size
	 * pixels. Returns null when the asset is missing or can't be decoded.
	 */
	public static Bitmap getBitmapFromAssets(Context context, String name, int size) {
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = context.getAssets().open(name);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			
			int sample = 1;
			while (o.outWidth / (sample * 2) >= size && o.outHeight / (sample * 2) >= size)
				sample *= 2;
			o.inJustDecodeBounds = false;
			o.inSampleSize = sample;
			
			in = context.getAssets().open(name);
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			in.close();
			return b;
		} catch (IOException e) {
			return null;
		}
	}

}
