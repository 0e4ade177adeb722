/*
 * Shows the text of one chapter of the chosen book, plays that chapter's audio from a local file
 * or a remote stream, and keeps per-screen settings. onCreate reads the book number from
 * Old_Testament_pt, the start mode from Main_Menu_Holy_Bible_pt and the language from a settings
 * file, fills the chapter spinner from Spinner_Old_pt, then selects a position; each selection
 * goes through onItemSelected and loadchapter, which reset the player and reload text and URL1.
 * Play goes play_button, then playAudio, then onPrepared, then a one-second updateSeekProgress
 * loop, and onCompletion can advance to the next chapter. Fields such as chapternow, langint,
 * bookint, size, brightness, cb_pop1, cb_pop2 and cont_play are shared by the settings popup, the
 * readers and savers, and onDestroy, which restores brightness and writes the position back.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
 * Reading screen for one book of the Old Testament. It shows chapter text, plays chapter audio
 * from storage or a stream, and offers a settings popup. Each setting is kept as one integer in
 * its own text file under the com.MeldaVia.Holy_bible_settings folder on external storage.
 */
public class Old_Testament_Read_pt extends Activity implements OnClickListener, OnTouchListener,
		OnBufferingUpdateListener, OnCompletionListener, OnItemSelectedListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	/**
	 * The inv_ views stay invisible; each settings reader puts the text it read into one of them
	 * and parses the integer back out of that view's text.
	 */
	TextView tv_palaia, tv_book_read, tv_chapter, inv_tv_lang, inv_cbnv,
			inv_size_txt, tv_font_size, inv_cbsc, inv_light, inv_cbcont;
	/**
	 * These checkboxes live in the settings popup and are looked up again each time the popup
	 * opens, so they are null until it has been opened once.
	 */
	CheckBox cb_night_view, cb_screen_state, cb_cont_play;
	/**
	 * Scroll_read, the scroll view around the text, is scrolled to the top on every chapter change
	 * and recoloured by night view.
	 */
	ScrollView Scroll_read;
	/**
	 * Playback position as a percent of the chapter: 0 to 100, set by updateSeekProgress and read
	 * by onTouch to seek.
	 */
	SeekBar sb_prog;
	/**
	 * Brightness slider in the popup, on the same 0–100 scale as brightness.
	 */
	private SeekBar brightbar;
	Button b_minus, b_plus, b_next_chapter, b_prev_chapter, b_pause, b_play,
			b_close_set, b_txt_set;
	/**
	 * Chapter picker; its 0-based position p always stands for chapter p + 1.
	 */
	Spinner sp_chapter;
	/**
	 * Bar holding the media controls; night view recolours it with the text area.
	 */
	LinearLayout layout_media;
	/**
	 * Chapter titles for the current book; its length is the book's chapter count.
	 */
	String[] spinnerload;
	/**
	 * afigisi plays chapter audio and is reset and reused for every chapter; soundclick plays the
	 * button click and is chosen once by set_sound_enable.
	 */
	MediaPlayer afigisi, soundclick;
	/**
	 * size is the body text size in scaled points; img_dia_mob_width and img_dia_mob_heigth are
	 * design-to-screen ratios from popup_set; mobheight and mobwidth are the screen size in
	 * pixels.
	 */
	float size, img_dia_mob_width, img_dia_mob_heigth, mobheight, mobwidth,
			fdp;
	/**
	 * cb_pop1 is night view (1 on, 2 off), cb_pop2 keep-screen-on (1 on, 2 off), cont_play
	 * continuous play (1 on, 2 off, 0 when never set); x1 to y8 are popup margins in pixels;
	 * maxchapterint is the chapter count; cont_data_on is 1 until mobile data use is confirmed,
	 * then 2.
	 */
	int sizenow, sizechapter, cb_pop1, cb_pop2, x1, y1, x2, y2, x3, y3, x4,
			y4, x5, y5, x6, y6, x7, y7, x8, y8, dp, sound_int,
			maxchapterint, bookint, chapternow, langint, cont_play, cont_data_on,
			popupx, popupy;
	/**
	 * Stream for the asset text read when langint is 2.
	 */
	InputStream input;
	WifiManager wifi;
	/**
	 * Audio source for the current chapter, a storage path or an http address, set by
	 * load_txt_audio and consumed by playAudio.
	 */
	String URL1;
	/**
	 * Both come from getContentResolver(); startcResolver is used only to read and later restore
	 * the brightness found at start.
	 */
	private ContentResolver cResolver, startcResolver;
	/**
	 * This activity's window, whose brightness attribute is set alongside the system setting.
	 */
	private Window window;
	/**
	 * Created with the activity, so its posts run on the UI thread; onDestroy clears everything
	 * queued on it.
	 */
	private final Handler handler = new Handler();
	/**
	 * brightness is on a 0–100 scale; startbrightness is the raw 0–255 system value captured in
	 * onCreate and put back in onDestroy.
	 */
	private int brightness, startbrightness;
	/**
	 * Stays 0 until the first onPrepared; until then onTouch seeks to 0.
	 */
	private int lengthOfAudio;
	/**
	 * A single runnable instance, reposted by updateSeekProgress itself, so progress keeps
	 * updating once a second while audio plays.
	 */
	private final Runnable seekProgressRunnable = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

	/**
	 * Order matters here: the popup geometry and chapter to open come first, then the views, the
	 * player and the chapter list, then the brightness read, the settings readers that restyle
	 * those views, and last the spinner selection that loads the chosen chapter through
	 * onItemSelected.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.read3);

		// popup_set needs only the display metrics, so it can run before any view is looked up.
		popup_set();

		// load_yes_no 1 resumes the chapter onDestroy saved; 2 starts at chapter 1; any other
		// value leaves chapternow at 0 here.
		if (Main_Menu_Holy_Bible_pt.load_yes_no == 1) {
			File sdcard = Environment.getExternalStorageDirectory();
			File file = new File(sdcard,
					"/com.MeldaVia.Holy_bible_settings/save_chapternow.txt");
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				// The file holds one integer; with several lines the last parsed line wins.
				while ((line = br.readLine()) != null) {
					text.append(line);
					chapternow = Integer.valueOf(line);
				}
				br.close();
			} catch (IOException e) {
			}

		} else if (Main_Menu_Holy_Bible_pt.load_yes_no == 2) {

			chapternow = 1;

		}

		// bookstringint is text; the parsed book number, 1 to 39, picks the title string, the
		// chapter list and the file paths.
		bookint = Integer.valueOf(Old_Testament_pt.bookstringint);

		inv_tv_lang = (TextView) findViewById(R.id.inv_tv_lang);
		inv_tv_lang.setVisibility(View.INVISIBLE);

		inv_size_txt = (TextView) findViewById(R.id.inv_size_txt);
		inv_size_txt.setVisibility(View.INVISIBLE);

		inv_cbnv = (TextView) findViewById(R.id.inv_cbnv);
		inv_cbnv.setVisibility(View.INVISIBLE);

		inv_cbsc = (TextView) findViewById(R.id.inv_cbsc);
		inv_cbsc.setVisibility(View.INVISIBLE);

		inv_light = (TextView) findViewById(R.id.inv_light);
		inv_light.setVisibility(View.INVISIBLE);

		inv_cbcont = (TextView) findViewById(R.id.inv_cbcont);
		inv_cbcont.setVisibility(View.INVISIBLE);

		File sdcardDir = Environment.getExternalStorageDirectory();
		File langFile = new File(
				sdcardDir,
				"/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
		// With no language file langint stays 0, a toast is shown, and text and audio paths are
		// built with language 0.
		if (langFile.exists()) {

			StringBuilder text = new StringBuilder();

			try {
				BufferedReader br = new BufferedReader(new FileReader(langFile));
				String line;

				while ((line = br.readLine()) != null) {
					text.append(line);
					// The line is shown in the hidden view and parsed back from it, so the last
					// line read sets langint.
					inv_tv_lang.setText(text);
					langint = Integer.valueOf(inv_tv_lang.getText().toString());

				}
				br.close();

			} catch (IOException e) {

			}

		}

		else if (!langFile.exists()) {
			Toast.makeText(getApplicationContext(), R.string.toast_memory,
					Toast.LENGTH_LONG).show();
		}

		tv_palaia = (TextView) findViewById(R.id.tv_palaia);

		tv_chapter = (TextView) findViewById(R.id.tv_chapter);
		// Initial label; loadchapter and onItemSelected rewrite it on each selection.
		tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);

		tv_book_read = (TextView) findViewById(R.id.tv_book_read);
		// Needs bookint and chapternow, so it comes after both are set.
		check_book_chapter();

		layout_media = (LinearLayout) findViewById(R.id.lrmedia);
		Scroll_read = (ScrollView) findViewById(R.id.sv_read);

		b_txt_set = (Button) findViewById(R.id.b_txt_set);

		b_prev_chapter = (Button) findViewById(R.id.b_prev_chapter);
		b_next_chapter = (Button) findViewById(R.id.b_next_chapter);

		b_prev_chapter.setOnClickListener(this);
		b_next_chapter.setOnClickListener(this);

		b_txt_set.setOnClickListener(this);

		// chapter 1 has no previous chapter; from chapter 2 on the previous button shows.
		if (chapternow == 1) {
			b_prev_chapter.setVisibility(View.INVISIBLE);
		}
		if (chapternow >= 2) {
			b_prev_chapter.setVisibility(View.VISIBLE);
		}
		if (bookint == 31) {
			b_next_chapter.setVisibility(View.INVISIBLE);
		}

		b_play = (Button) findViewById(R.id.b_play);
		b_pause = (Button) findViewById(R.id.b_pause);

		b_play.setOnClickListener(this);
		b_pause.setOnClickListener(this);

		// Play and pause swap visibility throughout; onError reads whether pause is visible to
		// tell if a play attempt is under way.
		b_play.setVisibility(View.VISIBLE);
		b_pause.setEnabled(false);
		b_pause.setVisibility(View.GONE);

		sb_prog = (SeekBar) findViewById(R.id.sb_prog);
		// Touches on the progress bar go to onTouch, which seeks while audio is playing.
		sb_prog.setOnTouchListener(this);

		// One player for the screen; its four listeners are this activity's callbacks.
		afigisi = new MediaPlayer();
		afigisi.setOnBufferingUpdateListener(this);
		afigisi.setOnCompletionListener(this);
		afigisi.setOnPreparedListener(this);
		afigisi.setOnErrorListener(this);

		sp_chapter = (Spinner) findViewById(R.id.sp_chapter);

		// bookint must be in 1 to 39 so spinnerload is set before its length is read below.
		if (bookint == 1) {
			spinnerload = Spinner_Old_pt.paths1;
		}
		if (bookint == 2) {
			spinnerload = Spinner_Old_pt.paths2;
		}
		if (bookint == 3) {
			spinnerload = Spinner_Old_pt.paths3;
		}
		if (bookint == 4) {
			spinnerload = Spinner_Old_pt.paths4;
		}
		if (bookint == 5) {
			spinnerload = Spinner_Old_pt.paths5;
		}
		if (bookint == 6) {
			spinnerload = Spinner_Old_pt.paths6;
		}
		if (bookint == 7) {
			spinnerload = Spinner_Old_pt.paths7;
		}
		if (bookint == 8) {
			spinnerload = Spinner_Old_pt.paths8;
		}
		if (bookint == 9) {
			spinnerload = Spinner_Old_pt.paths9;
		}
		if (bookint == 10) {
			spinnerload = Spinner_Old_pt.paths10;
		}
		if (bookint == 11) {
			spinnerload = Spinner_Old_pt.paths11;
		}
		if (bookint == 12) {
			spinnerload = Spinner_Old_pt.paths12;
		}
		if (bookint == 13) {
			spinnerload = Spinner_Old_pt.paths13;
		}
		if (bookint == 14) {
			spinnerload = Spinner_Old_pt.paths14;
		}
		if (bookint == 15) {
			spinnerload = Spinner_Old_pt.paths15;
		}
		if (bookint == 16) {
			spinnerload = Spinner_Old_pt.paths16;
		}
		if (bookint == 17) {
			spinnerload = Spinner_Old_pt.paths17;
		}
		if (bookint == 18) {
			spinnerload = Spinner_Old_pt.paths18;
		}
		if (bookint == 19) {
			spinnerload = Spinner_Old_pt.paths19;
		}
		if (bookint == 20) {
			spinnerload = Spinner_Old_pt.paths20;
		}
		if (bookint == 21) {
			spinnerload = Spinner_Old_pt.paths21;
		}
		if (bookint == 22) {
			spinnerload = Spinner_Old_pt.paths22;
		}
		if (bookint == 23) {
			spinnerload = Spinner_Old_pt.paths23;
		}
		if (bookint == 24) {
			spinnerload = Spinner_Old_pt.paths24;
		}
		if (bookint == 25) {
			spinnerload = Spinner_Old_pt.paths25;
		}
		if (bookint == 26) {
			spinnerload = Spinner_Old_pt.paths26;
		}
		if (bookint == 27) {
			spinnerload = Spinner_Old_pt.paths27;
		}
		if (bookint == 28) {
			spinnerload = Spinner_Old_pt.paths28;
		}
		if (bookint == 29) {
			spinnerload = Spinner_Old_pt.paths29;
		}
		if (bookint == 30) {
			spinnerload = Spinner_Old_pt.paths30;
		}
		if (bookint == 31) {
			spinnerload = Spinner_Old_pt.paths31;
		}
		if (bookint == 32) {
			spinnerload = Spinner_Old_pt.paths32;
		}
		if (bookint == 33) {
			spinnerload = Spinner_Old_pt.paths33;
		}
		if (bookint == 34) {
			spinnerload = Spinner_Old_pt.paths34;
		}
		if (bookint == 35) {
			spinnerload = Spinner_Old_pt.paths35;
		}
		if (bookint == 36) {
			spinnerload = Spinner_Old_pt.paths36;
		}
		if (bookint == 37) {
			spinnerload = Spinner_Old_pt.paths37;
		}
		if (bookint == 38) {
			spinnerload = Spinner_Old_pt.paths38;
		}
		if (bookint == 39) {
			spinnerload = Spinner_Old_pt.paths39;
		}
		// One spinner entry per chapter; a list of 50 titles gives maxchapterint 50, which the
		// next button and continuous play check against.
		maxchapterint = (spinnerload.length);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, spinnerload);
		sp_chapter.setAdapter(adapter);
		sp_chapter.setOnItemSelectedListener(this);
		// Loads text and URL1 for the chapter chosen above, before the selection at the end
		// reloads it.
		load_txt_audio();

		cResolver = getContentResolver();
		startcResolver = getContentResolver();
		window = getWindow();

		// This is read before read_light_settings. When no brightness file exists yet, this system
		// value, taken from the system's 0–255 scale to this screen's 0–100, is what gets written
		// as the first setting.
		try {
			brightness = Settings.System.getInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
			startbrightness = Settings.System.getInt(startcResolver,
					Settings.System.SCREEN_BRIGHTNESS);

		} catch (SettingNotFoundException e) {
			Log.e("Error", "Cannot access system brightness");
			e.printStackTrace();
		}

		// The readers run after every view they restyle has been found; read_light_settings runs
		// after the system brightness read so a first run stores that value.
		set_sound_enable();
		read_txt_settings();
		read_cbnv_settings();
		read_cbsc_settings();
		read_light_settings();
		read_cont_play_settings();
		// Each new screen asks again before streaming over mobile data.
		cont_data_on = 1;

		if (Main_Menu_Holy_Bible_pt.load_yes_no == 1) {
			// Spinner positions are 0-based: saved chapter 5 selects position 4, whose selection
			// callback sets chapternow back to 5.
			int loadchapter = (chapternow - 1);
			sp_chapter.setSelection(loadchapter);
		}

		else if (Main_Menu_Holy_Bible_pt.load_yes_no == 2) {

			sp_chapter.setSelection(0);

		}

	}

	/**
	 * Reads cont_play from its file; with no file it creates the folder and writes the current
	 * cont_play, which at this point is 0, so onCompletion then behaves as with continuous play
	 * off.
	 */
	private void read_cont_play_settings() {

		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/int_cont_play_setting_pt.txt");
		if (file.exists()) {

			StringBuilder text = new StringBuilder();

			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;

				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbcont.setText(text);
					cont_play = Integer.valueOf(inv_cbcont.getText().toString());
				}
				br.close();

			} catch (IOException e) {

			}

			if (cont_play == 1) {

			} else if (cont_play == 1) {

			}

		}

		else if (!file.exists()) {
			{

				// mkdirs creates the settings folder if it is missing; the stream then creates or
				// overwrites the file with one integer as text.
				File folder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/com.MeldaVia.Holy_bible_settings");
				folder.mkdirs();
				String root_sd = folder.toString();
				String filename_sd = "int_cont_play_setting_pt.txt";
				File myfile = new File(root_sd, filename_sd);
				byte[] data_sd = new String("" + cont_play).getBytes();
				try {
					FileOutputStream f_out = new FileOutputStream(myfile);
					f_out.write(data_sd);
					f_out.flush();
					f_out.close();
				} catch (FileNotFoundException e) {

				} catch (IOException e) {

				}
			}

		}

	}

	/**
	 * Reads brightness on the 0–100 scale and applies it twice: to the system setting on 0–255 and
	 * to this window as a fraction, so 60 gives 60 * 255 / 100 = 153 and 0.6. With no file, the
	 * value taken from the system in onCreate is written as the first setting.
	 */
	private void read_light_settings() {
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/int_light_setting_pt.txt");
		if (file.exists()) {

			StringBuilder text = new StringBuilder();

			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;

				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_light.setText(text);
					brightness = Integer.valueOf(inv_light.getText().toString());
				}
				br.close();

			} catch (IOException e) {

			}
			Settings.System.putInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);

			WindowManager.LayoutParams layoutpars = window.getAttributes();

			// Dividing by a float keeps the fraction; integer division would give 0 for anything
			// below 100.
			layoutpars.screenBrightness = brightness / (float) 100;

			window.setAttributes(layoutpars);
		}

		else if (!file.exists()) {
			{

				File folder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/com.MeldaVia.Holy_bible_settings");
				folder.mkdirs();
				String root_sd = folder.toString();
				String filename_sd = "int_light_setting_pt.txt";
				File myfile = new File(root_sd, filename_sd);
				byte[] data_sd = new String("" + brightness).getBytes();
				try {
					FileOutputStream f_out = new FileOutputStream(myfile);
					f_out.write(data_sd);
					f_out.flush();
					f_out.close();
				} catch (FileNotFoundException e) {

				} catch (IOException e) {

				}
			}

		}
	}

	/**
	 * cb_pop2 1 adds the keep-screen-on window flag and 2 clears it. With no file, 0 is written,
	 * which matches neither branch, so the window flag and the popup checkbox keep their defaults.
	 */
	private void read_cbsc_settings() {
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/int_cbsc_setting_pt.txt");
		if (file.exists()) {
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbsc.setText(text);
					cb_pop2 = Integer.valueOf(inv_cbsc.getText().toString());

				}
				br.close();

			} catch (IOException e) {

			}

			// The flag applies only while this window is shown; it does not change any system
			// setting.
			if (cb_pop2 == 1) {

				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			else if (cb_pop2 == 2) {

				getWindow()
						.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

		}

		else if (!file.exists()) {
			{
				File folder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/com.MeldaVia.Holy_bible_settings");
				folder.mkdirs();
				String root_sd = folder.toString();
				String filename_sd = "int_cbsc_setting_pt.txt";
				File myfile = new File(root_sd, filename_sd);
				byte[] data_sd = new String("" + cb_pop2).getBytes();
				try {
					FileOutputStream f_out = new FileOutputStream(myfile);
					f_out.write(data_sd);
					f_out.flush();
					f_out.close();
				} catch (FileNotFoundException e) {

				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * cb_pop1 1 gives night view (black backgrounds, white text, night play and pause images) and
	 * 2 day view; the views must already be found. With no file, 0 is written and the layout
	 * colours stay.
	 */
	private void read_cbnv_settings() {

		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/int_cbnv_setting_pt.txt");
		if (file.exists()) {
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;

				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbnv.setText(text);
					cb_pop1 = Integer.valueOf(inv_cbnv.getText().toString());

				}
				br.close();

			} catch (IOException e) {

			}

			if (cb_pop1 == 1) {

				layout_media.setBackgroundColor(Color.BLACK);
				Scroll_read.setBackgroundColor(Color.BLACK);
				tv_palaia.setTextColor(Color.WHITE);
				tv_chapter.setTextColor(Color.WHITE);
				b_play.setBackgroundResource(R.drawable.b_play_n);
				b_pause.setBackgroundResource(R.drawable.b_pause_n);

			}

			else if (cb_pop1 == 2) {

				layout_media.setBackgroundColor(Color.WHITE);
				Scroll_read.setBackgroundColor(Color.WHITE);
				tv_palaia.setTextColor(Color.BLACK);
				tv_chapter.setTextColor(Color.BLACK);
				b_play.setBackgroundResource(R.drawable.b_play);
				b_pause.setBackgroundResource(R.drawable.b_pause);

			}

		}

		else if (!file.exists()) {
			{
				File folder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/com.MeldaVia.Holy_bible_settings");
				folder.mkdirs();
				String root_sd = folder.toString();
				String filename_sd = "int_cbnv_setting_pt.txt";
				File myfile = new File(root_sd, filename_sd);
				byte[] data_sd = new String("" + cb_pop1).getBytes();
				try {
					FileOutputStream f_out = new FileOutputStream(myfile);
					f_out.write(data_sd);
					f_out.flush();
					f_out.close();
				} catch (FileNotFoundException e) {

				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * Applies the saved body size and a chapter title 5 larger, so 18 gives 23. With no file, the
	 * current body size, in the scaled points that setTextSize takes, is stored as the first value.
	 */
	private void read_txt_settings() {
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard,
				"/com.MeldaVia.Holy_bible_settings/int_txt_setting_pt.txt");
		if (file.exists()) {
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_size_txt.setText(text);
					// The whole-number value from the file becomes the float size that the popup
					// buttons change by 2.
					size = Integer.valueOf(inv_size_txt.getText().toString());
				}
				br.close();
			} catch (IOException e) {

			}
			tv_palaia.setTextSize(size);
			// The chapter title follows the body size, so body and title always move together.
			sizechapter = (int) (size + 5);
			tv_chapter.setTextSize(sizechapter);

		} else if (!file.exists()) {
			{
				// getTextSize is in pixels; dividing by scaledDensity gives scaled points, so 36
				// px at a scaledDensity of 2.0 stores 18.
				size = tv_palaia.getTextSize()
						/ getResources().getDisplayMetrics().scaledDensity;
				sizenow = (int) size;
				File folder = new File(
						Environment.getExternalStorageDirectory().toString()
								+ "/com.MeldaVia.Holy_bible_settings");
				folder.mkdirs();
				String root_sd = folder.toString();
				String filename_sd = "int_txt_setting_pt.txt";
				File myfile = new File(root_sd, filename_sd);
				byte[] data_sd = new String("" + sizenow).getBytes();
				try {
					FileOutputStream f_out = new FileOutputStream(myfile);
					f_out.write(data_sd);
					f_out.flush();
					f_out.close();
				} catch (FileNotFoundException e) {

				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * Writes size truncated to a whole number: 19.5 is stored as 19, and a whole size such as 18
	 * plus two presses, 22, is stored as 22.
	 */
	private void save_txt_settings() {

		sizenow = (int) size;
		File folder = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/com.MeldaVia.Holy_bible_settings");
		folder.mkdirs();
		String root_sd = folder.toString();
		String filename_sd = "int_txt_setting_pt.txt";
		File myfile = new File(root_sd, filename_sd);
		byte[] data_sd = new String("" + sizenow).getBytes();
		try {
			FileOutputStream f_out = new FileOutputStream(myfile);
			f_out.write(data_sd);
			f_out.flush();
			f_out.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
	}

	/**
	 * Each save_ method overwrites its file with one integer, which the matching read_ method
	 * applies on the next onCreate; all five run together when the popup is closed.
	 */
	private void save_cbnv_settings() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/com.MeldaVia.Holy_bible_settings");
		folder.mkdirs();
		String root_sd = folder.toString();
		String filename_sd = "int_cbnv_setting_pt.txt";
		File myfile = new File(root_sd, filename_sd);
		byte[] data_sd = new String("" + cb_pop1).getBytes();
		try {
			FileOutputStream f_out = new FileOutputStream(myfile);
			f_out.write(data_sd);
			f_out.flush();
			f_out.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

	}

	/**
	 * Keep-screen-on state from cb_pop2, 1 or 2, or 0 if the popup never set it.
	 */
	private void save_cbsc_settings() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/com.MeldaVia.Holy_bible_settings");
		folder.mkdirs();
		String root_sd = folder.toString();
		String filename_sd = "int_cbsc_setting_pt.txt";
		File myfile = new File(root_sd, filename_sd);
		byte[] data_sd = new String("" + cb_pop2).getBytes();
		try {
			FileOutputStream f_out = new FileOutputStream(myfile);
			f_out.write(data_sd);
			f_out.flush();
			f_out.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

	}

	/**
	 * Saves the 0–100 value last set by the slider, already raised to at least 10 there.
	 */
	private void save_light_settings() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/com.MeldaVia.Holy_bible_settings");
		folder.mkdirs();
		String root_sd = folder.toString();
		String filename_sd = "int_light_setting_pt.txt";
		File myfile = new File(root_sd, filename_sd);
		byte[] data_sd = new String("" + brightness).getBytes();
		try {
			FileOutputStream f_out = new FileOutputStream(myfile);
			f_out.write(data_sd);
			f_out.flush();
			f_out.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
	}

	/**
	 * Continuous play from cont_play; the popup links it to keep-screen-on.
	 */
	private void save_cbcont_settings() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString() + "/com.MeldaVia.Holy_bible_settings");
		folder.mkdirs();
		String root_sd = folder.toString();
		String filename_sd = "int_cont_play_setting_pt.txt";
		File myfile = new File(root_sd, filename_sd);
		byte[] data_sd = new String("" + cont_play).getBytes();
		try {
			FileOutputStream f_out = new FileOutputStream(myfile);
			f_out.write(data_sd);
			f_out.flush();
			f_out.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
	}

	/**
	 * sound_int 1 selects the soundclick resource for button clicks; any other value, including 0
	 * when the file is missing or empty, selects soundclick2.
	 */
	private void set_sound_enable() {
		File sdcardDir = Environment.getExternalStorageDirectory();
		final File soundFile = new File(
				sdcardDir,
				"/com.MeldaVia.Holy_bible_settings/soundenable_pt.txt");
		if (soundFile.exists()) {
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(soundFile));
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					sound_int = Integer.valueOf(line);
				}
				br.close();
			} catch (IOException e) {
			}
		}
		if (sound_int == 1) {
			soundclick = MediaPlayer.create(Old_Testament_Read_pt.this,
					R.raw.soundclick);
		}

		else {
			soundclick = MediaPlayer.create(Old_Testament_Read_pt.this,
					R.raw.soundclick2);
		}

	}

	/**
	 * Sets the heading to the book's title string and the chapter number, so book 2 at chapter 7
	 * shows the txt_2 text, a space and 7; a book number outside 1 to 39 leaves the heading as it
	 * was.
	 */
	private void check_book_chapter() {
		if (bookint == 1) {
			tv_book_read.setText(getString(R.string.txt_1) + " " + chapternow);
		}

		else if (bookint == 2) {
			tv_book_read.setText(getString(R.string.txt_2) + " " + chapternow);
		}

		else if (bookint == 3) {
			tv_book_read.setText(getString(R.string.txt_3) + " " + chapternow);
		}

		else if (bookint == 4) {
			tv_book_read.setText(getString(R.string.txt_4) + " " + chapternow);
		}

		else if (bookint == 5) {
			tv_book_read.setText(getString(R.string.txt_5) + " " + chapternow);
		}

		else if (bookint == 6) {
			tv_book_read.setText(getString(R.string.txt_6) + " " + chapternow);
		}

		else if (bookint == 7) {
			tv_book_read.setText(getString(R.string.txt_7) + " " + chapternow);
		}

		else if (bookint == 8) {
			tv_book_read.setText(getString(R.string.txt_8) + " " + chapternow);
		}

		else if (bookint == 9) {
			tv_book_read.setText(getString(R.string.txt_9) + " " + chapternow);
		}

		else if (bookint == 10) {
			tv_book_read
					.setText(getString(R.string.txt_10) + " " + chapternow);
		}

		else if (bookint == 11) {
			tv_book_read
					.setText(getString(R.string.txt_11) + " " + chapternow);
		}

		else if (bookint == 12) {
			tv_book_read
					.setText(getString(R.string.txt_12) + " " + chapternow);
		}

		else if (bookint == 13) {
			tv_book_read
					.setText(getString(R.string.txt_13) + " " + chapternow);
		}

		else if (bookint == 14) {
			tv_book_read
					.setText(getString(R.string.txt_14) + " " + chapternow);
		}

		else if (bookint == 15) {
			tv_book_read
					.setText(getString(R.string.txt_15) + " " + chapternow);
		}

		else if (bookint == 16) {
			tv_book_read
					.setText(getString(R.string.txt_16) + " " + chapternow);
		}

		else if (bookint == 17) {
			tv_book_read
					.setText(getString(R.string.txt_17) + " " + chapternow);
		}

		else if (bookint == 18) {
			tv_book_read
					.setText(getString(R.string.txt_18) + " " + chapternow);
		}

		else if (bookint == 19) {
			tv_book_read
					.setText(getString(R.string.txt_19) + " " + chapternow);
		}

		else if (bookint == 20) {
			tv_book_read
					.setText(getString(R.string.txt_20) + " " + chapternow);
		}

		else if (bookint == 21) {
			tv_book_read
					.setText(getString(R.string.txt_21) + " " + chapternow);
		}

		else if (bookint == 22) {
			tv_book_read
					.setText(getString(R.string.txt_22) + " " + chapternow);
		}

		else if (bookint == 23) {
			tv_book_read
					.setText(getString(R.string.txt_23) + " " + chapternow);
		}

		else if (bookint == 24) {
			tv_book_read
					.setText(getString(R.string.txt_24) + " " + chapternow);
		}

		else if (bookint == 25) {
			tv_book_read
					.setText(getString(R.string.txt_25) + " " + chapternow);
		}

		else if (bookint == 26) {
			tv_book_read
					.setText(getString(R.string.txt_26) + " " + chapternow);
		}

		else if (bookint == 27) {
			tv_book_read
					.setText(getString(R.string.txt_27) + " " + chapternow);
		}

		else if (bookint == 28) {
			tv_book_read
					.setText(getString(R.string.txt_28) + " " + chapternow);
		}

		else if (bookint == 29) {
			tv_book_read
					.setText(getString(R.string.txt_29) + " " + chapternow);
		}

		else if (bookint == 30) {
			tv_book_read
					.setText(getString(R.string.txt_30) + " " + chapternow);
		}

		else if (bookint == 31) {
			tv_book_read
					.setText(getString(R.string.txt_31) + " " + chapternow);
		}

		else if (bookint == 32) {
			tv_book_read
					.setText(getString(R.string.txt_32) + " " + chapternow);
		}

		else if (bookint == 33) {
			tv_book_read
					.setText(getString(R.string.txt_33) + " " + chapternow);
		}

		else if (bookint == 34) {
			tv_book_read
					.setText(getString(R.string.txt_34) + " " + chapternow);
		}

		else if (bookint == 35) {
			tv_book_read
					.setText(getString(R.string.txt_35) + " " + chapternow);
		}

		else if (bookint == 36) {
			tv_book_read
					.setText(getString(R.string.txt_36) + " " + chapternow);
		}

		else if (bookint == 37) {
			tv_book_read
					.setText(getString(R.string.txt_37) + " " + chapternow);
		}

		else if (bookint == 38) {
			tv_book_read
					.setText(getString(R.string.txt_38) + " " + chapternow);
		}

		else if (bookint == 39) {
			tv_book_read
					.setText(getString(R.string.txt_39) + " " + chapternow);
		}

	}

	/**
	 * Sets URL1 to a local mp3 if one exists or else a remote address, then loads the chapter
	 * text: from bundled assets for language 2 and from external storage for all others, with a
	 * bundled font for some languages.
	 */
	private void load_txt_audio() {

		int audiolang = langint;
		// Languages 37 and 38 use the audio folders of languages 4 and 3; the text below still
		// uses langint itself.
		if (audiolang == 37) {
			audiolang = 4;
		}
		if (audiolang == 38) {
			audiolang = 3;

		}

		File sdcardDir = Environment.getExternalStorageDirectory();
		File mp3 = new File(sdcardDir,
				"/com.MeldaVia.Holy_bible_settings/" + audiolang + "/"
						+ bookint + "/" + chapternow + ".mp3");
		// Local audio is stored as language/book/chapter.mp3 under the settings folder, so
		// language 5, book 1, chapter 3 looks for 5/1/3.mp3.
		if (mp3.exists()) {

			// Kept as a path string, because playAudio passes URL1 to setDataSource(String).
			this.URL1 = "/sdcard/com.MeldaVia.Holy_bible_settings/"
					+ audiolang + "/" + bookint + "/" + chapternow + ".mp3";
		}

		else if (langint <= 19) {
			this.URL1 = "http://bible-media.example/bibles/app/audio/"
					+ langint + "/" + bookint + "/" + chapternow + ".mp3";
		} else if (langint == 20 || langint == 22 || langint == 23
				|| langint == 24 || langint == 25 || langint == 26
				|| langint == 27 || langint == 28 || langint == 29
				|| langint == 30 || langint == 31 || langint == 32
				|| langint == 33 || langint == 34 || langint == 35
				|| langint == 36) {

			this.URL1 = "http://bible-media.example/bibles/app/audio/"
					+ langint + "/" + bookint + "/" + chapternow + ".mp3";

		}

		else if (langint == 37) {
			this.URL1 = "http://bible-media.example/bibles/app/audio/"
					+ 4 + "/" + bookint + "/" + chapternow + ".mp3";

		}

		else if (langint == 38) {
			this.URL1 = "http://bible-media.example/bibles/app/audio/"
					+ 3 + "/" + bookint + "/" + chapternow + ".mp3";

		}

		else if (langint == 21) {
			this.URL1 = "http://verse-files.example/bibles/app/audio/" + "21"
					+ "/" + bookint + "/" + chapternow + ".mp3";

		}

		// Language 2 reads bundled assets named book + "bible_" + chapter + "_" + language +
		// ".txt", so book 1, chapter 3 is 1bible_3_2.txt.
		if (langint == 2) {
			AssetManager am = this.getAssets();
			try {
				input = am.open(bookint + "bible_" + chapternow + "_" + langint
						+ ".txt");

				// The reported available byte count is read in one call, and new String(byte[])
				// decodes with the platform default charset.
				int size = input.available();
				byte[] buffer = new byte[size];
				input.read(buffer);
				input.close();

				String text = new String(buffer);
				tv_palaia.setText(text);
			} catch (IOException e) {
				e.printStackTrace();
				// A missing asset leaves the text area empty rather than showing the previous
				// chapter.
				tv_palaia.setText("");
			}

		}

		else {
			// Other languages read from language/(language + 1000)/ under the settings folder, so
			// language 5 reads 5/1005/1bible_3_5.txt for book 1, chapter 3.
			int langFolder = langint + 1000;
			File sdcard = Environment.getExternalStorageDirectory();
			File file = new File(sdcard,
					"/com.MeldaVia.Holy_bible_settings/" + langint + "/"
							+ langFolder + "/" + bookint + "bible_" + chapternow
							+ "_" + langint + ".txt");
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					// readLine strips line ends, so each one is put back to keep the chapter's
					// line breaks; a missing file is caught and leaves an empty text area.
					text.append('\n');
				}
				br.close();
			} catch (IOException e) {

			}

			tv_palaia.setText(text);

			// These languages load a font from the assets for the text, chapter label and heading;
			// other languages keep the views' current typeface.
			if (langint == 23) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"shruti.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 24) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"Lohit-Kannada.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 25) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"AnjaliOldLipi.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 26) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"Samyak-Oriya.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 27) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"Saab.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 29) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"akshar.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

			else if (langint == 30) {
				Typeface font = Typeface.createFromAsset(getAssets(),
						"TMOTNMN_Ship.ttf");
				tv_palaia.setTypeface(font);
				tv_chapter.setTypeface(font);
				tv_book_read.setTypeface(font);
			}

		}

	}

	/**
	 * Scales positions laid out on a 400 by 400 design grid to a space 85% of the screen width and
	 * 50% of its height. On a 1080 by 1920 screen the width ratio is 400 / 918, so x1 = 290 * 918
	 * / 400 ≈ 665, and the height ratio is 400 / 960, so y1 = 40 * 960 / 400 = 96.
	 */
	private void popup_set() {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		mobheight = displayMetrics.heightPixels;
		mobwidth = displayMetrics.widthPixels;
		dp = displayMetrics.densityDpi;

		img_dia_mob_width = (float) ((400) / (mobwidth * 0.85));
		img_dia_mob_heigth = (float) ((400) / (mobheight * 0.5));

		x1 = (int) (290 / img_dia_mob_width);
		y1 = (int) (40 / img_dia_mob_heigth);

		x2 = (int) (180 / img_dia_mob_width);
		y2 = (int) (40 / img_dia_mob_heigth);

		x3 = (int) (40 / img_dia_mob_width);
		y3 = (int) (50 / img_dia_mob_heigth);

		x4 = (int) (50 / img_dia_mob_width);
		y4 = (int) (140 / img_dia_mob_heigth);

		x5 = (int) (340 / img_dia_mob_width);
		y5 = (int) (133 / img_dia_mob_heigth);

		x6 = (int) (20 / img_dia_mob_width);
		y6 = (int) (220 / img_dia_mob_heigth);

		x7 = (int) (220 / img_dia_mob_width);
		y7 = (int) (220 / img_dia_mob_heigth);

		x8 = (int) (100 / img_dia_mob_width);
		y8 = (int) (290 / img_dia_mob_heigth);

	}

	/**
	 * Every button plays the click sound first; after the switch, updateSeekProgress starts the
	 * once-a-second progress updates if audio is playing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.b_txt_set:

			soundclick.start();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View pview = inflater.inflate(R.layout.popup5,
					(ViewGroup) findViewById(R.layout.read3));
			final PopupWindow pw = new PopupWindow(pview);
			// The popup is shown at the top with no size and then resized to 85% of screen width
			// by 60% of screen height, for example 918 by 1152 on a 1080 by 1920 screen.
			pw.showAtLocation(pview, Gravity.TOP, 0, 0);

			int x = (int) (((int) mobwidth) * 0.85);
			int y = (int) (((int) mobheight) * 0.6);
			pw.update(0, 0, x, y);

			b_plus = (Button) pview.findViewById(R.id.b_plus);
			b_plus.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					soundclick.start();
					// Each press changes the body by 2 scaled points and keeps the title 5 larger,
					// so 18 becomes 20 with a title of 25; the size is saved only when the close
					// button is pressed.
					tv_palaia.setTextSize(size += 2);
					int sizechapter = (int) (size + 5);
					tv_chapter.setTextSize(sizechapter);

				}
			});

			b_minus = (Button) pview.findViewById(R.id.b_minus);
			b_minus.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					soundclick.start();
					tv_palaia.setTextSize(size -= 2);
					int sizechapter = (int) (size + 5);
					tv_chapter.setTextSize(sizechapter);

				}
			});

			b_close_set = (Button) pview.findViewById(R.id.b_close_set);
			b_close_set.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					soundclick.start();
					// Dismisses the popup and writes all five settings; the checkboxes and slider
					// take effect at once, but persist only through this button.
					pw.dismiss();
					save_cbnv_settings();
					save_cbsc_settings();
					save_txt_settings();
					save_light_settings();
					save_cbcont_settings();

				}
			});

			cb_night_view = (CheckBox) pview.findViewById(R.id.cb_night_view);
			// The checkbox is restored before its listener is attached, so restoring does not run
			// the listener; a value of 0 leaves the layout's default state.
			if (cb_pop1 == 1) {
				cb_night_view.setChecked(true);

			} else if (cb_pop1 == 2) {

				cb_night_view.setChecked(false);

			}
			cb_night_view.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					// Same colours and images as read_cbnv_settings for values 1 and 2, with
					// cb_pop1 updated for save_cbnv_settings.
					if (cb_night_view.isChecked()) {

						layout_media.setBackgroundColor(Color.BLACK);
						Scroll_read.setBackgroundColor(Color.BLACK);
						tv_palaia.setTextColor(Color.WHITE);
						tv_chapter.setTextColor(Color.WHITE);
						b_play.setBackgroundResource(R.drawable.b_play_n);
						b_pause.setBackgroundResource(R.drawable.b_pause_n);
						cb_pop1 = 1;
					}

					else {

						layout_media.setBackgroundColor(Color.WHITE);
						Scroll_read.setBackgroundColor(Color.WHITE);
						tv_palaia.setTextColor(Color.BLACK);
						tv_chapter.setTextColor(Color.BLACK);
						b_play.setBackgroundResource(R.drawable.b_play);
						b_pause.setBackgroundResource(R.drawable.b_pause);
						cb_pop1 = 2;

					}

				}
			});

			brightbar = (SeekBar) pview.findViewById(R.id.brightbar);
			// Same 0–100 scale as brightness, so the saved value is shown as is.
			brightbar.setMax(100);
			brightbar.setKeyProgressIncrement(1);
			brightbar.setProgress(brightness);

			brightbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar seekBar) {

					// Brightness is applied only when the thumb is released, not on every progress
					// change. Writing the system setting, on its 0–255 scale, needs the
					// platform's write-settings permission.
					Settings.System.putInt(cResolver,
							Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);

					LayoutParams layoutpars = window.getAttributes();

					layoutpars.screenBrightness = brightness / (float) 100;

					window.setAttributes(layoutpars);
				}

				public void onStartTrackingTouch(SeekBar arg0) {

				}

				public void onProgressChanged(SeekBar arg0, int progress,
						boolean arg2) {
					// Values of 10 or less are stored as 10, so the lowest applied brightness is
					// 10%, which the system gets as 10 * 255 / 100 = 25 and the window as 0.1.
					if (progress <= 10) {

						brightness = 10;

					}

					else {
						brightness = progress;
					}
				}
			});

			cb_screen_state = (CheckBox) pview
					.findViewById(R.id.cb_screen_state);

			// Restored before the listener is attached, as with night view.
			if (cb_pop2 == 1) {
				cb_screen_state.setChecked(true);
			}

			else if (cb_pop2 == 2) {
				cb_screen_state.setChecked(false);
			}

			cb_screen_state
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							// Turning keep-screen-on off also turns continuous play off, so
							// continuous play is not left on without keep-screen-on through this
							// popup.
							if (cb_screen_state.isChecked()) {
								getWindow().addFlags(
										WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

								cb_pop2 = 1;
							} else {
								getWindow()
										.clearFlags(
												WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

								cb_pop2 = 2;

								cont_play = 2;
								// cb_cont_play is found just below, before any user tap can call
								// this listener; unchecking it runs its own listener, which sets
								// cont_play to 2 again.
								cb_cont_play.setChecked(false);

							}

						}
					});

			cb_cont_play = (CheckBox) pview.findViewById(R.id.cb_cont_play);

			if (cont_play == 1) {
				cb_cont_play.setChecked(true);

			} else if (cont_play == 2) {
				cb_cont_play.setChecked(false);

			}

			cb_cont_play
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							// Turning continuous play on also sets keep-screen-on, and checking
							// that box runs its listener, which adds the flag again and sets
							// cb_pop2 to 1.
							if (cb_cont_play.isChecked()) {
								cont_play = 1;
								getWindow().addFlags(
										WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
								cb_pop2 = 1;
								cb_screen_state.setChecked(true);

							} else {
								cont_play = 2;
							}

						}
					});

			tv_font_size = (TextView) pview.findViewById(R.id.tv_font_size);
			// The popup layout's parent must be a RelativeLayout for these casts; each margin
			// comes from popup_set in pixels.
			RelativeLayout.LayoutParams plus = (RelativeLayout.LayoutParams) b_plus.getLayoutParams();
			plus.setMargins(x1, y1, 0, 0);

			RelativeLayout.LayoutParams minus = (RelativeLayout.LayoutParams) b_minus.getLayoutParams();
			minus.setMargins(x2, y2, 0, 0);

			RelativeLayout.LayoutParams tv = (RelativeLayout.LayoutParams) tv_font_size.getLayoutParams();
			tv.setMargins(x3, y3, 0, 0);

			b_plus.setLayoutParams(plus);
			b_minus.setLayoutParams(minus);
			tv_font_size.setLayoutParams(tv);

			ImageView sun1 = (ImageView) pview.findViewById(R.id.ivsun1);
			ImageView sun2 = (ImageView) pview.findViewById(R.id.ivsun2);

			RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams) brightbar.getLayoutParams();
			// The bar's right margin is its left margin plus 10 pixels.
			bar.setMargins(x4, y4, x4 + 10, 0);

			RelativeLayout.LayoutParams suns = (RelativeLayout.LayoutParams) sun1.getLayoutParams();
			// Sun icon margins are fractions of the popup width x: on a 918-pixel popup, 4% is 36
			// and 3% is 27 pixels.
			suns.setMargins((int) (x * 0.04), y4, 0, 0);

			RelativeLayout.LayoutParams sunl = (RelativeLayout.LayoutParams) sun2.getLayoutParams();
			sunl.setMargins(x5, y5, (int) (x * 0.03), 0);

			brightbar.setLayoutParams(bar);
			sun1.setLayoutParams(suns);
			sun2.setLayoutParams(sunl);

			RelativeLayout.LayoutParams cb1 = (RelativeLayout.LayoutParams) cb_night_view.getLayoutParams();
			cb1.setMargins(x6, y6, 0, 0);
			RelativeLayout.LayoutParams cb2 = (RelativeLayout.LayoutParams) cb_screen_state
					.getLayoutParams();
			cb2.setMargins(x7, y7, 0, 0);

			cb_night_view.setLayoutParams(cb1);
			cb_screen_state.setLayoutParams(cb2);

			RelativeLayout.LayoutParams cb_cont = (RelativeLayout.LayoutParams) cb_cont_play.getLayoutParams();
			cb_cont.setMargins(x8, y8, 0, 0);
			cb_cont_play.setLayoutParams(cb_cont);

			RelativeLayout.LayoutParams close = (RelativeLayout.LayoutParams) b_close_set.getLayoutParams();
			// Close button margins also scale with the popup width: 918 gives 32 on the left and
			// 27 on the right and bottom.
			close.setMargins((int) (x * 0.035), 0, (int) (x * 0.03),
					(int) (x * 0.03));
			b_close_set.setLayoutParams(close);

			break;

		case R.id.b_prev_chapter:

			soundclick.start();
			Scroll_read.fullScroll(ScrollView.FOCUS_UP);
			// Moving the spinner back one position makes onItemSelected load that chapter; the
			// button is hidden on chapter 1, so the position stays at 0 or above.
			int posback = sp_chapter.getSelectedItemPosition();
			posback = (posback - 1);
			sp_chapter.setSelection(posback);
			break;

		case R.id.b_next_chapter:

			soundclick.start();
			Scroll_read.fullScroll(ScrollView.FOCUS_UP);
			// One position forward; loadchapter hides this button on the last chapter, so the
			// position stays within the list.
			int posnext = sp_chapter.getSelectedItemPosition();
			posnext = (posnext + 1);
			sp_chapter.setSelection(posnext);
			break;

		case R.id.b_play:
			play_button();

			break;

		case R.id.b_pause:
			// pauseAudio keeps the position, so the next play resumes from it, because
			// setDataSource throws on the already set player.
			pauseAudio();
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		updateSeekProgress();
	}

	/**
	 * Uses the same local path as load_txt_audio; a local file plays at once without any network
	 * check, and only a remote chapter goes through the connection checks.
	 */
	private void play_button() {
		int audiolang = langint;
		if (audiolang == 37) {
			audiolang = 4;
		}

		if (audiolang == 38) {
			audiolang = 3;

		}

		File sdcardDir = Environment.getExternalStorageDirectory();
		File mp3 = new File(sdcardDir,
				"/com.MeldaVia.Holy_bible_settings/" + audiolang + "/"
						+ bookint + "/" + chapternow + ".mp3");
		if (mp3.exists()) {

			playAudio();
			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);

		}

		else {

			ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

			final NetworkInfo wifi = connec
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = connec
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			// devices without wifi or mobile radio return null here
			boolean wifiConnected = wifi != null && wifi.isConnected();
			boolean mobileConnected = mobile != null && mobile.isConnected();

			// Any mobile connection goes through the data warning in confirm_mobile_data, even when
			// wifi is connected too. Wifi alone plays at once, and no connection shows the dialog of
			// offer_settings.
			if (wifiConnected && mobileConnected) {
				confirm_mobile_data();

			} else if (wifiConnected) {

				play_now();

			} else if (mobileConnected) {
				confirm_mobile_data();

			} else {
				offer_settings();
			}

		}

	}

	/**
	 * Shown when no connection is found; it cannot be dismissed by back or outside taps. The
	 * settings button opens the system settings screen and resets the player, so nothing plays
	 * until play is pressed again.
	 */
	private void offer_settings() {
		AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
		alt_bldwifi.setMessage(R.string.wifi_data).setCancelable(false)
				.setPositiveButton(R.string.set_wifi_data,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								soundclick.start();
								startActivity(new Intent(
										"android.settings.SETTINGS"));
								// reset returns the player to idle, so the next playAudio sets
								// URL1 as a new source.
								afigisi.reset();
							}
						})
				.setNegativeButton(R.string.b_prev,
						new DialogInterface.OnClickListener() {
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
	 * Wifi path: starts loading and swaps play for pause right away, so onError can see a play
	 * attempt is under way.
	 */
	private void play_now() {
		playAudio();
		b_play.setVisibility(View.GONE);
		b_pause.setVisibility(View.VISIBLE);

	}

	/**
	 * With cont_data_on at 1 a dialog warns before streaming over mobile data; OK plays and raises
	 * it to 2, so later plays and continuous chapters on this screen skip the dialog until
	 * onCreate or onDestroy sets it back to 1.
	 */
	private void confirm_mobile_data() {

		if (cont_data_on == 1) {
			AlertDialog.Builder alt_bldwifi = new AlertDialog.Builder(this);
			alt_bldwifi.setMessage(R.string.data_on).setCancelable(false)
					.setPositiveButton(R.string.ok_continue,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									soundclick.start();
									playAudio();
									b_play.setVisibility(View.GONE);
									b_pause.setVisibility(View.VISIBLE);
									cont_data_on++;
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									soundclick.start();
									dialog.cancel();
								}
							});
			AlertDialog alertwifi = alt_bldwifi.create();
			alertwifi.setTitle(R.string.b_info);
			alertwifi.setIcon(R.drawable.about_us);
			alertwifi.show();
		}

		else if (cont_data_on == 2) {

			playAudio();
			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Buffering progress in percent, shown as secondary progress on the same 0–100 scale
	 * updateSeekProgress uses.
	 */
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		sb_prog.setSecondaryProgress(percent);
	}

	/**
	 * With continuous play on and chapters left, advances the spinner and plays the next chapter
	 * after 1.5 s; on the last chapter, with continuous play off, or with it never set (0), play
	 * is shown again and nothing advances.
	 */
	public void onCompletion(MediaPlayer mp) {

		if (cont_play == 1) {

			if (chapternow < maxchapterint) {

				b_play.setEnabled(false);
				b_pause.setEnabled(true);
				b_play.setVisibility(View.GONE);
				b_pause.setVisibility(View.VISIBLE);

				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				// The position change goes through onItemSelected and loadchapter, which reset the
				// player and set the new chapternow and URL1.
				int posnext = sp_chapter.getSelectedItemPosition();
				posnext = (posnext + 1);
				sp_chapter.setSelection(posnext);

				// play_button runs 1.5 s later, by which time the selection change has loaded the
				// next chapter, so it plays the new URL1 through the same local or network path.
				handler.postDelayed(new Runnable() {
					public void run() {
						play_button();
						updateSeekProgress();

					}

				}, 1500);

			} else if (chapternow == maxchapterint) {
				b_play.setEnabled(true);
				b_pause.setEnabled(false);
				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);
			}

		}

		if (cont_play == 2) {
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
		}

		if (cont_play == 0) {
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
		}

	}

	/**
	 * Seeks only while audio plays, to lengthOfAudio / 100 * progress, so a 185,000 ms chapter at
	 * progress 40 seeks to 1,850 * 40 = 74,000 ms. Returning false lets the seek bar handle the
	 * touch and move its thumb too.
	 */
	public boolean onTouch(View v, MotionEvent event) {

		if (afigisi.isPlaying()) {
			SeekBar tmpSeekBar = (SeekBar) v;
			afigisi.seekTo(lengthOfAudio / 100 * tmpSeekBar.getProgress());
		}

		return false;
	}

	/**
	 * Shows position as a percent of lengthOfAudio, so 46,250 ms of 185,000 ms gives 25, and
	 * reposts itself every second; once audio stops the loop ends until a click or onPrepared
	 * starts it again.
	 */
	private void updateSeekProgress() {
		if (afigisi.isPlaying()) {
			sb_prog.setProgress((int) (((float) afigisi.getCurrentPosition() / lengthOfAudio) * 100));
			handler.postDelayed(seekProgressRunnable, 1000);
		}
	}

	/**
	 * Only swaps which button is enabled; callers set visibility. It is also called before each
	 * chapter change, when the player may be idle.
	 */
	private void pauseAudio() {

		afigisi.pause();
		b_play.setEnabled(true);
		b_pause.setEnabled(false);

	}

	/**
	 * Loads URL1, either a storage path or an http address, into afigisi. prepareAsync() returns at
	 * once, so a stream buffers off the UI thread, and onPrepared starts it. After a pause the
	 * player already holds its source, so setDataSource throws IllegalStateException and start()
	 * resumes. A source that cannot be set is reported through onError.
	 */
	private void playAudio() {
		try {
			afigisi.setDataSource(  URL1);

			afigisi.prepareAsync();
			return;

		} catch (IllegalStateException e) {
		} catch (Exception e) {
			// Posted, so it runs after the caller has shown the pause button.
			handler.post(new Runnable() {
				public void run() {
					onError(afigisi, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
				}
			});
			return;
		}

		// Reached only when setDataSource threw IllegalStateException, that is, when the player
		// still holds a source after a pause.
		afigisi.start();
		b_play.setEnabled(false);
		b_pause.setEnabled(true);

	}

	/**
	 * lengthOfAudio is the duration in milliseconds used by the seek bar and by onTouch.
	 */
	public void onPrepared(MediaPlayer mp) {
		lengthOfAudio = afigisi.getDuration();
		afigisi.start();
		b_play.setEnabled(false);
		b_pause.setEnabled(true);
		// Starts the once-a-second progress loop now that lengthOfAudio is known.
		updateSeekProgress();
	}

	/**
	 * While the pause button is shown, a source that cannot be set or prepared, or fails while
	 * playing, resets the player, shows play again and tells the user. The player also reports
	 * calls made while it is idle, such as the pause before each chapter loads; those change
	 * nothing.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (b_pause.getVisibility() == View.VISIBLE) {
			Toast.makeText(getApplicationContext(), R.string.play_failed,
					Toast.LENGTH_LONG).show();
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

	/**
	 * Position p loads chapter p + 1, so position 4 loads chapter 5; positions 0 to 149 are
	 * handled, and a higher position changes nothing.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		((TextView) parent.getChildAt(0)).setTextColor(Color.argb(0, 0, 0, 0));
		int posint = sp_chapter.getSelectedItemPosition();

		switch (posint) {
		case 0:

			chapternow = 1;

			// chapternow was just set to 1, so the previous button is always hidden for this
			// position.
			if (chapternow == 1) {
				b_prev_chapter.setVisibility(View.INVISIBLE);
			}

			// Next shows whenever the book has more than one chapter.
			if ((chapternow <= (maxchapterint - 1))) {
				b_next_chapter.setVisibility(View.VISIBLE);
			}

			// Stops the old chapter and clears its progress before reset, so the player is idle
			// before load_txt_audio sets the new URL1.
			pauseAudio();
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
			sb_prog.setProgress(0);
			afigisi.reset();
			tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);
			Scroll_read.fullScroll(ScrollView.FOCUS_UP);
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

		case 28:
			chapternow = 29;
			loadchapter();
			break;

		case 29:
			chapternow = 30;
			loadchapter();
			break;

		case 30:
			chapternow = 31;
			loadchapter();
			break;

		case 31:
			chapternow = 32;
			loadchapter();
			break;

		case 32:
			chapternow = 33;
			loadchapter();
			break;

		case 33:
			chapternow = 34;
			loadchapter();
			break;

		case 34:
			chapternow = 35;
			loadchapter();
			break;

		case 35:
			chapternow = 36;
			loadchapter();
			break;

		case 36:
			chapternow = 37;
			loadchapter();
			break;

		case 37:
			chapternow = 38;
			loadchapter();
			break;

		case 38:
			chapternow = 39;
			loadchapter();
			break;

		case 39:
			chapternow = 40;
			loadchapter();
			break;

		case 40:
			chapternow = 41;
			loadchapter();
			break;

		case 41:
			chapternow = 42;
			loadchapter();
			break;

		case 42:
			chapternow = 43;
			loadchapter();
			break;

		case 43:
			chapternow = 44;
			loadchapter();
			break;

		case 44:
			chapternow = 45;
			loadchapter();
			break;

		case 45:
			chapternow = 46;
			loadchapter();
			break;

		case 46:
			chapternow = 47;
			loadchapter();
			break;

		case 47:
			chapternow = 48;
			loadchapter();
			break;

		case 48:
			chapternow = 49;
			loadchapter();
			break;

		case 49:
			chapternow = 50;
			loadchapter();
			break;

		case 50:
			chapternow = 51;
			loadchapter();
			break;

		case 51:
			chapternow = 52;
			loadchapter();
			break;

		case 52:
			chapternow = 53;
			loadchapter();
			break;

		case 53:
			chapternow = 54;
			loadchapter();
			break;

		case 54:
			chapternow = 55;
			loadchapter();
			break;

		case 55:
			chapternow = 56;
			loadchapter();
			break;

		case 56:
			chapternow = 57;
			loadchapter();
			break;

		case 57:
			chapternow = 58;
			loadchapter();
			break;

		case 58:
			chapternow = 59;
			loadchapter();
			break;

		case 59:
			chapternow = 60;
			loadchapter();
			break;

		case 60:
			chapternow = 61;
			loadchapter();
			break;

		case 61:
			chapternow = 62;
			loadchapter();
			break;

		case 62:
			chapternow = 63;
			loadchapter();
			break;

		case 63:
			chapternow = 64;
			loadchapter();
			break;

		case 64:
			chapternow = 65;
			loadchapter();
			break;

		case 65:
			chapternow = 66;
			loadchapter();
			break;

		case 66:
			chapternow = 67;
			loadchapter();
			break;

		case 67:
			chapternow = 68;
			loadchapter();
			break;

		case 68:
			chapternow = 69;
			loadchapter();
			break;

		case 69:
			chapternow = 70;
			loadchapter();
			break;

		case 70:
			chapternow = 71;
			loadchapter();
			break;

		case 71:
			chapternow = 72;
			loadchapter();
			break;

		case 72:
			chapternow = 73;
			loadchapter();
			break;

		case 73:
			chapternow = 74;
			loadchapter();
			break;

		case 74:
			chapternow = 75;
			loadchapter();
			break;

		case 75:
			chapternow = 76;
			loadchapter();
			break;

		case 76:
			chapternow = 77;
			loadchapter();
			break;

		case 77:
			chapternow = 78;
			loadchapter();
			break;

		case 78:
			chapternow = 79;
			loadchapter();
			break;

		case 79:
			chapternow = 80;
			loadchapter();
			break;

		case 80:
			chapternow = 81;
			loadchapter();
			break;

		case 81:
			chapternow = 82;
			loadchapter();
			break;

		case 82:
			chapternow = 83;
			loadchapter();
			break;

		case 83:
			chapternow = 84;
			loadchapter();
			break;

		case 84:
			chapternow = 85;
			loadchapter();
			break;

		case 85:
			chapternow = 86;
			loadchapter();
			break;

		case 86:
			chapternow = 87;
			loadchapter();
			break;

		case 87:
			chapternow = 88;
			loadchapter();
			break;

		case 88:
			chapternow = 89;
			loadchapter();
			break;

		case 89:
			chapternow = 90;
			loadchapter();
			break;

		case 90:
			chapternow = 91;
			loadchapter();
			break;

		case 91:
			chapternow = 92;
			loadchapter();
			break;

		case 92:
			chapternow = 93;
			loadchapter();
			break;

		case 93:
			chapternow = 94;
			loadchapter();
			break;

		case 94:
			chapternow = 95;
			loadchapter();
			break;

		case 95:
			chapternow = 96;
			loadchapter();
			break;

		case 96:
			chapternow = 97;
			loadchapter();
			break;

		case 97:
			chapternow = 98;
			loadchapter();
			break;

		case 98:
			chapternow = 99;
			loadchapter();
			break;

		case 99:
			chapternow = 100;
			loadchapter();
			break;

		case 100:
			chapternow = 101;
			loadchapter();
			break;

		case 101:
			chapternow = 102;
			loadchapter();
			break;

		case 102:
			chapternow = 103;
			loadchapter();
			break;

		case 103:
			chapternow = 104;
			loadchapter();
			break;

		case 104:
			chapternow = 105;
			loadchapter();
			break;

		case 105:
			chapternow = 106;
			loadchapter();
			break;

		case 106:
			chapternow = 107;
			loadchapter();
			break;

		case 107:
			chapternow = 108;
			loadchapter();
			break;

		case 108:
			chapternow = 109;
			loadchapter();
			break;

		case 109:
			chapternow = 110;
			loadchapter();
			break;

		case 110:
			chapternow = 111;
			loadchapter();
			break;

		case 111:
			chapternow = 112;
			loadchapter();
			break;

		case 112:
			chapternow = 113;
			loadchapter();
			break;

		case 113:
			chapternow = 114;
			loadchapter();
			break;

		case 114:
			chapternow = 115;
			loadchapter();
			break;

		case 115:
			chapternow = 116;
			loadchapter();
			break;

		case 116:
			chapternow = 117;
			loadchapter();
			break;

		case 117:
			chapternow = 118;
			loadchapter();
			break;

		case 118:
			chapternow = 119;
			loadchapter();
			break;

		case 119:
			chapternow = 120;
			loadchapter();
			break;

		case 120:
			chapternow = 121;
			loadchapter();
			break;

		case 121:
			chapternow = 122;
			loadchapter();
			break;

		case 122:
			chapternow = 123;
			loadchapter();
			break;

		case 123:
			chapternow = 124;
			loadchapter();
			break;

		case 124:
			chapternow = 125;
			loadchapter();
			break;

		case 125:
			chapternow = 126;
			loadchapter();
			break;

		case 126:
			chapternow = 127;
			loadchapter();
			break;

		case 127:
			chapternow = 128;
			loadchapter();
			break;

		case 128:
			chapternow = 129;
			loadchapter();
			break;

		case 129:
			chapternow = 130;
			loadchapter();
			break;

		case 130:
			chapternow = 131;
			loadchapter();
			break;

		case 131:
			chapternow = 132;
			loadchapter();
			break;

		case 132:
			chapternow = 133;
			loadchapter();
			break;

		case 133:
			chapternow = 134;
			loadchapter();
			break;

		case 134:
			chapternow = 135;
			loadchapter();
			break;

		case 135:
			chapternow = 136;
			loadchapter();
			break;

		case 136:
			chapternow = 137;
			loadchapter();
			break;

		case 137:
			chapternow = 138;
			loadchapter();
			break;

		case 138:
			chapternow = 139;
			loadchapter();
			break;

		case 139:
			chapternow = 140;
			loadchapter();
			break;

		case 140:
			chapternow = 141;
			loadchapter();
			break;

		case 141:
			chapternow = 142;
			loadchapter();
			break;

		case 142:
			chapternow = 143;
			loadchapter();
			break;

		case 143:
			chapternow = 144;
			loadchapter();
			break;

		case 144:
			chapternow = 145;
			loadchapter();
			break;

		case 145:
			chapternow = 146;
			loadchapter();
			break;

		case 146:
			chapternow = 147;
			loadchapter();
			break;

		case 147:
			chapternow = 148;
			loadchapter();
			break;

		case 148:
			chapternow = 149;
			loadchapter();
			break;

		case 149:
			chapternow = 150;
			loadchapter();
			break;

		}
	}

	/**
	 * Shared by every position except 0: previous shows from chapter 2, next hides on the last
	 * chapter and shows before it, so with 50 chapters chapter 50 hides next and chapter 49 shows
	 * it. Then the old audio is stopped and reset, and text, URL1 and labels are reloaded.
	 */
	private void loadchapter() {
		if (chapternow >= 2) {
			b_prev_chapter.setVisibility(View.VISIBLE);
		}
		if (chapternow >= maxchapterint) {
			b_next_chapter.setVisibility(View.INVISIBLE);
		}
		if (chapternow <= (maxchapterint - 1)) {
			b_next_chapter.setVisibility(View.VISIBLE);
		}
		pauseAudio();
		b_play.setVisibility(View.VISIBLE);
		b_pause.setVisibility(View.GONE);
		sb_prog.setProgress(0);
		// reset puts the player back to idle, so the next play calls setDataSource with the new
		// chapter's URL1 instead of resuming the old one.
		afigisi.reset();
		load_txt_audio();
		tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);
		check_book_chapter();
		Scroll_read.fullScroll(ScrollView.FOCUS_UP);

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Stops and releases both players, restores the brightness found at start, saves the book and
	 * chapter, and sets load_yes_no to 2.
	 */
	@Override
	protected void onDestroy() {
		cont_data_on = 1;
		pauseAudio();
		afigisi.reset();
		// Pending progress updates and a continuous-play start must not reach the released
		// players.
		handler.removeCallbacksAndMessages(null);
		afigisi.release();
		soundclick.release();

		// Restores the raw 0–255 value read at start; the window takes it as a fraction, so 128
		// becomes 128 / 255 ≈ 0.50.
		Settings.System.putInt(startcResolver,
				Settings.System.SCREEN_BRIGHTNESS, startbrightness);

		LayoutParams layoutpars = window.getAttributes();

		layoutpars.screenBrightness = startbrightness / (float) 255;

		window.setAttributes(layoutpars);

		{

			// save_book_int.txt gets the book number and save_chapternow.txt the chapter; onCreate
			// reads the chapter back when load_yes_no is 1.
			File folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/com.MeldaVia.Holy_bible_settings");
			folder.mkdirs();
			String root_sd = folder.toString();
			String filename_sd = "save_book_int.txt";
			File myfile = new File(root_sd, filename_sd);
			byte[] data_sd = new String("" + bookint).getBytes();
			try {
				FileOutputStream f_out = new FileOutputStream(myfile);
				f_out.write(data_sd);
				f_out.flush();
				f_out.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}
		}

		{

			File folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/com.MeldaVia.Holy_bible_settings");
			folder.mkdirs();
			String root_sd = folder.toString();
			String filename_sd = "save_chapternow.txt";
			File myfile = new File(root_sd, filename_sd);
			byte[] data_sd = new String("" + chapternow).getBytes();
			try {
				FileOutputStream f_out = new FileOutputStream(myfile);
				f_out.write(data_sd);
				f_out.flush();
				f_out.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}
		}

		{

			File folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/com.MeldaVia.Holy_bible_settings");
			folder.mkdirs();
			String root_sd = folder.toString();
			String filename_sd = "what_load.txt";
			File myfile = new File(root_sd, filename_sd);
			// what_load.txt always receives the text 1.
			byte[] data_sd = new String("" + "1").getBytes();
			try {
				FileOutputStream f_out = new FileOutputStream(myfile);
				f_out.write(data_sd);
				f_out.flush();
				f_out.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}
		}

		// A later onCreate of this screen in the same process then opens chapter 1, unless
		// load_yes_no has been set to 1 again.
		Main_Menu_Holy_Bible_pt.load_yes_no = 2;

		super.onDestroy();
	}

}
