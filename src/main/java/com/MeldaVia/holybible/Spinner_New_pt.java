/*
 * Builds chapter label arrays for books 40 to 66 from a table of chapter counts. Each public paths
 * field holds the labels of one book, and labels() builds them on demand through
 * Spinner_Old_pt.count. Book numbers are mapped to table indexes by subtracting 40.
 */
package com.MeldaVia.holybible;

/**
 * Chapter labels of the New Testament books 40 to 66, one entry per chapter ("1", "2", ...), so each
 * array's length is the book's chapter count. The reading screen fills its chapter spinner from
 * paths<book>.
 */
public class Spinner_New_pt {

	/** Number of chapters of book 40, 41, ... in canonical order. */
	static final int[] chapters = {
			28, 16, 24, 21, 28, 16, 16, 13, 6, 6,
			4, 4, 5, 3, 6, 4, 3, 1, 13, 5,
			5, 3, 5, 1, 1, 1, 22 };

	/**
	 * Static initializers run in textual order, so the chapters table must stay above these fields
	 * or labels() would read a null array.
	 */
	public static String[] paths40 = labels(40);
	public static String[] paths41 = labels(41);
	public static String[] paths42 = labels(42);
	public static String[] paths43 = labels(43);
	public static String[] paths44 = labels(44);
	public static String[] paths45 = labels(45);
	public static String[] paths46 = labels(46);
	public static String[] paths47 = labels(47);
	public static String[] paths48 = labels(48);
	public static String[] paths49 = labels(49);
	public static String[] paths50 = labels(50);
	public static String[] paths51 = labels(51);
	public static String[] paths52 = labels(52);
	public static String[] paths53 = labels(53);
	public static String[] paths54 = labels(54);
	public static String[] paths55 = labels(55);
	public static String[] paths56 = labels(56);
	public static String[] paths57 = labels(57);
	public static String[] paths58 = labels(58);
	public static String[] paths59 = labels(59);
	public static String[] paths60 = labels(60);
	public static String[] paths61 = labels(61);
	public static String[] paths62 = labels(62);
	public static String[] paths63 = labels(63);
	public static String[] paths64 = labels(64);
	public static String[] paths65 = labels(65);
	public static String[] paths66 = labels(66);

	/** The labels "1" to the chapter count of the given book. */
	static String[] labels(int book) {
		// Book 66 gives chapters[26] = 22, so labels "1" to "22"; a book outside 40 to 66 throws
		// ArrayIndexOutOfBoundsException.
		return Spinner_Old_pt.count(chapters[book - 40]);
	}
}
