/*
 * Builds and shows an end-of-career summary from public fields holding days played, the total and
 * partial scores, cash, rank and any outstanding debt. The constructor sets only the debt (0) and
 * the broken-legs flag (false). show() calls loadStrings, which composes four text blocks, settles
 * debt against cash, clears the slot's debt keys in the careers preferences and sends four
 * analytics events. loadView then places those texts in the layout. Because loadStrings lowers
 * m_playerCash and commits preferences, every show repeats those effects.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import braletro.com.poker.Constants;

public class RetireDialog extends Dialog {

	Context c;
	SharedPreferences m_careers;
	SharedPreferences.Editor m_careersEditor;
	int m_playerSlot;
	
	public int m_debt;
	/**
	 * Chooses between the two closing messages when cash cannot cover the debt.
	 */
	public boolean m_brokenLegs;
	
	public int m_day;
	public int m_score;
	public int m_playerCash;
	public int m_playerRank;
	public int m_rankScore;
	public int m_wealthScore;
	public int m_fameScore;
	public int m_playerGender;
	
	String m_retireTitle;
	String m_retireRank;
	String m_retireWealth;
	String m_retireFame;
	
	GoogleAnalyticsTracker m_tracker;
	
	public RetireDialog(Context con, SharedPreferences careers, int playerSlot, GoogleAnalyticsTracker tracker) {
		super(con, R.style.PokerDialog);
		c = con;
		m_careers = careers;
		m_careersEditor = m_careers.edit();
		m_playerSlot = playerSlot;
		m_debt = 0;
		m_brokenLegs = false;
		m_tracker = tracker;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The feature is requested before loadView adds content, as Android requires features to
	    // be requested before setContentView.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	public void show() {
		super.show();
		loadStrings();
		loadView();
	}
	
	public void loadStrings() {
		String days = "days";
		// A count of 0 or 1 uses the singular word.
		if (m_day < 2) {
			days = "day";
		}
		m_retireTitle = "You retire after  " + m_day + " " + days + " to become " + Constants.getProfessionString(m_score);
		m_retireRank = "During your career you achieved rank  " + m_playerRank + ", " 
			 + Constants.getRankString(m_playerRank) + "\n("+ m_rankScore + " out of 57 points)";
		
		// With no debt, the wealth line reports the full cash.
		if (m_debt == 0) {
			m_retireWealth = "You accumulated a " + Constants.getTotalString(m_wealthScore) + " $" + m_playerCash + " during your career, "
				 + Constants.getWealthString(m_wealthScore, m_playerCash);
		} else {
			m_retireWealth = "You retired while owing $" + m_debt + " in debt.";
			// Cash equal to the debt pays it and leaves $0.
			if (m_playerCash >= m_debt) {
				// Example: cash 500 and debt 300 leave 200 to report. When cash falls short,
				// m_playerCash is left unchanged.
				m_playerCash -= m_debt;
				m_retireWealth += " After settling your debt it turns out you accumulated a " 
					+ Constants.getTotalString(m_wealthScore) + " $" + m_playerCash + " during your career, "
				    + Constants.getWealthString(m_wealthScore, m_playerCash);
			} else {
				if (m_brokenLegs == true) {
					m_retireWealth += " You earned yourself two broken legs, "
							+ "and what little cash you had has been repossessed.";
				} else {
					m_retireWealth += " Unable to pay, you spend your remaining days around Vegas in a state "
							+ "of constant uneasiness, nervously watching over your shoulder for "
							+ "potential retribution.";
				}
			}
			// Any slot other than 1 or 2, not just 3, clears the c3 keys.
			if (m_playerSlot == 1) {
				m_careersEditor.putInt("c1debt", 0);
				m_careersEditor.putInt("c1debtAmt", 0);
			} else if (m_playerSlot == 2) {
				m_careersEditor.putInt("c2debt", 0);
				m_careersEditor.putInt("c2debtAmt", 0);
			} else {
				m_careersEditor.putInt("c3debt", 0);
				m_careersEditor.putInt("c3debtAmt", 0);
			}
			// The debt keys are cleared whether or not the cash covered the debt.
			m_careersEditor.commit();
		}
		// Appended in both branches, so the points line always ends the wealth text.
		m_retireWealth += "\n(" + m_wealthScore + " out of 20 points)";
		m_retireFame = Constants.getFameString(m_fameScore) + "\n(" + m_fameScore + " out of 100 points)";
		
		// Each event carries its score as the label and a value of 1.
		m_tracker.trackEvent("Retirement", "TotalScore", Integer.toString(m_score), 1);
		m_tracker.trackEvent("Retirement", "RankScore", Integer.toString(m_rankScore), 1);
		m_tracker.trackEvent("Retirement", "WealthScore", Integer.toString(m_wealthScore), 1);
		m_tracker.trackEvent("Retirement", "FameScore", Integer.toString(m_fameScore), 1);
	}
	
	public void loadView(){
		// Runs after loadStrings, since it only copies the strings that method built.
		setContentView(R.layout.retire);
		
		LinearLayout l = (LinearLayout)findViewById(R.id.retirementLayout);
		l.getBackground().setAlpha(175);
		
		TextView title = (TextView) findViewById(R.id.retirementTitle);
		TextView rank = (TextView) findViewById(R.id.retirementRank);
		TextView wealth = (TextView) findViewById(R.id.retirementWealth);
		TextView fame = (TextView) findViewById(R.id.retirementFame);
		Button b_closeRetire = (Button) findViewById(R.id.butCloseRetire);
		
		title.setText(m_retireTitle);
		rank.setText(m_retireRank);
		wealth.setText(m_retireWealth);
		fame.setText(m_retireFame);
		
		b_closeRetire.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	SoundManager.playSound(6, 1);
            	RetireDialog.this.dismiss();
            } 
         });
				
	}
}
