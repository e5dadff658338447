/*
 * Loads the catalogue.json asset as one JSON object and turns its "cats" and "videos" arrays into
 * model lists in file order. Both public getters go through read, so each call opens and parses
 * the whole file again, and any parse or I/O failure is rethrown unchecked.
 */
package it.dalvivan.utils;

import android.content.Context;

import it.dalvivan.model.Cat;
import it.dalvivan.model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the categories and videos from the catalogue file shipped in the assets.
 */
public class DataProvider {
	
	private static final String CATALOGUE = "catalogue.json";
	
	/** The categories, in the order of the side menu. */
	public static List<Cat> getCats(Context context) {
		List<Cat> cats = new ArrayList<Cat>();
		try {
			JSONArray a = read(context).getJSONArray("cats");
			for (int i = 0; i < a.length(); i++)
				cats.add(new Cat(a.getJSONObject(i)));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return cats;
	}
	
	public static List<Video> getVideos(Context context) {
		List<Video> videos = new ArrayList<Video>();
		try {
			JSONArray a = read(context).getJSONArray("videos");
			for (int i = 0; i < a.length(); i++)
				videos.add(new Video(a.getJSONObject(i)));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return videos;
	}
	
	private static JSONObject read(Context context) throws JSONException {
		try {
			InputStream in = context.getAssets().open(CATALOGUE);
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// file as one token; an empty file makes next() throw NoSuchElementException.
			Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String json = s.next();
			// Closing the Scanner also closes the asset stream it wraps.
			s.close();
			return new JSONObject(json);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
