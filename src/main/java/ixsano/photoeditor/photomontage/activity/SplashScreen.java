/*
 * Acts as an entry screen with no layout of its own. It runs DispatchRunnable at once, then posts
 * SplashRedirectRunnable to run after 1500 ms.
 */
package ixsano.photoeditor.photomontage.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashRedirectRunnable;

import facebook.story.DispatchRunnable;

public class SplashScreen extends AppCompatActivity
{
	public final static int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		// onCreate already runs on the UI thread, so this runnable executes immediately, before
		// the delayed one is posted.
		runOnUiThread(new DispatchRunnable(this, DEFAULT_VALUE +1));

		// The no-argument Handler binds to the current thread's looper, here the main thread, so
		// the redirect also runs on the UI thread.
		new Handler().postDelayed(new SplashRedirectRunnable(this), 1500);
	}
}
