/*
 * Downloads and unpacks the text pack of one language, then returns to the language screen.
 * onCreate reads the chosen language from Download_Lang_pt.selectedlang and shows an indeterminate
 * progress dialog. A background thread then runs fetch and unzip. That thread always deletes the
 * zip, then hands back to the UI thread, which closes the dialog, reports a failure if there was
 * one and restarts the language screen. fetch and unzip are static and are also used by the audio
 * download screen.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.WordProject.HolyBible.pt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the texts of the language that Download_Lang_pt published in selectedlang. The pack
 * <server>/text/<L>.zip is unpacked into <settings>/<L>/<L+1000>/, where the reading screens look,
 * and the language screen opens again. A failed fetch is reported and leaves nothing unpacked.
 */
public class Download2_pt extends Activity {

	/**
	 * Shown in onCreate and dismissed only on the UI thread once the worker is done.
	 */
	ProgressDialog mProgressDialog;

	/** The text and media server; the system property holybible.server points it elsewhere. */
	static String server() {
		// Both the text and the audio paths are built on this base, and the tests set the property
		// to a local server.
		return System.getProperty("holybible.server", "http://www.media-host.example/bibles/app");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once; for language 5 the zip goes to <settings>/5/5.zip and its files are unpacked
		// into <settings>/5/1005.
		final int lang = Download_Lang_pt.selectedlang;
		final File langFolder = new File(Environment.getExternalStorageDirectory(),
				"/com.MeldaVia.Holy_bible_settings/" + lang);
		mProgressDialog = ProgressDialog.show(this, null, getString(R.string.downloading), true);

		// Network and file work run off the main thread; the UI is touched again only through
		// runOnUiThread.
		new Thread() {
			public void run() {
				File zip = new File(langFolder, lang + ".zip");
				boolean ok = true;
				try {
					fetch(server() + "/text/" + lang + ".zip", zip);
					unzip(zip, new File(langFolder, "" + (lang + 1000)));
				} catch (IOException e) {
					ok = false;
				}
				// Runs on success and on failure, so only the unpacked files stay behind.
				zip.delete();
				// Copies the result into a final local so that the Runnable below can capture it.
				final boolean done = ok;
				runOnUiThread(new Runnable() {
					public void run() {
						mProgressDialog.dismiss();
						if (!done) {
							Toast.makeText(getApplicationContext(), R.string.dl_failed, Toast.LENGTH_LONG).show();
						}
						// Both outcomes return to the language screen, which then shows whether
						// the text is present.
						Intent dllang = new Intent("android.intent.action.LANGUAGE_PT");
						startActivity(dllang);
						finish();
					}
				});
			}
		}.start();
	}

	/** Stores what the address serves in the file; anything but 200 OK fails and stores nothing. */
	static void fetch(String address, File to) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			// getResponseCode sends the request; any status other than 200, such as 404 for a
			// missing pack, becomes an IOException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(address + ": " + connection.getResponseCode());
			}
			// Creates the language or book folder on its first download.
			to.getParentFile().mkdirs();
			copy(connection.getInputStream(), to);
		} catch (IOException e) {
			// Removes a partly written file, so a failure leaves nothing at the target path.
			to.delete();
			throw e;
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Writes each file entry at its own name under folder and skips directory entries. Only folder
	 * itself is created here.
	 */
	static void unzip(File zip, File folder) throws IOException {
		folder.mkdirs();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			ZipEntry entry;
			// getNextEntry places the stream at that entry's data, so copy reads only that entry
			// before the loop moves on.
			while ((entry = in.getNextEntry()) != null) {
				if (!entry.isDirectory()) {
					copy(in, new File(folder, entry.getName()));
				}
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Leaves the input open because the caller owns it; closing it inside unzip would end the
	 * whole zip stream.
	 */
	private static void copy(InputStream in, File to) throws IOException {
		FileOutputStream out = new FileOutputStream(to);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}
}
