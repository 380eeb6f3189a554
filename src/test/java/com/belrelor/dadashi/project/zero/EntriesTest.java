/*
 * Robolectric tests of the three list screens. MainActivity lists every entry and opens one in
 * Mataleb, Search filters by title or by body as text is typed, and Fav shows only the entries
 * marked favourite. The helpers read the rows back from each list's adapter as Project objects and
 * tap rows as a user would, returning the Intent that was started. toggleFavourite drives Mataleb
 * through its whole lifecycle, so the lists opened after it must already see the changed flag.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alsalix.app.doctor.bardari.R;
import com.belrelor.dadashi.project.database.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

	/**
	 * Every adapter item must be a Project, or the cast fails.
	 */
	static String[] titles(ListActivity a) {
		ListAdapter adapter = a.getListView().getAdapter();
		String[] t = new String[adapter.getCount()];
		for (int i = 0; i < t.length; i++)
			t[i] = ((Project) adapter.getItem(i)).getOnvan();
		return t;
	}

	/** Taps a row of the list, as the user does, and returns the Intent it starts. */
	static Intent tap(ListActivity a, int position) {
		ListView l = a.getListView();
		// The position also serves as the row id, and the view comes from the adapter so the click
		// listener gets a real row.
		l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
		// getNextStartedActivity removes the Intent it returns, so each started Intent is read
		// only once.
		return shadowOf(a).getNextStartedActivity();
	}

	/** The Intent that MainActivity starts for the entry at position. */
	static Intent openEntry(int position) {
		return tap(Robolectric.setupActivity(MainActivity.class), position);
	}

	@Test
	public void allEntriesAreListedAndOpen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(4, titles(main).length);
		Intent open = tap(main, 1);
		assertEquals(Mataleb.class.getName(), open.getComponent().getClassName());
		Project p = (Project) open.getSerializableExtra("matlab");
		assertEquals("ورزش سبک", p.getOnvan());
		assertEquals("پیاده روی روزانه برای مادر باردار مفید است.", p.getMatn());
	}

	@Test
	public void searchFindsByTitleOrBody() {
		Search search = Robolectric.setupActivity(Search.class);
		assertEquals(4, titles(search).length);
		EditText ed = search.findViewById(R.id.editText1);

		ed.setText("سبک");
		assertEquals("ورزش سبک", titles(search)[0]);
		assertEquals(1, titles(search).length);
		// In the default mode only titles are searched, so a word that appears only in bodies
		// finds nothing.
		ed.setText("مادر");
		assertEquals(0, titles(search).length);

		// radio1 switches the search to the body text, so the same word now matches two entries.
		search.findViewById(R.id.radio1).performClick();
		ed.setText("مادر");
		assertEquals(2, titles(search).length);
		ed.setText("هیچ");
		assertEquals(0, titles(search).length);
	}

	/** Opens the entry in Mataleb, taps its favourite icon and leaves the screen; returns the icon. */
	static int toggleFavourite(Intent open) {
		ActivityController<Mataleb> c = Robolectric.buildActivity(Mataleb.class, open).setup();
		ImageView icon = c.get().findViewById(R.id.show_fav);
		icon.performClick();
		// The icon is read after Mataleb has gone through pause, stop and destroy, and the Fav
		// list built next must reflect the flag.
		c.pause().stop().destroy();
		return ReadingTest.icon(icon);
	}

	@Test
	public void favouritesFollowTheToggle() {
		// Entry 2 becomes a favourite on its first toggle and is then the only row of Fav.
		assertEquals(R.drawable.itm_isfav, toggleFavourite(openEntry(2)));
		ActivityController<Fav> fav = Robolectric.buildActivity(Fav.class).setup();
		assertEquals("خواب کافی", titles(fav.get())[0]);
		assertEquals(1, titles(fav.get()).length);

		assertEquals(R.drawable.itm_nofav, toggleFavourite(tap(fav.get(), 0)));
		// The entry removed from favourites leaves the list only after Fav is paused and resumed,
		// so the list is reloaded there.
		fav.pause().resume();
		assertEquals(0, titles(fav.get()).length);
	}
}
