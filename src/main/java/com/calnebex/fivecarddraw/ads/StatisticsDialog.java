/*
 * Shows one saved player's career statistics in a full-screen dialog that also holds a MobFox ad.
 * onCreate only makes the window full screen with no title. Each onStart then calls setStats,
 * which inflates the layout, looks up every view, and reads the chosen slot's counters from the
 * careers preferences. It writes those counters out, derives the win and trade percentages, and
 * wires the close button. The ad view is fetched inside setStats, so it exists only after the
 * first onStart; onStart resumes it, and both the close button and onStop pause it.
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
import android.widget.TextView;

import com.mobfox.sdk.MobFoxView;

import java.text.NumberFormat;

import braletro.com.poker.Constants;

public class StatisticsDialog extends Dialog{
	
	/**
	 * Close button, looked up again on each setStats call because the layout is re-inflated there.
	 */
	Button closeStats;
	/**
	 * Preferences the counters are read from. Each key is the slot prefix c1, c2 or c3 followed by
	 * a stat name. setStats reads it without a null check, so it must be assigned before the
	 * dialog starts.
	 */
	SharedPreferences careers;
	
	//ID of player for stat purposes
	int m_playerSlot;
	
	/** Mobfox advertising object */
	 public MobFoxView mfAd1;

	 public StatisticsDialog( Context context) {
	        super(context);
	 }
	 
	 @Override
	 public void onCreate( Bundle savedInstanceState ) {
		  super.onCreate( savedInstanceState );
		  // Window flags and the no-title feature are set here, before any content exists.
		  // requestWindowFeature must come before setContentView, which only runs later, from
		  // onStart through setStats.
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
	 }
	 
	 @Override
	 public void onStart() {
		 super.onStart();
		 
		 // setStats must run before resume because it is what assigns mfAd1. It also re-reads the
		 // preferences, so reopening the dialog shows counters updated since it was last shown.
		 setStats(m_playerSlot);
		 mfAd1.resume();
		 
	 }
	 
	 @Override
	 public void onStop() {
		 // Back or a tap outside closes the dialog without closeStats, so the ad pauses here too.
		 super.onStop();
		 mfAd1.pause();
	 }
	 
	 /**
	  * Fills the dialog for slot 1, 2 or 3; the parameter shadows the field of the same name, so
	  * onStart passes the field in. Each branch reads the same set of stats under its own prefix,
	  * so a new stat must be added to all three branches and to the layout.
	  */
	 public void setStats(int m_playerSlot){
		 
		 // Kept as float so the percentage divisions below are fractional; with ints, 7 won of 9
		 // played would divide to 0.
		 float i_gamesPlayed = 1;
		 float i_gamesWon = 1;
		 float i_handsPlayed = 1;
		 float i_handsWon = 1;
		 float i_cardsTraded = 1;
		 
		 // Inflating here rather than in onCreate gives fresh views on every onStart, and every
		 // findViewById below depends on this call having run.
		 setContentView(R.layout.statistics);

		 mfAd1 = (MobFoxView) findViewById(R.id.mfStatistics);
		 
		 TextView gamesPlayed = (TextView) findViewById(R.id.stat_gamesPlayed);
		 TextView gamesWon = (TextView) findViewById(R.id.stat_gamesWon);
		 TextView gamesLost = (TextView) findViewById(R.id.stat_gamesLost);
		 TextView percGamesWon = (TextView) findViewById(R.id.stat_percGamesWon);
		 TextView gamesAbandoned = (TextView) findViewById(R.id.stat_gamesAbandoned);
		 
		 TextView handsPlayed = (TextView) findViewById(R.id.stat_handsPlayed);
		 TextView handsWon = (TextView) findViewById(R.id.stat_handsWon);
		 TextView percHandsWon = (TextView) findViewById(R.id.stat_percHandsWon);
		 TextView handsLost = (TextView) findViewById(R.id.stat_handsLost);
		 TextView handsFolded = (TextView) findViewById(R.id.stat_handsFolded);
		 TextView allIns = (TextView) findViewById(R.id.stat_allIns);
		 
		 TextView cardsTraded = (TextView) findViewById(R.id.stat_cardsTraded);
		 TextView percCardsTraded = (TextView) findViewById(R.id.stat_percCardsTraded);
		 
		 TextView largestBet = (TextView) findViewById(R.id.stat_largestBet);
		 TextView largestRaise = (TextView) findViewById(R.id.stat_largestRaise);
		 TextView largestPotWon = (TextView) findViewById(R.id.stat_largestPotWon);
		 TextView largestLoss = (TextView) findViewById(R.id.stat_largestLoss);
		 TextView bestHand = (TextView) findViewById(R.id.stat_bestHand);
		 TextView totalCashWonTitle = (TextView) findViewById(R.id.stat_totalCashWonTitle);
		 TextView totalCashWon = (TextView) findViewById(R.id.stat_totalCashWon);
		 
		 
		 TextView jackson = (TextView) findViewById(R.id.stat_gamesjacksonst);
		 TextView stray = (TextView) findViewById(R.id.stat_gamesstraycat);
		 TextView high = (TextView) findViewById(R.id.stat_gameshighdesert);
		 TextView mojave = (TextView) findViewById(R.id.stat_gamesmojave);
		 TextView freemont = (TextView) findViewById(R.id.stat_gamesfreemont);
		 TextView golden = (TextView) findViewById(R.id.stat_gamesgolden);
		 TextView temple = (TextView) findViewById(R.id.stat_gamestemple);
		 TextView allor = (TextView) findViewById(R.id.stat_gamesallor);

		 TextView highestRep = (TextView) findViewById(R.id.stat_highestRep);
		 TextView numDefeated = (TextView) findViewById(R.id.stat_defeatedPlayers);
		 TextView loansTaken = (TextView) findViewById(R.id.stat_loansTaken);
		 TextView largestDebtPaid = (TextView) findViewById(R.id.stat_largestDebtPaid);
		 TextView bountiesClaimed = (TextView) findViewById(R.id.stat_bountiesClaimed);
		 TextView highestRank = (TextView) findViewById(R.id.stat_highestRank);
 
		 
		 closeStats = (Button) findViewById(R.id.stat_closeStats);
		 
		 // Up to two decimals and no grouping separators. The format follows the default locale,
		 // so the decimal mark may be a comma.
		 NumberFormat nf = NumberFormat.getInstance();
		 nf.setMaximumFractionDigits(2);
		 nf.setGroupingUsed(false);

		 
		//Get stats information for player 1
		 
		 String totalCashLoc = "";
		 if (m_playerSlot == 1){
			 i_gamesWon =	careers.getInt("c1GamesWon", 0);
			 // Games played are not stored; they are derived as won plus lost, and hands played
			 // are derived the same way on the next lines.
			 i_gamesPlayed = i_gamesWon + careers.getInt("c1GamesLost", 0);
			 i_handsWon = careers.getInt("c1HandsWon", 0);
			 i_handsPlayed = i_handsWon + careers.getInt("c1HandsLost", 0);
			 i_cardsTraded = careers.getInt("c1CardsTraded", 0);
			 
			 gamesPlayed.setText(String.valueOf((int) i_gamesPlayed));
			 gamesWon.setText(String.valueOf(careers.getInt("c1GamesWon", 0)));
			 gamesLost.setText(String.valueOf(careers.getInt("c1GamesLost", 0)));
			 gamesAbandoned.setText(String.valueOf(careers.getInt("c1totaband", 0)));
			 
			 handsPlayed.setText(String.valueOf((int) i_handsPlayed));
			 handsWon.setText(String.valueOf(careers.getInt("c1HandsWon", 0)));
			 handsLost.setText(String.valueOf(careers.getInt("c1HandsLost", 0)));
			 handsFolded.setText(String.valueOf(careers.getInt("c1HandsFolded", 0)));
			 allIns.setText(String.valueOf(careers.getInt("c1AllIns", 0)));
			 
			 cardsTraded.setText(String.valueOf(careers.getInt("c1CardsTraded", 0)));
			 
			 largestBet.setText(String.valueOf("$" + careers.getInt("c1LargestBet", 0)));
			 largestRaise.setText(String.valueOf("$" + careers.getInt("c1LargestRaise", 0)));
			 largestPotWon.setText(String.valueOf("$" + careers.getInt("c1LargestPotWon", 0)));
			 largestLoss.setText(String.valueOf("$" + careers.getInt("c1LargestLoss", 0)));
			 
			 // The best hand is stored as a type and a high card, which Constants.getHandType
			 // turns into the displayed text.
			 int bestHandType = careers.getInt("c1BestHand", 0);
			 int bestHandHighCard = careers.getInt("c1bhhc", 0);
			 bestHand.setText(Constants.getHandType(bestHandType, bestHandHighCard));
			 
			 // Only the key is chosen here. The total is read and formatted once after the
			 // branches, because its sign decides the title and colour.
			 totalCashLoc = "c1TotalCashWon";
			 
		 	jackson.setText(String.valueOf(careers.getInt("c1Jackson", 0)));
		 	stray.setText(String.valueOf(careers.getInt("c1Stray", 0)));
		 	high.setText(String.valueOf(careers.getInt("c1High", 0)));
		 	mojave.setText(String.valueOf(careers.getInt("c1Mojave", 0)));
		 	freemont.setText(String.valueOf(careers.getInt("c1Freemont", 0)));
		 	golden.setText(String.valueOf(careers.getInt("c1Golden", 0)));
		 	temple.setText(String.valueOf(careers.getInt("c1Temple", 0)));
		 	allor.setText(String.valueOf(careers.getInt("c1AllOr", 0)));
		 	
		 	
		 	// Highest reputation is stored as a float and converted to text by
		 	// Constants.getReputation.
		 	highestRep.setText(Constants.getReputation(careers.getFloat("c1HighestReputation", 0)));
		 	numDefeated.setText(String.valueOf(careers.getInt("c1numdef", 0)));
		 	// Loans taken and highest rank fall back to non-zero defaults when their key is
		 	// missing, unlike the other counters.
		 	loansTaken.setText(String.valueOf(careers.getInt("c1loans", 1)));
		 	largestDebtPaid.setText("$" + String.valueOf(careers.getInt("c1debtspd", 0)));
		 	bountiesClaimed.setText(String.valueOf(careers.getInt("c1totbount", 0)));
		 	highestRank.setText(String.valueOf(careers.getInt("c1highestr", 58)));
		 	
		 	
		 //Get stats information for player 2 
		 } else if (m_playerSlot == 2){
			 // Same stats, views and defaults as slot 1, read under the c2 prefix.
			 i_gamesWon =	careers.getInt("c2GamesWon", 0);
			 i_gamesPlayed = i_gamesWon + careers.getInt("c2GamesLost", 0);
			 i_handsWon = careers.getInt("c2HandsWon", 0);
			 i_handsPlayed = i_handsWon + careers.getInt("c2HandsLost", 0);
			 i_cardsTraded = careers.getInt("c2CardsTraded", 0);
			 
			 gamesPlayed.setText(String.valueOf((int) i_gamesPlayed));
			 gamesWon.setText(String.valueOf(careers.getInt("c2GamesWon", 0)));
			 gamesLost.setText(String.valueOf(careers.getInt("c2GamesLost", 0)));
			 gamesAbandoned.setText(String.valueOf(careers.getInt("c2totaband", 0)));

			 handsPlayed.setText(String.valueOf((int) i_handsPlayed));
			 handsWon.setText(String.valueOf(careers.getInt("c2HandsWon", 0)));
			 handsLost.setText(String.valueOf(careers.getInt("c2HandsLost", 0)));
			 handsFolded.setText(String.valueOf(careers.getInt("c2HandsFolded", 0)));
			 allIns.setText(String.valueOf(careers.getInt("c2AllIns", 0)));

			 cardsTraded.setText(String.valueOf(careers.getInt("c2CardsTraded", 0)));
			 
			 largestBet.setText(String.valueOf("$" + careers.getInt("c2LargestBet", 0)));
			 largestRaise.setText(String.valueOf("$" + careers.getInt("c2LargestRaise", 0)));
			 largestPotWon.setText(String.valueOf("$" + careers.getInt("c2LargestPotWon", 0)));
			 largestLoss.setText(String.valueOf("$" + careers.getInt("c2LargestLoss", 0)));
			 
			 int bestHandType = careers.getInt("c2BestHand", 0);
			 int bestHandHighCard = careers.getInt("c2bhhc", 0);
			 bestHand.setText(Constants.getHandType(bestHandType, bestHandHighCard));
			 
			 totalCashLoc = "c2TotalCashWon";
			 
			 jackson.setText(String.valueOf(careers.getInt("c2Jackson", 0)));
			 stray.setText(String.valueOf(careers.getInt("c2Stray", 0)));
			 high.setText(String.valueOf(careers.getInt("c2High", 0)));
			 mojave.setText(String.valueOf(careers.getInt("c2Mojave", 0)));
			 freemont.setText(String.valueOf(careers.getInt("c2Freemont", 0)));
			 golden.setText(String.valueOf(careers.getInt("c2Golden", 0)));
			 temple.setText(String.valueOf(careers.getInt("c2Temple", 0)));
			 allor.setText(String.valueOf(careers.getInt("c2AllOr", 0)));
			 
			 
			 highestRep.setText(Constants.getReputation(careers.getFloat("c2HighestReputation", 0)));
			 numDefeated.setText(String.valueOf(careers.getInt("c2numdef", 0)));
			 loansTaken.setText(String.valueOf(careers.getInt("c2loans", 1)));
			 largestDebtPaid.setText("$" + String.valueOf(careers.getInt("c2debtspd", 0)));
			 bountiesClaimed.setText(String.valueOf(careers.getInt("c2totbount", 0)));
			 highestRank.setText(String.valueOf(careers.getInt("c2highestr", 58)));
			 
		 //Get stats information for player 3
		 } else if (m_playerSlot == 3){
			 // Same stats, views and defaults as slot 1, read under the c3 prefix.
			 i_gamesWon =	careers.getInt("c3GamesWon", 0);
			 i_gamesPlayed = i_gamesWon + careers.getInt("c3GamesLost", 0);
			 i_handsWon = careers.getInt("c3HandsWon", 0);
			 i_handsPlayed = i_handsWon + careers.getInt("c3HandsLost", 0);
			 i_cardsTraded = careers.getInt("c3CardsTraded", 0);
			 
			 gamesPlayed.setText(String.valueOf((int) i_gamesPlayed));
			 gamesWon.setText(String.valueOf(careers.getInt("c3GamesWon", 0)));
			 gamesLost.setText(String.valueOf(careers.getInt("c3GamesLost", 0)));
			 gamesAbandoned.setText(String.valueOf(careers.getInt("c3totaband", 0)));

			 handsPlayed.setText(String.valueOf((int) i_handsPlayed));
			 handsWon.setText(String.valueOf(careers.getInt("c3HandsWon", 0)));
			 handsLost.setText(String.valueOf(careers.getInt("c3HandsLost", 0)));
			 handsFolded.setText(String.valueOf(careers.getInt("c3HandsFolded", 0)));
			 allIns.setText(String.valueOf(careers.getInt("c3AllIns", 0)));

			 cardsTraded.setText(String.valueOf(careers.getInt("c3CardsTraded", 0)));
			 
			 largestBet.setText(String.valueOf("$" + careers.getInt("c3LargestBet", 0)));
			 largestRaise.setText(String.valueOf("$" + careers.getInt("c3LargestRaise", 0)));
			 largestPotWon.setText(String.valueOf("$" + careers.getInt("c3LargestPotWon", 0)));
			 largestLoss.setText(String.valueOf("$" + careers.getInt("c3LargestLoss", 0)));
			 
			 int bestHandType = careers.getInt("c3BestHand", 0);
			 int bestHandHighCard = careers.getInt("c3bhhc", 0);
			 bestHand.setText(Constants.getHandType(bestHandType, bestHandHighCard));
			 
			 totalCashLoc = "c3TotalCashWon";
			 
			 jackson.setText(String.valueOf(careers.getInt("c3Jackson", 0)));
			 stray.setText(String.valueOf(careers.getInt("c3Stray", 0)));
			 high.setText(String.valueOf(careers.getInt("c3High", 0)));
			 mojave.setText(String.valueOf(careers.getInt("c3Mojave", 0)));
			 freemont.setText(String.valueOf(careers.getInt("c3Freemont", 0)));
			 golden.setText(String.valueOf(careers.getInt("c3Golden", 0)));
			 temple.setText(String.valueOf(careers.getInt("c3Temple", 0)));
			 allor.setText(String.valueOf(careers.getInt("c3AllOr", 0)));
			 
			 
			 highestRep.setText(Constants.getReputation(careers.getFloat("c3HighestReputation", 0)));
			 numDefeated.setText(String.valueOf(careers.getInt("c3numdef", 0)));
			 loansTaken.setText(String.valueOf(careers.getInt("c3loans", 1)));
			 largestDebtPaid.setText("$" + String.valueOf(careers.getInt("c3debtspd", 0)));
			 bountiesClaimed.setText(String.valueOf(careers.getInt("c3totbount", 0)));
			 highestRank.setText(String.valueOf(careers.getInt("c3highestr", 58)));
		 }

		 
		 // Stored as a signed int, and a negative total is shown as a loss rather than a win.
		 int cashWon = careers.getInt(totalCashLoc, 0);
		 if (cashWon < 0){
			 totalCashWonTitle.setText("Total cash lost:");
			 // Negates the value: for -250 it computes -250 - (-500) = 250, and the label then
			 // shows -$250 in red.
			 cashWon = cashWon - (cashWon*2);
			 totalCashWon.setTextColor(getContext().getResources().getColor(R.color.red));
			 totalCashWon.setText(String.valueOf("-$" + cashWon));
		 } else {
			 totalCashWonTitle.setText("Total cash won:");
			 totalCashWon.setTextColor(getContext().getResources().getColor(R.color.cyan));
			 totalCashWon.setText(String.valueOf("$" + cashWon));
		 }
		 
		 String  perHandsWon = "";
		 // A zero denominator shows a dash instead of a number; because the operands are floats,
		 // the division would otherwise give NaN rather than throw. Example: 7 hands won of 9
		 // played gives 100 * 0.7777..., formatted as 77.78%.
		 if (i_handsPlayed == 0){
			 perHandsWon = "-";
		 } else
			 perHandsWon = nf.format(100* (i_handsWon/i_handsPlayed)) + "%";
		 
		 String  perCardsTraded ="";
		 // Assumes five cards per hand as the most that can be traded. For example, 12 cards
		 // traded over 4 hands is 12 / 20, shown as 60%. It shares the hands-played guard because
		 // hands played is its denominator.
		 if (i_handsPlayed == 0){
			 perCardsTraded = "-";
		 } else 
			 perCardsTraded = nf.format(100* (i_cardsTraded/(5*i_handsPlayed))) + "%";
		 
		 String  perGamesWon = "";
		 // Games won over games played (won plus lost); with no games recorded it shows a dash.
		 if (i_gamesPlayed == 0){
			 perGamesWon = "-";
		 } else
			 perGamesWon = nf.format(100* (i_gamesWon/i_gamesPlayed)) + "%";

		 percGamesWon.setText(perGamesWon);
		 percHandsWon.setText(perHandsWon);
		 percCardsTraded.setText(perCardsTraded);
		 
		 // Attached anew each time the layout is re-inflated. The handler plays a sound, pauses
		 // the ad and dismisses the dialog.
		 closeStats.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	SoundManager.playSound(6, 1);
		        	mfAd1.pause();
		        	dismiss();
		        }
		    });
		 
		 
	 }

}
