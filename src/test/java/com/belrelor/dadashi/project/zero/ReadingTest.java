/*
 * Robolectric tests of the reading settings and the entry screen. Setting previews text size,
 * screen light and font, and keeps them across a restart. Mataleb shows an entry with whatever the
 * shared preferences file "setting" holds. The helpers read state that the views don't expose
 * directly: the font family name from the Typeface shadow, the resource id a drawable was created
 * from, and the keep-screen-on bit of the window flags. The share and store checks reuse
 * StartTest's helpers.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alsalix.app.doctor.bardari.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	static String font(TextView t) {
		return shadowOf(t.getTypeface()).getFontDescription().getFamilyName();
	}

	static int icon(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	static boolean keepsScreenOn(Mataleb m) {
		// Only the keep-screen-on bit is masked out, so any other window flags don't change the
		// result.
		return (m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void settingsPreviewAndAreSaved() {
		ActivityController<Setting> c = Robolectric.buildActivity(Setting.class).setup();
		Setting s = c.get();
		TextView preview = s.findViewById(R.id.textView2);
		assertEquals(20f, preview.getTextSize(), 0);
		// imageView4 steps the preview up by one and imageView3 steps it down by one: 20 plus one
		// gives 21, then two steps down give 19.
		s.findViewById(R.id.imageView4).performClick();
		assertEquals(21f, preview.getTextSize(), 0);
		s.findViewById(R.id.imageView3).performClick();
		s.findViewById(R.id.imageView3).performClick();
		assertEquals(19f, preview.getTextSize(), 0);

		ImageView light = s.findViewById(R.id.imageView2);
		assertEquals(R.drawable.sett_nuron, icon(light));
		light.performClick();
		assertEquals(R.drawable.sett_nuroff, icon(light));

		assertTrue(font(preview).endsWith("Far_Badr.ttf"));
		((Spinner) s.findViewById(R.id.spinner1)).setSelection(1);
		// The spinner's selection reaches its listener through a posted message, so the main
		// looper is idled before the font is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(font(preview).endsWith("Far_Nazanin.ttf"));
		// The activity is destroyed and a new one is set up, so the checks below show that size
		// 19, light off and spinner position 1 were kept.
		c.pause().stop().destroy();

		s = Robolectric.setupActivity(Setting.class);
		preview = s.findViewById(R.id.textView2);
		assertEquals(19f, preview.getTextSize(), 0);
		assertEquals(R.drawable.sett_nuroff, icon(s.findViewById(R.id.imageView2)));
		assertEquals(1, ((Spinner) s.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertTrue(font(preview).endsWith("Far_Nazanin.ttf"));
	}

	@Test
	public void entryShowsInTheSavedSettings() {
		Intent open = EntriesTest.openEntry(0);
		Mataleb m = Robolectric.buildActivity(Mataleb.class, open).setup().get();
		// Before any setting is saved, the entry opens with the screen kept on and the Badr font.
		assertTrue(keepsScreenOn(m));
		assertTrue(font(m.findViewById(R.id.show_matn)).endsWith("Far_Badr.ttf"));

		// Writes the keys that Mataleb reads straight into the preferences. commit is synchronous,
		// so the activity built next sees size 30, light off and the Nazanin font.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putInt("size?", 30).putBoolean("roshan?", false).putString("font?", "Far_Nazanin").commit();
		m = Robolectric.buildActivity(Mataleb.class, open).setup().get();
		assertEquals("تغذیه در بارداری", ((TextView) m.findViewById(R.id.show_name)).getText().toString());
		TextView body = m.findViewById(R.id.show_matn);
		assertEquals("در دوران بارداری میوه و سبزی تازه بخورید و آب کافی بنوشید.", body.getText().toString());
		assertEquals(30f, body.getTextSize(), 0);
		assertTrue(font(body).endsWith("Far_Nazanin.ttf"));
		assertFalse(keepsScreenOn(m));
	}

	@Test
	public void entryIsSharedAndRated() {
		Mataleb m = Robolectric.buildActivity(Mataleb.class, EntriesTest.openEntry(1)).setup().get();
		Intent send = StartTest.sentThroughChooser(m, R.id.show_share, "اشتراک گذاری", "text/plain");
		// The shared text is the title, a blank line and then the body.
		assertEquals("ورزش سبک\n\nپیاده روی روزانه برای مادر باردار مفید است.", send.getStringExtra(Intent.EXTRA_TEXT));

		StartTest.assertOpensStore(m, R.id.imageButton1);
	}
}
