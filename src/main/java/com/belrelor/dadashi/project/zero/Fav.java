/*
 * Lists the projects marked as favourites, loaded through DBAdapter. If the favourites query comes
 * back empty, it copies the bundled "database" asset into the app's databases directory as
 * projectdb and then loads all projects instead. Tapping a row opens Mataleb with the chosen
 * Project under the "matlab" extra. onResume queries again, so favourite flags that Mataleb saves
 * in its onPause show up on return. The adapter is opened in onCreate and closed in onDestroy.
 */
package com.belrelor.dadashi.project.zero;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alsalix.app.doctor.bardari.R;
import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Fav extends ListActivity {

	ListView lst;
	List<Project> projectdb;
	DBAdapter db;
	/**
	 * Chooses the query onResume runs; it is false in this activity, so only favourites are
	 * reloaded.
	 */
	boolean isAll;
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		
		isAll=false;
		lst=getListView();
		//creates,opens,copy(if needed),and gets titles from db 
				db=new DBAdapter(getBaseContext());
				db.open();
				projectdb=db.findFavProjects();
				// An empty favourites result leads to the asset copy, and the list then shows
				// every project rather than favourites.
				if(projectdb.size()==0){
					String destpath="/data/data/"+getPackageName()+"/databases";
					try {
						db.close();
						CopyDB(getBaseContext().getAssets().open("database"),
						new FileOutputStream(destpath+"/projectdb"));
						Log.i("Project Zero", "db copied");
						projectdb=db.getAllProjects();
						refreshDisplay();
						Log.i("Project Zero", projectdb.size()+" = number of titles");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					refreshDisplay();
				}
		
	}

	/**
	 * position indexes projectdb, the same list the current ProjectAdapter was built from, so the
	 * list and the adapter must always be replaced together.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Project p=projectdb.get(position);
		Intent intent=new Intent(this,Mataleb.class);
		intent.putExtra("matlab", p);
		startActivity(intent);
		
	}
	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1 (end of stream), then closes both
	 * streams.
	 */
	public void CopyDB(InputStream inputStream,OutputStream outputStream)
			throws IOException{
				byte[]buffer=new byte[1024];
				int length;
				while((length=inputStream.read(buffer))>0){
					outputStream.write(buffer,0,length);
	 				}
				inputStream.close();
				outputStream.close();
				}
	public void refreshDisplay(){
		Log.i("Project Zero", projectdb.size()+" = number of titles");
		ArrayAdapter<Project> adapter=new ProjectAdapter(this, projectdb);
		setListAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The query runs again on every return to this screen, so projects unmarked in Mataleb
		// drop out of the list.
		if(isAll)
			projectdb=db.getAllProjects();
		else
			projectdb=db.findFavProjects();
		refreshDisplay();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
