/*
 * Shows a full-screen splash with a short HTML-styled logo in a bundled font. A background thread
 * waits three seconds, starts the activity with action SPLASH_FIRST_PT, and always finishes the
 * splash.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.WordProject.HolyBible.pt.R;

public class Splash_holy_bible_ART_pt extends Activity {
           
//----------------------------------------------------------------------
   TextView tvsplash;
      
        @Override
           protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Has to come before setContentView, because the window features are fixed once the
            // layout is inflated.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setContentView(R.layout.splash_first);
                                        
            final String logoText= "<b>Word</b><i>Project</i>"; 
                        
 			   Typeface tf_installer  = Typeface.createFromAsset(getAssets(), "Bookman_oldstyle.TTF");
 
               tvsplash = (TextView) findViewById(R.id.textsplash);
               // Html.fromHtml turns the b and i tags into bold and italic spans, and setTypeface
               // sets the base font under them.
               tvsplash.setText(Html.fromHtml(logoText));
               tvsplash.setTypeface(tf_installer);
                          
            Thread logoTimer = new Thread(){
public void run(){
        
      try{
                             // Sleeping on a separate thread leaves the UI thread free to draw the
                             // splash during the 3000 ms wait.
                             sleep(3000);
              
              Intent splashIntent = new Intent ("android.intent.action.SPLASH_FIRST_PT");
                      startActivity(splashIntent);                
              
                }catch(InterruptedException e){
                        e.printStackTrace();
                }finally{
                        // The finally block closes the splash even if sleep is interrupted; in
                        // that case the next screen is never started.
                        finish();
                }
        };
        };
        logoTimer.start();
}
}
