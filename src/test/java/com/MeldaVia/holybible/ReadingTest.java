/*
 * Covers the three reading screens reached from the main menu. It tests chapter and verse
 * navigation with buttons and spinners, and playback from storage or streamed depending on the
 * network. It also covers saved reading settings and the resume prompt that reopens the last
 * place. The readers take their book from the statics that the lists set, so reader() sets those
 * before starting one directly. Language 2 is set and the network is off unless a test changes it.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.WordProject.HolyBible.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** Old and New Testament and Verses, reached from the main menu. */
public class ReadingTest extends AppTest {

	@Before
	public void portuguese() {
		setting("intlanguagesetting_pt.txt", "2");
		// No network by default, so any playback without a file on storage must ask first.
		network(false, false);
	}

	private Old_Testament_Read_pt genesis() {
		// Position 0 of the Old Testament list is book 1.
		return choose(fromMenu(R.id.b_main_menu_palaia), 0);
	}

	private static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// With DeviceSpinner the selection is reported only after layout, which this idle lets
		// happen.
		idle();
	}

	@Test
	public void oldTestamentBookOpensAndChaptersFollowSpinnerAndButtons() {
		Old_Testament_Read_pt reader = genesis();
		assertEquals("Gênesis 1", text(reader, R.id.tv_book_read));
		assertEquals("Capítulo 1", text(reader, R.id.tv_chapter));
		assertTrue(text(reader, R.id.tv_palaia).startsWith("Gênesis 1"));
		// Previous is hidden on chapter 1 and shown from chapter 2 on.
		assertEquals(View.INVISIBLE, visibility(reader, R.id.b_prev_chapter));

		click(reader.findViewById(R.id.b_next_chapter));
		assertEquals("Gênesis 2", text(reader, R.id.tv_book_read));
		assertTrue(text(reader, R.id.tv_palaia).startsWith("Gênesis 2"));
		assertEquals(View.VISIBLE, visibility(reader, R.id.b_prev_chapter));

		// Spinner position 2 is chapter 3.
		select(reader, R.id.sp_chapter, 2);
		assertEquals("Capítulo 3", text(reader, R.id.tv_chapter));
		assertTrue(text(reader, R.id.tv_palaia).startsWith("Gênesis 3"));
		click(reader.findViewById(R.id.b_prev_chapter));
		assertEquals("Gênesis 2", text(reader, R.id.tv_book_read));

		// Position 49 is chapter 50, the last of book 1 (chapters[0] = 50), so next is hidden; the
		// stub has no text for it.
		select(reader, R.id.sp_chapter, 49);
		assertEquals("Gênesis 50", text(reader, R.id.tv_book_read));
		assertEquals("", text(reader, R.id.tv_palaia));
		assertEquals(View.INVISIBLE, visibility(reader, R.id.b_next_chapter));
	}

	@Test
	public void newTestamentBookOpensFromItsList() {
		ListActivity list = fromMenu(R.id.b_main_menu_kaini);
		assertEquals("Mateus", list.getListAdapter().getItem(0));
		assertEquals(27, list.getListAdapter().getCount());
		Activity reader = choose(list, 0);
		assertTrue(reader instanceof New_Testament_Read_pt);
		assertEquals("Mateus 1", text(reader, R.id.tv_book_read));
		click(reader.findViewById(R.id.b_next_chapter));
		assertTrue(text(reader, R.id.tv_palaia).startsWith("Mateus 2"));

		list.onBackPressed();
		assertTrue(next(list) instanceof Main_Menu_Holy_Bible_pt);
	}

	/** Opens a reader for a book as its list does. */
	private static <T extends Activity> T reader(Class<T> screen, int book) {
		// Sets both statics so that either reader finds the book.
		Old_Testament_pt.bookstringint = "" + book;
		New_Testament_pt.bookstringintnew = "" + book;
		return start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	@Test
	public void nextIsHiddenOnSingleChapterBooksAndLastChapters() {
		// Book 31 has one chapter, so next is hidden from the start.
		Activity obadiah = reader(Old_Testament_Read_pt.class, 31);
		assertEquals(View.INVISIBLE, visibility(obadiah, R.id.b_next_chapter));
		assertTrue(text(obadiah, R.id.tv_palaia).startsWith("Obadias 1"));
		// Books 57, 63, 64 and 65 each have one chapter in Spinner_New_pt.chapters.
		for (int book : new int[] { 57, 63, 64, 65 }) {
			assertEquals(View.INVISIBLE, visibility(reader(New_Testament_Read_pt.class, book), R.id.b_next_chapter));
		}
		Activity revelation = reader(New_Testament_Read_pt.class, 66);
		assertEquals(View.VISIBLE, visibility(revelation, R.id.b_next_chapter));
		// Position 21 is chapter 22, the last of book 66.
		select(revelation, R.id.sp_chapter, 21);
		assertEquals("Apocalipse 22", text(revelation, R.id.tv_book_read));
		assertEquals(View.INVISIBLE, visibility(revelation, R.id.b_next_chapter));
	}

	private static MediaPlayer player(Activity reader) {
		// Each reader keeps its player in its own afigisi field.
		return reader instanceof Old_Testament_Read_pt ? ((Old_Testament_Read_pt) reader).afigisi
				: reader instanceof New_Testament_Read_pt ? ((New_Testament_Read_pt) reader).afigisi
				: ((Verses_pt) reader).afigisi;
	}

	private static boolean playing(Activity reader) {
		return player(reader).isPlaying();
	}

	/** Opens the Old Testament (0), New Testament (1) or Verses (2) reader at its first page. */
	private static Activity open(int which) {
		return which == 0 ? reader(Old_Testament_Read_pt.class, 1)
				: which == 1 ? reader(New_Testament_Read_pt.class, 40) : start("VERSES_PT");
	}

	@Test
	public void everyReaderStreamsOverWifiWithoutAMobileRadio() {
		wifiWithoutMobileRadio();
		for (int which = 0; which < 3; which++) {
			Activity reader = open(which);
			click(reader.findViewById(R.id.b_play));
			assertTrue(playing(reader));
		}
	}

	@Test
	public void streamBuffersWithoutHoldingTheScreen() {
		network(true, false);
		// 800 ms of preparation delay, so the stream is not playing right after the tap.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 800));
		for (int which = 0; which < 3; which++) {
			Activity reader = open(which);
			click(reader.findViewById(R.id.b_play));
			assertFalse("the tap waited for the stream to buffer", playing(reader));
			assertEquals(View.VISIBLE, visibility(reader, R.id.b_pause));
			// After the delay has passed on the looper, playback starts without another tap.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
			assertTrue(playing(reader));
		}
	}

	@Test
	public void audioThatCannotPlayShowsPlayAgainAndSaysSo() {
		network(true, false);
		for (int which = 0; which < 3; which++) {
			// Set again on every pass because the end of the pass resets it to instant.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, -1));
			Activity reader = open(which);
			click(reader.findViewById(R.id.b_play));
			// Reports an error from the player to check how each reader recovers.
			shadowOf(player(reader)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			idle();
			assertFalse(playing(reader));
			assertEquals(View.VISIBLE, visibility(reader, R.id.b_play));
			assertEquals(View.GONE, visibility(reader, R.id.b_pause));
			assertEquals(reader.getString(R.string.play_failed), ShadowToast.getTextOfLatestToast());
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
			click(reader.findViewById(R.id.b_play));
			assertTrue("play works again after a failure", playing(reader));
		}

		// Clears earlier toasts so that the check below sees only this case.
		ShadowToast.reset();
		write(new File(settings, "2/1/1.mp3"), "mp3");
		// Makes setting this stored file as the data source throw, which tests the failure when
		// reading from storage.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/com.MeldaVia.Holy_bible_settings/2/1/1.mp3"),
				new IOException("unreadable"));
		Activity reader = open(0);
		click(reader.findViewById(R.id.b_play));
		assertEquals(View.VISIBLE, visibility(reader, R.id.b_play));
		assertEquals(View.GONE, visibility(reader, R.id.b_pause));
		assertEquals(reader.getString(R.string.play_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void firstTextSizeIsKeptOnAHighDensityScreen() {
		File stored = new File(settings, "int_txt_setting_pt.txt");
		for (int which = 0; which < 3; which++) {
			int body = which == 2 ? R.id.tv_verse_read : R.id.tv_palaia;
			// Removing the stored size makes the reader write its first size again.
			stored.delete();
			float first = ((TextView) open(which).findViewById(body)).getTextSize();
			// The first open saves 18, and the second open must read it back to the same size.
			assertEquals("18", read(stored));
			assertEquals(first, ((TextView) open(which).findViewById(body)).getTextSize(), 0.01);
		}
	}

	@Test
	public void storedChapterPlaysAtOnceAndPauses() {
		// A file at <settings>/2/1/1.mp3 makes book 1, chapter 1 play from storage without a
		// network check.
		write(new File(settings, "2/1/1.mp3"), "mp3");
		Old_Testament_Read_pt reader = genesis();
		click(reader.findViewById(R.id.b_play));
		assertTrue(playing(reader));
		assertEquals(DataSource.toDataSource("/sdcard/com.MeldaVia.Holy_bible_settings/2/1/1.mp3"),
				shadowOf(reader.afigisi).getDataSource());
		assertEquals(View.VISIBLE, visibility(reader, R.id.b_pause));
		assertEquals(View.GONE, visibility(reader, R.id.b_play));

		// 1000 ms of a 2000 ms track puts the seek bar at 50.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(50, ((SeekBar) reader.findViewById(R.id.sb_prog)).getProgress());
		click(reader.findViewById(R.id.b_pause));
		assertFalse(playing(reader));
		assertEquals(View.VISIBLE, visibility(reader, R.id.b_play));
	}

	@Test
	public void streamDependsOnTheNetwork() {
		Old_Testament_Read_pt reader = genesis();
		AlertDialog before = dialog();
		// Wi-Fi only streams at once with no dialog.
		network(true, false);
		click(reader.findViewById(R.id.b_play));
		assertSame(before, dialog());
		assertTrue(playing(reader));
		assertEquals(DataSource.toDataSource("http://bible-media.example/bibles/app/audio/2/1/1.mp3"),
				shadowOf(reader.afigisi).getDataSource());
		click(reader.findViewById(R.id.b_pause));

		click(reader.findViewById(R.id.b_next_chapter));
		// With both Wi-Fi and mobile connected the reader asks with data_on; negative cancels and
		// positive plays.
		network(true, true);
		click(reader.findViewById(R.id.b_play));
		AlertDialog data = dialog();
		assertEquals(reader.getString(R.string.data_on), message(data));
		press(data, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(playing(reader));
		click(reader.findViewById(R.id.b_play));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(playing(reader));
		click(reader.findViewById(R.id.b_pause));

		// With no network, positive on the wifi_data prompt opens the system settings and nothing
		// plays.
		network(false, false);
		click(reader.findViewById(R.id.b_next_chapter));
		click(reader.findViewById(R.id.b_play));
		AlertDialog none = dialog();
		assertEquals(reader.getString(R.string.wifi_data), message(none));
		press(none, DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.SETTINGS", shadowOf(reader).getNextStartedActivity().getAction());
		assertFalse(playing(reader));
	}

	@Test
	public void continuousPlayMovesToTheNextChapter() {
		// Continuous play on, with both chapters stored.
		setting("int_cont_play_setting_pt.txt", "1");
		write(new File(settings, "2/1/1.mp3"), "mp3");
		write(new File(settings, "2/1/2.mp3"), "mp3");
		Old_Testament_Read_pt reader = genesis();
		click(reader.findViewById(R.id.b_play));
		// 2100 ms is past the 2000 ms track, so completion moves the reader to chapter 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("Gênesis 2", text(reader, R.id.tv_book_read));
		// Gives the reader time to start chapter 2 from storage.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertTrue(playing(reader));
		assertEquals(DataSource.toDataSource("/sdcard/com.MeldaVia.Holy_bible_settings/2/1/2.mp3"),
				shadowOf(reader.afigisi).getDataSource());
	}

	@Test
	public void readingSettingsAreSavedAndAppliedAgain() {
		Old_Testament_Read_pt reader = genesis();
		float size = ((TextView) reader.findViewById(R.id.tv_palaia)).getTextSize();
		click(reader.findViewById(R.id.b_txt_set));
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Two plus and one minus give a net change of 2.
		click(popup.findViewById(R.id.b_plus));
		click(popup.findViewById(R.id.b_plus));
		click(popup.findViewById(R.id.b_minus));
		assertEquals(size + 2, ((TextView) reader.findViewById(R.id.tv_palaia)).getTextSize(), 0.01);
		click(popup.findViewById(R.id.cb_night_view));
		assertEquals(Color.BLACK, ((ColorDrawable) reader.findViewById(R.id.sv_read).getBackground()).getColor());
		assertEquals(R.drawable.b_play_n, shadowOf(reader.findViewById(R.id.b_play).getBackground()).getCreatedFromResId());
		((SeekBar) popup.findViewById(R.id.brightbar)).setProgress(5);
		click(popup.findViewById(R.id.cb_cont_play));
		// Checking continuous play also checks keep-screen-on, and unchecking keep-screen-on
		// unchecks continuous play; the second click turns continuous play back on.
		assertTrue(((CheckBox) popup.findViewById(R.id.cb_screen_state)).isChecked());
		click(popup.findViewById(R.id.cb_screen_state));
		assertFalse(((CheckBox) popup.findViewById(R.id.cb_cont_play)).isChecked());
		click(popup.findViewById(R.id.cb_cont_play));
		click(popup.findViewById(R.id.b_close_set));

		// The values are written when the popup is closed and are read back by a different reader
		// below.
		assertEquals("" + (int) (size + 2), read(new File(settings, "int_txt_setting_pt.txt")));
		assertEquals("1", read(new File(settings, "int_cbnv_setting_pt.txt")));
		assertEquals("1", read(new File(settings, "int_cbsc_setting_pt.txt")));
		assertEquals("1", read(new File(settings, "int_cont_play_setting_pt.txt")));
		// The test expects 10 in the file and a window brightness of 0.1.
		assertEquals("10", read(new File(settings, "int_light_setting_pt.txt")));

		Activity again = reader(New_Testament_Read_pt.class, 40);
		assertEquals((int) (size + 2), ((TextView) again.findViewById(R.id.tv_palaia)).getTextSize(), 0.01);
		assertEquals(Color.WHITE, ((TextView) again.findViewById(R.id.tv_palaia)).getCurrentTextColor());
		assertEquals(R.drawable.b_pause_n, shadowOf(again.findViewById(R.id.b_pause).getBackground()).getCreatedFromResId());
		assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(0.1f, again.getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void leavingSavesThePlaceAndTheMenuReopensIt() {
		// Spinner position 2 is chapter 3.
		Old_Testament_Read_pt reader = genesis();
		select(reader, R.id.sp_chapter, 2);
		leave(reader);
		// Leaving writes which reader was open (1 here), the book and the chapter.
		assertEquals("1", read(new File(settings, "what_load.txt")));
		assertEquals("1", read(new File(settings, "save_book_int.txt")));
		assertEquals("3", read(new File(settings, "save_chapternow.txt")));

		Main_Menu_Holy_Bible_pt.never_load_message = 0;
		Activity menu = start("MAINMENUHB_PT");
		// Positive sets the resume flag, so the menu opens the list and Book_List_pt opens the
		// reader at once; that gives next(next(menu)).
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		Activity resumed = next(next(menu));
		assertEquals("Gênesis 3", text(resumed, R.id.tv_book_read));
		assertTrue(text(resumed, R.id.tv_palaia).startsWith("Gênesis 3"));
	}

	@Test
	public void noKeepsTheResumePromptAwayWhileTheProcessLives() {
		// 3 is the value the Verses screen saves when it is left.
		setting("what_load.txt", "3");
		setting("save_chapternow.txt", "2");
		start("MAINMENUHB_PT");
		AlertDialog ask = dialog();
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		start("MAINMENUHB_PT");
		// After no, a second menu start shows no new prompt, and load_yes_no is 2.
		assertSame(ask, dialog());
		assertEquals(2, Main_Menu_Holy_Bible_pt.load_yes_no);
	}

	@Test
	public void versesMoveThroughTheFortyEntries() {
		// Resuming the Verses screen at saved entry 2.
		setting("what_load.txt", "3");
		setting("save_chapternow.txt", "2");
		Activity menu = start("MAINMENUHB_PT");
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		Activity verses = next(menu);
		assertEquals("Fé", text(verses, R.id.tv_book_read));
		assertTrue(text(verses, R.id.tv_verse_read).startsWith("Fé"));
		click(verses.findViewById(R.id.b_next_verse));
		assertEquals("Esperança", text(verses, R.id.tv_verse_chapter));
		click(verses.findViewById(R.id.b_prev_verse));
		click(verses.findViewById(R.id.b_prev_verse));
		assertEquals("Amor", text(verses, R.id.tv_book_read));
		assertEquals(View.INVISIBLE, visibility(verses, R.id.b_prev_verse));
		// Position 39 is the 40th and last entry, so next is hidden.
		select(verses, R.id.sp_verses, 39);
		assertEquals("Bênção", text(verses, R.id.tv_book_read));
		assertEquals(View.INVISIBLE, visibility(verses, R.id.b_next_verse));

		// The path the Verses screen plays from storage for entry 40 in language 2.
		write(new File(settings, "2/106/40_verse_2.mp3"), "mp3");
		click(verses.findViewById(R.id.b_play));
		assertTrue(playing(verses));
		leave(verses);
		assertEquals("3", read(new File(settings, "what_load.txt")));
		// Leaving saves the screen (3) and the entry (40).
		assertEquals("40", read(new File(settings, "save_chapternow.txt")));
	}

	@Test
	public void versesAskForAnUndownloadedLanguage() {
		// Language 5 has no text on storage, so the Verses screen offers to download it.
		setting("intlanguagesetting_pt.txt", "5");
		Activity verses = start("VERSES_PT");
		AlertDialog ask = dialog();
		assertEquals(verses.getString(R.string.re_dl), message(ask));
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertTrue(next(verses) instanceof Download_Lang_pt);

		Activity again = start("VERSES_PT");
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(next(again) instanceof Main_Menu_Holy_Bible_pt);
	}

	@Test
	public void versesHidePlayWhereTheLanguageHasNoAudioAndBackReturnsToTheMenu() {
		// Language 8 has text on storage but no audio, so play and the seek bar are hidden.
		setting("intlanguagesetting_pt.txt", "8");
		write(new File(settings, "8/1008/1_verse_8.txt"), "Любовь");
		Activity verses = start("VERSES_PT");
		assertEquals("Любовь\n", text(verses, R.id.tv_verse_read));
		assertEquals(View.GONE, visibility(verses, R.id.b_play));
		assertEquals(View.GONE, visibility(verses, R.id.sb_prog));
		verses.onBackPressed();
		assertTrue(next(verses) instanceof Main_Menu_Holy_Bible_pt);
	}
}
