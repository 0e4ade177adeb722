/*
 * The launch walks forward one activity at a time: the test waits until the current screen has
 * queued a start, hands that start to next, and repeats until the main menu is reached. show then
 * walks the menu's view tree recursively, and the same decor view is drawn into a bitmap sized to
 * its laid-out width and height.
 */
package com.MeldaVia.holybible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, as the README runs it (mvn -q test -Dtest=StartApp): the launcher screen in
 * Robolectric, each screen it opens followed through the manifest to the main menu, whose texts
 * are printed and whose picture is written to target/main_menu.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		serve();
		Activity screen = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.WordProject.HolyBible.pt"));
		// Each screen's name is printed before it is left, so the output lists the whole path. The
		// menu's own name is printed after the loop.
		while (!(screen instanceof Main_Menu_Holy_Bible_pt)) {
			System.out.println("screen: " + screen.getClass().getSimpleName());
			// A fresh, effectively final copy is needed because the lambda below cannot capture
			// screen, which the loop reassigns.
			Activity from = screen;
			// peek leaves the queued intent in place, so next(from) can still take it.
			await(() -> shadowOf(from).peekNextStartedActivity() != null);
			screen = next(from);
		}
		System.out.println("screen: " + screen.getClass().getSimpleName());
		View content = screen.getWindow().getDecorView();
		show(content);
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out here.
		Bitmap picture = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		content.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/main_menu.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/main_menu.png");
	}

	private static void show(View view) {
		// isShown is false when the view or any ancestor is hidden. Hidden groups are still
		// walked, but their text views are skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
