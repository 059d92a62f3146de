/*
 * Offers eight venue buttons next to four ad views, reports the chosen level to a listener and
 * records it as an analytics event. onCreate inflates the layout and tags each button with its
 * level number, 1 through 8, with this dialog handling every click. onClick reads the tag back to
 * learn which level was picked. The ads resume when the dialog is shown and pause on a button
 * press or when the dialog stops.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.mobfox.sdk.MobFoxView;

public class SelectLevelDialog extends Dialog implements View.OnClickListener {

	public interface SelectLevelListener {
        void selectLevel(int level);
	}

	Context m_c;
	public SelectLevelListener levelListener;
	public float reputation;
	/**
	 * A one-shot flag: when it is true at show time, a scrolling hint toast is scheduled and the
	 * flag is cleared.
	 */
	public boolean m_selectLevelToast;
	
	public MobFoxView mfAd1, mfAd2, mfAd3, mfAd4;
	
	GoogleAnalyticsTracker m_tracker;
	
	public SelectLevelDialog(Context c, SelectLevelListener l, float r, GoogleAnalyticsTracker tracker) {
		super(c, R.style.SelectLevelDialog);
		this.levelListener = l;
		reputation = r;
		m_selectLevelToast = false;
		m_c = c;
		m_tracker = tracker;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.selectlevel);
		
		mfAd1 = (MobFoxView)findViewById(R.id.mfSelectLevelOne);
		mfAd2 = (MobFoxView)findViewById(R.id.mfSelectLevelTwo);
		mfAd3 = (MobFoxView)findViewById(R.id.mfSelectLevelThree);
		mfAd4 = (MobFoxView)findViewById(R.id.mfSelectLevelFour);
		
		Button level1 = (Button) findViewById(R.id.selectLevel1Button);
		Button level2 = (Button) findViewById(R.id.selectLevel2Button);
		Button level3 = (Button) findViewById(R.id.selectLevel3Button);
		Button level4 = (Button) findViewById(R.id.selectLevel4Button);
		Button level5 = (Button) findViewById(R.id.selectLevel5Button);
		Button level6 = (Button) findViewById(R.id.selectLevel6Button);
		Button level7 = (Button) findViewById(R.id.selectLevel7Button);
		Button level8 = (Button) findViewById(R.id.selectLevel8Button);

		
		// The tags are boxed Integers that onClick turns back into ints through their string form.
		level1.setTag(1);
		level2.setTag(2);
		level3.setTag(3);
		level4.setTag(4);
		level5.setTag(5);
		level6.setTag(6);
		level7.setTag(7);
		level8.setTag(8);
		

		
		level1.setOnClickListener(this);
		level2.setOnClickListener(this);
		level3.setOnClickListener(this);
		level4.setOnClickListener(this);		
		level5.setOnClickListener(this);
		level6.setOnClickListener(this);
		level7.setOnClickListener(this);
		level8.setOnClickListener(this);

	}
	
	@Override
	public void show() {
		super.show();
		// super.show() runs first because it triggers onCreate on the first show, which is where
		// the ad fields are assigned.
		mfAd1.resume();
		mfAd2.resume();
		mfAd3.resume();
		mfAd4.resume();
		if (m_selectLevelToast) {
			// The Handler posts to the calling thread's looper, so the toast appears 2000 ms later
			// even if the dialog has closed.
			Handler m_handler = new Handler();
			m_handler.postDelayed(new Runnable(){
				public void run() {
					Toast.makeText(m_c, "Scroll-down inside the green box to see all the available venues.", Toast.LENGTH_LONG).show();
				}
			}, 2000);
			// Cleared at once so later shows do not repeat the hint.
			m_selectLevelToast = false;
		}
	}
	
	public void onClick(View v) {
		SoundManager.playSound(4, 1);
		// Only views tagged in onCreate reach here, so the tag is always one of 1 to 8.
		int level = Integer.parseInt(v.getTag().toString());
		// The listener receives the level before tracking, pausing and dismissal.
		levelListener.selectLevel(level);
		m_tracker.trackEvent("SelectLevel", "Button", Integer.toString(level), 1);
		mfAd1.pause();
		mfAd2.pause();
		mfAd3.pause();
		mfAd4.pause();
		dismiss();
	}
	
	@Override
	protected void onStop() {
		// Back or a tap outside closes the dialog without onClick, so the ads pause here too.
		super.onStop();
		mfAd1.pause();
		mfAd2.pause();
		mfAd3.pause();
		mfAd4.pause();
	}
	

}
