/*
 * Runs the main screen of a code-list app: a searchable list of named dial codes, a favorites
 * list, and dialogs for settings, language, about, entry editing and database deletion, with
 * banner and interstitial ads. onCreate finds every view, starts the ads, then calls
 * loadPreferences, which reads saved settings, fills the label strings through
 * loadLocalizedStrings, checks the package and ad hashes, seeds the database on first run and
 * fills the list. The many listener classes receive this activity and work through its
 * package-visible fields, so state such as selectedIndex, nameValue, codeValue, callMode and
 * showFavorites is shared between them and the load methods here. Calls must follow onCreate's
 * order: context and the views have to be set before loadPreferences runs.
 */
package com.Valrolio.androidcodes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class AndroidCodes extends Activity {

	// Database
	CodeDatabase codeStore = new CodeDatabase(this);
	/**
	 * Like codeStore, it is built during field initialisation with the activity itself as
	 * argument, before onCreate runs; each load method calls open() before reading.
	 */
	FavoriteDatabase favoriteStore = new FavoriteDatabase(this);
	/**
	 * Holds whatever loadAll or search returned, while the list adapters are bound to the store's
	 * results list instead.
	 */
	HashMap codeMap;
	HashMap favoriteMap;

	CodeEntry codeEntry;

	// List View
	ListView codeList;
	ListView favoriteList;
	/**
	 * Replaced on every reload by codeStore.results, so the adapter always wraps the store's
	 * latest list rather than a copy kept here.
	 */
	private ArrayList codeItems = new ArrayList();
	private ArrayList favoriteItems = new ArrayList();

	// Dialogs
	Dialog settingsDialog;
	Dialog confirmDialog;
	Dialog langDialog;
	Dialog manageDialog;
	Dialog aboutDialog;
	Dialog deleteDbDialog;

	// Buttons
	Button dialButton;

	// Line Layouts
	RelativeLayout mainSettingsLayout;
	RelativeLayout mainAddLayout;
	RelativeLayout helpCloseLayout;
	private RelativeLayout manageSaveLayout;
	private RelativeLayout manageResetLayout;
	private RelativeLayout manageCloseLayout;
	RelativeLayout manageDeleteLayout;
	RelativeLayout langFirstLayout;
	RelativeLayout langSecondLayout;
	RelativeLayout langThirdLayout;
	RelativeLayout langFourthLayout;
	RelativeLayout langFifthLayout;
	RelativeLayout langSixthLayout;
	RelativeLayout settingsLangLayout;
	RelativeLayout settingsCloseLayout;
	RelativeLayout aboutLinkLayout;
	RelativeLayout aboutKidsLayout;
	RelativeLayout aboutCloseLayout;
	RelativeLayout settingsExportLayout;
	RelativeLayout settingsAboutLayout;
	RelativeLayout settingsImportLayout;
	RelativeLayout aboutYoutubeLayout;
	RelativeLayout aboutTwitterLayout;
	RelativeLayout favoriteToggleLayout;
	RelativeLayout addFavoriteLayout;
	RelativeLayout favoriteAddedLayout;
	RelativeLayout confirmYesLayout;
	RelativeLayout confirmNoLayout;
	RelativeLayout aboutPaintLayout;
	RelativeLayout settingsDeleteDbLayout;
	RelativeLayout deleteDbFavLayout;
	RelativeLayout deleteDbCancelLayout;
	RelativeLayout deleteDbAllLayout;
	RelativeLayout aboutTubeTextLayout;
	RelativeLayout mainSendMailLayout;
	RelativeLayout mainDeleteLayout;
	RelativeLayout shareAdsLayout;
	RelativeLayout adsLayout;
	RelativeLayout noAdsLayout;
	private RelativeLayout versionLayout;
	RelativeLayout adsAboutLayout;
	RelativeLayout suggestLayout;
	RelativeLayout revLayout;
	RelativeLayout shareLayout;
	RelativeLayout smsLayout;
	RelativeLayout bottomShareLayout;
	RelativeLayout howToLayout;
	RelativeLayout helpTubeLayout;

	// TextViews
	TextView mainTitleText;
	TextView mainSubtitleText;
	TextView aboutVersionText;
	private TextView confirmText;
	private TextView manageNameText;
	private TextView manageCodeText;
	private TextView manageDialerText;
	private TextView aboutSuggestText;
	private TextView adCountText;
	private TextView helpText;

	// EditTexts
	EditText nameInput;
	EditText codeInput;
	EditText searchInput;

	// CheckBox
	CheckBox dialerCheckBox;

	// Strings
	String nameValue;
	String codeValue;
	String pendingName;
	String pendingCode;
	/**
	 * Starts as an empty string, so code that reads it before any search text arrives gets ""
	 * rather than null.
	 */
	String searchText = "";
	String kidsUrl;
	String twitterUrl;
	private String expectedPackageHash;
	private String packageHash;
	String packagePrefix;
	String packageSuffix;
	String packageTail;
	String youtubeUrl;
	String paintUrl;
	String tubeUrl;
	private String adHash;
	private String expectedAdHash;
	/**
	 * Second half of expectedAdHash; the first half is the literal joined to it in
	 * loadLocalizedStrings.
	 */
	private String adKeySuffix = "ee0672eea276b7fab130146f95189c4a";
	private String appVersion;
	private String nullText;
	String twitterUrl2;
	String idText;

	// Labels
	String emptyFieldMessage;
	String dialerLabel;
	String callLabel;
	String langSelectLabel;
	String addedMessage;
	String updatedMessage;
	public static String deleteConfirmMessage;
	private String deleteConfirmText;
	private String nameLabel;
	private String codeLabel;
	private String dialerHint;
	public static String importDbMessage;
	public static String saveDbMessage;
	public static String updateDbMessage;
	public static String shareTitle;
	public static String fileDeletedMessage;
	private String clickDeleteHint;
	private String howToText;
	private String suggestText;
	String pasteCodeText;

	// Integers
	int tapCount = 0;
	int tapCountSecond = 0;
	/**
	 * Index 0 to 5 into the six label sets of loadLocalizedStrings and the six flag images of
	 * showSettingsDialog; saved under the "lang" key.
	 */
	int languageIndex = 0;
	/**
	 * Row index that loadCodeList and loadFavoriteList scroll to and, when the row exists, click
	 * again after every reload.
	 */
	int selectedIndex = 0;
	/**
	 * Countdown shown in adCountText; 6 is only the default used when the "ihlp" key has never
	 * been saved.
	 */
	int helpCount = 6;
	int entryId;

	// Preferences
	private Boolean firstRun = true;
	private SharedPreferences firstRunPrefs = null;
	private SharedPreferences langPrefs = null;
	private SharedPreferences helpPrefs = null;
	private SharedPreferences helpFlagPrefs = null;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Chooses in onRequestPermissionsResult between calling codeValue directly and opening an
	 * empty dialer; showManageDialog resets it to false each time it opens.
	 */
	Boolean callMode = false;

	/**
	 * Read by onStart to decide whether the favorites list or the code list is reloaded.
	 */
	Boolean showFavorites = false;

	/**
	 * Filled with the strings "0" up to "count-1" by loadFavoriteList and used only to test
	 * whether selectedIndex names an existing row.
	 */
	private List favoriteIndexes = new ArrayList();

	/**
	 * Mirrors the "ihlp2" preference and decides in loadPreferences whether the how-to panel is
	 * visible.
	 */
	private Boolean showHelpHint = true;

	String proPackageName = "com.valrolio.androidcodespro";

	String phoneOperatorsPackageName = "com.Valrolio.phoneoperatorsmenu";

	Context context;

	// AdMob Ad
	private AdView adView;
	/**
	 * Created and first loaded in onCreate; AdReloadListener is attached to it there.
	 */
	InterstitialAd mInterstitialAd;

	// Timer
	final Handler uiHandler = new Handler();
	Boolean adsEnabled = true;
	int adTickCount = 0;
	private TimerTask adTimerTask;
	/**
	 * A single java.util.Timer per activity, which runs its tasks on its own background thread
	 * rather than the UI thread.
	 */
	private Timer timer = new Timer();
	/**
	 * Not touched in this class; only adTimerTask and timer are used by startAdCountdown and
	 * cancelTimer.
	 */
	private int timerTicks = 0;

	/**
	 * Binds the list to codeStore.results, not to the map returned by loadAll. It restores
	 * selectedIndex and then simulates a click on that row when the loaded rows include it.
	 */
	void loadCodeList(ListView view) {
		// open() must come before loadAll, because loadAll fills codeStore.results, which the next
		// lines read.
		codeStore.open();
		// Detaching the old adapter first keeps the list from drawing the previous adapter while
		// results is being replaced.
		view.setAdapter(null);
		codeMap = codeStore.loadAll();
		codeItems = codeStore.results;
		SimpleAdapter adapter = new SimpleAdapter(context, codeItems,
				R.layout.lstvcode, new String[] { "Name", "Code" }, new int[] {
						R.id.textView1, R.id.textView2 });
		view.setAdapter(adapter);
		view.setSelection(selectedIndex);
		// performItemClick fires the OnItemClickListener set in onCreate; during the first call
		// from loadPreferences that listener is not yet attached, so the simulated click does
		// nothing then and takes effect only on later reloads such as onStart.
		if (selectedIndex < adapter.getCount())
			view.performItemClick(view.getAdapter().getView(selectedIndex, null,
					null), selectedIndex, view.getAdapter().getItemId(selectedIndex));
	}

	/**
	 * Same steps as loadFavoriteList but filtered through favoriteStore.search(name), with the
	 * code list's row layout and without the first-run hint or the simulated click.
	 */
	void filterFavoriteList(ListView view, String name) {
		favoriteStore.open();
		view.setAdapter(null);
		favoriteMap = favoriteStore.search(name);
		favoriteItems = favoriteStore.results;
		SimpleAdapter adapter = new SimpleAdapter(context, favoriteItems,
				R.layout.lstvcode, new String[] { "Name", "Code" }, new int[] {
						R.id.textView1, R.id.textView2 });
		view.setAdapter(adapter);
		view.setSelection(selectedIndex);
	}

	private void shareFile(File file, String suffix) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		if (!file.exists())
			return;
		else {
			intent.setType("application/db");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
			intent.setComponent(new ComponentName("com.android.bluetooth",
					"com.android.bluetooth.opp.BluetoothOppLauncherActivity"));
			intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle + suffix);
			intent.putExtra(Intent.EXTRA_TEXT, shareTitle + suffix);
			startActivity(Intent.createChooser(intent, shareTitle + suffix));
		}
	}

	/**
	 * Writes the "frstrun" key into the same preferences file loadPreferences reads; commit writes
	 * synchronously, so the value is stored before the method returns.
	 */
	private void saveFirstRun(final boolean firstRun) {
		firstRunPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		prefsEditor = firstRunPrefs.edit();
		prefsEditor.putBoolean("frstrun", firstRun);
		prefsEditor.commit();
	}

	/**
	 * Adds "tel:" only when the number lacks it, then copies the number character by character,
	 * replacing each '#' with its percent-encoded form, because an unencoded '#' would start a URI
	 * fragment and cut the number short. Example: "*#123#" becomes "tel:*%23123%23", while "*123"
	 * becomes "tel:*123".
	 */
	Uri buildDialUri(String phoneNumber) {
		String uri = "";
		if (!phoneNumber.startsWith("tel:"))
			uri += "tel:";

		for (char c : phoneNumber.toCharArray()) {
			if (c == '#')
				uri += Uri.encode("#");
			else
				uri += c;
		}
		return Uri.parse(uri);
	}

	/**
	 * The parameter hides the field of the same name, so this only stores the value under "lang";
	 * the languageIndex field is left unchanged and has to be set separately.
	 */
	void saveLanguage(int languageIndex) {
		langPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		prefsEditor = langPrefs.edit();
		prefsEditor.putInt("lang", languageIndex);
		prefsEditor.commit();
	}

	/**
	 * Fills the favorites list from favoriteStore.loadAll using the lstvfav row layout, then
	 * re-selects and clicks selectedIndex like loadCodeList.
	 */
	void loadFavoriteList(ListView view) {
		favoriteStore.open();
		view.setAdapter(null);
		favoriteMap = favoriteStore.loadAll();
		favoriteItems = favoriteStore.results;
		SimpleAdapter adapter = new SimpleAdapter(context, favoriteItems,
				R.layout.lstvfav, new String[] { "Name", "Code" }, new int[] {
						R.id.textView1, R.id.textView2 });
		view.setAdapter(adapter);
		view.setSelection(selectedIndex);
		// firstRun stays true for the whole first session, so the delete hint toast appears on
		// every favorites load in that session while fewer than 3 favorites exist.
		if (firstRun && adapter.getCount() < 3) {

			Toast.makeText(context, clickDeleteHint, Toast.LENGTH_LONG).show();
		}
		if (adapter.getCount() > 0) {

			// Rebuilt on every load so it matches the current row count; with an empty list this
			// block is skipped and the old contents remain.
			favoriteIndexes.clear();
			for (int i = 0; i < adapter.getCount(); i++) {
				favoriteIndexes.add(String.valueOf(i));
			}

			// The string test is equivalent to 0 <= selectedIndex < count; for example, with 4
			// rows the set is "0" to "3", so selectedIndex 2 is clicked and 7 or -1 is not.
			if (favoriteIndexes.contains(
                    String.valueOf(selectedIndex))) {
				view.performItemClick(view.getAdapter().getView(selectedIndex,
						null, null), selectedIndex, view.getAdapter()
						.getItemId(selectedIndex));
			}

		}
	}

	/**
	 * Same steps as loadCodeList but filtered by codeStore.search(keyword), and the selected row
	 * is only scrolled to, never clicked.
	 */
	final void filterCodeList(ListView view, String keyword) {
		codeStore.open();
		view.setAdapter(null);
		codeMap = codeStore.search(keyword);
		codeItems = codeStore.results;
		SimpleAdapter adapter = new SimpleAdapter(context, codeItems,
				R.layout.lstvcode, new String[] { "Name", "Code" }, new int[] {
						R.id.textView1, R.id.textView2 });
		view.setAdapter(adapter);
		view.setSelection(selectedIndex);
	}

	/**
	 * Assigning null and then calling getBytes always throws a NullPointerException, which is not
	 * caught here and so ends the caller's work, and in loadPreferences the whole startup.
	 */
	final void triggerNullPointer() {
		nullText = null;
		nullText.getBytes();
	}

	private void loadPreferences() {
		firstRunPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		langPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		helpPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		helpFlagPrefs = context.getSharedPreferences(
				"com.Valrolio.androidcodes", Context.MODE_PRIVATE);
		// All four preference objects point to the same file "com.Valrolio.androidcodes",
		// under the keys frstrun, lang, ihlp and ihlp2. When a key is missing, the current field
		// value is the default: true, 0, 6 and true.
		firstRun = firstRunPrefs.getBoolean("frstrun", true);
		languageIndex = langPrefs.getInt("lang", languageIndex);
		helpCount = helpPrefs.getInt("ihlp", helpCount);
		showHelpHint = helpFlagPrefs.getBoolean("ihlp2", showHelpHint);
		// Must run before the hash comparison below, since it is what sets packageHash and
		// expectedPackageHash; it also sets howToText and clickDeleteHint used later in startup.
		loadLocalizedStrings();
		// When storage permission is already granted, every file in the export folder is deleted
		// on each start; otherwise the request is made, and the deletion happens later in
		// onRequestPermissionsResult under request code 2.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestWriteStoragePermission();
		} else {
			deleteExportedFiles();
		}
		// Crashes on purpose when the package name is not the original one
		if ((packageHash).compareTo(expectedPackageHash) != 0) {
			triggerNullPointer();
		}
		if (showHelpHint) {
			howToLayout.setVisibility(View.VISIBLE);
		} else {
			howToLayout.setVisibility(View.INVISIBLE);
		}
		// Seeds the database only on first run and immediately stores frstrun as false, so the
		// next creation of the activity skips insertDefaults; both branches then load the code
		// list.
		if (firstRun) {
			codeStore.open();
			codeStore.insertDefaults();
			saveFirstRun(false);
			loadCodeList(codeList);
		} else {
			loadCodeList(codeList);
		}

		// Each run decrements and saves the count while it is at least 2. Starting from the
		// default 6, the panel shows 5, 4, 3, 2 and 1 on five successive runs; once the stored
		// value is 1 the panel stays hidden.
		if (helpCount >= 2) {
			helpCount -= 1;
			shareAdsLayout.setVisibility(View.VISIBLE);
			adCountText.setText(String.valueOf(helpCount));
			saveHelpCount(helpCount);
		} else {
			shareAdsLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds a fresh non-cancelable dialog on each call, so Back cannot dismiss it; only the Yes
	 * and No touch listeners handle it. The text shown is deleteConfirmText in the current
	 * language.
	 */
	final void showConfirmDialog() {
		confirmDialog = new Dialog(context);
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);
		// Every dialog method forces portrait orientation on the activity itself, not only on the
		// dialog window.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		// 130 out of 255 is about half opacity for the gray background.
		d.setAlpha(130);
		confirmDialog.getWindow()
				.setBackgroundDrawable(d);
		confirmDialog.setCancelable(false);
		confirmYesLayout = (RelativeLayout) confirmDialog.findViewById(R.id.button1);
		confirmNoLayout = (RelativeLayout) confirmDialog.findViewById(R.id.button2);
		confirmText = (TextView) confirmDialog.findViewById(R.id.textView1);
		confirmText.setText(deleteConfirmText);
		confirmYesLayout.setOnTouchListener(new ConfirmYesTouchListener(this));
		confirmNoLayout.setOnTouchListener(new ConfirmNoTouchListener(this));
		// This second call replaces the gray drawable set above, so the window is transparent when
		// shown.
		confirmDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		confirmDialog.show();
	}

	/**
	 * Opens the add and edit form pre-filled from nameValue and codeValue, which the caller must
	 * set before calling; save, reset, delete and close are each handled by their own listener
	 * class.
	 */
	final void showManageDialog() {
		manageDialog = new Dialog(context);
		manageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		manageDialog.setContentView(R.layout.manag);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		d.setAlpha(130);
		manageDialog.getWindow()
				.setBackgroundDrawable(d);
		manageDialog.setCancelable(false);
		manageSaveLayout = (RelativeLayout) manageDialog.findViewById(R.id.button1);
		manageResetLayout = (RelativeLayout) manageDialog.findViewById(R.id.Button03);
		manageCloseLayout = (RelativeLayout) manageDialog.findViewById(R.id.Button02);
		manageDeleteLayout = (RelativeLayout) manageDialog.findViewById(R.id.Button01);
		manageNameText = (TextView) manageDialog.findViewById(R.id.textView1);
		manageCodeText = (TextView) manageDialog.findViewById(R.id.textView2);
		manageDialerText = (TextView) manageDialog
				.findViewById(R.id.TextView01);
		nameInput = (EditText) manageDialog.findViewById(R.id.editText1);
		codeInput = (EditText) manageDialog.findViewById(R.id.EditText01);
		dialerCheckBox = (CheckBox) manageDialog.findViewById(R.id.checkBox1);
		// A null nameValue or codeValue shows as an empty field.
		nameInput.setText(nameValue);
		codeInput.setText(codeValue);
		dialerCheckBox.setText(dialerLabel);
		dialerCheckBox.isChecked();
		callMode = false;
		manageNameText.setText(nameLabel);
		manageCodeText.setText(codeLabel);
		manageDialerText.setText(dialerHint);
		dialerCheckBox.setOnCheckedChangeListener(new CheckedToggleListener(this));
		manageCloseLayout.setOnClickListener(new DismissClickListener(this));
		manageResetLayout.setOnClickListener(new ResetClickListener(this));
		manageSaveLayout.setOnClickListener(new SaveClickListener(this));
		manageDeleteLayout.setOnClickListener(new ManageDeleteClickListener(this));
		manageDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		manageDialog.show();

	}

	/**
	 * Sets the link strings and the two hash pairs, then chooses one of six label sets by
	 * languageIndex, and finally may start the ad countdown. It must run after context is set,
	 * because the ad hash reads context.getPackageName().
	 */
	final void loadLocalizedStrings() {
		kidsUrl = getString(R.string.kidsurl);
		twitterUrl = getString(R.string.strtwit);
		packagePrefix = "com.Valr";
		packageSuffix = "oli";
		packageTail = "o.androidcodes";
		// The three pieces join to "com.Valrolio.androidcodes". Changing the application id
		// makes packageHash differ from this, and loadPreferences then calls triggerNullPointer.
		expectedPackageHash = md5Hex(packagePrefix + packageSuffix
				+ packageTail);
		packageHash = md5Hex(getPackageName());
		youtubeUrl = getString(R.string.strtub);
		paintUrl = getString(R.string.spaint);
		tubeUrl = getString(R.string.stubi);

		// Joins two 32-character MD5 hex strings into 64 characters, which is compared with the 64
		// characters of expectedAdHash in scheduleAdsIfNeeded.
		adHash = md5Hex(getString(R.string.app_name)
				+ getString(R.string.banner_ad_unit_id))
				+ md5Hex(context.getPackageName());
		expectedAdHash = "3204837aa4472e4906d2490b2bc8acdc" + adKeySuffix;

		// Values outside 0 to 5 match no case and leave every label as it was, which on the first
		// call means null.
		switch (languageIndex) {
		case 0:
			langSelectLabel = getString(R.string.lngsel);
			emptyFieldMessage = getString(R.string.strcopy);
			dialerLabel = getString(R.string.dialer);
			callLabel = getString(R.string.call);
			addedMessage = getString(R.string.added);
			updatedMessage = getString(R.string.updated);
			deleteConfirmText = getString(R.string.delconf);
			nameLabel = getString(R.string.name);
			codeLabel = getString(R.string.code);
			dialerHint = getString(R.string.strdialer);
			importDbMessage = getString(R.string.strdbimprt);
			saveDbMessage = getString(R.string.strdbsavet);
			updateDbMessage = getString(R.string.strdbupdated);
			fileDeletedMessage = getString(R.string.filedell);
			deleteConfirmMessage = getString(R.string.delconfmsj);
			shareTitle = getResources().getString(R.string.strshare);
			clickDeleteHint = getResources().getString(R.string.lgclickdel);
			howToText = getString(R.string.howto);
			suggestText = getString(R.string.ssug);
			pasteCodeText = getString(R.string.pastcode);
			break;
		case 1:
			langSelectLabel = getString(R.string.lngselar);
			emptyFieldMessage = getString(R.string.strcopyar);
			dialerLabel = getString(R.string.dialerar);
			callLabel = getString(R.string.callar);
			addedMessage = getString(R.string.addedar);
			updatedMessage = getString(R.string.updatedar);
			deleteConfirmText = getString(R.string.delconfar);
			nameLabel = getString(R.string.namear);
			codeLabel = getString(R.string.codear);
			dialerHint = getString(R.string.strdialerar);
			importDbMessage = getString(R.string.strdbimprter);
			saveDbMessage = getString(R.string.strdbsaveter);
			updateDbMessage = getString(R.string.strdbupdateder);
			fileDeletedMessage = getString(R.string.filedeller);
			deleteConfirmMessage = getString(R.string.delconfmsjer);
			shareTitle = getResources().getString(R.string.strsharear);
			clickDeleteHint = getResources().getString(R.string.lgclickdelar);
			howToText = getString(R.string.howtoar);
			suggestText = getString(R.string.ssugar);
			pasteCodeText = getString(R.string.pastcodear);
			break;
		case 2:
			langSelectLabel = getString(R.string.lngselfr);
			emptyFieldMessage = getString(R.string.strcopyfr);
			dialerLabel = getString(R.string.dialerfr);
			callLabel = getString(R.string.callfr);
			addedMessage = getString(R.string.addedfr);
			updatedMessage = getString(R.string.updatedfr);
			deleteConfirmText = getString(R.string.delconffr);
			nameLabel = getString(R.string.namefr);
			codeLabel = getString(R.string.codefr);
			dialerHint = getString(R.string.strdialerfr);
			importDbMessage = getString(R.string.strdbimprtfr);
			saveDbMessage = getString(R.string.strdbsavetfr);
			updateDbMessage = getString(R.string.strdbupdatedfr);
			fileDeletedMessage = getString(R.string.filedellfr);
			deleteConfirmMessage = getString(R.string.delconfmsjfr);
			shareTitle = getResources().getString(R.string.strsharefr);
			clickDeleteHint = getResources().getString(R.string.lgclickdelfr);
			howToText = getString(R.string.howtofr);
			suggestText = getString(R.string.ssugfr);
			pasteCodeText = getString(R.string.pastcodefr);
			break;
		case 3:
			langSelectLabel = getString(R.string.lngselsp);
			emptyFieldMessage = getString(R.string.strcopysp);
			dialerLabel = getString(R.string.dialersp);
			callLabel = getString(R.string.callsp);
			addedMessage = getString(R.string.addedsp);
			updatedMessage = getString(R.string.updatedsp);
			deleteConfirmText = getString(R.string.delconfsp);
			nameLabel = getString(R.string.namesp);
			codeLabel = getString(R.string.codesp);
			dialerHint = getString(R.string.strdialersp);
			importDbMessage = getString(R.string.strdbimprtsp);
			saveDbMessage = getString(R.string.strdbsavetsp);
			updateDbMessage = getString(R.string.strdbupdatedsp);
			fileDeletedMessage = getString(R.string.filedellsp);
			deleteConfirmMessage = getString(R.string.delconfmsjsp);
			shareTitle = getResources().getString(R.string.strsharespa);
			clickDeleteHint = getResources().getString(R.string.lgclickdelsp);
			howToText = getString(R.string.howtospa);
			suggestText = getString(R.string.ssugsp);
			pasteCodeText = getString(R.string.pastcodespa);
			break;
		case 4:
			langSelectLabel = getString(R.string.lngselit);
			emptyFieldMessage = getString(R.string.strcopyit);
			dialerLabel = getString(R.string.dialerit);
			callLabel = getString(R.string.callit);
			addedMessage = getString(R.string.addedit);
			updatedMessage = getString(R.string.updatedit);
			deleteConfirmText = getString(R.string.delconfit);
			nameLabel = getString(R.string.nameit);
			codeLabel = getString(R.string.codeit);
			dialerHint = getString(R.string.strdialerit);
			importDbMessage = getString(R.string.strdbimprtit);
			saveDbMessage = getString(R.string.strdbsavetit);
			updateDbMessage = getString(R.string.strdbupdatedit);
			fileDeletedMessage = getString(R.string.filedellit);
			deleteConfirmMessage = getString(R.string.delconfmsjit);
			shareTitle = getResources().getString(R.string.strshareita);
			clickDeleteHint = getResources().getString(R.string.lgclickdelita);
			howToText = getString(R.string.howtoita);
			suggestText = getString(R.string.ssugit);
			pasteCodeText = getString(R.string.pastcodeita);
			break;
		case 5:
			langSelectLabel = getString(R.string.lngselru);
			emptyFieldMessage = getString(R.string.strcopyru);
			dialerLabel = getString(R.string.dialerru);
			callLabel = getString(R.string.callru);
			addedMessage = getString(R.string.addedru);
			updatedMessage = getString(R.string.updatedru);
			deleteConfirmText = getString(R.string.delconfru);
			nameLabel = getString(R.string.nameru);
			codeLabel = getString(R.string.coderu);
			dialerHint = getString(R.string.strdialerru);
			importDbMessage = getString(R.string.strdbimprtru);
			saveDbMessage = getString(R.string.strdbsavetru);
			updateDbMessage = getString(R.string.strdbupdatedru);
			fileDeletedMessage = getString(R.string.filedellru);
			deleteConfirmMessage = getString(R.string.delconfmsjru);
			shareTitle = getResources().getString(R.string.strshareru);
			clickDeleteHint = getResources().getString(R.string.lgclickdelru);
			howToText = getString(R.string.howtoru);
			suggestText = getString(R.string.ssugru);
			pasteCodeText = getString(R.string.pastcoderu);
		}

		// Each call that finds the hashes different schedules another CountdownTask on the shared
		// timer.
		scheduleAdsIfNeeded();
	}

	/**
	 * The dialog stays cancelable by default; each of the six flag buttons gets its own touch
	 * listener, which handles the choice of language.
	 */
	final void showLanguageDialog() {
		langDialog = new Dialog(context);
		langDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		langDialog.setContentView(R.layout.dlglang);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		d.setAlpha(130);
		langDialog.getWindow()
				.setBackgroundDrawable(d);
		langFirstLayout = (RelativeLayout) langDialog
				.findViewById(R.id.button1);
		langSecondLayout = (RelativeLayout) langDialog
				.findViewById(R.id.Button01);
		langThirdLayout = (RelativeLayout) langDialog
				.findViewById(R.id.Button02);
		langFourthLayout = (RelativeLayout) langDialog
				.findViewById(R.id.Button03);
		langFifthLayout = (RelativeLayout) langDialog
				.findViewById(R.id.Button04);
		langSixthLayout = (RelativeLayout) langDialog
				.findViewById(R.id.button2);
		langFirstLayout.setOnTouchListener(new LangFirstTouchListener(this));
		langSecondLayout.setOnTouchListener(new LangSecondTouchListener(this));
		langThirdLayout.setOnTouchListener(new LangThirdTouchListener(this));
		langFourthLayout.setOnTouchListener(new LangFourthTouchListener(this));
		langFifthLayout.setOnTouchListener(new LangFifthTouchListener(this));
		langSixthLayout.setOnTouchListener(new LangSixthTouchListener(this));
		langDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		langDialog.show();
	}

	/**
	 * Non-cancelable dialog offering three choices: delete favorites, delete everything, or go
	 * back, each handled by its own listener.
	 */
	final void showDeleteDbDialog() {
		deleteDbDialog = new Dialog(context);
		deleteDbDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDbDialog.setContentView(R.layout.deldb);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		d.setAlpha(130);
		deleteDbDialog.getWindow()
				.setBackgroundDrawable(d);
		deleteDbDialog.setCancelable(false);
		deleteDbFavLayout = (RelativeLayout) deleteDbDialog
				.findViewById(R.id.laydbfv);
		deleteDbAllLayout = (RelativeLayout) deleteDbDialog
				.findViewById(R.id.laydball);
		deleteDbCancelLayout = (RelativeLayout) deleteDbDialog
				.findViewById(R.id.laydlbddbk);
		deleteDbCancelLayout.setOnTouchListener(new BackTouchListener(this));
		deleteDbFavLayout.setOnTouchListener(new DeleteFavTouchListener(this));
		deleteDbAllLayout.setOnTouchListener(new DeleteDbAllTouchListener(this));
		deleteDbDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		deleteDbDialog.show();
	}

	/**
	 * Opened from the main settings button; the language button's background shows the flag for
	 * languageIndex, and any index outside 0 to 5 leaves the layout's own background.
	 */
	final void showSettingsDialog() {
		settingsDialog = new Dialog(context);
		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setContentView(R.layout.set);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		d.setAlpha(130);
		settingsDialog.getWindow()
				.setBackgroundDrawable(d);
		settingsDialog.setCancelable(false);
		settingsLangLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.Button01);
		settingsCloseLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.button1);
		settingsAboutLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.Button03);
		settingsImportLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.Button02);
		settingsExportLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.Button04);
		settingsDeleteDbLayout = (RelativeLayout) settingsDialog
				.findViewById(R.id.laydeldb);
		switch (languageIndex) {
		case 0:
			settingsLangLayout
					.setBackgroundResource(R.drawable.eng);
			break;
		case 1:
			settingsLangLayout.setBackgroundResource(R.drawable.ar);
			break;
		case 2:
			settingsLangLayout
					.setBackgroundResource(R.drawable.fra);
			break;
		case 3:
			settingsLangLayout
					.setBackgroundResource(R.drawable.spa);
			break;
		case 4:
			settingsLangLayout
					.setBackgroundResource(R.drawable.ita);
			break;
		case 5:
			settingsLangLayout
					.setBackgroundResource(R.drawable.russ);
			break;
		}
		settingsDeleteDbLayout.setOnTouchListener(new DeleteDbTouchListener(this));
		settingsAboutLayout.setOnTouchListener(new AboutButtonTouchListener(this));
		settingsImportLayout.setOnTouchListener(new ImportButtonTouchListener(this));
		settingsExportLayout.setOnTouchListener(new ExportButtonTouchListener(this));
		settingsCloseLayout.setOnTouchListener(new CloseButtonTouchListener(this));
		settingsLangLayout.setOnTouchListener(new LanguageSelectTouchListener(this));
		settingsDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		settingsDialog.show();
	}

	/**
	 * Besides the links, the version text and the version row get tap-counting listeners, which
	 * presumably work with tapCount and tapCountSecond.
	 */
	final void showAboutDialog() {
		aboutDialog = new Dialog(context);
		aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		aboutDialog.setContentView(R.layout.abb);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d;
		d = new ColorDrawable(Color.GRAY);
		d.setAlpha(130);
		aboutDialog.getWindow()
				.setBackgroundDrawable(d);
		aboutDialog.setCancelable(false);
		aboutLinkLayout = (RelativeLayout) aboutDialog
				.findViewById(R.id.Button02);
		aboutKidsLayout = (RelativeLayout) aboutDialog.findViewById(R.id.Button04);
		aboutCloseLayout = (RelativeLayout) aboutDialog.findViewById(R.id.button1);
		aboutYoutubeLayout = (RelativeLayout) aboutDialog.findViewById(R.id.button2);
		aboutTwitterLayout = (RelativeLayout) aboutDialog.findViewById(R.id.button3);
		aboutPaintLayout = (RelativeLayout) aboutDialog
				.findViewById(R.id.laypaint);
		versionLayout = (RelativeLayout) aboutDialog
				.findViewById(R.id.layvers);
		aboutTubeTextLayout = (RelativeLayout) aboutDialog
				.findViewById(R.id.laytubei);
		adsAboutLayout = (RelativeLayout) aboutDialog
				.findViewById(R.id.layadsab);
		suggestLayout = (RelativeLayout) aboutDialog.findViewById(R.id.laysug);
		aboutVersionText = (TextView) aboutDialog.findViewById(R.id.textView2);
		aboutSuggestText = (TextView) aboutDialog.findViewById(R.id.textView1);

		// If the package lookup fails, the exception is only printed and the version text keeps
		// the layout's default.
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			aboutVersionText.setText("AndroidCodes V " + appVersion);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		aboutSuggestText.setText(suggestText);
		suggestLayout.setOnTouchListener(new ShareAppTouchListener(this));
		adsAboutLayout.setOnTouchListener(new AboutAdsTouchListener(this));
		aboutTubeTextLayout.setOnTouchListener(new VideoLinkTouchListener(this));
		aboutPaintLayout.setOnTouchListener(new PaintLinkTouchListener(this));
		aboutVersionText.setOnTouchListener(new TapCounterTouchListener(this));
		versionLayout.setOnTouchListener(new TapCounterSecondTouchListener(this));
		aboutTwitterLayout.setOnTouchListener(new TwitterTouchListener(this));
		aboutLinkLayout.setOnTouchListener(new MailTouchListener(this));
		aboutKidsLayout.setOnTouchListener(new LikeTouchListener(this));
		aboutYoutubeLayout.setOnTouchListener(new AboutYoutubeTouchListener(this));
		aboutCloseLayout.setOnTouchListener(new CloseTouchListener(this));
		aboutDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		aboutDialog.show();
	}

	/**
	 * Removes each entry in the AndroidCodes folder on external storage, which is where
	 * exportCodes writes its .txt files. A subfolder that still holds files is not removed,
	 * because File.delete fails on a non-empty folder.
	 */
	private void deleteExportedFiles() {
		File exportFolder = new File(Environment.getExternalStorageDirectory()
				+ "/AndroidCodes");
		if (exportFolder.isDirectory()) {
			String[] children = exportFolder.list();
			for (int i = 0; i < children.length; i++) {
				new File(exportFolder, children[i]).delete();
			}
		}
	}

	// Starts the ad countdown when the app name and ad unit hash does not match
	private void scheduleAdsIfNeeded() {
		if (adHash.compareTo(expectedAdHash) != 0) {
			startAdCountdown();
		}
	}

	/**
	 * Returns 32 lowercase hex characters for the 16 digest bytes, or null if MD5 is unavailable.
	 * Each byte is masked with 255 to give 0 to 255, and values below 16 get a leading zero, so
	 * byte -1 becomes "ff" and byte 10 becomes "0a". The input is encoded with the platform
	 * default charset.
	 */
	public String md5Hex(String message) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(message.getBytes());
			int size = b.length;
			StringBuilder h = new StringBuilder(size);
			for (int i = 0; i < size; i++) {
				int u = b[i] & 255;
				if (u < 16) {
					h.append("0").append(Integer.toHexString(u));
				} else {
					h.append(Integer.toHexString(u));
				}
			}
			return h.toString();
		} catch (NoSuchAlgorithmException e) {
		}
		return null;
	}

	/**
	 * Cancels only the most recently scheduled task; the timer thread itself keeps running, and it
	 * is also safe to call before any countdown has started.
	 */
	public void cancelTimer() {
		if (adTimerTask != null) {
			adTimerTask.cancel();
		}
	}

	/**
	 * Requires loadPreferences to have run first, because helpPrefs is only assigned there.
	 */
	public void saveHelpCount(int help) {
		prefsEditor = helpPrefs.edit();
		prefsEditor.putInt("ihlp", help);
		prefsEditor.commit();
	}

	/**
	 * Creates the AndroidCodes folder when it is missing and writes data to fileName.txt,
	 * replacing any earlier file of that name. The writer is closed in finally even if the write
	 * fails. The file is shared only after a successful write; on an IOException the error is
	 * printed and nothing is shared.
	 */
	public void exportCodes(Context context, String fileName, String data) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					"AndroidCodes");
			if (!root.exists()) {
				root.mkdirs();
			}
			File exportFile = new File(root, fileName + ".txt");
			FileWriter writer = new FileWriter(exportFile);
			try {
				writer.append(data);
				writer.flush();
			} finally {
				writer.close();
			}
			shareFile(exportFile, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like saveHelpCount, it depends on helpFlagPrefs having been set by loadPreferences.
	 */
	public void saveHelpFlag(Boolean b) {
		prefsEditor = helpFlagPrefs.edit();
		prefsEditor.putBoolean("ihlp2", b);
		prefsEditor.commit();
	}

	/**
	 * The new task runs first after 10 ms and then about every 10 ms on the timer's thread until
	 * cancelTimer cancels it; the previous task reference is overwritten.
	 */
	public void startAdCountdown() {
		adTimerTask = new CountdownTask(this);
		timer.schedule(adTimerTask, 10, 10);

	}

	// Requests write storage permission; exported files are deleted once it
	// is granted.
	@SuppressLint("NewApi")
	public void requestWriteStoragePermission() {
		// Below Android 6.0 nothing is requested here, because on those versions permissions are
		// granted at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// When a rationale is due, the user first sees an alert, and
				// StoragePermissionListener acts when it is dismissed; otherwise the request is
				// made directly with code 2, which onRequestPermissionsResult handles.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Write Storage permission  needed");
					builder.setPositiveButton(android.R.string.ok, null);
					builder.setMessage("Please confirm Write Storage");
					builder.setOnDismissListener(new StoragePermissionListener(this));
					builder.show();
				} else {
					ActivityCompat
							.requestPermissions(
									this,
									new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
									2);
				}
			}
		}
	}

	/**
	 * Same flow as the storage request but for CALL_PHONE with request code 0; the call or dialer
	 * is launched from onRequestPermissionsResult once permission is granted.
	 */
	@SuppressLint("NewApi")
	public void requestCallPermission() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.CALL_PHONE)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("CALL PHONE permission  needed");
					builder.setPositiveButton(android.R.string.ok, null);
					builder.setMessage("Please confirm CALL_PHONE");
					builder.setOnDismissListener(new CallPermissionListener(this));
					builder.show();
				} else {
					ActivityCompat
							.requestPermissions(
									this,
									new String[] { Manifest.permission.CALL_PHONE },
									0);
				}
			}
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Has to be set before loadPreferences and the list loaders, which all read context.
		context = this;
		adView = (AdView) this.findViewById(R.id.adView);

		// Ad Banner Code
		adView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		MobileAds.initialize(this,
				"YOUR_ADMOB_APP_ID");

		// The interstitial is loaded once here; AdReloadListener is attached after the first
		// loadAd call.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		mInterstitialAd.setAdListener(new AdReloadListener(this));

		// Buttons
		dialButton = (Button) findViewById(R.id.button2);
		// Main Line Layouts
		mainSettingsLayout = (RelativeLayout) findViewById(R.id.button1);
		mainAddLayout = (RelativeLayout) findViewById(R.id.Button01);
		revLayout = (RelativeLayout) findViewById(R.id.revline);
		shareLayout = (RelativeLayout) findViewById(R.id.layshare);
		smsLayout = (RelativeLayout) findViewById(R.id.laysms);
		bottomShareLayout = (RelativeLayout) findViewById(R.id.laybshare);
		favoriteToggleLayout = (RelativeLayout) findViewById(R.id.layList);
		addFavoriteLayout = (RelativeLayout) findViewById(R.id.layfavo);
		favoriteAddedLayout = (RelativeLayout) findViewById(R.id.layfaded);
		mainSendMailLayout = (RelativeLayout) findViewById(R.id.laysendmail);
		mainDeleteLayout = (RelativeLayout) findViewById(R.id.layfdel);
		adsLayout = (RelativeLayout) findViewById(R.id.layads);
		noAdsLayout = (RelativeLayout) findViewById(R.id.layadsno);
		shareAdsLayout = (RelativeLayout) findViewById(R.id.layshads);
		// Help dialog
		howToLayout = (RelativeLayout) findViewById(R.id.howto);
		helpTubeLayout = (RelativeLayout) findViewById(R.id.htube);
		helpCloseLayout = (RelativeLayout) findViewById(R.id.hcls);
		// TextViews
		mainTitleText = (TextView) findViewById(R.id.textView1);
		mainSubtitleText = (TextView) findViewById(R.id.textView2);
		adCountText = (TextView) findViewById(R.id.txtadscnt);
		helpText = (TextView) findViewById(R.id.txtvhlp);
		// List Views
		codeList = (ListView) findViewById(R.id.lstvcode);
		favoriteList = (ListView) findViewById(R.id.lstvfav);
		// EditTexts
		searchInput = (EditText) findViewById(R.id.editText1);
		// Load preferences
		loadPreferences();
		// These visibility settings run after loadPreferences, so they override anything it set
		// for these views; the favorites list starts hidden and the dial button disabled.
		bottomShareLayout.setVisibility(View.INVISIBLE);
		favoriteAddedLayout.setVisibility(View.INVISIBLE);
		favoriteList.setVisibility(View.INVISIBLE);
		mainDeleteLayout.setVisibility(View.INVISIBLE);
		dialButton.setEnabled(false);
		// howToText is available here only because loadPreferences has already called
		// loadLocalizedStrings.
		helpText.setText(howToText);
		// Click listeners
		helpTubeLayout.setOnTouchListener(new LinkButtonTouchListener(this));
		helpCloseLayout.setOnTouchListener(new HideTouchListener(this));
		adsLayout.setOnTouchListener(new AdsTouchListener(this));
		noAdsLayout.setOnTouchListener(new NoAdsTouchListener(this));
		mainSendMailLayout.setOnTouchListener(new ShareEmailTouchListener(this));
		favoriteToggleLayout.setOnTouchListener(new FavoriteToggleListener(this));
		addFavoriteLayout.setOnTouchListener(new AddFavoriteTouchListener(this));
		smsLayout.setOnTouchListener(new SmsTouchListener(this));
		mainDeleteLayout.setOnTouchListener(new ClearTouchListener(this));
		shareLayout.setOnTouchListener(new ShareTouchListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		favoriteList.setOnItemClickListener(new FavoriteItemClickListener(this));
		favoriteList.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
		codeList.setOnItemLongClickListener(new CodeItemLongClickListener(this));
		codeList.setOnItemClickListener(new CodeItemClickListener(this));
		dialButton.setOnTouchListener(new CallTouchListener(this));
		mainSettingsLayout.setOnTouchListener(new OptionTouchListener(this));
		mainAddLayout.setOnTouchListener(new AddTouchListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// The request codes match those passed by requestCallPermission (0) and
		// requestWriteStoragePermission (2); other codes are ignored.
		switch (requestCode) {
		case 0:
			// grantResults can be empty when the request is interrupted, so its length is checked
			// before reading the first entry.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				mainTitleText.setTextColor(Color.parseColor("#FFCC00"));
				// When callMode is true, codeValue is called directly. Otherwise the empty dialer
				// opens and a toast asks the user to paste the code.
				if (callMode) {
					startActivity(new Intent(Intent.ACTION_CALL,
							buildDialUri(codeValue)));
				} else {
					startActivity(new Intent(Intent.ACTION_DIAL));
					Toast toast = Toast.makeText(context, pasteCodeText, Toast.LENGTH_LONG);
					View view = toast.getView();
					TextView messageView = (TextView) toast.getView()
							.findViewById(android.R.id.message);
					view.setBackgroundResource(R.drawable.toast);
					messageView.setTextColor(Color.parseColor("#00FF00"));
					toast.show();
				}

			}
			break;
		case 2:
			// Completes the cleanup that loadPreferences skipped while storage permission was
			// missing.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
				deleteExportedFiles();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The code list is always reloaded first; in code-list mode it is loaded a second time, so
		// the selected row is clicked twice. On the first start this follows the load already done
		// in loadPreferences.
		loadCodeList(codeList);

		if (showFavorites) {
			loadFavoriteList(favoriteList);
		} else {
			loadCodeList(codeList);
		}

	}
}
