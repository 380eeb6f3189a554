/*
 * Gives the app its entries from a prebuilt SQLite file. open copies the bundled asset into the
 * app's database path when no file is there yet, then opens it through SQLiteOpenHelper. Every
 * read goes through query, which turns each row of the project table into a Project, ordered by
 * _id. updateProject writes back only the favourite flag. Call open before the first read on a
 * fresh install: otherwise the helper creates an empty file with no project table, and open then
 * finds that file and skips the copy.
 */
package com.belrelor.dadashi.project.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries, one table of the database file "projectdb", first copied from the bundled asset
 * "database".
 */
public class DBAdapter extends SQLiteOpenHelper {

	static final String DB_NAME = "projectdb";
	static final String TABLE = "project";

	Context context;

	public DBAdapter(Context context) {
		// Version 1 with empty onCreate and onUpgrade, so the schema and rows come only from the
		// copied asset.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	/**
	 * Copies the bundled asset where the app has no projectdb yet, then opens it. Each query opens
	 * it again after a close.
	 */
	public void open() {
		File f = context.getDatabasePath(DB_NAME);
		if (!f.exists()) {
			// The databases folder may not exist yet on a fresh install, and FileOutputStream
			// cannot create the file without it.
			f.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open("database");
					OutputStream out = new FileOutputStream(f)) {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = in.read(buffer)) > 0)
					out.write(buffer, 0, length);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		getWritableDatabase();
	}

	public List<Project> getAllProjects() {
		return query(null, null);
	}

	public List<Project> findFavProjects() {
		return query("fav=1", null);
	}

	/** Entries whose column ("onvan" or "matn") contains text. */
	public List<Project> findProjects(String text, String column) {
		// The text is wrapped in wildcards, so text "abc" becomes the argument "%abc%" and matches
		// any value containing abc.
		return query(column + " LIKE ?", new String[] { "%" + text + "%" });
	}

	public void updateProject(Project p) {
		ContentValues values = new ContentValues();
		values.put("fav", p.fav);
		getWritableDatabase().update(TABLE, values, "_id=?", new String[] { String.valueOf(p.id) });
	}

	List<Project> query(String where, String[] args) {
		List<Project> list = new ArrayList<Project>();
		// Columns are read back by index below, so this projection order of _id, onvan, matn, fav
		// must match them.
		Cursor c = getWritableDatabase().query(TABLE, new String[] { "_id", "onvan", "matn", "fav" }, where, args, null, null, "_id");
		while (c.moveToNext()) {
			Project p = new Project();
			p.id = c.getLong(0);
			p.onvan = c.getString(1);
			p.matn = c.getString(2);
			p.fav = c.getInt(3);
			list.add(p);
		}
		c.close();
		return list;
	}
}
