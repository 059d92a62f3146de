/*
 * Shows the three bounty offers stored for one career slot, lets the player read each one and,
 * when a bounty is flagged claimable, confirm a claim that raises reputation and may take cash.
 * show() picks the SharedPreferences keys for the slot. reset() then loads the saved bounty IDs
 * and flags, fills the layout and wires the buttons. A claim button opens either the plain alert
 * with details or, when claimable and affordable, the warning dialog. This dialog listens to that
 * warning, and buttonPressed() writes the claim, redraws and notifies BountyDialogListener.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;

import braletro.com.poker.Constants;

/**
 * Registers itself as the warning dialog's listener so the confirm of a claim arrives in
 * buttonPressed().
 */
public class BountyDialog extends Dialog implements TextWarningDialog.TextWarningDialogListener{
	
	public TextAlertDialog m_alertDialog;
	public TextWarningDialog m_warningDialog;
	SharedPreferences m_careers;
	SharedPreferences.Editor m_careersEditor;
	public int m_slot;
	/**
	 * Read only in buttonPressed(), where indexes 3, 4 and 5 replace bounties 1, 2 and 3 after a
	 * claim, so it must hold at least six entries before a claim is confirmed.
	 */
	public ArrayList<Integer> m_bounties;
	/**
	 * Opponent IDs of the three current bounties, loaded in reset(); 0 when nothing is stored.
	 */
	public int m_bounty1, m_bounty2, m_bounty3;
	/**
	 * Claimable flags: 1 lets a click reach the confirm path, 0 labels the button "Details" and
	 * only shows the alert.
	 */
	public int m_bounty1w, m_bounty2w, m_bounty3w;
	public int m_totalBounties;
	public BountyDialogListener bListener;
	Context c;
	GoogleAnalyticsTracker m_tracker;
	/**
	 * At most one is true, set just before the warning opens, so buttonPressed() knows which
	 * bounty the confirm belongs to.
	 */
	boolean claim1pressed, claim2pressed, claim3pressed;
	/**
	 * Preference key names for the current slot, set in show() and read by reset() and
	 * buttonPressed().
	 */
	String s_bounty1, s_bounty2, s_bounty3, s_bounty1w, s_bounty2w, s_bounty3w, s_cashLoc, s_repLoc, s_totalBounties;

	public BountyDialog(Context context, SharedPreferences careers, int slot, BountyDialogListener b, GoogleAnalyticsTracker tracker) {
		super(context, R.style.PokerDialog);
		c = context;
		bListener = b;
		m_slot = slot;
		m_careers = careers;
		// One editor serves the dialog's whole life; its changes reach storage only at the commit
		// in buttonPressed().
		m_careersEditor = m_careers.edit();
		m_tracker = tracker;
		// Both child dialogs are built once and reused, with their text replaced before each show.
		m_warningDialog = new TextWarningDialog(context, "", this);
		m_alertDialog = new TextAlertDialog(context, "", "");
		
		m_warningDialog.m_warningTitle = "Claim Bounty";
		m_alertDialog.m_title = "Bounty Details";
	}
	
	@Override
	public void dismiss(){
		super.dismiss();
		m_warningDialog.dismiss();
		m_alertDialog.dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	        
    }
	
	@Override
	public void show(){
		// Keys are chosen on every show, so a changed m_slot takes effect next time; for a slot
		// other than 1, 2 or 3 they keep their earlier values. For slot 2, bounty 1 is read from
		// "c2bty1" and cash from "c2cash".
		super.show();
		if(m_slot == 1){
			s_bounty1 = "c1bty1";
			s_bounty2 = "c1bty2";
			s_bounty3 = "c1bty3";
			s_bounty1w = "c1bty1w";
			s_bounty2w = "c1bty2w";
			s_bounty3w = "c1bty3w";
			s_cashLoc = "c1cash";
			s_repLoc = "c1TotalReputation";
			s_totalBounties = "c1totbount";
		}
		else if(m_slot == 2){
			s_bounty1 = "c2bty1";
			s_bounty2 = "c2bty2";
			s_bounty3 = "c2bty3";
			s_bounty1w = "c2bty1w";
			s_bounty2w = "c2bty2w";
			s_bounty3w = "c2bty3w";
			s_cashLoc = "c2cash";
			s_repLoc = "c2TotalReputation";
			s_totalBounties = "c2totbount";
		}
		else if(m_slot == 3){
			s_bounty1 = "c3bty1";
			s_bounty2 = "c3bty2";
			s_bounty3 = "c3bty3";
			s_bounty1w = "c3bty1w";
			s_bounty2w = "c3bty2w";
			s_bounty3w = "c3bty3w";
			s_cashLoc = "c3cash";
			s_repLoc = "c3TotalReputation";
			s_totalBounties = "c3totbount";
		}
		// Keys must be set before reset() reads any preference.
		reset();
	}
	
