/*
 * Lists books 1 to 39 and opens Old_Testament_Read_pt on the chosen book, passing the book number
 * through a static string.
 */
package com.MeldaVia.holybible;

import android.view.View;
import android.widget.ListView;

/**
 * The Old Testament's books, 1 to 39. Choosing one opens Old_Testament_Read_pt for it.
 */
public class Old_Testament_pt extends Book_List_pt {

	/** The chosen book as text, which Old_Testament_Read_pt parses; the main menu's resume sets it too. */
	public static String bookstringint;

	public Old_Testament_pt() {
		// Same inclusive range as the 39 entries of Spinner_Old_pt.chapters.
		super(1, 39, Old_Testament_Read_pt.class);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Must be set before read(), because the reader reads it when it starts; position 0 gives
		// "1".
		bookstringint = "" + (first + position);
		read();
	}
}
