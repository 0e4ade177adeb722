/*
 * Builds the main menu, choosing its locale, click sound and optional resume prompt from small
 * text files in a settings folder on external storage. onCreate reads the language number, then
 * check_sound_enable makes sure the sound file exists and set_sound_enable reads it and builds the
 * click player. Next it applies the locale, inflates the layout, wires the buttons and sets fonts.
 * Last, if what_load.txt exists and no choice has been made yet in this process, it asks whether
 * to resume. onClick moves to other screens by intent action string, and the sound toggle goes
 * through change_sound_enable, which writes the file and rebuilds the player. The static flags
 * load_yes_no and never_load_message outlive each instance and can be read by other classes.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.WordProject.HolyBible.pt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Acts as click listener for every menu button, so all clicks arrive at one onClick that switches
 * on the view id.
 */
public class Main_Menu_Holy_Bible_pt extends Activity implements View.OnClickListener{
		
	Button b_palaia,b_kaini;
	Button b_about,b_rate;
	Button b_dl_audio,b_verses,b_lang,b_exit,b_soundenable;
	MediaPlayer soundclick;
	/**
	 * Static, so values last for the whole process. never_load_message becomes 1 once the user has
	 * answered the prompt or used a navigation button, and after that onCreate skips the prompt.
	 * load_yes_no is 1 after Yes and 2 after No or a skipped prompt.
	 */
	public static int load_yes_no,never_load_message;
	/**
	 * Read from what_load.txt: 1 resumes the Old Testament screen, 2 the New Testament screen, 3
	 * the verses screen; any other value makes Yes do nothing.
	 */
	int what_to_load;
	String lang,country;
	/**
	 * langint is static, so when the language file is missing it keeps the value read by an
	 * earlier instance in the same process.
	 */
	static int dl_tab_int,langint;
	
	// sound enable
	int sound_int;
	
