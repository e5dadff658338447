package it.dalvivan.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video category, as read from the catalogue data file.
 */
public class Cat {
	
	private int id;
	private String name_en;
	
	public Cat(JSONObject o) throws JSONException {
		this.id = o.getInt("id");
		this.name_en = o.getString("name_en");
	}
	
	public int getId() {
		return id;
	}
	
	public String getName_en() {
		return name_en;
	}

}
