/*
 * Holds one poker seat's state: cash, the money committed in the ante and two betting rounds,
 * fold, all-in and bankrupt flags, and a five-card hand with its ranking. A hand starts with
 * payAnte, then setAsideBet or payUp moves cash, and determineTrades moves betting from the first
 * round to the second. evaluateHand sorts the hand and fills m_HandType and the tie-break values,
 * which declareHand turns into a label; awardPlayer or loses then works out net winnings.
 * savePlayer and loadPlayer write and read the same SharedPreferences keys, each built from
 * m_playerSlot, a field tag and pos.
 */
package braletro.com.poker;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public abstract class Player {

	/**
	 * m_ante, m_bet, m_betFirstRound and m_betSecondRound add up across a hand; the FINAL fields
	 * are copies made by finalizeAllExpenses and zeroed by resetMatch.
	 */
	public int m_ante, m_bet, m_betThisRound, m_paid, m_proposedBet, m_anteFINAL, m_betFirstRoundFINAL, m_betSecondRoundFINAL;
	/**
	 * m_HandType and the m_...High fields are filled only by evaluateHand; the High fields are
	 * tie-break values, highest first.
	 */
	public int m_cash, m_playerID, m_tradesAllowed, m_tradesConducted, m_HandType, m_FirstHigh, m_level;
	public int m_FifthHigh, m_FourthHigh, m_ThirdHigh, m_SecondHigh;
	public int m_numMatches, m_gameFace, m_gender, m_charCode, m_totalCashWonThisGame, m_totalCashWonAllTime;
	public int m_playerSlot;
	public float m_reputation;
	public int m_totalOnTable;
	public boolean m_happyFace, m_folded, m_handReceived, m_allIn, m_finalizedBet;
	public boolean AllInOnAnte, AllInFirstRound, firstRound;
	public int m_betFirstRound, m_betSecondRound;
	public boolean m_bankrupt, m_isDealer;
	public Cards m_hand;
	public String m_name, m_playerAction;
	public boolean m_onePair, m_twoPair, m_threeKind, m_fourKind, m_flush, m_straight, m_fullHouse, m_tied;
	public boolean m_raised, m_stopDisplaying;
	public boolean m_payingAnte, m_win;

	/**
	 * The stored value is read as "a_b" and only the part after the first underscore is parsed, so
	 * the default "0_0" gives 0. A value with no underscore throws ArrayIndexOutOfBoundsException,
	 * and a non-numeric part throws NumberFormatException.
	 */
	public void loadTotalCashWon(SharedPreferences save, int playerSlot){
		int p = playerSlot;
		String t = p + "skp" + m_charCode;
		String winnings = save.getString(t, "0_0");
		String[] result = winnings.split("_");
		m_totalCashWonAllTime = Integer.parseInt(result[1]);
	}
	/**
	 * The slot in every key comes from m_playerSlot, not from a parameter, so loadPlayer must run
	 * on a Player built with the same slot. commit() writes at once and returns only when done.
	 */
	public void savePlayer(SharedPreferences.Editor saveEditor, int pos){
		int p = m_playerSlot;

		saveEditor.putInt(p + "pgameface" + pos, m_gameFace);
		saveEditor.putInt(p + "pcharcode" + pos, m_charCode);
		saveEditor.putBoolean(p + "phappyface" + pos, m_happyFace);
		saveEditor.putBoolean(p + "pallin" + pos, m_allIn);
		saveEditor.putInt(p + "pproposedbet" + pos, m_proposedBet);
		saveEditor.putInt(p + "pante" + pos, m_ante);
		saveEditor.putInt(p + "pbet" + pos, m_bet);
		saveEditor.putInt(p + "ppaid" + pos, m_paid);
		saveEditor.putInt(p + "ptotalontable" + pos, m_totalOnTable);
		saveEditor.putBoolean(p + "pwin" + pos, m_win);
		saveEditor.putBoolean(p + "ppayingante" + pos, m_payingAnte);
		saveEditor.putInt(p + "pnummatches" + pos, m_numMatches);
		saveEditor.putBoolean(p + "pallinonante" + pos, AllInOnAnte);
		saveEditor.putBoolean(p + "pallinfirstround" + pos, AllInFirstRound);
		saveEditor.putBoolean(p + "pfirstround" + pos, firstRound);
		saveEditor.putInt(p + "pbetfirstround" + pos, m_betFirstRound);
		saveEditor.putInt(p + "pbetsecondround" + pos, m_betSecondRound);
		saveEditor.putString(p + "pname" + pos, m_name);
		saveEditor.putInt(p + "pgender" + pos, m_gender);
		saveEditor.putInt(p + "pid" + pos, m_playerID);
		saveEditor.putString(p + "paction" + pos, m_playerAction );
		saveEditor.putBoolean(p + "pisdealer" + pos, m_isDealer);
		saveEditor.putInt(p + "ptrades" + pos, m_tradesAllowed);
		saveEditor.putBoolean(p + "pbankrupt" + pos, m_bankrupt);
		// Cards are written only for a player who is not bankrupt, and that player must hold at
		// least five cards or get() throws.
		if (!m_bankrupt){
			saveEditor.putString(p + "pcard0suit" + pos, String.valueOf(m_hand.get(0).m_suit ));
			saveEditor.putInt(p + "pcard0value" + pos, (m_hand.get(0).m_value ));
			saveEditor.putString(p + "pcard1suit" + pos, String.valueOf(m_hand.get(1).m_suit ));
			saveEditor.putInt(p + "pcard1value" + pos, (m_hand.get(1).m_value ));
			saveEditor.putString(p + "pcard2suit" + pos, String.valueOf(m_hand.get(2).m_suit ));
			saveEditor.putInt(p + "pcard2value" + pos, (m_hand.get(2).m_value ));
			saveEditor.putString(p + "pcard3suit" + pos, String.valueOf(m_hand.get(3).m_suit ));
			saveEditor.putInt(p + "pcard3value" + pos, (m_hand.get(3).m_value ));
			saveEditor.putString(p + "pcard4suit" + pos, String.valueOf(m_hand.get(4).m_suit ));
			saveEditor.putInt(p + "pcard4value" + pos, (m_hand.get(4).m_value ));
		}
		saveEditor.putInt(p + "pcash" + pos, m_cash);
		saveEditor.putInt(p + "pbetthisround" + pos, m_betThisRound);
		saveEditor.putBoolean(p + "pfolded" + pos, m_folded);
		saveEditor.putBoolean(p + "phandrec" + pos, m_handReceived);
		saveEditor.putBoolean(p + "pfinalizedbet" + pos, m_finalizedBet);
		saveEditor.putBoolean(p + "praised" + pos, m_raised);
		saveEditor.putBoolean(p + "ptied" + pos, m_tied);
		saveEditor.putInt(p + "phandtype" + pos, m_HandType);
		saveEditor.putInt(p + "ptotcawntg" + pos, m_totalCashWonThisGame);
		saveEditor.putInt(p + "ptotcawnat" + pos, m_totalCashWonAllTime);

		saveEditor.commit();
	}
	/**
	 * Defaults matter when nothing was saved: bankrupt, folded, hand-received and finalized all
	 * default to true, so an empty slot loads as a player out of play. m_charCode defaults to 1.
	 */
	public void loadPlayer(SharedPreferences save, int pos){
		char ch;
		int c, p = m_playerSlot;

		m_gameFace = save.getInt(p + "pgameface" + pos, 0);
		m_charCode = save.getInt(p + "pcharcode" + pos, 1);
		m_happyFace = save.getBoolean(p + "phappyface" + pos, false);
		m_allIn = save.getBoolean(p + "pallin" + pos, false);
		m_proposedBet = save.getInt(p + "pproposedbet" + pos, 0);
		m_ante = save.getInt(p + "pante" + pos, 0);
		m_bet = save.getInt(p + "pbet" + pos, 0);
		m_paid = save.getInt(p + "ppaid" + pos, 0);
		m_totalOnTable = save.getInt(p + "ptotalontable" + pos, 0);
		m_win = save.getBoolean(p + "pwin" + pos, false);
		m_payingAnte = save.getBoolean(p + "ppayingante" + pos, false);
		m_numMatches = save.getInt(p + "pnummatches" + pos, 0);
		AllInOnAnte = save.getBoolean(p + "pallinonante" + pos, false);
		AllInFirstRound = save.getBoolean(p + "pallinfirstround" + pos, false);
		firstRound = save.getBoolean(p + "pfirstround" + pos, false);
		m_betFirstRound = save.getInt(p + "pbetfirstround" + pos, 0);
		m_betSecondRound = save.getInt(p + "pbetsecondround" + pos, 0);
		m_name = save.getString(p + "pname" + pos, "");
		m_gender = save.getInt(p + "pgender" + pos, 0);
		m_playerID = save.getInt(p + "pid" + pos, 0);
		m_playerAction = save.getString(p + "paction" + pos, "");
		m_isDealer = save.getBoolean(p + "pisdealer" + pos, false);
		m_tradesAllowed = save.getInt(p + "ptrades" + pos, 0);
		m_cash = save.getInt(p + "pcash" + pos, 0);
		m_betThisRound = save.getInt(p + "pbetthisround" + pos, 0);
		m_bankrupt = save.getBoolean(p + "pbankrupt" + pos, true);
		m_folded = save.getBoolean(p + "pfolded" + pos, true);
		m_handReceived = save.getBoolean(p + "phandrec" + pos, true);
		m_finalizedBet = save.getBoolean(p + "pfinalizedbet" + pos, true);
		m_raised = save.getBoolean(p + "praised" + pos, false);
		m_tied = save.getBoolean(p + "ptied" + pos, false);
		m_HandType = save.getInt(p + "phandtype" + pos, 0);
		m_totalCashWonThisGame = save.getInt(p + "ptotcawntg" + pos, 0);
		m_totalCashWonAllTime = save.getInt(p + "ptotcawnat" + pos, 0);

		// The hand is cleared first so a bankrupt player ends with no cards, and a non-bankrupt
		// one gets exactly the five saved cards in saved order.
		m_hand.clear();
		if (!m_bankrupt){
			// The suit was saved with String.valueOf(char), so the first char gives it back. A
			// missing card defaults to suit 'h', value 2.
			ch=save.getString(p + "pcard0suit" + pos, "h").charAt(0);
			c=save.getInt(p + "pcard0value" + pos, 2);
			m_hand.add(new Card(ch, c));
			ch=save.getString(p + "pcard1suit" + pos, "h").charAt(0);
			c=save.getInt(p + "pcard1value" + pos, 2);
			m_hand.add(new Card(ch, c));
			ch=save.getString(p + "pcard2suit" + pos, "h").charAt(0);
			c=save.getInt(p + "pcard2value" + pos, 2);
			m_hand.add(new Card(ch, c));
			ch=save.getString(p + "pcard3suit" + pos, "h").charAt(0);
			c=save.getInt(p + "pcard3value" + pos, 2);
			m_hand.add(new Card(ch, c));
			ch=save.getString(p + "pcard4suit" + pos, "h").charAt(0);
			c=save.getInt(p + "pcard4value" + pos, 2);
			m_hand.add(new Card(ch, c));
		}
	}
	/**
	 * m_happyFace starts true so the first payAnte shows game face 1. m_hand must exist before
	 * reset(), because resetMatch clears it.
	 */
	public Player(int id, int slot){		
		m_playerSlot = slot;
		m_numMatches = 0;
		m_isDealer = false;
		m_playerID = id;
		m_bankrupt = false;
		m_hand = new Cards();
		m_happyFace = true;			
		reset();		
	}
	public void resetStats(){
		m_totalCashWonThisGame = 0;
	}
	/**
	 * Clears the money committed to the hand and puts betting back in the first round. It calls
	 * resetMatch, so per-hand flags and the FINAL copies are zeroed too; cash is untouched.
	 */
	public void reset(){
		m_proposedBet = 0;
		m_bet = 0;
		m_ante = 0;
		m_betThisRound = 0;
		m_totalOnTable = 0;
		m_paid = 0;
		resetMatch();
		AllInOnAnte = false;
		AllInFirstRound = false;
		firstRound = true;
		m_betFirstRound = 0;
		m_betSecondRound = 0;
		m_tied = false;
	}
	/**
	 * Clears per-hand flags, the cards, the evaluation and the FINAL snapshots, but not the ante
	 * and bet totals; reset() clears those.
	 */
	public void resetMatch(){
		m_finalizedBet = false;
		m_folded = false;
		m_handReceived = false;
		m_tradesAllowed = 0;
		m_tradesConducted = 0;
		m_hand.clear();
		resetEvaluation();
		m_playerAction = "";    
		m_raised = false;
		m_allIn = false;
		m_stopDisplaying = false;
		m_win = false;
		m_anteFINAL = 0;
		m_betFirstRoundFINAL = 0;
		m_betSecondRoundFINAL = 0;
	}
	public void resetEvaluation(){
		m_onePair = false;
		m_twoPair = false;
		m_threeKind = false;
		m_fourKind = false;
		m_fullHouse = false;
		m_straight = false;
		m_flush = false;
		m_HandType = 0;
		m_FirstHigh = 0;
		m_SecondHigh = 0;
		m_ThirdHigh = 0;
		m_FourthHigh = 0;
		m_FifthHigh = 0;
	}
	/**
	 * Snapshots the per-phase amounts; they stay until the next resetMatch, even if the live
	 * fields change.
	 */
	public void finalizeAllExpenses(){
		m_anteFINAL = m_ante;
		m_betFirstRoundFINAL = m_betFirstRound;
		m_betSecondRoundFINAL = m_betSecondRound;
	}
	/**
	 * The face depends on m_happyFace from before this call, and m_happyFace is then cleared.
	 * Example: cash 100, cost 100 leaves cash 0 and calls allIn, which sets AllInOnAnte because
	 * m_payingAnte is already true. Cash 50, cost 100 pays nothing and marks the player bankrupt.
	 */
	public void payAnte(int cost){
		m_numMatches++;
		if (m_happyFace) m_gameFace = 1;
		else  m_gameFace = 3;
		m_happyFace = false;
		if (m_cash-cost>=0){
			m_ante += cost;
			m_cash -= cost;
			m_paid = cost;
			m_payingAnte = true;
			if (m_cash==0) allIn();
			Log.i(m_name, " paid $" +cost+ " ante");
		}else{
			bankrupt();
		}
	}
	/**
	 * When not all in, betAmt is the round total and m_betThisRound still holds what was already
	 * put in, so only the difference is charged. Example: 50 - 20 = 30. An all-in player is
	 * charged betAmt itself. The charge is returned, and m_betThisRound then holds the round total
	 * again. A folded player is charged 0. Cash is not checked against the charge.
	 */
	public int setAsideBet(int betAmt){
		int putIn = m_betThisRound;
		if (!m_folded){
			if (!m_allIn) m_betThisRound = betAmt-m_betThisRound;
			else m_betThisRound = betAmt;
			// firstRound, cleared by determineTrades, picks which round total is credited with
			// this charge.
			if (firstRound) m_betFirstRound += m_betThisRound;
			else m_betSecondRound += m_betThisRound;
			m_bet += m_betThisRound;
			m_cash -= m_betThisRound;
			m_paid = m_betThisRound;
			m_betThisRound += putIn;
			return m_paid;
		}else m_betThisRound = 0;
		return m_betThisRound;
	}
	/**
	 * Charges cost only if cash covers it, and leaves m_bet and the round totals alone. Example:
	 * cash 30, cost 40 makes the player bankrupt, keeps cash at 30 and returns 0, so the caller
	 * collects nothing.
	 */
	public int payUp(int cost){
		if (!makeMeBankrupt(cost)){
			m_paid = cost;
			m_cash -= cost;
		}else{
			bankrupt();
			cost=0;
		}
		return cost;
	}
	/**
	 * A cost equal to cash is allowed; only going below zero counts.
	 */
	public boolean makeMeBankrupt(int cost){
		return(m_cash - cost < 0);
	}
	/**
	 * Keeps the passed list itself, not a copy. Sorting runs before null entries are removed, then
	 * the list is trimmed.
	 */
	public void setHand(Cards cards){
		m_hand = cards;
		m_hand.sortCards();
		m_hand.removeAll(Collections.singleton(null));
		m_hand.trimToSize();
	}
	public int getCash(){        
		return m_cash;    
	}
	public String getName(){
		return m_name;
	}
	/**
	 * Base version ignores every argument but currentBet and returns it, so it always calls.
	 */
	public int getBet(int currentBet, ArrayList<Integer> playerCash, int m_raiseMult, boolean firstHalf, int numInGame){

		return currentBet;
	}	
	public void folds(){
		Log.i(m_name, " folds");
		m_gameFace = 3;
		m_folded = true;
		m_playerAction = "fold";
	}
	/**
	 * Sets only the flag and the face; cash, folded and all-in stay as they were.
	 */
	public void bankrupt(){
		m_bankrupt = true;
		m_gameFace = 4;				
	}
	/**
	 * Base version accepts any minimum.
	 */
	public boolean acceptBet(int min){
		return true;
	}
	/**
	 * The net result is worked out again from the buy-in for m_level, not added up. Example:
	 * buy-in 1000, cash 900, prize 300 gives cash 1200 and m_totalCashWonThisGame 200.
	 */
	public void awardPlayer(int prize){
		m_cash += prize;
		m_happyFace = true;
		m_win = true;
		m_totalCashWonThisGame = m_cash - Constants.getBuyIn(m_level);
		Log.i(m_name, "*****m_totalCashWon: " + m_totalCashWonThisGame);
	}
	/**
	 * An ace allows 4 trades, otherwise 3. hasAce reads indexes 0 to 4, so the hand must hold five
	 * cards.
	 */
	public int calculateTrades(){
		if (hasAce()) m_tradesAllowed = 4;
		else m_tradesAllowed = 3;
		return m_tradesAllowed;
	}
	public boolean hasAce(){
		for (int c=0;c<5;++c){
			if (m_hand.get(c).m_value == 14){
				return true;
			}
		}	
		return false;
	}
	/**
	 * After this call, setAsideBet credits m_betSecondRound and allIn no longer sets
	 * AllInFirstRound.
	 */
	public void determineTrades(){
		firstRound = false;
	}

	/**
	 * Works on the hand sorted ascending, with index 4 the highest, as the high-card branch shows.
	 * It checks neighbour pairs 0-1, 1-2, 2-3 and 3-4 in order, each check building on the flags
	 * set before. Example 5,5,9,9,K: 0-1 sets the pair with FirstHigh 5; 2-3 finds a pair while
	 * 1-2 differs, so twoPair with SecondHigh 9; the two-pair branch below then swaps the pairs to
	 * 9 and 5, with K as ThirdHigh.
	 */
	public void evaluateHand(){
		resetEvaluation();
		m_hand.sortCards();
		m_FirstHigh=m_hand.get(4).m_value;
		if (m_hand.get(0).m_value==m_hand.get(1).m_value){
			m_onePair = true;
			m_FirstHigh=m_hand.get(0).m_value;
		}
		if (m_hand.get(1).m_value==m_hand.get(2).m_value){
			if (m_onePair) m_threeKind = true;
			else {
				m_onePair = true;
				m_FirstHigh=m_hand.get(1).m_value;
			}
		}
		if (m_hand.get(2).m_value==m_hand.get(3).m_value){
			if (m_onePair){
				if (m_threeKind) m_fourKind = true;
				else{
					if (m_hand.get(1).m_value==m_hand.get(2).m_value) m_threeKind = true;
					else
					{
						m_twoPair = true;
						m_SecondHigh =m_hand.get(2).m_value;
					}	
				}
			}
			else{
				m_onePair = true;
				m_FirstHigh=m_hand.get(2).m_value;
			}
		}
		if (m_hand.get(3).m_value==m_hand.get(4).m_value){
			if (m_onePair){
				if (m_threeKind){
					// Three of a kind is already known here. If card 4 equals card 1, cards 1 to 4
					// match, as in 2,K,K,K,K. Otherwise the three sit at the low end, as in
					// 3,3,3,8,8, giving FirstHigh 3 and SecondHigh 8.
					if (m_hand.get(4).m_value==m_hand.get(1).m_value) m_fourKind = true;
					else {
						m_fullHouse = true;
						m_FirstHigh=m_hand.get(0).m_value;
						m_SecondHigh=m_hand.get(4).m_value;
					}
				}else{
					// Catches a pair below a three, as in 4,4,9,9,9. twoPair was already set by
					// the 2-3 check, but fullHouse ranks above it when the type is chosen.
					if (m_hand.get(2).m_value==m_hand.get(3).m_value){
						m_threeKind = true;
						if (m_hand.get(0).m_value==m_hand.get(1).m_value){
							m_fullHouse = true;
							m_FirstHigh=m_hand.get(2).m_value;
							m_SecondHigh=m_hand.get(0).m_value;
						}
					}else{
						m_twoPair = true;
						m_SecondHigh =m_hand.get(4).m_value;
					}    
				}
			}
			else {
				m_onePair = true;
				m_FirstHigh=m_hand.get(4).m_value;
			}
		}
		//check for straight
		if (!m_onePair){
			if ((m_hand.get(1).m_value == m_hand.get(0).m_value+1) &&
					(m_hand.get(2).m_value == m_hand.get(1).m_value+1) &&
					(m_hand.get(3).m_value == m_hand.get(2).m_value+1) &&
					(m_hand.get(4).m_value == m_hand.get(3).m_value+1)) {
				m_straight=true;
			}
			// Ace-low straight: 2,3,4,5,A sorts to 2,3,4,5,14. The ace sits at index 4, so
			// FirstHigh is 14, and it is lowered to 5 so the hand ranks as a five-high straight
			// and is never taken for a royal flush.
			if (m_FirstHigh==14 && m_hand.get(0).m_value==2 && m_hand.get(1).m_value==3 &&
					m_hand.get(2).m_value==4 && m_hand.get(3).m_value==5){
				m_straight=true;
				m_FirstHigh=5;
			}
		}
		if ((m_hand.get(0).m_suit==m_hand.get(1).m_suit) &&
				(m_hand.get(1).m_suit==m_hand.get(2).m_suit) &&
				(m_hand.get(2).m_suit==m_hand.get(3).m_suit) &&
				(m_hand.get(3).m_suit==m_hand.get(4).m_suit)) {
			m_flush=true;
		}
		// A royal flush needs ace high with king below it; the ace-low straight flush has
		// FirstHigh 5, so it falls to type 9.
		if (m_flush && m_straight && m_FirstHigh==14 && m_hand.get(3).m_value==13) m_HandType=10;//Royal Flush		
		else if (m_flush && m_straight) m_HandType=9;//Straight Flush                                 
		else if (m_fourKind) m_HandType=8;//Four of a Kind
		else if (m_fullHouse) m_HandType=7;//Full House
		else if (m_flush) {
			m_HandType=6;//Flush
			m_SecondHigh=m_hand.get(3).m_value;//already sorted
			m_ThirdHigh=m_hand.get(2).m_value;
			m_FourthHigh=m_hand.get(1).m_value;
			m_FifthHigh=m_hand.get(0).m_value;
		}
		else if (m_straight) m_HandType=5;//Straight                                         
		else if (m_threeKind) m_HandType=4;//Three of a Kind
		else if (m_twoPair){
			m_HandType=3;//Two Pair
			//mHand are already sorted
			int ctemp=m_FirstHigh;
			m_FirstHigh=m_SecondHigh;
			m_SecondHigh=ctemp;
			for(int c = 0;c<5;++c){
				if (m_hand.get(c).m_value!=m_FirstHigh && m_hand.get(c).m_value!=m_SecondHigh) {
					m_ThirdHigh = m_hand.get(c).m_value;
					c=5;
				}
			}
		}
		else if (m_onePair){
			m_HandType=2;//One Pair
			// Walks from the highest card down, so the kickers fill SecondHigh to FourthHigh in
			// falling order. Example 3,6,6,9,Q with FirstHigh 6: Q, then 9, then 3.
			for(int c = 4;c>=0;--c){
				if (m_hand.get(c).m_value!=m_FirstHigh) {
					if (m_SecondHigh==0) m_SecondHigh = m_hand.get(c).m_value;
					else if (m_ThirdHigh==0) m_ThirdHigh = m_hand.get(c).m_value;
					else if (m_FourthHigh==0) m_FourthHigh = m_hand.get(c).m_value;
				}
			}
		}
		else if (!m_onePair && !m_straight && !m_flush){
			m_SecondHigh=m_hand.get(3).m_value;//already sorted
			m_ThirdHigh=m_hand.get(2).m_value;
			m_FourthHigh=m_hand.get(1).m_value;
			m_FifthHigh=m_hand.get(0).m_value;
			m_HandType=1;//High Card
		}
	}
	
	/**
	 * Evaluates the hand, then puts its label in m_playerAction in place of the last betting
	 * action.
	 */
	public void declareHand(){
		resetEvaluation();
		evaluateHand();
		m_playerAction = Constants.getHandType(m_HandType, m_FirstHigh);
	}
	/**
	 * Negative when this player has less cash, zero when equal.
	 */
	public int compareToPlayerCash(Player o) 
	{
		return (m_cash - o.m_cash);
	}
	/**
	 * Orders by player id, with the same sign rule as compareToPlayerCash.
	 */
	public int compareTo(Player o) 
	{
		return (m_playerID - o.m_playerID);
	}
	public void setRaise(int raise, int betThisRound){        
	}

	/**
	 * Same net result as awardPlayer, with no prize added and the win flag untouched.
	 */
	public void loses(){
		m_totalCashWonThisGame = m_cash - Constants.getBuyIn(m_level);
		Log.i(m_name, "*****m_totalCashWon: " + m_totalCashWonThisGame);
	}
	/**
	 * During the ante only AllInOnAnte is set and the action label is left alone. AllInFirstRound
	 * is set only in the first round and only on the first call, before m_allIn turns true.
	 */
	public void allIn(){
		if (m_payingAnte) AllInOnAnte = true;
		else if (firstRound && !m_allIn) AllInFirstRound = true;
		Log.i(m_name, " allIn: $" +m_cash);
		if (!m_payingAnte) m_playerAction = "all in";
		m_allIn = true;
	}	
}
