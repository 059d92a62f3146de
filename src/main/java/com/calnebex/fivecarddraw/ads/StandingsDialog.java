/*
 * Shows the end-of-game standings for one human player: the result, hand counts, bet sizes, cash
 * and fame for the venue. Each show rebuilds the whole layout through reset, which reads m_player
 * and the careers preferences, so m_player must be set before show is called. The ad view is
 * resumed on show and paused in onStop and by the close button, which also plays sound 6, calls
 * the listener and dismisses.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mobfox.sdk.MobFoxView;

import java.text.NumberFormat;

import braletro.com.poker.Constants;
import braletro.com.poker.PlayerHuman;

public class StandingsDialog extends Dialog {
	/**
	 * Notified by the close button just before the dialog dismisses; closing by Back or an outside
	 * tap does not call it.
	 */
	public interface CloseStandingsListener {
		public void StandingsClose();
	}

	Context											m_c;
	public MobFoxView								mfAd1;
	public CloseStandingsListener					closeStandingsListener;
	public int 										m_playerSlot;
	PlayerHuman										m_player;
	SharedPreferences								m_careers;
	/**
	 * When set, the next show posts a hint toast after 2 seconds and clears this flag, so the hint
	 * appears once per request.
	 */
	public boolean									m_showStandingsToast;
	Button											closeStandings;
	TextView								title;
	TextView								handsPlayed;
	TextView								handsWon;
	TextView								percHandsWon;
	TextView								handsLost;
	TextView								handsFolded;
	TextView								cardsTraded;
	TextView								largestBet;
	TextView								largestRaise;
	TextView								largestPotWon;
	TextView								largestLoss;
	TextView								bestHand;
	TextView								totalCashWon;
	TextView								venueCompleted;
	TextView								venueCompletedTitle;
	TextView								defeatedPlayers;
	TextView								defeatedPlayersTitle;
	TextView								bounties;
	TextView								reputationEarned;
	TextView								reputationEarnedTitle;

	public StandingsDialog(Context context,CloseStandingsListener _closeStandingsListener, SharedPreferences careers, int playerSlot) {
		super(context);
		m_c = context;
		closeStandingsListener = _closeStandingsListener;
		m_careers=careers;
		// The slot number prefixes the preference key read for fame, e.g. slot 2 reads 2gvfinrep.
		m_playerSlot=playerSlot;
		m_showStandingsToast=false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before any content is set; the content is set later in
		// reset, which show calls after super.show has run onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	@Override
	public void show() {
		// super.show runs onCreate on the first show, so reset's setContentView follows the window
		// setup; mfAd1 is only found by reset, so resume must come after it.
		super.show();
		reset();
		mfAd1.resume();
    	if(m_showStandingsToast){
            final Handler m_handler = new Handler();
            m_handler.postDelayed(new Runnable() {
                  @Override public void run() {
                	  Toast.makeText(m_c, "Scroll down for more stats." , Toast.LENGTH_LONG).show();
                  }
            }, 2000L);
    		m_showStandingsToast=false;
    	}
	}
	
	@Override
	protected void onStop() {
		// Back or a tap outside closes the dialog without closeStandings, so the ad pauses here too.
		super.onStop();
		mfAd1.pause();
	}
	
	public void reset(){
		// Inflating the layout again on every show replaces all views, so each field and the close
		// listener below are looked up and set afresh.
		setContentView(R.layout.standings);
		mfAd1 = (MobFoxView) this.findViewById(R.id.mfStandings);
		title = (TextView) findViewById(R.id.stand_title);  
		handsPlayed = (TextView) findViewById(R.id.stand_handsPlayed);  
		handsWon = (TextView) findViewById(R.id.stand_handsWon);  
		percHandsWon = (TextView) findViewById(R.id.stand_percHandsWon);  
		handsLost = (TextView) findViewById(R.id.stand_handsLost);  
		handsFolded = (TextView) findViewById(R.id.stand_handsFolded);  
		cardsTraded = (TextView) findViewById(R.id.stand_cardsTraded);  
		largestBet = (TextView) findViewById(R.id.stand_largestBet);  
		largestRaise = (TextView) findViewById(R.id.stand_largestRaise);  
		largestPotWon = (TextView) findViewById(R.id.stand_largestPotWon);  
		largestLoss = (TextView) findViewById(R.id.stand_largestLoss);  
		bestHand = (TextView) findViewById(R.id.stand_bestHand);  
		TextView totalCashWonTitle = (TextView) findViewById(R.id.stand_totalCashWonTitle); 
		totalCashWon = (TextView) findViewById(R.id.stand_totalCashWon);  
		venueCompleted = (TextView) findViewById(R.id.stand_venueCompleted);  
		venueCompletedTitle = (TextView) findViewById(R.id.stand_venueCompletedTitle);
		defeatedPlayers = (TextView) findViewById(R.id.stand_defeatedPlayers);  
		defeatedPlayersTitle = (TextView) findViewById(R.id.stand_defeatedPlayersTitle);
		bounties = (TextView) findViewById(R.id.stand_bounties); 
		reputationEarned = (TextView) findViewById (R.id.stand_reputationEarned);
		reputationEarnedTitle = (TextView) findViewById (R.id.stand_reputationEarnedTitle);
		closeStandings = (Button) findViewById(R.id.stand_closeStandings);
		
		// Played hands are won plus lost, with folds counted apart. As floats the division keeps
		// its fraction: 3 won of 8 played gives 37.5%, and 1 of 3 gives 33.33% with at most two
		// decimals and no grouping.
		float i_handsPlayed = m_player.m_handsWon + m_player.m_handsLost;
		float i_handsWon = m_player.m_handsWon;
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setGroupingUsed(false);
		// With no hands, 0/0 would give NaN, so "-" is shown instead, as Statistics does.
		String perHandsWonS = "-";
		if (i_handsPlayed > 0) perHandsWonS = nf.format( 100f * (i_handsWon/i_handsPlayed)) + "%";
		// won mirrors m_win so the venue and fame rows below follow the same branch as the title.
		boolean won = true;
		if(m_player.m_win){
			title.setText("Game is won!"); 
			title.setTextColor(getContext().getResources().getColor(
							R.color.white));
		}else{
			title.setText("Game is lost!"); 
			title.setTextColor(getContext().getResources().getColor(
							 R.color.red));
			won=false;
		}

		handsPlayed.setText(String.valueOf((int)i_handsPlayed)); 
		handsWon.setText(String.valueOf(m_player.m_handsWon)); 
		handsLost.setText(String.valueOf(m_player.m_handsLost)); 
		percHandsWon.setText(perHandsWonS); 
		handsFolded.setText(String.valueOf(m_player.m_handsFolded)); 
		cardsTraded.setText(String.valueOf(m_player.m_cardsTraded)); 
		largestBet.setText(String.valueOf("$"+m_player.m_largestBet)); 
		largestRaise.setText(String.valueOf("$"+m_player.m_largestRaise)); 
		largestPotWon.setText(String.valueOf("$"+m_player.m_largestPotWon)); 
		largestLoss.setText(String.valueOf("$"+m_player.m_largestLoss)); 
		bestHand.setText(Constants.getHandType(m_player.m_bestHandInteger, m_player.m_bestHandHighCard)); 
		if (m_player.m_totalCashWonThisGame<0){
			totalCashWonTitle.setText("Total cash lost:");
			int cashWon = m_player.m_totalCashWonThisGame;
			// Negates the loss: -250 minus -500 is 250, shown as -$250 beside the title changed to
			// lost.
			cashWon-= cashWon*2;
			totalCashWon.setTextColor(getContext().getResources().getColor(
					 R.color.red));
			totalCashWon.setText(String.valueOf("-$"+cashWon)); 
		}else{
			totalCashWonTitle.setText("Total cash won:");
			totalCashWon.setTextColor(getContext().getResources().getColor(
					 R.color.cyan));
			totalCashWon.setText(String.valueOf("$"+m_player.m_totalCashWonThisGame)); 
		}
		if(m_player.m_bountyAquired){
			bounties.setText("You've collected a bounty! Go see your loanshark to claim it."); 
		}else{
			bounties.setText("No bounties collected"); 
		}
		
		// Stored fame for this slot, scaled by 10 and truncated for display, e.g. 1.57 shows 15;
		// it defaults to 0 when absent.
		float rep = m_careers.getFloat(m_playerSlot+"gvfinrep", 0f);
		
		if(won){
			defeatedPlayersTitle.setText("Defeated players:");
			venueCompleted.setText(Constants.getRegionFromLevel(m_player.m_level)); 
			venueCompletedTitle.setText("Venue won:");
			defeatedPlayers.setText(String.valueOf(m_player.m_numDefeated)); 

			reputationEarnedTitle.setText("Fame Earned:");
			// Only the win branch adds a plus; the loss branch prints the value as stored, so any
			// minus comes from the stored value.
			reputationEarned.setText(String.valueOf( "+"+ (int)(rep*10f) ));
			reputationEarned.setTextColor(getContext().getResources().getColor(
					 R.color.cyan));
		}else{
			defeatedPlayersTitle.setText("Players left:");
			venueCompleted.setText(Constants.getRegionFromLevel(m_player.m_level)); 
			venueCompletedTitle.setText("Venue lost:");
			// On a loss this row counts the players still left instead of those defeated, under
			// the retitled label.
			defeatedPlayers.setText(String.valueOf(m_player.m_numPlayersLeft)); 

			reputationEarnedTitle.setText("Fame Lost:");
			reputationEarned.setText(String.valueOf((int)(rep*10f) ));
			reputationEarned.setTextColor(getContext().getResources().getColor(
					 R.color.red));
		}
	
		closeStandings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Index 6 is the cancel sample from SoundManager.loadSounds; the ad is paused
				// before the listener runs and the dialog is dismissed last.
				SoundManager.playSound(6, 1);
				mfAd1.pause();
				closeStandingsListener.StandingsClose();
				StandingsDialog.this.dismiss();
			}
		});
	}
}
