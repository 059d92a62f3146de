/*
 * Runs one table of a draw-poker career game on an Android screen. onCreate reads the chosen
 * career slot from the "CareersList" preferences, and onResume builds a fresh table with init and
 * then either restores a saved hand or waits for a new one. Play moves m_round forward from the
 * ante button, through the call, raise and fold buttons and the raise and trade dialog listeners,
 * each calling the Dealer on two betting lists split around the dealer, until finalizeGame pays
 * the winners and decides whether the human has won or lost the level. Screen updates are queued
 * on m_handler with delays summed in m_offSetCounter so actions play one after another, and every
 * queued step checks stopHandlers so nothing runs after onPause. onPause writes players, dealer
 * and round state back to preferences unless the game is being left unsaved, and onStop finishes
 * the activity, so a later visit rebuilds from what was saved.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

import braletro.com.poker.Card;
import braletro.com.poker.CardManager;
import braletro.com.poker.Cards;
import braletro.com.poker.Constants;
import braletro.com.poker.Dealer;
import braletro.com.poker.Player;
import braletro.com.poker.PlayerFactory;
import braletro.com.poker.PlayerHuman;

/**
 * The activity is also the click listener for its own buttons. m_players, m_playersAfterH and
 * m_playersBeforeH hold the same Player objects in two arrangements, and most methods treat index
 * 0 of both m_players and m_playersAfterH as the human, casting that entry to PlayerHuman or
 * reading its cash, bet and hand.
 */
public class GameView extends Activity implements View.OnClickListener{

	/**
	 * Career values read in onCreate: the slot (1 to 3 in the branches there), the level, starting
	 * cash from the level's buy-in, gender, debt, and the three bounty character codes that
	 * finalizeGame compares against knocked-out opponents.
	 */
	public int m_playerSlot, m_playerCash, m_playerGender, m_level, m_playerDebt, m_bounty1, m_bounty2, m_bounty3;
	/**
	 * m_bounty1Loc to m_bounty3Loc hold the preference keys that markBounty writes 1 into, chosen
	 * per slot so the flag lands in the right career; m_defeatedPlayersString is the
	 * underscore-joined list that onPause rebuilds and hands to gameManager.
	 */
	public String m_name, m_defeatedPlayersString, m_bounty1Loc, m_bounty2Loc, m_bounty3Loc;
	/**
	 * Result of splitting the stored defeated list on "_"; a stored value that begins with "_"
	 * yields an empty first element, which is why onPause starts rebuilding from index 1.
	 */
	public String[] m_defeatedPlayersArray;
	TextView t_playerCash, t_playerName, t_pot, t_winner;
	StandingsDialog d_standingsDialog; 
	RaiseBetDialog d_raiseBetDialog; 
	TradeCardDialog d_tradeCardDialog;
	ThreeButtonDialog d_threeButtonDialog;
	TextWarningDialog d_textWarningDialog;
	ImageView gameover;
	Button b_ante, b_call, b_raise, b_fold, b_standings, b_leave;
	gameManager gameManager;
	Dealer m_dealer;
	Bundle m_bundle;
	TextView t_playerNameA, t_playerNameB, t_playerNameC, t_playerNameD, t_playerNameE;
	TextView t_playerCashA, t_playerCashB, t_playerCashC, t_playerCashD, t_playerCashE;
	Context context;
    Handler m_handler;
    Animation appearAnim, disappear, p1_up, p2_down, p3_down, p4_down, p5_up;
    Animation p0, p1, p2, p3, p4, p5;
    Animation card_a_p1, card_a_p2, card_b_p4, card_b_p5;
    Animation card_c_p3, card_d_p3, card_e_p3, card_f_p3;
    Animation card_f_p4, card_f_p5;
    
    TextView t_playerFloatingCash, t_playerAFloatingCash, t_playerBFloatingCash, t_playerCFloatingCash, t_playerDFloatingCash, t_playerEFloatingCash;
    TextView t_playerTextView, t_playerATextView, t_playerBTextView, t_playerCTextView, t_playerDTextView, t_playerETextView;
    TextView t_playerATextViewBackground, t_playerBTextViewBackground, t_playerCTextViewBackground, t_playerDTextViewBackground, t_playerETextViewBackground;
    
    TextView t_playerEndTextA, t_playerEndTextB, t_playerEndTextC, t_playerEndTextD, t_playerEndTextE;
	ImageView playercard0, playercard1, playercard2, playercard3, playercard4;
	ImageView playerAcard0, playerAcard1, playerAcard2, playerAcard3, playerAcard4;
	ImageView playerBcard0, playerBcard1, playerBcard2, playerBcard3, playerBcard4;
	ImageView playerCcard0, playerCcard1, playerCcard2, playerCcard3, playerCcard4;
	ImageView playerDcard0, playerDcard1, playerDcard2, playerDcard3, playerDcard4;
	ImageView playerEcard0, playerEcard1, playerEcard2, playerEcard3, playerEcard4;
	ImageView playerAface, playerBface, playerCface, playerDface, playerEface;
	ImageView playerAfaceLast, playerBfaceLast, playerCfaceLast, playerDfaceLast, playerEfaceLast;
	ImageView playerDealer, playerADealer, playerBDealer, playerCDealer, playerDDealer, playerEDealer;
	FrameLayout backGround;	
	CardManager m_cardManager = new CardManager();
	/**
	 * Seat order used for saving, loading and most lookups; rebuilt by init on every resume and
	 * replaced by the lists the dealer returns in resetMatch and finalizeGame.
	 */
	public ArrayList<Player> m_players = new ArrayList<Player>();
    /**
     * Filled by finalizeGame for the current hand and cleared in resetMatch before the next deal.
     */
    public ArrayList<Player> m_winners = new ArrayList<Player>();
    /**
     * Players after the dealer in m_players, who act before the human in each betting pass; built
     * by initPlayerArrays and rejoined by mergePlayerArrays.
     */
    public ArrayList<Player> m_playersBeforeH = new ArrayList<Player>();
    /**
     * The human followed by every player up to and including the dealer; the dealer's placeBets
     * and finalizeBets run on this list after the human has answered.
     */
    public ArrayList<Player> m_playersAfterH = new ArrayList<Player>();
	/**
	 * Chips committed per seat, indexed by m_playerID 0 to 5, each entry the player's ante plus
	 * bet; totalPot adds the dealer's carried-over cash to their sum for the pot text.
	 */
	public ArrayList<Integer> m_pot = new ArrayList<Integer> ();   
	/**
	 * Last face drawable shown per seat, indexed by m_playerID, so changeFace can tell whether an
	 * opponent's expression has changed and needs a cross-fade.
	 */
	public ArrayList<Integer> m_faces = new ArrayList<Integer> ();
	PlayerFactory playerFactory = new PlayerFactory();
	/**
	 * m_gameSpeed is the gap in milliseconds added before the next queued display step, 0 for the
	 * human or an empty action and 1000 otherwise; m_offSetCounter is the running delay queued
	 * steps add to so they play in turn; m_cardBackCode (1 to 15) is what gets saved, m_cardBack
	 * the drawable derived from it.
	 */
	int m_gameSpeed, m_cardBack, m_cardBackCode, m_offSetCounter;
	/**
	 * Betting stage of the hand: 0 before the ante, 1 first bet with raising allowed, 2 call-only
	 * answer to a raise, 3 bet after trading with raising allowed, 4 final call-only pass; saved
	 * and restored with the game.
	 */
	public int m_round;
	/**
	 * True until the standings dialog has been opened once with it set; the click handler then
	 * stores false under "tost", which onCreate reads on later launches.
	 */
	public boolean m_showStandingsToast;
	SharedPreferences careers;
    SharedPreferences.Editor careersEditor;
	/**
	 * raiseAllInEnabled makes the raise button push all remaining cash without the dialog;
	 * callAllInEnabled means calling already takes all the cash, which hides raising;
	 * playCheckSound is set when there is nothing to call.
	 */
	boolean m_humanWonGame, m_humanLostGame, raiseAllInEnabled, callAllInEnabled, playCheckSound;
	/**
	 * m_leavingGameWithoutSaving stops onPause from saving the hand and makes it clear the
	 * in-progress flag instead; m_gameStarted is set by the ante button or a restored game and
	 * also gates the save; m_loadingFromSaved skips entry animations while a restored hand is
	 * redrawn and is cleared by any button press.
	 */
	boolean m_leavingGameWithoutSaving, m_tradingStarted, m_gameStarted, m_loadingFromSaved;
	/**
	 * Set from the start of finalizeGame until resetMatch; saved so a resume can show the finished
	 * hand with Play Again instead of betting buttons.
	 */
	boolean m_finalizing;
	/**
	 * Set once the human's trade dialog returns; decides whether resume and the raise listener
	 * still need to start trading.
	 */
	public boolean m_TradedCards;
	/**
	 * Checked by every posted Runnable; onPause sets it so delayed UI steps queued before the
	 * pause do nothing, and onResume clears it.
	 */
	boolean stopHandlers;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before any content view is set, which happens later in
        // gameUIDisplay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        context = getApplicationContext();        
        // Careers live in the "CareersList" preferences file opened in private mode (0); the same
        // file holds both career data and the saved hand.
        careers = getSharedPreferences("CareersList", 0);
	    careersEditor = careers.edit();
        
