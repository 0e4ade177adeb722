/*
 * Lists all 66 books for audio download. A click maps the position to a book and gets its chapter
 * count from the Spinner classes. It reads the language number from the settings file and fetches
 * every chapter on a background thread through Download2_pt.fetch. A toast then reports whether
 * the download succeeded or failed.
 */
package com.MeldaVia.holybible;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.WordProject.HolyBible.pt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The audio download screen. Choosing one of the 66 books stores the audio of each of its
 * chapters, for the language in intlanguagesetting_pt.txt, as <settings>/<L'>/<book>/<chapter>.mp3,
 * where the reading screens play it from. L' is the language, but 37 uses 4 and 38 uses 3.
 */
public class Download_Files_pt extends Book_List_pt {

	ProgressDialog mProgressDialog;

	/**
	 * Books 1 to 66 with no reader, so the list never opens a reader by itself.
	 */
	public Download_Files_pt() {
		super(1, 66, null);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// For example position 30 is book 31, which has one chapter, so a single file is fetched.
		final int book = first + position;
		final int chapters = book <= 39 ? Spinner_Old_pt.labels(book).length : Spinner_New_pt.labels(book).length;
		final File settings = new File(Environment.getExternalStorageDirectory(), "/com.MeldaVia.Holy_bible_settings");
		// Stays 0 if the settings file is missing or cannot be read.
		int langint = 0;
		try {
			BufferedReader br = new BufferedReader(new FileReader(new File(settings, "intlanguagesetting_pt.txt")));
			String line;
			// Only the last line of the file counts.
			while ((line = br.readLine()) != null) {
				langint = Integer.valueOf(line);
			}
			br.close();
		} catch (IOException e) {
		}
		// Maps only 37 and 38 and passes every other number through; 2 stays 2.
		final int lang = langint == 37 ? 4 : langint == 38 ? 3 : langint;
		mProgressDialog = ProgressDialog.show(this, null, getString(R.string.downloading), true);

		new Thread() {
			public void run() {
				boolean ok = true;
				try {
					// Chapters are fetched in order; the first failure ends the loop, and the
					// chapters already fetched stay stored.
					for (int chapter = 1; chapter <= chapters; chapter++) {
						String tail = lang + "/" + book + "/" + chapter + ".mp3";
						// For language 2, book 31 and chapter 1, this fetches
						// <server>/audio/2/31/1.mp3 into <settings>/2/31/1.mp3.
						Download2_pt.fetch(Download2_pt.server() + "/audio/" + tail, new File(settings, tail));
					}
				} catch (IOException e) {
					ok = false;
				}
				final int message = ok ? R.string.dl_done : R.string.dl_failed;
				runOnUiThread(new Runnable() {
					public void run() {
						mProgressDialog.dismiss();
						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}
}
