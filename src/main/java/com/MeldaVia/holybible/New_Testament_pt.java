/*
 * Lists books 40 to 66 and opens New_Testament_Read_pt on the chosen book, passing the book number
 * through a static string.
 */
package com.MeldaVia.holybible;

import android.view.View;
import android.widget.ListView;

/**
 * The New Testament's books, 40 to 66. Choosing one opens New_Testament_Read_pt for it.
 */
public class New_Testament_pt extends Book_List_pt {

	/** The chosen book as text, which New_Testament_Read_pt parses; the main menu's resume sets it too. */
	public static String bookstringintnew;

	/**
	 * Same inclusive range as the 27 entries of Spinner_New_pt.chapters.
	 */
	public New_Testament_pt() {
		super(40, 66, New_Testament_Read_pt.class);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Must be set before read(), because the reader reads it when it starts; position 0 gives
		// "40".
		bookstringintnew = "" + (first + position);
		read();
	}
}
