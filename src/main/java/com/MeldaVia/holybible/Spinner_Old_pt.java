/*
 * Builds chapter label arrays for books 1 to 39 from a table of chapter counts, and provides the
 * count helper that the New Testament class also uses. Each public paths field holds one book's
 * labels, built by labels(), which maps a book to its table index by subtracting one. The download
 * screen uses the length of these arrays as the number of chapters to fetch.
 */
package com.MeldaVia.holybible;

/**
 * Chapter labels of the Old Testament books 1 to 39, one entry per chapter ("1", "2", ...), so each
 * array's length is the book's chapter count. The reading screen fills its chapter spinner from
 * paths<book>.
 */
public class Spinner_Old_pt {

	/** Number of chapters of book 1, 2, ... in canonical order. */
	static final int[] chapters = {
			50, 40, 27, 36, 34, 24, 21, 4, 31, 24,
			22, 25, 29, 36, 10, 13, 10, 42, 150, 31,
			12, 8, 66, 52, 5, 48, 12, 14, 3, 9,
			1, 4, 7, 3, 3, 3, 2, 14, 4 };

	/**
	 * These depend on the chapters table being initialized first, which textual order guarantees
	 * while it stays above them.
	 */
	public static String[] paths1 = labels(1);
	public static String[] paths2 = labels(2);
	public static String[] paths3 = labels(3);
	public static String[] paths4 = labels(4);
	public static String[] paths5 = labels(5);
	public static String[] paths6 = labels(6);
	public static String[] paths7 = labels(7);
	public static String[] paths8 = labels(8);
	public static String[] paths9 = labels(9);
	public static String[] paths10 = labels(10);
	public static String[] paths11 = labels(11);
	public static String[] paths12 = labels(12);
	public static String[] paths13 = labels(13);
	public static String[] paths14 = labels(14);
	public static String[] paths15 = labels(15);
	public static String[] paths16 = labels(16);
	public static String[] paths17 = labels(17);
	public static String[] paths18 = labels(18);
	public static String[] paths19 = labels(19);
	public static String[] paths20 = labels(20);
	public static String[] paths21 = labels(21);
	public static String[] paths22 = labels(22);
	public static String[] paths23 = labels(23);
	public static String[] paths24 = labels(24);
	public static String[] paths25 = labels(25);
	public static String[] paths26 = labels(26);
	public static String[] paths27 = labels(27);
	public static String[] paths28 = labels(28);
	public static String[] paths29 = labels(29);
	public static String[] paths30 = labels(30);
	public static String[] paths31 = labels(31);
	public static String[] paths32 = labels(32);
	public static String[] paths33 = labels(33);
	public static String[] paths34 = labels(34);
	public static String[] paths35 = labels(35);
	public static String[] paths36 = labels(36);
	public static String[] paths37 = labels(37);
	public static String[] paths38 = labels(38);
	public static String[] paths39 = labels(39);

	/** The labels "1" to the chapter count of the given book. */
	static String[] labels(int book) {
		// Book 19 gives chapters[18] = 150; book 31 gives chapters[30] = 1, a single label.
		return count(chapters[book - 1]);
	}

	/** The labels "1" to "n". */
	static String[] count(int n) {
		// n = 0 gives an empty array; a negative n throws NegativeArraySizeException.
		String[] labels = new String[n];
		for (int i = 0; i < n; i++) {
			// Labels start at one, so n = 3 gives "1", "2", "3".
			labels[i] = "" + (i + 1);
		}
		return labels;
	}
}
