/*
 * File browser over external storage that lets the user pick a file and copy it over the app's own
 * database file. onCreate binds the views, keeps the import button disabled, builds
 * ImportFileFilter when the "EXTENSIONS" extra is present, and lists the storage root.
 * ImportItemClickListener and ImportDoneClickListener receive this activity and work through its
 * fields, such as currentDir and selectedFile. importDatabase performs the copy through copyFile,
 * and the static appContext set in onCreate is the Context its toasts and the list adapter use.
 */
package com.Valrolio.androidcodes;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExplorerImport extends Activity {
	public final String className = ExplorerImport.class.getName();
    public final String packageName = "com.Valrolio.androidcodes";
    public final String databaseName = "DroidCode.db";
    public String title;
    
    /**
     * Destination of an import: DroidCode.db in the package's databases folder under
     * Environment.getDataDirectory().
     */
    private final File databasePath = new File(Environment.getDataDirectory()
            + "/data/" + packageName + "/databases/" + databaseName);
    public File backupFile;
    public String importFileName;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    /**
     * Source file for importDatabase; it must be set before that method runs.
     */
    File selectedFile;
    
    File currentDir;
    private ListView fileList;
    ExplorerListAdapter adapter;
    private FileFilter extensionFilter;
	
	ArrayList extensions;
	/**
	 * Assigned in onCreate before loadDirectory runs, because the adapter is built with it.
	 */
	static Context appContext;
	RelativeLayout importButton;
	
	ImageView imageView;
	TextView infoText;
		
	/**
	 * Same listing as on the export screen: visible folders sorted, then visible files sorted with
	 * a size label, and a "/" parent entry on top. The parent entry is omitted at the storage
	 * root's name or for a directory without a parent.
	 */
	final void loadDirectory(File dirc) {
        File[] listOfFiles;
        if (extensionFilter!=null)
        	listOfFiles = dirc.listFiles(extensionFilter);
        else
            listOfFiles = dirc.listFiles();
        setTitle(getString(R.string.Dir) + dirc.getName());
        List<ExplorerListItem> explorerListItems = new ArrayList<ExplorerListItem>();
        List<ExplorerListItem> explorerListFiles = new ArrayList<ExplorerListItem>();
        try {
        // A null result from listFiles makes this loop throw, and the catch then leaves both lists
        // empty.
        for (File file : listOfFiles) {
            if (file.isDirectory() && !file.isHidden()) {
                explorerListItems.add(new ExplorerListItem(
                        file.getName(), "Folder",
                        file.getAbsolutePath(), true, false));
            } else {
                if (!file.isHidden()){
                explorerListFiles.add(new ExplorerListItem(
                        file.getName(), getString(R.string.Size) + 
                        file.length() ,
                        file.getAbsolutePath(), false, false));
                }
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(explorerListItems);
        Collections.sort(explorerListFiles);
        explorerListItems.addAll(explorerListFiles);
        if (!dirc.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory()
        		.getName()))
            if (dirc.getParentFile()!=null)
                explorerListItems.add(0, new ExplorerListItem(
                        "/",
                        "ParentDirectory",
                        dirc.getParent(),
                        false,
                        true));
        adapter = new ExplorerListAdapter(appContext, R.layout.mylist, explorerListItems);
        fileList.setAdapter(adapter);
    }
    
   /**
    * One transferTo call copies the whole source, and FileOutputStream truncates dst first, so the
    * old database content is replaced rather than merged.
    */
   private void copyFile(File src, File dst) throws IOException {
         
        inputStream = new FileInputStream(src);
        FileChannel inChannel = inputStream.getChannel();
        FileChannel outChannel = null;
        try {
            outputStream = new FileOutputStream(dst);
            outChannel = outputStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
	
	/**
	 * Replaces the database file with selectedFile, shows a toast with the outcome, and returns
	 * false only when an IOException occurred.
	 */
	protected boolean importDatabase() {
        boolean result = true;

        try {
            // Creates the file only if it is missing, so the copy also works when no database
            // exists yet.
            databasePath.createNewFile();
            copyFile(selectedFile, databasePath);
            Toast.makeText(appContext, AndroidCodes.importDbMessage, Toast.LENGTH_LONG).show();
            
        } catch (IOException e) {
        	Toast.makeText(appContext, e.getMessage().toString(), Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerimpo);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		/**Initialize the static application context*/
		appContext = this;
	
		/**Initialize the buttons*/
		importButton = (RelativeLayout) findViewById(R.id.Button05);
		
		infoText = (TextView) findViewById(R.id.textView2);
		fileList = (ListView) this.findViewById(R.id.listView1);
		imageView = (ImageView) findViewById(R.id.imageView2);
		
		// Import stays disabled until something else enables it; nothing in onCreate does.
		importButton.setEnabled(false);
		/**Retrieve extra items passed to this activity*/
		Bundle extras = getIntent().getExtras();
		// getExtras() is null when no extras were sent, so it is checked before the list is read.
		if(extras!=null&&extras.getStringArrayList("EXTENSIONS")!=null){
			extensions = extras.getStringArrayList("EXTENSIONS");
			extensionFilter = new ImportFileFilter(this);
		}
		   // Order matters: fileList, appContext and the filter must be set before loadDirectory
		   // uses them.
		   currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
	       loadDirectory(currentDir);
	       
		/**Set listeners to buttons*/
		fileList.setOnItemClickListener(new ImportItemClickListener(this));		
		importButton.setOnClickListener(new ImportDoneClickListener(this));
	   
	}

	
}
