/*
 * Drives the language screen from the main menu. It covers choosing a language and the buttons
 * that follow from whether its text exists, and downloading through the local server. It also
 * covers a failed download, deleting a language, and leaving with a language that has not been
 * downloaded. The language file in the settings folder starts at 2 and Wi-Fi is on unless a test
 * changes it.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.WordProject.HolyBible.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The language screen: choose, download through the stand-in server, delete, leave. */
public class LanguageTest extends AppTest {

	@Before
	public void portuguese() {
		setting("intlanguagesetting_pt.txt", "2");
		// Wi-Fi only, so in most tests the download should start without asking about mobile data.
		network(true, false);
	}

	private Download_Lang_pt languages() {
		return fromMenu(R.id.b_main_menu_lang);
	}

	/** Downloads the language that is checked and returns the language screen it comes back to. */
	private static Download_Lang_pt download(Download_Lang_pt screen) throws InterruptedException {
		// Goes through Download2_pt and waits until its worker has started the language screen
		// again, which happens only after the fetch ends.
		click(screen.findViewById(R.id.b_dl_lang_txt));
		Activity download = next(screen);
		assertTrue(download instanceof Download2_pt);
		await(() -> shadowOf(download).peekNextStartedActivity() != null);
		return next(download);
	}

	@Test
	public void choosingALanguageSavesItAndOffersDownloadOrDelete() {
		Download_Lang_pt screen = languages();
		// Both buttons are hidden on the first screen with language 2 checked.
		assertEquals(View.GONE, visibility(screen, R.id.b_dl_lang_txt));
		assertEquals(View.GONE, visibility(screen, R.id.b_delete_lang_txt));
		click(screen.findViewById(R.id.cb_lang_5));
		// Checking a box saves the choice right away and unchecks the previous one.
		assertEquals("5", read(new File(settings, "intlanguagesetting_pt.txt")));
		assertFalse(((CheckBox) screen.findViewById(R.id.cb_lang_2)).isChecked());
		assertEquals(View.VISIBLE, visibility(screen, R.id.b_dl_lang_txt));
		assertEquals(View.GONE, visibility(screen, R.id.b_delete_lang_txt));

		// A text file in 1/1001 makes language 1 count as downloaded, so the delete button shows
		// instead of the download button.
		write(new File(settings, "1/1001/1_verse_1.txt"), "Love");
		click(screen.findViewById(R.id.cb_lang_1));
		assertEquals("1", read(new File(settings, "intlanguagesetting_pt.txt")));
		assertEquals(View.GONE, visibility(screen, R.id.b_dl_lang_txt));
		assertEquals(View.VISIBLE, visibility(screen, R.id.b_delete_lang_txt));

		click(screen.findViewById(R.id.cb_lang_1));
		// Unchecking the only checked language leaves it checked.
		assertTrue("unchecking the only choice keeps it", ((CheckBox) screen.findViewById(R.id.cb_lang_1)).isChecked());
	}

	@Test
	public void downloadedLanguageIsReadInVersesAndTheReaders() throws Exception {
		serve();
		Download_Lang_pt screen = languages();
		click(screen.findViewById(R.id.cb_lang_5));
		Download_Lang_pt back = download(screen);
		// The pack for language 5 is unpacked into 5/1005, that is 5 + 1000.
		assertTrue(new File(settings, "5/1005/40_verse_5.txt").exists());
		assertTrue(((CheckBox) back.findViewById(R.id.cb_lang_5)).isChecked());
		assertEquals(View.VISIBLE, visibility(back, R.id.b_delete_lang_txt));
		click(back.findViewById(R.id.b_back_menu_lang));
		assertTrue(next(back) instanceof Main_Menu_Holy_Bible_pt);

		Activity verses = start("VERSES_PT");
		assertTrue(text(verses, R.id.tv_verse_read).startsWith("Upendo"));
		Activity reader = choose(start("KAINIDIATHIKI_PT"), 0);
		assertTrue(text(reader, R.id.tv_palaia).startsWith("Mathayo 1"));
	}

	@Test
	public void downloadWithoutAMobileRadioGoesStraightOverWifi() {
		// A device with Wi-Fi and no mobile info must still go straight to the download.
		wifiWithoutMobileRadio();
		Download_Lang_pt screen = languages();
		click(screen.findViewById(R.id.cb_lang_5));
		click(screen.findViewById(R.id.b_dl_lang_txt));
		assertEquals(Download2_pt.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedFetchIsReportedAndCountsNothing() throws Exception {
		serve();
		// Mobile only: the screen asks first, and the positive button goes ahead with the
		// download.
		network(false, true);
		Download_Lang_pt screen = languages();
		click(screen.findViewById(R.id.cb_lang_9));
		click(screen.findViewById(R.id.b_dl_lang_txt));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		Activity download = next(screen);
		await(() -> shadowOf(download).peekNextStartedActivity() != null);
		assertEquals(download.getString(R.string.dl_failed), ShadowToast.getTextOfLatestToast());
		Download_Lang_pt back = next(download);
		// A failed fetch leaves nothing unpacked, so the download button stays visible.
		assertFalse(new File(settings, "9/1009/1_verse_9.txt").exists());
		assertEquals(View.VISIBLE, visibility(back, R.id.b_dl_lang_txt));
	}

	@Test
	public void deleteRemovesTheLanguageAndReturnsToPortuguese() {
		// Sets up language 5 as chosen and downloaded, including a nested file the delete must
		// also remove.
		setting("intlanguagesetting_pt.txt", "5");
		write(new File(settings, "5/1005/1_verse_5.txt"), "Upendo");
		write(new File(settings, "5/1005/more/40bible_1_5.txt"), "Mathayo");
		Download_Lang_pt screen = languages();
		click(screen.findViewById(R.id.b_delete_lang_txt));
		AlertDialog ask = dialog();
		assertEquals(screen.getString(R.string.wanna2), message(ask));
		press(ask, DialogInterface.BUTTON_POSITIVE);

		// The whole 5/1005 folder is removed, and the choice falls back to language 2 in the file,
		// the boxes and langselect.
		assertFalse(new File(settings, "5/1005").exists());
		assertEquals("2", read(new File(settings, "intlanguagesetting_pt.txt")));
		assertTrue(((CheckBox) screen.findViewById(R.id.cb_lang_2)).isChecked());
		assertFalse(((CheckBox) screen.findViewById(R.id.cb_lang_1)).isChecked());
		assertEquals(2, screen.langselect);
		click(screen.findViewById(R.id.b_back_menu_lang));
		assertTrue(next(screen) instanceof Main_Menu_Holy_Bible_pt);
	}

	@Test
	public void leavingWithAnUndownloadedLanguageAsksFirst() {
		network(false, false);
		Download_Lang_pt screen = languages();
		click(screen.findViewById(R.id.cb_lang_7));
		// Calls onKeyDown directly so that the screen's own back-key handling runs.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = dialog();
		assertEquals(screen.getString(R.string.dl_first), message(ask));
		press(ask, DialogInterface.BUTTON_POSITIVE);
		// Agreeing to download with no network leads to the Wi-Fi or data prompt.
		assertEquals(screen.getString(R.string.wifi_data), message(dialog()));

		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Declining to download puts back language 2 and goes to the main menu.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("2", read(new File(settings, "intlanguagesetting_pt.txt")));
		assertTrue(next(screen) instanceof Main_Menu_Holy_Bible_pt);
	}
}
