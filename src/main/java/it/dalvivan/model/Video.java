/*
 * Holds one catalogue video built from a JSON object, with a getter for each field and a natural
 * order by English title. The constructor fills every field at once, so a list of videos can be
 * sorted with Collections.sort to get title order.
 */
package it.dalvivan.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video of the catalogue. Videos sort by English title.
 */
public class Video implements Comparable<Video> {
	
	private int id, category_id;
	private boolean latest;
	private String title_en, genre, dur, hd, year, lang, production, director, cast, synopsis;
	
	/**
	 * Every key is required: if any one is missing, the org.json getter throws JSONException and
	 * no video is built.
	 */
	public Video(JSONObject o) throws JSONException {
		this.id = o.getInt("id");
		this.category_id = o.getInt("category_id");
		this.latest = o.getBoolean("latest");
		this.title_en = o.getString("title_en");
		this.genre = o.getString("genre");
		this.dur = o.getString("dur");
		this.hd = o.getString("hd");
		this.year = o.getString("year");
		this.lang = o.getString("lang");
		this.production = o.getString("production");
		this.director = o.getString("director");
		this.cast = o.getString("cast");
		this.synopsis = o.getString("synopsis");
	}
	
	@Override
	public int compareTo(Video another) {
		// This is a case-sensitive comparison by UTF-16 code units, so capitals sort first: "Zoo"
		// comes before "apple", and two videos with the same title compare as 0.
		return title_en.compareTo(another.title_en);
	}
	
	public int getId() {
		return id;
	}
	
	public int getCategory_id() {
		return category_id;
	}
	
	public boolean isLatest() {
		return latest;
	}
	
	public String getTitle_en() {
		return title_en;
	}
	
	public String getGenre() {
		return genre;
	}
	
	public String getDur() {
		return dur;
	}
	
	public String getHd() {
		return hd;
	}
	
	public String getYear() {
		return year;
	}
	
	public String getLang() {
		return lang;
	}
	
	public String getProduction() {
		return production;
	}
	
	public String getDirector() {
		return director;
	}
	
	public String getCast() {
		return cast;
	}
	
	public String getSynopsis() {
		return synopsis;
	}

}
