/*
 * Fills the screen with a WebView and loads the address stored in the site_url string resource.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.WordProject.HolyBible.pt.R;

/**
 * The website screen, opened from the About dialog: the site's address in a WebView.
 */
public class Site_pt extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The WebView is the whole content view, with no layout around it.
		WebView site = new WebView(this);
		setContentView(site);
		site.loadUrl(getString(R.string.site_url));
	}
}
