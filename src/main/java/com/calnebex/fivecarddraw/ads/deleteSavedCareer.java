/*
 * Shows the three saved career slots from the "CareersList" preferences and deletes the one the
 * player taps. onCreate reads each slot's cXEmpty flag. It labels filled slots with name,
 * reputation text and cash, and disables empty ones. A tap on a filled slot stages removal of that
 * slot's career keys and its 63 numbered skill-point keys, marks the slot empty, commits, and then
 * calls removeGameInProgress. That method clears the slot's saved table, deck and game values only
 * when its in-progress flag is 1, and then the activity finishes. The preferences object and its
 * single editor are shared by the three slot handlers and removeGameInProgress.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import braletro.com.poker.Constants;

public class deleteSavedCareer extends Activity
{
	
	/**
	 * Preferences file that holds all three careers; opened in onCreate and also handed to
	 * SoundManager in onResume.
	 */
	SharedPreferences careers;
	/**
	 * One editor reused for every staged removal, both in the click handlers and in
	 * removeGameInProgress; changes reach storage only when commit is called on it.
	 */
	SharedPreferences.Editor careersEditor;
	Button	b_career1, b_career2, b_career3, b_delete, b_cancel;
	/**
	 * Cached from the cXEmpty flags in onCreate, where a missing flag counts as empty because the
	 * default is true; they are not refreshed after a deletion.
	 */
	boolean m_career1Empty, m_career2Empty, m_career3Empty;

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
        // The no-title request has to be made before setContentView below, otherwise Android
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The slot buttons, the delete button and the cancel button are all looked up in this
		// layout by id.
		setContentView(R.layout.loadsaved);
		
		careers =  getSharedPreferences("CareersList", Context.MODE_PRIVATE);
		// Created once here; later remove and put calls only stage changes until a commit.
		careersEditor = careers.edit();		
		
		b_career1 = (Button)findViewById(R.id.Career1);
		b_career2 = (Button)findViewById(R.id.Career2);
		b_career3 = (Button)findViewById(R.id.Career3);	
		
		b_delete = (Button)findViewById(R.id.deleteCareerButton);
		// A slot is deleted as soon as it is tapped, so the separate delete button is hidden here.
		b_delete.setVisibility(Button.INVISIBLE);
		
		b_cancel = (Button)findViewById(R.id.loadCancel);
		
		// A slot with no stored flag is treated as empty, so its button is disabled below and its
		// delete handler cannot fire.
		m_career1Empty = careers.getBoolean("c1Empty", true);
		m_career2Empty = careers.getBoolean("c2Empty", true);
		m_career3Empty = careers.getBoolean("c3Empty", true);		
		
		// Label is name, " the ", the reputation text from Constants.getReputation, then " $" and
		// cash; a stored name "Ace" with cash 500 gives "Ace the <reputation text> $500". Missing
		// values fall back to "slot empty", 0f and 0.
		if (m_career1Empty == false)
			b_career1.setText(careers.getString("c1", "slot empty")
					+ " the " + 
					Constants.getReputation(careers.getFloat("c1TotalReputation", 0f))
					+ " $" +
					careers.getInt("c1cash", 0));
		else
		{
			// Disabling an empty slot keeps its click handler from running, so a slot with nothing
			// saved cannot be cleared or recommitted.
			b_career1.setEnabled(false);
			b_career1.getBackground().setAlpha(450);
		}
		
		if (m_career2Empty == false)
			b_career2.setText(careers.getString("c2", "slot empty")
					+ " the " + 
					Constants.getReputation(careers.getFloat("c2TotalReputation", 0f))
					+ " $" +
					careers.getInt("c2cash", 0)); 
		else
		{
			b_career2.setEnabled(false);
			b_career2.getBackground().setAlpha(450);
		}
		
		if (m_career3Empty == false)
			b_career3.setText(careers.getString("c3", "slot empty")
					+ " the " + 
					Constants.getReputation(careers.getFloat("c3TotalReputation", 0f))
					+ " $" +
					careers.getInt("c3cash", 0)); 
		else
		{
			b_career3.setEnabled(false);
			b_career3.getBackground().setAlpha(450);
		}
		
		
		b_career1.setOnClickListener(new View.OnClickListener()
		{
			// Tapping slot 1 deletes that career at once; there is no confirmation step in this
			// handler.
			public void onClick(View view)
			{
				//remove all pref values for career1
				//skill points
				SoundManager.playSound(5, 1.0f);
				
				
				// Each remove only stages the key in the shared editor; storage is unchanged until
				// the commit further down.
				careersEditor.remove("c1");
	        	careersEditor.remove("c1cash");
	        	careersEditor.remove("c1lvl");
	        	careersEditor.remove("c1GamesWon");
	        	careersEditor.remove("c1GamesLost");
	        	careersEditor.remove("c1HandsWon");
	        	careersEditor.remove("c1HandsLost");
	        	careersEditor.remove("c1HandsFolded");
	        	careersEditor.remove("c1AllIns");
	        	careersEditor.remove("c1CardsTraded");
	        	careersEditor.remove("c1LargestBet");
	        	careersEditor.remove("c1LargestRaise");
	        	careersEditor.remove("c1LargestPotWon");
	        	careersEditor.remove("c1LargestLoss");
	        	careersEditor.remove("c1BestHand");
	        	careersEditor.remove("c1bhhc");
	        	careersEditor.remove("c1TotalCashWon");
	        	careersEditor.remove("c1DefetedPlayers");
	        	careersEditor.remove("c1HighestReputation");
	        	careersEditor.remove("c1TotalReputation");
	        	careersEditor.remove("c1Jackson");
	        	careersEditor.remove("c1Stray");
	        	careersEditor.remove("c1High");
	        	careersEditor.remove("c1Mojave");
	        	careersEditor.remove("c1Freemont");
	        	careersEditor.remove("c1Golden");
	        	careersEditor.remove("c1Temple");
	        	careersEditor.remove("c1AllOr");
	        	careersEditor.remove("c1debt");
	        	careersEditor.remove("c1debtAmt");
	        	careersEditor.remove("c1debtDays");
	        	careersEditor.remove("c1loans");
	        	careersEditor.remove("c1debtspd");
	        	careersEditor.remove("c1bty1");
	        	careersEditor.remove("c1bty2");
	        	careersEditor.remove("c1bty3");
	        	careersEditor.remove("c1bty1w");
	        	careersEditor.remove("c1bty2w");
	        	careersEditor.remove("c1bty3w");
	        	careersEditor.remove("c1totbount");
	        	careersEditor.remove("c1totaband");
	        	careersEditor.remove("c1numdef");
	        	careersEditor.remove("c1highestr");
	        	careersEditor.remove("c1unqid");
	        	careersEditor.remove("c1day");
	        	careersEditor.remove("c1retired");
	        	careersEditor.remove("c1wel");	  	
	        	
	        	//delete skill points.
	        	for (int i=0; i<63; i++)
	        	{
	        		// Skill-point keys use the bare slot number instead of the "c1" prefix. With i
	        		// running from 0 to 62, the keys are "1skp0" through "1skp62", 63 keys in all.
	        		careersEditor.remove(1 + "skp" + i);
	        	}
	        	
				//then figure out which career it was and change boolean.
				careersEditor.putBoolean("c1Empty", true);
				
				//then clear gameInProgress if Exists.
				careersEditor.commit();
				
				// Runs after the commit, so the career removals are already stored.
				// removeGameInProgress reads the in-progress flag from the stored preferences and
				// commits again only when a saved game exists.
				removeGameInProgress(1);

				// Closes the screen after one deletion, so each visit deletes at most one slot.
				finish();
			}
		});
		
		// Same sequence as slot 1, using the c2 prefix and slot number 2. A key added to or
		// dropped from one slot handler has to be changed in the other two as well, or that slot
		// keeps stale data.
		b_career2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				//remove all pref values for career2
				//skill points				
				SoundManager.playSound(5, 1.0f);
				
				careersEditor.remove("c2");
	        	careersEditor.remove("c2cash");
	        	careersEditor.remove("c2lvl");
	        	careersEditor.remove("c2GamesWon");
	        	careersEditor.remove("c2GamesLost");
	        	careersEditor.remove("c2HandsWon");
	        	careersEditor.remove("c2HandsLost");
	        	careersEditor.remove("c2HandsFolded");
	        	careersEditor.remove("c2AllIns");
	        	careersEditor.remove("c2CardsTraded");
	        	careersEditor.remove("c2LargestBet");
	        	careersEditor.remove("c2LargestRaise");
	        	careersEditor.remove("c2LargestPotWon");
	        	careersEditor.remove("c2LargestLoss");
	        	careersEditor.remove("c2BestHand");
	        	careersEditor.remove("c2bhhc");
	        	careersEditor.remove("c2TotalCashWon");
	        	careersEditor.remove("c2DefetedPlayers");
	        	careersEditor.remove("c2HighestReputation");
	        	careersEditor.remove("c2TotalReputation");
	        	careersEditor.remove("c2Jackson");
	        	careersEditor.remove("c2Stray");
	        	careersEditor.remove("c2High");
	        	careersEditor.remove("c2Mojave");
	        	careersEditor.remove("c2Freemont");
	        	careersEditor.remove("c2Golden");
	        	careersEditor.remove("c2Temple");
	        	careersEditor.remove("c2AllOr");
	        	careersEditor.remove("c2debt");
	        	careersEditor.remove("c2debtAmt");
	        	careersEditor.remove("c2debtDays");
	        	careersEditor.remove("c2loans");
	        	careersEditor.remove("c2debtspd");
	        	careersEditor.remove("c2bty1");
	        	careersEditor.remove("c2bty2");
	        	careersEditor.remove("c2bty3");
	        	careersEditor.remove("c2bty1w");
	        	careersEditor.remove("c2bty2w");
	        	careersEditor.remove("c2bty3w");
	        	careersEditor.remove("c2totbount");
	        	careersEditor.remove("c2totaband");
	        	careersEditor.remove("c2numdef");
	        	careersEditor.remove("c2highestr");
	        	careersEditor.remove("c2unqid");
	        	careersEditor.remove("c2day");
	        	careersEditor.remove("c2retired");
	        	careersEditor.remove("c2wel");	  
	        	
	        	//delete skill points.
	        	for (int i=0; i<63; i++)
	        	{
	        		// Produces "2skp0" through "2skp62", matching the bare-number prefix used for
	        		// slot 1.
	        		careersEditor.remove(2 + "skp" + i);
	        	}
	        	
				//then figure out which career it was and change boolean.
				careersEditor.putBoolean("c2Empty", true);
				
				//then clear gameInProgress if Exists.
				careersEditor.commit();
				// The slot number passed here must match the key prefix used above, because
				// removeGameInProgress builds its keys from it.
				removeGameInProgress(2);
				finish();				
			}
		});
		
		// Same sequence as slots 1 and 2, using the c3 prefix and slot number 3.
		b_career3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				SoundManager.playSound(5, 1.0f);
				//remove all pref values for career3
				//skill points
				
				careersEditor.remove("c3");
	        	careersEditor.remove("c3cash");
	        	careersEditor.remove("c3lvl");
	        	careersEditor.remove("c3GamesWon");
	        	careersEditor.remove("c3GamesLost");
	        	careersEditor.remove("c3HandsWon");
	        	careersEditor.remove("c3HandsLost");
	        	careersEditor.remove("c3HandsFolded");
	        	careersEditor.remove("c3AllIns");
	        	careersEditor.remove("c3CardsTraded");
	        	careersEditor.remove("c3LargestBet");
	        	careersEditor.remove("c3LargestRaise");
	        	careersEditor.remove("c3LargestPotWon");
	        	careersEditor.remove("c3LargestLoss");
	        	careersEditor.remove("c3BestHand");
	        	careersEditor.remove("c3bhhc");
	        	careersEditor.remove("c3TotalCashWon");
	        	careersEditor.remove("c3DefetedPlayers");
	        	careersEditor.remove("c3HighestReputation");
	        	careersEditor.remove("c3TotalReputation");
	        	careersEditor.remove("c3Jackson");
	        	careersEditor.remove("c3Stray");
	        	careersEditor.remove("c3High");
	        	careersEditor.remove("c3Mojave");
	        	careersEditor.remove("c3Freemont");
	        	careersEditor.remove("c3Golden");
	        	careersEditor.remove("c3Temple");
	        	careersEditor.remove("c3AllOr");
	        	careersEditor.remove("c3debt");
	        	careersEditor.remove("c3debtAmt");
	        	careersEditor.remove("c3debtDays");
	        	careersEditor.remove("c3loans");
	        	careersEditor.remove("c3debtspd");
	        	careersEditor.remove("c3bty1");
	        	careersEditor.remove("c3bty2");
	        	careersEditor.remove("c3bty3");
	        	careersEditor.remove("c3bty1w");
	        	careersEditor.remove("c3bty2w");
	        	careersEditor.remove("c3bty3w");
	        	careersEditor.remove("c3totbount");
	        	careersEditor.remove("c3totaband");
	        	careersEditor.remove("c3numdef");
	        	careersEditor.remove("c3highestr");
	        	careersEditor.remove("c3unqid");
	        	careersEditor.remove("c3day");
	        	careersEditor.remove("c3retired");
	        	careersEditor.remove("c3wel");	  
	        		        	
	        	//delete skill points.
	        	for (int i=0; i<63; i++)
	        	{
	        		// Produces "3skp0" through "3skp62".
	        		careersEditor.remove(3 + "skp" + i);
	        	}
	        	
				//then figure out which career it was and change boolean.				
				careersEditor.putBoolean("c3Empty", true);
				
				//then clear gameInProgress if Exists.
				careersEditor.commit();
				// Clears slot 3's saved game, if any, after the career keys are already committed.
				removeGameInProgress(3);
				
				finish();				
			}
		});
		
		// Cancel plays a different sound id and closes the screen without staging or committing
		// any preference change.
		b_cancel.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				SoundManager.playSound(6, 1.0f);
				finish();				
			}
		});
    }
	
	/**
	 * Clears the saved in-progress game for slot careerToRemove, which the handlers pass as 1, 2
	 * or 3. Keys are the slot number, a name and, for per-player values, the player index; slot 2
	 * and player 3 give "2pgameface3". Nothing is staged or committed unless the stored
	 * "<n>gameips" value is exactly 1.
	 */
	public void removeGameInProgress(int careerToRemove)
	{	
		// A missing flag reads as 0, so a slot that never saved a game skips all removals and the
		// second commit.
		if (careers.getInt((careerToRemove) + "gameips", 0) == 1)
		{
			//remove all pref values for gameInProgress			
        	
        	//playerInfoLocal
        	for (int i=0; i<BraleTroConstants.NUM_PLAYERS; i++)
        	{
	        	// The loop covers player indices 0 to BraleTroConstants.NUM_PLAYERS - 1.
	        	// Per-player keys stored under any higher index are not removed here.
	        	careersEditor.remove((careerToRemove) + "pgameface" + i);
	        	careersEditor.remove((careerToRemove) + "pcharcode" + i);
	        	careersEditor.remove((careerToRemove) + "phappyface" + i);
	        	careersEditor.remove((careerToRemove) + "pallin" + i);
	        	careersEditor.remove((careerToRemove) + "pproposedbet" + i);
	        	careersEditor.remove((careerToRemove) + "pante" + i);
	        	careersEditor.remove((careerToRemove) + "pbet" + i);
	        	careersEditor.remove((careerToRemove) + "ppaid" + i);
	        	careersEditor.remove((careerToRemove) + "pstopdisplaying" + i);
	        	careersEditor.remove((careerToRemove) + "ptotalontable" + i);
	        	careersEditor.remove((careerToRemove) + "pwin" + i);
	        	careersEditor.remove((careerToRemove) + "ppayingante" + i);
	        	careersEditor.remove((careerToRemove) + "pnummatches" + i);
	        	careersEditor.remove((careerToRemove) + "pallinonante" + i);
	        	careersEditor.remove((careerToRemove) + "pallinfirstround" + i);
	        	careersEditor.remove((careerToRemove) + "pfirstround" + i);
	        	careersEditor.remove((careerToRemove) + "pbetfirstround" + i);
	        	careersEditor.remove((careerToRemove) + "pbetsecondround" + i);
	        	careersEditor.remove((careerToRemove) + "pname" + i);
	        	careersEditor.remove((careerToRemove) + "pgender" + i);
	        	careersEditor.remove((careerToRemove) + "pid" + i);
	        	careersEditor.remove((careerToRemove) + "paction" + i);
	        	careersEditor.remove((careerToRemove) + "pisdealer" + i);
	        	careersEditor.remove((careerToRemove) + "ptrades" + i);
	        	careersEditor.remove((careerToRemove) + "pcash" + i);
	        	careersEditor.remove((careerToRemove) + "pbetthisround" + i);
	        	careersEditor.remove((careerToRemove) + "pbankrupt" + i);
	        	careersEditor.remove((careerToRemove) + "pfolded" + i);
	        	careersEditor.remove((careerToRemove) + "phandrec" + i);
	        	careersEditor.remove((careerToRemove) + "pfinalizedbet" + i);
	        	careersEditor.remove((careerToRemove) + "praised" + i);
	        	careersEditor.remove((careerToRemove) + "ptied" + i);
	        	// Each player's hand is stored as five cards, card0 to card4, with a separate suit
	        	// key and value key for each card.
	        	careersEditor.remove((careerToRemove) + "pcard0suit" + i);
	        	careersEditor.remove((careerToRemove) + "pcard0value" + i);
	        	careersEditor.remove((careerToRemove) + "pcard1suit" + i);
	        	careersEditor.remove((careerToRemove) + "pcard1value" + i);
	        	careersEditor.remove((careerToRemove) + "pcard2suit" + i);
	        	careersEditor.remove((careerToRemove) + "pcard2value" + i);
	        	careersEditor.remove((careerToRemove) + "pcard3suit" + i);
	        	careersEditor.remove((careerToRemove) + "pcard3value" + i);
	        	careersEditor.remove((careerToRemove) + "pcard4suit" + i);
	        	careersEditor.remove((careerToRemove) + "pcard4value" + i);
	        	careersEditor.remove((careerToRemove) + "prisk" + i);
	        	
	        	//player object
	        	careersEditor.remove((careerToRemove) + "pbtya" + i);
	        	// These per-player values sit in the same loop, so they are cleared for the same
	        	// index range as the table values above.
	        	careersEditor.remove((careerToRemove) + "pnumdef" + i);	        	
	        	careersEditor.remove((careerToRemove) + "phandtype" + i);
	        	careersEditor.remove((careerToRemove) + "pbesthandint" + i);
	        	careersEditor.remove((careerToRemove) + "pbesthfirhi" + i);
	        	careersEditor.remove((careerToRemove) + "pnumwins" + i);
	        	careersEditor.remove((careerToRemove) + "pnumloss" + i);	        	
	        	careersEditor.remove((careerToRemove) + "ptotcawntg" + i);	        	
	        	careersEditor.remove((careerToRemove) + "ptotcawnat" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plrgpotwon" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plhndfoldd" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plcrdtrd" + i);	        	
	        	careersEditor.remove((careerToRemove) + "pllrgbet" + i);	        	
	        	careersEditor.remove((careerToRemove) + "pllrgrs" + i);	        	
	        	careersEditor.remove((careerToRemove) + "pllrgls" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plttlblf" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plturns" + i);	        	
	        	careersEditor.remove((careerToRemove) + "plptnminrs" + i);
        	}
        	
        	//delete the saved deck cards
        	int decksize = careers.getInt((careerToRemove) + "ddecksize", 0);
        	
        	// The deck size is read from the stored preferences, not the editor. A stored size of
        	// 47 removes "1dcard0" through "1dcard46" for slot 1, and a missing or zero size
        	// removes no card keys. It is read before ddecksize is staged for removal below.
        	if (decksize > 0)
        	{
	        	for (int i=0; i<decksize; i++)
	        	{
	        		careersEditor.remove((careerToRemove) + "dcard" + i);        	
	        	}
        	}
        	
        	//now delete remainder of deck values
        	careersEditor.remove((careerToRemove) + "ddecksize");
        	// The remaining deck values are single keys per slot and carry no player index.
        	careersEditor.remove((careerToRemove) + "dbankruptp");
        	careersEditor.remove((careerToRemove) + "dantesont");
        	careersEditor.remove((careerToRemove) + "dcurrentbet");
        	careersEditor.remove((careerToRemove) + "dbetsecond");
        	careersEditor.remove((careerToRemove) + "dnumps");
        	careersEditor.remove((careerToRemove) + "dnumpsats");
        	careersEditor.remove((careerToRemove) + "dfirstmatch");
        	careersEditor.remove((careerToRemove) + "dwintxt");
        	careersEditor.remove((careerToRemove) + "dfirsth");
        	careersEditor.remove((careerToRemove) + "dfirstrpot");
        	careersEditor.remove((careerToRemove) + "dsecondrpot");
        	careersEditor.remove((careerToRemove) + "dnumpante");
        	careersEditor.remove((careerToRemove) + "dnumpr1");
        	careersEditor.remove((careerToRemove) + "draisem");
        	careersEditor.remove((careerToRemove) + "dcarovrcash");
        	careersEditor.remove((careerToRemove) + "dhumanw");
        	
        	//game values remove
        	careersEditor.remove((careerToRemove) + "gvrnd");
        	// The game values are keyed only by the slot number, so one remove each clears them.
        	careersEditor.remove((careerToRemove) + "gvtrd");
        	careersEditor.remove((careerToRemove) + "gvtrdst");
        	careersEditor.remove((careerToRemove) + "gvfinrep");
        	careersEditor.remove((careerToRemove) + "gvcrdbck");        	
        	
        	//game stats removed
        	careersEditor.remove((careerToRemove) + "gamefin");
        	// The game stats are likewise single per-slot keys.
        	careersEditor.remove((careerToRemove) + "gamehl");
        	careersEditor.remove((careerToRemove) + "gamehw");        	
        	careersEditor.remove((careerToRemove) + "gamelv");
        	
        	// The flag is set to 0 instead of removed. A later read with default 0 sees the same
        	// value, and a repeat call on this slot skips all the work.
        	careersEditor.putInt((careerToRemove) + "gameips", 0);
        	
			// Reached only on the saved-game path. This commit writes every removal staged in this
			// method together with the flag reset.
			careersEditor.commit();    	
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Gives SoundManager's static field this activity's preferences object each time the
		// activity comes back to the foreground.
		SoundManager.m_careers = careers;
	}
}
