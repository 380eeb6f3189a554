/*
 * Robolectric tests of Start, the app's launcher screen. Its buttons open MainActivity, Search,
 * Setting and Fav, and an image button shows the about dialog. The back key asks for confirmation
 * with a three-button dialog, and other views open the app's store page or share its APK. The
 * static helpers click a view and return the Intent it started, and they check the store and
 * chooser Intents in one place. ReadingTest reuses them for Mataleb.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.alsalix.app.doctor.bardari.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Both the store button check and the back dialog check compare against this URI.
	 */
	static final String STORE = "bazaar://details?id=com.alsalix.app.doctor.bardari";

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Start that has been
	 * created, started and resumed.
	 */
	Start start = Robolectric.setupActivity(Start.class);

	/** The Intent that a click on the view id of a starts. */
	static Intent startedByClick(Activity a, int id) {
		a.findViewById(id).performClick();
		// Pops the next Intent from Robolectric's queue of started activities, or returns null if
		// the click started none.
		return shadowOf(a).getNextStartedActivity();
	}

	/** A click on id opens the app's page in the store. */
	static void assertOpensStore(Activity a, int id) {
		Intent store = startedByClick(a, id);
		// The store page is opened with ACTION_EDIT, not ACTION_VIEW.
		assertEquals(Intent.ACTION_EDIT, store.getAction());
		assertEquals(Uri.parse(STORE), store.getData());
	}

	/** The ACTION_SEND of the given type that a click on id hands to a chooser with the given title. */
	static Intent sentThroughChooser(Activity a, int id, String title, String type) {
		Intent chooser = startedByClick(a, id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The real ACTION_SEND travels inside the chooser as EXTRA_INTENT and is unwrapped here
		// for the caller's checks.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(type, send.getType());
		return send;
	}

	/** The README's start command: the manifest's launcher opens Start, up and showing its buttons. */
	@Test
	public void launcherOpensStart() {
		// Resolves the launcher Intent that the manifest declares for this package, the same one a
		// home screen fires.
		Intent launch = start.getPackageManager().getLaunchIntentForPackage(start.getPackageName());
		assertEquals(Start.class.getName(), launch.getComponent().getClassName());
		Start up = Robolectric.buildActivity(Start.class, launch).setup().get();
		assertTrue(up.findViewById(R.id.button5).isShown());
		System.out.println("Start is up: " + up.getTitle());
	}

	String clickAndGetStarted(int id) {
		return startedByClick(start, id).getComponent().getClassName();
	}

	@Test
	public void buttonsOpenEachScreenAndTheAboutDialog() {
		assertEquals(MainActivity.class.getName(), clickAndGetStarted(R.id.button5));
		assertEquals(Search.class.getName(), clickAndGetStarted(R.id.button4));
		assertEquals(Setting.class.getName(), clickAndGetStarted(R.id.button3));
		assertEquals(Fav.class.getName(), clickAndGetStarted(R.id.button30));

		start.findViewById(R.id.ImageButton01).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals("درباره ما", shadowOf(about).getTitle());
	}

	AlertDialog pressBack() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("آیا خارج می شوید؟", shadowOf(d).getMessage());
		return d;
	}

	void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Dialog button clicks are delivered through a message on the main looper, so it is idled
		// before the outcome is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksBeforeLeaving() {
		// The positive button keeps Start open, the neutral one opens the store page, and the
		// negative one finishes Start.
		AlertDialog d = pressBack();
		assertEquals("خیر", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(start.isFinishing());

		d = pressBack();
		click(d, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Uri.parse(STORE), shadowOf(start).getNextStartedActivity().getData());

		d = pressBack();
		assertEquals("بله", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		click(d, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(start.isFinishing());
	}

	@Test
	public void storeLinkAndShareTheApp() {
		assertOpensStore(start, R.id.ImageButton02);

		Intent send = sentThroughChooser(start, R.id.button2, "اشتراک برنامه", "application/vnd.android.package-archive");
		Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream points at the installed APK itself, publicSourceDir, and that file must exist
		// on disk.
		assertEquals(start.getApplicationInfo().publicSourceDir, apk.getPath());
		assertTrue(new File(apk.getPath()).isFile());
	}
}
