/*
 * Shows and manages one saved career of the poker game, picked by the career slot passed in the
 * launching intent. Each resume rebuilds the screen: initView reads that slot's values from the
 * careers preferences, creates the dialogs, builds the ranking rows, then decides whether to
 * welcome the player, force retirement or collect a due loan, and only then wires the buttons.
 * checkHighScore computes the scores that retire later copies into the retire dialog, so it must
 * run first. Bounties, debt, highest rank and the retired flag are written back to the same
 * preferences, which several dialogs also receive.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import braletro.com.poker.Constants;
import braletro.com.poker.Duo;

public class Profile extends Activity implements RepDialog.RepDialogListener,
				TextWarningDialog.TextWarningDialogListener
{	
	/**
	 * Dialogs are rebuilt by createDialogs on every initView, so these references always point at
	 * the set made for the current screen.
	 */
	HighScoresDialog d_highScores;
	RankingDialog d_rankingDialog;
	RepDialog d_repDialog;
	SelectLevelDialog d_selectLevelDialog;
	StatisticsDialog d_statisticsDialog;
	TextAlertDialog d_debtCollectorDialog;
	TextWarningDialog d_textWarning;
	RetireDialog d_retire;
	
	Resources resources;
	SharedPreferences careers;
	SharedPreferences.Editor careersEditor;
	
	Button b_exit;
	Button b_loanShark;
	Button b_playGame;
	Button b_playerRankings;
	Button b_playerStats;
	Button b_retire;
	Bundle m_bundle;
	Context context;
	GoogleAnalyticsTracker tracker;
	Intent intent = new Intent();
	ImageView i_gender;
	/**
	 * Stored bounty targets for the slot; zero means none is stored and generateBounties draws a
	 * new one.
	 */
	int m_bounty1;
	int m_bounty2;
	int m_bounty3;
	/**
	 * Current game day of the career, read with a default of 1; reaching
	 * BraleTroConstants.TOTAL_DAYS triggers forced retirement in initView.
	 */
	int m_day;
	int m_playerCash;
	/**
	 * Loan flag: 1 means a loan is outstanding and the amount and days left are then loaded; any
	 * other value hides the debt fields.
	 */
	int m_playerDebt;
	int m_playerDebtAmt;
	int m_playerDebtDays;
	int m_playerGender;
	int m_playerUID;
	/**
	 * One-based position of the player in the last ranking pass; 0 until getRankings meets the
	 * player's own record.
	 */
	int m_playerRank;
	/**
	 * Career slot 1, 2 or 3 taken from the intent's careerSlot extra; the per-slot preference keys
	 * are chosen from it.
	 */
	int m_playerSlot;
	int m_score;
	int m_rankScore;
	int m_repScore;
	int m_wealthScore;
	TextView t_cash;
	TextView t_day;
	TextView t_daysLeft;
	TextView t_debt;
	TextView t_name;
	TextView t_ranking;
	
	/**
	 * First three entries are the slot's persisted bounties; generateBounties appends three more
	 * draws after them.
	 */
	ArrayList<Integer> m_bounties;
	
	/**
	 * Preference keys for the current slot, assigned in initView before any code that reads or
	 * writes them.
	 */
	String highestRankLoc;
	String largestDebtLoc;
	String m_name;
	String m_playerCashString;
	String m_welcomeLoc;
	String m_reputationString;
	String retireLoc;
	
	/**
	 * Ranking row views built by getRankings, ordered from rank 1 down.
	 */
	ArrayList<View> m_rankingList;
	
	boolean m_brokenLegs;
	boolean m_newHighScore;
	boolean m_gameInProgress;
	boolean m_hsOfferShown;
	boolean m_selectLevelToast;
	boolean m_welcome;
	
	float m_reputation;
	
	/**
	 * Slot-specific keys in the CareersList preferences; other per-slot keys are built inline from
	 * the slot number and a suffix.
	 */
	public static final String PREFS_NAME_CAREERS = "CareersList";
	public static final String PREFS_CAREERS_CASH_C1 = "c1cash";
	public static final String PREFS_CAREERS_CASH_C2 = "c2cash";
	public static final String PREFS_CAREERS_CASH_C3 = "c3cash";
	public static final String PREFS_CAREERS_NAME_C1 = "c1";
	public static final String PREFS_CAREERS_NAME_C2 = "c2";
	public static final String PREFS_CAREERS_NAME_C3 = "c3";
	public static final String PREFS_CAREERS_DAY_C1 = "c1day";
	public static final String PREFS_CAREERS_DAY_C2 = "c2day";
	public static final String PREFS_CAREERS_DAY_C3 = "c3day";
	public static final String PREFS_CAREERS_DEBT_C1 = "c1debt";
	public static final String PREFS_CAREERS_DEBT_C2 = "c2debt";
	public static final String PREFS_CAREERS_DEBT_C3 = "c3debt";
	public static final String PREFS_CAREERS_DEBTDAYS_C1 = "c1debtDays";
	public static final String PREFS_CAREERS_DEBTDAYS_C2 = "c2debtDays";
	public static final String PREFS_CAREERS_DEBTDAYS_C3 = "c3debtDays";
	public static final String PREFS_CAREERS_DEBTAMT_C1 = "c1debtAmt";
	public static final String PREFS_CAREERS_DEBTAMT_C2 = "c2debtAmt";
	public static final String PREFS_CAREERS_DEBTAMT_C3 = "c3debtAmt";
	public static final String PREFS_CAREERS_REPUTATION_C1 = "c1TotalReputation";
	public static final String PREFS_CAREERS_REPUTATION_C2 = "c2TotalReputation";
	public static final String PREFS_CAREERS_REPUTATION_C3 = "c3TotalReputation";
	/**
	 * Global flag, not per slot, that stays true until a new game has been started once from this
	 * screen.
	 */
	public static final String PREFS_CAREERS_SELECT_LEVEL_TOAST = "tosl";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Window features must be requested before any content view is set, which happens later in
		// initView.
		super.onCreate(savedInstanceState);	
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-00000000-0", this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);			
		context = this;
		resources = getResources();
		careers = getSharedPreferences(PREFS_NAME_CAREERS, 0);
		careersEditor = careers.edit();
		
		// Defaults to true, so the level selection tip is offered once across all careers.
		m_selectLevelToast = careers.getBoolean(PREFS_CAREERS_SELECT_LEVEL_TOAST, true);
		
		if(getIntent() != null && getIntent().getExtras() != null)
		{		
			m_bundle = getIntent().getExtras();
			// If the intent has no extras the slot stays 0 and none of the slot branches below
			// match.
			m_playerSlot = m_bundle.getInt("careerSlot");
		}
		
		// Starting at 0 lets initView show "---" for the rank until getRankings finds the player's
		// record.
		m_playerRank = 0;
		m_brokenLegs = false;				
	
		m_bounties = new ArrayList<Integer>();
		m_rankingList = new ArrayList<View>();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
			
		// Shares this activity's preferences through SoundManager's static field before the view,
		// and its button sounds, are set up.
		SoundManager.m_careers = careers;
		// Rebuilds the whole screen on every resume, so values changed while another activity was
		// in front are read again.
		initView();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Sends the analytics events queued while the screen was shown.
		tracker.dispatch();
		// Dismisses every dialog before the activity leaves the foreground; the references exist
		// because onResume always ran initView before this.
		d_statisticsDialog.dismiss();
		d_rankingDialog.dismiss();
		d_selectLevelDialog.dismiss();
		d_debtCollectorDialog.dismiss();
		d_repDialog.dismiss();
		d_textWarning.dismiss();
		d_highScores.dismiss();
		d_retire.dismiss();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		tracker.stop();
	}
	
	/**
	 * Clears the slot's loan fields and saves the current cash; initView calls it after either
	 * settling the debt or taking all the player's cash.
	 */
	public void debtCollector()
	{
		if(m_playerSlot == 1)
		{
			careersEditor.putInt(PREFS_CAREERS_DEBT_C1, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTAMT_C1, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTDAYS_C1, 0);
			careersEditor.putInt(PREFS_CAREERS_CASH_C1, m_playerCash);
		}
		else if(m_playerSlot == 2)
		{
			careersEditor.putInt(PREFS_CAREERS_DEBT_C2, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTAMT_C2, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTDAYS_C2, 0);
			careersEditor.putInt(PREFS_CAREERS_CASH_C2, m_playerCash);
		}
		else if(m_playerSlot == 3)
		{
			careersEditor.putInt(PREFS_CAREERS_DEBT_C3, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTAMT_C3, 0);
			careersEditor.putInt(PREFS_CAREERS_DEBTDAYS_C3, 0);
			careersEditor.putInt(PREFS_CAREERS_CASH_C3, m_playerCash);
		}
		
		// Reset after retire has already copied m_playerDebtAmt, so the retire dialog still sees
		// the amount that was owed.
		m_playerDebtAmt = 0;
		m_playerDebt = 0;
		careersEditor.commit();
	}
		
	/**
	 * Reads rival record num of this slot from key slot + "skp" + num, stored as "flag_cash"; for
	 * example "1_250" gives display 1 and 250 won. A missing record defaults to "0_0", a value
	 * without "_" makes record[1] throw ArrayIndexOutOfBoundsException, and non-numeric parts
	 * throw NumberFormatException.
	 */
	public Duo createDuoFromRecord(int num)
	{
		String s_record = careers.getString(m_playerSlot + "skp" +  num, "0" + "_" + "0");
		
		String[] record = s_record.split("_");		
		
		int totCashWinAllTime = Integer.parseInt(record[1]);
		int display = 0;
		if(Integer.parseInt(record[0]) == 1)
		{
			display = 1;
		}		
		
		Duo d_record = new Duo(num, totCashWinAllTime, display);
		
		return d_record;
	}
	
	/**
	 * Orders records by total cash won ascending; explicit comparisons are used instead of
	 * subtraction, which could overflow for large amounts.
	 */
	public class CompareDuos implements Comparator<Duo>
	{
		@Override
		public int compare(Duo d_o1, Duo d_o2)
		{
			return d_o1.m_totCashWon < d_o2.m_totCashWon ? -1 : d_o1.m_totCashWon > d_o2.m_totCashWon ? 1 : 0;
		}
	}
		
	/**
	 * Builds one row view per record and fills m_rankingList from first place down, recording the
	 * player's position in m_playerRank and in the slot's best-rank key.
	 */
	public void getRankings()
	{					
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int displayWidth = metrics.widthPixels;
		
		// Minimum width for the row text, for example 480 pixels wide gives 325.
		int minWidth = displayWidth - 155;		
		
		m_rankingList.clear();
			
		ArrayList<Duo> a_duoList = new ArrayList<Duo>();
		
		// Records 0 to 62 are read, except six that depend on gender: 23 to 28 for gender 0, 17 to
		// 22 otherwise, leaving 57 rows; arrayContainsIllegalNum applies the same ranges to
		// bounties.
		for(int a = 0; a < 63; a++)
		{
			if(m_playerGender == 0)
			{
				if(a < 23 || a > 28)
				{
					a_duoList.add(createDuoFromRecord(a));
				}	
			}
			else
			{
				if(a < 17 || a > 22)
				{
					a_duoList.add(createDuoFromRecord(a));
				}
			}
		}
		
		CompareDuos c_Duos = new CompareDuos();		
		
		// Collections.sort is stable, so records with equal cash keep their index order; walking
		// the list backwards then ranks the higher index first among ties.
		Collections.sort(a_duoList, c_Duos);
		
		int numRankings = a_duoList.size();
		
		int rankingNum = 1;
		
		// Walking from the end turns the ascending sort into descending rank: the largest total
		// gets rank 1.
		for(int b = numRankings - 1; b >= 0; b--)
		{		
			LayoutInflater mInflater = getLayoutInflater();
			View ranking;
			ranking = mInflater.inflate(	R.layout.toast_layout, 
          									(ViewGroup) findViewById(R.id.toast_layout_root));
			
			final TableLayout t_border = (TableLayout) ranking.findViewById(R.id.smallBorder);
			ranking.setBackgroundResource(R.drawable.borderorange);
			t_border.setBackgroundResource(R.drawable.bordersmallorange);
			
			final TextView achievementTitle = (TextView)ranking.findViewById(R.id.achievTitle);
	      	final TextView achievementText = (TextView)ranking.findViewById(R.id.achieveText);
	      	final ImageView newImage = (ImageView)ranking.findViewById(R.id.image);
	      	
	      	int charCode = a_duoList.get(b).m_charCode;
	      	int totalCashWon = a_duoList.get(b).m_totCashWon;
	      	
	      	// Code 0 is the player's own record; any positive code is a rival looked up through
	      	// Constants.
	      	if(charCode > 0)
	      	{
	      		// A rival whose flag in the stored record is not 1 is shown only as a question
	      		// mark.
	      		if(a_duoList.get(b).m_display == 0)
	      		{
	      			achievementTitle.setText("???");
	      		
	      			newImage.setImageResource(R.drawable.questionmark);
	      		}
	      		else
	      		{	      			
	      			achievementTitle.setText(Constants.getName(charCode));
	      			
		      		if(a_duoList.get(b).m_totCashWon == 0)
		      		{
		      			newImage.setImageResource(Constants.getDefeatedFace(charCode));
		      		}
		      		else 
		      		{
		      			// Uses m_playerRank as it stands when this row is built; for rows above
		      			// the player's own, that is the value left by the previous pass, 0 on the
		      			// first.
		      			if(rankingNum > m_playerRank)
		      			{
		      				newImage.setImageResource(Constants.getUpsetFace(charCode));
		      			}
		      			else
		      			{
		      				newImage.setImageResource(Constants.getHappyFace(charCode));
		      			}	          			
		      		}      		      			
	      		}
	      	}
	      	else
	      	{
	      		if(m_playerGender == 0)
	      		{
	      			newImage.setImageResource(R.drawable.maleshadow);
	      		}
	      		else
	      		{
	      			newImage.setImageResource(R.drawable.femaleshadow);
	      		}
	      		
	      		achievementTitle.setText(m_name);
	      		
	      		m_playerRank = rankingNum;
	      		// The best rank is the lowest number; an unset key defaults to 58, so any rank
	      		// from 1 to 57 is written on first sight.
	      		int highestRank = careers.getInt(highestRankLoc, 58);
      			
	      		if(m_playerRank < highestRank)
	      		{
	      			careersEditor.putInt(highestRankLoc, m_playerRank);
	      			careersEditor.commit();
	      		}
      		}
	      	
	      	achievementText.setText("Rank: " + rankingNum + "\nWon: $" + totalCashWon);

			rankingNum++;
			
			achievementText.setMinimumWidth(minWidth);
			// Alpha 175 of 255 makes both backgrounds partly see-through.
			t_border.getBackground().setAlpha(175);
			ranking.getBackground().setAlpha(175);
					
			m_rankingList.add(ranking);
		}
	}
	
	/**
	 * Loads the current slot from preferences, rebuilds dialogs and rankings, applies
	 * start-of-turn rules (welcome, day limit, lack of funds, due loan), then fills the labels and
	 * sets the button listeners.
	 */
	public void initView()
	{
		setContentView(R.layout.profile);		
		
		TableLayout statTable = (TableLayout)findViewById(R.id.profile_statTable);		
		statTable.getBackground().setAlpha(75);
		
		m_newHighScore = false;
		m_hsOfferShown = false;	
		
		// Each branch reads the same fields from the slot's keys; a slot outside 1 to 3 reads
		// nothing and leaves the fields as they were.
		if(m_playerSlot == 1)
		{
			m_name = careers.getString(PREFS_CAREERS_NAME_C1, "");
			m_reputation = careers.getFloat(PREFS_CAREERS_REPUTATION_C1, 0);
			m_playerCash = careers.getInt(PREFS_CAREERS_CASH_C1, 0);
			m_playerGender = careers.getInt("c1gender", 0);
			m_playerDebt = careers.getInt(PREFS_CAREERS_DEBT_C1, 0);
			m_bounty1 = careers.getInt("c1bty1", 0);
			m_bounty2 = careers.getInt("c1bty2", 0);
			m_bounty3 = careers.getInt("c1bty3", 0);
			m_playerUID = careers.getInt("c1unqid", 0);
			highestRankLoc = "c1highestr";
			m_day = careers.getInt(PREFS_CAREERS_DAY_C1, 1);
			retireLoc = "c1retired";
			largestDebtLoc = "c1debtspd";
			m_welcomeLoc = "c1wel";
			
			// Amount and days are loaded only while a loan is outstanding; otherwise the amount is
			// zeroed so checkHighScore subtracts nothing.
			if(m_playerDebt == 1)
			{
				m_playerDebtAmt = careers.getInt(PREFS_CAREERS_DEBTAMT_C1, 0);
				m_playerDebtDays = careers.getInt(PREFS_CAREERS_DEBTDAYS_C1, 0);
			}
			else
			{
				m_playerDebtAmt = 0;
			}
		}
		else if(m_playerSlot == 2)
		{
			m_name = careers.getString(PREFS_CAREERS_NAME_C2, "");
			m_reputation = careers.getFloat(PREFS_CAREERS_REPUTATION_C2, 0);
			m_playerCash = careers.getInt(PREFS_CAREERS_CASH_C2, 0);
			m_playerGender = careers.getInt("c2gender", 0);
			m_playerDebt = careers.getInt(PREFS_CAREERS_DEBT_C2, 0);
			m_bounty1 = careers.getInt("c2bty1", 0);
			m_bounty2 = careers.getInt("c2bty2", 0);
			m_bounty3 = careers.getInt("c2bty3", 0);
			m_playerUID = careers.getInt("c2unqid", 0);
			highestRankLoc = "c2highestr";
			m_day = careers.getInt(PREFS_CAREERS_DAY_C2, 1);
			retireLoc = "c2retired";
			largestDebtLoc = "c2debtspd";
			m_welcomeLoc = "c2wel";
			
			if(m_playerDebt == 1)
			{
				m_playerDebtAmt = careers.getInt(PREFS_CAREERS_DEBTAMT_C2, 0);
				m_playerDebtDays = careers.getInt(PREFS_CAREERS_DEBTDAYS_C2, 0);
			}
			else
			{
				m_playerDebtAmt = 0;
			}
		}
		else if(m_playerSlot == 3)
		{
			m_name = careers.getString(PREFS_CAREERS_NAME_C3, "");
			m_reputation = careers.getFloat(PREFS_CAREERS_REPUTATION_C3, 0);
			m_playerCash = careers.getInt(PREFS_CAREERS_CASH_C3, 0);
			m_playerGender = careers.getInt("c3gender", 0);
			m_playerDebt = careers.getInt(PREFS_CAREERS_DEBT_C3, 0);
			m_bounty1 = careers.getInt("c3bty1", 0);
			m_bounty2 = careers.getInt("c3bty2", 0);
			m_bounty3 = careers.getInt("c3bty3", 0);
			m_playerUID = careers.getInt("c3unqid", 0);
			highestRankLoc = "c3highestr";
			m_day = careers.getInt(PREFS_CAREERS_DAY_C3, 1);
			retireLoc = "c3retired";
			largestDebtLoc = "c3debtspd";
			m_welcomeLoc = "c3wel";
			
			if(m_playerDebt == 1)
			{
				m_playerDebtAmt = careers.getInt(PREFS_CAREERS_DEBTAMT_C3, 0);
				m_playerDebtDays = careers.getInt(PREFS_CAREERS_DEBTDAYS_C3, 0);
			}
			else
			{
				m_playerDebtAmt = 0;
			}
		}
		
		i_gender = (ImageView)findViewById(R.id.profile_genderImage);
		
		if(m_playerGender == 0)
		{
			i_gender.setImageResource(R.drawable.male);
		}
		else
		{
			i_gender.setImageResource(R.drawable.female);
		}
		
		// Dialogs must exist before the checks below show them, and getRankings must run before
		// checkHighScore so m_playerRank is current.
		createDialogs();
		
		getRankings();
		
		t_name = (TextView)findViewById(R.id.profile_name);
		t_ranking = (TextView)findViewById(R.id.profile_ranking);
		t_cash = (TextView)findViewById(R.id.profile_cash);
		t_daysLeft = (TextView)findViewById(R.id.profile_daysleft);
		t_debt = (TextView)findViewById(R.id.profile_debt);
		t_day = (TextView)findViewById(R.id.profile_day);
		t_day.setText(Integer.toString(m_day));

		b_playGame = (Button)findViewById(R.id.profileButtonPlayGame);
		b_playerStats = (Button)findViewById(R.id.profileButtonStats);
		b_loanShark = (Button)findViewById(R.id.profileButtonLoanShark); 
		b_retire = (Button)findViewById(R.id.profileButtonRetire);
		b_playerRankings = (Button)findViewById(R.id.profileButtonRankings);
		b_exit = (Button)findViewById(R.id.profileExit);		
		
		b_playGame.getBackground().setAlpha(175);
		b_playerStats.getBackground().setAlpha(175);
		b_loanShark.getBackground().setAlpha(175);
		b_retire.getBackground().setAlpha(175);
		b_playerRankings.getBackground().setAlpha(175);
		b_exit.getBackground().setAlpha(175);
		
		// A stored value of 1 means a game is still open for this slot, so the main button resumes
		// it instead of choosing a level.
		int currentGameInProgress = careers.getInt(m_playerSlot + "gameips", 0);
		
		if(currentGameInProgress == 1)
		{
			m_gameInProgress = true;
			b_playGame.setText("Continue");
		}
		else
		{
			m_gameInProgress = false;
			b_playGame.setText("New Game");
		}
		
		m_welcome = careers.getBoolean(m_welcomeLoc, true);
		
		if(m_welcome)
		{
			d_debtCollectorDialog.m_title = "Entering Las Vegas";
			d_debtCollectorDialog.m_alertText = "Upon arrival you acquire a $500 loan from Tino the loan shark which you must pay back within 7 days at " +
												"25% interest (each game counts as 1 day).\n\nAfter paying off your loan you may then take out additional loans depending on your level of fame " +
												"(which you obtain through defeating players). Tino also offers bounties on specific players around Vegas - if you manage to defeat these " +
												"players return to him for a boost to your fame.\n\nThe game lasts 30 days (30 games) after which point you will be forced into retirement. In " +
												"the meantime your first concern should be to win some games and pay off that debt. May lady luck shine on you!";
			
			// The flag is saved as false before the dialog is shown, so the welcome appears only
			// once per slot even if the screen is rebuilt.
			careersEditor.putBoolean(m_welcomeLoc, false);
			careersEditor.commit();
			m_welcome = false;
			d_debtCollectorDialog.show();
		}
		
		// Start-of-turn checks run only between games and only for careers not yet retired.
		if(m_gameInProgress == false && careers.getInt(retireLoc, 0) == 0)
		{
			if(m_day == BraleTroConstants.TOTAL_DAYS)
			{
				d_debtCollectorDialog.m_title = "Day 31";
				d_debtCollectorDialog.m_alertText = "After " + Integer.toString(30) + " days you are ready to retire.";
				
				// Scores are computed and, if new, stored before retire copies them into the
				// retire dialog.
				checkHighScore();
					
				if(m_newHighScore)
				{
					d_highScores.show();
				}
								
				retire();
				
				d_debtCollectorDialog.show();
			}	
			else
			{
				// The player cannot pay the cheapest buy-in, that of level 1.
				if(m_playerCash < Constants.getBuyIn(1))
				{
					// With a loan already open or reputation below 12 no loan is possible, so the
					// career ends; otherwise the player is told to borrow.
					if(m_playerDebt == 1 || m_reputation < 12)
					{					
						d_debtCollectorDialog.m_title = "Insufficient funds!";
						d_debtCollectorDialog.m_alertText = "Unable to take out a loan and too poor to afford another game, you have no choice but " +
															"to retire. \n\nThank you for playing and better luck next time!";
						
						checkHighScore();
							
						if(m_newHighScore)
						{
							d_highScores.show();
						}

						retire();	
						
						d_debtCollectorDialog.show();
					}
					else
					{
						if(m_playerDebt != 1)
						{
							d_debtCollectorDialog.m_title = "Insufficient funds!";
							d_debtCollectorDialog.m_alertText = "Too poor to afford another game, your only option left is to take out a loan.";
							d_debtCollectorDialog.show();
						}
					}
				}
				else
				{
					// The loan is collected once its days left reach zero or below and the player
					// can still afford a game.
					if(m_playerDebt == 1 && m_playerDebtDays <= 0)
					{
						d_debtCollectorDialog.m_title = "Debt is due!";
						
						if(m_playerCash >= m_playerDebtAmt)
						{
							// For example 800 cash and a 625 debt leaves 175.
							m_playerCash = m_playerCash - m_playerDebtAmt;
								
							d_debtCollectorDialog.m_alertText = "Tino has tracked you down and taken back the $" + m_playerDebtAmt + " you owe him.";
								
							int debtPaid = careers.getInt(largestDebtLoc, 0);
								
							// Keeps the largest debt ever repaid for this slot.
							if(m_playerDebtAmt > debtPaid)
							{
								careersEditor.putInt(largestDebtLoc, m_playerDebtAmt);
								careersEditor.commit();
							}
						}
						else
						{
							d_debtCollectorDialog.m_alertText = "Tino is furious that you haven't enough money to cover your debt. In addition to taking all " +
																"your cash ($" + m_playerCash + ") he has broken both your legs. You now have no choice left but to " +
																"retire. \n\nThank you for playing and better luck next time!";
							// Cash is zeroed after the alert text has captured the amount taken.
							m_brokenLegs = true;
							m_playerCash = 0;
							
							checkHighScore();
								
							if(m_newHighScore)
							{
								d_highScores.show();
							}

							retire();
						}
						
						// Runs in both cases, after retire, so the saved cash is the reduced or
						// zeroed value and the loan fields are cleared.
						debtCollector();
						d_debtCollectorDialog.show();
					}
				}
			}
		}		
		
		if(m_playerDebt == 0)
		{
			t_debt.setText("---");
			t_daysLeft.setText("---");
		}
		else
		{
			t_debt.setText("$" + Integer.toString(m_playerDebtAmt));
			
			String debtText = "";
			
			// For example 1 day left shows "1 Day" in red; 5 shows "5 Days" in cyan.
			if(m_playerDebtDays > 1)
			{
				debtText = " Days";
			}
			else
			{
				debtText = " Day";
			}
			
			t_daysLeft.setText(Integer.toString(m_playerDebtDays) + debtText);
			
			if(m_playerDebtDays <= 3)
			{
				t_daysLeft.setTextColor(getResources().getColor(R.color.red));
			}
			else
			{
				t_daysLeft.setTextColor(getResources().getColor(R.color.cyan));
			}
		}
		
		m_playerCashString = Integer.toString(m_playerCash);
		m_reputationString = Constants.getReputation(m_reputation);			
		
		// Title is the name followed by the reputation label, for example "Sam the " plus whatever
		// Constants.getReputation returns.
		t_name.setText(m_name + " the " + m_reputationString);
		
		if(m_playerRank == 0)
		{
			t_ranking.setText("---");
		}
		else
		{
			t_ranking.setText(String.valueOf(m_playerRank));
		}
		t_cash.setText("$" + m_playerCashString);
		
		// Runs on every rebuild, so stored bounties are kept and empty ones are drawn and saved
		// again here.
		generateBounties();
		
		b_playGame.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {		        	 
	        	 SoundManager.playSound(3, 1);
	        	 
	        	 // Retirement is read from preferences on each click, because retire can set it
	        	 // while this screen stays open.
	        	 if(careers.getInt(retireLoc, 0) == 1)
	        	 {
	        		 Toast.makeText(context, "You are retired!", Toast.LENGTH_SHORT).show();
	        	 }
	        	 else
	        	 {	        		 
		             if(m_gameInProgress == false)
		             {		
		            	 if(m_selectLevelToast)
		            	 {	            		 	
		            		 // The dialog receives the tip flag and the saved flag is cleared, so
		            		 // later screens no longer pass the tip on.
		            		 d_selectLevelDialog.m_selectLevelToast = m_selectLevelToast;
		            			
		            		 careersEditor.putBoolean(PREFS_CAREERS_SELECT_LEVEL_TOAST, false);
		            		 careersEditor.commit();
		            	 }
		            	 
		            	 // google analytics
		            	 tracker.trackEvent(
		      				"Profile",  
		      				"Button", 
		      				"New Game", 
		      				1); 		            	 
		            	 
		            	 d_selectLevelDialog.show();
		             }
		             else
		             {
		            	 // google analytics
		            	 tracker.trackEvent(
		      				"Profile",  
		      				"Button", 
		      				"Continue", 
		      				1);
		            	 
		            	 // Resuming an open game sends its saved level, default 1, in the same
		            	 // bundle that carries the career slot.
		            	 m_bundle.putInt("careerLevel", careers.getInt(m_playerSlot + "gamelv", 1));
		            	 intent.setClass(Profile.this, GameView.class);
		            	 intent.putExtras(m_bundle);
		            	 startActivity(intent);
		             }
	        	 }
	         }
		});
		
		b_playerStats.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {
	            SoundManager.playSound(3, 1);  
	            
	            // google analytics
	            tracker.trackEvent(
	      				"Profile",  
	      				"Button", 
	      				"Stats", 
	      				1);  
	            
	            d_statisticsDialog.m_playerSlot = m_playerSlot;
	            d_statisticsDialog.show();
	         }
		});
		
		b_loanShark.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {
	        	 SoundManager.playSound(3, 1);
	        	 
	        	 if(careers.getInt(retireLoc, 0) == 1)
	        	 {
	        		 Toast.makeText(context, "You are retired!", Toast.LENGTH_SHORT).show();
	        	 }
	        	 else
	        	 {	        
	        		 // google analytics
		        	 tracker.trackEvent(
		      				"Profile",  
		      				"Button", 
		      				"Loan Shark", 
		      				1);  
		        	 
		        	 // The rep dialog receives the full bounty list, including the three extra
		        	 // draws beyond the persisted ones.
		        	 d_repDialog.m_bounties = m_bounties;
		        	 d_repDialog.m_name = m_name;
		        	 d_repDialog.show();
	        	 }
	         }
		});
		
		b_retire.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {
	        	 SoundManager.playSound(3, 1);
	        	 
	        	 if(careers.getInt(retireLoc, 0) == 1)
	        	 {
	        		 Toast.makeText(context, "You are retired!", Toast.LENGTH_SHORT).show();
	        	 }
	        	 else
	        	 {
	        		 // google analytics
	        		 tracker.trackEvent(
		      				"Profile",  
		      				"Button", 
		      				"Retire", 
		      				1);
	        		 
	        		 d_textWarning.m_warningTitle = "Retire";
	        		 d_textWarning.m_warningText = "Are you sure you want to retire?";
	        		 d_textWarning.show();
	        	 }	                  
	         }
		});
		
		b_playerRankings.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {
	        	 SoundManager.playSound(3, 1);
	        	 
	        	 // google analytics
	        	 tracker.trackEvent(
	      				"Profile",  
	      				"Button", 
	      				"Rankings", 
	      				1);  

	        	 if(m_rankingList.size() == 0)
	        	 {
	        		 TextAlertDialog ta = new TextAlertDialog(Profile.this, "Ranking", "You haven't encountered any players yet.");
	        		 ta.show();	        		 
	        	 }
	        	 else
	        	 {
	        		 // Rows are rebuilt just before display so the list reflects current records.
	        		 getRankings();
	        		 d_rankingDialog.show(m_rankingList);
	        	 }	          
	         }
		});
		
		b_exit.setOnClickListener(new View.OnClickListener()
		{
	         public void onClick(View v) 
	         {
	        	 SoundManager.playSound(6, 1);
	        	 // google analytics
	        	 tracker.trackEvent(
	      				"Profile",  
	      				"Button", 
	      				"Save & Quit", 
	      				1);
	        	 finish();
	         }
		});
	}
	
	/**
	 * Linear search of m_bounties for x; the cast unboxes each Integer so values are compared, not
	 * references.
	 */
	public boolean arrayContainsInt(int x)
	{
		boolean b_contained;
		int sz = m_bounties.size();
		
		for(int a = 0; a < sz; a++)
		{
			if((int)m_bounties.get(a) == x)
			{
				b_contained = true;
				return b_contained;
			}
		}
		
		b_contained = false;			
			
		return b_contained;
	}
	
	// determines whether the number falls in the range excluded for the player's gender
	public boolean arrayContainsIllegalNum(int x)
	{
		boolean b_contained = false;	
	
		if(m_playerGender == 0)
		{
			if(x >= 23 && x <= 28)
			{
				b_contained = true;
				return b_contained;
			}
		}
		else
		{
			if(x >= 17 && x <= 22)
			{
				b_contained = true;
				return b_contained;
			}
		}		
			
		return b_contained;
	}
	
	/**
	 * Draws numbers between start and end as gameManager.genRandomInteger defines them until one
	 * is neither already a bounty nor in the excluded range, then appends it; for gender 1 the
	 * range 17 to 34 can only yield 23 to 34.
	 */
	public void genNewNum(int start, int end)
	{
		int x;
		Random r_bGen = new Random();
		x = gameManager.genRandomInteger(start, end, r_bGen);
			
		while((arrayContainsInt(x) || arrayContainsIllegalNum(x) == true))
		{
			x = gameManager.genRandomInteger(start, end, r_bGen);
		}
			
		Log.i("Profile", "generated num: " + x);
			
		m_bounties.add(x);
	}
	
	/**
	 * Builds the bounty list in three bands (1 to 16, 17 to 34, 35 to 61): keeps each stored
	 * bounty or draws a replacement, then draws one more per band.
	 */
	public void generateBounties()
	{			
		// Cleared first so the positions 0 to 2 always hold the three persisted bounties.
		m_bounties.clear();	
			
		if(m_bounty1 > 0)
		{
			m_bounties.add(m_bounty1);
		}
		else
		{
			genNewNum(1, 16);
		}
			
		if(m_bounty2 > 0)
		{
			m_bounties.add(m_bounty2);
		}
		else
		{
			genNewNum(17, 34);
		}
			
		if(m_bounty3 > 0)
		{
			m_bounties.add(m_bounty3);
		}
		else
		{
			genNewNum(35, 61);
		}
			
		// These extra draws avoid all earlier entries, so the six numbers are distinct from one
		// another.
		genNewNum(1, 16);
		genNewNum(17, 34);
		genNewNum(35, 61);		
			
		// Only the first three entries are saved; the extra draws are made again on the next
		// rebuild.
		if(m_playerSlot == 1)
		{
			careersEditor.putInt("c1bty1", m_bounties.get(0));
			careersEditor.putInt("c1bty2", m_bounties.get(1));
			careersEditor.putInt("c1bty3", m_bounties.get(2));
		}
		else if(m_playerSlot == 2)
		{
			careersEditor.putInt("c2bty1", m_bounties.get(0));
			careersEditor.putInt("c2bty2", m_bounties.get(1));
			careersEditor.putInt("c2bty3", m_bounties.get(2));
		}
		else if(m_playerSlot == 3)
		{
			careersEditor.putInt("c3bty1", m_bounties.get(0));
			careersEditor.putInt("c3bty2", m_bounties.get(1));
			careersEditor.putInt("c3bty3", m_bounties.get(2));
		}
			
		careersEditor.commit();	
	}
	
	/**
	 * Creates a new set of dialogs with the slot, reputation and preferences as loaded by
	 * initView, so it must run after those fields are set.
	 */
	public void createDialogs()
	{
		d_statisticsDialog = new StatisticsDialog(this);
		d_statisticsDialog.careers = getSharedPreferences(PREFS_NAME_CAREERS, 0);
	    	     
	    d_rankingDialog = new RankingDialog(this);
	        
	    d_selectLevelDialog = new SelectLevelDialog(this, new OnSelectLevelListener(), m_reputation, tracker);
	        
	    d_repDialog = new RepDialog(this, m_playerSlot, this, careers, tracker);
	        
	    d_debtCollectorDialog = new TextAlertDialog(this, "", "");
	    
	    d_textWarning = new TextWarningDialog(this, "", this);
		
		d_highScores = new HighScoresDialog(context, careers);
		
		d_retire = new RetireDialog(context, careers, m_playerSlot, tracker);
	}
	
	/**
	 * Starts a game at the chosen level only if the buy-in does not exceed the cash; equal cash,
	 * for example 100 against a buy-in of 100, is enough.
	 */
	private class OnSelectLevelListener implements SelectLevelDialog.SelectLevelListener
	{
		@Override
		public void selectLevel(int level) 
		{			
			int buyIn = Constants.getBuyIn(level);
			
			if(buyIn > m_playerCash)
			{		
				String title = "Lack of Funds!";
				String alert = "Sorry, you cannot afford to play at this venue.";
				
				TextAlertDialog ta = new TextAlertDialog(context, title, alert);
				ta.show();
			}
			else
			{
				m_bundle.putInt("careerLevel", level);
				intent.setClass(Profile.this, GameView.class);
				intent.putExtras(m_bundle);
				startActivity(intent);
			}
		}
	}

	/**
	 * Rebuilds the whole screen after the rep dialog closes, rereading every value from
	 * preferences.
	 */
	@Override
	public void repDialogClosed() 
	{
		// reinitialize view
		initView();
	}
	
	/**
	 * Marks the slot as retired and fills the retire dialog with the scores from the last
	 * checkHighScore; every caller here runs checkHighScore first.
	 */
	public void retire()
	{
		careersEditor.putInt(retireLoc, 1);
		careersEditor.commit();
		
		d_retire.m_playerCash = m_playerCash;
		d_retire.m_playerRank = m_playerRank;
		d_retire.m_rankScore = m_rankScore;
		d_retire.m_fameScore = m_repScore;
		d_retire.m_day = m_day;
		d_retire.m_score = m_score;
		d_retire.m_wealthScore = m_wealthScore;
		d_retire.m_playerGender = m_playerGender;
		d_retire.m_debt = m_playerDebtAmt;
		d_retire.m_brokenLegs = m_brokenLegs;
		
		d_retire.show();
	}
	
	/**
	 * Computes wealth, rank and fame scores, sums them into m_score and records a high score entry
	 * when HighScoresHelper reports one.
	 */
	public void checkHighScore()
	{
		HighScoresHelper hshelper = new HighScoresHelper(context, careers);
		
		int wealth = m_playerCash;
		
		// Outstanding debt is subtracted and wealth floored at zero, for example 300 cash and 500
		// debt gives 0.
		if(m_playerDebtAmt > 0)
		{
			wealth = wealth - m_playerDebtAmt;
			if(wealth < 0)
			{
				wealth = 0;
			}
		}
		m_wealthScore = Constants.getWealthScore(wealth);
		
		// The two steps give 58 minus the rank: rank 10 scores 48 and an unset rank of 0 scores
		// 58.
		m_rankScore = m_playerRank - 58;
		m_rankScore = m_rankScore + (-2 * m_rankScore);
		// Rank 57 would score 1 and is set to 0 here.
		if(m_rankScore == 1)
		{
			m_rankScore = 0;
		}
		
		// Fame score is the reputation truncated toward zero, for example 12.8 gives 12.
		m_repScore = (int)m_reputation;
		m_score = m_wealthScore + m_rankScore + m_repScore;
		
		m_newHighScore = hshelper.newHighScore(m_name, m_rankScore, m_wealthScore, m_repScore, m_playerUID);
			
		if(m_newHighScore)
		{
			hshelper.addNewHighScore(m_name, m_rankScore, m_wealthScore, m_repScore, m_playerUID);	
		}		
	}

	@Override
	public void buttonPressed(int button) 
	{
		// Button 2 is the confirm choice of the retire warning. The score is computed, and recorded
		// if it is new, only then.
		if(button == 2)
		{						
			checkHighScore();
			if(m_newHighScore)
			{
				d_highScores.show();
			}	
			
			retire();
		}	
	}
}