	Configuration config;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView; it is placed first so the
        // title bar is removed before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	
        // get internal setting language
        File langSdcard = Environment.getExternalStorageDirectory();	
		// The leading slash stays part of the child path, and File puts it under the storage root.
		// Splash_First_pt writes "2" here on first run, which maps to pt/PT below.
		File langFile = new File(langSdcard, "/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
		 if (langFile.exists()) {
    	    StringBuilder lang_text = new StringBuilder();
    	    try {
    	        BufferedReader br = new BufferedReader(new FileReader(langFile));
    	        String read_lang;
    	        while ((read_lang = br.readLine()) != null) {
    	        	lang_text.append(read_lang);
   	            	// Every line is parsed and overwrites langint, so the last line in the file
   	            	// decides the language.
   	            	langint = Integer.valueOf(read_lang);
    	        }
    	        br.close();
    	    }
    	    catch (IOException e) {
    	    }	   	      
		 }
		 // choose Download tab
		 dl_tab_int = 1;
		 
		 // check and set sound enable
       	 check_sound_enable();
		 	
		// set internal language
		     if(langint==1){// en
			 // Maps langint 1 to 38 to a language and country code. For example, 2 gives "pt" and
			 // "PT" and 16 gives "ar" and "EG". Any other number assigns nothing here.
			 lang = "en";
			 country = "US";
		} else if(langint==2){// pt
			 lang = "pt"; 
			 country = "PT";
		} else if(langint==3){// hi
			 lang = "hi";
			 country = "IN";
		} else if(langint==4){// zh		
			 lang = "zh";
			 country = "CN";
		} else if(langint==5){// sw
			 lang = "sw";
			 country = "KE";
		} else if(langint==6){// es
			 lang = "es";
			 country = "ES";
		} else if(langint==7){// fr
			 lang = "fr";
			 country = "FR";
		} else if(langint==8){// ru
			 lang = "ru";
			 country = "RU";
		} else if(langint==9){// de
			 lang = "de";
			 country = "DE";
		} else if(langint==10){// it
			 lang = "it";
			 country = "IT";
		} else if(langint==11){// ko
			 lang = "ko";
			 country = "KR";
		} else if(langint==12){// ja
			 lang = "ja";
			 country = "JP";
		} else if(langint==13){// ca
			 lang = "ca";
			 country = "CA";
		} else if(langint==14){// ia
			 lang = "ia";
			 country = "ID";
		} else if(langint==15){// tr
			 lang = "tr";
			 country = "TR";
		} else if(langint==16){// ar
			 lang = "ar";
			 country = "EG";
		} else if(langint==17){// am
			 lang = "am";
			 country = "ET";
		} else if(langint==18){// th
			 lang = "th";
			 country = "TH";
		} else if(langint==19){// vi
			 lang = "vi";
			 country = "VN";
		} else if(langint==20){// fa
			 lang = "fa";
			 country = "IR";
		} else if(langint==21){// ur
			 lang = "ur";
			 country = "PK";
		} else if(langint==22){// bn	
			 lang = "bn";
			 country = "BD";
		}  else if(langint==23){// gu	
			 lang = "gu";
			 country = "IN";	 
		}  else if(langint==24){// kn	
			 lang = "kn";
			 country = "IN";
		}else if(langint==25){// ml	
			 lang = "ml";
			 country = "IN";
		} else if(langint==26){// or	
			 lang = "or";
			 country = "IN";
		} else if(langint==27){// pa	
			 lang = "pa";
			 country = "IN";
		} else if(langint==28){// mr	
			 lang = "mr";
			 country = "IN";
		} else if(langint==29){// te	
			 lang = "te";
			 country = "IN";
		} else if(langint==30){// ta	
			 lang = "ta";
			 country = "IN";
		} else if(langint==31){// sr	
			 lang = "sr";
			 country = "SR";
		} else if(langint==32){// cs	
			 lang = "cs";
			 country = "CS";
		} else if(langint==33){// pl	
			 lang = "pl";
			 country = "PL";
		} else if(langint==34){// ro	
			 lang = "ro";
			 country = "RO";
		} else if(langint==35){// zu	
			 lang = "zu";
			 country = "ZU";
		} else if(langint==36){// so	
			 lang = "so";
			 country = "SO";
		} else if(langint==37){// pn
			 lang = "pn";
			 country = "CN";
		}else if(langint==38){// hd
			 lang = "hd";
			 country = "HI";
		} 					
		 // Sets both the process default locale and the base context's resources to this locale.
		 // It has to run before setContentView so the layout and the getString calls below resolve
		 // from the matching localized resources.
		 Locale locale = new Locale(lang,country);
		   Locale.setDefault(locale);
		   Configuration config = new Configuration();
		   config.locale = locale;
		   getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		   
        setContentView(R.layout.main_menu);        
        
        b_palaia = (Button) findViewById(R.id.b_main_menu_palaia);
        b_kaini = (Button) findViewById (R.id.b_main_menu_kaini);
        b_verses = (Button) findViewById (R.id.b_main_menu_verses);
        b_about = (Button) findViewById(R.id.b_main_menu_about);
        b_rate = (Button) findViewById(R.id.b_main_menu_rate);
        b_lang = (Button) findViewById(R.id.b_main_menu_lang);
        b_exit = (Button) findViewById(R.id.b_main_menu_exit);
        b_dl_audio = (Button) findViewById(R.id.b_dl_audio); 
      	b_soundenable = (Button) findViewById(R.id.b_soundenable);
      	
               
	    // All nine buttons share this activity as listener, so adding a button needs both a line
	    // here and a case in onClick.
	    b_palaia.setOnClickListener(this);  
	    b_kaini.setOnClickListener(this);
	    b_verses.setOnClickListener(this);
	    b_about.setOnClickListener(this);
	    b_rate.setOnClickListener(this);
	    b_lang.setOnClickListener(this);
	    b_exit.setOnClickListener(this);
	    b_dl_audio.setOnClickListener(this);
	    b_soundenable.setOnClickListener(this);
       
           
        // sound_int has already been set by check_sound_enable. Only 1 and 0 change the label; any
        // other value keeps the layout's text.
        if(sound_int==1){
        	b_soundenable.setText(getString(R.string.b_sound));
        } else if(sound_int==0){
        	b_soundenable.setText(getString(R.string.b_soundoff));
        }
        
        
        // Languages 23, 24, 25, 26, 27, 29 and 30 use a bundled asset font on all nine buttons. 28
        // and every other language keep the default typeface. Each block loads its font from
        // assets again on every onCreate.
        if(langint==23){
			Typeface tf_shruti  = Typeface.createFromAsset(getAssets(), "shruti.ttf");
			b_palaia.setTypeface(tf_shruti);
			b_kaini.setTypeface(tf_shruti);
			b_verses.setTypeface(tf_shruti); 
			b_about.setTypeface(tf_shruti);
			b_rate.setTypeface(tf_shruti);
			b_lang.setTypeface(tf_shruti);
			b_exit.setTypeface(tf_shruti);
			b_dl_audio.setTypeface(tf_shruti);
			b_soundenable.setTypeface(tf_shruti);
		 }
      
        if(langint==24){
			Typeface tf_kannada  = Typeface.createFromAsset(getAssets(), "Lohit-Kannada.ttf");
			b_palaia.setTypeface(tf_kannada);
			b_kaini.setTypeface(tf_kannada);
			b_verses.setTypeface(tf_kannada); 
			b_about.setTypeface(tf_kannada);
			b_rate.setTypeface(tf_kannada);
			b_lang.setTypeface(tf_kannada);
			b_exit.setTypeface(tf_kannada);
			b_dl_audio.setTypeface(tf_kannada);
			b_soundenable.setTypeface(tf_kannada);
		}
        if(langint==25){
				Typeface tf_AnjaliOldLipi  = Typeface.createFromAsset(getAssets(), "AnjaliOldLipi.ttf");
				b_palaia.setTypeface(tf_AnjaliOldLipi);
				b_kaini.setTypeface(tf_AnjaliOldLipi);
				b_verses.setTypeface(tf_AnjaliOldLipi); 
				b_about.setTypeface(tf_AnjaliOldLipi);
				b_rate.setTypeface(tf_AnjaliOldLipi);
				b_lang.setTypeface(tf_AnjaliOldLipi);
				b_exit.setTypeface(tf_AnjaliOldLipi);
				b_dl_audio.setTypeface(tf_AnjaliOldLipi);
				b_soundenable.setTypeface(tf_AnjaliOldLipi);
		}
         if(langint==26){		
				Typeface tf_Samyak  = Typeface.createFromAsset(getAssets(), "Samyak-Oriya.ttf");
				b_palaia.setTypeface(tf_Samyak);
				b_kaini.setTypeface(tf_Samyak);
				b_verses.setTypeface(tf_Samyak); 
				b_about.setTypeface(tf_Samyak);
				b_rate.setTypeface(tf_Samyak);
				b_lang.setTypeface(tf_Samyak);
				b_exit.setTypeface(tf_Samyak);
				b_dl_audio.setTypeface(tf_Samyak);
				b_soundenable.setTypeface(tf_Samyak);
		 }
         if(langint==27){		
				Typeface tf_Saab  = Typeface.createFromAsset(getAssets(), "Saab.ttf");
				b_palaia.setTypeface(tf_Saab);
				b_kaini.setTypeface(tf_Saab);
				b_verses.setTypeface(tf_Saab); 
				b_about.setTypeface(tf_Saab);
				b_rate.setTypeface(tf_Saab);
				b_lang.setTypeface(tf_Saab);
				b_exit.setTypeface(tf_Saab);
				b_dl_audio.setTypeface(tf_Saab);
				b_soundenable.setTypeface(tf_Saab);
		}
         if(langint==29){		
				Typeface tf_akshar  = Typeface.createFromAsset(getAssets(), "akshar.ttf");
				b_palaia.setTypeface(tf_akshar);
				b_kaini.setTypeface(tf_akshar);
				b_verses.setTypeface(tf_akshar); 
				b_about.setTypeface(tf_akshar);
				b_rate.setTypeface(tf_akshar);
				b_lang.setTypeface(tf_akshar);
				b_exit.setTypeface(tf_akshar);
				b_dl_audio.setTypeface(tf_akshar);
				b_soundenable.setTypeface(tf_akshar);
		}
         if(langint==30){		
				Typeface tf_TMOTNMN_Ship  = Typeface.createFromAsset(getAssets(), "TMOTNMN_Ship.ttf");
				b_palaia.setTypeface(tf_TMOTNMN_Ship);
				b_kaini.setTypeface(tf_TMOTNMN_Ship);
				b_verses.setTypeface(tf_TMOTNMN_Ship); 
				b_about.setTypeface(tf_TMOTNMN_Ship);
				b_rate.setTypeface(tf_TMOTNMN_Ship);
				b_lang.setTypeface(tf_TMOTNMN_Ship);
				b_exit.setTypeface(tf_TMOTNMN_Ship);
				b_dl_audio.setTypeface(tf_TMOTNMN_Ship);
				b_soundenable.setTypeface(tf_TMOTNMN_Ship);
		}

        // get if saved that user want to load
        File sdcard = Environment.getExternalStorageDirectory();	
		// Holds the screen to resume: 1, 2 or 3, as checked in the Yes handler.
		File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/what_load.txt");
		// Once any choice has been made in this process, the file is not read: the prompt is
		// skipped and load_yes_no is set to 2.
		if(never_load_message==1){
			load_yes_no=2;
		} else if (file.exists()) {
    	    StringBuilder text = new StringBuilder();
    	    try {
    	        BufferedReader br = new BufferedReader(new FileReader(file));
    	        String line;
    	        while ((line = br.readLine()) != null) {
    	        	text.append(line);
   	            	what_to_load = Integer.valueOf(line);
   	    // The dialog is not cancelable, so the back key and outside touches do not dismiss it.
   	    // Only Yes or No closes it.
   	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	    builder.setMessage(R.string.want_to_load)
  	           .setCancelable(false)
  	           .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
  	               public void onClick(DialogInterface dialog, int id) {
  	            // Yes plays the click first, then branches on what_to_load. The value used is
  	            // whatever the field holds when the button is pressed.
  	            soundclick.start();
  	            	   
  	            	          	   
  	            	   // Resuming the Old Testament needs save_book_int.txt. Its last line is
  	            	   // stored as a string in Old_Testament_pt.bookstringint. If the file is
  	            	   // missing, no screen starts and both flags keep their old values.
  	            	   if(what_to_load==1){ //go to Old Testament
  	           		final File sdcard = Environment.getExternalStorageDirectory();	
  	       			final File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/save_book_int.txt");
  	       			if (file.exists()) {
  	       	    	    StringBuilder text = new StringBuilder();
  	       	    	    try {
  	       	    	        BufferedReader br = new BufferedReader(new FileReader(file));
  	       	    	        String line;
  	       	    	        while ((line = br.readLine()) != null) {
  	       	    	        	text.append(line);
  	       	    	        	Old_Testament_pt.bookstringint = line;
  	       	    	        }
  	       	    	        br.close();
  	       	    	    }
  	       	    	    catch (IOException e) {
  	       	    	    }
  	       	    	 
  	          // Both static flags are set before startActivity, so they already hold 1 when the
  	          // next activity is created.
  	          load_yes_no=1;//Yes go to load
  	          never_load_message=1;
  	          Intent gotopalia = new Intent("android.intent.action.PALAIADIATHIKI_PT");
    	   		startActivity(gotopalia);       
    	   		// finish takes the menu off the back stack, so Back from the resumed screen does
    	   		// not return here.
    	   		finish();
  	       			}
  	            	   }
  	            	   
  	            	       	   
  	            	   // Works like the Old Testament branch and reads the same save_book_int.txt,
  	            	   // but stores the book value in New_Testament_pt.bookstringintnew.
  	            	   if(what_to_load==2){ //go to New Testament
  	   	           		final File sdcard = Environment.getExternalStorageDirectory();	
  	   	       			final File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/save_book_int.txt");
  	   	       			if (file.exists()) {
  	   	       	    	    StringBuilder text = new StringBuilder();
  	   	       	    	    try {
  	   	       	    	        BufferedReader br = new BufferedReader(new FileReader(file));
  	   	       	    	        String line;
  	   	       	    	        while ((line = br.readLine()) != null) {
  	   	       	    	        	text.append(line);
  	   	       	    	        	New_Testament_pt.bookstringintnew = line;
  	   	       	    	        }
  	   	       	    	        br.close();
  	   	       	    	    }
  	   	       	    	    catch (IOException e) {
  	   	       	    	    }
  	   	       	    	 
  	   	          load_yes_no=1;//Yes go to load
  	   	          never_load_message=1;
  	   	          Intent gotokaini = new Intent("android.intent.action.KAINIDIATHIKI_PT");
  	   	   		startActivity(gotokaini);       
  	   	   		finish();
  	   	       			}
  	            	   }
  	            	   // Resuming verses needs no book file, so this branch always starts the
  	            	   // verses screen.
  	            	   if(what_to_load==3){ //go to Verses
  		   	          load_yes_no=1;//Yes go to load
  		   	        never_load_message=1;
  		   	   		 Intent gotoverses = new Intent("android.intent.action.VERSES_PT");
  		   	   		 startActivity(gotoverses);       
  		   	   		 finish();	   		   	
  	            	   }
  						      
  	           }         
  	       }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
    	           // No records load_yes_no=2 and sets never_load_message, so the prompt does not
    	           // return for the rest of the process; the menu stays open.
    	           public void onClick(DialogInterface dialog, int id) {
    	            soundclick.start();
    	            load_yes_no=2;// do not go to load
    	            never_load_message=1;
    	                dialog.cancel();
    	           }
    	       });
  	    AlertDialog alert = builder.create();
  	    alert.show();

} // end while
    	        br.close();
    	    }
    	    catch (IOException e) {
    	    }
    }
} // end create

