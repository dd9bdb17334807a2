/*
 * File browser over external storage that writes a copy of the app's database file into the
 * browsed folder under a name the user types, and offers delete and share actions on listed files.
 * onCreate binds the views, builds an extension filter when the "EXTENSIONS" extra is present, and
 * lists the storage root through loadDirectory. The separate listener classes receive this
 * activity and work through its package-level fields, such as currentDir, selectedFile, shareFile,
 * exportDir and the buttons. The static appContext set in onCreate is the Context used by the
 * adapter, the confirm dialog and the toasts.
 */
package com.Valrolio.androidcodes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.EditText;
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

public class ExplorerExport extends Activity {
	public final String className = ExplorerExport.class.getName();
    public final String packageName = "com.Valrolio.androidcodes";
    public final String databaseName = "DroidCode.db";
    public String title;
    
    /**
     * Fixed path of the app's private database: DroidCode.db in the package's databases folder
     * under Environment.getDataDirectory(). It is the copy source in exportDatabase.
     */
    private final File databasePath = new File(Environment.getDataDirectory()
            + "/data/" + packageName + "/databases/" + databaseName);
    public File backupFile;
    
    /**
     * Static destination folder for exports. It has to be set before exportDatabase runs, because
     * the backup file is created inside it.
     */
    public static File exportDir;
    public String exportFileName;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    /**
     * File offered by shareDatabase; it must be non-null when that method runs.
     */
    File shareFile;
    
    File currentDir;
    private TextView dialogMessage;
	private RelativeLayout exportButton;
	private RelativeLayout yesButton;
	private RelativeLayout noButton;
    
    RelativeLayout deleteButton;
    RelativeLayout shareButton;
    private ListView fileList;
    ExplorerListAdapter adapter;
    FileFilter extensionFilter;
	File selectedFile;

	/**
	 * String list taken from the "EXTENSIONS" extra. When the extra is absent it stays null and no
	 * filter is built.
	 */
	ArrayList extensions;
	/**
	 * Set to this activity in onCreate. loadDirectory, the confirm dialog and the toasts use it,
	 * so it must be assigned before any of them run.
	 */
	static Context appContext;
	
	Dialog confirmDialog;
	EditText fileNameInput;
    
	/**
	 * Rebuilds the list for dirc: folders first, then files, each group sorted by
	 * ExplorerListItem's own ordering, with a "/" parent entry on top. Hidden entries are skipped.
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
        // If listFiles returns null, this loop throws inside the try, and the catch leaves both
        // lists empty, so at most the parent entry is shown.
        for (File file : listOfFiles) {
            if (file.isDirectory() && !file.isHidden()) {
                explorerListItems.add(new ExplorerListItem(
                        file.getName(), "Folder",
                        file.getAbsolutePath(), true, false));
            } else {
                if (!file.isHidden()){
                // The second field is the Size string followed by the byte count; for example, a
                // 2048-byte file shows that label plus 2048.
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
        // The parent entry is left out when dirc's name matches the external storage root's name
        // (ignoring case) or when dirc has no parent. Otherwise it points at dirc.getParent().
        if (!dirc.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory().getName()))
            if (dirc.getParentFile()!=null)
                explorerListItems.add(0, new ExplorerListItem(
                        "/",
                        "ParentDirectory",
                        dirc.getParent(),
                        false,
                        true));
        // A new adapter replaces the old one on every call, so the list shows only dirc's
        // contents.
        adapter = new ExplorerListAdapter(appContext, R.layout.mylist, explorerListItems);
        fileList.setAdapter(adapter);
    }
    
   /**
    * Copies src to dst in one transferTo call over the whole source size, after FileOutputStream
    * has truncated dst. A missing src throws before the try, so nothing is written.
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
    
    final void showConfirmDialog() {
         
    	// Built on appContext, which onCreate sets to this activity.
    	confirmDialog = new Dialog(appContext);
    	
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		confirmDialog.setContentView(R.layout.dlgconf);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		/**Dim the dialog background*/
		Drawable d = new ColorDrawable(Color.BLACK);
	    // Alpha 130 of 255 gives roughly half-opaque black. The transparent drawable set just
	    // before show replaces this background.
	    d.setAlpha(130);
	    confirmDialog.getWindow().setBackgroundDrawable(d);
		yesButton = (RelativeLayout) confirmDialog.findViewById(R.id.button1);
		noButton = (RelativeLayout) confirmDialog.findViewById(R.id.button2);
		dialogMessage = (TextView) confirmDialog.findViewById(R.id.textView1);
		
