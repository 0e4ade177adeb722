/*
 * Opens the audio download list from the main menu with language 2 set and the local server
 * running. It checks that a downloaded book plays from storage without a network, and that a book
 * the server cannot serve is reported as failed and leaves no file.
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

import com.WordProject.HolyBible.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The audio download screen stores a book's chapters, which the reader then plays. */
public class AudioDownloadTest extends AppTest {

	@Before
	public void portugueseWithTheServer() throws Exception {
		// Language 2 is not in the 37 or 38 remapping, so files go under <settings>/2.
		setting("intlanguagesetting_pt.txt", "2");
		serve();
	}

	private ListActivity audio() {
		return fromMenu(R.id.b_dl_audio);
	}

	@Test
	public void storedBookPlaysFromStorageWithoutAsking() throws Exception {
		ListActivity screen = audio();
		// One entry for each book from 1 to 66.
		assertEquals(66, screen.getListAdapter().getCount());
		// Position 30 is book 31, which has one chapter, so the download is a single file.
		screen.getListView().performItemClick(null, 30, 30);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(screen.getString(R.string.dl_done), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(settings, "2/31/1.mp3").length() > 0);

		// With no network at all, playing proves that the audio comes from storage.
		network(false, false);
		// Sets the same static that the Old Testament list sets before opening its reader.
		Old_Testament_pt.bookstringint = "31";
		Old_Testament_Read_pt reader = start(new android.content.Intent(screen, Old_Testament_Read_pt.class));
		AlertDialog before = dialog();
		click(reader.findViewById(R.id.b_play));
		// No new dialog means the reader did not ask about the network.
		assertSame(before, dialog());
		assertTrue(reader.afigisi.isPlaying());
		assertEquals(DataSource.toDataSource("/sdcard/com.MeldaVia.Holy_bible_settings/2/31/1.mp3"),
				shadowOf(reader.afigisi).getDataSource());

		screen.onBackPressed();
		assertTrue(next(screen) instanceof Main_Menu_Holy_Bible_pt);
	}

	@Test
	public void bookTheServerLacksIsReportedAsFailed() throws Exception {
		ListActivity screen = audio();
		// Position 0 is book 1; fetch deletes the partial file, so chapter 1 must not exist
		// afterwards.
		screen.getListView().performItemClick(null, 0, 0);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(screen.getString(R.string.dl_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(settings, "2/1/1.mp3").exists());
	}
}
