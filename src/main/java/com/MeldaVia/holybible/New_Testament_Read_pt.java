/*
 * Shows one chapter of a book as scrollable text, plays the matching chapter audio, and offers a
 * settings popup for text size, brightness, night colours, keeping the screen on and continuous
 * play. onCreate reads the starting chapter and several one-number settings files from external
 * storage, chooses the chapter labels for the book and fills the spinner. Every chapter change
 * goes through the spinner's selection callback, which stops and resets the single MediaPlayer,
 * reloads the text, picks a new audio source and updates both headings. Playback runs from the
 * play button through a connectivity check to playAudio; preparation is asynchronous, onPrepared
 * starts the sound, and a Handler runnable moves the seek bar once a second. The settings live in
 * fields shared by the startup readers and the popup listeners, reach disk only when the popup's
 * close button is pressed, and onDestroy restores the starting brightness and saves the book and
 * chapter.
 */
package com.MeldaVia.holybible;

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

public class New_Testament_Read_pt extends Activity implements View.OnClickListener, View.OnTouchListener,
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AdapterView.OnItemSelectedListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener  {

	/**
	 * tv_palaia receives the chapter text, tv_chapter the localized word for chapter plus its
	 * number, and tv_book_read the book title plus the chapter, all set from chapternow.
	 */
	TextView tv_palaia,tv_chapter,tv_book_read,tv_font_size ;
	/**
	 * soundclick is the short sound started on each button press; afigisi plays the chapter audio
	 * and is reused across chapters by reset rather than being recreated.
	 */
	MediaPlayer soundclick,afigisi;
	WifiManager wifi ;
	Button b_prev_chapter , b_next_chapter,b_play,b_pause,b_txt_set,b_plus,b_minus,b_close_set ;
	String	URL1;
	/**
	 * chapternow is 1-based and maxchapterint is the number of spinner labels; cb_pop1, cb_pop2
	 * and cont_play use 1 for on and 2 for off, staying 0 until a file or a checkbox sets them;
	 * cont_data_on counts mobile-data confirmations, and sizechapter is the heading size, always
	 * the text size plus 5.
	 */
	int dp,bookint,chapternow,maxchapterint,popupx,popupy,sound_int,langint,sizenow,cb_pop1,cb_pop2,cont_data_on,sizechapter;
	float  size,img_dia_mob_width,img_dia_mob_heigth,mobwidth,mobheight,fdp;
	/**
	 * Pixel margins for the popup controls, worked out once in popup_set and applied each time the
	 * popup is built.
	 */
	int x1,y1,x2,y2,x3,y3,x4,y4,x5,y5,x6,y6,x7,y7,x8,y8;
	LinearLayout layout_media ;
	SeekBar sb_prog;
	/**
	 * lengthOfAudio is the duration in milliseconds from onPrepared; brightness is a 0–100
	 * percentage, while startbrightness keeps the raw 0–255 system value read at start so
	 * onDestroy can put it back.
	 */
	private int lengthOfAudio,brightness,startbrightness;
	CheckBox cb_night_view , cb_screen_state ,cb_cont_play;
	ScrollView Scroll_read;
	Spinner sp_chapter;
	InputStream input;
	String[] spinnerload;
	private Window window;
	TextView inv_tv_lang,inv_size_txt,inv_cbnv,inv_cbsc,inv_light,inv_cbcont;
	private SeekBar brightbar;
	private ContentResolver cResolver ,startcResolver;
	/**
	 * Read by onCompletion to decide whether the next chapter starts by itself.
	 */
	int cont_play ;
     /**
      * Order matters in this method: the popup margins come first, then views are bound, and only
      * then do the settings readers run, because they paint those views, the window and the
      * brightness setting.
      */
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.read3);
        
        popup_set();
        
        // load_yes_no 1 resumes the saved chapter and 2 starts at chapter 1; any other value
        // leaves chapternow at its default of 0.
        if(Main_Menu_Holy_Bible_pt.load_yes_no == 1) {
		    
		    File sdcard2 = Environment.getExternalStorageDirectory();
		    File file2 = new File(sdcard2, "/com.MeldaVia.Holy_bible_settings/save_chapternow.txt");
		    StringBuilder text2 = new StringBuilder();
		    try {
		        BufferedReader brc2 = new BufferedReader(new FileReader(file2));
		        String linerc2;
		        // Every line overwrites chapternow, so the last line of the file wins; a line that
		        // is not a whole number throws NumberFormatException, which the IOException
		        // handler does not catch.
		        while ((linerc2 = brc2.readLine()) != null) {
		            text2.append(linerc2);
		            chapternow = Integer.valueOf(linerc2);
		        }
		        brc2.close();
		    } 
		    catch (IOException e) { }
	        }
        else if(Main_Menu_Holy_Bible_pt.load_yes_no == 2) {
        	chapternow = 1;
        }
            
        
        // Parsed from a static string held by New_Testament_pt; a value that is not a number
        // throws here, before any view is bound.
        bookint = Integer.valueOf(New_Testament_pt.bookstringintnew);
        
        inv_tv_lang = (TextView)findViewById(R.id.inv_tv_lang);
        // These views only hold text while the settings files are parsed, and nothing here makes
        // them visible.
        inv_tv_lang.setVisibility(View.INVISIBLE);
    	 
    	inv_size_txt = (TextView)findViewById(R.id.inv_size_txt);
    	inv_size_txt.setVisibility(View.INVISIBLE);
    	 
    	inv_cbnv = (TextView)findViewById(R.id.inv_cbnv);
    	inv_cbnv.setVisibility(View.INVISIBLE);
    	 
    	 
    	inv_cbsc = (TextView)findViewById(R.id.inv_cbsc);
    	inv_cbsc.setVisibility(View.INVISIBLE); 
    	 
    	inv_light = (TextView)findViewById(R.id.inv_light);
    	inv_light.setVisibility(View.INVISIBLE); 
    	 
    	inv_cbcont = (TextView)findViewById(R.id.inv_cbcont);
    	inv_cbcont.setVisibility(View.INVISIBLE); 
    	 
         // The language code file is parsed cumulatively: each line is appended to the builder and
         // the whole text parsed again, so a file with lines "1" and "2" gives first 1 and then
         // 12.
         File sdcardc = Environment.getExternalStorageDirectory();
  	     File filec = new File(sdcardc, "/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
  	     if (filec.exists()){
  	    	StringBuilder textc = new StringBuilder();
  	        String linerc;
  	        try {
  	            BufferedReader brc = new BufferedReader(new FileReader(filec));
  	            while ((linerc = brc.readLine()) != null) {
  	                textc.append(linerc);
  	                inv_tv_lang.setText(textc) ;
  	                langint = Integer.valueOf(inv_tv_lang.getText().toString());
  	                
  	            }
  	            brc.close();
  	        } 
  	        catch (IOException e) { }
  	        
  	     }else {
  	    	 // Without the file langint stays 0 and only a toast is shown; loading continues with
  	    	 // that code.
  	    	 Toast.makeText(this.getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();
  	    	 }
    	 
        tv_palaia = (TextView) findViewById(R.id.tv_palaia);
        tv_chapter = (TextView) findViewById(R.id.tv_chapter);
        // This heading uses the chapter known so far; the spinner callback sets it again once a
        // selection is made.
        tv_chapter.setText(getString(R.string.chapter)+" "+chapternow);
        tv_book_read = (TextView) findViewById(R.id.tv_book_read);
        check_book_chapter();
        layout_media = (LinearLayout) findViewById(R.id.lrmedia);
        
        Scroll_read = (ScrollView) findViewById(R.id.sv_read);
        b_txt_set = (Button) findViewById(R.id.b_txt_set);
        b_prev_chapter = (Button) findViewById(R.id.b_prev_chapter);
        b_next_chapter = (Button) findViewById(R.id.b_next_chapter);
        b_prev_chapter.setOnClickListener(this);
        b_next_chapter.setOnClickListener(this);
        b_txt_set.setOnClickListener(this);
        
        // Exactly one of these two holds for any chapter from 1 up, so the previous button is
        // hidden only on chapter 1.
        if(chapternow == 1) {b_prev_chapter.setVisibility(View.INVISIBLE);}
        if(chapternow >= 2) {b_prev_chapter.setVisibility(View.VISIBLE);}
        
        // Single-chapter books have no next chapter
        if((bookint == 57)||(bookint == 63)||(bookint == 64)||(bookint == 65)) {b_next_chapter.setVisibility(View.INVISIBLE);}
       
        b_play = (Button) findViewById(R.id.b_play);
        b_pause = (Button) findViewById(R.id.b_pause);
        b_play.setOnClickListener(this);
        b_pause.setOnClickListener(this);
        // Pause stays hidden and disabled until playback starts.
        b_play.setVisibility(View.VISIBLE);
        b_pause.setEnabled(false);
        b_pause.setVisibility(View.GONE);
        sb_prog = (SeekBar) findViewById(R.id.sb_prog);
        sb_prog.setOnTouchListener(this);
        // One player serves the whole activity, and this activity is its buffering, completion,
        // prepared and error listener.
        afigisi = new MediaPlayer();
        afigisi.setOnBufferingUpdateListener(this);
        afigisi.setOnCompletionListener(this);
        afigisi.setOnPreparedListener(this);
        afigisi.setOnErrorListener(this);
        sp_chapter = (Spinner) findViewById(R.id.sp_chapter);
        
              
        // Picks the chapter label array for the book; a bookint outside 40 to 66 leaves
        // spinnerload null, and reading its length below then throws.
        if(bookint == 40){spinnerload = Spinner_New_pt.paths40;};
        if(bookint == 41){spinnerload = Spinner_New_pt.paths41;};
        if(bookint == 42){spinnerload = Spinner_New_pt.paths42;};
        if(bookint == 43){spinnerload = Spinner_New_pt.paths43;};
        if(bookint == 44){spinnerload = Spinner_New_pt.paths44;};
        if(bookint == 45){spinnerload = Spinner_New_pt.paths45;};
        if(bookint == 46){spinnerload = Spinner_New_pt.paths46;};
        if(bookint == 47){spinnerload = Spinner_New_pt.paths47;};
        if(bookint == 48){spinnerload = Spinner_New_pt.paths48;};
        if(bookint == 49){spinnerload = Spinner_New_pt.paths49;};
        if(bookint == 50){spinnerload = Spinner_New_pt.paths50;};
        if(bookint == 51){spinnerload = Spinner_New_pt.paths51;};
        if(bookint == 52){spinnerload = Spinner_New_pt.paths52;};
        if(bookint == 53){spinnerload = Spinner_New_pt.paths53;};
        if(bookint == 54){spinnerload = Spinner_New_pt.paths54;};
        if(bookint == 55){spinnerload = Spinner_New_pt.paths55;};
        if(bookint == 56){spinnerload = Spinner_New_pt.paths56;};
        if(bookint == 57){spinnerload = Spinner_New_pt.paths57;};
        if(bookint == 58){spinnerload = Spinner_New_pt.paths58;};
        if(bookint == 59){spinnerload = Spinner_New_pt.paths59;};
        if(bookint == 60){spinnerload = Spinner_New_pt.paths60;};
        if(bookint == 61){spinnerload = Spinner_New_pt.paths61;};
        if(bookint == 62){spinnerload = Spinner_New_pt.paths62;};
        if(bookint == 63){spinnerload = Spinner_New_pt.paths63;};
        if(bookint == 64){spinnerload = Spinner_New_pt.paths64;};
        if(bookint == 65){spinnerload = Spinner_New_pt.paths65;};
        if(bookint == 66){spinnerload = Spinner_New_pt.paths66;};
        // The number of labels is taken as the number of chapters, so the next button and
        // continuous play stop when chapternow reaches it.
        maxchapterint = spinnerload.length;
      
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, spinnerload);
			sp_chapter.setAdapter(adapter);
			sp_chapter.setOnItemSelectedListener(this);
			 // A first load with the chapter known so far; the selection callback later reloads
			 // text and audio source for the chapter actually selected.
			 load_txt_audio();
                       
            // Both fields hold the activity's content resolver, one used to change brightness and
            // one to restore it.
            cResolver = getContentResolver();
            startcResolver = getContentResolver();
            window = getWindow();
     
           
    		 try {
    	            // If the setting is missing, both values stay 0. startbrightness is written
    	            // back in onDestroy; brightness goes from the system's 0–255 scale to 0–100.
    	            brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
    	            // The raw 0–255 value is kept unscaled here so onDestroy can write it back
    	            // exactly.
    	            startbrightness = Settings.System.getInt(startcResolver, Settings.System.SCREEN_BRIGHTNESS);
    	        } catch (Settings.SettingNotFoundException e) {
    	            Log.e("Error", "Cannot access system brightness");
    	            e.printStackTrace();
    	        }
                 
		 
		// The click sound must exist before any button press, since every handler starts it
		// without a null check.
		set_sound_enable();
		read_txt_settings();
		read_cbnv_settings();
		read_cbsc_settings();
		read_light_settings();
		read_cont_play_settings();
		// Reset to 1 so that the first stream over mobile data in this activity asks for
		// confirmation first.
		cont_data_on = 1;
		if(Main_Menu_Holy_Bible_pt.load_yes_no == 1) {
		    // Spinner positions are 0-based, so a saved chapter 5 selects position 4; setting the
		    // selection is what triggers onItemSelected and the real chapter load.
		    int loadchapter = chapternow -1;
		    sp_chapter.setSelection(loadchapter);
		}
	    else if(Main_Menu_Holy_Bible_pt.load_yes_no == 2) {
	    	sp_chapter.setSelection(0);
	    }
    }
    
    /**
     * If the brightness file exists, its number becomes the percentage and is applied to both the
     * system setting and this window; if not, the current percentage, read from the system in
     * onCreate or 0 when that failed, is written as the default and nothing is applied.
     */
    private void read_light_settings() {
    	File sdcard = Environment.getExternalStorageDirectory();
   	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/int_light_setting_pt.txt");
   	     if (file.exists()){
   	    	StringBuilder text = new StringBuilder();
   	        String line;
   	        try {
   	            BufferedReader brc = new BufferedReader(new FileReader(file));
   	            // Like the other readers, every line is appended and the accumulated text parsed,
   	            // so the last parse decides the value.
   	            while ((line = brc.readLine()) != null) {
   	                text.append(line);
   	                inv_light.setText(text) ;
   	                brightness = Integer.valueOf(inv_light.getText().toString());
   	                
   	            }
   	            brc.close();
   	        } 
   	        catch (IOException e) { }
   	        
   	     // Integer arithmetic converts the percentage: 40 gives 40 * 255 / 100 = 102 on the system
   	     // scale.
   	     Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS,	brightness * 255 / 100);
		WindowManager.LayoutParams layoutpars = window.getAttributes();
    	// Window brightness runs from 0.0 to 1.0, so the stored value is divided by 100: 40
    	// becomes 0.40. The system setting just above takes it on its 0–255 scale.
    	layoutpars.screenBrightness = brightness/100f ;
    	window.setAttributes(layoutpars);   
   	     }else { 
   	    	 // First run: the settings folder is created if needed and the current value stored,
   	    	 // so the next start takes the branch above.
   	    	 File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	     folder2.mkdirs();
    	     String extStorageDirectory2 = folder2.toString();
    	     String filename2 = "int_light_setting_pt.txt";
    	     File file2 = new File(extStorageDirectory2, filename2);
    	     byte[] data2 = new String("" + brightness).getBytes();
    	     FileOutputStream fos2;
			try {
				fos2 = new FileOutputStream(file2);
				fos2.write(data2);
                fos2.flush();   
                fos2.close();
				} 
			catch (FileNotFoundException e) {} 
			catch (IOException e) {}
   	    		 }
	
    }
    /**
     * Reads the keep-screen-on choice: 1 adds the window flag, 2 clears it, and any other value
     * leaves the window as it is.
     */
    private void read_cbsc_settings() {
    	File sdcard = Environment.getExternalStorageDirectory();
   	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/int_cbsc_setting_pt.txt");
   	     if (file.exists()){
   	    	StringBuilder text = new StringBuilder();
   	        String line;
   	        try {
   	            BufferedReader brc = new BufferedReader(new FileReader(file));
   	            while ((line = brc.readLine()) != null) {
   	                text.append(line);
   	                inv_cbsc.setText(text) ;
   	                cb_pop2 = Integer.valueOf(inv_cbsc.getText().toString());
   	                
   	            }
   	            brc.close();
   	        } 
   	        catch (IOException e) { }
   	     if(cb_pop2 == 1) {
     		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     	     }
     	     else if(cb_pop2 == 2){
     	       	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     	         }
    	   	     
   	     }else { 
   	     // With no file yet, cb_pop2 is still 0 here, because nothing earlier in onCreate sets it,
   	     // so "0" is what gets stored.
   	     File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
   	     folder2.mkdirs();
   	     String extStorageDirectory2 = folder2.toString();
   	     String filename2 = "int_cbsc_setting_pt.txt";
   	     File file2 = new File(extStorageDirectory2, filename2);
   	     byte[] data2 = new String("" + cb_pop2).getBytes();
   	     FileOutputStream fos2;
			
				try {
					fos2 = new FileOutputStream(file2);
					fos2.write(data2);
			    	fos2.flush();   
			    	fos2.close();
				} 
				catch (FileNotFoundException e) {} 
				catch (IOException e1) {}
			}	    			
    }
    /**
     * Reads the night-view choice and paints the reading area to match: 1 gives a black background
     * with white text and the night play and pause images, 2 the reverse with the normal images.
     */
    private void read_cbnv_settings() {
    	File sdcard = Environment.getExternalStorageDirectory();
   	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/int_cbnv_setting_pt.txt");
   	     if (file.exists()){
   	    	StringBuilder text = new StringBuilder();
   	        String line;
   	        try {
   	            BufferedReader brc = new BufferedReader(new FileReader(file));
   	            while ((line = brc.readLine()) != null) {
   	                text.append(line);
   	                inv_cbnv.setText(text) ;
   	                cb_pop1 = Integer.valueOf(inv_cbnv.getText().toString());
   	                
   	            }
   	            brc.close();
   	        } 
   	        catch (IOException e) { }
   	     // Needs layout_media, Scroll_read, both text views and both media buttons already bound,
   	     // which is why onCreate calls this after finding them.
   	     if(cb_pop1 == 1) {
       		layout_media.setBackgroundColor(Color.BLACK);
  			Scroll_read.setBackgroundColor(Color.BLACK);
  			tv_palaia.setTextColor(Color.WHITE);
  			tv_chapter.setTextColor(Color.WHITE);
			b_play.setBackgroundResource(R.drawable.b_play_n);
			b_pause.setBackgroundResource(R.drawable.b_pause_n);
       	     }
       	     else if(cb_pop1 == 2){
       	  		layout_media.setBackgroundColor(Color.WHITE);
      			Scroll_read.setBackgroundColor(Color.WHITE);
      			tv_palaia.setTextColor(Color.BLACK);
      			tv_chapter.setTextColor(Color.BLACK);
      			b_play.setBackgroundResource(R.drawable.b_play);
      			b_pause.setBackgroundResource(R.drawable.b_pause);
       	         }
   	    	   	     
   	     }else { 
   	     // As with the other readers, the stored default is the field's current value, 0 on a
   	     // first run.
   	     File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
   	     folder2.mkdirs();
   	     String extStorageDirectory2 = folder2.toString();
   	     String filename2 = "int_cbnv_setting_pt.txt";
   	     File file2 = new File(extStorageDirectory2, filename2);
   	     byte[] data2 = new String("" + cb_pop1).getBytes();
   	     FileOutputStream fos2;
			
				try {
					fos2 = new FileOutputStream(file2);
					fos2.write(data2);
			    	fos2.flush();   
			    	fos2.close();
				} 
				catch (FileNotFoundException e) {} 
				catch (IOException e1) {}
			}	    			
    }
    /**
     * Reads the continuous-play choice into cont_play; nothing is shown here, the value only
     * matters when a chapter finishes and when the popup checkbox is filled in.
     */
    private void read_cont_play_settings() {
    	File sdcard = Environment.getExternalStorageDirectory();
      	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/int_cont_play_setting_pt.txt");
      	     if (file.exists()){
      	    	StringBuilder text = new StringBuilder();
      	        String line;
      	        try {
      	            BufferedReader brc = new BufferedReader(new FileReader(file));
      	            while ((line = brc.readLine()) != null) {
      	                text.append(line);
      	                inv_cbcont.setText(text) ;
      	                cont_play = Integer.valueOf(inv_cbcont.getText().toString());
      	                
      	            }
      	            brc.close();
      	        } 
      	        catch (IOException e) { }
      	     if(cont_play == 1) {
          	     }
          	     else if(cont_play == 2){
          	         }
       	   	     
      	     }else { 
      	     File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
      	     folder2.mkdirs();
      	     String extStorageDirectory2 = folder2.toString();
      	     String filename2 = "int_cont_play_setting_pt.txt";
      	     File file2 = new File(extStorageDirectory2, filename2);
      	     byte[] data2 = new String("" + cont_play).getBytes();
      	     FileOutputStream fos2;
   			
   				try {
   					fos2 = new FileOutputStream(file2);
   					fos2.write(data2);
   			    	fos2.flush();   
   			    	fos2.close();
   				} 
   				catch (FileNotFoundException e) {} 
   				catch (IOException e1) {}
   			}	    			
       }

    /**
     * Reads the saved text size and applies it, with the heading 5 larger: a stored 18 gives text
     * 18 and heading 23.
     */
    private void read_txt_settings() {
    	 File sdcard = Environment.getExternalStorageDirectory();
    	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/int_txt_setting_pt.txt");
    	     if (file.exists()){
    	    	StringBuilder text = new StringBuilder();
    	        String line;
    	        try {
    	            BufferedReader brc = new BufferedReader(new FileReader(file));
    	            while ((line = brc.readLine()) != null) {
    	                text.append(line);
    	                inv_size_txt.setText(text) ;
    	                size = Integer.valueOf(inv_size_txt.getText().toString());
    	                
    	            }
    	            brc.close();
    	        } 
    	        catch (IOException e) { }
                 tv_palaia.setTextSize(size);
                 // The cast truncates, so a size of 17.5 would give a heading of 22.
                 sizechapter=(int) (size+5);
            	 tv_chapter.setTextSize(sizechapter);
            	 
    	    	 
    	    	 }else { 
    	    // With no saved size, the view's current text size, in the scaled points that
    	    // setTextSize takes, becomes the stored default.
    	    size = tv_palaia.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    	    // The stored default is truncated to a whole number: 17.5 is written as 17.
    	    sizenow=(int) size;
    	    	 
        	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
        	folder2.mkdirs();
        	String extStorageDirectory2 = folder2.toString();
    	    String filename2 = "int_txt_setting_pt.txt";
    	    File file2 = new File(extStorageDirectory2, filename2);
    	    byte[] data2 = new String("" + sizenow).getBytes();
    	    FileOutputStream fos2;
    	
    	 try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
    	 catch (FileNotFoundException e) {} 
    	 catch (IOException e1) {}
    }
    }
    /**
     * Writes the current text size as a whole number, overwriting the file; called only from the
     * popup's close button.
     */
    private void save_txt_settings() {
    	   	    
    	sizenow=(int) size;
    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	folder2.mkdirs();
    	String extStorageDirectory2 = folder2.toString();
    	String filename2 = "int_txt_setting_pt.txt";
    	File file2 = new File(extStorageDirectory2, filename2);
    	byte[] data2 = new String("" + sizenow).getBytes();
    	FileOutputStream fos2;
		try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
		catch (FileNotFoundException e) {} 
		catch (IOException e1) {}
    
    }

    /**
     * Writes the night-view flag, 1 or 2, or 0 if it was never set.
     */
    private void save_cbnv_settings() {
    	    	
    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	folder2.mkdirs();
    	String extStorageDirectory2 = folder2.toString();
    	String filename2 = "int_cbnv_setting_pt.txt";
    	File file2 = new File(extStorageDirectory2, filename2);
    	byte[] data2 = new String("" + cb_pop1).getBytes();
    	FileOutputStream fos2;
		try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
		catch (FileNotFoundException e) {} 
		catch (IOException e1) {}
    
    }
    /**
     * Writes the keep-screen-on flag in the same 1, 2 or 0 form.
     */
    private void save_cbsc_settings() {
    	    	
    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	folder2.mkdirs();
    	String extStorageDirectory2 = folder2.toString();
    	String filename2 = "int_cbsc_setting_pt.txt";
    	File file2 = new File(extStorageDirectory2, filename2);
    	byte[] data2 = new String("" + cb_pop2).getBytes();
    	FileOutputStream fos2;
		try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
		catch (FileNotFoundException e) {} 
		catch (IOException e1) {}
    
    }
    /**
     * Writes the brightness percentage, which the popup slider keeps at 10 or above once it has
     * been moved.
     */
    private void save_light_settings() {
    	    	
    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	folder2.mkdirs();
    	String extStorageDirectory2 = folder2.toString();
    	String filename2 = "int_light_setting_pt.txt";
    	File file2 = new File(extStorageDirectory2, filename2);
    	byte[] data2 = new String("" + brightness).getBytes();
    	FileOutputStream fos2;
		try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
		catch (FileNotFoundException e) {} 
		catch (IOException e1) {}
    
    }

    /**
     * Writes the continuous-play flag in the same 1, 2 or 0 form.
     */
    private void save_cbcont_settings() {
    	    	
    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
    	folder2.mkdirs();
    	String extStorageDirectory2 = folder2.toString();
    	String filename2 = "int_cont_play_setting_pt.txt";
    	File file2 = new File(extStorageDirectory2, filename2);
    	byte[] data2 = new String("" + cont_play).getBytes();
    	FileOutputStream fos2;
		try {
			fos2 = new FileOutputStream(file2);
			fos2.write(data2);
	    	fos2.flush();   
	    	fos2.close();
		} 
		catch (FileNotFoundException e) {} 
		catch (IOException e1) {}
    
    }
  
    /**
     * Chooses between two click sounds: a stored 1 selects one of them, and anything else,
     * including a missing file, selects the other.
     */
    private void set_sound_enable() {
    	File sdcardc = Environment.getExternalStorageDirectory();
   	     File filec = new File(sdcardc, "/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");
   	     if (filec.exists()){
   	    	StringBuilder textc = new StringBuilder();
   	        String linerc;
   	        try {
   	            BufferedReader brc = new BufferedReader(new FileReader(filec));
   	            while ((linerc = brc.readLine()) != null) {
   	                textc.append(linerc);
   	                sound_int = Integer.valueOf(linerc);
   	                
   	            }
   	            brc.close();
   	        } 
   	        
   	        catch (IOException e) { }
   	        
   	     }
   	  // sound_int stays 0 when the file is missing or unreadable, which falls to the second sound.
   	  if(sound_int == 1){   
      soundclick = MediaPlayer.create(this, R.raw.soundclick);}
   	  else{soundclick = MediaPlayer.create(this, R.raw.soundclick2);}
    }

        /**
         * Puts the localized book title and the current chapter into the title view; a bookint
         * outside 40 to 66 leaves the previous text in place.
         */
        private void check_book_chapter() {
       	 
    		if(bookint == 40){
    			tv_book_read.setText(getString(R.string.txt_40)+" "+chapternow);}
        	else if(bookint == 41){
        		tv_book_read.setText(getString(R.string.txt_41)+" "+chapternow);} 
        	else if(bookint == 42){
        		tv_book_read.setText(getString(R.string.txt_42)+" "+chapternow);}
        	else if(bookint == 43){
        		tv_book_read.setText(getString(R.string.txt_43)+" "+chapternow);}
        	else if(bookint == 44){
        		tv_book_read.setText(getString(R.string.txt_44)+" "+chapternow);}
        	else if(bookint == 45){
        		tv_book_read.setText(getString(R.string.txt_45)+" "+chapternow);}
        	else if(bookint == 46){
        		tv_book_read.setText(getString(R.string.txt_46)+" "+chapternow);}
        	else if(bookint == 47){
        		tv_book_read.setText(getString(R.string.txt_47)+" "+chapternow);}
        	else if(bookint == 48){
        		tv_book_read.setText(getString(R.string.txt_48)+" "+chapternow);}
        	else if(bookint == 49){
        		tv_book_read.setText(getString(R.string.txt_49)+" "+chapternow);}
        	else if(bookint == 50){
        		tv_book_read.setText(getString(R.string.txt_50)+" "+chapternow);}
        	else if(bookint == 51){
        		tv_book_read.setText(getString(R.string.txt_51)+" "+chapternow);}
        	else if(bookint == 52){
        		tv_book_read.setText(getString(R.string.txt_52)+" "+chapternow);}
        	else if(bookint == 53){
        		tv_book_read.setText(getString(R.string.txt_53)+" "+chapternow);}
        	else if(bookint == 54){
        		tv_book_read.setText(getString(R.string.txt_54)+" "+chapternow);}
        	else if(bookint == 55){
        		tv_book_read.setText(getString(R.string.txt_55)+" "+chapternow);}
        	else if(bookint == 56){
        		tv_book_read.setText(getString(R.string.txt_56)+" "+chapternow);}
        	else if(bookint == 57){
        		tv_book_read.setText(getString(R.string.txt_57)+" "+chapternow);}
        	else if(bookint == 58){
        		tv_book_read.setText(getString(R.string.txt_58)+" "+chapternow);}
        	else if(bookint == 59){
        		tv_book_read.setText(getString(R.string.txt_59)+" "+chapternow);}
        	else if(bookint == 60){
        		tv_book_read.setText(getString(R.string.txt_60)+" "+chapternow);}
        	else if(bookint == 61){
        		tv_book_read.setText(getString(R.string.txt_61)+" "+chapternow);}
        	else if(bookint == 62){
        		tv_book_read.setText(getString(R.string.txt_62)+" "+chapternow);}
        	else if(bookint == 63){
        		tv_book_read.setText(getString(R.string.txt_63)+" "+chapternow);}
        	else if(bookint == 64){
        		tv_book_read.setText(getString(R.string.txt_64)+" "+chapternow);}
        	else if(bookint == 65){
        		tv_book_read.setText(getString(R.string.txt_65)+" "+chapternow);}
        	else if(bookint == 66){
        		tv_book_read.setText(getString(R.string.txt_66)+" "+chapternow);}	
        	}
		/**
		 * Prepares one chapter: sets URL1, the source playAudio will use, and fills the text view.
		 * It needs langint, bookint and chapternow set first, and it must run after each reset so
		 * the next play gets this chapter's source.
		 */
		private void load_txt_audio() {
			
			 int audiolang = langint ;
		        // Codes 37 and 38 are folded onto 4 and 3 for the downloaded-audio folder; the
		        // remote branch below makes the same substitution.
		        if (audiolang == 37) {
		            audiolang = 4 ;
		        }
		        if (audiolang == 38) {
		            audiolang = 3 ;
		        }
		        // Prefer a downloaded copy of the chapter audio, otherwise stream it
		        File sdcardc = Environment.getExternalStorageDirectory();
		  	     File filec = new File(sdcardc, "/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+bookint+"/"+chapternow+".mp3");
		  	     if (filec.exists()){
		  	    // Book 43, chapter 3 in language 5 looks for and then plays 5/43/3.mp3 under the
		  	    // settings folder.
		  	    URL1 = "/sdcard/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+bookint+"/"+chapternow+".mp3";
		  	     }
		  	     else {
			       // A remote address is built from language, book and chapter; 21 uses a second
			       // host, and any code above 38 matches no branch and leaves URL1 as it was.
			       if(langint <= 19) {
		            URL1 = "http://www.media-host.example/bibles/app/audio/"+langint+"/"+bookint+"/"+chapternow+".mp3";
			       }
			       else if((langint ==20)||(langint ==22)||(langint ==23)||(langint ==24)||(langint ==25)||(langint ==26)||(langint ==27)||(langint ==28)||(langint ==29)||(langint ==30)||(langint ==31)||(langint ==32)||(langint ==33)||(langint ==34)||(langint ==35)||(langint ==36)){
		             URL1 = "http://www.media-host.example/bibles/app/audio/"+langint+"/"+bookint+"/"+chapternow+".mp3";
		              }  
		            else if (langint ==37){
		     	       URL1 = "http://www.media-host.example/bibles/app/audio/"+ 4 +"/"+bookint+"/"+chapternow+".mp3";	   
		     	       }
		     	    else if (langint ==38){
		    	       URL1 = "http://www.media-host.example/bibles/app/audio/"+ 3 +"/"+bookint+"/"+chapternow+".mp3";	   
		    	       }
		     	    else if (langint == 21){
		              URL1 = "http://www.media-mirror.example/bibles/app/audio/"+ langint +"/"+bookint+"/"+chapternow+".mp3";
		              }}
		        
	    // Code 2 reads the text from the bundled assets, named for example 43bible_3_2.txt for
	    // book 43, chapter 3; every other code reads from external storage.
	    if ( langint == 2 ) {
	    	 
			AssetManager assetManager = getAssets();
			 
			  try {
			   input = assetManager.open(bookint+"bible_"+chapternow+"_"+ langint+".txt");

			   // This local size shadows the text-size field, so the field is not touched;
			   // available() is used as the whole length and the text is taken from a single read.
			   int size = input.available();
			   byte[] buffer = new byte[size];
			   input.read(buffer);
			   input.close();
			   String text = new String(buffer);
			   tv_palaia.setText(text);

			  } 
			  catch (IOException e) {
			   e.printStackTrace();
			   tv_palaia.setText("");
			  }
		 }
	    else {
	    	StringBuilder text ;
	    	
	    	// Downloaded texts sit in a folder named after the code plus 1000: code 5 reads
	    	// 5/1005/43bible_3_5.txt for book 43, chapter 3.
	    	int langFolder = langint + 1000 ;
	    	
	    	 File sdcard = Environment.getExternalStorageDirectory();
	  	     File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/"+langint+"/"+langFolder+"/"+bookint+"bible_"+chapternow + "_" + langint+".txt");
	  	    	text = new StringBuilder();
	  	        String line;
	  	        try {
	  	            BufferedReader brc = new BufferedReader(new FileReader(file));
	  	            while ((line = brc.readLine()) != null) {
	  	                text.append(line);
	  	             // Line breaks are dropped by readLine, so one is added back after each line.
	  	             text.append('\n');
	  	             }
	  	            brc.close();
	  	        } 
	  	        catch (IOException e) { }
	  	        // A missing or unreadable file leaves the builder empty, so the view is cleared
	  	        // rather than keeping the old chapter.
	  	        tv_palaia.setText(text); 
	  	    // Some languages need a bundled font
	  	    if(langint ==23) {
	  		 // The font goes to the text, the chapter heading and the title, so all three show the
	  		 // same script.
	  		 Typeface font = Typeface.createFromAsset(getAssets(), "shruti.ttf");
	  		 tv_palaia.setTypeface(font);
	     	 tv_chapter.setTypeface(font);
	     	 tv_book_read.setTypeface(font);
	  	    }    
	  	    
	  	    else if(langint ==24) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "Lohit-Kannada.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	  	    
	  	    else if(langint ==25) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "AnjaliOldLipi.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	  	    
	  	   else if(langint ==26) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "Samyak-Oriya.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	  	    
	  	   else if(langint ==27) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "Saab.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	  	   
	  	   
	  	   else if(langint ==29) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "akshar.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	  	    
	  	    else if(langint ==30) {
		 		 Typeface font = Typeface.createFromAsset(getAssets(), "TMOTNMN_Ship.ttf");
		 		 tv_palaia.setTypeface(font);
		     	 tv_chapter.setTypeface(font);
		     	 tv_book_read.setTypeface(font);
		  	    }
	    }
	  	  
		}
		// Scale factors and margins for the controls of the settings popup
		private void popup_set() {

			// Real screen pixels, taken once before any popup is shown.
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			mobheight = metrics.heightPixels;
			mobwidth = metrics.widthPixels;
			dp = metrics.densityDpi;
			
			// The popup controls are placed on a 400 by 400 grid that is stretched to 85% of the
			// screen width and half its height. A 1080-pixel width gives 400 / 918 ≈ 0.436, so x1
			// = 290 / 0.436 = 665.
			img_dia_mob_width = (float) (400 / (mobwidth*0.85));
			// A 1920-pixel height gives 400 / 960 ≈ 0.417, so y1 = 40 / 0.417 = 96.
			img_dia_mob_heigth = (float) (400 /  (mobheight *0.5 )) ;
			
			// b_plus
			x1 = (int) (290 / img_dia_mob_width);
			y1 = (int) (40 / img_dia_mob_heigth);
			// b_minus
			x2 = (int) (180 / img_dia_mob_width);
			y2 = (int) (40  / img_dia_mob_heigth);

			// tv_font_size
			x3 = (int) (40  / img_dia_mob_width);
			y3 = (int) (50 /  img_dia_mob_heigth);

			// brightbar
			x4 = (int) (50 / img_dia_mob_width);
			y4 = (int) (140 /  img_dia_mob_heigth);

			// ivsun2
			x5 = (int) (340 / img_dia_mob_width);
			y5 = (int) (133  / img_dia_mob_heigth);
			
			// cb_night_view
			x6 = (int) (20 / img_dia_mob_width);
			y6 = (int) (220 /  img_dia_mob_heigth);

			// cb_screen_state
			x7 = (int) (220 / img_dia_mob_width);
			y7 = (int) (220 /  img_dia_mob_heigth);

			// cb_cont_play
			x8 = (int) (100 / img_dia_mob_width);
			y8 = (int) (290 /  img_dia_mob_heigth);
		}
          
        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                case R.id.b_txt_set:
                         soundclick.start();
		                 LayoutInflater inflater = (LayoutInflater) 
		                 getSystemService(LAYOUT_INFLATER_SERVICE);
		                 View pview = inflater.inflate(R.layout.popup5,
		                 (ViewGroup) findViewById(R.layout.read3));
		                 // The window is built without a size and given one by the update call
		                 // below.
		                 final PopupWindow pw = new PopupWindow(pview);
		                 pw.showAtLocation(pview, Gravity.TOP, 0, 0);
		                 
		                 // The popup is 85% of the screen wide and 60% high: 1080 by 1920 gives
		                 // 918 by 1152.
		                 int x = (int) ((int) (mobwidth )* 0.85);
		                 int y = (int) ((int) ( mobheight) * 0.6);
		             
		                 pw.update(0, 0, x, y);
		     			 
		                 b_plus = (Button) pview.findViewById(R.id.b_plus);
		                 b_plus.setOnClickListener(new View.OnClickListener() {
		                 @Override
		                 
		                 public void onClick(View v) {
		                	 soundclick.start();
		                	 
		                    
		                        // Each tap grows the text by 2 and sets the heading to (int)(size
		                        // + 5), so from 18 the text becomes 20 and the heading 25.
		                        // These changes reach the file only through the close button.
		                        tv_palaia.setTextSize(size +=2);
		                        int sizechapter2=(int) (size+5);
		                    	 tv_chapter.setTextSize(sizechapter2);
		                         
		                       }
		                 });
		                 
		                 b_minus = (Button) pview.findViewById(R.id.b_minus);
		                 b_minus.setOnClickListener(new View.OnClickListener() {
		                 @Override
		                 
		                 public void onClick(View v) {
		                	 soundclick.start();
		                	 
		                        // Each tap shrinks the text by 2 and sets the heading to
		                        // (int)(size + 5), so from 18 the text becomes 16 and the
		                        // heading 21. Nothing stops size from reaching zero or going
		                        // below.
		                        tv_palaia.setTextSize(size -=2);
		                        int sizechapter=(int) (size+5);
		                    	 tv_chapter.setTextSize(sizechapter);
		                       }
		                 });
		                 
		                 b_close_set = (Button) pview.findViewById(R.id.b_close_set);
		                 // The close button writes all five settings files from the current
		                 // fields; changes made in the popup that are not followed by this button
		                 // stay in memory only.
		                 b_close_set.setOnClickListener(new View.OnClickListener() {
		                 @Override
		                 
		                 public void onClick(View v) {
		                	 
		                	 soundclick.start();
		                	 pw.dismiss();
		                	 save_cbnv_settings();
		                	 save_cbsc_settings();
		                	 save_txt_settings();
		                	 save_light_settings();
		                	 save_cbcont_settings();
		                        }
		                 });
		                 cb_night_view = (CheckBox) pview.findViewById(R.id.cb_night_view);
		       	    	// Each checkbox is set from its field before its listener is attached, so
		       	    	// these initial calls do not fire the listener; a value of 0 leaves the
		       	    	// layout's default state.
		       	    	if(cb_pop1 == 1) {
		      				cb_night_view.setChecked(true);
		      	    	}
		      	    	else if (cb_pop1 == 2){
		      	    		cb_night_view.setChecked(false);
		      	    	}

		      	    	cb_night_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		  				@Override
		  				public void onCheckedChanged(CompoundButton buttonView,
		  						boolean isChecked) {
		  					// Applies the same colours and images as read_cbnv_settings and
		  					// records the choice in cb_pop1 for the next save.
		  					if (cb_night_view.isChecked()) {
		  						layout_media.setBackgroundColor(Color.BLACK);
		  						Scroll_read.setBackgroundColor(Color.BLACK);
		  						tv_palaia.setTextColor(Color.WHITE);
		  						tv_chapter.setTextColor(Color.WHITE);
		  						b_play.setBackgroundResource(R.drawable.b_play_n);
		  						b_pause.setBackgroundResource(R.drawable.b_pause_n);
		  						cb_pop1 = 1;
		  						
		  					} else {
		  						layout_media.setBackgroundColor(Color.WHITE);
		  						Scroll_read.setBackgroundColor(Color.WHITE);
		  						tv_palaia.setTextColor(Color.BLACK);
		  						tv_chapter.setTextColor(Color.BLACK);
		  						b_play.setBackgroundResource(R.drawable.b_play);
		  						b_pause.setBackgroundResource(R.drawable.b_pause);
		  						cb_pop1 = 2 ;
		  					}
		  				}
		  			});
		      	    	
		     	    	 	brightbar = (SeekBar) pview.findViewById(R.id.brightbar);
		     	    	 brightbar.setMax(100);
		     	    	 brightbar.setKeyProgressIncrement(1);
		     	    	 // The slider uses the same 0–100 percentage as the brightness field, so
		     	    	 // it opens at the current level.
		     	    	 brightbar.setProgress(brightness);
		     	    	 
		     	    	 brightbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		     	    	                             @Override
		     	    	                             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		     	    	                                
		     	    	                                 // Any position of 10 or below is stored as 10:
		     	    	                                 // dragging to 3 keeps 10%, which gives 10 * 255 /
		     	    	                                 // 100 = 25 on the system scale.
		     	    	                                 if (progress <= 10) {
		     	    	                                         brightness = 10;
		     	    	                                 } else {
		     	    	                                         brightness = progress;
		     	    	                                 }
		     	    	                         }
		     	    	 
		     	    	                         @Override
		     	    	                         public void onStartTrackingTouch(SeekBar seekBar) {
		     	    	                 
		     	    	                         }
		     	    	 
		     	    	                         @Override
		     	    	                         public void onStopTrackingTouch(SeekBar seekBar) {
		     	    	                            // Applied only when the finger lifts, not at every
		     	    	                            // step of the drag. The level goes to the system
		     	    	                            // setting on its 0–255 scale and, divided by 100,
		     	    	                            // to this window: 55 gives 0.55.
		     	    	                            Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS,
		     	    	                                             brightness * 255 / 100);
				     	    	        			WindowManager.LayoutParams layoutpars = window.getAttributes();
				     	    	                	layoutpars.screenBrightness = brightness/100f ;
				     	    	                	window.setAttributes(layoutpars);    	    	                
		     	    	                }
		     	    	         });
		     	    	 
		     		cb_screen_state = (CheckBox) pview.findViewById(R.id.cb_screen_state);
			    	if(cb_pop2 == 1) {
						cb_screen_state.setChecked(true);
			    	}
			    	else if (cb_pop2 == 2){
			    		cb_screen_state.setChecked(false);
			    	}

			    	cb_screen_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// The flag takes effect at once and cb_pop2 records it for the next
							// save.
							if (cb_screen_state.isChecked()) {
								getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
								cb_pop2 = 1 ;
							} else {
								getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
								cb_pop2 = 2 ;
								// Continuous play needs the screen kept on
								    cont_play = 2 ;
									// Unchecking here fires the continuous-play listener, which
									// also sets cont_play to 2; that checkbox is found further
									// down, but this listener runs only on a later tap, when it is
									// already set.
									cb_cont_play.setChecked(false);
								
							}
						}
					});
			    	cb_cont_play = (CheckBox) pview.findViewById(R.id.cb_cont_play);
			    	if(cont_play == 1) {
						cb_cont_play.setChecked(true);
			    	}
			    	else if (cont_play == 2){
			    		cb_cont_play.setChecked(false);
			    	}

			    	cb_cont_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Continuous play also checks the keep-screen-on box, and that box's
							// own listener then adds the flag and sets cb_pop2 again; unchecking
							// leaves the screen setting alone.
							if (cb_cont_play.isChecked()) {
								cont_play = 1 ;
								getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
								cb_pop2 = 1 ;
								cb_screen_state.setChecked(true);
								
							} else {
								cont_play = 2 ;
								
							}
						}
					});
			    // The margins from popup_set are applied to the popup's controls; each cast
			    // assumes the popup layout places them in a RelativeLayout.
			    tv_font_size = (TextView) pview.findViewById(R.id.tv_font_size);
			 		RelativeLayout.LayoutParams plus = (RelativeLayout.LayoutParams) b_plus
			 				.getLayoutParams();
			 		plus.setMargins(x1, y1, 0, 0);
			 		RelativeLayout.LayoutParams minus = (RelativeLayout.LayoutParams) b_minus
			 				.getLayoutParams();
			 		minus.setMargins(x2, y2, 0, 0);
			 		RelativeLayout.LayoutParams tv = (RelativeLayout.LayoutParams) tv_font_size
			 				.getLayoutParams();
			 		tv.setMargins(x3, y3, 0, 0);

			 		b_plus.setLayoutParams(plus);
			 		b_minus.setLayoutParams(minus);
			 		tv_font_size.setLayoutParams(tv);
			 		ImageView ivsun1 = (ImageView) pview.findViewById(R.id.ivsun1);
			 		ImageView ivsun2 = (ImageView) pview.findViewById(R.id.ivsun2);

			 		RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams) brightbar
			 				.getLayoutParams();
			 		// The right margin sits 10 pixels beyond the left one, so a left margin of 114
			 		// gives a right margin of 124.
			 		bar.setMargins(x4, y4, x4+10, 0);

			 		RelativeLayout.LayoutParams suns = (RelativeLayout.LayoutParams) ivsun1
			 				.getLayoutParams();
			 		// The small sun sits at 4% of the popup width from its left edge: 36 pixels
			 		// for a 918-pixel popup.
			 		suns.setMargins((int) (x*0.04), y4, 0, 0);

			 		RelativeLayout.LayoutParams sunl = (RelativeLayout.LayoutParams) ivsun2
			 				.getLayoutParams();
			 		sunl.setMargins(x5, y5, (int) (x*0.03), 0);
			 		brightbar.setLayoutParams(bar);
			 		ivsun1.setLayoutParams(suns);
			 		ivsun2.setLayoutParams(sunl);

			 		RelativeLayout.LayoutParams cb1 = (RelativeLayout.LayoutParams) cb_night_view
			 				.getLayoutParams();
			 		cb1.setMargins(x6, y6, 0,0);
				 				
			 		RelativeLayout.LayoutParams cb2  = (RelativeLayout.LayoutParams) cb_screen_state
			 				.getLayoutParams();
			 		cb2.setMargins(x7, y7, 0,0);
			 		
			 		cb_night_view.setLayoutParams(cb1);
			 		cb_screen_state.setLayoutParams(cb2);
			 		
			 		RelativeLayout.LayoutParams cb_cont  = (RelativeLayout.LayoutParams) cb_cont_play
			 				.getLayoutParams();
			 		cb_cont.setMargins(x8, y8, 0,0);
			 				
			 		cb_cont_play.setLayoutParams(cb_cont);
			 		RelativeLayout.LayoutParams close  = (RelativeLayout.LayoutParams) b_close_set
			 				.getLayoutParams();
			 		// For a 918-pixel popup this gives 32 pixels left and 27 right and bottom.
			 		close.setMargins((int) (x*0.035), 0, (int) (x*0.03), (int) (x*0.03));
			 		
			 				
			 		b_close_set.setLayoutParams(close);
		             	    	
               	 break;
                // Only the spinner position changes here; onItemSelected then loads the chapter
                // before it.
                case R.id.b_prev_chapter:
                      soundclick.start();
                      
                      Scroll_read.fullScroll(View.FOCUS_UP);
                              int posback2 = sp_chapter.getSelectedItemPosition() -1 ;
                              sp_chapter.setSelection(posback2) ;
                         

                     break;

                case R.id.b_next_chapter:
                	 soundclick.start();
                	 Scroll_read.fullScroll(View.FOCUS_UP);
                         // One past the current position; the next button is hidden on the last
                         // chapter, so this normally stays in range.
                         int posnext2 = sp_chapter.getSelectedItemPosition() +1 ;
                         sp_chapter.setSelection(posnext2) ;
                         
                         

                     break;
                case R.id.b_play:
					play_button();

					break;
				case R.id.b_pause:
					// Pause keeps the position, so play resumes from there, but only for the
					// chapter already loaded.
					pauseAudio();
					b_play.setVisibility(View.VISIBLE);
					b_pause.setVisibility(View.GONE);
					break;

				}

			// Runs after every click, but starts the once-a-second seek updates only when the
			// player is already playing.
			updateSeekProgress();
		}
		
        /**
         * Plays a downloaded file for this chapter at once; otherwise chooses, from the network
         * state, between streaming, asking about mobile data and offering the system settings.
         */
        private void play_button() {
        
        	 int audiolang = langint ;
     	        if (audiolang == 37) {
     	            audiolang = 4 ;
     	        }
     	        if (audiolang == 38) {
     	            audiolang = 3 ;
     	        }
     	        File sdcardc = Environment.getExternalStorageDirectory();
     	  	     // This path must match the one load_txt_audio checks, so the same 37 and 38
     	  	     // folding is repeated here.
     	  	     File filec = new File(sdcardc, "/com.MeldaVia.Holy_bible_settings/"+audiolang+"/"+bookint+"/"+chapternow+".mp3");
     	  	     if (filec.exists()){
     	  	    	playAudio();
    						b_play.setVisibility(View.GONE);
    						b_pause.setVisibility(View.VISIBLE);
     	  	     }
                         
     	  	     else {
     	  	    	 ConnectivityManager connec =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     	  	    	 NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
     	  	    	 NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

     	  	    	 
     	  	    	 // When Wi-Fi and mobile are both reported connected, the mobile-data prompt
     	  	    	 // is still shown. Only Wi-Fi on its own plays straight away. A device
     	  	    	 // without a mobile radio has no mobile info at all.
     	  	    	 boolean mobileConnected = mobile != null && mobile.isConnected();
     	  	    	 if (wifi.isConnected() && mobileConnected)
     	  	    	{
     	  	    		
     	  	    	confirm_mobile_data();
     	  	    	}
     	  	    	else if ( wifi.isConnected() )
     	  	    	{
     	  	    		
     	  	    	play_now();
     	  	    	}
     	  	    	else if ( mobileConnected ) 
     	  	    	{
     	  	    		
     	  	    	confirm_mobile_data();
     	  	    	}
     	  	    	else 
     	  	    	{
     	  	    		
     	  	    	offer_settings();
     	  	    	}
     	  	     }
        	}
		// No connection: offer to open the system settings
		private void offer_settings() {
			
   	    	 // Offers a shortcut to the system settings when neither Wi-Fi nor mobile data is
   	    	 // connected; the dialog cannot be dismissed by touching outside it.
   	    	 AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
   	    	  alt_bldwifi.setMessage(R.string.wifi_data)
   	    	        .setCancelable(false)
   	    	        		
   	    	        .setPositiveButton(R.string.set_wifi_data, new DialogInterface.OnClickListener() {
   	    	            public void onClick(DialogInterface dialog, int id) {
   	    	            	soundclick.start();
   	    	            	Intent settings = new Intent(android.provider.Settings.ACTION_SETTINGS);
   	    					startActivity(settings);
   	    					// The player is reset so that the next play sets its data source
   	    					// afresh.
   	    					afigisi.reset();
   	    	            }
   	    	        })
   	    	        .setNegativeButton(R.string.b_prev, new DialogInterface.OnClickListener() {
   	    	            public void onClick(DialogInterface dialog, int id) {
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
		 * Swaps to the pause button straight away, although the sound only starts once onPrepared
		 * runs.
		 */
		private void play_now() {
			playAudio();
			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);
		}
		// Mobile data: ask once before streaming
		private void confirm_mobile_data() {
			// The first stream over mobile data asks for confirmation; accepting raises
			// cont_data_on to 2, so later streams in this activity, including continuous play,
			// start without asking. Cancelling leaves it at 1, so the next play asks again.
			if(cont_data_on == 1) {
   	    		 AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
   	    	  alt_bldwifi.setMessage(R.string.data_on)
   	    	        .setCancelable(false)
   	    	        		
   	    	        .setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() {
   	    	            public void onClick(DialogInterface dialog, int id) {
   	    	            	soundclick.start();
   	    	        		
   	    	        		playAudio();
   	    	                
   							b_play.setVisibility(View.GONE);
   							b_pause.setVisibility(View.VISIBLE);
   							cont_data_on += 1 ;
   							
   	    	            }
   	    	        })
   	    	        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
   	    	            public void onClick(DialogInterface dialog, int id) {
   	    	            	 soundclick.start();
   	    	                dialog.cancel();
   	    	            }
   	    	        });
   	    	  AlertDialog alertwifi = alt_bldwifi.create();
   	       	alertwifi.setTitle(R.string.b_info);
   	       	alertwifi.setIcon(R.drawable.about_us);
   	       	alertwifi.show();
   	    	 }
   	    	  else if(cont_data_on >= 2) {
   	    		playAudio();
   				b_play.setVisibility(View.GONE);
   				b_pause.setVisibility(View.VISIBLE);
   	    	  }
			
		}
		/**
		 * The buffered share arrives as a percentage and goes to the secondary bar, the same 0–100
		 * scale that updateSeekProgress uses.
		 */
		@Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                
                sb_prog.setSecondaryProgress(percent);
        }
        /**
         * Decides what happens after a chapter ends, according to cont_play.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
        	 if(cont_play == 1) {
        		 // With a chapter left, the next spinner position is selected and play_button runs
        		 // 1.5 seconds later, so the selection callback has reset the player and set URL1
        		 // for the new chapter first. From chapter 3 of 4, position 3 is selected and
        		 // chapter 4 plays.
        		 if(chapternow < maxchapterint){
              		b_play.setEnabled(false);
    				b_pause.setEnabled(true);
    				b_play.setVisibility(View.GONE);
    				b_pause.setVisibility(View.VISIBLE);
              		Scroll_read.fullScroll(View.FOCUS_UP);
              		int posnext = sp_chapter.getSelectedItemPosition();
              		int posnext2 = posnext +1 ;
              		sp_chapter.setSelection(posnext2);
        		 	// play_button repeats the connectivity check, so on mobile data the
        		 	// confirmation dialog appears here unless it was accepted earlier in this
        		 	// activity.
        		 	handler.postDelayed(new Runnable()
        		    {
        		        @Override
        		        public void run() {
       		            		 play_button();
                           		updateSeekProgress();
        		            }
        		    }, 1500); }
        		 
        		 else if(chapternow == maxchapterint)
        			 {
        			 
        			  b_play.setEnabled(true);
         				b_pause.setEnabled(false);
         				b_play.setVisibility(View.VISIBLE);
         				b_pause.setVisibility(View.GONE);
        			 }
        	 }
                // With continuous play off or never set, the controls simply return to play.
                if(cont_play == 2) 
                {
                	
               	 	b_play.setEnabled(true);
     				b_pause.setEnabled(false);
     				b_play.setVisibility(View.VISIBLE);
     				b_pause.setVisibility(View.GONE);
                }
                if(cont_play == 0) 
                {
                
               	b_play.setEnabled(true);
				b_pause.setEnabled(false);
				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);
				
                }
                
                
        }
		/**
		 * Moves playback to the bar's percentage. Integer division drops sub-percent detail: a
		 * 245,678 ms track gives 2,456 ms per step, so 50 seeks to 122,800 ms.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (afigisi.isPlaying()) {
                SeekBar tmpSeekBar = (SeekBar)v;
                afigisi.seekTo((lengthOfAudio / 100) * tmpSeekBar.getProgress());
        }
        // Returning false lets the seek bar still handle the touch and move its thumb.
        return false; 
        }
        /**
         * Progress is position over length times 100: 61,000 of 244,000 ms gives 25. The method
         * reposts itself each second while playing and stops as soon as the player is no longer
         * playing.
         */
        private void updateSeekProgress() {
                if (afigisi.isPlaying()) {
                        sb_prog.setProgress((int)(((float)afigisi.getCurrentPosition() / lengthOfAudio) * 100));
                        handler.postDelayed(seekProgressRunnable, 1000);
                }
        }
        /**
         * Field initialisers run before onCreate, so handler and seekProgressRunnable exist before
         * any click calls updateSeekProgress, even though they are declared below it.
         */
        private final Handler handler = new Handler();
        private final Runnable seekProgressRunnable = new Runnable() {
                public void run() {
                        updateSeekProgress();
                }
        };
        /**
         * The play button is enabled again; callers decide which of the two buttons is visible.
         */
        private void pauseAudio() {
                afigisi.pause();
                b_play.setEnabled(true);
				b_pause.setEnabled(false);
        }
        /**
         * setDataSource is accepted only by a player in its idle state, so the callers reset it
         * when a chapter changes.
         */
        private void playAudio() {
                try {
                        afigisi.setDataSource(URL1);
                                // Returns at once, so a stream buffers off the UI thread;
                                // onPrepared starts it.
                                afigisi.prepareAsync();
                                return;
                        }
                catch (IllegalStateException e) { }
                catch (Exception e) {
                        // A source that cannot be set goes to onError, posted so that it runs
                        // after the caller has shown the pause button.
                        handler.post(new Runnable() {
                                public void run() {
                                        onError(afigisi, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                                }
                        });
                        return;
                }
                // Reached only when setting the source or preparing threw IllegalStateException;
                // the successful path returns above and starts in onPrepared.
                afigisi.start();
                b_play.setEnabled(false);
				b_pause.setEnabled(true);

                                              
        }
        /**
         * Runs once preparation ends, on the main thread.
         */
        @Override
        public void onPrepared(MediaPlayer mp) {
                // The duration is read before any seek-bar maths, since both updateSeekProgress
                // and onTouch divide by it.
                lengthOfAudio = afigisi.getDuration();
                afigisi.start();
                b_play.setEnabled(false);
                b_pause.setEnabled(true);
                // Starts the once-a-second progress updates for this chapter.
                updateSeekProgress();
        }
        /**
         * While the pause button is shown, a source that cannot be set or prepared, or fails
         * while playing, resets the player, shows play again and tells the user. The player also
         * reports calls made while it is idle, such as the pause before each chapter loads; those
         * change nothing.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
                if (b_pause.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getApplicationContext(), R.string.play_failed, Toast.LENGTH_LONG).show();
                        afigisi.reset();
                        b_play.setEnabled(true);
                        b_pause.setEnabled(false);
                        b_play.setVisibility(View.VISIBLE);
                        b_pause.setVisibility(View.GONE);
                }
                // Returning true marks the error as handled, so the player does not go on to call
                // onCompletion.
                return true;
        }
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) 
		{
			// Hide the text of the selected spinner item
			((TextView) parent.getChildAt(0)).setTextColor(Color.argb(
					0, 0, 0, 0));
			// Position p loads chapter p + 1; the cases run up to position 27, chapter 28, and a
			// higher position matches no case and changes nothing.
			int position = sp_chapter.getSelectedItemPosition();
			switch (position) {
			case 0:
				// Position 0 repeats loadchapter's steps inline, with the previous button hidden
				// instead of shown.
				chapternow = 1;
				
				if(chapternow == 1) {b_prev_chapter.setVisibility(View.INVISIBLE);}
				// A book with a single label has maxchapterint 1, so the next button keeps the
				// state onCreate gave it.
				if(chapternow <= maxchapterint-1) {b_next_chapter.setVisibility(View.VISIBLE);}
				
				pauseAudio();
				
				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);
				sb_prog.setProgress(0);
				// The reset returns the player to idle so playAudio can set the new chapter's
				// source.
				afigisi.reset();
				tv_chapter.setText(getString(R.string.chapter)+" "+chapternow);
				
				Scroll_read.fullScroll(View.FOCUS_UP);
				// The new URL1 and text come from chapternow, set just above.
				load_txt_audio();
				check_book_chapter();
				
				break;
			
			case 1: 
				chapternow = 2;
				loadchapter();
				break; 
			case 2: 
				chapternow = 3;
				loadchapter();
				break; 
			case 3: 
				chapternow = 4;
				loadchapter();
				break;

			case 4: 
				chapternow = 5;
				loadchapter();
				break;

				case 5: 
					chapternow = 6;
					loadchapter();
					break; 
				case 6: 
					chapternow = 7;
					loadchapter();
					break; 
				case 7: 
					chapternow = 8;
					loadchapter();
					break; 
				case 8: 
					chapternow = 9;
					loadchapter();
					break; 
				case 9: 
					chapternow = 10;
					loadchapter();
					break; 
				case 10: 
					chapternow = 11;
					loadchapter();
					break; 

				case 11: 
					chapternow = 12;
					loadchapter();
					break;

				case 12: 
					chapternow = 13;
					loadchapter();
					break;

				case 13: 
					chapternow = 14;
					loadchapter();
					break;

				case 14: 
					chapternow = 15;
					loadchapter();
					break;

				case 15: 
					chapternow = 16;
					loadchapter();
					break;

				case 16: 
					chapternow = 17;
					loadchapter();
					break;

				case 17: 
					chapternow = 18;
					loadchapter();
					break;

				case 18: 
					chapternow = 19;
					loadchapter();
					break;

				case 19: 
					chapternow = 20;
					loadchapter();
					break;

				case 20: 
					chapternow = 21;
					loadchapter();
					break;

				case 21: 
					chapternow = 22;
					loadchapter();
					break;

				case 22: 
					chapternow = 23;
					loadchapter();
					break;

				case 23: 
					chapternow = 24;
					loadchapter();
					break;

				case 24: 
					chapternow = 25;
					loadchapter();
					break;

				case 25: 
					chapternow = 26;
					loadchapter();
					break;

				case 26: 
					chapternow = 27;
					loadchapter();
					break;

				case 27: 
					chapternow = 28;
					loadchapter();
					break;


			}}
		/**
		 * Updates the chapter buttons, stops and resets the player, then loads the text and audio
		 * source and refreshes both headings. The reset must come before load_txt_audio's source
		 * is used, because the player accepts a new source only when idle.
		 */
		private void loadchapter() {
			
			if(chapternow >= 2) {b_prev_chapter.setVisibility(View.VISIBLE);}
			// The last two checks are exclusive: with 5 chapters, chapter 5 hides the next button
			// and chapter 4 shows it.
			if(chapternow >= maxchapterint) {b_next_chapter.setVisibility(View.INVISIBLE);}
			if(chapternow <= maxchapterint-1) {b_next_chapter.setVisibility(View.VISIBLE);}
			
			pauseAudio();
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
			sb_prog.setProgress(0);
			afigisi.reset();
			load_txt_audio();
			tv_chapter.setText(getString(R.string.chapter)+" "+chapternow);
			check_book_chapter();
			Scroll_read.fullScroll(View.FOCUS_UP);
			
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
		/**
		 * Tears down playback, restores brightness and saves the reading position, in that order.
		 */
		@Override
		protected void onDestroy() {
			// The next instance asks again before streaming over mobile data.
			cont_data_on = 1 ;
			pauseAudio();
			afigisi.reset();
			// Pending progress updates and a continuous-play start must not reach the released
			// players.
			handler.removeCallbacksAndMessages(null);
			// Released only after the pending callbacks were removed, so nothing posted earlier
			// runs against released players.
			afigisi.release();
			soundclick.release();
			
		     Settings.System.putInt(startcResolver, Settings.System.SCREEN_BRIGHTNESS,	startbrightness);
			WindowManager.LayoutParams layoutpars = window.getAttributes();
        	// The saved raw value is turned back into a window level: 128 gives 128 / 255 ≈ 0.50.
        	layoutpars.screenBrightness = startbrightness/255f ;
        	window.setAttributes(layoutpars);
			
			 File folder1 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
	    	 folder1.mkdirs();
	    	 String extStorageDirectory1 = folder1.toString();
	         String filename1 = "save_book_int.txt";
	    	 File file1 = new File(extStorageDirectory1, filename1);
	    	 // The book and chapter written here are what onCreate reads back when load_yes_no is
	    	 // 1.
	    	 byte[] data1 = new String("" + bookint).getBytes();
	    	 FileOutputStream fos1;
				try {
					fos1 = new FileOutputStream(file1);
					fos1.write(data1);
	                fos1.flush();   
	                fos1.close();
				} catch (FileNotFoundException e) {} 
				catch (IOException e) {}
				
	    	File folder2 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
	    	folder2.mkdirs();
	    	String extStorageDirectory2 = folder2.toString();
	    	String filename2 = "save_chapternow.txt";
	    	File file2 = new File(extStorageDirectory2, filename2);
	    	byte[] data2 = new String("" + chapternow).getBytes();
	    	FileOutputStream fos2;
			try {
				fos2 = new FileOutputStream(file2);
				fos2.write(data2);
		    	fos2.flush();   
		    	fos2.close();
			} catch (FileNotFoundException e) {} 
			catch (IOException e1) {}
		    
		    File folder3 = new File(Environment.getExternalStorageDirectory().toString()+ "/com.MeldaVia.Holy_bible_settings");
	    	folder3.mkdirs();
	    	String extStorageDirectory3 = folder3.toString();
	    	String filename3 = "what_load.txt";
	    	File file3 = new File(extStorageDirectory3, filename3);
	    	byte[] data3 = new String("2").getBytes();
	    	FileOutputStream fos3;
			try {
				fos3 = new FileOutputStream(file3);
				fos3.write(data3);
		    	fos3.flush();   
		    	fos3.close();
			} 
			catch (FileNotFoundException e) {} 
			catch (IOException e1) {}
		   
			// A new instance opened without another value starts at chapter 1, as onCreate shows
			// for the value 2.
			Main_Menu_Holy_Bible_pt.load_yes_no = 2;
		        
			super.onDestroy();
		}
	       
      }
