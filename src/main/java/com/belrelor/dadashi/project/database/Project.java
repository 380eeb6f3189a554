package com.belrelor.dadashi.project.database;

import java.io.Serializable;

/**
 * One entry of the database: its title (onvan), body (matn) and favourite flag (1 favourite, 0 not).
 * Serializable, as it travels to Mataleb as the Intent extra "matlab".
 */
public class Project implements Serializable {

	long id;
	String onvan;
	String matn;
	int fav;

	public String getOnvan() {
		return onvan;
	}

	public String getMatn() {
		return matn;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}
}