	    // Without extras none of the career fields or gameManager are set, so the rest of the
	    // lifecycle depends on the launching screen passing "careerSlot" and "careerLevel".
	    if(getIntent() != null && getIntent().getExtras() != null)
	    {
	    	m_bundle = getIntent().getExtras();
	        m_playerSlot = m_bundle.getInt("careerSlot");
	        m_level = m_bundle.getInt("careerLevel");
	        // Starting cash for a new game is the level's buy-in; a restored game takes the
	        // human's cash from the saved player instead.
	        m_playerCash = Constants.getBuyIn(m_level);
	        m_showStandingsToast = careers.getBoolean("tost", true);
			// Each slot reads the same set of values under "c" plus the slot number, e.g. slot 2
			// reads its name from "c2", gender from "c2gender", bounties from "c2bty1" to "c2bty3"
			// and debt from "c2debt"; a slot outside 1 to 3 matches no branch.
			if(m_playerSlot == 1)									
			{//if continuing old career
				m_name = careers.getString("c1", "");
				m_playerGender = careers.getInt("c1gender", 0);
				m_defeatedPlayersString = careers.getString("c1DefetedPlayers", "");
				m_bounty1 = careers.getInt("c1bty1", 0);
				m_bounty2 = careers.getInt("c1bty2", 0);
				m_bounty3 = careers.getInt("c1bty3", 0);
				m_bounty1Loc = "c1bty1w";
	    		m_bounty2Loc = "c1bty2w";
	    		m_bounty3Loc = "c1bty3w";
				m_playerDebt = careers.getInt("c1debt", 0);
			}
			else if(m_playerSlot == 2)									
			{
				m_name = careers.getString("c2", "");
				m_playerGender = careers.getInt("c2gender", 0);
				m_defeatedPlayersString = careers.getString("c2DefetedPlayers", "");
				m_bounty1 = careers.getInt("c2bty1", 0);
				m_bounty2 = careers.getInt("c2bty2", 0);
				m_bounty3 = careers.getInt("c2bty3", 0);
				m_bounty1Loc = "c2bty1w";
	    		m_bounty2Loc = "c2bty2w";
	    		m_bounty3Loc = "c2bty3w";
				m_playerDebt = careers.getInt("c2debt", 0);
			}
			else if(m_playerSlot == 3)									
			{
				m_name = careers.getString("c3", "");
				m_playerGender = careers.getInt("c3gender", 0);
				m_defeatedPlayersString = careers.getString("c3DefetedPlayers", "");
				m_bounty1 = careers.getInt("c3bty1", 0);
				m_bounty2 = careers.getInt("c3bty2", 0);
				m_bounty3 = careers.getInt("c3bty3", 0);
				m_bounty1Loc = "c3bty1w";
	    		m_bounty2Loc = "c3bty2w";
	    		m_bounty3Loc = "c3bty3w";
				m_playerDebt = careers.getInt("c3debt", 0);
			}
			// Example: "_x_y" splits into "", "x" and "y"; onPause rejoins from index 1, giving
			// back "_x_y".
			m_defeatedPlayersArray = m_defeatedPlayersString.split("_");
			// gameManager is built with the slot and then given its own handle and editor on the
			// same preferences file.
			gameManager = new gameManager(m_playerSlot);
			gameManager.careers = getSharedPreferences("CareersList", 0);
			gameManager.careersEditor = gameManager.careers.edit();
		}
        // Dialogs are made once here and reused for the whole activity; onResume rebuilds the
        // layout but not these.
        createDialogs();
     }
     
     @Override
 	public void onStart()
 	    {
 	        super.onStart();
 	    }
 	    
 	    @Override
 	    public void onRestart()
 	    {
 	        super.onRestart();
 	    }

 		@Override
 	    public void onResume()
 	    {
 	        super.onResume();
 	        // Re-enable queued UI steps that onPause silenced.
 	        stopHandlers = false;
 	        // SoundManager is handed the careers preferences before any sound is played on this
 	        // screen.
 	        SoundManager.m_careers = careers;
 	        // init creates a fresh table on every resume, with new players, dealer and animations
 	        // and the finishing flags cleared, so a hand in progress must be reloaded from
 	        // preferences below.
 	        init();
 	        // Keys for a game in progress are the bare slot number plus a suffix, e.g. slot 2
 	        // reads "2gameips", unlike the "c2" career keys.
 	        int currentGameInProgress = careers.getInt(m_playerSlot + "gameips", 0); 
 	        if(currentGameInProgress == 1)//if game was in progress					
 	        {
 	        	// Restoring makes the redraw skip entry animations and show the human's cards face
 	        	// up without the dealing flip.
 	        	m_loadingFromSaved = true;
 	        	m_gameStarted = true;
 	        	// Each player is loaded by list index, matching the index savePlayer used in
 	        	// onPause, so the fresh list from init has to line up with the order that was
 	        	// saved.
 	        	for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
 	        	{
 	        		m_players.get(i).loadPlayer(careers, i);
 	        	}
 	        	m_dealer.loadDealer(careers);
 	        	loadGameView();
 	        	// Restored games report the human's saved cash as the buy-in rather than the
 	        	// level's fixed amount.
 	        	gameManager.getPlayerBuyIn(m_players.get(0).m_cash);	 				
 	        }	 	        			
 	        else
 	        {//if player is starting new game					
 	        	gameManager.getPlayerBuyIn(m_playerCash);
 	        	Random rand = new Random();
 	        	// nextInt(15) gives 0 to 14, so the code is 1 to 15; this code, not the drawable,
 	        	// is what saveGameView stores.
 	        	m_cardBackCode = rand.nextInt(15) + 1;
 	        	m_cardBack = Constants.getCardBack(m_cardBackCode);	 	        			
 	        	int size = m_players.size();
 	        	for(int i = 0; i < size; ++i)//play a sound once if a player with character code 62 is at the table
 	        	{
 	        		if(m_players.get(i).m_charCode == 62)
 	        		{
 	        			SoundManager.playSound(15, 1.0f);
 	        			// Setting i to size ends the loop after the first match, so the sound
 	        			// plays at most once.
 	        			i = size;
 	        		}
 	        	}
 	        }
 	    	// reset rebuilds the layout and redraws names, faces, cash and pot from player state;
 	    	// initPlayerArrays must follow so the before and after lists match the loaded dealer.
 	    	reset();
 	    	initPlayerArrays();
 	    	// A finished game is shown as a static result: hands face up, the ante button hidden,
 	    	// only standings offered, and it is marked so onPause will not save it again.
 	    	if(m_humanLostGame)
 	    	{						
 	    		drawCardsFromSave();
 	    		drawHumanCards();
 	    		drawDealerLogo();
 	    		b_ante.setVisibility(View.INVISIBLE);					
 	    		gameover.setVisibility(View.VISIBLE);
 	    		b_standings.setVisibility(View.VISIBLE);
 	    		m_leavingGameWithoutSaving = true;
 	    		t_pot.setText("$0");			
 	    	}
 	    	else if(m_humanWonGame)
 	    	{
 	    		drawCardsFromSave();
 	    		drawHumanCards();
 	    		drawDealerLogo();
 	    		b_ante.setVisibility(View.INVISIBLE);
 	    		b_standings.setVisibility(View.VISIBLE);
 	    		m_leavingGameWithoutSaving = true;
 	    	}
 	    	else
 	    	{
 	    		// Round 0 means no hand has been dealt yet, so only the ante button from the
 	    		// layout shows.
 	    		if(m_round > 0)
 	    		{
 	    			b_ante.setVisibility(View.INVISIBLE);
 	    			drawDealerLogo();
 	    			determineWhoToDraw();
 	    			drawHumanCards();
 	    			// Replaying the last actions is skipped while trading or finalizing, since
 	    			// those phases show their own state.
 	    			if(!m_tradingStarted && !m_finalizing)
 	    			{
 	    				displayPlayerAction(m_players);
 	    			}
 	    			// Later queued steps, such as the trade dialog posted by startTrades, are
 	    			// timed from zero instead of after the replayed actions.
 	    			m_offSetCounter = 0;					
 	    			// A folded human gets no betting buttons here; only the finalizing block below
 	    			// can still change the view.
 	    			if(!m_players.get(0).m_folded)
 	    			{
 	    				// Rounds 1 and 3 allow raising; rounds 2 and 4 are follow-up calls after
 	    				// someone raised, so the raise button stays hidden.
 	    				if(m_round == 1)
 	    				{
 	    					b_call.setVisibility(View.VISIBLE);
 	    					b_fold.setVisibility(View.VISIBLE);
 	    					determineCallButtonText();
 	    					determineRaiseAllowed();
 	    				}
 	    				else if(m_round == 2)
 	    				{
 	    					b_call.setVisibility(View.VISIBLE);
 	    					b_fold.setVisibility(View.VISIBLE);
 	    					b_raise.setVisibility(View.INVISIBLE);
 	    					determineCallButtonText();
 	    				}
 	    				else
 	    				{
 	    					// A round above 2 without finished trades means the game paused with
 	    					// the trade dialog pending, so trading is started again.
 	    					if(!m_TradedCards)
 	    					{
 	    						startTrades();
 	    					}
 	    					else
 	    					{
 	    						if(m_round == 3)
 	    						{
 	    							b_call.setVisibility(View.VISIBLE);
 	    							b_fold.setVisibility(View.VISIBLE);
 	    							determineCallButtonText();
 	    							determineRaiseAllowed();
 	    						}
 	    						else if(m_round == 4)
 	    						{
 	    							// While finalizing there is nothing left to decide; the block
 	    							// below shows the finished hand.
 	    							if(!m_finalizing)
 	    							{
 	    								b_call.setVisibility(View.VISIBLE);
 	    								b_fold.setVisibility(View.VISIBLE);
 	    								b_raise.setVisibility(View.INVISIBLE);
 	    								determineCallButtonText();
 	    							}
 	    						}
 	    					}
 	    				}
 	    			}
 	    			// A hand paused during finalizeGame's delay is shown with all cards up, the pot as
 	    			// the payout left it, and the Play Again and Leave buttons. A hand still in play
 	    			// keeps the pot that reset's updateScreen rebuilt from the saved bets.
 	    			if(m_finalizing)
 	    			{
 	    				drawCardsFromSave();
 	    				disableButtons();							
 	    				String pot = "$" +  m_dealer.m_carriedOverCash;
 	    				t_pot.setText(pot);
 	    				b_ante.setText("Play Again");
 	    				b_ante.setVisibility(View.VISIBLE);
 	    				b_leave.setVisibility(View.VISIBLE);
 	    			}
 	    		}
 	    	}
 	    }
 		
 	    @Override
 	    public void onPause()
 	    {
 	        super.onPause();
 	        // Silence any UI steps still queued on m_handler, which would otherwise touch views
 	        // after the activity has gone.
 	        stopHandlers = true;
 	        // Rejoin the two betting lists so m_players has the current seat order before players
 	        // are saved by index.
 	        mergePlayerArrays();		
 	        m_defeatedPlayersString = "";
 	        // Rebuild the defeated list from index 1 with each entry prefixed by "_", e.g. "",
 	        // "x", "y" gives "_x_y" and a one-element array gives "".
 	        int size = m_defeatedPlayersArray.length;			
 	        for(int i = 1; i < size; ++i)
 	        {
 	        	m_defeatedPlayersString = m_defeatedPlayersString + "_" + m_defeatedPlayersArray[i];
 	        }
 	        // The human's career data is saved on every pause, whether or not the hand itself is
 	        // saved.
 	        gameManager.savePlayerInfo((PlayerHuman)m_players.get(0), m_defeatedPlayersString);
 			// The hand is saved only once one has begun and nothing has set
 			// m_leavingGameWithoutSaving, which abandoning, opening standings and a finished game
 			// all do; saveGameView also sets the in-progress flag onResume reads.
 			if(!m_leavingGameWithoutSaving && m_gameStarted)
 			{
 				for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
 		        {
 		        	m_players.get(i).savePlayer(careersEditor, i);
 		        }
 		        m_dealer.saveDealer(careersEditor);
 		        saveGameView();	
 			}
 			else
 			{
 				// Otherwise gameManager handles the human's days and the in-progress flag is
 				// cleared, so the next resume starts a fresh game.
 				handleDays();
 				careersEditor.putInt(m_playerSlot + "gameips", 0);
 				careersEditor.commit();
 			}				
 	        // Dialogs are closed here because onStop is about to finish the activity.
 	        dismissDialogs();
 	    }
 	    		
 	    @Override
 	    public void onStop()
 	    {
 	    	super.onStop();
 	    	// The screen never stays stopped in the background; coming back goes through onCreate
 	    	// and onResume again, which restore from the preferences written in onPause.
 	    	finish();
 	    }
 	    
 	    @Override
 	    public void onDestroy()
 	    {
 	        super.onDestroy();
 	    }
 	    
 	    /**
 	     * Called from onPause; every dialog was made in createDialogs, which onCreate runs before
 	     * any pause can happen.
 	     */
 	    public void dismissDialogs()
 	    {
 	    	d_raiseBetDialog.dismiss();
 	    	d_tradeCardDialog.dismiss();
 	    	d_standingsDialog.dismiss();
 	    	d_threeButtonDialog.dismiss();
 	    	d_textWarningDialog.dismiss();
 	    }
 	    
 	    /**
 	     * Each dialog gets a listener from the inner classes below, and those listeners drive the
 	     * game once the player answers.
 	     */
 	    public void createDialogs()
 	    {		
 	    	d_raiseBetDialog = new RaiseBetDialog(this, new OnRaiseBetListener());
 			d_tradeCardDialog = new TradeCardDialog(this, new OnTradeCardListener());
 			d_standingsDialog = new StandingsDialog(this, new CloseStandingsListener(), careers, m_playerSlot);
 			d_threeButtonDialog = new ThreeButtonDialog(this, new ThreeButtonDialogListener());
 			d_textWarningDialog = new TextWarningDialog(this, "", new TextWarningDialogListener());
 	    }
 	    
 	    /**
 	     * Called from onResume; the factory builds the opponents for this level, the human is
 	     * added and the whole list is sorted by the factory.
 	     */
 	    public void init()
 	    {
	    	// load animation
	        appearAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
	        m_players = playerFactory.generatePlayerArray(m_level, m_playerGender, m_playerSlot);
			// The human gets player id 0, the id every display branch treats as the bottom seat
			// with its own cash and action views.
			m_players.add(new PlayerHuman(0, m_name, m_level, m_playerCash, m_playerGender, m_playerSlot));
			m_players =  playerFactory.sortPlayers(m_players);	
			m_dealer = new Dealer(m_level, m_playerSlot);
			
			for(int i = 0, size = m_players.size(); i < size; ++i)
			{
				// Every player's all-time winnings for this slot are loaded so saveScore can add
				// this game's result to them.
				m_players.get(i).loadTotalCashWon(careers, m_playerSlot);
			}
			loadAnims();
			// Clear end-of-game flags; a restored game sets them again from preferences in
			// loadGameView.
			m_finalizing = false;
			m_humanLostGame = false;
			m_humanWonGame = false;	
			m_gameStarted = false;
 	    }
 	    
 	    /**
 	     * The layout is inflated again here, so every view field is refreshed before names, faces
 	     * and totals are drawn onto it.
 	     */
 	    public void reset()
 	    {
 	    	gameUIDisplay();
 	    	setBackGround();
 	    	drawNames();
 	    	// Pot and face lists must hold one entry per seat before drawFaces and updateScreen
 	    	// write into them by player id.
 	    	initPot();
 	    	initFaces();
 			drawFaces(m_players);	
 			
 			updateScreen();
 			// A fresh layout starts out savable; the finished-game branches in onResume set this
 			// back to true.
 			m_leavingGameWithoutSaving = false;
 	    }
 	    
 	    /**
 	     * One slot per seat so changeFace can read any seat; 0 means no face has been recorded
 	     * yet.
 	     */
 	    public void initFaces()
 	    {
 	    	m_faces.clear();
 	    	for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
 	    	{
 	    		m_faces.add(0);
 	    	}
 	    }
 	    
 	    /**
 	     * One entry per seat so set() by m_playerID always has a slot to write into.
 	     */
 	    public void initPot()
 	    {
 	    	m_pot.clear();
 	    	for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
 	    	{
 	    		m_pot.add(0);
 	    	}
 	    }
	    
	    /**
	     * The speech, floating cash and fold slide animations are loaded once per resume and
	     * reused for every hand.
	     */
	    public void loadAnims()
	    {
	    	disappear = AnimationUtils.loadAnimation(this, R.anim.disappear);
	    	p1_up = AnimationUtils.loadAnimation(this, R.anim.bottomtextup);
	    	p2_down = AnimationUtils.loadAnimation(this, R.anim.toptextdown);
	    	// p2_down, p3_down and p4_down come from the same resource but are separate objects,
	    	// so each seat's speech text has its own instance.
	    	p3_down = AnimationUtils.loadAnimation(this, R.anim.toptextdown);
	    	p4_down = AnimationUtils.loadAnimation(this, R.anim.toptextdown);
	    	p5_up = AnimationUtils.loadAnimation(this, R.anim.bottomtextup);
	    	
	    	p0 = AnimationUtils.loadAnimation(this, R.anim.floatingcashup);		
	    	p1 = AnimationUtils.loadAnimation(this, R.anim.blfloatingcash);
	    	p2 = AnimationUtils.loadAnimation(this, R.anim.tlfloatingcash);
	    	p3 = AnimationUtils.loadAnimation(this, R.anim.trfloatingcash);
	    	p4 = AnimationUtils.loadAnimation(this, R.anim.brfloatingcash);
	    	p5 = AnimationUtils.loadAnimation(this, R.anim.floatingcashdown);
	    	
	    	card_a_p1 = AnimationUtils.loadAnimation(this, R.anim.translateright);
	    	card_a_p2 = AnimationUtils.loadAnimation(this, R.anim.translateright);
	    	card_c_p3 = AnimationUtils.loadAnimation(this, R.anim.translaterighttwo);
	    	card_d_p3 = AnimationUtils.loadAnimation(this, R.anim.translatetwo);
	    	card_e_p3 = AnimationUtils.loadAnimation(this, R.anim.translaterightthree);
	    	card_f_p3 = AnimationUtils.loadAnimation(this, R.anim.translatethree);
	    	card_b_p4 = AnimationUtils.loadAnimation(this, R.anim.translate);
	    	card_f_p4 = AnimationUtils.loadAnimation(this, R.anim.translatethree);
	    	card_b_p5 = AnimationUtils.loadAnimation(this, R.anim.translate);
	    	card_f_p5 = AnimationUtils.loadAnimation(this, R.anim.translatethree);
	    }
		
		//sets up for a new match
		public void resetMatch()
		{
			// A player who cannot cover the ante is marked bankrupt and then reset like the rest;
			// players already bankrupt are left untouched.
			for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
			{
				if(!m_players.get(i).m_bankrupt)
				{
					if(m_players.get(i).m_cash < m_dealer.m_ante)
					{
						m_players.get(i).bankrupt();
					}
					m_players.get(i).reset();
				}
			}
			initPot();
			// The dealer is reset before assignNewDealer below, whose returned list becomes
			// m_players.
			m_dealer.reset();	
			m_loadingFromSaved = false;
			m_tradingStarted = false;
			m_finalizing = false;
			raiseAllInEnabled = false;
			callAllInEnabled = false;
			playCheckSound = false;
			// Round 0 until the ante button finishes dealing and sets round 1.
			m_round = 0;
			m_TradedCards = false;
			m_offSetCounter = 0;
			m_winners.clear();
			t_winner.setText("");
			clearCards();			
			// Names and speech borders are redrawn for the new hand.
			determineWhoToDraw();
			m_players = m_dealer.assignNewDealer(m_players);
			drawDealerLogo();		
			// The before and after lists depend on who is dealer, so they are rebuilt after the
			// new dealer is assigned.
			initPlayerArrays();		
			drawFaces(m_players);			
			t_winner.setVisibility(View.INVISIBLE);
			String pot = "$" + m_dealer.m_carriedOverCash;
			t_pot.setText(pot);
		}
		
		/**
		 * Called from reset on every resume, so all view fields point at the newly inflated
		 * layout.
		 */
		public void gameUIDisplay()
		{
			setContentView(R.layout.game);
	         
	        // A new Handler on the thread running onResume; every delayed UI step in this class is
	        // posted to it.
	        m_handler = new Handler();
	        Animation fade = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
	        fade.reset();
	        fade.setDuration(1000);
	        RelativeLayout levelLayout = (RelativeLayout) findViewById(R.id.LevelLayout);
	        levelLayout.setAnimation(fade);
			t_playerCash = (TextView) findViewById(R.id.PlayerCash);
			t_playerCashA = (TextView) findViewById(R.id.PlayerACash);
			t_playerCashB = (TextView) findViewById(R.id.PlayerBCash);
			t_playerCashC = (TextView) findViewById(R.id.PlayerCCash);
			t_playerCashD = (TextView) findViewById(R.id.PlayerDCash);
			t_playerCashE = (TextView) findViewById(R.id.PlayerECash);
			
			t_playerName = (TextView) findViewById(R.id.PlayerName);
			t_playerNameA = (TextView) findViewById(R.id.PlayerAName);
			t_playerNameB = (TextView) findViewById(R.id.PlayerBName);
			t_playerNameC = (TextView) findViewById(R.id.PlayerCName);
			t_playerNameD = (TextView) findViewById(R.id.PlayerDName);
			t_playerNameE = (TextView) findViewById(R.id.PlayerEName);
			t_pot =(TextView) findViewById(R.id.gamePot);
			t_winner =(TextView) findViewById(R.id.winnerText);
			// Alpha 75 out of 255 leaves the winner banner's background mostly transparent.
			t_winner.getBackground().setAlpha(75);
			t_winner.setVisibility(View.INVISIBLE);			
			
			t_playerFloatingCash =(TextView) findViewById(R.id.PlayerFloatingCash);
			t_playerAFloatingCash =(TextView) findViewById(R.id.PlayerAFloatingCash);
			t_playerBFloatingCash =(TextView) findViewById(R.id.PlayerBFloatingCash);
			t_playerCFloatingCash =(TextView) findViewById(R.id.PlayerCFloatingCash);
			t_playerDFloatingCash =(TextView) findViewById(R.id.PlayerDFloatingCash);
			t_playerEFloatingCash =(TextView) findViewById(R.id.PlayerEFloatingCash);
			t_playerTextView =(TextView) findViewById(R.id.PlayerTextField);
			t_playerATextView =(TextView) findViewById(R.id.PlayerATextField);
			t_playerBTextView =(TextView) findViewById(R.id.PlayerBTextField);
			t_playerCTextView =(TextView) findViewById(R.id.PlayerCTextField);
			t_playerDTextView =(TextView) findViewById(R.id.PlayerDTextField);
			t_playerETextView =(TextView) findViewById(R.id.PlayerETextField);
			t_playerATextViewBackground =(TextView) findViewById(R.id.PlayerATextFieldBackground);
			t_playerBTextViewBackground =(TextView) findViewById(R.id.PlayerBTextFieldBackground);
			t_playerCTextViewBackground =(TextView) findViewById(R.id.PlayerCTextFieldBackground);
			t_playerDTextViewBackground =(TextView) findViewById(R.id.PlayerDTextFieldBackground);
			t_playerETextViewBackground =(TextView) findViewById(R.id.PlayerETextFieldBackground);
			// Same translucency for each opponent's speech border; the borders stay hidden until
			// determineWhoToDraw shows them for players still in the hand.
			t_playerATextViewBackground.getBackground().setAlpha(75);
			t_playerBTextViewBackground.getBackground().setAlpha(75);
			t_playerCTextViewBackground.getBackground().setAlpha(75);
			t_playerDTextViewBackground.getBackground().setAlpha(75);
			t_playerETextViewBackground.getBackground().setAlpha(75);
			t_playerATextViewBackground.setVisibility(View.INVISIBLE);
			t_playerBTextViewBackground.setVisibility(View.INVISIBLE);
			t_playerCTextViewBackground.setVisibility(View.INVISIBLE);
			t_playerDTextViewBackground.setVisibility(View.INVISIBLE);
			t_playerETextViewBackground.setVisibility(View.INVISIBLE);			
			t_playerATextView.setVisibility(View.INVISIBLE);
			t_playerBTextView.setVisibility(View.INVISIBLE);
			t_playerCTextView.setVisibility(View.INVISIBLE);
			t_playerDTextView.setVisibility(View.INVISIBLE);
			t_playerETextView.setVisibility(View.INVISIBLE);
			t_playerEndTextA =(TextView) findViewById(R.id.PlayerAEndText);
			t_playerEndTextB =(TextView) findViewById(R.id.PlayerBEndText);
			t_playerEndTextC =(TextView) findViewById(R.id.PlayerCEndText);
			t_playerEndTextD =(TextView) findViewById(R.id.PlayerDEndText);
			t_playerEndTextE =(TextView) findViewById(R.id.PlayerEEndText);
			
			playercard0 = (ImageView) findViewById(R.id.PlayerCard0);
			playercard1 = (ImageView) findViewById(R.id.PlayerCard1);
			playercard2 = (ImageView) findViewById(R.id.PlayerCard2);
			playercard3 = (ImageView) findViewById(R.id.PlayerCard3);
			playercard4 = (ImageView) findViewById(R.id.PlayerCard4);
			playerAcard0 = (ImageView) findViewById(R.id.PlayerACard0);
			playerAcard1 = (ImageView) findViewById(R.id.PlayerACard1);
			playerAcard2 = (ImageView) findViewById(R.id.PlayerACard2);
			playerAcard3 = (ImageView) findViewById(R.id.PlayerACard3);
			playerAcard4 = (ImageView) findViewById(R.id.PlayerACard4);
			playerBcard0 = (ImageView) findViewById(R.id.PlayerBCard0);
			playerBcard1 = (ImageView) findViewById(R.id.PlayerBCard1);
			playerBcard2 = (ImageView) findViewById(R.id.PlayerBCard2);
			playerBcard3 = (ImageView) findViewById(R.id.PlayerBCard3);
			playerBcard4 = (ImageView) findViewById(R.id.PlayerBCard4);
			playerCcard0 = (ImageView) findViewById(R.id.PlayerCCard0);
			playerCcard1 = (ImageView) findViewById(R.id.PlayerCCard1);
			playerCcard2 = (ImageView) findViewById(R.id.PlayerCCard2);
			playerCcard3 = (ImageView) findViewById(R.id.PlayerCCard3);
			playerCcard4 = (ImageView) findViewById(R.id.PlayerCCard4);
			playerDcard0 = (ImageView) findViewById(R.id.PlayerDCard0);
			playerDcard1 = (ImageView) findViewById(R.id.PlayerDCard1);
			playerDcard2 = (ImageView) findViewById(R.id.PlayerDCard2);
			playerDcard3 = (ImageView) findViewById(R.id.PlayerDCard3);
			playerDcard4 = (ImageView) findViewById(R.id.PlayerDCard4);
			playerEcard0 = (ImageView) findViewById(R.id.PlayerECard0);
			playerEcard1 = (ImageView) findViewById(R.id.PlayerECard1);
			playerEcard2 = (ImageView) findViewById(R.id.PlayerECard2);
			playerEcard3 = (ImageView) findViewById(R.id.PlayerECard3);
			playerEcard4 = (ImageView) findViewById(R.id.PlayerECard4);
			gameover = (ImageView) findViewById(R.id.gameover);
			playerAface = (ImageView) findViewById(R.id.PlayerAface);
			playerBface = (ImageView) findViewById(R.id.PlayerBface);
			playerCface = (ImageView) findViewById(R.id.PlayerCface);
			playerDface = (ImageView) findViewById(R.id.PlayerDface);
			playerEface = (ImageView) findViewById(R.id.PlayerEface);
			playerAfaceLast = (ImageView) findViewById(R.id.PlayerAfaceLast);
			playerBfaceLast = (ImageView) findViewById(R.id.PlayerBfaceLast);
			playerCfaceLast = (ImageView) findViewById(R.id.PlayerCfaceLast);
			playerDfaceLast = (ImageView) findViewById(R.id.PlayerDfaceLast);
			playerEfaceLast = (ImageView) findViewById(R.id.PlayerEfaceLast);
			playerDealer = (ImageView) findViewById(R.id.PlayerDealer);
			playerADealer = (ImageView) findViewById(R.id.PlayerADealer);
			playerBDealer = (ImageView) findViewById(R.id.PlayerBDealer);
			playerCDealer = (ImageView) findViewById(R.id.PlayerCDealer);
			playerDDealer = (ImageView) findViewById(R.id.PlayerDDealer);
			playerEDealer = (ImageView) findViewById(R.id.PlayerEDealer);
			// Dealer icons start hidden; drawDealerLogo shows the current one.
			disableDealerLogo();
			backGround = (FrameLayout) findViewById(R.id.LevelBackground);
			
			b_ante = (Button) findViewById(R.id.gameButtonAnte);
			b_raise = (Button) findViewById(R.id.gameButtonRaise);
			b_call = (Button) findViewById(R.id.gameButtonCall);
			b_fold = (Button) findViewById(R.id.gameButtonFold);
			b_standings = (Button) findViewById(R.id.gameButtonStandings);
			b_leave = (Button) findViewById(R.id.gameButtonLeave);
			b_ante.setOnClickListener(this);
			b_raise.setOnClickListener(this);
			b_call.setOnClickListener(this);
			b_fold.setOnClickListener(this);
			b_standings.setOnClickListener(this);
			b_leave.setOnClickListener(this);
			// Buttons and the human's cards are raised above the table layers so animations on
			// other views do not cover them.
			b_ante.bringToFront();
			b_raise.bringToFront();
			b_call.bringToFront();
			b_fold.bringToFront();
			b_standings.bringToFront();
			playercard0.bringToFront();
			playercard1.bringToFront();
			playercard2.bringToFront();
			playercard3.bringToFront();
			playercard4.bringToFront();
			// Starting state: only the ante button shows, and disableButtons hides raise, call and
			// fold.
			gameover.setVisibility(View.INVISIBLE);		
			b_standings.setVisibility(View.INVISIBLE);
			b_leave.setVisibility(View.INVISIBLE);
			b_ante.setVisibility(View.VISIBLE);
			disableButtons();
		}
		
		@Override
		public void onClick(View v) 
		{
			switch (v.getId()) 
			{
			// Ante starts a hand: reset, collect antes, deal, let the players before the human
			// bet, then show the human's options once their actions have played out.
			case R.id.gameButtonAnte:
				Log.i("GameView", "carriedOverCash: " + m_dealer.m_carriedOverCash);
				m_loadingFromSaved = false;
				m_gameStarted = true;
				b_leave.setVisibility(View.INVISIBLE);
				resetMatch();
				// Antes are taken from both lists and each shown in turn, adding to
				// m_offSetCounter so the display steps queue one after another.
				m_playersBeforeH = m_dealer.getAntes(m_playersBeforeH);
				displayPlayerAction(m_playersBeforeH);
				m_playersAfterH = m_dealer.getAntes(m_playersAfterH);
				displayPlayerAction(m_playersAfterH);
				b_ante.setVisibility(View.INVISIBLE);
				m_playersBeforeH = m_dealer.dealHands(m_playersBeforeH);
				m_playersAfterH = m_dealer.dealHands(m_playersAfterH);
				drawHumanCards();
				// The dealer is told how many players are in the hand before betting starts.
				m_dealer.setNumPlayers( numActivePlayers());
				m_round = 1;
												
				// Only players before the human bet now; the rest bet after the human answers
				// through call, raise or fold.
				m_dealer.placeBets(m_playersBeforeH, m_players);	
				displayPlayerAction(m_playersBeforeH);	
				
				// Buttons appear after all queued display steps, e.g. three opponent actions
				// queued at 1000, 2000 and 3000 ms put the buttons at 4000 ms.
				m_handler.postDelayed(new Runnable() 
				{
					public void run() 
					{
						if(!stopHandlers)
						{							
							determineCallButtonText();
							determineRaiseAllowed();
						}
					}
				},m_offSetCounter+=1000);				
				// Counter reset so the display for the next decision starts from zero.
				m_offSetCounter = 0;
				break;
			// Call advances the hand by round; no call amount is set here, the next step is the
			// dealer's placeBets or finalizeBets on m_playersAfterH, whose first entry is the
			// human.
			case R.id.gameButtonCall:
				m_loadingFromSaved = false;
				if(playCheckSound)
				{
					SoundManager.playSound(13, 1.0f);
				}
				b_call.setVisibility(View.INVISIBLE);
				b_fold.setVisibility(View.INVISIBLE);
				b_raise.setVisibility(View.INVISIBLE);
				// Round 1: the rest of the table bets, then if anyone raised the earlier players
				// answer and the human may be asked to call again in round 2.
				if(m_round == 1)
				{
					m_dealer.placeBets(m_playersAfterH, m_players);	
					displayPlayerAction(m_playersAfterH);		
					m_round = 2;					
					// Merge so needToFinalize sees the whole table in seat order.
					mergePlayerArrays();
					if(m_dealer.needToFinalize(m_players))
					{
						m_dealer.finalizeBets(m_playersBeforeH);
						displayPlayerAction(m_playersBeforeH);						
						// The human is behind the current bet and still has chips, so the buttons
						// come back for a call-only round 2 instead of going to trades.
						if(m_playersAfterH.get(0).m_betThisRound < m_dealer.m_currentBet && !m_playersAfterH.get(0).m_allIn)
						{
							m_handler.postDelayed(new Runnable() 
							{
								public void run() 
								{
									if(!stopHandlers)
									{										
										determineCallButtonText();
									}
								}		
			        		},m_offSetCounter+=1000);			        		
			        		m_offSetCounter = 0;	
						}
						else
						{							
							startTrades();
						}
					}
					else
					{						
						startTrades();					
					}						
				}
				else if(m_round == 2)
				{
					startTrades();
				}
				else if(m_round == 3)
				{					
					m_dealer.placeBets(m_playersAfterH, m_players);	
					displayPlayerAction(m_playersAfterH);				
					m_dealer.finalizeBets(m_playersBeforeH);
					displayPlayerAction(m_playersBeforeH);
					m_round = 4;					
					if(m_playersAfterH.get(0).m_betThisRound < m_dealer.m_currentBet && !m_playersAfterH.get(0).m_allIn)
					{
						m_handler.postDelayed(new Runnable() 
						{
							public void run() 
							{
								if(!stopHandlers)
								{									
									determineCallButtonText();
								}
							}		
		        		},m_offSetCounter+=1000);		        		
		        		m_offSetCounter = 0;	
					}
					else
					{						
						finalizeGame();
					}
				}
				else if(m_round == 4)
				{					
					m_dealer.finalizeBets(m_playersAfterH);
					displayPlayerAction(m_playersAfterH);
					finalizeGame();
				}
				
				break;
			// Raise opens the raise dialog with the current limits, or, when a full raise would
			// take all the chips anyway, raises the whole stack at once.
			case R.id.gameButtonRaise:
				m_loadingFromSaved = false;
				SoundManager.playSound(3, 1.0f);
				if(!raiseAllInEnabled)
				{
					d_raiseBetDialog.m_playersCash = m_playersAfterH.get(0).m_cash;
					d_raiseBetDialog.m_currentBet = m_dealer.m_currentBet;
					d_raiseBetDialog.m_minRaise = m_dealer.m_minRaise;
					d_raiseBetDialog.m_raiseMult = m_dealer.m_raiseMult;
					d_raiseBetDialog.reset();
					d_raiseBetDialog.show();
				}
				else
				{
					if(!callAllInEnabled)
					{
						// An all-in raise takes the same listener path as a dialog raise, with the
						// human's entire cash as the proposed bet.
						OnRaiseBetListener raise = new OnRaiseBetListener();
						raise.raiseBet(m_playersAfterH.get(0).m_cash);
						raiseAllInEnabled = false;
					}
				}
				break;
			// Folding ends the human's part; finalizeGame plays the remaining rounds for the other
			// players.
			case R.id.gameButtonFold:
				m_loadingFromSaved = false;
				SoundManager.playSound(13, 1.0f);
				m_playersAfterH.get(0).folds();
				// In round 4 the players after the human still owe their final answer before the
				// showdown.
				if(m_round == 4)
				{
					m_dealer.finalizeBets(m_playersAfterH);
					displayPlayerAction(m_playersAfterH);
				}
				finalizeGame();
				break;
			// Opening standings marks the game as not to be saved, so onPause clears the
			// in-progress flag; closing the dialog finishes the activity.
			case R.id.gameButtonStandings:
				m_loadingFromSaved = false;
				m_leavingGameWithoutSaving = true;
				SoundManager.playSound(3, 1.0f);
				PlayerHuman p = (PlayerHuman) m_players.get(0);
				d_standingsDialog.m_player = p;
				// The hint flag is passed to the dialog once; "tost" is stored as false so later
				// launches read false in onCreate.
				if(m_showStandingsToast)
				{
					d_standingsDialog.m_showStandingsToast = m_showStandingsToast;
					careersEditor.putBoolean("tost", false);
					careersEditor.commit();
				}
				d_standingsDialog.show();
				break;
			// The answer is handled by ThreeButtonDialogListener, where button 2 abandons the game
			// and button 3 saves and leaves.
			case R.id.gameButtonLeave:
				m_loadingFromSaved = false;
				SoundManager.playSound(3, 1.0f);
				d_threeButtonDialog.m_title = "Warning!";
				d_threeButtonDialog.m_text = "Would you like to quit this game or save and come back to it later? If you quit without saving this game will be considered abandoned and you will lose 1 day." +
						" Although you will leave with whatever cash you have, you will forfeit any fame along with other stats you may have earned.";
				d_threeButtonDialog.show();
				break;
			}
		}		
		
		/**
		 * Redraws names and speech borders from m_players by m_playerID: id 0 is the human's
		 * bottom seat and ids 1 to 5 the opponent seats A to E.
		 */
		public void determineWhoToDraw()
		{
			Animation brd_up = AnimationUtils.loadAnimation(this, R.anim.bottombrdup);
	        brd_up.reset();  
	        Animation brd_down = AnimationUtils.loadAnimation(this, R.anim.topbrddown);
	        brd_down.reset();
	        
	        for(int i = 0, numPlayers = m_players.size(); i < numPlayers; ++i)//displays info about each player
			{
				Player p = m_players.get(i);
				if(p.m_playerID == 0)
				{
					t_playerName.setText(p.getName());
				}
				else if(p.m_playerID == 1)
				{					
					if(!p.m_bankrupt)
					{
						t_playerNameA.setText(p.getName());
						if(!p.m_folded)
						{
							// Border animations are skipped while a saved hand is redrawn so a
							// resume does not replay the deal; seats 1 and 5 slide up, seats 2 to
							// 4 slide down.
							if(!m_loadingFromSaved)
							{
								t_playerATextViewBackground.startAnimation(brd_up);
							}
							t_playerATextViewBackground.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						// Bankrupt opponents have name, speech and cash cleared so the seat
						// appears empty.
						t_playerNameA.setText("");
						t_playerATextView.setText("");
						t_playerCashA.setText("");
					}
				}
				else if(p.m_playerID == 2)
				{
					if(!p.m_bankrupt)
					{
						t_playerNameB.setText(p.getName());
						if(!p.m_folded)
						{
							if(!m_loadingFromSaved)
							{
								t_playerBTextViewBackground.startAnimation(brd_down);
							}
							t_playerBTextViewBackground.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						t_playerNameB.setText("");
						t_playerBTextView.setText("");
						t_playerCashB.setText("");
					}
				}
				else if(p.m_playerID == 3)
				{
					if(!p.m_bankrupt)
					{
						t_playerNameC.setText(p.getName());
						if(!p.m_folded)
						{
							if(!m_loadingFromSaved)
							{
								t_playerCTextViewBackground.startAnimation(brd_down);
							}
							t_playerCTextViewBackground.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						t_playerNameC.setText("");
						t_playerCTextView.setText("");
						t_playerCashC.setText("");
					}
				}
				else if(p.m_playerID == 4)
				{
					if(!p.m_bankrupt)
					{
						t_playerNameD.setText(p.getName());
						if(!p.m_folded)
						{
							if(!m_loadingFromSaved)
							{
								t_playerDTextViewBackground.startAnimation(brd_down);
							}
							t_playerDTextViewBackground.setVisibility(View.VISIBLE);						
						}
					}
					else
					{
						t_playerNameD.setText("");
						t_playerDTextView.setText("");
						t_playerCashD.setText("");
					}
				}
				else if(p.m_playerID == 5)
				{
					if(!p.m_bankrupt)
					{
						t_playerNameE.setText(p.getName());
						if(!p.m_folded)
						{
							if(!m_loadingFromSaved)
							{
								t_playerETextViewBackground.startAnimation(brd_up);
							}
							t_playerETextViewBackground.setVisibility(View.VISIBLE);						
						}
					}
					else
					{
						t_playerNameE.setText("");
						t_playerETextView.setText("");
						t_playerCashE.setText("");
					}
				}
			}				
		}
		
		/**
		 * Settles the hand. If it ends before round 4 with more than one player left, as after a
		 * human fold, the remaining rounds are played for the computer players in order; then
		 * winners are paid and a delayed step shows the result and any game-over state.
		 */
		public void finalizeGame()
		{
			// Set first so a pause during the delayed result step resumes into the finished-hand
			// view.
			m_finalizing = true;
			int numActivePlayers = numActivePlayers();
			// Skipped when round 4 has been reached or one player remains; the hand then goes
			// straight to payment.
			if(m_round < 4 && numActivePlayers > 1)
			{
				// Round 0 or 1: players after the human have not bet yet, and earlier players must
				// answer their raises.
				if(m_round < 2)
				{
					m_dealer.placeBets(m_playersAfterH, m_players);	
					displayPlayerAction(m_playersAfterH);	
					m_dealer.finalizeBets(m_playersBeforeH);
					displayPlayerAction(m_playersBeforeH);	
				}
				// Below round 3, players after the human still owe their final answer for the
				// first betting round.
				if(m_round < 3)
				{
					m_dealer.finalizeBets(m_playersAfterH);
					displayPlayerAction(m_playersAfterH);
				}
				// No trades yet: the first round's survivors are fixed, and if at least two remain
				// the computer players trade and the second betting round begins.
				if(!m_TradedCards)
				{
					m_dealer.determineR1Survivors(m_players);
					
					if(numActivePlayers() > 1)
					{
						m_dealer.determineTrades(m_playersBeforeH);
						m_dealer.determineTrades(m_playersAfterH);
						m_dealer.conductTrades(m_playersBeforeH);
						m_dealer.conductTrades(m_playersAfterH);
						drawHumanCards();
						displayPlayerAction(m_playersBeforeH);
						displayPlayerAction(m_playersAfterH);
						// With fewer than two players holding chips there is no one to bet
						// against, so the second betting round is skipped by moving to round 4.
						if(numPlayersWithMoney() > 1)
						{
							m_dealer.placeBets(m_playersBeforeH, m_players);	
							displayPlayerAction(m_playersBeforeH);	
						}
						else
						{
							m_round = 4;
						}
					}
					else
					{
						// Only one player is left after the first round, so the dealer closes the
						// first half and all further betting is skipped.
						m_dealer.firstHalfOver();
						m_round = 4;
					}
				}
				// A round below 4 here means players after the human still owe their second-round
				// bet.
				if(m_round < 4)
				{
					m_dealer.placeBets(m_playersAfterH, m_players);	
					displayPlayerAction(m_playersAfterH);	
					m_round = 4;
				}
				// Last answers from both lists, then the lists are rejoined into seat order for
				// choosing winners.
				m_dealer.finalizeBets(m_playersBeforeH);
				displayPlayerAction(m_playersBeforeH);
				m_dealer.finalizeBets(m_playersAfterH);
				displayPlayerAction(m_playersAfterH);
				mergePlayerArrays();
			}		
			// Counted again because the automated rounds may have folded more players.
			numActivePlayers = numActivePlayers();
			if(numActivePlayers > 1)
			{
				m_winners = m_dealer.determineWinner(m_players);
			}
			else if(numActivePlayers == 1)
			{
				// With one player left, the first non-bankrupt, non-folded entry wins; setting the
				// bound i to x ends the loop right after it. With none left, m_winners stays
				// empty.
				for(int x = 0, i = m_players.size(); x < i; ++x)
				{
					if(!m_players.get(x).m_bankrupt)
					{
						if(!m_players.get(x).m_folded)
						{
							m_winners.add(m_players.get(x));
							i = x;
						}
					}
				}
			}			
			// payWinnings returns the list that replaces m_players.
			m_players = m_dealer.payWinnings(m_winners, m_players);
			// Copied into finals now so the delayed step shows this hand's result even if the
			// dealer changes before it runs.
			final String winTxt = m_dealer.winTxt;
			final boolean humanWon = m_dealer.m_humanWon;
			disableButtons();
			// Hands are shown only at a showdown; a hand won by everyone else folding keeps the
			// cards hidden.
			if(numActivePlayers > 1)
			{
				drawCards();
			}
			
			// Game-over checks: the human loses when unable to cover the next ante and wins when
			// no opponent can cover it.
			if(m_players.get(0).m_cash < m_dealer.m_ante)
			{
				m_humanLostGame = true;
			}
			else if(humanBeatAll())
			{
				m_humanWonGame = true;
			}
			
			//if game over
			final Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
			final Animation gameOverAnim = AnimationUtils.loadAnimation(this, R.anim.gameovertransition);
			// Runs after all queued display steps; drawCards raised m_offSetCounter, so the extra
			// 1000 ms lands after the hands are revealed.
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{	
					if(!stopHandlers)
					{
						SoundManager.playSound(11, 1.0f);	
						PlayerHuman p = (PlayerHuman) m_players.get(0);
						for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
						{
							Player player = m_players.get(i);
							if(!player.m_bankrupt)
							{
								// An opponent below the ante but not yet bankrupt was knocked out
								// by this hand; resetMatch marks them bankrupt at the next deal.
								if(player.m_cash < m_dealer.m_ante)
								{
									int charCode = player.m_charCode;
									// Counted only when the human won this hand; character code 0
									// is excluded, so a bounty code left at its default 0 never
									// matches.
									if(charCode != 0 && humanWon)
									{
										p.m_numDefeated++;
										if(charCode == m_bounty1)
										{
											markBounty(1, player.m_name);
										}
										else if(charCode == m_bounty2)
										{
											markBounty(2, player.m_name);
										}
										else if(charCode == m_bounty3)
										{
											markBounty(3, player.m_name);
										}
									}				
								}
							}							
						}
						// Lost game: level finished, loss counted, reputation saved, and the
						// game-over image shown with the standings button.
						if(m_humanLostGame)
						{
							p.m_finishedLevel = true;
							p.m_gamesLost++;
							calcRep(p);
							b_ante.setVisibility(View.INVISIBLE);
							gameover.bringToFront();
							gameover.setVisibility(View.VISIBLE);	
							gameover.startAnimation(gameOverAnim);	
							b_standings.setVisibility(View.VISIBLE);
							b_standings.setAnimation(appearAnim);
							b_standings.bringToFront();
						}				
						else if(m_humanWonGame)
						{
							// Won game: level finished, win counted, reputation saved, and
							// standings offered instead of another hand.
							p.m_finishedLevel = true;
							p.m_gamesWon++;
							calcRep(p);
							b_standings.setVisibility(View.VISIBLE);
							b_standings.setAnimation(appearAnim);
						}
						else
						{
							// The game goes on: the ante button becomes Play Again and leaving is
							// offered.
							b_ante.setText("Play Again");
							b_ante.setVisibility(View.VISIBLE);
							b_leave.setVisibility(View.VISIBLE);
							b_leave.setAnimation(appearAnim);
							b_ante.setAnimation(appearAnim);
						}
					    // Scores are saved after every hand, not only when the game ends.
					    scoreKeep();
					    t_winner.setText(winTxt);	
					    t_winner.setVisibility(View.VISIBLE);
					    t_winner.startAnimation(alphaAnim);
					}
				}
			},m_offSetCounter+1000);//ensures animation happens at the correct time
		}
		
		/**
		 * The reputation input depends on the result: after a loss it is how many players can
		 * still cover the ante, after a win how many opponents the human knocked out. Example:
		 * after a loss with two opponents still at or above the ante, calculateReputation gets 2,
		 * since the losing human is below it.
		 */
		public void calcRep(PlayerHuman p)
		{
			if(m_humanLostGame)
			{
				int size = m_players.size();
				int numLeft = 0;
				for(int i = 0; i < size; ++i)
				{
					if(m_players.get(i).m_cash >= m_dealer.m_ante)
					{
						numLeft++;
					}						
				}
				p.calculateReputation(numLeft);
			}
			else
			{
				p.calculateReputation(p.m_numDefeated);
			}
		
			// Saved under the slot number plus "gvfinrep", e.g. "3gvfinrep" for slot 3.
			careersEditor.putFloat(m_playerSlot + "gvfinrep", p.m_reputation);
		    careersEditor.commit();			
		}
		
		//save total score for each player
		public void scoreKeep()
		{
			for(int i = 0; i < BraleTroConstants.NUM_PLAYERS; ++i)
			{
				Player player = m_players.get(i);
				// Bankrupt players are skipped, so their stored score stays as last saved.
				if(!player.m_bankrupt)
				{
					saveScore(player);
				}
			}
		}
		
		/**
		 * Stores this game's plus all-time winnings, floored at zero, as "1_" and the total under
		 * the slot, "skp" and the character code. Example: -300 this game and 200 before give
		 * -100, stored as "1_0".
		 */
		public void saveScore(Player player)
		{
			int totalCashWonThisGame = player.m_totalCashWonThisGame;
			int totalCashWonAllTime = player.m_totalCashWonAllTime;
			Log.i("GV" + player.m_name + "> ", "totalCashWonThisGame: " + totalCashWonThisGame +
					"totalCashWonAllTime: "  + totalCashWonAllTime);
			int tot = totalCashWonThisGame+totalCashWonAllTime;
			if(tot < 0)
			{
				tot = 0;
			}
			String score = "1_" + String.valueOf(tot);
			
			
			Log.i("GV" + player.m_name + "> ", "s: "  + score);
			careersEditor.putString(m_playerSlot + "skp" + player.m_charCode, score);
        	careersEditor.commit();
			
		}
		
		/**
		 * pos picks which of the three bounty keys gets 1; any other pos writes no key but still
		 * sets the flag and shows the toast.
		 */
		public void markBounty(int pos, String name)
		{
			PlayerHuman p = (PlayerHuman) m_players.get(0);
			p.m_bountyAquired = true;
			if(pos == 1)
			{
				careersEditor.putInt(m_bounty1Loc, 1);
			}
			else if(pos == 2)
			{
				careersEditor.putInt(m_bounty2Loc, 1);
			}
			else if(pos == 3)
			{
				careersEditor.putInt(m_bounty3Loc, 1);
			}
			Toast.makeText(this, "Bounty Acquired: "+ name, Toast.LENGTH_SHORT).show();
			careersEditor.commit();
		}
		
		public boolean humanBeatAll()//checks to see if player has defeated all opponents
		{
			// Returns true when every opponent from index 1 on is below the ante; index 0 is taken
			// to be the human and not checked.
			boolean allBankrupt = true;
			for(int i = 1, x = m_players.size(); i < x; ++i)//sees if any opponent can still pay the ante
			{
				if(m_players.get(i).m_cash >= m_dealer.m_ante)
				{
					allBankrupt = false;
				}
			}	
			return allBankrupt;
		}
		
		/**
		 * Splits m_players at the dealer: entries up to and including the dealer go to
		 * m_playersAfterH, the rest to m_playersBeforeH. Example: six players with the dealer at
		 * index 2 give after 0, 1, 2 and before 3, 4, 5; with index 0 as dealer, before holds the
		 * other five.
		 */
		public void initPlayerArrays()
		{
			m_playersAfterH.clear();
			m_playersBeforeH.clear();			
			
			boolean dealerNotFound = true;			
			for(int i = 0, x = m_players.size(); i < x; ++i)
			{
				if(dealerNotFound)
				{
					if(!m_players.get(i).m_isDealer)
					{
						m_playersAfterH.add(m_players.get(i));
					}
					else
					{
						m_playersAfterH.add(m_players.get(i));
						dealerNotFound = false;
					}
				}
				else
				{
					if(!dealerNotFound)
					{
						m_playersBeforeH.add(m_players.get(i));
					}
				}
			}
		}
		
		/**
		 * Rebuilds m_players as the after list followed by the before list, which undoes
		 * initPlayerArrays. If the after list is empty nothing changes, which keeps m_players
		 * intact before the first split.
		 */
		public void mergePlayerArrays()
		{
			int x = m_playersAfterH.size();
			int y = m_playersBeforeH.size();
			if(x > 0)
			{				
				m_players.clear();
				for(int i = 0; i < x; ++i)
				{
					m_players.add(m_playersAfterH.get(i));	
				}				
				for(int i = 0; i < y; ++i)
				{
					m_players.add(m_playersBeforeH.get(i));
				}				
			}			
		}
		
		/**
		 * Shows the human's five cards face up, one every 50 ms starting at timeDelay; each step
		 * reads the hand when it runs, so a card changed before then shows its new value.
		 */
		public void drawCardsTurnOver(int timeDelay)
		{
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						playercard0.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(0)));
					}
				}
			},timeDelay);
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						playercard1.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(1)));
					}
				}
			},timeDelay+50);
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						playercard2.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(2)));
					}
				}
			},timeDelay+100);
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						playercard3.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(3)));
					}
				}
			},timeDelay+150);
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						playercard4.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(4)));
					}
				}
			},timeDelay+200);
		}
		
		/**
		 * Picks how to show the human's cards: face up at once when restoring, a staggered flip
		 * for a fresh deal, or a flip of only the newly drawn cards after trading; a folded
		 * human's cards are left as they are.
		 */
		public void drawHumanCards()
		{
			if(m_loadingFromSaved)
			{
				drawCardsTurnOver(200);
			}
			else if(!m_playersAfterH.get(0).m_folded)
			{
				if(!m_TradedCards)
				{
					playercard0.setImageResource(m_cardBack);
	    			playercard1.setImageResource(m_cardBack);
	    			playercard2.setImageResource(m_cardBack);
	    			playercard3.setImageResource(m_cardBack);
	    			playercard4.setImageResource(m_cardBack);    			
	    			
	    			final Animation rotate0 = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate0.reset();
	    	        final Animation rotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate1.reset();
	    	        // Offsets of 0, 400, 800, 1200 and 1600 ms flip the cards left to right; the
	    	        // face-up images come at 2600 ms, after the last flip has started.
	    	        rotate1.setStartOffset(400);
	    	        final Animation rotate2 = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate2.reset();
	    	        rotate2.setStartOffset(800);
	    	        final Animation rotate3 = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate3.reset();
	    	        rotate3.setStartOffset(1200);
	    	        final Animation rotate4 = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate4.reset();
	    	        rotate4.setStartOffset(1600);
	    	        
	    			playercard0.startAnimation(rotate0);    			
	    			playercard1.startAnimation(rotate1);    			
	    			playercard2.startAnimation(rotate2);  			
	    			playercard3.startAnimation(rotate3);    			
	    			playercard4.startAnimation(rotate4);
	    			
	    			drawCardsTurnOver(2600);
				}
				else
				{
					playercard0.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(0)));
	    			playercard1.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(1)));
	    			playercard2.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(2)));
	    			playercard3.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(3)));
	    			playercard4.setImageResource(CardManager.getResourceFromCard(m_players.get(0).m_hand.get(4)));
	    			
	    			final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
	    	        rotate.reset();
	    	        // Cards marked new by the trade are switched back to card backs and flipped,
	    	        // then the face-up images are queued at 1000 ms.
	    	        for(int i = 0; i < 5; ++i)
	    	        {
	    	        	Card card = m_players.get(0).m_hand.get(i);
	    				if(card.m_newCard)
	    				{
	    					if(i == 0)
	    					{
	    						playercard0.setImageResource(m_cardBack);  
	    						playercard0.startAnimation(rotate);
	    					}
	    					else if(i == 1)
	    					{
	    						playercard1.setImageResource(m_cardBack);  
	    						playercard1.startAnimation(rotate);
	    					}
	    					else if(i == 2)
	    					{
	    						playercard2.setImageResource(m_cardBack); 
	    						playercard2.startAnimation(rotate);
	    					}
	    					else if(i == 3)
	    					{
	    						playercard3.setImageResource(m_cardBack);  
	    						playercard3.startAnimation(rotate);
	    					}
	    					else if(i == 4)
	    					{
	    						playercard4.setImageResource(m_cardBack);
	    						playercard4.startAnimation(rotate);
	    					}
	    				}
		    			drawCardsTurnOver(1000);
	    	        } 
				}		
			}
		}
		
		/**
		 * Static showdown for a restored finished hand: winner text, the human's last action, and
		 * every remaining opponent's hand face up with no delays or animations.
		 */
		public void drawCardsFromSave()
		{
			t_winner.setText(m_dealer.winTxt);
			t_winner.setVisibility(View.VISIBLE);
			t_playerTextView.setText(m_players.get(0).m_playerAction);
			for(int i = 1, size = m_players.size(); i < size; ++i)
    		{
    			Player p = m_players.get(i);
    			if(!p.m_bankrupt)
    			{
    				if(!p.m_folded)
    				{    					
    					if(p.m_playerID == 1)
    					{
    						t_playerATextView.setText("");
    						t_playerATextViewBackground.setVisibility(View.INVISIBLE);
    						t_playerEndTextA.setText(p.m_playerAction);
    						t_playerEndTextA.setVisibility(View.VISIBLE);
    						playerAface.setVisibility(View.INVISIBLE);
    						playerAfaceLast.setVisibility(View.INVISIBLE);
    						playerAcard0.setVisibility(View.VISIBLE);
    						playerAcard1.setVisibility(View.VISIBLE);
    						playerAcard2.setVisibility(View.VISIBLE);
    						playerAcard3.setVisibility(View.VISIBLE);
    						playerAcard4.setVisibility(View.VISIBLE);
    	    				playerAcard0.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(0)));
    		    			playerAcard1.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(1)));
    		    			playerAcard2.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(2)));
    		    			playerAcard3.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(3)));
    		    			playerAcard4.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(4)));
    					}
    					else if(p.m_playerID == 2)
    					{
    						t_playerBTextView.setText("");
    						t_playerBTextViewBackground.setVisibility(View.INVISIBLE);
    						t_playerEndTextB.setText(p.m_playerAction);
    						t_playerEndTextB.setVisibility(View.VISIBLE);
    						playerBface.setVisibility(View.INVISIBLE);
    						playerBfaceLast.setVisibility(View.INVISIBLE);
    						playerBcard0.setVisibility(View.VISIBLE);
    						playerBcard1.setVisibility(View.VISIBLE);
    						playerBcard2.setVisibility(View.VISIBLE);
    						playerBcard3.setVisibility(View.VISIBLE);
    						playerBcard4.setVisibility(View.VISIBLE);
    	    				playerBcard0.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(0)));
    		    			playerBcard1.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(1)));
    		    			playerBcard2.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(2)));
    		    			playerBcard3.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(3)));
    		    			playerBcard4.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(4)));
    					}
    					else if(p.m_playerID == 3)
    					{
    						t_playerCTextView.setText("");
    						t_playerCTextViewBackground.setVisibility(View.INVISIBLE);
    						t_playerEndTextC.setText(p.m_playerAction);
    						t_playerEndTextC.setVisibility(View.VISIBLE);
    						playerCface.setVisibility(View.INVISIBLE);
    						playerCfaceLast.setVisibility(View.INVISIBLE);
    						playerCcard0.setVisibility(View.VISIBLE);
    						playerCcard1.setVisibility(View.VISIBLE);
    						playerCcard2.setVisibility(View.VISIBLE);
    						playerCcard3.setVisibility(View.VISIBLE);
    						playerCcard4.setVisibility(View.VISIBLE);
    	    				playerCcard0.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(0)));
    		    			playerCcard1.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(1)));
    		    			playerCcard2.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(2)));
    		    			playerCcard3.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(3)));
    		    			playerCcard4.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(4)));
    					}
    					else if(p.m_playerID == 4)
    					{
    						t_playerDTextView.setText("");
    						t_playerDTextViewBackground.setVisibility(View.INVISIBLE);
    						t_playerEndTextD.setText(p.m_playerAction);
    						t_playerEndTextD.setVisibility(View.VISIBLE);
    						playerDface.setVisibility(View.INVISIBLE);
    						playerDfaceLast.setVisibility(View.INVISIBLE);
    						playerDcard0.setVisibility(View.VISIBLE);
    						playerDcard1.setVisibility(View.VISIBLE);
    						playerDcard2.setVisibility(View.VISIBLE);
    						playerDcard3.setVisibility(View.VISIBLE);
    						playerDcard4.setVisibility(View.VISIBLE);
    	    				playerDcard0.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(0)));
    		    			playerDcard1.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(1)));
    		    			playerDcard2.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(2)));
    		    			playerDcard3.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(3)));
    		    			playerDcard4.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(4)));
    					}
    					else if(p.m_playerID == 5)
    					{
    						t_playerETextView.setText("");
    						t_playerETextViewBackground.setVisibility(View.INVISIBLE);
    						t_playerEndTextE.setText(p.m_playerAction);
    						t_playerEndTextE.setVisibility(View.VISIBLE);
    						playerEface.setVisibility(View.INVISIBLE);
    						playerEfaceLast.setVisibility(View.INVISIBLE);
    						playerEcard0.setVisibility(View.VISIBLE);
    						playerEcard1.setVisibility(View.VISIBLE);
    						playerEcard2.setVisibility(View.VISIBLE);
    						playerEcard3.setVisibility(View.VISIBLE);
    						playerEcard4.setVisibility(View.VISIBLE);
    	    				playerEcard0.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(0)));
    		    			playerEcard1.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(1)));
    		    			playerEcard2.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(2)));
    		    			playerEcard3.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(3)));
    		    			playerEcard4.setImageResource(CardManager.getResourceFromCard(p.m_hand.get(4)));
    					}
    				}
    			}
    		}
		}
		
		/**
		 * Animated showdown: the human's last action and each remaining opponent's hand are shown
		 * in one queued step after the display steps already pending.
		 */
		public void drawCards()
		{
			final Animation translateRight = AnimationUtils.loadAnimation(this, R.anim.translateright);
	        translateRight.reset();  
	        final Animation translate = AnimationUtils.loadAnimation(this, R.anim.translate);
	        translate.reset();
	        final Animation translateRightTwo = AnimationUtils.loadAnimation(this, R.anim.translaterighttwo);
	        translateRightTwo.reset();
	        final Animation translateTwo = AnimationUtils.loadAnimation(this, R.anim.translatetwo);
	        translateTwo.reset();
	        final Animation translateRightThree = AnimationUtils.loadAnimation(this, R.anim.translaterightthree);
	        translateRightThree.reset();
	        final Animation translateThree = AnimationUtils.loadAnimation(this, R.anim.translatethree);
	        translateThree.reset();
			// m_offSetCounter stays raised by this amount, which finalizeGame relies on to time
			// its result step after the reveal.
			m_offSetCounter = m_offSetCounter + m_gameSpeed + 1000;
			m_handler.postDelayed(new Runnable() 
			{
				public void run() 
				{
					if(!stopHandlers)
					{
						t_playerTextView.setText(m_players.get(0).m_playerAction);
					}
				}
			},m_offSetCounter);
    		// Starts at 1 because index 0 is the human, whose cards are already face up.
    		for(int i = 1, size = m_players.size(); i < size; ++i)
    		{
    			if(m_players.get(i).m_playerID == 1 && !m_players.get(i).m_bankrupt)
    			{
    				final Player player1 = m_players.get(i);
    				if(!m_players.get(i).m_folded)
    				{    					
    					m_handler.postDelayed(new Runnable() 
    	    			{
    	    				public void run() 
    	    				{
    	    					if(!stopHandlers)
    	    					{
    	    						t_playerATextView.setText("");
    	    						t_playerATextViewBackground.setVisibility(View.INVISIBLE);
    	    						t_playerEndTextA.setText(player1.m_playerAction);
    	    						t_playerEndTextA.setVisibility(View.VISIBLE);
    	    						playerAface.setVisibility(View.INVISIBLE);
    	    						playerAfaceLast.setVisibility(View.INVISIBLE);
    	    						playerAcard0.setVisibility(View.VISIBLE);
    	    						playerAcard1.setVisibility(View.VISIBLE);
    	    						playerAcard2.setVisibility(View.VISIBLE);
    	    						playerAcard3.setVisibility(View.VISIBLE);
    	    						playerAcard4.setVisibility(View.VISIBLE);
    	    	    				playerAcard0.setImageResource(CardManager.getResourceFromCard(player1.m_hand.get(0)));
    	    		    			playerAcard1.setImageResource(CardManager.getResourceFromCard(player1.m_hand.get(1)));
    	    		    			playerAcard1.startAnimation(translateRight);
    	    		    			playerAcard2.setImageResource(CardManager.getResourceFromCard(player1.m_hand.get(2)));
    	    		    			playerAcard2.startAnimation(translateRight);
    	    		    			playerAcard3.setImageResource(CardManager.getResourceFromCard(player1.m_hand.get(3)));
    	    		    			playerAcard3.startAnimation(translateRight);
    	    		    			playerAcard4.setImageResource(CardManager.getResourceFromCard(player1.m_hand.get(4)));
    	    		    			playerAcard4.startAnimation(translateRight);
    	    					}
    	    				}
    	        		},m_offSetCounter);
    				}    				
    			}
    			if(m_players.get(i).m_playerID == 2 && !m_players.get(i).m_bankrupt)
    			{
    				final Player player2 = m_players.get(i);
    				if(!m_players.get(i).m_folded)
    				{
    					m_handler.postDelayed(new Runnable() 
    	    			{
    	    				public void run() 
    	    				{
    	    					if(!stopHandlers)
    	    					{
    	    						t_playerBTextView.setText("");
    	    						t_playerBTextViewBackground.setVisibility(View.INVISIBLE);
    	    						t_playerEndTextB.setText(player2.m_playerAction);
    	    						t_playerEndTextB.setVisibility(View.VISIBLE);
    	    						playerBface.setVisibility(View.INVISIBLE);
    	    						playerBfaceLast.setVisibility(View.INVISIBLE);
    	    						playerBcard0.setVisibility(View.VISIBLE);
    	    						playerBcard1.setVisibility(View.VISIBLE);
    	    						playerBcard2.setVisibility(View.VISIBLE);
    	    						playerBcard3.setVisibility(View.VISIBLE);
    	    						playerBcard4.setVisibility(View.VISIBLE);
    	    	    				playerBcard0.setImageResource(CardManager.getResourceFromCard(player2.m_hand.get(0)));
    	    		    			playerBcard1.setImageResource(CardManager.getResourceFromCard(player2.m_hand.get(1)));
    	    		    			playerBcard1.startAnimation(translateRight);
    	    		    			playerBcard2.setImageResource(CardManager.getResourceFromCard(player2.m_hand.get(2)));
    	    		    			playerBcard2.startAnimation(translateRight);
    	    		    			playerBcard3.setImageResource(CardManager.getResourceFromCard(player2.m_hand.get(3)));
    	    		    			playerBcard3.startAnimation(translateRight);
    	    		    			playerBcard4.setImageResource(CardManager.getResourceFromCard(player2.m_hand.get(4)));
    	    		    			playerBcard4.startAnimation(translateRight);
    	    					}
    	    				}
    	        		},m_offSetCounter);
    				}
    			}
    			if(m_players.get(i).m_playerID == 3 && !m_players.get(i).m_bankrupt)
    			{
    				final Player player3 = m_players.get(i);
    				if(!m_players.get(i).m_folded)
    				{
    					m_handler.postDelayed(new Runnable() 
    	    			{
    	    				public void run() 
    	    				{
    	    					if(!stopHandlers)
    	    					{
    	    						t_playerCTextView.setText("");
    	    						t_playerCTextViewBackground.setVisibility(View.INVISIBLE);
    	    						t_playerEndTextC.setText(player3.m_playerAction);
    	    						t_playerEndTextC.setVisibility(View.VISIBLE);
    	    						playerCface.setVisibility(View.INVISIBLE);
    	    						playerCfaceLast.setVisibility(View.INVISIBLE);
    	    						playerCcard0.setVisibility(View.VISIBLE);
    	    						playerCcard1.setVisibility(View.VISIBLE);
    	    						playerCcard2.setVisibility(View.VISIBLE);
    	    						playerCcard3.setVisibility(View.VISIBLE);
    	    						playerCcard4.setVisibility(View.VISIBLE);
    	    	    				playerCcard0.setImageResource(CardManager.getResourceFromCard(player3.m_hand.get(0)));
        		    				playerCcard0.startAnimation(translateThree);
    	    		    			playerCcard1.setImageResource(CardManager.getResourceFromCard(player3.m_hand.get(1)));
    	    		    			playerCcard1.startAnimation(translateTwo);
    	    		    			playerCcard2.setImageResource(CardManager.getResourceFromCard(player3.m_hand.get(2)));
    	    		    			playerCcard3.setImageResource(CardManager.getResourceFromCard(player3.m_hand.get(3)));
    	    		    			playerCcard3.startAnimation(translateRightTwo);
    	    		    			playerCcard4.setImageResource(CardManager.getResourceFromCard(player3.m_hand.get(4)));
    	    		    			playerCcard4.startAnimation(translateRightThree);
    	    					}
    	    				}
    	        		},m_offSetCounter);    	        		
    				}
    			}
    			if(m_players.get(i).m_playerID == 4 && !m_players.get(i).m_bankrupt)
    			{
    				final Player player4 = m_players.get(i);
    				if(!m_players.get(i).m_folded)
    				{
    					m_handler.postDelayed(new Runnable() 
    	    			{
    	    				public void run() 
    	    				{
    	    					if(!stopHandlers)
    	    					{
    	    						t_playerDTextView.setText("");
    	    						t_playerDTextViewBackground.setVisibility(View.INVISIBLE);
    	    						t_playerEndTextD.setText(player4.m_playerAction);
    	    						t_playerEndTextD.setVisibility(View.VISIBLE);
    	    						playerDface.setVisibility(View.INVISIBLE);
    	    						playerDfaceLast.setVisibility(View.INVISIBLE);
    	    						playerDcard0.setVisibility(View.VISIBLE);
    	    						playerDcard1.setVisibility(View.VISIBLE);
    	    						playerDcard2.setVisibility(View.VISIBLE);
    	    						playerDcard3.setVisibility(View.VISIBLE);
    	    						playerDcard4.setVisibility(View.VISIBLE);
    	    	    				playerDcard0.setImageResource(CardManager.getResourceFromCard(player4.m_hand.get(0)));
        		    				playerDcard0.startAnimation(translate);
    	    		    			playerDcard1.setImageResource(CardManager.getResourceFromCard(player4.m_hand.get(1)));
    	    		    			playerDcard1.startAnimation(translate);
    	    		    			playerDcard2.setImageResource(CardManager.getResourceFromCard(player4.m_hand.get(2)));
    	    		    			playerDcard2.startAnimation(translate);
    	    		    			playerDcard3.setImageResource(CardManager.getResourceFromCard(player4.m_hand.get(3)));
    	    		    			playerDcard3.startAnimation(translate);
    	    		    			playerDcard4.setImageResource(CardManager.getResourceFromCard(player4.m_hand.get(4)));
    	    		    			playerDcard4.startAnimation(translateThree);
    	    					}
    	    				}
    	        		},m_offSetCounter);
    				}
    			}
    			if(m_players.get(i).m_playerID == 5 && !m_players.get(i).m_bankrupt)
    			{
    				final Player player5 = m_players.get(i);
    				if(!m_players.get(i).m_folded)
    				{
    					m_handler.postDelayed(new Runnable() 
    	    			{
    	    				public void run() 
    	    				{
    	    					if(!stopHandlers)
    	    					{
    	    						t_playerETextView.setText("");
    	    						t_playerETextViewBackground.setVisibility(View.INVISIBLE);
    	    						t_playerEndTextE.setText(player5.m_playerAction);
    	    						t_playerEndTextE.setVisibility(View.VISIBLE);
    	    						playerEface.setVisibility(View.INVISIBLE);
    	    						playerEfaceLast.setVisibility(View.INVISIBLE);
    	    						playerEcard0.setVisibility(View.VISIBLE);
    	    						playerEcard1.setVisibility(View.VISIBLE);
    	    						playerEcard2.setVisibility(View.VISIBLE);
    	    						playerEcard3.setVisibility(View.VISIBLE);
    	    						playerEcard4.setVisibility(View.VISIBLE);
    	    	    				playerEcard0.setImageResource(CardManager.getResourceFromCard(player5.m_hand.get(0)));
        		    				playerEcard0.startAnimation(translate);
    	    		    			playerEcard1.setImageResource(CardManager.getResourceFromCard(player5.m_hand.get(1)));
    	    		    			playerEcard1.startAnimation(translate);
    	    		    			playerEcard2.setImageResource(CardManager.getResourceFromCard(player5.m_hand.get(2)));
    	    		    			playerEcard2.startAnimation(translate);
    	    		    			playerEcard3.setImageResource(CardManager.getResourceFromCard(player5.m_hand.get(3)));
    	    		    			playerEcard3.startAnimation(translate);
    	    		    			playerEcard4.setImageResource(CardManager.getResourceFromCard(player5.m_hand.get(4)));
    	    		    			playerEcard4.startAnimation(translateThree);
    	    					}
    	    				}
    	        		},m_offSetCounter);
    				}
    			}
    		}    		
		}
		
		/**
		 * Sum of carried-over cash and every seat's entry, e.g. 50 carried over plus five seats at
		 * 20 gives "150".
		 */
		public String totalPot()
		{
			int x = m_pot.size();
			int sum = m_dealer.m_carriedOverCash;
			for(int i = 0; i < x; ++i)
			{
				sum = sum + m_pot.get(i);
			}
			return Integer.toString(sum);
		}
		
		/**
		 * Queues the display of each listed player's latest action, in list order, on m_handler.
		 * Each step is timed by adding that player's gap to m_offSetCounter, so later players and
		 * later calls play after earlier ones; values are captured into finals now because the
		 * steps run later.
		 */
		public void displayPlayerAction(ArrayList<Player> players)
		{		
			int x = players.size();
			for(int i = 0; i < x; ++i)
			{
				// Bankrupt players and players marked to stop displaying are skipped.
				if(!players.get(i).m_bankrupt && !players.get(i).m_stopDisplaying)
				{
					final Player p = players.get(i);
					if(!p.firstRound)//see if stop displaying animations for players
					{					
						// After the first round a player who is all in is shown this once and then
						// no longer displayed.
						if(p.m_allIn)
						{
							p.m_stopDisplaying = true;
						}
					}
					final int proposedFace = Constants.getFaceFromPlayer(p);
					// changeFace also records the new face, so a second call with the same face
					// reports no change.
					final boolean changeFace = changeFace(proposedFace, p.m_playerID);
					final boolean folded = checkFolded(p);
					final String action = p.m_playerAction;
					final String cash = "$" + Integer.toString(p.getCash());
					if(!folded)
					{
						final int amountPaid = p.m_paid;
						final String paid = "$" + Integer.toString(amountPaid);
						// m_paid is cleared once captured so the same payment is not animated
						// again by the next call.
						players.get(i).m_paid = 0;
						// The pot entry becomes the seat's total ante plus bet, and the pot text
						// is computed now as this step's snapshot.
						m_pot.set(p.m_playerID, p.m_ante + p.m_bet);
						final String sum = "$" + totalPot();
						if(action == "" || p.m_playerID == 0)//human players action has no delay
						{
							m_gameSpeed = 0;
						}
						else
						{
							m_gameSpeed = 1000;
						}
						// Example: two opponents with actions and the counter at 0 get steps at
						// 1000 and 2000 ms; the human's step adds nothing and runs together with
						// the step before it.
						m_handler.postDelayed(new Runnable() 
		    			{
		    				public void run() 
		    				{
		    					if(!stopHandlers)
		    					{
		    						// A floating amount rises from the seat that paid; the human
		    						// has its own sound and animation.
		    						if(amountPaid > 0)
		    						{
				    					if(p.m_playerID == 0)
				    					{					    	
				    				    	SoundManager.playSound(8, 1.0f);
				    				    	t_playerFloatingCash.bringToFront();
				    				    	t_playerFloatingCash.setVisibility(View.VISIBLE);
				    				    	t_playerFloatingCash.setText(paid);
				    				    	t_playerFloatingCash.startAnimation(p0);
				    				    	t_playerFloatingCash.setVisibility(View.INVISIBLE);
				    				    }
				    					else
				    					{
				    						SoundManager.playSound(10, 1.0f);
				    						if(p.m_playerID == 1)
						    				{
						    					t_playerAFloatingCash.bringToFront();
						    					t_playerAFloatingCash.setVisibility(View.VISIBLE);
						    					t_playerAFloatingCash.setText(paid);
						    					t_playerAFloatingCash.startAnimation(p1);
						    					t_playerAFloatingCash.setVisibility(View.INVISIBLE);
						    				}
						    				else if(p.m_playerID == 2)
						    				{
						    					t_playerBFloatingCash.bringToFront();
						    					t_playerBFloatingCash.setVisibility(View.VISIBLE);
						    					t_playerBFloatingCash.setText(paid);
						    					t_playerBFloatingCash.startAnimation(p2);
						    					t_playerBFloatingCash.setVisibility(View.INVISIBLE);
						    				}
						    				else if(p.m_playerID == 3)
						    				{
						    					t_playerCFloatingCash.bringToFront();
						    					t_playerCFloatingCash.setVisibility(View.VISIBLE);
						    					t_playerCFloatingCash.setText(paid);
						    					t_playerCFloatingCash.startAnimation(p5);
						    					t_playerCFloatingCash.setVisibility(View.INVISIBLE);
						    				}
						    				else if(p.m_playerID == 4)
						    				{
						    					t_playerDFloatingCash.bringToFront();
						    					t_playerDFloatingCash.setVisibility(View.VISIBLE);
						    					t_playerDFloatingCash.setText(paid);
						    					t_playerDFloatingCash.startAnimation(p3);
						    					t_playerDFloatingCash.setVisibility(View.INVISIBLE);
						    				}
						    				else if(p.m_playerID == 5)
						    				{
						    					t_playerEFloatingCash.bringToFront();
						    					t_playerEFloatingCash.setVisibility(View.VISIBLE);
						    					t_playerEFloatingCash.setText(paid);
						    					t_playerEFloatingCash.startAnimation(p4);
						    					t_playerEFloatingCash.setVisibility(View.INVISIBLE);
						    				}
				    					}
		    						}
		    						if(p.m_playerID == 0)
				    				{
				    					t_playerCash.setText(cash);
				    					t_playerTextView.setText(action);
				    					t_playerTextView.clearAnimation();
				    					t_playerTextView.startAnimation(appearAnim);			    
				    				}
				    				else if(p.m_playerID == 1)
				    				{
				    					t_playerCashA.setText(cash);
				    				}
				    				else if(p.m_playerID == 2)
				    				{
				    					t_playerCashB.setText(cash);
				    				}
				    				else if(p.m_playerID == 3)
				    				{
				    					t_playerCashC.setText(cash);
				    				}
				    				else if(p.m_playerID == 4)
				    				{
				    					t_playerCashD.setText(cash);
				    				}
				    				else if(p.m_playerID == 5)
				    				{
				    					t_playerCashE.setText(cash);
				    				}
		    						t_pot.setText(sum);		    		    				
		    					}
		    				}
		        		},m_offSetCounter+=m_gameSpeed);
						// Speech text and any face change appear together with the cash step, for
						// players with an action or paying the ante.
						if(action != "" || p.m_payingAnte)
						{
							final Animation appearSlow1 = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
		    				final Animation appearSlow2 = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
		    				final Animation appearSlow3 = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
		    				final Animation appearSlow4 = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
		    				final Animation appearSlow5 = AnimationUtils.loadAnimation(this, R.anim.alphaslow);
		    				m_handler.postDelayed(new Runnable() 
			    			{
			    				public void run() 
			    				{
			    					if(!stopHandlers)
			    					{
			    						if(p.m_playerID == 1)
					    				{
					    					t_playerATextView.bringToFront();
					    					playerAfaceLast.bringToFront();
					    					playerAface.bringToFront();
					    					// The old face is kept in the Last view underneath
					    					// while the new face fades in over it.
					    					if(changeFace)
					    					{
					    						playerAfaceLast.setImageDrawable(playerAface.getDrawable());
						    					playerAfaceLast.setVisibility(View.VISIBLE);
						    					playerAface.setImageResource(proposedFace);
						    					playerAface.setAnimation(appearSlow1);
					    					}				    					
					    					t_playerATextView.setText(action);
					    					t_playerATextView.clearAnimation();
					    					t_playerATextView.startAnimation(p1_up);
					    					t_playerATextView.setVisibility(View.VISIBLE);
					    				}
					    				else if(p.m_playerID == 2)
					    				{
					    					t_playerBTextView.bringToFront();
					    					playerBfaceLast.bringToFront();
					    					playerBface.bringToFront();
						    				if(changeFace)
						    				{
						    					playerBfaceLast.setImageDrawable(playerBface.getDrawable());
						    					playerBfaceLast.setVisibility(View.VISIBLE);
						    					playerBface.setImageResource(proposedFace);
						    					playerBface.setAnimation(appearSlow2);
						    				}				    					
					    					t_playerBTextView.setText(action);
					    					t_playerBTextView.clearAnimation();
					    					t_playerBTextView.startAnimation(p2_down);
					    					t_playerBTextView.setVisibility(View.VISIBLE);
					    				}
					    				else if(p.m_playerID == 3)
					    				{
					    					t_playerCTextView.bringToFront();
					    					playerCfaceLast.bringToFront();
					    					playerCface.bringToFront();
						    				if(changeFace)
						    				{
						    					playerCfaceLast.setImageDrawable(playerCface.getDrawable());
						    					playerCfaceLast.setVisibility(View.VISIBLE);
						    					playerCface.setImageResource(proposedFace);
						    					playerCface.setAnimation(appearSlow3);
						    				}				    					
					    					t_playerCTextView.setText(action);
					    					t_playerCTextView.clearAnimation();
					    					t_playerCTextView.startAnimation(p3_down);
					    					t_playerCTextView.setVisibility(View.VISIBLE);
					    				}
					    				else if(p.m_playerID == 4)
					    				{
					    					t_playerDTextView.bringToFront();
					    					playerDfaceLast.bringToFront();
					    					playerDface.bringToFront();
						    				if(changeFace)
						    				{
						    					playerDfaceLast.setImageDrawable(playerDface.getDrawable());
						    					playerDfaceLast.setVisibility(View.VISIBLE);
						    					playerDface.setImageResource(proposedFace);
						    					playerDface.setAnimation(appearSlow4);
						    				}				    					
					    					t_playerDTextView.setText(action);
					    					t_playerDTextView.clearAnimation();
					    					t_playerDTextView.startAnimation(p4_down);
					    					t_playerDTextView.setVisibility(View.VISIBLE);
					    				}
					    				else if(p.m_playerID == 5)
					    				{	
					    					t_playerETextView.bringToFront();
					    					playerEfaceLast.bringToFront();
					    					playerEface.bringToFront();
					    					if(changeFace)
					    					{
					    						playerEfaceLast.setImageDrawable(playerEface.getDrawable());
						    					playerEfaceLast.setVisibility(View.VISIBLE);
						    					playerEface.setImageResource(proposedFace);
						    					playerEface.setAnimation(appearSlow5);
					    					}				    					
					    					t_playerETextView.setText(action);
					    					t_playerETextView.clearAnimation();
					    					t_playerETextView.startAnimation(p5_up);
					    					t_playerETextView.setVisibility(View.VISIBLE);
					    				}
			    					}
					    		}
			        		},m_offSetCounter);
		    				
		    				
		    				// Speech text is hidden one gap later, when the next player's step
		    				// begins.
		    				m_handler.postDelayed(new Runnable() 
			    			{
			    				public void run() 
			    				{
			    					if(!stopHandlers)
			    					{
			    						if(p.m_playerID == 1)
					    				{
					    					t_playerATextView.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 2)
					    				{
					    					t_playerBTextView.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 3)
					    				{
					    					t_playerCTextView.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 4)
					    				{
					    					t_playerDTextView.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 5)
					    				{	
					    					t_playerETextView.setVisibility(View.INVISIBLE);
					    				}
			    					}
					    		}
			        		},m_offSetCounter+m_gameSpeed);
						}
					}
					else
					{
						// Folded players get a one-time fold display; checkFolded has already
						// stopped later displays for them.
						if(p.m_playerID == 0)
						{
							m_gameSpeed = 0;
						}
						else
						{
							m_gameSpeed = 1000;
						}
						// Skipped when restoring, since updateScreen has already drawn folded
						// seats with card backs.
						if(!m_loadingFromSaved)
						{
							m_handler.postDelayed(new Runnable() 
			    			{
			    				public void run() 
			    				{
			    					if(!stopHandlers)
			    					{
			    						if(p.m_playerID == 0)
					    				{
					    					t_playerCash.setText(cash);
					    					t_playerTextView.setText(action);
					    					t_playerTextView.clearAnimation();
					    					t_playerTextView.startAnimation(appearAnim);			    
					    				}
					    				else if(p.m_playerID == 1)
					    				{
					    					t_playerCashA.setText(cash);
					    					t_playerATextView.setText("");
					    					t_playerATextViewBackground.setVisibility(View.INVISIBLE);
					    					playerAface.setVisibility(View.INVISIBLE);
					    					playerAfaceLast.setVisibility(View.INVISIBLE);
					    					t_playerEndTextA.setText(action);
					    					t_playerEndTextA.startAnimation(p1_up);
					    					playerAcard0.setVisibility(View.VISIBLE);
					    					playerAcard1.setVisibility(View.VISIBLE);
					    					playerAcard2.setVisibility(View.VISIBLE);
					    					playerAcard3.setVisibility(View.VISIBLE);
					    					playerAcard4.setVisibility(View.VISIBLE);
			    		    				// The face is replaced by five card backs that slide
			    		    				// into a spread, and the fold text shows in the
			    		    				// end-text view.
			    		    				playerAcard0.setImageResource(m_cardBack);
			    		    				playerAcard1.setImageResource(m_cardBack);
			    		    				playerAcard1.startAnimation(card_a_p1);
			    		    				playerAcard2.setImageResource(m_cardBack);
			    		    				playerAcard2.startAnimation(card_a_p1);
			    		    				playerAcard3.setImageResource(m_cardBack);
			    		    				playerAcard3.startAnimation(card_a_p1);
			    		    				playerAcard4.setImageResource(m_cardBack);
			    		    				playerAcard4.startAnimation(card_a_p1);
					    				}
					    				else if(p.m_playerID == 2)
					    				{
					    					t_playerCashB.setText(cash);
					    					t_playerBTextView.setText("");
					    					t_playerBTextViewBackground.setVisibility(View.INVISIBLE);
					    					playerBface.setVisibility(View.INVISIBLE);
					    					playerBfaceLast.setVisibility(View.INVISIBLE);
					    					t_playerEndTextB.setText(action);
					    					t_playerEndTextB.startAnimation(p2_down);
					    					playerBcard0.setVisibility(View.VISIBLE);
					    					playerBcard1.setVisibility(View.VISIBLE);
					    					playerBcard2.setVisibility(View.VISIBLE);
					    					playerBcard3.setVisibility(View.VISIBLE);
					    					playerBcard4.setVisibility(View.VISIBLE);
			    		    				playerBcard0.setImageResource(m_cardBack);
			    		    				playerBcard1.setImageResource(m_cardBack);
			    		    				playerBcard1.startAnimation(card_a_p2);
			    		    				playerBcard2.setImageResource(m_cardBack);
			    		    				playerBcard2.startAnimation(card_a_p2);
			    		    				playerBcard3.setImageResource(m_cardBack);
			    		    				playerBcard3.startAnimation(card_a_p2);
			    		    				playerBcard4.setImageResource(m_cardBack);
			    		    				playerBcard4.startAnimation(card_a_p2);
					    				}
					    				else if(p.m_playerID == 3)
					    				{
					    					t_playerCashC.setText(cash);
					    					t_playerCTextView.setText("");
					    					t_playerCTextViewBackground.setVisibility(View.INVISIBLE);
					    					playerCface.setVisibility(View.INVISIBLE);
					    					playerCfaceLast.setVisibility(View.INVISIBLE);
					    					t_playerEndTextC.setText(action);
					    					t_playerEndTextC.startAnimation(p3_down);
					    					playerCcard0.setVisibility(View.VISIBLE);
					    					playerCcard1.setVisibility(View.VISIBLE);
					    					playerCcard2.setVisibility(View.VISIBLE);
					    					playerCcard3.setVisibility(View.VISIBLE);
					    					playerCcard4.setVisibility(View.VISIBLE);
			    		    				playerCcard0.setImageResource(m_cardBack);
			    		    				playerCcard0.startAnimation(card_f_p3);
			    		    				playerCcard1.setImageResource(m_cardBack);
			    		    				playerCcard1.startAnimation(card_d_p3);
			    		    				playerCcard2.setImageResource(m_cardBack);
			    		    				playerCcard3.setImageResource(m_cardBack);
			    		    				playerCcard3.startAnimation(card_c_p3);
			    		    				playerCcard4.setImageResource(m_cardBack);
			    		    				playerCcard4.startAnimation(card_e_p3);
					    				}
					    				else if(p.m_playerID == 4)
					    				{
					    					t_playerCashD.setText(cash);
					    					t_playerDTextView.setText("");
					    					t_playerDTextViewBackground.setVisibility(View.INVISIBLE);
					    					playerDface.setVisibility(View.INVISIBLE);
					    					playerDfaceLast.setVisibility(View.INVISIBLE);
					    					t_playerEndTextD.setText(action);
					    					t_playerEndTextD.startAnimation(p4_down);
					    					playerDcard0.setVisibility(View.VISIBLE);
					    					playerDcard1.setVisibility(View.VISIBLE);
					    					playerDcard2.setVisibility(View.VISIBLE);
					    					playerDcard3.setVisibility(View.VISIBLE);
					    					playerDcard4.setVisibility(View.VISIBLE);
			    		    				playerDcard0.setImageResource(m_cardBack);
			    		    				playerDcard0.startAnimation(card_b_p4);
			    		    				playerDcard1.setImageResource(m_cardBack);
			    		    				playerDcard1.startAnimation(card_b_p4);
			    		    				playerDcard2.setImageResource(m_cardBack);
			    		    				playerDcard2.startAnimation(card_b_p4);
			    		    				playerDcard3.setImageResource(m_cardBack);
			    		    				playerDcard3.startAnimation(card_b_p4);
			    		    				playerDcard4.setImageResource(m_cardBack);
			    		    				playerDcard4.startAnimation(card_f_p4);
					    				}
					    				else if(p.m_playerID == 5)
					    				{
					    					t_playerCashE.setText(cash);
					    					t_playerETextView.setText("");
					    					t_playerETextViewBackground.setVisibility(View.INVISIBLE);
					    					playerEface.setVisibility(View.INVISIBLE);
					    					playerEfaceLast.setVisibility(View.INVISIBLE);
					    					t_playerEndTextE.setText(action);
					    					t_playerEndTextE.startAnimation(p5_up);
					    					playerEcard0.setVisibility(View.VISIBLE);
					    					playerEcard1.setVisibility(View.VISIBLE);
					    					playerEcard2.setVisibility(View.VISIBLE);
					    					playerEcard3.setVisibility(View.VISIBLE);
					    					playerEcard4.setVisibility(View.VISIBLE);
			    		    				playerEcard0.setImageResource(m_cardBack);
			    		    				playerEcard0.startAnimation(card_b_p5);
			    		    				playerEcard1.setImageResource(m_cardBack);
			    		    				playerEcard1.startAnimation(card_b_p5);
			    		    				playerEcard2.setImageResource(m_cardBack);
			    		    				playerEcard2.startAnimation(card_b_p5);
			    		    				playerEcard3.setImageResource(m_cardBack);
			    		    				playerEcard3.startAnimation(card_b_p5);
			    		    				playerEcard4.setImageResource(m_cardBack);
			    		    				playerEcard4.startAnimation(card_f_p5);
					    				}
			    					}
					    		}
			        		},m_offSetCounter+=m_gameSpeed);
							// The fold text is hidden one gap later.
							m_handler.postDelayed(new Runnable() 
			    			{
			    				public void run() 
			    				{
			    					if(!stopHandlers)
			    					{
			    						if(p.m_playerID == 1)
					    				{
					    					t_playerEndTextA.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 2)
					    				{
					    					t_playerEndTextB.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 3)
					    				{
					    					t_playerEndTextC.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 4)
					    				{
					    					t_playerEndTextD.setVisibility(View.INVISIBLE);
					    				}
					    				else if(p.m_playerID == 5)
					    				{	
					    					t_playerEndTextE.setVisibility(View.INVISIBLE);
					    				}		    		    				
			    					}
			    				}
			        		},m_offSetCounter+m_gameSpeed);
						}							
					}
				}
			}
		}
		
		
		/**
		 * Passes the human to gameManager.handleDays; onPause calls this whenever the hand is not
		 * being saved.
		 */
		public void handleDays()
		{		
			PlayerHuman p = (PlayerHuman) m_players.get(0);
			gameManager.handleDays(p);
		}
		
		/**
		 * Moves to trading. With one or no players left it settles the hand instead; otherwise it
		 * closes the first betting round, lets players before the human choose trades, and opens
		 * the trade dialog after their display steps.
		 */
		public void startTrades()
		{
			// Saved with the game, so a pause before the dialog returns makes onResume call this
			// again.
			m_tradingStarted = true;
			if(numActivePlayers() <= 1)
			{
				finalizeGame();
			}
			else
			{
				mergePlayerArrays();
				// Outstanding answers from players after the human are settled first; their
				// display is skipped when restoring since it already played.
				if(m_dealer.needToFinalize(m_players))
				{
					m_dealer.finalizeBets(m_playersAfterH);
					Log.i("GameView", "Potential problem spot");
					if(!m_loadingFromSaved)
					{						
						displayPlayerAction(m_playersAfterH);
					}
				}					
				m_dealer.determineR1Survivors(m_players);
				// Bets per round start from zero for the second betting round.
				resetPlayerBetThisRound();
				m_round = 3;	
				// Only players before the human choose trades now; the rest choose in
				// OnTradeCardListener once the human has traded.
				m_dealer.determineTrades(m_playersBeforeH);
				displayPlayerAction(m_playersBeforeH);	
				d_tradeCardDialog.m_cardBack = m_cardBack;
				d_tradeCardDialog.m_hand = m_playersAfterH.get(0).m_hand;
				// The human's trade limit is computed before the dialog is told how many cards may
				// be swapped.
				m_playersAfterH.get(0).calculateTrades();
				d_tradeCardDialog.m_maxTradesAllowed = m_playersAfterH.get(0).m_tradesAllowed;
				m_handler.postDelayed(new Runnable() 
				{
					public void run() 
					{
						if(!stopHandlers)
						{
							d_tradeCardDialog.show();
						}
					}		
	        	},m_offSetCounter+=1000);	        		
	        	m_offSetCounter = 0;					
			}	
		}
		
		/**
		 * Shows Raise when the human could raise in full, All In when cash covers the call but not
		 * a full raise, and hides the button when cash does not exceed the current bet or calling
		 * already takes everything. Example: bet 100, minimum raise 50, multiplier 2: cash 500
		 * gives Raise, 180 gives All In, 100 hides it.
		 */
		public void determineRaiseAllowed()
		{
			int playersCash = m_playersAfterH.get(0).m_cash;
			if(!callAllInEnabled)
			{
				if(playersCash > m_dealer.m_currentBet)
				{
					Log.i("GV>***potentially hasnt caught up... ", 
							"m_raiseMult = " + m_dealer.m_raiseMult + "currentBet: " + m_dealer.m_currentBet);
					if(playersCash > (m_dealer.m_currentBet + (m_dealer.m_minRaise * m_dealer.m_raiseMult)))
					{
						b_raise.setText("Raise");
						raiseAllInEnabled = false;
					}
					else
					{
						b_raise.setText("All In");
						raiseAllInEnabled = true;
					}
					b_raise.setVisibility(View.VISIBLE);
					b_raise.setAnimation(appearAnim);
					b_raise.setEnabled(true);
				}
				else
				{
					b_raise.setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				b_raise.setVisibility(View.INVISIBLE);
			}
		}
		
		/**
		 * Hides every opponent card view so the next hand starts with faces only.
		 */
		public void clearCards()
		{
			playerAcard0.setVisibility(View.INVISIBLE);
			playerAcard1.setVisibility(View.INVISIBLE);
			playerAcard2.setVisibility(View.INVISIBLE);
			playerAcard3.setVisibility(View.INVISIBLE);
			playerAcard4.setVisibility(View.INVISIBLE);
			playerBcard0.setVisibility(View.INVISIBLE);
			playerBcard1.setVisibility(View.INVISIBLE);
			playerBcard2.setVisibility(View.INVISIBLE);
			playerBcard3.setVisibility(View.INVISIBLE);
			playerBcard4.setVisibility(View.INVISIBLE);
			playerCcard0.setVisibility(View.INVISIBLE);
			playerCcard1.setVisibility(View.INVISIBLE);
			playerCcard2.setVisibility(View.INVISIBLE);
			playerCcard3.setVisibility(View.INVISIBLE);
			playerCcard4.setVisibility(View.INVISIBLE);
			playerDcard0.setVisibility(View.INVISIBLE);
			playerDcard1.setVisibility(View.INVISIBLE);
			playerDcard2.setVisibility(View.INVISIBLE);
			playerDcard3.setVisibility(View.INVISIBLE);
			playerDcard4.setVisibility(View.INVISIBLE);
			playerEcard0.setVisibility(View.INVISIBLE);
			playerEcard1.setVisibility(View.INVISIBLE);
			playerEcard2.setVisibility(View.INVISIBLE);
			playerEcard3.setVisibility(View.INVISIBLE);
			playerEcard4.setVisibility(View.INVISIBLE);
		}
		
		public void setBackGround()
		{
			backGround.setBackgroundResource(Constants.getBackground(m_level, m_playerGender));	
			// Backgrounds above level 5 are drawn at 195 of 255 alpha.
			if(m_level > 5)
			{
				backGround.getBackground().setAlpha(195);
			}
		}	
		
		/**
		 * Shows all faces and sets both the current and previous face view of each opponent seat
		 * to its face, recording it in m_faces; seat 0 has no face view and is skipped.
		 */
		public void drawFaces(ArrayList<Player> players)
		{
			playerAface.setVisibility(View.VISIBLE);
			playerBface.setVisibility(View.VISIBLE);
			playerCface.setVisibility(View.VISIBLE);
			playerDface.setVisibility(View.VISIBLE);
			playerEface.setVisibility(View.VISIBLE);
			playerAfaceLast.setVisibility(View.VISIBLE);
			playerBfaceLast.setVisibility(View.VISIBLE);
			playerCfaceLast.setVisibility(View.VISIBLE);
			playerDfaceLast.setVisibility(View.VISIBLE);
			playerEfaceLast.setVisibility(View.VISIBLE);
			for(int i = 0, x = players.size(); i < x; ++i)
			{				
				int face = Constants.getFaceFromPlayer(players.get(i));
				if(players.get(i).m_playerID == 1)
				{
					playerAface.setImageResource(face);
					playerAfaceLast.setImageResource(face);
					m_faces.set(1, face);
				}
				else if(players.get(i).m_playerID == 2)
				{
					playerBface.setImageResource(face);
					playerBfaceLast.setImageResource(face);
					m_faces.set(2, face);
				}
				else if(players.get(i).m_playerID == 3)
				{
					playerCface.setImageResource(face);
					playerCfaceLast.setImageResource(face);
					m_faces.set(3, face);
				}
				else if(players.get(i).m_playerID == 4)
				{
					playerDface.setImageResource(face);
					playerDfaceLast.setImageResource(face);
					m_faces.set(4, face);
				}
				else if(players.get(i).m_playerID == 5)
				{
					playerEface.setImageResource(face);
					playerEfaceLast.setImageResource(face);
					m_faces.set(5, face);
				}				
			}
		}
		
		public void disableDealerLogo()
		{
			playerDealer.setVisibility(View.INVISIBLE);
			playerADealer.setVisibility(View.INVISIBLE);
			playerBDealer.setVisibility(View.INVISIBLE);
			playerCDealer.setVisibility(View.INVISIBLE);
			playerDDealer.setVisibility(View.INVISIBLE);
			playerEDealer.setVisibility(View.INVISIBLE);
		}
		
		/**
		 * Marks the dealer by list index, not m_playerID: index 0 uses the human's icon and 1 to 5
		 * the seats A to E.
		 */
		public void drawDealerLogo()
		{
			disableDealerLogo();
			for(int i = 0, x = m_players.size(); i < x; ++i)
			{
				if(m_players.get(i).m_isDealer)				
				{
					if(i == 0)
					{
						playerDealer.setVisibility(View.VISIBLE);
						playerDealer.bringToFront();
					}
					else if(i == 1)
					{
						playerADealer.setVisibility(View.VISIBLE);
						playerADealer.bringToFront();
					}
					else if(i == 2)
					{
						playerBDealer.setVisibility(View.VISIBLE);
						playerBDealer.bringToFront();
					}
					else if(i == 3)
					{
						playerCDealer.setVisibility(View.VISIBLE);
						playerCDealer.bringToFront();
					}
					else if(i == 4)
					{
						playerDDealer.setVisibility(View.VISIBLE);
						playerDDealer.bringToFront();
					}
					else if(i == 5)
					{
						playerEDealer.setVisibility(View.VISIBLE);
						playerEDealer.bringToFront();
					}
				}
			}
		}
		
		public void determineCallButtonText()//for player
		{
			// Amount still owed this round, e.g. bet 100 with 40 already in gives 60; more than
			// the human's cash shows All In. A negative amount leaves the text and flags as they
			// were, though the buttons still appear.
			int howMuchToCall = m_dealer.m_currentBet - m_playersAfterH.get(0).m_betThisRound;
			if(howMuchToCall > 0)
			{
				if(howMuchToCall > m_playersAfterH.get(0).m_cash)
				{
					playCheckSound = false;
					callAllInEnabled = true;
					b_call.setText("All In");
				}
				else
				{
					playCheckSound = false;
					callAllInEnabled = false;
					b_call.setText("$" + howMuchToCall + " to call");
				}
				
			}
			else if(howMuchToCall == 0)
			{
				playCheckSound = true;
				callAllInEnabled = false;
				b_call.setText("Check");
			}
			b_call.setVisibility(View.VISIBLE);
			b_fold.setVisibility(View.VISIBLE);
			b_call.setAnimation(appearAnim);
			b_fold.setAnimation(appearAnim);
		}

		public void disableButtons()
		{
			b_raise.setVisibility(View.INVISIBLE);
			b_call.setVisibility(View.INVISIBLE);
			b_fold.setVisibility(View.INVISIBLE);
		}

		/**
		 * Counts players not bankrupt, not folded and with cash above zero, used to decide whether
		 * another betting round has anyone to bet against. It rejoins the lists first, so
		 * m_players is rebuilt as a side effect.
		 */
		public int numPlayersWithMoney()
		{
			mergePlayerArrays();
			int x = m_players.size();
			int num = 0;
			for(int i = 0; i < x; ++i)
			{
				if(!m_players.get(i).m_bankrupt)
				{
					if(m_players.get(i).m_cash > 0)
					{
						if(!m_players.get(i).m_folded)
						{
							num++;
						}
					}
				}				
			}
			return num;
		}
		
		/**
		 * Marks folded players to stop displaying, so displayPlayerAction shows their fold only
		 * once.
		 */
		public boolean checkFolded(Player player)
		{
			boolean folded = false;
			if(player.m_folded)
			{
				folded = true;
				player.m_stopDisplaying = true; //if a player has folded, stop displaying him/her completely until game over
			}
			return folded;
		}

		/**
		 * Clears this round's bet for every player in both lists.
		 */
		public void resetPlayerBetThisRound()
		{
			int x = m_playersBeforeH.size();
			for(int i = 0; i < x; ++i)
			{
				m_playersBeforeH.get(i).m_betThisRound = 0;
			}
			int y = m_playersAfterH.size();
			for(int i = 0; i < y; ++i)
			{
				m_playersAfterH.get(i).m_betThisRound = 0;
			}
		}
		
		/**
		 * Sets each name by seat id; called from reset after the layout is inflated.
		 */
		public void drawNames()
		{
			for (int i = 0, x = m_players.size(); i < x; ++i)
			{
				if (m_players.get(i).m_playerID == 0)
				{
					t_playerName.setText(m_players.get(i).getName());
				}
				else if (m_players.get(i).m_playerID == 1)
				{
					t_playerNameA.setText(m_players.get(i).getName());
				}
				else if (m_players.get(i).m_playerID == 2)
				{
					t_playerNameB.setText(m_players.get(i).getName());
				}
				else if (m_players.get(i).m_playerID == 3)
				{
					t_playerNameC.setText(m_players.get(i).getName());
				}
				else if (m_players.get(i).m_playerID == 4)
				{
					t_playerNameD.setText(m_players.get(i).getName());
				}
				else if (m_players.get(i).m_playerID == 5)
				{
					t_playerNameE.setText(m_players.get(i).getName());
				}
			}
		}
		
		/**
		 * Players neither folded nor bankrupt, counted after rejoining the lists so m_players
		 * reflects both.
		 */
		public int numActivePlayers()
		{
			mergePlayerArrays();
			int numStillPlayin = 0;
			int x = m_players.size();
			for(int i = 0; i < x; ++i)
			{
				if(!m_players.get(i).m_folded)
				{
					if(!m_players.get(i).m_bankrupt)
					{
						numStillPlayin++;
					}
				}
			}
			return numStillPlayin;
		}
		
		/**
		 * Example: m_faces at seat 2 holds face X; asking with X returns false, asking with Y
		 * stores Y and returns true.
		 */
		public boolean changeFace(int proposedFace, int pos)
		{
			boolean changed = false;
			if(proposedFace != m_faces.get(pos))
			{
				m_faces.set(pos, proposedFace);
				changed = true;
			}
			return changed;
		}
		
		/**
		 * Writes hand-level state under the slot-number prefix, with the in-progress flag set to 1
		 * so onResume reloads it; players and dealer are saved separately in onPause.
		 */
		public void saveGameView()
		{
			careersEditor.putInt(m_playerSlot + "gameips", 1);
			careersEditor.putInt(m_playerSlot + "gvrnd", m_round);
			careersEditor.putInt(m_playerSlot + "gvcrdbck", m_cardBackCode);
			careersEditor.putBoolean(m_playerSlot + "gvtrd", m_TradedCards);
			careersEditor.putBoolean(m_playerSlot + "gvtrdst", m_tradingStarted);
			careersEditor.putBoolean(m_playerSlot + "gamefin", m_finalizing);
			careersEditor.putBoolean(m_playerSlot + "gamehl", m_humanLostGame);
			careersEditor.putBoolean(m_playerSlot + "gamehw", m_humanWonGame);
			careersEditor.putInt(m_playerSlot + "gamelv", m_level);
			careersEditor.commit();
		}
		
		/**
		 * Restores what saveGameView wrote; missing keys give card back 1, round 4 and trades
		 * done, which resumes as a hand past trading.
		 */
		public void loadGameView()
		{
			m_cardBackCode = careers.getInt(m_playerSlot + "gvcrdbck", 1);
			m_cardBack = Constants.getCardBack(m_cardBackCode);
			m_round = careers.getInt(m_playerSlot + "gvrnd", 4);
			m_TradedCards = careers.getBoolean(m_playerSlot + "gvtrd", true);
			m_tradingStarted = careers.getBoolean(m_playerSlot + "gvtrdst", false);
			m_finalizing = careers.getBoolean(m_playerSlot + "gamefin", false);
			m_humanLostGame = careers.getBoolean(m_playerSlot + "gamehl", false);
			m_humanWonGame = careers.getBoolean(m_playerSlot + "gamehw", false);
		}
		
		/**
		 * Redraws cash and pot from each player's saved ante and bet and draws folded opponents as
		 * card backs, so a restored hand shows its state without animations.
		 */
		public void updateScreen()
		{
			for(int j = 0, numPs = m_players.size(); j < numPs; ++j)
			{
				Player p = m_players.get(j);
				if(!p.m_bankrupt)
				{
					int pos = p.m_playerID;
					Log.i("GameView", "PlayerID: " + p.m_playerID + " antePaid: " + p.m_ante + " m_bet " + p.m_bet);
					m_pot.set(pos, p.m_ante + p.m_bet);
					String cash = "$" + Integer.toString(p.getCash());
					if(pos == 0)
					{
						t_playerCash.setText(cash);
					}
					else if(pos == 1)
					{
						t_playerCashA.setText(cash);
						if(p.m_folded)
						{
							t_playerATextView.setText("");
							t_playerATextViewBackground.setVisibility(View.INVISIBLE);
							playerAface.setVisibility(View.INVISIBLE);
							playerAfaceLast.setVisibility(View.INVISIBLE);
							playerAcard0.setVisibility(View.VISIBLE);
							playerAcard1.setVisibility(View.VISIBLE);
							playerAcard2.setVisibility(View.VISIBLE);
							playerAcard3.setVisibility(View.VISIBLE);
							playerAcard4.setVisibility(View.VISIBLE);
		    				playerAcard0.setImageResource(m_cardBack);
		    				playerAcard1.setImageResource(m_cardBack);
		    				playerAcard2.setImageResource(m_cardBack);
		    				playerAcard3.setImageResource(m_cardBack);
		    				playerAcard4.setImageResource(m_cardBack);
		    			}
					}
					else if(pos == 2)
					{
						t_playerCashB.setText(cash);
						if(p.m_folded)
						{
							t_playerBTextView.setText("");
							t_playerBTextViewBackground.setVisibility(View.INVISIBLE);
							playerBface.setVisibility(View.INVISIBLE);
							playerBfaceLast.setVisibility(View.INVISIBLE);
							playerBcard0.setVisibility(View.VISIBLE);
							playerBcard1.setVisibility(View.VISIBLE);
							playerBcard2.setVisibility(View.VISIBLE);
							playerBcard3.setVisibility(View.VISIBLE);
							playerBcard4.setVisibility(View.VISIBLE);
		    				playerBcard0.setImageResource(m_cardBack);
		    				playerBcard1.setImageResource(m_cardBack);
		    				playerBcard2.setImageResource(m_cardBack);
		    				playerBcard3.setImageResource(m_cardBack);
		    				playerBcard4.setImageResource(m_cardBack);
		    			}
					}
					else if(pos == 3)
					{
						t_playerCashC.setText(cash);
						if(p.m_folded)
						{
							t_playerCTextView.setText("");
							t_playerCTextViewBackground.setVisibility(View.INVISIBLE);
							playerCface.setVisibility(View.INVISIBLE);
							playerCfaceLast.setVisibility(View.INVISIBLE);
							playerCcard0.setVisibility(View.VISIBLE);
							playerCcard1.setVisibility(View.VISIBLE);
							playerCcard2.setVisibility(View.VISIBLE);
							playerCcard3.setVisibility(View.VISIBLE);
							playerCcard4.setVisibility(View.VISIBLE);
		    				playerCcard0.setImageResource(m_cardBack);
		    				playerCcard1.setImageResource(m_cardBack);
		    				playerCcard2.setImageResource(m_cardBack);
		    				playerCcard3.setImageResource(m_cardBack);
		    				playerCcard4.setImageResource(m_cardBack);
		    			}
					}
					else if(pos == 4)
					{
						t_playerCashD.setText(cash);
						if(p.m_folded)
						{
							t_playerDTextView.setText("");
							t_playerDTextViewBackground.setVisibility(View.INVISIBLE);
							playerDface.setVisibility(View.INVISIBLE);
							playerDfaceLast.setVisibility(View.INVISIBLE);
							playerDcard0.setVisibility(View.VISIBLE);
							playerDcard1.setVisibility(View.VISIBLE);
							playerDcard2.setVisibility(View.VISIBLE);
							playerDcard3.setVisibility(View.VISIBLE);
							playerDcard4.setVisibility(View.VISIBLE);
		    				playerDcard0.setImageResource(m_cardBack);
		    				playerDcard1.setImageResource(m_cardBack);
		    				playerDcard2.setImageResource(m_cardBack);
		    				playerDcard3.setImageResource(m_cardBack);
		    				playerDcard4.setImageResource(m_cardBack);
		    			}
					}
					else if(pos == 5)
					{
						t_playerCashE.setText(cash);
						if(p.m_folded)
						{
							t_playerETextView.setText("");
							t_playerETextViewBackground.setVisibility(View.INVISIBLE);
							playerEface.setVisibility(View.INVISIBLE);
							playerEfaceLast.setVisibility(View.INVISIBLE);
							playerEcard0.setVisibility(View.VISIBLE);
							playerEcard1.setVisibility(View.VISIBLE);
							playerEcard2.setVisibility(View.VISIBLE);
							playerEcard3.setVisibility(View.VISIBLE);
							playerEcard4.setVisibility(View.VISIBLE);
		    				playerEcard0.setImageResource(m_cardBack);
		    				playerEcard1.setImageResource(m_cardBack);
		    				playerEcard2.setImageResource(m_cardBack);
		    				playerEcard3.setImageResource(m_cardBack);
		    				playerEcard4.setImageResource(m_cardBack);
		    			}
					}
				}
			}		
			// Pot text includes the dealer's carried-over cash through totalPot.
			String sum = "$" + totalPot();
			t_pot.setText(sum);
		}
    	    	
    	@Override 
    	public boolean onKeyDown(int keyCode, KeyEvent event) 
    	{
    	    // Only the first back press is handled and consumed so the activity waits for the
    	    // player's answer; key repeats go to the default handling.
    	    if (( keyCode == KeyEvent.KEYCODE_BACK ) && (event.getRepeatCount() == 0)) 
    	    {
    	    	// A started game offers quitting or saving; before the first ante only quitting is
    	    	// offered.
    	    	if(m_gameStarted)
    			{
    				d_threeButtonDialog.m_title = "Warning!";
    				d_threeButtonDialog.m_text = "Would you like to quit this game or save and come back to it later? If you quit without saving this game will be considered abandoned and will not be counted among your completed games." +
    						" Although you will leave the table with whatever cash you have, you will forfeit any reputation along with other stats you may have earned.";
    				d_threeButtonDialog.show();
    			}
    			else
    			{
    				d_textWarningDialog.m_warningTitle = "Warning!";
    				d_textWarningDialog.m_warningText = "Would you like to quit this game? You will lose 1 day.";
    				d_textWarningDialog.show();
    			}				
    	        return true;
    	    }
    	    return super.onKeyDown( keyCode, event );
    	}  
    	
    	/**
    	 * Closing standings clears the in-progress flag and ends the activity.
    	 */
    	private class CloseStandingsListener implements StandingsDialog.CloseStandingsListener
		{
			@Override
			public void StandingsClose() 
			{	
				careersEditor.putInt(m_playerSlot + "gameips", 0);
		    	careersEditor.commit();	
				finish();
			}
		}
				
		/**
		 * Applies the human's raise, lets the rest of the table answer, and chooses the next step:
		 * another call if the human was re-raised, trading if not done yet, or settling the hand.
		 */
		private class OnRaiseBetListener implements RaiseBetDialog.RaiseBetListener
		{
			@Override
			public void raiseBet(int proposedBet) 
			{
				disableButtons();
				// setRaise receives the proposed bet and the current bet before the dealer
				// processes the lists.
				m_playersAfterH.get(0).setRaise(proposedBet, m_dealer.m_currentBet);
				b_raise.setVisibility(View.INVISIBLE);
				m_dealer.placeBets(m_playersAfterH, m_players);	
				displayPlayerAction(m_playersAfterH);			
				m_dealer.finalizeBets(m_playersBeforeH);
				displayPlayerAction(m_playersBeforeH);							
				if(!m_playersAfterH.get(0).m_allIn)
				{
					// Another decision is needed when the human is not all in and either two or
					// more players can still bet or the human is behind the current bet.
					if(numPlayersWithMoney() >= 2
							|| m_playersAfterH.get(0).m_betThisRound != m_dealer.m_currentBet)
					{
						if(m_playersAfterH.get(0).m_betThisRound != m_dealer.m_currentBet)							
						{
							// Round 1 moves to the call-only round 2 and any later round to the
							// call-only round 4.
							if(m_round < 2)
							{
								m_round = 2;
							}
							else
							{
								m_round = 4;
							}
							m_handler.postDelayed(new Runnable() 
								{
									public void run() 
									{
										if(!stopHandlers)
										{
											determineCallButtonText();
										}
									}		
			        		},m_offSetCounter+=1000);			        		
			        		m_offSetCounter = 0;	
						}
						else
						{
							// Not yet traded: m_round is set to 2 before startTrades, which then
							// sets it to 3.
							if(!m_TradedCards)
							{
								m_round = 2;						
								startTrades();
							}
							else
							{
								// After trading, the players after the human finish their bets,
								// round 4 is set and the hand settles.
								if(numActivePlayers() > 1)
								{
									m_dealer.finalizeBets(m_playersAfterH);	
									if(m_playersAfterH.get(0).m_allIn)
									{
										displayPlayerAction(m_playersAfterH);
									}	
									Log.i("GameView", "at animation trouble spot... did it work? if so get rid of this");
								}
								m_round = 4;
								finalizeGame();
							}
						}
					}
					else
					{
						if(!m_TradedCards)
						{
							m_round = 2;						
							startTrades();
						}
						else
						{
							if(numActivePlayers() > 1)
							{
								m_dealer.finalizeBets(m_playersAfterH);
								if(m_playersAfterH.get(0).m_allIn)
								{
									displayPlayerAction(m_playersAfterH);
								}									
								Log.i("GameView", "at animation trouble spot... did it work? if so get rid of this");
							}
							m_round = 4;
							finalizeGame();
						}
					}
				}						
				else
				{
					// The human went all in, so no more decisions are asked and the hand moves
					// straight to trading or settling.
					if(!m_TradedCards)
					{
						m_round = 2;						
						startTrades();
					}
					else
					{
						if(numActivePlayers() > 1)
						{
							m_dealer.finalizeBets(m_playersAfterH);
							if(m_playersAfterH.get(0).m_allIn)
							{
								displayPlayerAction(m_playersAfterH);
							}								
							Log.i("GameView", "at animation trouble spot... did it work? if so get rid of this");
						}
						m_round = 4;
						finalizeGame();
					}
				}					
			}	
		}
		
		/**
		 * Takes the human's traded hand, lets the players after the human choose and all computer
		 * players carry out trades, then starts the second betting round or settles when it cannot
		 * be played.
		 */
		private class OnTradeCardListener implements TradeCardDialog.TradeCardListener
		{
			@Override
			public void tradeCards(Cards m_hand, int trades) 
			{
				m_tradingStarted = false;
				m_players.get(0).m_playerAction = "traded " + trades;
				// The dialog's hand replaces the human's hand at index 0 of m_players.
				m_players.get(0).m_hand = m_hand;
				// Players before the human chose in startTrades; now the rest choose, and both
				// lists trade.
				m_dealer.determineTrades(m_playersAfterH);				
				m_dealer.conductTrades(m_playersBeforeH);
				m_dealer.conductTrades(m_playersAfterH);
				m_TradedCards = true;
				drawHumanCards();
				displayPlayerAction(m_playersAfterH);
				int x = numPlayersWithMoney();
				if(x > 1)
				{
					m_dealer.placeBets(m_playersBeforeH, m_players);	
					displayPlayerAction(m_playersBeforeH);	
				}
				else
				{
					m_round = 4;
				}	
				// Buttons return only when the human is not all in and at least two players hold
				// chips; otherwise the hand is settled.
				if(!m_playersAfterH.get(0).m_allIn && x >= 2)
				{
					m_handler.postDelayed(new Runnable() 
					{
						public void run() 
						{
							if(!stopHandlers)
							{
								determineCallButtonText();
								determineRaiseAllowed();
							}
						}
					},m_offSetCounter+=1000);
	        		m_offSetCounter = 0;
				}					
				else
				{
					finalizeGame();	
				}
			}			
		}
		
		/**
		 * Button 2 abandons the game: the in-progress flag is cleared, the human marked as
		 * abandoning, and the activity finished without saving; other buttons change nothing here.
		 */
		private class TextWarningDialogListener implements TextWarningDialog.TextWarningDialogListener
		{
			@Override
			public void buttonPressed(int button) 
			{	
				if(button == 2)
				{
					careersEditor.putInt(m_playerSlot + "gameips", 0);
			    	careersEditor.commit();	
					PlayerHuman p = (PlayerHuman) m_players.get(0);
					p.m_abandonedGame = true;
					m_leavingGameWithoutSaving = true;
					finish();
				}
			}			
		}
		
		/**
		 * Button 2 abandons as in the warning dialog; button 3 finishes with saving left on, so
		 * onPause stores the hand if one has started; other values change nothing here.
		 */
		private class ThreeButtonDialogListener implements ThreeButtonDialog.ThreeButtonDialogListener
		{
			@Override
			public void buttonPressed(int button) 
			{				
				if(button == 2)
				{
					careersEditor.putInt(m_playerSlot + "gameips", 0);
			    	careersEditor.commit();	
					PlayerHuman p = (PlayerHuman) m_players.get(0);
					p.m_abandonedGame = true;
					m_leavingGameWithoutSaving = true;
					finish();
				}
				else if(button == 3)
				{
					m_leavingGameWithoutSaving = false;
					finish();
				}
			}			
		}
}
