/*
 * Presents 38 language checkboxes that act as a single choice and keeps the chosen index in
 * intlanguagesetting_pt.txt under com.MeldaVia.Holy_bible_settings on external storage. onCreate
 * reads that index and checks the matching box. Because the listeners are attached by then, that
 * check runs the same path as a tap: onCheckedChanged clears the other boxes, preparedl_dl_lang
 * rewrites the file, and select_or_dl_lang shows the download or the delete button. Download
 * passes a connectivity check before opening Download2_pt, delete empties the language folder and
 * falls back to index 2, and leaving first checks that the chosen language is present.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.WordProject.HolyBible.pt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * The activity is its own listener for all three buttons and all 38 checkboxes, so onClick and
 * onCheckedChanged tell the sources apart by view id.
 */
public class Download_Lang_pt extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Created by set_sound_enable at the end of onCreate, started by every button and dialog
	 * click, and released in onDestroy.
	 */
	MediaPlayer soundclick;
	ScrollView sv_dl_lang;
	TextView tv_title_lang;
	/**
	 * Box cb_lang_n stands for language index n. The same n is the number stored in the settings
	 * file and the n in the folder names n/(n+1000) used by select_or_dl_lang, delete_ok and
	 * if_is_dl.
	 */
	CheckBox cb_lang_1,cb_lang_2,cb_lang_3,cb_lang_4,cb_lang_5,
     cb_lang_6,cb_lang_7,cb_lang_8,cb_lang_9,cb_lang_10,
     cb_lang_11,cb_lang_12,cb_lang_13,cb_lang_14,cb_lang_15,
     cb_lang_16,cb_lang_17,cb_lang_18,cb_lang_19,cb_lang_20,cb_lang_21,
     cb_lang_22,cb_lang_23,cb_lang_24,cb_lang_25,cb_lang_26,
     cb_lang_27,cb_lang_28,cb_lang_29,cb_lang_30,cb_lang_31,
     cb_lang_32,cb_lang_33,cb_lang_34,cb_lang_35,
     cb_lang_36,cb_lang_37,cb_lang_38;
	/**
	 * select_or_dl_lang switches the visibility of the download and delete buttons; the back
	 * button leads to if_is_dl.
	 */
	Button b_dl_txt,b_delete_txt,b_back_menu_lang;
	/**
	 * langselect is the current choice, 1 to 38 in normal use. loadedlang is the choice as loaded in
	 * onCreate. sound_int is the value read from soundenable_pt.txt.
	 */
	int sound_int,langselect,loadedlang,radioGroupint;
	ProgressDialog mProgressDialog;
	/**
	 * Static, so it holds one value for the whole process rather than one per screen.
	 * select_or_dl_lang copies langselect into it on every refresh, and onBackPressed sets it back
	 * to 0. Being public, code outside this class can read it.
	 */
	public static int selectedlang=0;
	
	/**
	 * Sets up a full-screen layout, restores the stored index, wires the 38 boxes and the 3
	 * buttons, and checks the stored box. That check in turn saves the index and sets the buttons.
	 * The click sound is prepared last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects it once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake while this screen is in front, in addition to the full-screen
		// flag set just above.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Every id looked up below must exist in the download_lang layout. findViewById returns
		// null for a missing id, and the first call on that view would throw.
		setContentView(R.layout.download_lang);
		
		tv_title_lang = (TextView) findViewById(R.id.tv_title_lang);
		b_dl_txt = (Button) findViewById(R.id.b_dl_lang_txt);
		b_delete_txt = (Button) findViewById(R.id.b_delete_lang_txt);
		b_back_menu_lang = (Button) findViewById(R.id.b_back_menu_lang);
		sv_dl_lang = (ScrollView) findViewById(R.id.scrollView1);	
		
		File sdcard = Environment.getExternalStorageDirectory();
		// new File(parent, child) joins the two with a single separator even though child begins
		// with a slash, giving <storage
		// root>/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt.
		File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
	
		// An empty file gives the loop no line, so langselect and loadedlang keep their default 0
		// and no box gets checked further down. An IOException while reading is ignored and keeps
		// whatever was parsed before it.
		if (file.exists()){
	    	StringBuilder text = new StringBuilder();
	    	
	    	try {
				// FileReader uses the platform's default charset. preparedl_dl_lang writes only
				// the digits of the index, so the charset makes no difference to what is read
				// back.
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;

				while ((line = br.readLine()) != null) {
				    text.append(line);
				    // Each line is parsed as a decimal int and overwrites the previous one, so the
				    // last line decides. With the single line that preparedl_dl_lang writes, for
				    // example "7", langselect becomes 7.
				    langselect = Integer.valueOf(line);
				    // loadedlang keeps the index as loaded. This lets the later choice in if_is_dl
				    // restore it after the user has moved to a language that is not downloaded.
				    loadedlang=langselect;
				}
				br.close();
			}
				catch (IOException e) {
				}			
			}
		// Without a settings file the screen starts on index 2. That is the one index
		// select_or_dl_lang never offers to download or delete. loadedlang gets the same value, so
		// the Later button in if_is_dl also falls back to 2.
		if (!file.exists()){
			langselect=2;
			loadedlang=langselect;
			
		}
		
		cb_lang_1 = (CheckBox) findViewById(R.id.cb_lang_1);
		cb_lang_2 = (CheckBox) findViewById(R.id.cb_lang_2);
	    cb_lang_3 = (CheckBox) findViewById(R.id.cb_lang_3);
	    cb_lang_4 = (CheckBox) findViewById(R.id.cb_lang_4);
	    cb_lang_5 = (CheckBox) findViewById(R.id.cb_lang_5);
	    cb_lang_6 = (CheckBox) findViewById(R.id.cb_lang_6);
	    cb_lang_7 = (CheckBox) findViewById(R.id.cb_lang_7);
	    cb_lang_8 = (CheckBox) findViewById(R.id.cb_lang_8);
	    cb_lang_9 = (CheckBox) findViewById(R.id.cb_lang_9);
	    cb_lang_10 = (CheckBox) findViewById(R.id.cb_lang_10);
	    cb_lang_11 = (CheckBox) findViewById(R.id.cb_lang_11);
	    cb_lang_12 = (CheckBox) findViewById(R.id.cb_lang_12);
	    cb_lang_13 = (CheckBox) findViewById(R.id.cb_lang_13);
	    cb_lang_14 = (CheckBox) findViewById(R.id.cb_lang_14);
	    cb_lang_15 = (CheckBox) findViewById(R.id.cb_lang_15);
	    cb_lang_16 = (CheckBox) findViewById(R.id.cb_lang_16);
	    cb_lang_17 = (CheckBox) findViewById(R.id.cb_lang_17);
	    cb_lang_18 = (CheckBox) findViewById(R.id.cb_lang_18);
	    cb_lang_19 = (CheckBox) findViewById(R.id.cb_lang_19);
	    cb_lang_20 = (CheckBox) findViewById(R.id.cb_lang_20);
	    cb_lang_21 = (CheckBox) findViewById(R.id.cb_lang_21);
	    cb_lang_22 = (CheckBox) findViewById(R.id.cb_lang_22);
	    cb_lang_23 = (CheckBox) findViewById(R.id.cb_lang_23);
	    cb_lang_24 = (CheckBox) findViewById(R.id.cb_lang_24);
	    cb_lang_25 = (CheckBox) findViewById(R.id.cb_lang_25);
	    cb_lang_26 = (CheckBox) findViewById(R.id.cb_lang_26);
	    cb_lang_27 = (CheckBox) findViewById(R.id.cb_lang_27);
	    cb_lang_28 = (CheckBox) findViewById(R.id.cb_lang_28);
	    cb_lang_29 = (CheckBox) findViewById(R.id.cb_lang_29);
	    cb_lang_30 = (CheckBox) findViewById(R.id.cb_lang_30);
	    cb_lang_31 = (CheckBox) findViewById(R.id.cb_lang_31);
	    cb_lang_32 = (CheckBox) findViewById(R.id.cb_lang_32);
	    cb_lang_33 = (CheckBox) findViewById(R.id.cb_lang_33);
	    cb_lang_34 = (CheckBox) findViewById(R.id.cb_lang_34);
	    cb_lang_35 = (CheckBox) findViewById(R.id.cb_lang_35);
	    cb_lang_36 = (CheckBox) findViewById(R.id.cb_lang_36);
	    cb_lang_37 = (CheckBox) findViewById(R.id.cb_lang_37);
	    cb_lang_38 = (CheckBox) findViewById(R.id.cb_lang_38);
	    
	    
	    // Every box reports to onCheckedChanged. The listeners are attached before the stored box
	    // is checked below, so that check is handled like a tap. It saves the index and sets the
	    // visibility of the download and delete buttons.
	    cb_lang_1.setOnCheckedChangeListener(this);
		cb_lang_2.setOnCheckedChangeListener(this);
		cb_lang_3.setOnCheckedChangeListener(this);
		cb_lang_4.setOnCheckedChangeListener(this);
		cb_lang_5.setOnCheckedChangeListener(this);
		cb_lang_6.setOnCheckedChangeListener(this);
		cb_lang_7.setOnCheckedChangeListener(this);
		cb_lang_8.setOnCheckedChangeListener(this);
		cb_lang_9.setOnCheckedChangeListener(this);
		cb_lang_10.setOnCheckedChangeListener(this);
		cb_lang_11.setOnCheckedChangeListener(this);
		cb_lang_12.setOnCheckedChangeListener(this);
		cb_lang_13.setOnCheckedChangeListener(this);
		cb_lang_14.setOnCheckedChangeListener(this);
		cb_lang_15.setOnCheckedChangeListener(this);
		cb_lang_16.setOnCheckedChangeListener(this);
		cb_lang_17.setOnCheckedChangeListener(this);
		cb_lang_18.setOnCheckedChangeListener(this);
		cb_lang_19.setOnCheckedChangeListener(this);
		cb_lang_20.setOnCheckedChangeListener(this);
		cb_lang_21.setOnCheckedChangeListener(this);
		cb_lang_22.setOnCheckedChangeListener(this);
		cb_lang_23.setOnCheckedChangeListener(this);
		cb_lang_24.setOnCheckedChangeListener(this);
		cb_lang_25.setOnCheckedChangeListener(this);
		cb_lang_26.setOnCheckedChangeListener(this);
		cb_lang_27.setOnCheckedChangeListener(this);
		cb_lang_28.setOnCheckedChangeListener(this);
		cb_lang_29.setOnCheckedChangeListener(this);
		cb_lang_30.setOnCheckedChangeListener(this);
		cb_lang_31.setOnCheckedChangeListener(this);
		cb_lang_32.setOnCheckedChangeListener(this);
		cb_lang_33.setOnCheckedChangeListener(this);
		cb_lang_34.setOnCheckedChangeListener(this);
		cb_lang_35.setOnCheckedChangeListener(this);
		cb_lang_36.setOnCheckedChangeListener(this);
		cb_lang_37.setOnCheckedChangeListener(this);
		cb_lang_38.setOnCheckedChangeListener(this);
		
	    // Boxes 23 to 27, 29 and 30 get typefaces loaded from the app's assets by file name. The
	    // other boxes keep the font given by the layout.
	    Typeface font1 = Typeface.createFromAsset(getAssets(),"shruti.ttf" );
	    cb_lang_23.setTypeface( font1 );
	    
	    Typeface font2 = Typeface.createFromAsset(getAssets(),"Lohit-Kannada.ttf" );
	    cb_lang_24.setTypeface( font2 );
	    
	    Typeface font3 = Typeface.createFromAsset(getAssets(),"AnjaliOldLipi.ttf" );
	    cb_lang_25.setTypeface( font3 );
	    
	    Typeface font4 = Typeface.createFromAsset(getAssets(),"Samyak-Oriya.ttf" );
	    cb_lang_26.setTypeface( font4 );
	    
	    Typeface font5 = Typeface.createFromAsset(getAssets(),"Saab.ttf" );
	    cb_lang_27.setTypeface( font5 );
	    
	    Typeface font6 = Typeface.createFromAsset(getAssets(),"akshar.ttf" );
	    cb_lang_29.setTypeface( font6 );
	    
	    Typeface font7 = Typeface.createFromAsset(getAssets(),"TMOTNMN_Ship.ttf" );
	    cb_lang_30.setTypeface( font7 );
	    
	    // Checks the box whose number equals the stored index; for example, 7 checks cb_lang_7. If
	    // that box was unchecked, the change fires onCheckedChanged, which clears the rest, writes
	    // the same index back and refreshes the buttons. An index outside 1 to 38, such as the 0
	    // left by an empty file, checks nothing.
	    if (langselect==1){
	    	cb_lang_1.setChecked(true);}
	    
	    else if(langselect==2){	    	
	    	cb_lang_2.setChecked(true);}
	   
	    else if(langselect==3){	    	
	    	cb_lang_3.setChecked(true);}
	    
	    else if(langselect==4){	    	
	    	cb_lang_4.setChecked(true);}

	    else if(langselect==5){	    	
	    	cb_lang_5.setChecked(true);}
	    
	    else if(langselect==6){	    	
	    	cb_lang_6.setChecked(true);}
	    
	    else if(langselect==7){	    	
	    	cb_lang_7.setChecked(true);}
	    
	    else if(langselect==8){	    	
	    	cb_lang_8.setChecked(true);}
	    
	    else if(langselect==9){	    	
	    	cb_lang_9.setChecked(true);}
	    
	    else if(langselect==10){	    	
	    	cb_lang_10.setChecked(true);}
	    
	    else if(langselect==11){	    	
	    	cb_lang_11.setChecked(true);}
	    
	    else if(langselect==12){	    	
	    	cb_lang_12.setChecked(true);}
	    
	    else if(langselect==13){	    	
	    	cb_lang_13.setChecked(true);}
	    
	    else if(langselect==14){	    	
	    	cb_lang_14.setChecked(true);}
	    
	    else if(langselect==15){	    	
	    	cb_lang_15.setChecked(true);}
	    
	    else if(langselect==16){	    	
	    	cb_lang_16.setChecked(true);}
	    
	    else if(langselect==17){	    	
	    	cb_lang_17.setChecked(true);}
	    
	    else if(langselect==18){	    	
	    	cb_lang_18.setChecked(true);}
	    
	    else if(langselect==19){	    	
	    	cb_lang_19.setChecked(true);}
	    
	    else if(langselect==20){	    	
	    	cb_lang_20.setChecked(true);}
	    
	    else if(langselect==21){	    	
	    	cb_lang_21.setChecked(true);}
	    
	    else if(langselect==22){	    	
	    	cb_lang_22.setChecked(true);}
	    
	    else if(langselect==23){	    	
	    	cb_lang_23.setChecked(true);}
	    
	    else if(langselect==24){	    	
	    	cb_lang_24.setChecked(true);}
	    
	    else if(langselect==25){	    	
	    	cb_lang_25.setChecked(true);}
	    
	    else if(langselect==26){	    	
	    	cb_lang_26.setChecked(true);}
	    
	    else if(langselect==27){	    	
	    	cb_lang_27.setChecked(true);}
	    
	    else if(langselect==28){	    	
	    	cb_lang_28.setChecked(true);}
	    
	    else if(langselect==29){	    	
	    	cb_lang_29.setChecked(true);}
	    
	    else if(langselect==30){	    	
	    	cb_lang_30.setChecked(true);}
	    
	    else if(langselect==31){	    	
	    	cb_lang_31.setChecked(true);}
	    
	    else if(langselect==32){	    	
	    	cb_lang_32.setChecked(true);}
	    
	    else if(langselect==33){	    	
	    	cb_lang_33.setChecked(true);}
	    
	    else if(langselect==34){	    	
	    	cb_lang_34.setChecked(true);}
	    
	    else if(langselect==35){	    	
	    	cb_lang_35.setChecked(true);}
	    
	    else if(langselect==36){	    	
	    	cb_lang_36.setChecked(true);}
	    
	    else if(langselect==37){	    	
	    	cb_lang_37.setChecked(true);}
	    
	    else if(langselect==38){	    	
	    	cb_lang_38.setChecked(true);}
	    
		// The three buttons share onClick and are told apart there by id.
		b_dl_txt.setOnClickListener(this);
		b_delete_txt.setOnClickListener(this);
		b_back_menu_lang.setOnClickListener(this);
		
		
		
		// Runs last, so soundclick is still null while the initial check above passes through
		// onCheckedChanged. That path plays no sound, and each use of soundclick comes from a
		// click after onCreate has returned.
		set_sound_enable();
		
	}
	
	/**
	 * Chooses the click sound from soundenable_pt.txt in the same settings folder. Only a stored 1
	 * selects soundclick. A missing file leaves sound_int at its default 0, and 0 or any other
	 * number selects soundclick2.
	 */
	private void set_sound_enable() {
		File sdcard = Environment.getExternalStorageDirectory();

		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");

		if (file.exists()) {
			StringBuilder text = new StringBuilder();

			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;

				// As with the language file, every line is parsed and the last number read is the
				// one used.
				while ((line = br.readLine()) != null) {
					text.append(line);
					sound_int = Integer.valueOf(line);
				}
				br.close();
			} catch (IOException e) {
			}
		}

		if (sound_int == 1) {
			soundclick = MediaPlayer.create(this, R.raw.soundclick);
		} else {
			soundclick = MediaPlayer.create(this, R.raw.soundclick2);
		}
	}
	
	/**
	 * Called on every state change of any of the 38 boxes, whether from a tap or from a setChecked
	 * call in onCreate, in this method, in no_checked or in updateview. A change to checked makes
	 * that box the only checked one, stores its number in langselect and runs preparedl_dl_lang. A
	 * change to unchecked does nothing in the switches, and no_checked then restores a check when
	 * none is left.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The handler is three switch statements in a row on the same id: the first holds only box
		// 1, the second only box 2, the third boxes 3 to 38. An id matches in at most one of them,
		// so the other two do nothing.
		switch (buttonView.getId()) {
		case R.id.cb_lang_1:
		if (cb_lang_1.isChecked()){				
				// The box is already checked when this block is entered, so this call changes
				// nothing and fires no second event.
				cb_lang_1.setChecked(true);
				// A box cleared here that was checked re-enters onCheckedChanged for that box. In
				// that nested call its own case finds it unchecked and does nothing, no_checked
				// sees the box handled here still checked, and the new choice stays in place.
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				
				// langselect has to be set before preparedl_dl_lang, which writes this field to
				// the settings file and then bases the button visibility on it. Box 1 is saved as
				// "1", and its first verse file is looked up under 1/1001.
				langselect=1;									
				preparedl_dl_lang();
				}
			else {				
			}
			}
			
		// The second switch on the same id; it matches only when box 2 changed.
		switch (buttonView.getId()) {
		case R.id.cb_lang_2:
		if (cb_lang_2.isChecked()){
				
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(true);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				
				// Index 2 needs no files. select_or_dl_lang hides both the download and the delete
				// button for it, and if_is_dl lets the user leave with it even though no verse
				// file exists.
				langselect=2;
				
				preparedl_dl_lang();
				
			}
			else {				
			}
			}
		
		// The third switch covers boxes 3 to 38. Up to box 19 the cases have no break, so once a
		// case finishes, control runs on into the following case labels until the break after case
		// 19. Each of those later cases enters its block only if its own box is checked at that
		// moment.
		switch (buttonView.getId()) {
		case R.id.cb_lang_3:
		if (cb_lang_3.isChecked()){
				
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(true);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				
				langselect=3;
				
				preparedl_dl_lang();
			}
			else {
				
			}
		
			
			// Reached either by id for box 4 or by falling through from case 3. In the second case
			// cb_lang_4 has just been cleared, so the test fails and control moves on to case 5.
			case R.id.cb_lang_4:
				if (cb_lang_4.isChecked()){
					
					cb_lang_1.setChecked(false);
					cb_lang_2.setChecked(false);
					cb_lang_3.setChecked(false);
					cb_lang_4.setChecked(true);
					cb_lang_5.setChecked(false);
					cb_lang_6.setChecked(false);
					cb_lang_7.setChecked(false);
					cb_lang_8.setChecked(false);
					cb_lang_9.setChecked(false);
					cb_lang_10.setChecked(false);
					cb_lang_11.setChecked(false);
					cb_lang_12.setChecked(false);
					cb_lang_13.setChecked(false);
					cb_lang_14.setChecked(false);
					cb_lang_15.setChecked(false);
					cb_lang_16.setChecked(false);
					cb_lang_17.setChecked(false);
					cb_lang_18.setChecked(false);
					cb_lang_19.setChecked(false);
					cb_lang_20.setChecked(false);
					cb_lang_21.setChecked(false);
					cb_lang_22.setChecked(false);
					cb_lang_23.setChecked(false);
					cb_lang_24.setChecked(false);
					cb_lang_25.setChecked(false);
					cb_lang_26.setChecked(false);
					cb_lang_27.setChecked(false);
					cb_lang_28.setChecked(false);
					cb_lang_29.setChecked(false);
					cb_lang_30.setChecked(false);
					cb_lang_31.setChecked(false);
					cb_lang_32.setChecked(false);
					cb_lang_33.setChecked(false);
					cb_lang_34.setChecked(false);
					cb_lang_35.setChecked(false);
					cb_lang_36.setChecked(false);
					cb_lang_37.setChecked(false);
					cb_lang_38.setChecked(false);
					
					langselect=4;
										
					preparedl_dl_lang();
				}
				else {
					
				}
						
	// Example: with box 3 checked, a tap on box 5 clears box 3 inside this block. The nested event
	// for box 3 falls through case 4 into this case, finds box 5 checked and runs this block once
	// more. That stores 5 again, so the outcome is the same as a single pass.
	case R.id.cb_lang_5:
		if (cb_lang_5.isChecked()){
			
			cb_lang_1.setChecked(false);
			cb_lang_2.setChecked(false);
			cb_lang_3.setChecked(false);
			cb_lang_4.setChecked(false);
			cb_lang_5.setChecked(true);
			cb_lang_6.setChecked(false);
			cb_lang_7.setChecked(false);
			cb_lang_8.setChecked(false);
			cb_lang_9.setChecked(false);
			cb_lang_10.setChecked(false);
			cb_lang_11.setChecked(false);
			cb_lang_12.setChecked(false);
			cb_lang_13.setChecked(false);
			cb_lang_14.setChecked(false);
			cb_lang_15.setChecked(false);
			cb_lang_16.setChecked(false);
			cb_lang_17.setChecked(false);
			cb_lang_18.setChecked(false);
			cb_lang_19.setChecked(false);
			cb_lang_20.setChecked(false);
			cb_lang_21.setChecked(false);
			cb_lang_22.setChecked(false);
			cb_lang_23.setChecked(false);
			cb_lang_24.setChecked(false);
			cb_lang_25.setChecked(false);
			cb_lang_26.setChecked(false);
			cb_lang_27.setChecked(false);
			cb_lang_28.setChecked(false);
			cb_lang_29.setChecked(false);
			cb_lang_30.setChecked(false);
			cb_lang_31.setChecked(false);
			cb_lang_32.setChecked(false);
			cb_lang_33.setChecked(false);
			cb_lang_34.setChecked(false);
			cb_lang_35.setChecked(false);
			cb_lang_36.setChecked(false);
			cb_lang_37.setChecked(false);
			cb_lang_38.setChecked(false);
			
			langselect=5;
				
		preparedl_dl_lang();
			}
			else {
			}
			
case R.id.cb_lang_6:
	if (cb_lang_6.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(true);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=6;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_7:
	if (cb_lang_7.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(true);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=7;
			
	preparedl_dl_lang();
		}
		else {
		}
	
case R.id.cb_lang_8:
	if (cb_lang_8.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(true);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=8;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_9:
	if (cb_lang_9.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(true);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=9;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_10:
	if (cb_lang_10.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(true);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=10;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_11:
	if (cb_lang_11.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(true);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=11;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_12:
	if (cb_lang_12.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(true);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=12;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_13:
	if (cb_lang_13.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(true);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=13;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_14:
	if (cb_lang_14.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(true);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=14;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_15:
	if (cb_lang_15.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(true);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=15;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_16:
	if (cb_lang_16.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(true);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=16;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_17:
	if (cb_lang_17.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(true);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=17;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
case R.id.cb_lang_18:
	if (cb_lang_18.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(true);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=18;
			
	preparedl_dl_lang();
		}
		else {		
		}
	
// The last case of the chain without breaks. A fall-through that starts at any case from 3 to 18
// stops at the break that follows this block.
case R.id.cb_lang_19:
	if (cb_lang_19.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(true);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=19;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

// From box 20 on, every case ends with its own break, so a change to one of these boxes runs only
// its own block.
case R.id.cb_lang_20:
	if (cb_lang_20.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(true);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=20;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_21:
	if (cb_lang_21.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(true);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=21;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_22:
	if (cb_lang_22.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(true);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=22;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_23:
	if (cb_lang_23.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(true);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=23;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;
	
case R.id.cb_lang_24:
	if (cb_lang_24.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(true);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=24;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_25:
	if (cb_lang_25.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(true);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=25;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_26:
	if (cb_lang_26.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(true);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=26;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_27:
	if (cb_lang_27.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(true);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=27;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_28:
	if (cb_lang_28.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(true);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=28;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_29:
	if (cb_lang_29.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(true);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=29;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_30:
	if (cb_lang_30.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(true);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=30;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_31:
	if (cb_lang_31.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(true);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=31;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_32:
	if (cb_lang_32.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(true);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=32;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_33:
	if (cb_lang_33.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(true);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=33;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_34:
	if (cb_lang_34.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(true);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=34;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_35:
	if (cb_lang_35.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(true);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=35;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;

case R.id.cb_lang_36:
	if (cb_lang_36.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(true);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(false);
		
		langselect=36;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;
case R.id.cb_lang_37:
	if (cb_lang_37.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(true);
		cb_lang_38.setChecked(false);
		
		langselect=37;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;
case R.id.cb_lang_38:
	if (cb_lang_38.isChecked()){
		
		cb_lang_1.setChecked(false);
		cb_lang_2.setChecked(false);
		cb_lang_3.setChecked(false);
		cb_lang_4.setChecked(false);
		cb_lang_5.setChecked(false);
		cb_lang_6.setChecked(false);
		cb_lang_7.setChecked(false);
		cb_lang_8.setChecked(false);
		cb_lang_9.setChecked(false);
		cb_lang_10.setChecked(false);
		cb_lang_11.setChecked(false);
		cb_lang_12.setChecked(false);
		cb_lang_13.setChecked(false);
		cb_lang_14.setChecked(false);
		cb_lang_15.setChecked(false);
		cb_lang_16.setChecked(false);
		cb_lang_17.setChecked(false);
		cb_lang_18.setChecked(false);
		cb_lang_19.setChecked(false);
		cb_lang_20.setChecked(false);
		cb_lang_21.setChecked(false);
		cb_lang_22.setChecked(false);
		cb_lang_23.setChecked(false);
		cb_lang_24.setChecked(false);
		cb_lang_25.setChecked(false);
		cb_lang_26.setChecked(false);
		cb_lang_27.setChecked(false);
		cb_lang_28.setChecked(false);
		cb_lang_29.setChecked(false);
		cb_lang_30.setChecked(false);
		cb_lang_31.setChecked(false);
		cb_lang_32.setChecked(false);
		cb_lang_33.setChecked(false);
		cb_lang_34.setChecked(false);
		cb_lang_35.setChecked(false);
		cb_lang_36.setChecked(false);
		cb_lang_37.setChecked(false);
		cb_lang_38.setChecked(true);		
		
		// 38 is the highest index. Its first verse file is looked up as 38/1038/1_verse_38.txt.
		langselect=38;
			
	preparedl_dl_lang();
		}
		else {		
		}
	break;	
		}
		// Runs after every change, including a box being unchecked. Tapping the checked box 7
		// clears it, no case acts, and no_checked finds nothing checked and checks box 7 again.
		// That re-enters this method, case 7 runs and "7" is written once more, so one box stays
		// checked.
		no_checked();
	}

	/**
	 * Keeps the group from ending up empty. When none of the 38 boxes is checked, it checks the
	 * box for langselect, which still holds the last index stored by a case of onCheckedChanged.
	 */
	private void no_checked() {
		// A single checked box among the 38 is enough to skip the restore. The then-branch is
		// empty, so only the else-branch ever acts.
		if (cb_lang_1.isChecked()||cb_lang_2.isChecked()||cb_lang_3.isChecked()||cb_lang_4.isChecked()||
			cb_lang_5.isChecked()||cb_lang_6.isChecked()||cb_lang_7.isChecked()||cb_lang_8.isChecked()||
			cb_lang_9.isChecked()||cb_lang_10.isChecked()||cb_lang_11.isChecked()||cb_lang_12.isChecked()||
			cb_lang_13.isChecked()||cb_lang_14.isChecked()||cb_lang_15.isChecked()||cb_lang_16.isChecked()||
			cb_lang_17.isChecked()||cb_lang_18.isChecked()||cb_lang_19.isChecked()||cb_lang_20.isChecked()||
			cb_lang_21.isChecked()||cb_lang_22.isChecked()||cb_lang_23.isChecked()||cb_lang_24.isChecked()||
			cb_lang_25.isChecked()||cb_lang_26.isChecked()||cb_lang_27.isChecked()||cb_lang_28.isChecked()||
			cb_lang_29.isChecked()||cb_lang_30.isChecked()||cb_lang_31.isChecked()||cb_lang_32.isChecked()||
			cb_lang_33.isChecked()||cb_lang_34.isChecked()||cb_lang_35.isChecked()||cb_lang_36.isChecked()||
			cb_lang_37.isChecked()||cb_lang_38.isChecked()){
			}
		
		else{
		// The same chain as in onCreate. With langselect at 0, which an empty settings file
		// leaves, or any other value outside 1 to 38, nothing is checked again and the group stays
		// empty.
		if (langselect==1){
	    	cb_lang_1.setChecked(true);}
	    
	    else if(langselect==2){	    	
	    	cb_lang_2.setChecked(true);}
	   
	    else if(langselect==3){	    	
	    	cb_lang_3.setChecked(true);}
	    
	    else if(langselect==4){	    	
	    	cb_lang_4.setChecked(true);}

	    else if(langselect==5){	    	
	    	cb_lang_5.setChecked(true);}
	    
	    else if(langselect==6){	    	
	    	cb_lang_6.setChecked(true);}
	    
	    else if(langselect==7){	    	
	    	cb_lang_7.setChecked(true);}
	    
	    else if(langselect==8){	    	
	    	cb_lang_8.setChecked(true);}
	    
	    else if(langselect==9){	    	
	    	cb_lang_9.setChecked(true);}
	    
	    else if(langselect==10){	    	
	    	cb_lang_10.setChecked(true);}
	    
	    else if(langselect==11){	    	
	    	cb_lang_11.setChecked(true);}
	    
	    else if(langselect==12){	    	
	    	cb_lang_12.setChecked(true);}
	    
	    else if(langselect==13){	    	
	    	cb_lang_13.setChecked(true);}
	    
	    else if(langselect==14){	    	
	    	cb_lang_14.setChecked(true);}
	    
	    else if(langselect==15){	    	
	    	cb_lang_15.setChecked(true);}
	    
	    else if(langselect==16){	    	
	    	cb_lang_16.setChecked(true);}
	    
	    else if(langselect==17){	    	
	    	cb_lang_17.setChecked(true);}
	    
	    else if(langselect==18){	    	
	    	cb_lang_18.setChecked(true);}
	    
	    else if(langselect==19){	    	
	    	cb_lang_19.setChecked(true);}
	    
	    else if(langselect==20){	    	
	    	cb_lang_20.setChecked(true);}
	    
	    else if(langselect==21){	    	
	    	cb_lang_21.setChecked(true);}
	    
	    else if(langselect==22){	    	
	    	cb_lang_22.setChecked(true);}
	    
	    else if(langselect==23){	    	
	    	cb_lang_23.setChecked(true);}
	    
	    else if(langselect==24){	    	
	    	cb_lang_24.setChecked(true);}
	    
	    else if(langselect==25){	    	
	    	cb_lang_25.setChecked(true);}
	    
	    else if(langselect==26){	    	
	    	cb_lang_26.setChecked(true);}
	    
	    else if(langselect==27){	    	
	    	cb_lang_27.setChecked(true);}
	    
	    else if(langselect==28){	    	
	    	cb_lang_28.setChecked(true);}
	    
	    else if(langselect==29){	    	
	    	cb_lang_29.setChecked(true);}
	    
	    else if(langselect==30){	    	
	    	cb_lang_30.setChecked(true);}
	    
	    else if(langselect==31){	    	
	    	cb_lang_31.setChecked(true);}
	    
	    else if(langselect==32){	    	
	    	cb_lang_32.setChecked(true);}
	    
	    else if(langselect==33){	    	
	    	cb_lang_33.setChecked(true);}
	    
	    else if(langselect==34){	    	
	    	cb_lang_34.setChecked(true);}
	    
	    else if(langselect==35){	    	
	    	cb_lang_35.setChecked(true);}
	    
	    else if(langselect==36){	    	
	    	cb_lang_36.setChecked(true);}
	    
	    else if(langselect==37){	    	
	    	cb_lang_37.setChecked(true);}
	    
	    else if(langselect==38){	    	
	    	cb_lang_38.setChecked(true);}
	    
		}
	}

	/**
	 * Saves langselect and refreshes the buttons. It is called by each case of onCheckedChanged
	 * that finds its box checked, and by the Later button in if_is_dl after it restores the loaded
	 * index.
	 */
	private void preparedl_dl_lang() {
		// The same folder that onCreate and set_sound_enable read from: the external storage root
		// plus com.MeldaVia.Holy_bible_settings.
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/com.MeldaVia.Holy_bible_settings");

		// mkdirs also creates missing parent folders and returns false when the folder already
		// exists. The result is not checked; a folder that could not be made shows up as a
		// FileNotFoundException below, which is ignored.
		folder.mkdirs();

		String extStorageDirectory = folder.toString();
        String filename = "intlanguagesetting_pt.txt";
        File file = new File(extStorageDirectory, filename);
        // The index as decimal text with no line break; for example, 12 becomes the two bytes of
        // "12". onCreate reads it back with readLine and Integer.valueOf.
        byte[] data = new String(langselect + "").getBytes();
        // Write errors are swallowed, and select_or_dl_lang still runs afterwards, so the buttons
        // follow the new choice even when it was not saved.
        try {
                // FileOutputStream without the append flag empties the file first, so writing 7
                // over a stored 12 leaves "7" and not "72".
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(data);
                fos.flush();
                fos.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        select_or_dl_lang();
	
		}

	/**
	 * Publishes the choice in the static selectedlang and picks which button to show. Index 2
	 * shows neither download nor delete. For any other index the language counts as downloaded
	 * when its first verse file exists. For index 5 that file is
	 * /com.MeldaVia.Holy_bible_settings/5/1005/1_verse_5.txt.
	 */
	private void select_or_dl_lang() {
		// Copied on every refresh, so the static value follows the latest index passed through
		// preparedl_dl_lang.
		selectedlang = langselect;
		if (langselect==2){
			b_dl_txt.setVisibility(View.GONE);
			b_delete_txt.setVisibility(View.GONE);
		}
		else{
		int langFolder = langselect + 1000;
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/" + langselect + "/" + langFolder + "/1_verse_" + langselect + ".txt");
		// Both buttons are set in each branch, so after this method exactly one of download and
		// delete is visible for any index other than 2.
		if (file.exists()) {			
			b_dl_txt.setVisibility(View.GONE);
			b_delete_txt.setVisibility(View.VISIBLE);
		} else {
			
			b_dl_txt.setVisibility(View.VISIBLE);
			b_delete_txt.setVisibility(View.GONE);
			
		}
    }
	}

	/**
	 * Handles the three buttons by id, and each plays the click sound first. soundclick exists by
	 * now because set_sound_enable ran at the end of onCreate.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// The on-screen back button takes the same exit check as the hardware back key in
		// onKeyDown.
		case R.id.b_back_menu_lang:
			soundclick.start();
			if_is_dl();
			break;
		case R.id.b_delete_lang_txt:
			soundclick.start();
			// Only opens a confirmation; nothing is deleted until the user agrees in that dialog.
			deletefolder();
			break;
		case R.id.b_dl_lang_txt:
			soundclick.start();
			// Leads to a direct start, a mobile-data confirmation or a settings offer, depending
			// on the connection state.
			download();
			break;		
		}

	}

	/**
	 * Picks the route to the download screen from the connection state. Wi-Fi connected with no
	 * mobile data goes straight to open_download. Mobile data connected, with or without Wi-Fi,
	 * asks first through confirm_mobile_data. Neither connected shows offer_settings. No transfer
	 * starts in this method itself.
	 */
	private void download() {

		
		
		// getNetworkInfo with a network type reports the state of that one transport, not of
		// whichever network is currently active.
		ConnectivityManager connec=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifi=connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile=connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        

        // Mobile data counts even when Wi-Fi is also up, so the confirmation in confirm_mobile_data
        // appears in that case too. A device without a mobile radio has no mobile info at all.
        boolean mobileConnected = mobile != null && mobile.isConnected();
        if(wifi.isConnected() && mobileConnected){
             confirm_mobile_data();
    	}
        else if (wifi.isConnected()) {
        	// With Wi-Fi alone there is no data-cost question, so the download screen opens
        	// directly and this screen closes.
        	open_download();
          }
         else if(mobileConnected){
        	 confirm_mobile_data();
        	 }
         else {
        	 // Neither transport is connected, so the download screen is not opened and the user
        	 // is offered the system settings instead.
        	 offer_settings();
         }

		
	}

	/**
	 * Tells the user that a connection is needed and offers the device settings.
	 * setCancelable(false) means back and outside taps do not close the dialog; only its two
	 * buttons do.
	 */
	private void offer_settings() {
		AlertDialog.Builder alt_bldwifi=new AlertDialog.Builder(this);
        alt_bldwifi.setMessage(R.string.wifi_data)
               .setCancelable(false)
               .setPositiveButton(R.string.set_wifi_data, new DialogInterface.OnClickListener() {
                   // Opens the general system settings on top of this screen. This activity is not
                   // finished, so after returning the user is still on the language list with the
                   // same choice and can press download again.
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       startActivity( new Intent(Settings.ACTION_SETTINGS));
                   }
               })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       // cancel closes the dialog only; the list and the stored index stay as they
                       // were.
                       dialog.cancel();
                                        }
               });
        
        // The title and icon are set on the built dialog before it is shown. All four dialogs on
        // this screen use the same title string and icon.
        AlertDialog alertwifi= alt_bldwifi.create();
        alertwifi.setTitle(R.string.b_info);
        alertwifi.setIcon(R.drawable.about_us);
        alertwifi.show();
		
		
	}

	/**
	 * Starts the Download2_pt activity and closes this one.
	 */
	private void open_download() {
		try {
			// The class is looked up from a string at run time. A renamed or moved target class
			// still compiles and only fails here with ClassNotFoundException, which is printed and
			// otherwise ignored.
			Class ourClass = Class.forName("com.MeldaVia.holybible."+"Download2_pt");
			// An explicit Intent names the class directly, so no intent filter is involved. The
			// activity still has to be declared in the app manifest for startActivity to accept
			// it.
			Intent ourIntent = new Intent(this, ourClass);
			startActivity(ourIntent);

		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		
		// finish runs whether or not the start succeeded, so this screen closes in both cases.
		finish();
		
	}
	
	/**
	 * Takes the same route as open_download but behind a confirmation. It is shown when the
	 * download could use mobile data. Cancel closes only the dialog and keeps this screen with the
	 * current choice.
	 */
	private void confirm_mobile_data() {
		// Built like the dialog in offer_settings, with setCancelable(false), so only the two
		// buttons can close it.
		AlertDialog.Builder alt_bldwifi=new AlertDialog.Builder(this);
        alt_bldwifi.setMessage(R.string.data_on)
               .setCancelable(false)
               .setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       try {
                      		Class ourClass = Class.forName("com.MeldaVia.holybible."+"Download2_pt");
                      		// Download_Lang_pt.this is needed because, inside this anonymous
                      		// listener, plain this is the DialogInterface.OnClickListener and not
                      		// the activity.
                      		Intent ourIntent = new Intent(Download_Lang_pt.this, ourClass);
                      		startActivity(ourIntent);

                      	} catch (ClassNotFoundException e) {

                      		e.printStackTrace();
                      	}

                      	// As in open_download, this screen closes even when the class lookup failed.
                      	finish();
                       
                   }
               })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       // Closes the dialog only. No download starts, this screen stays open, and
                       // the current choice is kept.
                       dialog.cancel();
                                        }
               });
        
        AlertDialog alertwifi= alt_bldwifi.create();
        alertwifi.setTitle(R.string.b_info);
        alertwifi.setIcon(R.drawable.about_us);
        alertwifi.show();
		
		
	}


	/**
	 * Asks before removing the files of the language in langselect. The removal itself is in
	 * delete_ok and runs only from the Yes button.
	 */
	private void deletefolder() {
		
		
		AlertDialog.Builder for_delete=new AlertDialog.Builder(this);
        for_delete.setMessage(R.string.wanna2)
               .setCancelable(false)
               .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       // The boolean from delete_ok is not used. The screen is refreshed from
                       // inside delete_ok, through updateview, once a file has been deleted.
                       delete_ok();
                       
                   }
               })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       soundclick.start();
                       // Nothing is removed and the choice and buttons stay as they were.
                       dialog.cancel();
                                        }
               });
        
        AlertDialog alertwifi= for_delete.create();
        alertwifi.setTitle(R.string.b_info);
        alertwifi.setIcon(R.drawable.about_us);
        alertwifi.show();
		
	}
	
	/**
	 * Removes the plain files in /com.MeldaVia.Holy_bible_settings/<index>/<index+1000>, for
	 * example 5/1005 for index 5, and then the folder itself. File.delete removes a directory only
	 * when it is empty, so the result is false if anything is left inside. listFiles returns null
	 * when the path cannot be listed as a directory, and that case returns true without deleting
	 * anything.
	 */
	private boolean delete_ok() {
		// The folder is fixed from langselect before anything is deleted; for example, 12 gives
		// 12/1012. updateview inside the loop switches langselect to 2, but this File keeps
		// pointing at 12/1012.
		int langFolder = langselect + 1000;
		
		File sdcard = Environment.getExternalStorageDirectory();
		File path = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/" + langselect + "/" + langFolder);
		// A folder that does not exist skips the loop. path.delete then returns false, and the
		// screen does not change.
		if (path.exists()) {
	        File[] files = path.listFiles();
	        if (files == null) {
	            return true;
	        }
	        // Walks the top level of the language folder: subfolders go through deleteDirectory
	        // and plain files are deleted directly. A folder with no plain files at its top level
	        // never reaches updateview, so the choice and the buttons stay as they were.
	        for (int i = 0; i < files.length; i++) {
	            if (files[i].isDirectory()) {
	            	deleteDirectory(files[i]);
	            	
	            }
	            else {
	                // The result of delete is not checked.
	                files[i].delete();
	                // Runs after each plain file, whether its deletion worked or not. Only the
	                // first call changes anything: it checks box 2, which runs case 2 of
	                // onCheckedChanged, saves "2" and hides both buttons. Later calls find box 2
	                // already checked and fire no event.
	                updateview();
	            }
	        }
	    }

	    // Succeeds only if the loop left the folder empty. The parent folder named by the bare
	    // index, for example 12, is kept either way.
	    return(path.delete());
	}

	/**
	 * Moves the choice to index 2 after a delete. Checking cb_lang_2 goes through
	 * onCheckedChanged, which clears the box of the deleted language, writes "2" to the settings
	 * file and hides both buttons. The assignment after it leaves langselect at 2 as well.
	 */
	private void updateview() {		
		cb_lang_2.setChecked(true);
		langselect=2;
	}

	/**
	 * Removes a folder tree depth first. For a/b/c.txt, c.txt is deleted first, then b, then a. A
	 * null listing skips straight to deleting the path itself. Results of delete are not checked,
	 * so anything left behind keeps its parent folders in place.
	 */
	private void deleteDirectory(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		file.delete();
	}


	/**
	 * Handles only the back key: it runs if_is_dl and returns true to mark the key as handled. For
	 * every other key it returns false without calling super.onKeyDown, so Activity's default key
	 * handling does not run for them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if_is_dl();
			break;
		
		default:
			result = false;
			break;
		}

		return result;
	}


	/**
	 * Decides whether the screen can be left for the main menu. It can when the first verse file
	 * of the chosen language exists or when the choice is 2. Otherwise a dialog offers to download
	 * now or to leave with the index loaded in onCreate.
	 */
	private void if_is_dl() {
		int langFolder = langselect + 1000;
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/" + langselect + "/" + langFolder + "/1_verse_" + langselect + ".txt");
		if (file.exists()) {			
			// An implicit Intent resolved by its action name. Some activity must declare
			// android.intent.action.MAINMENUHB_PT in its intent filter for this start to work.
			Intent runapp = new Intent ("android.intent.action.MAINMENUHB_PT");        
	        startActivity(runapp);
	        // finish removes this list from the back stack, so going back from the main menu does
	        // not return to it.
	        finish();
		}
		else if (langselect==2) {
			Intent runapp = new Intent ("android.intent.action.MAINMENUHB_PT");        
	        startActivity(runapp);
	        finish();
		}
		else{
			
			// Unlike the other dialogs on this screen, this one does not call
			// setCancelable(false). Back or an outside tap just closes it, and the user stays on
			// the list.
			AlertDialog.Builder alt_bldwifi= new AlertDialog.Builder(this);
			alt_bldwifi.setMessage(getString(R.string.dl_first))
                   
                   .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                       @Override
						public void onClick(DialogInterface dialog, int id) {
                           soundclick.start();
                           // download may open the Download2_pt screen, or show the mobile-data
                           // confirmation or the settings offer. In the last two cases this screen
                           // and its choice stay.
                           download();
                           
                       }
                   })
                   .setNegativeButton(getString(R.string.b_later), new DialogInterface.OnClickListener() {
                       @Override
						public void onClick(DialogInterface dialog, int id) {
                           soundclick.start();
                          
                           // Example: loaded with 2, the user checks 7, which is not downloaded,
                           // so the file now says 7. Later sets langselect back to 2, and
                           // preparedl_dl_lang writes "2" and sets selectedlang to 2 before the
                           // main menu opens.
                           langselect = loadedlang;
                           // The checkboxes are not updated; only the file, selectedlang and the
                           // button visibility follow the restored index, and the screen closes
                           // right after.
                           preparedl_dl_lang();
                                            dialog.cancel();
                                            Intent runapp = new Intent ("android.intent.action.MAINMENUHB_PT");        
           	                                startActivity(runapp);
           	                                finish();
                       }
                   });
            
            AlertDialog alertwifi= alt_bldwifi.create();
            alertwifi.setTitle(R.string.b_info);
            alertwifi.setIcon(R.drawable.about_us);
            alertwifi.show();
	}
	}
	
	/**
	 * super.onBackPressed finishes the activity by default; afterwards the shared static choice is
	 * reset to 0.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		selectedlang = 0;
	}

	@Override
	protected void onDestroy() {
		// Releases the MediaPlayer made in set_sound_enable. It must not be started after this
		// point.
		soundclick.release();
		super.onDestroy();
	}
}
