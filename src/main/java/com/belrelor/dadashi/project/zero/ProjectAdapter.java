/*
 * Turns each Project into a row from R.layout.item that shows its title. Rows alternate between
 * dark and light colours by position.
 */
package com.belrelor.dadashi.project.zero;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alsalix.app.doctor.bardari.R;
import com.belrelor.dadashi.project.database.Project;

import java.util.List;

public class ProjectAdapter extends ArrayAdapter<Project> {

	Context c;
	List<Project> projectdb;
	
	public ProjectAdapter(Context context,List<Project> projectdb) {
		super(context, android.R.id.content, projectdb);
		this.c=context;
		this.projectdb=projectdb;
		}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row is inflated on every call instead of reusing convertView.
		convertView=inflater.inflate(R.layout.item, null);
		
		Project r=projectdb.get(position);
		
		TextView tvdastan=convertView.findViewById(R.id.itm_namDastan);
		tvdastan.setText(r.getOnvan());
		// Even positions (0, 2, …) get a #3b5998 background with #f7f7f7 text, and odd ones swap
		// the two, so position 3 has a light background with dark text.
		if((position%2)==0){
			convertView.setBackgroundColor(Color.parseColor("#3b5998"));
			tvdastan.setTextColor(Color.parseColor("#f7f7f7"));
		}
		else{
			convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
			tvdastan.setTextColor(Color.parseColor("#3b5998"));
		}
		return convertView;
	}
	
	}
