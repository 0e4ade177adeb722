/*
 * Shows a list of book names and, for subclasses that name a reader screen, opens that reader when
 * a book is chosen. The subclass fixes the book range and the reader class through the
 * constructor. onCreate builds the list from string resources. If the main menu's resume flag is
 * set, it opens the reader at once. Back always goes to the main menu and ends this screen.
 */
package com.MeldaVia.holybible;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

/**
 * A list of the book names txt_<first> to txt_<last>. When the main menu's resume has set
 * load_yes_no to 1, the reader opens at once for the book the menu has handed on. Back returns to
 * the main menu, as it does from Verses_pt.
 */
public class Book_List_pt extends ListActivity {

	/**
	 * Inclusive book numbers of the list, so list position p is book first + p.
	 */
	int first, last;
	/**
	 * Screen that read() starts; null for a list that only downloads, which also turns off the
	 * automatic open in onCreate.
	 */
	Class<?> reader;

	Book_List_pt(int first, int last, Class<?> reader) {
		this.first = first;
		this.last = last;
		this.reader = reader;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// One entry per book in the inclusive range; for example 40 to 66 gives 27 entries.
		String[] books = new String[last - first + 1];
		for (int i = 0; i < books.length; i++) {
			// Looks the name up by resource name rather than by id, so book 40 needs a string
			// resource named txt_40 in this package.
			books[i] = getString(getResources().getIdentifier("txt_" + (first + i), "string", getPackageName()));
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, books));

		// Opens the reader only after the adapter is set, so the list is already in place beneath
		// it when the user comes back.
		if (reader != null && Main_Menu_Holy_Bible_pt.load_yes_no == 1) {
			read();
		}
	}

	/** Opens the reader over this list, which stays beneath it. */
	void read() {
		// The reader learns which book to show from the static that the subclass set before
		// calling this.
		startActivity(new Intent(this, reader));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The action is resolved through the manifest to the main menu screen; finish() then takes
		// this list off the back stack.
		Intent i = new Intent("android.intent.action.MAINMENUHB_PT");
		startActivity(i);
		finish();
	}
}
