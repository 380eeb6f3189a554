/*
 * Shows one Project passed in as the "matlab" extra: its title, and its body in a scrolling
 * TextView using the saved font and size. It can also keep the screen on, share the text, open the
 * store page and toggle the favourite flag. Display settings come from the "setting"
 * SharedPreferences that Setting writes. A favourite toggle changes only the in-memory Project and
 * the icon. onPause writes it back with updateProject and then closes the database, and onResume
 * opens it again.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsalix.app.doctor.bardari.R;
import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

public class Mataleb extends Activity {

	Typeface fontd;
	Project project;
	SharedPreferences sh;
	int size;
	boolean roshan;
	Context c;
	DBAdapter db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mataleb);
	
		sh=getSharedPreferences("setting",MODE_PRIVATE);
		// These keys and defaults must match what Setting writes: "size?" defaults to 20,
		// "roshan?" to true and "font?" to "Far_Badr", the asset Far_Badr.ttf.
		size=sh.getInt("size?", 20);
		roshan=sh.getBoolean("roshan?", true);
		fontd=Typeface.createFromAsset(getAssets(), sh.getString("font?", "Far_Badr")+".ttf");


		c=getBaseContext();
		db=new DBAdapter(c);
		db.open();
		// Fav, MainActivity and Search all put the tapped Project under this key before starting
		// the activity.
		project=(Project)getIntent().getExtras().get("matlab");
		Log.i("Project Zero", "title gotten:"+project.getOnvan());
		TextView matn=findViewById(R.id.show_matn);
		TextView onvan=findViewById(R.id.show_name);
		ImageView share=findViewById(R.id.show_share);
		final ImageView favo=findViewById(R.id.show_fav);
		ImageButton nazar=findViewById(R.id.imageButton1);
		matn.setTextSize(size);
		matn.setTypeface(fontd);
		// Keeps the display awake only while this window is shown.
		if(roshan){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Log.i("Project Zero", "screen on");
		}
		matn.setText(project.getMatn());
		matn.setMovementMethod(new ScrollingMovementMethod());

		onvan.setText(project.getOnvan());
		// Only a value of 1 switches to the favourite icon, and any other value keeps the layout's
		// default image.
		if(project.getFav()==1)
			favo.setImageResource(R.drawable.itm_isfav);
		
		nazar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Sends an ACTION_EDIT intent with a store URI for this package, and startActivity
				// throws ActivityNotFoundException if no installed app handles it.
				Intent storeIntent = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=com.alsalix.app.doctor.bardari"));
				startActivity(storeIntent);
			}
		});
		
		
		share.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The shared text is the title, one blank line, then the body.
				shareIntent.putExtra(Intent.EXTRA_TEXT, project.getOnvan()+"\n\n"+project.getMatn());
				startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری"));
			}
		});

		favo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A value of 0 becomes 1, and any other value becomes 0. The change reaches the
				// database only in onPause.
				if(project.getFav()==0){
					project.setFav(1);
					favo.setImageResource(R.drawable.itm_isfav);
				}else{
					project.setFav(0);
					favo.setImageResource(R.drawable.itm_nofav);
				}

			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Saves before closing, so the list screens' onResume queries see the new fav value.
		db.updateProject(project);
		db.close();
	}
	@Override
	protected void onResume() {
		super.onResume();
		db.open();
	}

	
}