		dialogMessage.setText(AndroidCodes.deleteConfirmMessage);
		yesButton.setOnClickListener(new ExportDeleteClickListener(this));		
		noButton.setOnClickListener(new ExportDismissClickListener(this));

		/**Make the dialog background transparent*/
		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmDialog.show();
	}
    
   final void shareDatabase() {

    	/**Send file using implicit intent */

		Intent shareIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		/**Check the file exists*/
		if (shareFile.exists()) {
			/**Set shared files type*/
			shareIntent.setType("application/db");
			/**putExtra is to define which file to share*/
			shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
					Uri.parse("file://" + shareFile));
			// shareTitle fills the subject, the text and the chooser title alike.
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AndroidCodes.shareTitle);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, AndroidCodes.shareTitle);
			startActivity(Intent.createChooser(shareIntent,
					AndroidCodes.shareTitle));
		}
    }
    
    /**
     * Writes the database into exportDir under the typed name plus ".ancd", shows a toast with the
     * outcome and returns false only after an IOException. An empty field gives
     * "androidcodes.ancd"; typing "backup" gives "backup.ancd".
     */
    protected boolean exportDatabase() {
        boolean result = true;

        /**If there is no entry for personal db name use default name*/
        if (fileNameInput.getText().length() == 0)
        	exportFileName = "androidcodes" + ".ancd";
        else 
        	exportFileName = fileNameInput.getText().toString() + ".ancd";
        /**To create a personal named backup*/
        File backupDB = new File(exportDir, exportFileName);
        
        try {
            // createNewFile only makes an empty file when none exists; an existing file of that
            // name is overwritten by the copy.
            backupDB.createNewFile();
            copyFile(databasePath, backupDB);
            // The message names currentDir, the folder being browsed.
            Toast.makeText(appContext, AndroidCodes.saveDbMessage + "\n" + 
            		currentDir, Toast.LENGTH_LONG).show();
            
        } catch (IOException e) {
            Toast.makeText(appContext, e.getMessage().toString(), Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerexpo);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		/**Initialize the static application context*/
		appContext = this;
	
		/**Initialize the buttons*/
		exportButton = (RelativeLayout) findViewById(R.id.Button05);
        deleteButton = (RelativeLayout) findViewById(R.id.button1);
        shareButton = (RelativeLayout) findViewById(R.id.Button01);
		fileList = (ListView) this.findViewById(R.id.listView1);
		fileNameInput = (EditText) findViewById(R.id.editText1);
		// Delete and share start disabled, and nothing in onCreate enables them.
		deleteButton.setEnabled(false);
		shareButton.setEnabled(false);
		/**Retrieve extra items passed to this activity*/
		Bundle extras = getIntent().getExtras();
		// Both checks are needed: getExtras() is null when the intent carries no extras, and the
		// list is null when only other extras were sent.
		if(extras!=null&&extras.getStringArrayList("EXTENSIONS")!=null){
			extensions = extras.getStringArrayList("EXTENSIONS");
			extensionFilter = new ExportFileFilter(this);
		}
		   // loadDirectory runs only after fileList, appContext and the filter are set, because it
		   // uses all three.
		   currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
	       loadDirectory(currentDir);
	       
		/**Set listeners to buttons*/
		fileList.setOnItemClickListener(new ExportItemClickListener(this));		
		deleteButton.setOnClickListener(new ExportConfirmClickListener(this));
		exportButton.setOnClickListener(new ExportStartClickListener(this));
		shareButton.setOnClickListener(new ExportShareClickListener(this));
		
	}
}
