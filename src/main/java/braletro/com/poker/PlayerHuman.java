/*
 * Extends the base player for the human-controlled seat: each base action it overrides (all-in,
 * fold, setting aside a bet, trading, winning, declaring, losing) runs the base logic, then
 * updates this player's statistics counters. savePlayer and loadPlayer persist some of these
 * counters in SharedPreferences under keys built from slot, tag and seat position; the subclass
 * values are written before the base values and read after them. A raise is staged by setRaise and
 * applied by the next getBet, which clears it again.
 */
package braletro.com.poker;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class PlayerHuman extends Player {
	
	public boolean m_bountyAquired;
	public int m_numDefeated; 
	public int m_bestHandInteger;
	public int m_bestHandHighCard;
	public int m_handsWon;
	public int m_handsLost;
	public int m_gamesWon;
	public int m_gamesLost;
	public int m_handsFolded;
	public int m_allIns;
	public int m_cardsTraded;
	public int m_largestBet;
	public int m_largestRaise;
	public int m_largestPotWon;
	public int m_largestLoss;
	public boolean m_finishedLevel;
	public int m_achievementsThisLevel;
	public String m_achievementString;
	public int m_numPlayersLeft;
	public boolean m_abandonedGame;
	
	public PlayerHuman(int id, String name, int level, int gold, int gender, int slot) {
		super(id, slot);
		m_name = name;
		m_level = level;
		m_cash = gold;
		m_gender = gender;
		m_charCode = 0;
	}
	
	@Override
	public void savePlayer(SharedPreferences.Editor saveEditor, int pos) {
		// Keys are slot + tag + pos, so each slot and seat has its own set of
		// values. A tag changed here must also change in loadPlayer, or the old value is lost and
		// reads back as its default.
		saveEditor.putBoolean(m_playerSlot + "pbtya" + pos, m_bountyAquired);
		saveEditor.putInt(m_playerSlot + "pnumdef" + pos, m_numDefeated);
		saveEditor.putInt(m_playerSlot + "pbesthandint" + pos, m_bestHandInteger);
		saveEditor.putInt(m_playerSlot + "pbesthfirhi" + pos, m_bestHandHighCard);
		saveEditor.putInt(m_playerSlot + "pnumwins" + pos, m_handsWon);
		saveEditor.putInt(m_playerSlot + "pnumloss" + pos, m_handsLost);
		saveEditor.putInt(m_playerSlot + "plrgpotwon" + pos, m_largestPotWon);
		saveEditor.putInt(m_playerSlot + "plhndfoldd" + pos, m_handsFolded);
		saveEditor.putInt(m_playerSlot + "plcrdtrd" + pos, m_cardsTraded);
		saveEditor.putInt(m_playerSlot + "pllrgbet" + pos, m_largestBet);
		saveEditor.putInt(m_playerSlot + "pllrgrs" + pos, m_largestRaise);
		saveEditor.putInt(m_playerSlot + "pllrgls" + pos, m_largestLoss);
		super.savePlayer(saveEditor, pos);
	}
	
	@Override
	public void loadPlayer(SharedPreferences save, int pos) {
		super.loadPlayer(save, pos);

		m_bountyAquired = save.getBoolean(m_playerSlot + "pbtya" + pos, false);
		m_numDefeated = save.getInt(m_playerSlot + "pnumdef" + pos, 0);
		m_bestHandInteger = save.getInt(m_playerSlot + "pbesthandint" + pos, 0);
		m_bestHandHighCard = save.getInt(m_playerSlot + "pbesthfirhi" + pos, 0);
		m_handsWon = save.getInt(m_playerSlot + "pnumwins" + pos, 0);
		m_handsLost = save.getInt(m_playerSlot + "pnumloss" + pos, 0);
		m_largestPotWon = save.getInt(m_playerSlot + "plrgpotwon" + pos, 0);
		m_handsFolded = save.getInt(m_playerSlot + "plhndfoldd" + pos, 0);
		m_cardsTraded = save.getInt(m_playerSlot + "plcrdtrd" + pos, 0);
		m_largestBet = save.getInt(m_playerSlot + "pllrgbet" + pos, 0);
		m_largestRaise = save.getInt(m_playerSlot + "pllrgrs" + pos, 0);
		m_largestLoss = save.getInt(m_playerSlot + "pllrgls" + pos, 0);
	}
	
	/**
	 * Clears every counter and flag on this class after the base reset, including those savePlayer
	 * does not write.
	 */
	public void resetStats() {
		super.resetStats();
		m_handsWon = 0;
		m_handsLost = 0;
		m_gamesWon = 0;
		m_gamesLost = 0;
		m_handsFolded = 0;
		m_allIns = 0;
		m_cardsTraded = 0;
		m_largestBet = 0;
		m_largestRaise = 0;
		m_largestPotWon = 0;
		m_largestLoss = 0;
		m_bestHandInteger = 0;
		m_bestHandHighCard = 0;
		m_achievementsThisLevel = 0;
		m_achievementString = "";
		m_finishedLevel = false;
		m_numDefeated = 0;
		m_bountyAquired = false;
		m_numPlayersLeft = 0;
		m_abandonedGame = false;
	}
	
	public void payAnte(int ante) {
		super.payAnte(ante);
	}
	
	/**
	 * The guard keeps m_allIns from counting twice when both acceptBet and getBet go all in during
	 * the same action.
	 */
	public void allIn() {
		if (!m_allIn) {
			super.allIn();
			m_allIns++;
		}
		else Log.i(m_name, "**** allIn() called multiple times... should not be happening..");
	}
	
	public void folds() {
		super.folds();
		m_handsFolded++;
	}
	
	public int setAsideBet(int bet) {
		int bet2 = super.setAsideBet(bet);
		// Compares against m_bet as it stands after the base call, not against the argument or the
		// returned value.
		if (m_largestBet < m_bet) m_largestBet = m_bet;
		return bet2;
	}
	
	/**
	 * A raise equal to all remaining cash is taken as the full proposed bet, with nothing added.
	 * With cash 50 and currentBet 20, a raise of 50 proposes 50, and a raise of 30 also proposes
	 * 50. m_largestRaise records raiseAmount itself, not the proposed total.
	 */
	public void setRaise(int raiseAmount, int currentBet) {
		m_raised = true;
	  	if (raiseAmount == m_cash) {
	  		m_proposedBet = raiseAmount;
	  	}else {
	  		m_proposedBet = raiseAmount + currentBet;
	  	}
	  	if (m_largestRaise < raiseAmount) m_largestRaise = raiseAmount;
	}
	
	@Override
	public void determineTrades() {
		super.determineTrades();
		// Counts the cards flagged by the base trade decision. The total keeps growing from hand
		// to hand until resetStats.
		int x = m_hand.size();
		for (int i = 0; i < x; i++) {
			if (m_hand.get(i).m_tradeThisCard) m_cardsTraded++;
		}
	}   
	
	public void awardPlayer(int amount) {
		super.awardPlayer(amount);
		if (amount > m_largestPotWon) m_largestPotWon = amount;
		m_handsWon++;
	}
	
	public void declareHand() {
		super.declareHand();
		// Hand types are compared as integers. The high card is kept only when the type is
		// strictly better, so a tie in type with a higher card does not replace it.
		if (m_bestHandInteger < m_HandType) {
			m_bestHandInteger = m_HandType;
			m_bestHandHighCard = m_FirstHigh;
		}
	}
	
	public void loses() {
		super.loses();
		// The loss is the sum of the final ante and the final bets of both rounds.
		int totalLoss = m_anteFINAL + m_betFirstRoundFINAL + m_betSecondRoundFINAL;
		if (m_largestLoss < totalLoss) m_largestLoss = totalLoss;
		m_handsLost++;
	}
	
	public String toString() {
		return m_name;
	}
	
	/**
	 * Returns the bet the table moves to. A staged raise returns m_proposedBet: with currentBet 20
	 * and proposed 50 the action reads "raised $30" and 50 is returned. With no raise, a bet of 0
	 * is a check. If cash does not exceed the bet, the player goes all in and cash is returned;
	 * otherwise the player calls and currentBet comes back unchanged.
	 */
	public int getBet(int currentBet, ArrayList<Integer> playerCash, int m_raiseMult, boolean firstHalf, int numInGame) {
		
		// The log line reads five cards, so m_hand must hold at least five.
		Log.i(m_name, " hand = " + m_hand.get(0).m_suit + m_hand.get(0).m_value +
				" " + m_hand.get(1).m_suit + m_hand.get(1).m_value +
				" " + m_hand.get(2).m_suit + m_hand.get(2).m_value +
				" " + m_hand.get(3).m_suit + m_hand.get(3).m_value +
				" " + m_hand.get(4).m_suit + m_hand.get(4).m_value +
				"  handType = " + m_HandType + " m_cash = " + m_cash + " current bet " + currentBet);
		
		m_payingAnte = false;
        
  		if (m_raised) {
  			if ((m_cash-m_proposedBet)==0) {
  				allIn();
  				m_raised = false;
  				currentBet = m_proposedBet;
  			}
  			else {
  				m_playerAction = "raised $" + (m_proposedBet-currentBet);
  				Log.i(m_name, m_playerAction);
  				m_raised = false;
  				currentBet = m_proposedBet;
  			}
  		} else {
  			if (currentBet == 0) {
  				m_playerAction = "check";
  				Log.i(m_name, m_playerAction);
  				
  			}else {
  				if ((m_cash - currentBet)<=0) {
  					allIn();
  					currentBet=m_cash;
  				}else {
  					m_playerAction = "call";
  					Log.i(m_name, m_playerAction);
  				}
  			}
  		}
		return currentBet;
	}
	
	/**
	 * betDiff is what the player still owes this round. The result is false only when the player
	 * has folded. With currentBet 40, m_betThisRound 10 and cash 30, betDiff is 30 and nothing
	 * would be left after paying, so the player goes all in.
	 */
	public boolean acceptBet(int currentBet) {
		boolean acceptBet = true;
		int betDiff = currentBet - m_betThisRound;
		if (m_folded) {
			acceptBet = false;
		}else if (m_allIn) {
			m_playerAction = "all in";
		}else {
			if ((m_cash-betDiff)>0) {
				m_playerAction = "call";
			} else if ((m_cash-betDiff)<=0) {
				allIn();
			}
		}
		return acceptBet;
	}

	
	/**
	 * Replaces any earlier reputation. A win gives 1 + numPlayers × multiplier and a loss gives
	 * the negative of that, using the multiplier for the player's level. With four players and a
	 * multiplier of 0.5, that is 3.0 or -3.0.
	 */
	public void calculateReputation(int numPlayers) {
		m_reputation = 0f;
		float rep = 0f;
		if (m_win) {
			double mult = Constants.getWinningRepMultiplier(m_level);
			rep = (float) (rep + 1f + numPlayers * mult);
		}else {
			double mult = Constants.getLosingRepMultiplier(m_level);
			m_numPlayersLeft = numPlayers;
			rep = (float) (rep - 1f - numPlayers * mult);
		}
		m_reputation = m_reputation + rep;
	}
	
}
