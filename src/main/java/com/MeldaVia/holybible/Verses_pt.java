/*
 * Lets the reader pick one of 40 entries from a spinner, shows that entry's text and plays its
 * audio, with a popup for display settings. onCreate reads the saved entry, the language code and
 * the one-number settings files, applies stored values and writes defaults for missing display
 * settings, then selects the starting spinner position. Each selection sets verse_now and runs
 * loadverse, which pauses and resets the shared MediaPlayer, lets load_txt_audio put the text on
 * screen and the audio location in URL1, and updates the titles; play_button later feeds URL1 to
 * playAudio, after network checks when no local mp3 exists. onPrepared, onCompletion, onError and
 * a one-second handler loop keep the buttons and seek bar in step with the player, and continuous
 * play moves on to the next entry when one ends. onDestroy clears pending handler work, releases
 * both players, restores the system brightness captured at start and writes the current entry and
 * load markers.
 */
package com.MeldaVia.holybible;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.WordProject.HolyBible.pt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading screen for one of 40 entries chosen from a spinner. It shows the entry's text from the
 * assets or external storage and plays the matching audio from a stored file or a stream. Each
 * display setting is kept as a one-number text file under com.MeldaVia.Holy_bible_settings on
 * external storage.
 */
public class Verses_pt extends Activity 
implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AdapterView.OnItemSelectedListener,
MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener{
	
	/**
	 * Position p in this spinner stands for verse_now p+1; every selection, whether by the user,
	 * by the next and previous buttons or by continuous play, runs onItemSelected and so
	 * loadverse.
	 */
	Spinner sp_select_verse;
	Button b_play, b_pause, b_txt_set, b_next_verse, b_prev_verse;
	/**
	 * The inv_ views stay invisible; the setting readers put a file's text into one of them and
	 * parse it back as an int, so they only carry values.
	 */
	TextView tv_book_read, tv_verse_read, tv_verse_chapter, inv_cbnv, inv_tv_lang, inv_cbsc, inv_size_txt, inv_light, inv_cbcont, tv_font_size;
	CheckBox cb_night_view, cb_screen_state, cb_cont_play;
	private SeekBar brightbar;
	LinearLayout layout_media;
	RelativeLayout rl1, rl2;
	ScrollView Scroll_read;
	ProgressBar pb_load2;
	SeekBar sb_prog;
	private final Handler handler = new Handler();
	/**
	 * afigisi plays the entry audio and is reset and reused for every entry; soundclick plays the
	 * short click on button and dialog presses and is picked in set_sound_enable.
	 */
	MediaPlayer afigisi, soundclick;
	WifiManager wifi;
	/**
	 * Duration in milliseconds, set in onPrepared; onTouch and updateSeekProgress use it to
	 * convert between seek bar percent and playback position.
	 */
	private int lengthOfAudio;
	/**
	 * startbrightness is on the system 0-255 scale and is put back in onDestroy; brightness is on
	 * the slider's 0-100 scale and is what the popup and its settings file hold.
	 */
	private int startbrightness, brightness;
	private ContentResolver startcResolver, cResolver;
	private Window window;
	InputStream input;
	/**
	 * Audio location for the current entry, a local path or a remote address, set by
	 * load_txt_audio and handed to setDataSource in playAudio.
	 */
	String URL1;
	/**
	 * verse_now is the 1-based entry number, 1 to 40 once an entry is selected; langint is the
	 * language code from file and langFolder the text folder derived from it. cb_pop1, cb_pop2 and
	 * cont_play use 1 for on and 2 for off, with 0 when nothing was stored; cont_data_on is 1
	 * until mobile data use is confirmed, then 2.
	 */
	int verse_now, langint, langFolder, cb_pop1, cb_pop2, sizenow, sound_int, maxchapterint, cont_data_on, cont_play, dp;
	Button b_plus, b_minus, b_close_set;
	/**
	 * size is the entry text size in scaled points; mobheight and mobwidth are screen pixels, and
	 * the two img_dia factors turn popup_set's numbers into pixel margins.
	 */
	float size, mobheight, mobwidth, fdp, img_dia_mob_width, img_dia_mob_heigth;
	/**
	 * Left and top margins, in pixels, for the controls in the settings popup, filled once by
	 * popup_set.
	 */
	int y1, x1, y2, x2, y3, x3, y4, x4, y5, x5, y6, x6, y7, x7, y8, x8;
	/**
	 * Chapter title size, kept at (int)(size+5).
	 */
	int sizechapter;	
	int popupx,popupy;

	/**
	 * Sets up the screen in an order the later steps rely on: popup sizes, the entry to open, the
	 * titles, the language code and langFolder, the player, the download check, the views, the
	 * brightness capture, the settings files, and last the spinner selection that loads the first
	 * entry shown.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The no-title feature has to be requested before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.read_verse);
		// Popup margins depend only on the screen size, so they are computed once here, before any
		// popup can be opened.
		popup_set();

		// Load the verse from the saved file ================================================================= 
		if (Main_Menu_Holy_Bible_pt.load_yes_no==1)
		{
			// With load flag 1 the saved entry number is read back; if the file is missing or
			// cannot be read, verse_now stays 0.
			File sdcard = Environment.getExternalStorageDirectory();
			File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/save_chapternow.txt");
		    StringBuilder text = new StringBuilder();
		    try 
		    {
		        BufferedReader br = new BufferedReader(new FileReader(file));
		        String line;		        
		        while ((line = br.readLine()) != null) 
		        {
		            text.append(line);
		            // Each line overwrites verse_now, so the last line wins; a file holding 12
		            // selects spinner position 11 at the end of onCreate.
		            verse_now = Integer.valueOf(line); 				
		        }
		        br.close();
			}
			catch (IOException e){}
		}		
		else if (Main_Menu_Holy_Bible_pt.load_yes_no==2) verse_now = 1;  
		// ==================================================================================================== 
		inv_tv_lang = (TextView)findViewById(R.id.inv_tv_lang);
		inv_tv_lang.setVisibility(View.INVISIBLE);
		
		inv_size_txt = (TextView)findViewById(R.id.inv_size_txt);
		inv_size_txt.setVisibility(View.INVISIBLE);
		
		inv_cbnv = (TextView)findViewById(R.id.inv_cbnv);		
		inv_cbnv.setVisibility(View.INVISIBLE);
		
		inv_cbsc = (TextView)findViewById(R.id.inv_cbsc);
		inv_cbsc.setVisibility(View.INVISIBLE);
		
		inv_light = (TextView)findViewById(R.id.inv_light);
		inv_light.setVisibility(View.INVISIBLE);
		
        tv_book_read=(TextView)findViewById(R.id.tv_book_read);
		tv_verse_read=(TextView)findViewById(R.id.tv_verse_read);		
		tv_verse_chapter=(TextView)findViewById(R.id.tv_verse_chapter);
		
		inv_cbcont = (TextView)findViewById(R.id.inv_cbcont);
		inv_cbcont.setVisibility(View.INVISIBLE);
		
	    // Index i holds the title for entry i+1 and feeds the spinner; check_verse_title shows the
	    // same strings, txt_67 for entry 1 through txt_106 for entry 40.
	    String[] verses_title = new String [40];
		verses_title[0]=getString(R.string.txt_67);
		verses_title[1]=getString(R.string.txt_68);
		verses_title[2]=getString(R.string.txt_69);
		verses_title[3]=getString(R.string.txt_70);
		verses_title[4]=getString(R.string.txt_71);
		verses_title[5]=getString(R.string.txt_72);
		verses_title[6]=getString(R.string.txt_73);
		verses_title[7]=getString(R.string.txt_74);
		verses_title[8]=getString(R.string.txt_75);
		verses_title[9]=getString(R.string.txt_76);
		verses_title[10]=getString(R.string.txt_77);
		verses_title[11]=getString(R.string.txt_78);
		verses_title[12]=getString(R.string.txt_79);
		verses_title[13]=getString(R.string.txt_80);
		verses_title[14]=getString(R.string.txt_81);
		verses_title[15]=getString(R.string.txt_82);
		verses_title[16]=getString(R.string.txt_83);
		verses_title[17]=getString(R.string.txt_84);
		verses_title[18]=getString(R.string.txt_85);
		verses_title[19]=getString(R.string.txt_86);
		verses_title[20]=getString(R.string.txt_87);
		verses_title[21]=getString(R.string.txt_88);
		verses_title[22]=getString(R.string.txt_89);
		verses_title[23]=getString(R.string.txt_90);
		verses_title[24]=getString(R.string.txt_91);
		verses_title[25]=getString(R.string.txt_92);
		verses_title[26]=getString(R.string.txt_93);
		verses_title[27]=getString(R.string.txt_94);
		verses_title[28]=getString(R.string.txt_95);
		verses_title[29]=getString(R.string.txt_96);
		verses_title[30]=getString(R.string.txt_97);
		verses_title[31]=getString(R.string.txt_98);
		verses_title[32]=getString(R.string.txt_99);
		verses_title[33]=getString(R.string.txt_100);
		verses_title[34]=getString(R.string.txt_101);
		verses_title[35]=getString(R.string.txt_102);
		verses_title[36]=getString(R.string.txt_103);
		verses_title[37]=getString(R.string.txt_104);
		verses_title[38]=getString(R.string.txt_105);
		verses_title[39]=getString(R.string.txt_106);
		
		// maxchapterint is 40, the highest entry; loadverse uses it for the next button and
		// onCompletion uses it to stop continuous play.
		maxchapterint = verses_title.length;
		
        // Read the language setting
		File sdcard = Environment.getExternalStorageDirectory();
        // The language code decides where text and audio are looked up; every later path is built
        // from langint or langFolder.
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
        
        if (file.exists())
        {        	
        	StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_tv_lang.setText(text);
        			// A file holding 5 gives langint 5.
        			langint = Integer.valueOf(inv_tv_lang.getText().toString());                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        }
        else
        {
        	// With no language file, langint stays 0, langFolder becomes 1000, and only this
        	// notice is shown.
        	Toast.makeText(getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();
        }
        
        // The text folder is the code plus 1000, so code 5 reads its text from folder 5/1005 under
        // the settings folder.
        langFolder = langint + 1000;
        
		sb_prog = (SeekBar)findViewById(R.id.sb_prog);
		// Touches on the progress bar go to onTouch, which seeks only while audio is playing.
		sb_prog.setOnTouchListener(this); 

		// A single player serves every entry; its prepare, buffering, completion and error
		// callbacks all come back to this activity.
		afigisi = new MediaPlayer();
		afigisi.setOnBufferingUpdateListener(this);
		afigisi.setOnCompletionListener(this);					
		afigisi.setOnPreparedListener(this);
		afigisi.setOnErrorListener(this);

		wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		
        // Runs after langint and langFolder are set because it loads text through load_txt_audio
        // or offers the download dialog; the spinner selection at the end of onCreate loads the
        // entry again.
        check_if_lang_is_dl();
		
		layout_media = (LinearLayout)findViewById(R.id.lrmedia);
		Scroll_read = (ScrollView)findViewById(R.id.sv_verse_read);
		
		b_next_verse = (Button)findViewById(R.id.b_next_verse);
        b_prev_verse = (Button)findViewById(R.id.b_prev_verse);
        b_txt_set = (Button)findViewById(R.id.b_txt_set);
        
        b_play = (Button)findViewById(R.id.b_play);       
        b_pause = (Button)findViewById(R.id.b_pause);
        
        sp_select_verse = (Spinner)findViewById(R.id.sp_verses);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
        android.R.layout.simple_list_item_1, verses_title);
        // The adapter shows the 40 titles; selecting a row calls onItemSelected below.
        sp_select_verse.setAdapter(adapter);
        sp_select_verse.setOnItemSelectedListener(this);
        
        b_next_verse.setOnClickListener(this);
        b_prev_verse.setOnClickListener(this);
        b_txt_set.setOnClickListener(this);
              
        b_play.setOnClickListener(this);
        b_pause.setOnClickListener(this); 
        
        // Both fields hold the same resolver; startcResolver is used only to put back the starting
        // brightness in onDestroy.
        cResolver = getContentResolver();
        startcResolver = getContentResolver();
        window = getWindow(); 
        
        try
        {
        	// This is read before read_light_settings writes the app's stored level to the system.
        	// That way startbrightness holds the level that onDestroy restores. brightness goes
        	// from the system's 0-255 scale to the slider's 0-100.
        	brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS)*100/255;
        	startbrightness = Settings.System.getInt(startcResolver, Settings.System.SCREEN_BRIGHTNESS);
        }
        catch (Settings.SettingNotFoundException e) 
        {
        	// If the brightness setting cannot be read, brightness and startbrightness keep 0 and
        	// the error is logged.
        	Log.e("Error", "Cannot access system brightness");
        	e.printStackTrace();
         }
        
        // With 1, the first stream over mobile data on this screen asks for confirmation.
        cont_data_on = 1;
        
        // soundclick has to exist before any button or dialog handler calls start on it.
        set_sound_enable();
        
        // Each reader below applies its stored value, or with no file writes the current field
        // value as a new default file without applying it.
        read_txt_settings();
        read_cbnv_settings();
        read_cbsc_settings();
        read_light_settings();
        // Runs after the play, pause and seek views are bound, since it may hide them for codes
        // without audio.
        check_if_audio_exist();
        read_cont_play_settings();
        
        if (Main_Menu_Holy_Bible_pt.load_yes_no==1) 
		{
			// The spinner is 0-based, so entry 12 is position 11.
			int loadchapter=verse_now-1;
			sp_select_verse.setSelection(loadchapter);
		}
		else if (Main_Menu_Holy_Bible_pt.load_yes_no==2) sp_select_verse.setSelection(0);
    }
	
	/**
	 * Codes in the first list keep the play controls as they are, codes in the second list hide
	 * them through set_invisible, and any other code, such as 0 when no language file exists,
	 * changes nothing. It never shows the controls; loadverse shows play before calling it, so the
	 * hidden state is applied again on every entry.
	 */
	private void check_if_audio_exist() 
	{
		if (langint == 1 ||	langint == 2 ||	langint == 3 ||	langint == 4 || langint == 5 || langint == 6 ||
			langint == 7 ||	langint == 9 || langint == 10 || langint == 17 || langint == 30 || langint == 34 || 
			langint == 35 || langint == 37 || langint == 38)
		{
			//Audio Exist!
		}
		else if (langint == 8 || langint == 11 || langint == 12 || langint == 13 || langint == 14 || langint == 15 ||
			langint == 16 || langint == 18 || langint == 19 || langint == 20 || langint == 21 || langint == 22 ||
			langint == 23 || langint == 24 || langint == 25 || langint == 26 || langint == 27 || langint == 28 ||
			langint == 29 || langint == 31 || langint == 32 || langint == 33 || langint == 36)
		{
			//Audio Does not Exist!
			set_invisible();
		}
	}
	
	/**
	 * Code 2 keeps its text in the app assets and loads at once. Code 1, or 3 and above, needs
	 * downloaded files, and only the first entry's text file is tested, such as
	 * 5/1005/1_verse_5.txt for code 5; if it is missing, a dialog offers the language screen or
	 * the main menu. Code 0 and negative codes skip both.
	 */
	private void check_if_lang_is_dl()
	{
		if (langint==2)
		{
			load_txt_audio();
		}
        else if (langint>=3 || langint==1)
        {
        	File sdcard = Environment.getExternalStorageDirectory();
	        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/"+langint+"/"+langFolder+"/1_verse_"+langint+".txt");  	        
	        if (file.exists())
	        {
	        	load_txt_audio();
	        }
	        else
	        {
	        	// The dialog cannot be cancelled, so the user leaves through a button; both
	        	// buttons start another activity by its action string and finish this one.
	        	AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
	        	alt_bldwifi.setMessage(R.string.re_dl)
				.setCancelable(false)
				.setPositiveButton(R.string.lang_menu, new DialogInterface.OnClickListener() 
				{
	            	public void onClick(DialogInterface dialog, int id) 
	            	{
	            		soundclick.start();
	            		Intent dllang = new Intent("android.intent.action.LANGUAGE_PT");
	            		startActivity(dllang);
	            		finish();
             		} 
	           	})
	           	.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() 
	           	{
	            	public void onClick(DialogInterface dialog, int id) 
	            	{
	            		soundclick.start();
	            		dialog.cancel();
	            		Intent runapp = new Intent("android.intent.action.MAINMENUHB_PT");
	            		startActivity(runapp);
	            		finish();
	            	} 
	           	});
	           	AlertDialog alertwifi = alt_bldwifi.create();
	           	alertwifi.setTitle(R.string.b_info);	            	
	           	alertwifi.setIcon(R.drawable.about_us);
	           	alertwifi.show();		
	       	}
		}
	}
	/**
	 * GONE also frees the layout space these three controls took.
	 */
	protected void set_invisible() 
	{
		b_play.setVisibility(View.GONE);
		b_pause.setVisibility(View.GONE);
		sb_prog.setVisibility(View.GONE);		
	}

	/**
	 * With a file, its last line becomes brightness on the 0-100 scale and is applied to the
	 * system setting and to this window; 40 becomes system level 40*255/100 = 102 and window value
	 * 0.4. With no file, the current brightness, derived from the system level in onCreate, is
	 * written as the default and nothing is applied.
	 */
	private void read_light_settings() 
	{
		File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/int_light_setting_pt.txt");
		if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_light.setText(text);
        			brightness = Integer.valueOf(inv_light.getText().toString());                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        	
        	// The system value stays after this screen closes, which is why onDestroy writes
        	// startbrightness back; the window value takes effect on this window at once.
        	Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness*255/100);
        	WindowManager.LayoutParams layoutpars = window.getAttributes();
	        layoutpars.screenBrightness = brightness/(float)100;
	        window.setAttributes(layoutpars);
        }
		else
		{
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
			dir.mkdirs();
			String actualfilename = dir.toString();
			String filename = "int_light_setting_pt.txt";
			File file_save = new File(actualfilename, filename);   	  
			byte[] data = new String(""+brightness).getBytes();
			try 
			{
				FileOutputStream out = new FileOutputStream(file_save);
				out.write(data);
				out.flush();
				out.close();
			} 
			catch (FileNotFoundException e) {}
			catch (IOException e) {}
			
		}	
	}

	/**
	 * Value 1 keeps the screen on while this window shows, 2 clears that flag, and any other
	 * value, including 0, leaves the window as it is.
	 */
	private void read_cbsc_settings() 
	{
      	File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/int_cbsc_setting_pt.txt");
        
        if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_cbsc.setText(text);
        			cb_pop2 = Integer.valueOf(inv_cbsc.getText().toString());                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        	
        	if (cb_pop2==1) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        else if (cb_pop2==2) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        }
		else
		{
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
			dir.mkdirs();
			String actualfilename = dir.toString();
			String filename = "int_cbsc_setting_pt.txt";
			File file_save = new File(actualfilename, filename);   	  
			// cb_pop2 has not been read yet, so the first default file holds 0.
			byte[] data = new String(""+cb_pop2).getBytes();
			try 
			{
				FileOutputStream out = new FileOutputStream(file_save);
				out.write(data);
				out.flush();
				out.close();
			} 
			catch (FileNotFoundException e) {}
			catch (IOException e) {}
			
		}
	}	
	/**
	 * Value 1 gives night colours, a black background with white text and the night button images,
	 * 2 gives the day colours, and any other value leaves the layout's own colours.
	 */
	private void read_cbnv_settings() 
	{
      	File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/int_cbnv_setting_pt.txt");
        
        if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_cbnv.setText(text);
        			cb_pop1 = Integer.valueOf(inv_cbnv.getText().toString());                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        	
        	if (cb_pop1==1)
	        {        			
	       		layout_media.setBackgroundColor(Color.BLACK);
	        	Scroll_read.setBackgroundColor(Color.BLACK);                  
	            tv_verse_read.setTextColor(Color.WHITE);
	            tv_verse_chapter.setTextColor(Color.WHITE);
	            b_play.setBackgroundResource(R.drawable.b_play_n);
	            b_pause.setBackgroundResource(R.drawable.b_pause_n);
	        }        	      
	        else if (cb_pop1==2) 
	        {	        	
	        	layout_media.setBackgroundColor(Color.WHITE);
	        	Scroll_read.setBackgroundColor(Color.WHITE);                  
	            tv_verse_read.setTextColor(Color.BLACK);
	            tv_verse_chapter.setTextColor(Color.BLACK);
	            b_play.setBackgroundResource(R.drawable.b_play);
	            b_pause.setBackgroundResource(R.drawable.b_pause);
	        }
       	}
		else
		{
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
			dir.mkdirs();
			String actualfilename = dir.toString();
			String filename = "int_cbnv_setting_pt.txt";
			File file_save = new File(actualfilename, filename);   	  
			// cb_pop1 is still 0 here, so the default file holds 0.
			byte[] data = new String(""+cb_pop1).getBytes();
			try 
			{
				FileOutputStream out = new FileOutputStream(file_save);
				out.write(data);
				out.flush();
				out.close();
			} 
			catch (FileNotFoundException e) {}
			catch (IOException e) {}
		}		
	}	
	/**
	 * The file holds a whole size in scaled points; the chapter title is set 5 larger, so 18 gives
	 * a title of 23.
	 */
	private void read_txt_settings() 
	{
      	File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/int_txt_setting_pt.txt");
        
        if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_size_txt.setText(text);
        			size = Integer.valueOf(inv_size_txt.getText().toString()); 
        			                   
        		}
        		br.close();
        	}
        	catch (IOException e){}
        	
        	tv_verse_read.setTextSize(size);
	        sizechapter=(int)(size+5);
	        tv_verse_chapter.setTextSize(sizechapter);  
        }
		else
		{
			// getTextSize reports pixels, so it is turned into the scaled points that setTextSize
			// takes, and the value is truncated to int before storing, so 42.5 becomes 42.
			size = tv_verse_read.getTextSize()/getResources().getDisplayMetrics().scaledDensity;
			sizenow=(int)size;
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
			dir.mkdirs();
			String actualfilename = dir.toString();
			String filename = "int_txt_setting_pt.txt";
			File file_save = new File(actualfilename, filename);   	  
			byte[] data = new String(""+sizenow).getBytes();
			try 
			{
				FileOutputStream out = new FileOutputStream(file_save);
				out.write(data);
				out.flush();
				out.close();
			} 
			catch (FileNotFoundException e) {}
			catch (IOException e) {}
		}		
	}	
	/**
	 * Only the whole part of size is stored, so 20.5 is written as 20.
	 */
	private void save_txt_settings() 
	{
		sizenow=(int)size;
		File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "int_txt_setting_pt.txt";
		File file_save = new File(actualfilename, filename);   	  
		byte[] data = new String(""+sizenow).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Writes cb_pop1 as the night view checkbox last left it, or as read from file if it was never
	 * toggled.
	 */
	private void save_cbnv_settings()
	{
		File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "int_cbnv_setting_pt.txt";
		File file_save = new File(actualfilename, filename);   	  
		byte[] data = new String(""+cb_pop1).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Writes brightness on the 0-100 scale; after any slider move it lies between 10 and 100.
	 */
	private void save_light_settings()
	{
		File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "int_light_setting_pt.txt";
		File file_save = new File(actualfilename, filename);   	  
		byte[] data = new String(""+brightness).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Writes cb_pop2 as set by the keep-screen-on checkbox, or set to 1 when continuous play was
	 * checked.
	 */
	private void save_cbsc_settings()
	{
		File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "int_cbsc_setting_pt.txt";
		File file_save = new File(actualfilename, filename);   	  
		byte[] data = new String(""+cb_pop2).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Only loads cont_play; the two empty branches do nothing, and onCompletion and the popup
	 * checkbox read the value later. With no file the default written is 0, which onCompletion
	 * handles like 2.
	 */
	private void read_cont_play_settings() 
	{
      	File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/int_cont_play_setting_pt.txt");        
        if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        			text.append(line);
        			inv_cbcont.setText(text);
        			cont_play = Integer.valueOf(inv_cbcont.getText().toString());                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        	
        	if (cont_play==1){}
	        else if (cont_play==2){}
       	}
		else
		{
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
			dir.mkdirs();
			String actualfilename = dir.toString();
			String filename = "int_cont_play_setting_pt.txt";
			File file_save = new File(actualfilename, filename);   	  
			byte[] data = new String(""+cont_play).getBytes();
			try 
			{
				FileOutputStream out = new FileOutputStream(file_save);
				out.write(data);
				out.flush();
				out.close();
			} 
			catch (FileNotFoundException e) {}
			catch (IOException e) {}
		}		
	}	
	/**
	 * Writes cont_play as the popup left it; unchecking keep-screen-on also sets it to 2.
	 */
	private void save_cbcont_settings() 
	{
		File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "int_cont_play_setting_pt.txt";
		File file_save = new File(actualfilename, filename);   	  
		byte[] data = new String(""+cont_play).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Does two jobs for verse_now: picks the audio location into URL1 and puts the entry text on
	 * screen. Audio sits in folder verse_now+66, so entry 3 uses folder 69, and codes 37 and 38
	 * use audio codes 4 and 3; a local mp3 such as 5/69/3_verse_5.mp3 for code 5 is preferred over
	 * the remote copy.
	 */
	private void load_txt_audio() 
	{

		int audiolang = langint;
		int plus = 66;
		int audiofolder = verse_now+plus;
		if(audiolang==37)audiolang=4;
		if(audiolang==38)audiolang=3;	
		File sdcard = Environment.getExternalStorageDirectory();
	    File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3");       
		if(file.exists())
		{
			// For setDataSource the local file is given as a path string rather than as the File
			// checked above.
			URL1="/sdcard/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3"; 
		}
		else
		{
			// For remote paths, codes up to 19 use the mapped code in both folder and file name.
			// Codes 20 and 22 to 36 use langint in the folder. Codes 37, 38 and 21 put fixed
			// folders 4, 3 and 2 in front, while the file name keeps audiolang. Any other code leaves
			// URL1 at its previous value.
			if(langint<=19)
			{     		
				// For code 5 and entry 3 the remote path ends in 5/69/3_verse_5.mp3.
				URL1="http://www.audio.example/bibles/app/audio/"+audiolang+"/"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3";
			}
			else if (langint==20 || langint==22 || langint==23 || langint==24 || langint==25 || langint==26 || 
			langint==27 || langint==28 || langint==29 || langint==30 || langint==31 || langint==32 || langint==33 ||
			 langint==34 || langint==35 || langint==36)
			{
			    // The folder uses langint and the file name audiolang, which are equal for these
			    // codes.
			    URL1="http://www.audio.example/bibles/app/audio/"+langint+"/"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3";
			}
			else if (langint==37)URL1="http://www.audio.example/bibles/app/audio/4//"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3";	            		
			else if (langint==38)URL1="http://www.audio.example/bibles/app/audio/3//"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3";
			else if (langint==21)URL1="http://www.audio.example/bibles/app/audio/2//"+audiofolder+"/"+verse_now+"_verse_"+audiolang+".mp3";      	
		}		
		// Code 2 reads text from the assets; every other code reads it from the downloaded folder.
		if (langint==2)
    	{
			AssetManager assetManager = getAssets();
			try
			{
				// The leading + is unary plus on verse_now, so entry 3 opens asset 3_verse_2.txt.
				input = assetManager.open(+verse_now+"_verse_"+langint+".txt");
				int size = input.available();
				byte[] buffer = new byte[size];
				// The buffer is sized by available() and filled by one read.
				input.read(buffer);
				input.close();
				// The bytes are decoded with the platform default charset, which is UTF-8 on
				// Android.
				String text = new String(buffer);
				tv_verse_read.setText(text);
				
			} 
			catch (IOException e)
		    {
				e.printStackTrace();
				// If the asset cannot be read, the text area is emptied rather than keeping the
				// previous entry.
				tv_verse_read.setText("");
			}
		}
    	else
    	{
    		File sdcard1 = Environment.getExternalStorageDirectory();
            // For code 5 and entry 3 this is 5/1005/3_verse_5.txt under the settings folder.
            File file1 = new File(sdcard1,"/com.MeldaVia.Holy_bible_settings/"+langint+"/"+langFolder+"/"+verse_now+"_verse_"+langint+".txt");
			StringBuilder text = new StringBuilder();
		    try 
		    {
		        BufferedReader br = new BufferedReader(new FileReader(file1));
		        String line;
		        while ((line = br.readLine()) != null) 
		        {
		            text.append(line);
		            // readLine drops line breaks, so each one is added back to keep the text's
		            // lines.
		            text.append('\n');
		        }
		        br.close();
			}
			catch (IOException e){}
		    // A missing file leaves the text empty; a read error part way leaves the lines read
		    // before it.
		    tv_verse_read.setText(text);
		    // Codes 23 to 27, 29 and 30 load a bundled font into the three text views; nothing
		    // here resets the typeface, so a font once set stays for later entries on this screen.
		    if (langint==23)
    	       	{
    	    	Typeface font = Typeface.createFromAsset(getAssets(), "shruti.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	       	} 
    	    else if (langint==24)
    	    {
    	       	Typeface font = Typeface.createFromAsset(getAssets(), "Lohit-Kannada.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	    }
    	    else if (langint==25)
    	    {
    	       	Typeface font = Typeface.createFromAsset(getAssets(), "AnjaliOldLipi.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	    }
    	    else if (langint==26)
    	    {
    	       	Typeface font = Typeface.createFromAsset(getAssets(), "Samyak-Oriya.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	    }
    	    else if (langint==27)
    	    {
    	       	Typeface font = Typeface.createFromAsset(getAssets(), "Saab.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	    }
    	    else if (langint==29)
    	    {
    	      	Typeface font = Typeface.createFromAsset(getAssets(), "akshar.ttf");
    	      	tv_verse_read.setTypeface(font);
    	      	tv_verse_chapter.setTypeface(font);
    	      	tv_book_read.setTypeface(font);
    	    }
    	    else if (langint==30)
    	    {
    	        Typeface font = Typeface.createFromAsset(getAssets(), "TMOTNMN_Ship.ttf");
    	        tv_verse_read.setTypeface(font);
    	        tv_verse_chapter.setTypeface(font);
    	        tv_book_read.setTypeface(font);
    	    }
    	}
    }
	
	/**
	 * Handles the settings, play, pause, previous and next buttons by view id; whichever runs,
	 * updateSeekProgress is called afterwards and restarts the progress loop if audio is playing.
	 */
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{		
			case R.id.b_txt_set:
				soundclick.start();
									
				// The settings popup is built anew on each press, and its listeners write straight
				// into this activity's fields, so changes show at once.
				LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
				final View pview = inflater.inflate(R.layout.popup5, (ViewGroup)findViewById(R.layout.read_verse));
				final PopupWindow pw = new PopupWindow(pview);
				
				// The popup is shown at the top, then update sets it to 85% of the screen width
				// and 60% of its height; a 1080 by 1920 screen gives 918 by 1152 pixels.
				pw.showAtLocation(pview, Gravity.TOP, 0, 0);
				int x=(int)(0.85*(int)mobwidth), y=(int)(0.6*(int)mobheight);
				
				pw.update(0, 0, x, y);
				
				//=========================================================================================
				b_plus = (Button)pview.findViewById(R.id.b_plus);           
	        	// b_plus and b_minus change size in steps of 2 with no upper or lower bound.
	        	b_plus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                {                       
                	soundclick.start();
                    // Each press adds 2 to the text size and sets the chapter title to
                    // (int)(size+5). For example, 18 becomes 20 with a title of 25.
                    tv_verse_read.setTextSize(size+=2);
        	        int sizechapter=(int)(size+5);
        	        tv_verse_chapter.setTextSize(sizechapter); 
                   }});
	        	//=======================================================================================
	        	b_minus = (Button)pview.findViewById(R.id.b_minus);           
	        	b_minus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                {                       
                	soundclick.start();
                    // Each press subtracts 2: 18 becomes 16, with a title of (int)(16+5) = 21.
                    tv_verse_read.setTextSize(size-=2);
        	        int sizechapter=(int)(size+5);
        	        tv_verse_chapter.setTextSize(sizechapter);
                   }});       
	        	
	        	//Save the settings after dismiss the popup
	        	b_close_set = (Button)pview.findViewById(R.id.b_close_set);           
	        	// Values changed in the popup take effect immediately but reach the settings files
	        	// only through this button, which writes all five.
	        	b_close_set.setOnClickListener(new View.OnClickListener() {
	        		
                public void onClick(View v) 
                {                       
                	soundclick.start();                          
                	pw.dismiss();                  
                	save_cbnv_settings();
                	save_cbsc_settings();
                	save_txt_settings();
                	
                	save_light_settings();
                	save_cbcont_settings();
                }});
	        	
	        	//=================================================================================
		        //Night view check box
		        //=================================================================================
	        	
	        	cb_night_view = (CheckBox)pview.findViewById(R.id.cb_night_view);
		        
		        // The box mirrors cb_pop1; with 0 it keeps its layout default.
		        if(cb_pop1==1)cb_night_view.setChecked(true);
		        else if (cb_pop1==2)cb_night_view.setChecked(false); 
		        
		        // The listener is attached after setChecked, so setting the initial state does not
		        // run it.
		        cb_night_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		        {
		        	public void onCheckedChanged(CompoundButton arg0, boolean arg1) 
		        	{
		        		if(cb_night_view.isChecked())
		        		{	
		        			
		        			layout_media.setBackgroundColor(Color.BLACK);
		        			Scroll_read.setBackgroundColor(Color.BLACK);                  
		                    tv_verse_read.setTextColor(Color.WHITE);
		                    tv_verse_chapter.setTextColor(Color.WHITE);
		                    b_play.setBackgroundResource(R.drawable.b_play_n);
		                    b_pause.setBackgroundResource(R.drawable.b_pause_n);
		                    // cb_pop1 records the choice for save_cbnv_settings.
		                    cb_pop1=1;
		                }
	                	else
		                {
		                	
		                	layout_media.setBackgroundColor(Color.WHITE);
		                	Scroll_read.setBackgroundColor(Color.WHITE);                  
		                    tv_verse_read.setTextColor(Color.BLACK);
		                    tv_verse_chapter.setTextColor(Color.BLACK);
		                    b_play.setBackgroundResource(R.drawable.b_play);
		                    b_pause.setBackgroundResource(R.drawable.b_pause);
		                    cb_pop1=2;
		        		}
		        	}
			    });
	        	
	        	//===============================================================================
	        	//Brightness Control
	        	//===============================================================================
	        	
	        	brightbar = (SeekBar) pview.findViewById(R.id.brightbar);
                // The slider runs 0 to 100, the same scale as brightness and its file.
                brightbar.setMax(100);
                brightbar.setKeyProgressIncrement(1);
                brightbar.setProgress(brightness);
                brightbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
                {

                	// Brightness is applied only when the finger lifts; 60 becomes system level
                	// 60*255/100 = 153 and window value 0.6.
                	public void onStopTrackingTouch(SeekBar seekBar) 
                	{
                		Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness*255/100);
                		WindowManager.LayoutParams layoutpars = window.getAttributes();
                		layoutpars.screenBrightness = brightness/(float)100;
                		window.setAttributes(layoutpars);
	                }

                	public void onStartTrackingTouch(SeekBar seekBar) {}

                	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
                	{
                		// Any progress of 10 or less is stored as 10, so the level applied is
                		// never below 10, which is system level 25.
                		if (progress<=10) brightness = 10;
            			else brightness = progress;
                	}
                });
             //===============================================================================
              //Screen Control
                cb_screen_state = (CheckBox)pview.findViewById(R.id.cb_screen_state);

                if (cb_pop2==1) cb_screen_state.setChecked(true);
    	        else if (cb_pop2==2) cb_screen_state.setChecked(false); 
    	        
    	        // The two boxes are coupled: unchecking this one also turns continuous play off
    	        // and unchecks its box.
    	        cb_screen_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    	        {
			        public void onCheckedChanged(CompoundButton arg0, boolean arg1) 
			        {
				        if(cb_screen_state.isChecked())
				        {        			
				            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	                    
		                    cb_pop2=1;
				        }
				        else
				        {         			
					        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		                    cb_pop2=2;
		                    
		                    cont_play=2;
		                    // cb_cont_play is bound further down, but this handler only runs on a
		                    // later toggle, by which time it is set.
		                    cb_cont_play.setChecked(false);
			            }
                    }
                });
               //===============================================================================
				//Continuous play check box:
			        cb_cont_play = (CheckBox)pview.findViewById(R.id.cb_cont_play);

			        if (cont_play==1) cb_cont_play.setChecked(true);
				        else if (cont_play==2) cb_cont_play.setChecked(false); 

				        cb_cont_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				        {
				        	public void onCheckedChanged(CompoundButton arg0, boolean arg1) 
					        {
				        		// Checking continuous play also keeps the screen on and checks
				        		// that box; unchecking it changes only cont_play.
				        		if(cb_cont_play.isChecked())
						        {        			
				        			cont_play=1;
				        			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	                    
					                cb_pop2=1;
					                // When the screen box was unchecked, setChecked runs its
					                // listener, which adds the same flag and sets cb_pop2 again.
					                cb_screen_state.setChecked(true);
						        }
						        else
						        {         			
						        	cont_play=2;   
							    }
		                    }
		                });

				        // The popup's controls are placed with the pixel margins from popup_set.
				        tv_font_size = (TextView)pview.findViewById(R.id.tv_font_size);
				        RelativeLayout.LayoutParams plus = (RelativeLayout.LayoutParams)b_plus.getLayoutParams();
				        plus.setMargins(x1, y1, 0, 0);
				        RelativeLayout.LayoutParams minus = (RelativeLayout.LayoutParams)b_minus.getLayoutParams();
				        minus.setMargins(x2, y2, 0, 0);
				        RelativeLayout.LayoutParams tv = (RelativeLayout.LayoutParams)tv_font_size.getLayoutParams();
				        tv.setMargins(x3, y3, 0, 0);
				        b_plus.setLayoutParams(plus);
				        b_minus.setLayoutParams(minus);
				        tv_font_size.setLayoutParams(tv);
				        
				        ImageView imsun1 = (ImageView)pview.findViewById(R.id.ivsun1);
				        ImageView imsun2 = (ImageView)pview.findViewById(R.id.ivsun2);
				        RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams)brightbar.getLayoutParams();
				        // The bar's right margin is its left margin plus 10 pixels.
				        bar.setMargins(x4, y4, x4+10, 0);
				        RelativeLayout.LayoutParams suns = (RelativeLayout.LayoutParams)imsun1.getLayoutParams();
				        // The sun icon margins scale with the popup width x; with x = 918 the left
				        // icon sits 36 pixels in.
				        suns.setMargins((int)(0.04*x), y4, 0, 0);
				        RelativeLayout.LayoutParams sunl = (RelativeLayout.LayoutParams)imsun2.getLayoutParams();
				        sunl.setMargins(x5, y5, (int)(0.03*x), 0);
				        brightbar.setLayoutParams(bar);
				        imsun1.setLayoutParams(suns);
				        imsun2.setLayoutParams(sunl);
				        
				        RelativeLayout.LayoutParams cb1= (RelativeLayout.LayoutParams)cb_night_view.getLayoutParams();
				        cb1.setMargins(x6, y6, 0, 0);
				        RelativeLayout.LayoutParams cb2 = (RelativeLayout.LayoutParams)cb_screen_state.getLayoutParams();
				        cb2.setMargins(x7, y7, 0, 0);
				        cb_night_view.setLayoutParams(cb1);
				        cb_screen_state.setLayoutParams(cb2);
				        
				        RelativeLayout.LayoutParams cb_cont= (RelativeLayout.LayoutParams)cb_cont_play.getLayoutParams();
				        cb_cont.setMargins(x8, y8, 0, 0);
				        cb_cont_play.setLayoutParams(cb_cont);
				        
				        RelativeLayout.LayoutParams close = (RelativeLayout.LayoutParams)b_close_set.getLayoutParams();
				        // With x = 918 the close button gets 32 pixels on the left and 27 on the
				        // right and bottom.
				        close.setMargins((int)(0.035*x), 0, (int)(0.03*x), (int)(0.03*x));
				        b_close_set.setLayoutParams(close);
			    break;
			
			case R.id.b_play:
				// Plays at once from a local file, otherwise checks the network first.
				play_button();
		        break;
			    
			case R.id.b_pause:
				// pauseAudio only changes the enabled flags; the buttons are swapped here.
				pauseAudio();
				b_play.setVisibility(View.VISIBLE);
	            b_pause.setVisibility(View.GONE);
			    break;
			
			// Moves the spinner back one after scrolling to the top; on the first entry this
			// button is hidden by onItemSelected.
			case R.id.b_prev_verse:
				soundclick.start();
				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				int posback = sp_select_verse.getSelectedItemPosition();
				posback--;
				sp_select_verse.setSelection(posback);
				break;
			    
			// Moves the spinner forward one; loadverse hides this button on entry 40.
			case R.id.b_next_verse:
				soundclick.start();
        		Scroll_read.fullScroll(ScrollView.FOCUS_UP);
        		int posnext = sp_select_verse.getSelectedItemPosition();
        		posnext++;
        		sp_select_verse.setSelection(posnext);
				break;
		}
		updateSeekProgress();
	}
	//=========================================================================================
	//Start The Audio Code:
	//=========================================================================================
	private void play_button() 
	{
		// Builds the same local mp3 path as load_txt_audio; when that file exists, play starts
		// without any network check.
		int audiolang = langint;
		int plus = 66;
		int audiofolder = verse_now+plus;
		if(audiolang==37)audiolang=4;
		if(audiolang==38)audiolang=3;
		
		File sdcard = Environment.getExternalStorageDirectory();
	    File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+audiofolder+"/"+
				verse_now+"_verse_"+audiolang+".mp3");
		
		// Check if the file exist           
		if(file.exists()) //Check if there is a file
		{
			playAudio();
			b_play.setVisibility(View.GONE);
	    	b_pause.setVisibility(View.VISIBLE);	           		
		}
	    else
	    {
	    		    
		//Check if there is connection
	    ConnectivityManager connec =(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

		// This local NetworkInfo hides the WifiManager field of the same name inside this method.
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI); //Check info about wifi

		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); //Check info about Mobile

		// A mobile connection leads to the data prompt in confirm_mobile_data even when Wi-Fi is
		// also up. A device without a mobile radio has no mobile info at all.
		boolean mobileConnected = mobile != null && mobile.isConnected();
		// Among the network cases, only Wi-Fi without mobile plays at once; any mobile connection
		// goes through confirm_mobile_data, and no connection offers the settings screen.
		if( wifi.isConnected() && mobileConnected)//Both wifi and Mobile info
		{
			confirm_mobile_data();
		} 
		else if( wifi.isConnected() ) //No Mobile info only wifi
		{
			play_now();
		} 
		else if( mobileConnected ) //No wifi only Mobile info
		{
			confirm_mobile_data();
		}		
		else // No wifi And No Mobile info
		{
			offer_settings();
		}
    }	
	}
	/**
	 * The dialog cannot be cancelled by touching outside; one button opens the system settings,
	 * the other just closes the dialog.
	 */
	private void offer_settings() 
	{
		AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
		alt_bldwifi.setMessage(R.string.wifi_data)
		.setCancelable(false)
		.setPositiveButton(R.string.set_wifi_data, new DialogInterface.OnClickListener() 
		{
	       	public void onClick(DialogInterface dialog, int id) 
	       	{
	       	   	soundclick.start();
	       	   	// This action string is the value of Settings.ACTION_SETTINGS, the main system
	       	   	// settings screen.
	       	   	Intent intent = new Intent("android.settings.SETTINGS");
	       	   	startActivity(intent);
	      		// Resetting returns the player to idle, so the next play sets the source from URL1
	      		// again.
	      		afigisi.reset();
	      	} 
	       })		
           
          	.setNegativeButton(R.string.b_prev, new DialogInterface.OnClickListener() 
          	{
           	public void onClick(DialogInterface dialog, int id) 
           	{
           		soundclick.start();
           		dialog.cancel();
           	} 
          	});
   	
          	AlertDialog alertwifi = alt_bldwifi.create();
          	alertwifi.setTitle(R.string.b_info);           	
          	alertwifi.setIcon(R.drawable.about_us);
          	alertwifi.show();
	}
	/**
	 * Starts playback and swaps play for pause; used when only Wi-Fi is up.
	 */
	private void play_now()
	{
		playAudio();
		b_play.setVisibility(View.GONE);
    	b_pause.setVisibility(View.VISIBLE);
	}
	/**
	 * Asks before the first stream over mobile data on this screen; OK plays and raises
	 * cont_data_on to 2, after which later calls play without asking, while Cancel leaves it at 1
	 * so the next play asks again. onCreate and onDestroy set it back to 1.
	 */
	private void confirm_mobile_data() 
	{
		if(cont_data_on==1)
		{				
			AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
			alt_bldwifi.setMessage(R.string.data_on)
			.setCancelable(false)
			.setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() 
			{
	          	public void onClick(DialogInterface dialog, int id) 
	          	{
	         		soundclick.start();
	       			playAudio();
	       			b_play.setVisibility(View.GONE);
	       			b_pause.setVisibility(View.VISIBLE);
	       			cont_data_on++;
	       		} 	       		
	   		})
	   		.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
	   		{
	        	public void onClick(DialogInterface dialog, int id) 
	        	{
	        		soundclick.start();
	        		dialog.cancel();
	        	} 
	       	});
			AlertDialog alertwifi = alt_bldwifi.create();
			alertwifi.setTitle(R.string.b_info);
			alertwifi.setIcon(R.drawable.about_us);
			alertwifi.show();                        	
		}
		else if (cont_data_on>=2)
		{
			playAudio();
			b_play.setVisibility(View.GONE);
	    	b_pause.setVisibility(View.VISIBLE);
		}
	}
	//=========================================================================================
	//About the audio:
	//=========================================================================================
	public void onBufferingUpdate(MediaPlayer arg0, int percent) 
	{
		// percent runs 0 to 100 and shows, as the bar's second layer, how much of a stream has
		// buffered.
		sb_prog.setSecondaryProgress(percent);	
	}
	//=========================================================================================
	public void onCompletion(MediaPlayer mp) 
	{
		// With continuous play on and entries left, moving the spinner on reloads the next entry
		// through onItemSelected, and 1.5 seconds later play_button plays it, so finishing entry 7
		// leads to entry 8. On entry 40 it stops and shows play.
		if(cont_play==1)
		{
			if(verse_now<maxchapterint) 
			{
				b_play.setEnabled(false);
				b_pause.setEnabled(true);
				
				b_play.setVisibility(View.GONE);
				b_pause.setVisibility(View.VISIBLE);
				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				int posnext = sp_select_verse.getSelectedItemPosition();
				posnext++;
				sp_select_verse.setSelection(posnext);					
				// The delayed run plays whatever entry verse_now and URL1 name at that time;
				// onDestroy removes it if the screen closes first.
				handler.postDelayed(new Runnable(){
				    public void run() {
				    	play_button();
						updateSeekProgress();
				    }
				}, 1500);							
			}   		
			else if (verse_now == maxchapterint)
			{
				// Last entry: continuous play ends here and play is shown again.
				b_play.setEnabled(true);
				b_pause.setEnabled(false);
				b_play.setVisibility(View.VISIBLE);
	    		b_pause.setVisibility(View.GONE);
			}
		}    	
		// Continuous play off (2) and no stored value (0) both just show play again.
		if(cont_play==2)
		{
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
	    	b_pause.setVisibility(View.GONE);
		}
		if(cont_play==0)
		{
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
	    	b_pause.setVisibility(View.GONE);
		}
	}
	//=========================================================================================
	public boolean onTouch(View v, MotionEvent event) 
	{		
		 // Maps the bar's percent to milliseconds, dividing first: 95,000 ms at 40% gives 950*40 =
		 // 38,000 ms. When nothing is playing the touch only moves the bar.
		 if(afigisi.isPlaying()) 
		 {
			 SeekBar sb_prog = (SeekBar)v;
			 int playPositionInMillisecconds = (lengthOfAudio / 100) * sb_prog.getProgress();
			 afigisi.seekTo(playPositionInMillisecconds);
		 }
		// Returning false leaves the touch to the SeekBar itself, so its thumb still follows the
		// finger.
		return false;	    
	}
	//=========================================================================================
	private void updateSeekProgress() 
	{
		// While playing, sets progress to the played percent, 30,000 of 120,000 ms giving 25, and
		// posts itself again a second later; once playback stops the loop ends until onClick or
		// onPrepared starts it again.
		if(afigisi.isPlaying())	
		{
			sb_prog.setProgress((int)(((float)afigisi.getCurrentPosition() / lengthOfAudio) * 100)); 
			handler.postDelayed(seekProgressRunnable,1000);
		}   
	}
	/**
	 * Kept in a field so every round of the loop posts the same Runnable.
	 */
	private final Runnable seekProgressRunnable = new Runnable()
	{
		public void run() 
		{
			updateSeekProgress();
		}
	};
	//=========================================================================================
	private void playAudio() 
	{	       	
        try 
        {
        	// After a pause the player is no longer idle, so setDataSource throws. The catch then
        	// skips prepare, and start resumes from the paused position with lengthOfAudio
        	// unchanged. A new entry plays from the start only because loadverse has already
        	// reset the player to idle.
        	afigisi.setDataSource(URL1); // Local file or stream from the server
        	// Returns at once, so a stream buffers off the UI thread; onPrepared starts it.
        	afigisi.prepareAsync();
        	return;
                        
        } 
        catch (IllegalStateException e) {}
        catch (Exception e)
        {
        	// A source that cannot be set goes to onError, posted so that it runs after the
        	// caller has shown the pause button.
        	handler.post(new Runnable()
        	{
        		public void run()
        		{
        			onError(afigisi, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        		}
        	});
        	return;
        }
        afigisi.start();
        b_play.setEnabled(false);
        b_pause.setEnabled(true);
	    	 
   	}
	//=========================================================================================
	public void onPrepared(MediaPlayer mp)
	{
		// The duration is taken once the source is ready and is what the seek bar arithmetic
		// divides by; the call below starts the progress loop.
		lengthOfAudio = afigisi.getDuration();
		afigisi.start();
		b_play.setEnabled(false);
		b_pause.setEnabled(true);
		updateSeekProgress();
	}
	//=========================================================================================
	/**
	 * While the pause button is shown, a source that cannot be set or prepared, or fails while
	 * playing, resets the player, shows play again and tells the user. The player also reports
	 * calls made while it is idle, such as the pause before each entry loads; those change
	 * nothing, so an entry without audio keeps play hidden.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		if (b_pause.getVisibility() == View.VISIBLE)
		{
			Toast.makeText(getApplicationContext(), R.string.play_failed, Toast.LENGTH_LONG).show();
			afigisi.reset();
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
		}
		// Returning true marks the error as handled, so the player does not also call
		// onCompletion.
		return true;
	}
	//=========================================================================================
	private void  pauseAudio()
	{
	       // Calls pause in whatever state the player is in; play and pause visibility is left to
	       // callers.
	       afigisi.pause();
	       b_play.setEnabled(true);
	       b_pause.setEnabled(false);	    	         
	}
	//=========================================================================================
	private void popup_set() 
	{
		//Get the size of the popup
		//f1=0.85 f2=0.6
		DisplayMetrics dm = new DisplayMetrics();
		// Screen size in pixels.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mobheight = dm.heightPixels;
		mobwidth = dm.widthPixels;
		dp=dm.densityDpi;	
		// Each factor is 400 divided by 85% of the width or 50% of the height, and each margin
		// below is a number divided by that factor; on a 1080 by 1920 screen the factors are
		// 400/918 and 400/960.
		img_dia_mob_width=(float) (400/(0.85*mobwidth));
		img_dia_mob_heigth=(float) (400/(0.5*mobheight));
		// With those factors x1 = 290*918/400, about 665, and y1 = 40*960/400 = 96 pixels.
		x1=(int)(290/img_dia_mob_width);
		y1=(int)(40/img_dia_mob_heigth);
		x2=(int)(180/img_dia_mob_width);
		y2=(int)(40/img_dia_mob_heigth);
		x3=(int)(40/img_dia_mob_width);
		y3=(int)(50/img_dia_mob_heigth);
		x4=(int)(50/img_dia_mob_width);
		y4=(int)(140/img_dia_mob_heigth);
		x5=(int)(340/img_dia_mob_width);
		y5=(int)(133/img_dia_mob_heigth);
		
		x6=(int)(20/img_dia_mob_width);
		y6=(int)(220/img_dia_mob_heigth);
		x7=(int)(220/img_dia_mob_width);
		y7=(int)(220/img_dia_mob_heigth);
		x8=(int)(100/img_dia_mob_width);
		y8=(int)(290/img_dia_mob_heigth);
	}	
	
	/**
	 * Picks the click sound: 1 in the settings file gives soundclick, any other value, including 0
	 * with no file, gives soundclick2. MediaPlayer.create returns a prepared player, so start can
	 * be called on each press.
	 */
	private void set_sound_enable()  //Check if the user choos sound enable or not
	{
		File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard,"/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");		
        if (file.exists())
        {
			StringBuilder text = new StringBuilder();
        	try 
        	{
        		BufferedReader br = new BufferedReader(new FileReader(file));
        		String line;		        
        		while ((line = br.readLine())!= null) 
        		{
        		    text.append(line);
        		    // Each line is parsed on its own, so the last line decides.
        		    sound_int = Integer.valueOf(line);                                    
        		}
        		br.close();
        	}
        	catch (IOException e){}
        }
        
		if (sound_int==1)
		{
			soundclick=MediaPlayer.create(this, R.raw.soundclick);
		}
		else
		{
			soundclick=MediaPlayer.create(this, R.raw.soundclick2);
		}		
	}
	
	/**
	 * Turns spinner position p into verse_now p+1 and loads it, so position 11 opens entry 12;
	 * position 0 also hides the previous button. The spinner's own row text is made transparent,
	 * leaving the titles to tv_book_read and tv_verse_chapter.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		((TextView)parent.getChildAt(0)).setTextColor(Color.argb(0x00, 0x00, 0x00, 0x00));
		// This is the same position the callback passes in.
		int pos = sp_select_verse.getSelectedItemPosition();
		
		switch (pos)
		{
			case 0:
				verse_now = 1;
				
				// Entry 1 has nothing before it, so previous is hidden; next is shown because 1 is
				// below 40.
				if (verse_now==1)
		        {
					b_prev_verse.setVisibility(Button.INVISIBLE);
		        }
				if (verse_now<=maxchapterint-1)	b_next_verse.setVisibility(Button.VISIBLE);
			    
	            loadverse();				
				break;
			case 1:
				verse_now = 2;
				loadverse();				
				break;
			case 2:
				verse_now = 3;
				loadverse();		
				break;
			case 3:
				verse_now = 4;
				loadverse();    
				break;
			case 4:
				verse_now = 5;
				loadverse();   
				break;
			case 5:
				verse_now = 6;
				loadverse();	
				break;
			case 6:
				verse_now = 7;
				loadverse();  
				break;
			case 7:
				verse_now = 8;
				loadverse();    
				break;
			case 8:
				verse_now = 9;
				loadverse();   
				break;
			case 9:
				verse_now = 10;
				loadverse();
				break;
			case 10:
				verse_now = 11;
				loadverse();				
				break;
			case 11:
				verse_now = 12;
				loadverse();
				break;
			case 12:
				verse_now = 13;
				loadverse();
				break;
			case 13:
				verse_now = 14;
				loadverse();    
				break;
			case 14:
				verse_now = 15;
				loadverse();   
				break;
			case 15:
				verse_now = 16;
				loadverse();	
				break;
			case 16:
				verse_now = 17;
				loadverse();  
				break;
			case 17:
				verse_now = 18;
				loadverse();    
				break;
			case 18:
				verse_now = 19;
				loadverse();   
				break;
			case 19:
				verse_now = 20;
				loadverse();
				break;
			case 20:
				verse_now = 21;
				loadverse();				
				break;
			case 21:
				verse_now = 22;
				loadverse();
				break;
			case 22:
				verse_now = 23;
				loadverse();
				break;
			case 23:
				verse_now = 24;
				loadverse();    
				break;
			case 24:
				verse_now = 25;
				loadverse();   
				break;
			case 25:
				verse_now = 26;
				loadverse();	
				break;
			case 26:
				verse_now = 27;
				loadverse();  
				break;
			case 27:
				verse_now = 28;
				loadverse();    
				break;
			case 28:
				verse_now = 29;
				loadverse();   
				break;
			case 29:
				verse_now = 30;
				loadverse();
				break;
			case 30:
				verse_now = 31;
				loadverse();				
				break;
			case 31:
				verse_now = 32;
				loadverse();
				break;
			case 32:
				verse_now = 33;
				loadverse();
				break;
			case 33:
				verse_now = 34;
				loadverse();    
				break;
			case 34:
				verse_now = 35;
				loadverse();   
				break;
			case 35:
				verse_now = 36;
				loadverse();	
				break;
			case 36:
				verse_now = 37;
				loadverse();  
				break;
			case 37:
				verse_now = 38;
				loadverse();    
				break;
			case 38:
				verse_now = 39;
				loadverse();   
				break;
			case 39:
				verse_now = 40;
				loadverse();
				break;
		}	
		
	}
	/**
	 * Brings the screen to verse_now: navigation buttons, play controls, progress, player, text
	 * and audio source, titles and scroll position, in that order.
	 */
	private void loadverse() 
	{
		// Previous shows from entry 2; next hides on entry 40 and shows below it, so entry 39 has
		// it and entry 40 does not.
		if(verse_now >=2) b_prev_verse.setVisibility(Button.VISIBLE);
        if (verse_now>=maxchapterint)b_next_verse.setVisibility(Button.INVISIBLE);
        if (verse_now<=maxchapterint-1)	b_next_verse.setVisibility(Button.VISIBLE);                
        pauseAudio();
        // Play is shown for the new entry and pause hidden, whatever was happening before.
        b_play.setVisibility(View.VISIBLE);
        b_pause.setVisibility(View.GONE);
        // Languages without audio keep the play controls hidden.
        check_if_audio_exist();
        sb_prog.setProgress(0);
        
        //========================================================================
		afigisi.reset(); // Reset the media player
		load_txt_audio();	// Load the text and set the audio source
        //========================================================================
        
        check_verse_title();	        
        Scroll_read.fullScroll(ScrollView.FOCUS_UP);		
	}
	
	/**
	 * Sets both titles to the string for verse_now, entry n using txt_(n+66), so entry 1 uses
	 * txt_67 and entry 40 txt_106; a verse_now outside 1 to 40 leaves them unchanged.
	 */
	private void check_verse_title() 
	{
		if (verse_now==1)
		{
			tv_book_read.setText(getString(R.string.txt_67));
	        tv_verse_chapter.setText(getString(R.string.txt_67));
		}
		else if (verse_now==2)
		{
			tv_book_read.setText(getString(R.string.txt_68));
	        tv_verse_chapter.setText(getString(R.string.txt_68));
		}
		else if (verse_now==3)
		{
			tv_book_read.setText(getString(R.string.txt_69));
	        tv_verse_chapter.setText(getString(R.string.txt_69));
		}
        else if (verse_now==4)
		{
			tv_book_read.setText(getString(R.string.txt_70));
	        tv_verse_chapter.setText(getString(R.string.txt_70));
		}
        else if (verse_now==5)
		{
			tv_book_read.setText(getString(R.string.txt_71));
	        tv_verse_chapter.setText(getString(R.string.txt_71));
		}
        else if (verse_now==6)
		{
			tv_book_read.setText(getString(R.string.txt_72));
			tv_verse_chapter.setText(getString(R.string.txt_72));
		}
        else if (verse_now==7)
		{
			tv_book_read.setText(getString(R.string.txt_73));
	        tv_verse_chapter.setText(getString(R.string.txt_73));
		}
        else if (verse_now==8)
		{
        	tv_book_read.setText(getString(R.string.txt_74));
        	tv_verse_chapter.setText(getString(R.string.txt_74));
		}
        else if (verse_now==9)
		{
        	tv_book_read.setText(getString(R.string.txt_75));
	        tv_verse_chapter.setText(getString(R.string.txt_75));
		}
        else if (verse_now==10)
		{
			tv_book_read.setText(getString(R.string.txt_76));
			tv_verse_chapter.setText(getString(R.string.txt_76));
		}
        else if (verse_now==11)
		{
			tv_book_read.setText(getString(R.string.txt_77));
	        tv_verse_chapter.setText(getString(R.string.txt_77));
		}
        else if (verse_now==12)
		{
        	tv_book_read.setText(getString(R.string.txt_78));
	        tv_verse_chapter.setText(getString(R.string.txt_78));
		}
        else if (verse_now==13)
		{
        	tv_book_read.setText(getString(R.string.txt_79));
			tv_verse_chapter.setText(getString(R.string.txt_79));
		}
        else if (verse_now==14)
		{
			tv_book_read.setText(getString(R.string.txt_80));
	        tv_verse_chapter.setText(getString(R.string.txt_80));
		}
        else if (verse_now==15)
		{
			tv_book_read.setText(getString(R.string.txt_81));
	        tv_verse_chapter.setText(getString(R.string.txt_81));
		}
        else if (verse_now==16)
		{
        	tv_book_read.setText(getString(R.string.txt_82));
			tv_verse_chapter.setText(getString(R.string.txt_82));
		}
        else if (verse_now==17)
		{
        	tv_book_read.setText(getString(R.string.txt_83));
	        tv_verse_chapter.setText(getString(R.string.txt_83));
		}
        else if (verse_now==18)
		{
        	tv_book_read.setText(getString(R.string.txt_84));
        	tv_verse_chapter.setText(getString(R.string.txt_84));
		}
        else if (verse_now==19)
		{
			tv_book_read.setText(getString(R.string.txt_85));
			tv_verse_chapter.setText(getString(R.string.txt_85));
		}
        else if (verse_now==20)
		{
        	tv_book_read.setText(getString(R.string.txt_86));
	        tv_verse_chapter.setText(getString(R.string.txt_86));
		}
        else if (verse_now==21)
		{
			tv_book_read.setText(getString(R.string.txt_87));
	        tv_verse_chapter.setText(getString(R.string.txt_87));
		}
        else if (verse_now==22)
		{
			tv_book_read.setText(getString(R.string.txt_88));
			tv_verse_chapter.setText(getString(R.string.txt_88));
		}
        else if (verse_now==23)
		{
			tv_book_read.setText(getString(R.string.txt_89));
	        tv_verse_chapter.setText(getString(R.string.txt_89));
		}
        else if (verse_now==24)
		{
			tv_book_read.setText(getString(R.string.txt_90));
	        tv_verse_chapter.setText(getString(R.string.txt_90));
		}
        else if (verse_now==25)
		{
			tv_book_read.setText(getString(R.string.txt_91));
			tv_verse_chapter.setText(getString(R.string.txt_91));
		}
        else if (verse_now==26)
		{
			tv_book_read.setText(getString(R.string.txt_92));
	        tv_verse_chapter.setText(getString(R.string.txt_92));
		}
        else if (verse_now==27)
		{
			tv_book_read.setText(getString(R.string.txt_93));
	        tv_verse_chapter.setText(getString(R.string.txt_93));
		}
        else if (verse_now==28)
		{
			tv_book_read.setText(getString(R.string.txt_94));
			tv_verse_chapter.setText(getString(R.string.txt_94));
		}
        else if (verse_now==29)
		{
			tv_book_read.setText(getString(R.string.txt_95));
	        tv_verse_chapter.setText(getString(R.string.txt_95));
		}
        else if (verse_now==30)
		{
			tv_book_read.setText(getString(R.string.txt_96));
			tv_verse_chapter.setText(getString(R.string.txt_96));
		}
        else if (verse_now==31)
		{
			tv_book_read.setText(getString(R.string.txt_97));
	        tv_verse_chapter.setText(getString(R.string.txt_97));
		}
        else if (verse_now==32)
		{
			tv_book_read.setText(getString(R.string.txt_98));
			tv_verse_chapter.setText(getString(R.string.txt_98));
		}
        else if (verse_now==33)
		{
			tv_book_read.setText(getString(R.string.txt_99));
			tv_verse_chapter.setText(getString(R.string.txt_99));
		}
        else if (verse_now==34)
		{
        	tv_book_read.setText(getString(R.string.txt_100));
	        tv_verse_chapter.setText(getString(R.string.txt_100));
		}
        else if (verse_now==35)
		{
        	tv_book_read.setText(getString(R.string.txt_101));
	        tv_verse_chapter.setText(getString(R.string.txt_101));
		}
        else if (verse_now==36)
		{
			tv_book_read.setText(getString(R.string.txt_102));
			tv_verse_chapter.setText(getString(R.string.txt_102));
		}
        else if (verse_now==37)
		{
        	tv_book_read.setText(getString(R.string.txt_103));
	        tv_verse_chapter.setText(getString(R.string.txt_103));
		}
        else if (verse_now==38)
		{
        	tv_book_read.setText(getString(R.string.txt_104));
			tv_verse_chapter.setText(getString(R.string.txt_104));
		}
        else if (verse_now==39)
		{
			tv_book_read.setText(getString(R.string.txt_105));
	        tv_verse_chapter.setText(getString(R.string.txt_105));
		}
        else if (verse_now==40)
		{
			tv_book_read.setText(getString(R.string.txt_106));
			tv_verse_chapter.setText(getString(R.string.txt_106));
		}
	}
	/**
	 * No selection leaves the current entry on screen.
	 */
	public void onNothingSelected(AdapterView<?> arg0) {}
	
	/**
	 * Cleans up in order: data prompt counter, player and pending handler work, both players
	 * released, brightness restored, then three files written and the load flag set.
	 */
	@Override
	protected void onDestroy()
	{
		
		// The next time this screen opens it asks again before streaming over mobile data.
		cont_data_on=1;
		pauseAudio();
        afigisi.reset();
        // Pending progress updates and a continuous-play start must not reach the released
        // players.
        handler.removeCallbacksAndMessages(null);
        afigisi.release();
        soundclick.release();
        
        // Writes back the system level captured in onCreate; with 128 the window value is 128/255,
        // about 0.5.
        Settings.System.putInt(startcResolver, Settings.System.SCREEN_BRIGHTNESS, startbrightness);
        WindowManager.LayoutParams layoutpars = window.getAttributes();            
        // The level captured at start, from the system's 0-255 scale to the window's 0 to 1.
        layoutpars.screenBrightness = startbrightness/(float)255;
        window.setAttributes(layoutpars); 
                
        //Reset the book in file
        File dir = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir.mkdirs();
		String actualfilename = dir.toString();
		String filename = "save_book_int.txt";
		File file_save = new File(actualfilename, filename);   	  
		// save_book_int.txt is set to 0.
		byte[] data = new String("0").getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save);
			out.write(data);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
        
	    //Save the chapter
	    File dir1 = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
		dir1.mkdirs();
		String actualfilename1 = dir1.toString();
		String filename1 = "save_chapternow.txt";
		File file_save1 = new File(actualfilename1, filename1);   	  
		// The current entry, for example 12, is stored so that onCreate with load flag 1 can
		// reopen it.
		byte[] data1 = new String(""+verse_now).getBytes();
		try 
		{
			FileOutputStream out = new FileOutputStream(file_save1);
			out.write(data1);
			out.flush();
			out.close();
		} 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
    	
   	    //Define the what you are loading
   	    File dir2 = new File(Environment.getExternalStorageDirectory().toString()+"/com.MeldaVia.Holy_bible_settings"); 
   		dir2.mkdirs();
   		String actualfilename2 = dir2.toString();
   		String filename2 = "what_load.txt";
   		File file_save2 = new File(actualfilename2, filename2);   	  
   		// what_load.txt gets the fixed marker 3.
   		byte[] data2 = new String("3").getBytes();
   		try 
   		{
   			FileOutputStream out = new FileOutputStream(file_save2);
   			out.write(data2);
   			out.flush();
   			out.close();
   		} 
   		catch (FileNotFoundException e) {}
   		catch (IOException e) {}
    		
   		// With the flag at 2, the next onCreate opens entry 1 unless the flag is set to 1 before
   		// then.
   		Main_Menu_Holy_Bible_pt.load_yes_no=2;
		
        super.onDestroy();
	}
	
	/**
	 * Back finishes this activity through super, then opens the main menu by its action string;
	 * onDestroy then does the cleanup above.
	 */
	public void onBackPressed() 
    {
		super.onBackPressed();		
		Intent i = new Intent("android.intent.action.MAINMENUHB_PT");
		startActivity(i);
		finish();
    }
}
