package com.MeldaVia.holybible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.WordProject.HolyBible.pt.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * First-run router with no layout. If the language file exists, it goes straight to the menu.
 * Otherwise it creates the settings folder, stores the default language, and then opens the menu;
 * when that cannot be written, it says so and closes.
 */
public class Splash_First_pt extends Activity {
       
//----------------------------------------------------------------------
                 
        @Override
           protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            File sdcard = Environment.getExternalStorageDirectory();	
       		File file = new File(sdcard, "/com.MeldaVia.Holy_bible_settings/intlanguagesetting_pt.txt");
       		if (file.exists()) {
       			Intent runapp = new Intent("android.intent.action.MAINMENUHB_PT");
       	   			startActivity(runapp);       
       	   			finish();       		
       		      
       		} else {
       			
       	    File folder = new File(Environment.getExternalStorageDirectory().toString() + "/com.MeldaVia.Holy_bible_settings");
       		folder.mkdirs();
       	   
       		final String file1 = folder.toString();
       	    final String filename1 = "intlanguagesetting_pt.txt";
       		File outputFile1 = new File(file1, filename1);
       		// Code 2 matches the pt/PT branch in Main_Menu_Holy_Bible_pt.
       		byte[] data = new String("2").getBytes(); //Portuguese
       			    	
       		FileOutputStream f;
       		try {
       		f = new FileOutputStream (outputFile1); 
       		f.write(data);
       		f.flush();
       		f.close();
       		// The menu starts only after the write completes without an exception, so it always
       		// finds the language file.
       		Intent runapp = new Intent("android.intent.action.MAINMENUHB_PT");
       	   			startActivity(runapp);       
       	   			finish();
       		
       		} catch (FileNotFoundException e) {
       			// Without the language file the menu cannot start: say so and close.
       			Toast.makeText(getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();
       			finish();
       			} catch (IOException e) {
       			Toast.makeText(getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();
       			finish();
       			}
       				   		  
       		 
       		}

    }
    
}