	/**
	 * Rebuilds the whole view from preferences, so calling it after a commit shows the new
	 * bounties and labels; it also clears the three claim flags and attaches fresh click
	 * listeners.
	 */
	public void reset(){
		setContentView(R.layout.bounties);
		RelativeLayout bk = (RelativeLayout) findViewById(R.id.bountyLayout);
		// Alpha 200 of 255 leaves the background partly see-through.
		bk.getBackground().setAlpha(200);
		
		m_bounty1 = m_careers.getInt(s_bounty1, 0);
		m_bounty2 = m_careers.getInt(s_bounty2, 0);
		m_bounty3 = m_careers.getInt(s_bounty3, 0);
		m_bounty1w = m_careers.getInt(s_bounty1w, 0);
		m_bounty2w = m_careers.getInt(s_bounty2w, 0);
		m_bounty3w = m_careers.getInt(s_bounty3w, 0);
		m_totalBounties = m_careers.getInt(s_totalBounties, 0);
		
		claim1pressed = false;
		claim2pressed = false;
		claim3pressed = false;
		
		TextView name1 = (TextView)findViewById(R.id.bounty1name);
		TextView name2 = (TextView)findViewById(R.id.bounty2name);
		TextView name3 = (TextView)findViewById(R.id.bounty3name);
		TextView loc1 = (TextView)findViewById(R.id.bounty1location);
		TextView loc2 = (TextView)findViewById(R.id.bounty2location);
		TextView loc3 = (TextView)findViewById(R.id.bounty3location);
		Button b_claim1 = (Button)findViewById(R.id.bounty1claim);
		Button b_claim2 = (Button)findViewById(R.id.bounty2claim);
		Button b_claim3 = (Button)findViewById(R.id.bounty3claim);
		
		if(m_bounty1w == 0)
			b_claim1.setText("Details");
		else
			b_claim1.setText("Claim");
		
		if(m_bounty2w == 0)
			b_claim2.setText("Details");
		else
			b_claim2.setText("Claim");
		
		if(m_bounty3w == 0)
			b_claim3.setText("Details");
		else
			b_claim3.setText("Claim");
		
		// Name and region are looked up from the stored opponent ID.
		name1.setText(Constants.getName(m_bounty1));
		name2.setText(Constants.getName(m_bounty2));
		name3.setText(Constants.getName(m_bounty3));
		
		loc1.setText(Constants.getRegion(m_bounty1));
		loc2.setText(Constants.getRegion(m_bounty2));
		loc3.setText(Constants.getRegion(m_bounty3));
		
		Button b_close = (Button)findViewById(R.id.bountyClose);
		b_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	SoundManager.playSound(6, 1);
            	dismiss();
            }
        });
		
		b_claim1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	SoundManager.playSound(3, 1);
            	// The region comes from the bounty's level, and the debt shown is that level's
            	// buy-in.
            	int level = Constants.getLevel(m_bounty1);
            	String name = Constants.getName(m_bounty1);
            	String region = Constants.getRegionFromLevel(level);
            	int owed = Constants.getBuyIn(level);
            	String genderCollective = "";
            	String gender = "";
            	String genderPossesive = "";
            	
            	// pronouns depend on which opponent the bounty is on
            	if(m_bounty1 == 1 || m_bounty1 == 3 || (m_bounty1 > 5 && m_bounty1 < 9) || m_bounty1 == 12 || m_bounty1 == 15 || m_bounty1 == 16){
            		genderCollective = "him";
            		gender = "he";
            		genderPossesive = "his";
            	}
            	else{
            		genderCollective = "her";
            		gender = "she";
            		genderPossesive = "her";
            	}
            	String txt;
            	
            	// Level 1 gets the first text, any other level the +25 Fame text; these match the
            	// 2 and 2.5 reputation added in buttonPressed().
            	if(level == 1)
            		txt = name + " owes me a paltry $" + owed + " and was last seen at the poor side of town on " + region + ". I know the amount is trivial but it's the principle. \n\nIn fact, if you manage to defeat " + 
            			genderCollective + " you can keep the money " + gender + " owes me - just make sure you come back here and let me know what " + genderPossesive + " face looks like as " + gender + " loses. Hehe. \n\n(AWARDS +20 Fame)";
            	else txt = name + " came to me for a loan of $" + owed + " and thinks " + gender + " can get away with not paying me back. It would put a big smile on my face if you were to track " + 
            			genderCollective + " down and defeat " + genderCollective + " - you can keep the money. From what I hear " + gender + " likes to frequent the " + region + ". \n\n(AWARDS +25 Fame)";
            	
            	// Bounty 1 costs no cash, so a claimable one goes straight to the confirm dialog.
            	if(m_bounty1w == 1){
            		claim1pressed = true;
            		claim2pressed = false;
            		claim3pressed = false;
            		m_warningDialog.m_warningText = txt;
            		m_warningDialog.show();
            	}
            	else{
            		m_alertDialog.m_alertText = txt;
            		m_alertDialog.show();
            	}
            }
        });
		
		b_claim2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	SoundManager.playSound(3, 1);
            	int level = Constants.getLevel(m_bounty2);
            	String name = Constants.getName(m_bounty2);
            	String region = Constants.getRegionFromLevel(level);
            	int owed = Constants.getBuyIn(level);
            	String genderCollective = "";
            	String gender = "";
            	String genderSelf = "";
            	
            	// pronouns depend on which opponent the bounty is on
            	if((m_bounty2 >= 17 && m_bounty2 <= 22) || m_bounty2 == 30 || m_bounty2 == 32 || m_bounty2 == 33){
            		genderCollective = "him";
            		gender = "he";
            		genderSelf = "himself";
            	}
            	else{
            		genderCollective = "her";
            		gender = "she";
            		genderSelf = "herself";
            	}
            	String txt;
            	
            	// Level 3 gets the first text and every other level the +40 Fame text.
            	if(level == 3)
            		txt = name + " is a scumbag who's landed " + genderSelf + " in " + region + "... and the worst part is " + gender + "'s late on settling " + genderCollective + " debt of $" + owed + ". If you head out that way be sure to beat "+
            			genderCollective + ", bring back my money and we'll split it 50-50. \n\n(AWARDS -$" + (owed/2) + ", +30 Fame)";
            	else txt = "If you're headed out to the " + region + " keep an eye out for " + name + ", " + gender + " is behind on " + genderCollective + " loan of $" + owed + " and I want it immediately. Bring it to me and we will split it 50-50. \n\n(AWARDS -$" + (owed/2) + ", +40 Fame)";
            	
            	// The cash needed mirrors what buttonPressed() removes: 75 at level 3, otherwise
            	// 300. With 250 cash, a bounty at any level but 3 fails and shows only the alert.
            	if(m_bounty2w == 1){
            		int c = m_careers.getInt(s_cashLoc, 0);
            		boolean pass = false;
            		if(level == 3){
            			if(c >= 75)
            				pass = true;
            			else pass = false;
            		}
            		else{
            			if(c >= 300)
            				pass = true;
            			else pass = false;
            		}
            		if(pass){
            			claim2pressed = true;
            			claim1pressed = false;
            			claim3pressed = false;
	            		m_warningDialog.m_warningText = txt;
	            		m_warningDialog.show();
            		}
            		else{
            			// Without enough cash the same text plus a note goes to the plain alert,
            			// so this claim cannot be confirmed.
            			txt = txt + "\n *** You do not have the money required to take this claim.";
            			m_alertDialog.m_alertText = txt;
                		m_alertDialog.show();	
            		}
            	}
            	else{
            		m_alertDialog.m_alertText = txt;
            		m_alertDialog.show();
            	}
            	
            }
        });
		
		b_claim3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	SoundManager.playSound(3, 1);
            	int level = Constants.getLevel(m_bounty3);
            	String name = Constants.getName(m_bounty3);
            	String region = Constants.getRegionFromLevel(level);
            	int owed = Constants.getBuyIn(level);
            	String genderCollective = "";
            	String gender = "";
            	String genderSelf = "";
            	// pronouns depend on which opponent the bounty is on
            	if(m_bounty3 == 35 || m_bounty3 == 36 || m_bounty3 == 39 || m_bounty3 == 40 || m_bounty3 == 42 || m_bounty3 == 46 || m_bounty3 == 48 || m_bounty3 == 49 || m_bounty3 == 51 || 
            			m_bounty3 == 53 || m_bounty3 == 55 || m_bounty3 == 57 || m_bounty3 == 59 || m_bounty3 == 61){
            		genderCollective = "him";
            		gender = "he";
            		genderSelf = "himself";
            	}
            	else{
            		genderCollective = "her";
            		gender = "she";
            		genderSelf = "herself";
            	}
            	String txt;
            	
            	if(level == 5)
            		txt = name + " came to me for a loan of $" + owed + " a while back and left for " + region + ". I'm sure " + gender + " has done quite well for " + genderSelf + " after all this time, and I'm itching to get my money back. Head out to "+
            			region + ", track " + genderCollective + " down like the dog " + gender + " is, and bring my money back! \n\n (AWARDS -$" + owed + ", +50 Fame)";
            	else if(level == 6)
            		txt = "Headed to the " + region + " casino? If so keep an eye out for " + name + ", " + gender + "'s been there for the last month and still hasn't paid back the $" + owed + " " + 
            				gender + " owes me. Go beat it out of " + genderCollective + " and bring it back here. Hehe. \n\n (AWARDS -$" + owed + ", +60 Fame)";
            	else if(level == 7)
            		txt = name + " over at the " + region + " casino owes me $" + owed + " - " + gender + " isn't a very strong player and I'm worried " + gender + " will lose my money. I'd rather " + 
            				gender + " loses it to you than someone else, so please get out there and win me back my money! \n\n (AWARDS -$" + owed + ", +75 Fame)";
            	else txt = "Ever been to the " + region + " casino? It's the richest casino in these parts - you can really win big there. \n\nUnfortunately, you can also lose big there too. If you're feeling adventurous " +
            			"I want you to head over there and track down " + name + ". Bring back the $" + owed + " " + gender + " owes me, if the fool hasn't lost it all already. \n\n (AWARDS -$" + owed + ", +90 Fame)";
            	
            	// Each level's threshold equals the cash removed on confirm; a level outside 5 to
            	// 8 leaves pass false, so only the alert appears.
            	if(m_bounty3w == 1){
            		int c = m_careers.getInt(s_cashLoc, 0);
            		boolean pass = false;
            		if(level == 5){
            			if(c >= 1000)
            				pass = true;
            			else pass = false;
            		}
            		else if(level == 6){
            			if(c >= 2500)
            				pass = true;
            			else pass = false;
            		}
            		else if(level == 7){
            			if(c >= 10000)
            				pass = true;
            			else pass = false;
            		}
            		else if(level == 8){
            			if(c >= 50000)
            				pass = true;
            			else pass = false;
            		}
            		if(pass){
            			claim3pressed = true;
            			claim1pressed = false;
            			claim2pressed = false;
	            		m_warningDialog.m_warningText = txt;
	            		m_warningDialog.show();
            		}
            		else{
            			txt = txt + "\n *** You do not have the money required to take this claim.";
            			m_alertDialog.m_alertText = txt;
                		m_alertDialog.show();	
            		}
            	}
            	else{
            		m_alertDialog.m_alertText = txt;
            		m_alertDialog.show();
            	}
            }
        });
	}

	@Override
	public void buttonPressed(int button) {
		if(button == 2){
			// The key is the slot number followed by "gameips", e.g. "2gameips". A value of 1
			// blocks the claim and writes nothing, yet the view is still rebuilt and the listener
			// still called.
			int p = m_careers.getInt(m_slot + "gameips", 0);
			if(p == 1){
				Toast.makeText(c, "Can't claim bounty while game in progress", Toast.LENGTH_SHORT).show();
			}
			else{
				// Counts every confirmed claim, whichever bounty it was.
				m_careersEditor.putInt(s_totalBounties, m_totalBounties+1);
				
				float rep = m_careers.getFloat(s_repLoc, 0);
				int cash = m_careers.getInt(s_cashLoc, 0);
				float repToGet = 0;
				int cashToRemove = 0;
				String fameToGet = "";
				// m_bounty1 to m_bounty3 still hold the claimed IDs here, since reset() has not
				// reloaded yet, so each level check matches the text the player confirmed.
				if(claim1pressed){
					m_tracker.trackEvent("Bounties", "Button", "Bounty 1 Claims", 1);
					m_careersEditor.putInt(s_bounty1w, 0);
					m_careersEditor.putInt(s_bounty1, m_bounties.get(3));
					if(Constants.getLevel(m_bounty1) == 1){
						// Reputation is a tenth of the fame shown: +20 Fame adds 2.
						repToGet = 2;
						fameToGet = "+20";
					}
					else{
						repToGet = 2.5f;
						fameToGet = "+25";
					}
				}
				else if(claim2pressed){
					m_tracker.trackEvent("Bounties", "Button", "Bounty 2 Claims", 1);
					m_careersEditor.putInt(s_bounty2w, 0);
					m_careersEditor.putInt(s_bounty2, m_bounties.get(4));
					if(Constants.getLevel(m_bounty2) == 3){
						cashToRemove = 75;
						repToGet = 3;
						fameToGet = "+30";
					}
					else{
						cashToRemove = 300;
						repToGet = 4;
						fameToGet = "+40";
					}
				}
				else if(claim3pressed){
					m_tracker.trackEvent("Bounties", "Button", "Bounty 3 Claims", 1);
					m_careersEditor.putInt(s_bounty3w, 0);
					m_careersEditor.putInt(s_bounty3, m_bounties.get(5));
					int lvl = Constants.getLevel(m_bounty3);
					if(lvl == 5){
						cashToRemove = 1000;
						repToGet = 5;
						fameToGet = "+50";
					}
					else if(lvl == 6){
						cashToRemove = 2500;
						repToGet = 6;
						fameToGet = "+60";
					}
					else if(lvl == 7){
						cashToRemove = 10000;
						repToGet = 7.5f;
						fameToGet = "+75";
					}
					else if(lvl == 8){
						cashToRemove = 50000;
						repToGet = 9;
						fameToGet = "+90";
					}
				}
				// Reputation is capped at 100: with 99 stored, adding 2.5 saves 100, not 101.5.
				if(rep + repToGet > 100)
					m_careersEditor.putFloat(s_repLoc, 100);
				else m_careersEditor.putFloat(s_repLoc, rep+repToGet);
				if(cashToRemove > 0){
					// Cash was checked when the warning opened: 1200 cash claiming a level 5
					// bounty saves 200.
					m_careersEditor.putInt(s_cashLoc, cash - cashToRemove);
					Toast.makeText(c, fameToGet + " Fame, $" + cashToRemove + " Removed", Toast.LENGTH_SHORT).show();
				}
				else Toast.makeText(c, fameToGet + " Fame", Toast.LENGTH_SHORT).show();
				
				// A single commit writes every change above at once; without it the reset() below
				// would read the old values.
				m_careersEditor.commit();
			}
			// Redraws with the new bounty and labels, then tells the owner the claim flow
			// finished.
			reset();
			bListener.BountyDialogClosed();
		}
			
	}

	/**
	 * Implemented by the owner to refresh its own state after a claim attempt.
	 */
	public interface BountyDialogListener{
		void BountyDialogClosed();
	}

}
