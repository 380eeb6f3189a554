/*
 * Serves as the app's home menu: onCreate inflates the start layout and wires each image button to
 * a screen or action, opening the main, search, settings and favourites activities, an about
 * dialog, a share chooser for the installed APK, or a market details page for rating. The back key
 * is intercepted in onKeyDown, which asks before finishing the activity and also offers the rating
 * page. No state is shared between the handlers; each click acts on its own.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alsalix.app.doctor.bardari.R;

import java.io.File;

/**
 * The start screen menu for navigation through 
 * the app.
 */
public class Start extends Activity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

	   
		// Every lookup here assumes the id exists in activity_start, since findViewById returns
		// null otherwise and the following setOnClickListener would fail.
		ImageButton fehr = findViewById(R.id.button5);
		fehr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				startActivity(new Intent(Start.this, MainActivity.class));



			}

		});
		ImageButton jost = findViewById(R.id.button4);
		jost.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Unlike the other buttons, the intent is built from the base context; the target
				// class alone decides which screen opens.
				startActivity(new Intent(getBaseContext(), Search.class));

			}

		});

		ImageButton tanzim = findViewById(R.id.button3);
		tanzim.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				startActivity(new Intent(Start.this, Setting.class));



			}

		});
		ImageButton fav = findViewById(R.id.button30);
		fav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				startActivity(new Intent(Start.this, Fav.class));



			}

		});

		ImageButton darb = findViewById(R.id.ImageButton01);
		darb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// A new dialog is built on every click, so repeated taps stack separate about
				// dialogs.
				final Dialog d = new Dialog(Start.this);
				d.setContentView(R.layout.about);
				d.setTitle("درباره ما");
				d.show();
				

			}

		});
		ImageButton esht = findViewById(R.id.button2);
		esht.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				 try {
					            // Share this app's own APK file
					            PackageManager m = getPackageManager();
					            // Flag 0 asks for no extra metadata; publicSourceDir is the path
					            // of the installed APK, which becomes the shared stream.
					            ApplicationInfo ai = m.getApplicationInfo(getPackageName(), 0);
					            File f=new File(ai.publicSourceDir);
					            Intent i=new Intent();
					            i.setAction(Intent.ACTION_SEND);
					            i.setType("application/vnd.android.package-archive");
					            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
					            startActivity(Intent.createChooser(i,"اشتراک برنامه" ));
					        } catch (Exception e) {
					            // String.valueOf turns a null message into the text "null" so the
					            // log call always gets a string; any failure is only logged and
					            // the click shows nothing.
					            Log.e("ShareApp", String.valueOf(e.getMessage()));
					        }

				
				

			}

		});
		ImageButton naz = findViewById(R.id.ImageButton02);
		naz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				 startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + "com.alsalix.app.doctor.bardari")));
				

				

			}

		});


	}
	

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ask for confirmation before leaving on the back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The positive button only dismisses, the neutral one opens the rating page, and the
			// negative one finishes the activity.
			new AlertDialog.Builder(this)
			.setMessage("آیا خارج می شوید؟")
			.setPositiveButton("خیر", new DialogInterface.OnClickListener() {															

				// Empty body: the dialog closes on click, so the user stays on this screen.
				public void onClick(DialogInterface dialog, int which) {


										}
							})
							.setNeutralButton("نظر به برنامه", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									  startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + "com.alsalix.app.doctor.bardari")));
								}
							})
							.setNegativeButton("بله", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									
									Start.this.finish();
								}
							})
							
							.show();
					
			// Returning true consumes the back key, so the system does not finish the activity
			// before the user answers.
			return true;
		}
		else{
			// Any other key falls through to the default Activity handling.
			return super.onKeyDown(keyCode, event);	
		}
}
}
