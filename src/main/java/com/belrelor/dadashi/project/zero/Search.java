/*
 * Searches projects as the user types. Each edit queries the "onvan" column when radio0 is
 * checked, and the "matn" column otherwise. The result replaces projectdb, and a new
 * ProjectAdapter is set over it. onResume runs the same query again, so results reflect changes
 * made in Mataleb. Tapping a result opens Mataleb with that Project. The DBAdapter lives from
 * onCreate to onDestroy.
 */
package com.belrelor.dadashi.project.zero;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alsalix.app.doctor.bardari.R;
import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

import java.util.List;

public class Search extends ListActivity {
	
	ListView lst;
	List<Project> projectdb;
	DBAdapter db;
	EditText ed;
	/**
	 * Selects the column searched: "onvan" when checked, "matn" otherwise.
	 */
	RadioButton rdbo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		db=new DBAdapter(getBaseContext());
		db.open();
 		lst=getListView();
 		ed=findViewById(R.id.editText1);
 		rdbo=findViewById(R.id.radio0);
 		ed.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
 				// Runs after every edit, so each keystroke replaces the result list.
 				if(rdbo.isChecked())
 					projectdb = db.findProjects(ed.getText().toString(),"onvan");
 				else 
 					projectdb = db.findProjects(ed.getText().toString(),"matn");
 				refreshDisplay();
			}
		});
	}
	
	/**
	 * position indexes the latest result list, which is the one the current adapter displays.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Project p=projectdb.get(position);
		Intent intent=new Intent(this,Mataleb.class);
		intent.putExtra("matlab", p);
		startActivity(intent);
		
	}
	public void refreshDisplay(){
		Log.i("Project Zero", projectdb.size()+" = number of titles");
		ArrayAdapter<Project> adapter=new ProjectAdapter(this, projectdb);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This first run after onCreate fills projectdb before any row can be tapped.
		if(rdbo.isChecked())
			projectdb=db.findProjects(ed.getText().toString(),"onvan");
		else 
			projectdb=db.findProjects(ed.getText().toString(),"matn");
		refreshDisplay();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