//------------------------------------------------------------------
private void check_sound_enable() { 
    
	// Makes sure soundenable_pt.txt exists, writing 1 (sound on) if it does not, then hands off to
	// set_sound_enable to read the file and build the player.
	File sdcard = Environment.getExternalStorageDirectory();	
	File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");
	if (!file.exists()) {
		sound_int = 1;
		// The return value of mkdirs is ignored, because an existing folder also returns false. A
		// failed write is swallowed too; set_sound_enable then finds no file and sound_int stays
		// 1, which selects soundclick.
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/com.MeldaVia.Holy_bible_settings");
        folder.mkdirs();
	   
        final String file1 = folder.toString();
	    final String filename = "soundenable_pt.txt";
        File outputFile2 = new File(file1, filename);
	    // Writes the number as text with no newline; for example, 1 becomes the single byte for
	    // "1", which readLine later returns as "1".
	    byte[] dataText = new String(""+ sound_int).getBytes();								    		    	
	      
	    FileOutputStream f0 = null;
		    try {
			    f0 = new FileOutputStream (outputFile2); 
			    f0.write(dataText);
			    f0.flush();
			    f0.close();
		    } catch (FileNotFoundException e) {
		    } catch (IOException e) {
		    }	   
	    } //end if !exists
		set_sound_enable() ;
}
// ----------------------------------------------------
private void set_sound_enable() { 
		
	// Reads soundenable_pt.txt into sound_int, keeping the last line, then replaces soundclick
	// with a new player for that value. check_sound_enable and change_sound_enable both end here.
	final File sdcard = Environment.getExternalStorageDirectory();	
	final File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");
	if (file.exists()) {
	    StringBuilder text = new StringBuilder();
	    try {
	        BufferedReader br = new BufferedReader(new FileReader(file));
	        String line;
	        while ((line = br.readLine()) != null) {
	        	text.append(line);
	        	// A missing or empty file leaves sound_int as it was before this call.
	        	sound_int = Integer.valueOf(line);	        	
	        }
	        br.close();
	    }
	    catch (IOException e) {
	    }
		}
		// Sound "off" does not mute anything. A value of 1 uses soundclick, and any other value
		// uses soundclick2. Every click still starts the player. The player this replaces when
		// the sound button is toggled frees itself once the click it is playing ends.
		if(soundclick!=null){
		soundclick.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		}
		if(sound_int==1){
	    soundclick = MediaPlayer.create(this,R.raw.soundclick);
		} else {
	    soundclick = MediaPlayer.create(this,R.raw.soundclick2);
		}
	
	} // end set_sound_enable
    //--------------------------------------------------------------
	public void onClick(View v) {
		// Each navigation case plays the click, sets never_load_message so a later menu in this
		// process skips the resume prompt, starts the target by its action string, and finishes
		// this menu.
		switch(v.getId()){
		
		case R.id.b_main_menu_palaia:
			soundclick.start();
			never_load_message=1;//not to load menu
			Intent gotopalia = new Intent("android.intent.action.PALAIADIATHIKI_PT");
			startActivity(gotopalia);			
			finish();
			break;
			
			
		case R.id.b_main_menu_kaini:
			soundclick.start();
			never_load_message=1;// not to load menu			
			Intent gotokaini = new Intent("android.intent.action.KAINIDIATHIKI_PT");
			startActivity(gotokaini);			
			finish();			
			break;
			
		case R.id.b_main_menu_verses:
			soundclick.start();
			never_load_message=1;// not to load menu
			Intent gotoverses = new Intent("android.intent.action.VERSES_PT");
			startActivity(gotoverses);
			finish();
			break;
		  				
		case R.id.b_dl_audio:
			soundclick.start();
			never_load_message=1;// not to load menu
			Intent dlmenu = new Intent("android.intent.action.DOWNLOADFILES_PT");
			startActivity(dlmenu);
			finish();
			break;
			
		case R.id.b_main_menu_lang:
			soundclick.start();
			never_load_message=1;// not to load menu
			Intent dllang = new Intent("android.intent.action.LANGUAGE_PT");
			startActivity(dllang);
			finish();
			break;
			
						
		case R.id.b_main_menu_about:
			soundclick.start();
	    	// About dialog. The positive button opens a chooser to send feedback by email; the
	    	// negative button starts the site screen by its action string. Neither closes the
	    	// menu.
	    	AlertDialog.Builder about = new AlertDialog.Builder(this);
	    	about.setMessage(getString(R.string.text_about_us))
	    	       .setPositiveButton(getString(R.string.feedback), new DialogInterface.OnClickListener() {
	    	           public void onClick(DialogInterface dialog, int id) {
	    	            soundclick.start();
	    	        	Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
    					// EXTRA_EMAIL needs a String array, even for one address; the body is only
    					// a line separator.
    					_Intent.setType("text/html");
    					_Intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString(R.string.mail_feedback_email) });
    					_Intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.mail_feedback_subject));
    					_Intent.putExtra(android.content.Intent.EXTRA_TEXT, System.getProperty("line.separator"));
    					startActivity(Intent.createChooser(_Intent, getString(R.string.title_send_feedback)));	 	    	        	
	    	           }
	    	       })
	    	       .setNegativeButton(getString(R.string.website), new DialogInterface.OnClickListener() {
	    	           public void onClick(DialogInterface dialog, int id) {
	    	        	soundclick.start();   
	    	        	Intent site = new Intent("android.intent.action.WORDPROJECT_SITE_PT");
      		    			startActivity(site);  
	    	           }
	    	       });
	    	AlertDialog alert = about.create();
	    	alert.setTitle("About Us");
	    	alert.setIcon(R.drawable.about_us);
	    	alert.show();
		    break;
		
		case R.id.b_main_menu_rate:
			soundclick.start();
			// ACTION_VIEW with a market: URI opens the store listing. The menu is not finished, so
			// it is still there when the user returns.
			String markeurl = "market://details?id=com.WordProject.HolyBible";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(markeurl)));
		    break;
		    		  
		case R.id.b_soundenable:
		   	  // The click plays on the current player before the toggle. For example, with
		   	  // sound_int 1, the new value 0 is written to the file, change_sound_enable swaps in
		   	  // soundclick2, and the label becomes b_soundoff. Values other than 0 or 1 leave
		   	  // everything as it is.
		   	  soundclick.start();
		   	if(sound_int==1){
		   		sound_int=0;
		   		 change_sound_enable();   
		   		 b_soundenable.setText(getString(R.string.b_soundoff));
		 	} else if(sound_int==0){
		 		sound_int=1;
		 		 change_sound_enable();   
		 		 b_soundenable.setText(getString(R.string.b_sound));
		 	}
			
			break;	    
		    
		case R.id.b_main_menu_exit:
			soundclick.start();
	    	// System.exit ends the whole process, so static flags such as never_load_message and
	    	// langint start over on the next launch.
	    	System.exit(0);
			break;
		}
		
	} // end onClick 
//------------------------------------
private void change_sound_enable() {
	// Overwrites soundenable_pt.txt with the current sound_int (0 is written as "0"), then calls
	// set_sound_enable to read it back and rebuild the player. Write errors are swallowed.
	File folder = new File(Environment.getExternalStorageDirectory().toString() + "/com.MeldaVia.Holy_bible_settings");
    folder.mkdirs();
    
    final String file = folder.toString();
    final String filename = "soundenable_pt.txt";
    File outputFile = new File(file, filename);
    byte[] data = new String(""+ sound_int).getBytes();								    		    	
      
    FileOutputStream f;					 
	    try {
		    f = new FileOutputStream (outputFile); 
		    f.write(data);
		    f.flush();
		    f.close();
		    
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
	    }
		   
	set_sound_enable() ;
	
}

@Override
protected void onDestroy() {
	// Frees the click player; it is not started after this point.
	soundclick.release();
	super.onDestroy();
}
	    
} // end class
