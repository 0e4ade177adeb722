/*
 * Each test plants settings files with setting or write, starts one screen by intent or by name
 * through AppTest's helpers, and then presses buttons or dialog choices. It checks the texts
 * shown, the settings files written, or the next activity the screen asked to start. All tests
 * share AppTest's settings folder, so a file one test writes is what the screen reads on its next
 * start.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.WordProject.HolyBible.pt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start, and what the main menu's own buttons do. */
public class StartTest extends AppTest {

	@Test
	public void splashLeadsThroughFirstRunToTheMenu() throws Exception {
		Activity splash = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.WordProject.HolyBible.pt"));
		assertTrue(splash instanceof Splash_holy_bible_ART_pt);
		Intent first = null;
		// The loop polls up to 100 times at 100 ms, giving the splash about ten seconds.
		// getNextStartedActivity consumes the intent, which is then started by hand.
		for (int i = 0; i < 100 && first == null; i++) {
			Thread.sleep(100);
			first = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash did not hand on", first);
		Activity firstRun = start(first);
		// The first-run screen must have stored "2", the same value the other tests plant before
		// opening the menu.
		assertEquals("2", read(new File(settings, "intlanguagesetting_pt.txt")));
		Activity menu = next(firstRun);
		assertTrue(menu instanceof Main_Menu_Holy_Bible_pt);
		assertEquals(menu.getString(R.string.b_sound), text(menu, R.id.b_soundenable));
	}

	@Test
	public void firstRunThatCannotWriteItsSettingsSaysSoAndCloses() {
		// File.delete only succeeds on an empty folder, so the assert confirms the folder is gone
		// before a plain file takes its name and makes every write inside it fail.
		assertTrue(settings.delete());
		write(settings, "not a folder");
		Activity firstRun = start("SPLASH_FIRST_PT");
		assertTrue(firstRun.isFinishing());
		assertEquals(firstRun.getString(R.string.toast_memory), ShadowToast.getTextOfLatestToast());
		// Null means the first-run screen started nothing after closing.
		assertNull(shadowOf(firstRun).getNextStartedActivity());
	}

	@Test
	public void soundToggleIsSavedAndShownAgain() {
		setting("intlanguagesetting_pt.txt", "2");
		Activity menu = start("MAINMENUHB_PT");
		// Starting from the default, the first press turns sound off and stores "0". The second
		// menu start reads that file back, and its press stores "1" again.
		click(menu.findViewById(R.id.b_soundenable));
		assertEquals(menu.getString(R.string.b_soundoff), text(menu, R.id.b_soundenable));
		assertEquals("0", read(new File(settings, "soundenable_pt.txt")));

		Activity again = start("MAINMENUHB_PT");
		assertEquals(menu.getString(R.string.b_soundoff), text(again, R.id.b_soundenable));
		click(again.findViewById(R.id.b_soundenable));
		assertEquals("1", read(new File(settings, "soundenable_pt.txt")));
		assertEquals(menu.getString(R.string.b_sound), text(again, R.id.b_soundenable));
	}

	@Test
	public void resumeOpensTheSavedNewTestamentChapter() {
		setting("intlanguagesetting_pt.txt", "2");
		// Together these saved values are expected to lead, after a positive answer, to the New
		// Testament list and then a reader titled Mateus 2.
		setting("what_load.txt", "2");
		setting("save_book_int.txt", "40");
		setting("save_chapternow.txt", "2");
		Activity menu = start("MAINMENUHB_PT");
		AlertDialog ask = dialog();
		assertEquals(menu.getString(R.string.want_to_load), message(ask));
		press(ask, DialogInterface.BUTTON_POSITIVE);

		Activity list = next(menu);
		assertTrue(list instanceof New_Testament_pt);
		Activity reader = next(list);
		assertTrue(reader instanceof New_Testament_Read_pt);
		assertEquals("Mateus 2", text(reader, R.id.tv_book_read));
		assertTrue(text(reader, R.id.tv_palaia).contains("Mateus 2"));
	}

	@Test
	public void aboutOffersFeedbackMailAndTheWebsite() {
		setting("intlanguagesetting_pt.txt", "2");
		Activity menu = start("MAINMENUHB_PT");
		click(menu.findViewById(R.id.b_main_menu_about));
		AlertDialog about = dialog();
		assertEquals(menu.getString(R.string.text_about_us), message(about));
		press(about, DialogInterface.BUTTON_POSITIVE);
		// The feedback mail is wrapped in a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(menu.getString(R.string.mail_feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// The dialog is opened a second time to test its negative button, which must start a
		// screen holding the site in a WebView.
		click(menu.findViewById(R.id.b_main_menu_about));
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		Activity site = next(menu);
		// The WebView is taken as the first child of the content view. Robolectric's shadow
		// records the last URL it loaded.
		assertEquals(menu.getString(R.string.site_url), shadowOf((WebView) ((ViewGroup) site.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void everyMenuButtonOpensItsScreen() {
		setting("intlanguagesetting_pt.txt", "2");
		int[] buttons = { R.id.b_main_menu_palaia, R.id.b_main_menu_kaini, R.id.b_main_menu_verses,
				R.id.b_main_menu_lang, R.id.b_dl_audio };
		Class<?>[] screens = { Old_Testament_pt.class, New_Testament_pt.class, Verses_pt.class,
				Download_Lang_pt.class, Download_Files_pt.class };
		// A fresh menu is started for each button because every click finishes the menu.
		// buttons[i] pairs with screens[i].
		for (int i = 0; i < buttons.length; i++) {
			Activity menu = start("MAINMENUHB_PT");
			click(menu.findViewById(buttons[i]));
			assertTrue(menu.isFinishing());
			assertEquals(screens[i], next(menu).getClass());
		}
		Activity menu = start("MAINMENUHB_PT");
		// The rate button is checked by its intent alone: a view of a market URI, which the test
		// never starts.
		click(menu.findViewById(R.id.b_main_menu_rate));
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market", rate.getData().getScheme());
	}
}
