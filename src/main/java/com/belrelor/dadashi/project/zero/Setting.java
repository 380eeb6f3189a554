/*
 * Edits three display settings in the "setting" SharedPreferences: text size through plus and
 * minus buttons, keep-screen-on through a toggle icon, and font through a spinner. A sample
 * TextView shows each change at once, but the values stay in fields until onPause writes all three
 * together. The spinner's item text is used both as the saved value and as the asset name
 * "<text>.ttf".
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alsalix.app.doctor.bardari.R;

public class Setting extends Activity {

	SharedPreferences sh;
	int size;
	boolean roshan;
	TextView matnnemone;
	String font;
	Typeface fontd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		final ImageView nursafe=findViewById(R.id.imageView2);
		ImageView mosbat=findViewById(R.id.imageView4);
		ImageView manfi=findViewById(R.id.imageView3);
		matnnemone=findViewById(R.id.textView2);
		// Mataleb also reads "size?", "roshan?" and "font?" from this file, with the same
		// defaults of 20, true and "Far_Badr".
		sh=getSharedPreferences("setting",MODE_PRIVATE);
		size=sh.getInt("size?", 20);
		roshan=sh.getBoolean("roshan?", true);
		font=sh.getString("font?", "Far_Badr");
		fontd = Typeface.createFromAsset(getAssets(), font+".ttf");
		
		Log.i("Project Zero", "size ="+size+"roshan ="+roshan+"font ="+font);
		matnnemone.setTextSize(size);
		matnnemone.setTypeface(fontd);

		
		Spinner fonts=findViewById(R.id.spinner1);
		// Starts on the saved font, so that the first selection does not reset it.
		fonts.setSelection(((ArrayAdapter<CharSequence>)fonts.getAdapter()).getPosition(font));
		fonts.setOnItemSelectedListener(new cOnItemSelectedListener());
		// The layout's starting icon stands for on, so only the off state needs setting here.
		if(!roshan)
			nursafe.setImageResource(R.drawable.sett_nuroff);
		mosbat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps the size up by one per tap, so from the default of 20 three taps give 23.
				size=size+1;
				Log.i("Project Zero", "size ="+size);
				matnnemone.setTextSize(size);

			}
		});
		manfi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps the size down by one per tap, and the value is saved only in onPause.
				size=size-1;
				Log.i("Project Zero", "size ="+size);
				matnnemone.setTextSize(size);
			}
		});
		nursafe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips roshan and swaps the icon to match the new state.
				if(roshan){
					roshan=false;
					nursafe.setImageResource(R.drawable.sett_nuroff);
					Log.i("Project Zero", "screen off");
				}
				else{
					roshan=true;
					nursafe.setImageResource(R.drawable.sett_nuron);
					Log.i("Project Zero", "screen on");
				}
			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences.Editor ed=sh.edit();
		ed.putInt("size?", size);
		ed.putBoolean("roshan?", roshan);
		ed.putString("font?", font);
		Log.i("Project Zero", "size ="+size+"roshan ="+roshan+"font ="+font);
		// commit stores the values synchronously, and Mataleb reads these keys the next time it is
		// created.
		ed.commit();
	}
		
		public class cOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {

				// This item text becomes the saved font name and must match an asset file name
				// without ".ttf", or createFromAsset fails.
				font=parent.getItemAtPosition(pos).toString();
				Log.i("Project Zero", font);
				fontd = Typeface.createFromAsset(getAssets(), font+".ttf");
				matnnemone.setTypeface(fontd);

			}

			public void onNothingSelected(AdapterView<?> parent) {}
			}
		
}
