/*
 * Runs one hand of five-card draw poker: it collects antes, deals from its own deck, takes bets in
 * two halves, swaps traded cards, ranks the players and splits the pot. Its state lives in public
 * fields shared by all methods, and `firstHalf` decides whether bet money goes to `firstRoundPot`
 * or `secondRoundPot`. `determineTrades` ends the first half by calling `firstHalfOver`, so any
 * betting after it counts as second-round money. `determineWinner` must run before `payWinnings`,
 * because it sets each player's hand ranking and returns the ranked list that `payWinnings` walks.
 * Every field can be persisted under keys prefixed with `m_playerSlot`.
 */
package braletro.com.poker;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class Dealer {
	
	/**
	 * Running totals of what `setAsideBet` returned in each half; `payWinnings` adds them to
	 * `m_antesOnTable` to get the money on the table.
	 */
	public int firstRoundPot, secondRoundPot;
	public int m_ante;
	public int m_minRaise;
	/**
	 * `m_numPlayers` drops by one for each fold in `placeBets`, and both betting methods do
	 * nothing once it is 1 or less.
	 */
	public int m_numPlayersAtStart, m_numPlayers;
	/**
	 * `firstMatch` stays true until `assignNewDealer` has picked the first dealer at random.
	 */
	public boolean firstMatch, m_betSecondCycle;
	/**
	 * Highest bet proposed so far in the current half; `firstHalfOver` and `resetMatch` set it
	 * back to 0.
	 */
	public int m_currentBet;
	public int m_antesOnTable;
	public boolean firstHalf;
	public int m_bankruptPlayers = 0;
	public int numPlayersR1;
	public int numPlayersAnted;
	Cards m_deck = new Cards();
	public int m_playerSlot;
	/**
	 * Integer ratio of the last large raise to `m_minRaise`, passed to each `getBet`. With
	 * minRaise 10, current bet 20 and proposed 55, it is (55-20)/10 = 3.
	 */
	public int m_raiseMult;
	/**
	 * `resetMatch` copies this into `m_antesOnTable`, so a new pot starts with this amount.
	 */
	public int m_carriedOverCash;
	public String winTxt;
	public boolean m_humanWon;
	
	/**
	 * Pairs a tied winner with its stake (ante plus final bets of both rounds) so `payWinnings`
	 * can share the pot in proportion to stakes.
	 */
	public class DealerDuo {
		Player m_player;
		int m_stake;
		public DealerDuo(Player player, int stake) {
			m_player = player;
			m_stake = stake;
		}
	}
	
	/**
	 * Each key is prefixed with the slot number so several saved games can share one preferences
	 * file. Each card is stored as its suit character followed by its value digits, which is the
	 * form `loadDealer` parses back.
	 */
	public void saveDealer(SharedPreferences.Editor saveEditor) {
		saveEditor.putInt(m_playerSlot+"dbankruptp", m_bankruptPlayers);
		saveEditor.putInt(m_playerSlot+"dantesont", m_antesOnTable);
		saveEditor.putInt(m_playerSlot+"dcurrentbet", m_currentBet);
		saveEditor.putBoolean(m_playerSlot+"dbetsecond", m_betSecondCycle);
		saveEditor.putInt(m_playerSlot+"dnumps", m_numPlayers);
		saveEditor.putInt(m_playerSlot+"dnumpsats", m_numPlayersAtStart);
		saveEditor.putBoolean(m_playerSlot+"dfirstmatch", firstMatch);
		saveEditor.putString(m_playerSlot+"dwintxt", winTxt);
		saveEditor.putBoolean(m_playerSlot+"dfirsth", firstHalf);
		saveEditor.putInt(m_playerSlot+"dfirstrpot", firstRoundPot);
		saveEditor.putInt(m_playerSlot+"dsecondrpot", secondRoundPot);
		saveEditor.putInt(m_playerSlot+"dnumpante", numPlayersAnted);
		saveEditor.putInt(m_playerSlot+"dnumpr1", numPlayersR1);
		saveEditor.putInt(m_playerSlot+"draisem", m_raiseMult);
		saveEditor.putInt(m_playerSlot+"dcarovrcash", m_carriedOverCash);
		saveEditor.putBoolean(m_playerSlot+"dhumanw", m_humanWon);
		// The count tells `loadDealer` how many card keys to read. Card keys beyond it from an
		// earlier, larger save are ignored.
		int deckSize = m_deck.size();
		saveEditor.putInt(m_playerSlot+"ddecksize", deckSize);
		if (deckSize > 0) {
			for (int i = 0; i < deckSize; i++) {
				saveEditor.putString(m_playerSlot+"dcard"+i, String.valueOf(m_deck.get(i).m_suit)+String.valueOf((m_deck.get(i).m_value)));
			}
		}
		saveEditor.commit();
	}
	
	public void loadDealer(SharedPreferences save) {
		// When no deck size is stored, or it is 0, the current deck is kept as is rather than
		// cleared.
		int deckSize = save.getInt(m_playerSlot+"ddecksize", 0);
		if (deckSize > 0) {
			m_deck.clear();
			String cardString;
			Card c;
			for (int i = 0; i < deckSize; i++) {	
				cardString = save.getString(m_playerSlot+"dcard"+i, "");
				// First character is the suit, and the rest is parsed as the value. This relies on
				// every card key below `deckSize` being present, since the empty default would
				// make `charAt` throw.
				c = new Card(cardString.charAt(0), Integer.parseInt(cardString.substring(1)));
				m_deck.add(c);
			}
		}
		m_bankruptPlayers = save.getInt(m_playerSlot+"dbankruptp", 0);
		m_antesOnTable = save.getInt(m_playerSlot+"dantesont", 0);
		m_currentBet = save.getInt(m_playerSlot+"dcurrentbet", 0);
		m_betSecondCycle = save.getBoolean(m_playerSlot+"dbetsecond", false);
		// The defaults (2 players, multiplier 1) apply when the key was never saved.
		m_numPlayers = save.getInt(m_playerSlot+"dnumps", 2);
		m_numPlayersAtStart = save.getInt(m_playerSlot+"dnumpsats", 2);
		firstMatch = save.getBoolean(m_playerSlot+"dfirstmatch", false);
		winTxt = save.getString(m_playerSlot+"dwintxt", "");
		firstHalf = save.getBoolean(m_playerSlot+"dfirsth", false);
		firstRoundPot = save.getInt(m_playerSlot+"dfirstrpot", 0);
		secondRoundPot = save.getInt(m_playerSlot+"dsecondrpot", 0);
		numPlayersAnted = save.getInt(m_playerSlot+"dnumpante", 2);
		numPlayersR1 = save.getInt(m_playerSlot+"dnumpr1", 2);
		Log.i("Dealer","numPlayersR1: "+numPlayersR1);
		m_raiseMult = save.getInt(m_playerSlot+"draisem", 1);
		m_carriedOverCash = save.getInt(m_playerSlot+"dcarovrcash", 0);
		m_humanWon = save.getBoolean(m_playerSlot+"dhumanw", false);
	}
	
	//===========================================
	//Constructor
	//===========================================
	public Dealer(int level, int slot) { 
		// Ante and minimum raise are fixed by the level for the life of this dealer; the deck is
		// filled only by `resetMatch` or `loadDealer`.
		m_ante = Constants.getAnte(level);
		m_minRaise = Constants.getMinRaise(level);
		firstMatch = true;
		m_raiseMult = 1;
		m_carriedOverCash = 0;
		m_playerSlot = slot;
	}
	//===========================================
	//Reset (clears antes, then resets the match)
	//===========================================
	public void reset() {
		// `resetMatch` then overwrites `m_antesOnTable` with `m_carriedOverCash`.
		m_antesOnTable = 0;
		resetMatch();
	}
	//===========================================
	//Reset for a new match
	//===========================================
	public void resetMatch() {
		// Zeroed here, so `setNumPlayers` must run before betting, or `placeBets` and
		// `finalizeBets` see at most one player and skip.
		m_numPlayers = 0;
		m_betSecondCycle = false;
		m_currentBet = 0;
		m_deck.createDeck();
		m_deck.shuffle();
		winTxt = "";
		firstHalf = true;
		firstRoundPot = 0;
		secondRoundPot = 0;
		m_numPlayersAtStart = 0;
		numPlayersAnted = 0;
		numPlayersR1 = 0;
		Log.i("Dealer","resetMatch Called");
		// Money carried over from an earlier match joins this pot.
		m_antesOnTable = m_carriedOverCash;
		m_raiseMult = 1;
		m_humanWon = false;
	}
	//===========================================
	//set number of players
	//<x>		how many players
	//===========================================
	public void setNumPlayers(int x) {
		m_numPlayers = x;
		m_numPlayersAtStart = x;
	}
	//===========================================
	//get number of players
	//===========================================
	public int getNumPlayers() {
		return m_numPlayers;
	}
	//===========================================
	//Deals initial hands
	//===========================================
	public ArrayList<Player> dealHands(ArrayList<Player> players) {
		// Each player that is neither folded nor bankrupt gets five cards taken from the end of
		// the deck, in list order; the rest keep whatever hand they had. The deck needs five cards
		// per such player, or `remove` throws.
		int num = players.size();
		Cards hand;
		int nextDraw;
		
		for (int i = 0; i < num; i++) {
			if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {
				hand = new Cards();
				for (int j = 0; j < 5; j++) {
					nextDraw = m_deck.size();
					hand.add(m_deck.remove(nextDraw-1));
				}
				players.get(i).setHand(hand);
			}
		}
		return players;
	}
	//===========================================
	//get antes from each player
	//===========================================
	public ArrayList<Player> getAntes(ArrayList<Player> players) {
		// Every player is asked to pay, but only those not bankrupt afterwards add to the pot and
		// to `numPlayersAnted`, which accumulates until `resetMatch`.
		int x = players.size();
		for (int i = 0; i < x; i++) {
			players.get(i).payAnte(m_ante);
			if (!players.get(i).m_bankrupt) {
				m_antesOnTable += m_ante;
				numPlayersAnted++;
			}
		}
		return players;
	}
	//===========================================
	//takes bets from all players
	//===========================================
	public ArrayList<Player> placeBets(ArrayList<Player> players, ArrayList<Player> m_players) {
		// `players` is the order in which bets are asked for; `m_players` is the whole table, used
		// for opponents' cash and for `numInGame` (all non-bankrupt players, folded ones
		// included).
		int x = players.size();
		int proposedBet;
		int size = m_players.size();
		int numInGame = size;
		
		for (int i = 0; i < size; i++) {
			if (m_players.get(i).m_bankrupt) {
				numInGame--;
			}
		}
		
		if (m_numPlayers > 1) {
			for (int i = 0; i < x; i++) {
				if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {
					// Built fresh for each bettor from every player still able to bet with cash
					// left, including the bettor itself.
					ArrayList<Integer> playerCash = new ArrayList<Integer>();
					for (int j = 0; j < size; j++) {
						Player p = m_players.get(j);
						if (!p.m_folded && !p.m_bankrupt && !p.m_allIn) {
							if (p.m_cash > 0) {
								playerCash.add(p.m_cash);
							}
						}
					}
					
					// `getBet` may fold the player, which is checked next.
					proposedBet = players.get(i).getBet(m_currentBet, playerCash, m_raiseMult, firstHalf, numInGame);
					if (!players.get(i).m_folded) {
						if (proposedBet > m_currentBet) {
							// A raise of exactly `m_minRaise` or less leaves the multiplier as it
							// was.
							if (proposedBet - m_currentBet > m_minRaise) {
								m_raiseMult = (proposedBet - m_currentBet)/m_minRaise;
							}
							m_currentBet = proposedBet;
						}
						// The pot grows by what `setAsideBet` returns, not by `proposedBet`
						// itself.
						if (firstHalf) {
							firstRoundPot += players.get(i).setAsideBet(proposedBet);
						}
						else {
							secondRoundPot += players.get(i).setAsideBet(proposedBet);
						}
					}
					else {
						// The loop is not cut short, so players after this one are still asked to
						// bet even if only one remains.
						m_numPlayers--;
					}
				}
			}
		return players;
		}
		else {
			return players;
		}
	}
	
	//===========================================
	//finalizes bets and puts them in the pot; all-in players put down their remaining cash
	//===========================================
	
	public ArrayList<Player> finalizeBets(ArrayList<Player> players) {
		// Each active player either matches `m_currentBet`, goes in with all its remaining cash if
		// all in, or folds. `m_betThisRound` is cleared for each active player afterwards.
		int x = players.size();
		
		if (m_numPlayers > 1) {
			for (int i = 0; i < x; i++) {
				if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {		
					if (players.get(i).acceptBet(m_currentBet)) {
						if (players.get(i).m_allIn) {
							Log.i("Dealer",players.get(i).m_name+" all in, puts down "+players.get(i).m_cash);
							if (firstHalf) {
								firstRoundPot += players.get(i).setAsideBet(players.get(i).m_cash);
							}
							else {
								secondRoundPot += players.get(i).setAsideBet(players.get(i).m_cash);
							}
						}
						else {
							Log.i("Dealer",players.get(i).m_name+" puts down "+m_currentBet);
							if (firstHalf) {
								firstRoundPot += players.get(i).setAsideBet(m_currentBet);
							}
							else {
								secondRoundPot += players.get(i).setAsideBet(m_currentBet);
							}
						}
					}
					else {
						// A player already all in that cannot accept stays in the hand.
						if (!players.get(i).m_allIn) {
							players.get(i).folds();
						}
					}
					players.get(i).m_betThisRound = 0;
				}
			}
		}
		Log.i("Dealer", " firstRoundPot $"+firstRoundPot+"secondRoundPot $"+secondRoundPot);
		return players;
	}
	
	//===========================================
	//counts the players still in after the first half
	//===========================================
	
	public void determineR1Survivors(ArrayList<Player> players) {
		// Only counts while still in the first half, so it must run before `determineTrades`;
		// after that the count is frozen.
		int x = players.size();
		if (firstHalf) {
			numPlayersR1 = 0;
			for (int i = 0; i < x; i++) {
				if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {
					numPlayersR1++;
				}
			}
		}
	}
	
	//===========================================
	//transitions to second half, resets the current bet
	//===========================================
	
	public void firstHalfOver() {
		// The second half's betting starts from no bet and a multiplier of 1.
		m_raiseMult = 1;
		firstHalf = false;
		m_currentBet = 0;
	}
	
	//===========================================
	//each player determines which cards to trade
	//===========================================
	
	public void determineTrades(ArrayList<Player> players) {
		// Called first so the half has ended before any trades are chosen.
		firstHalfOver();
		int x = players.size();
		for (int i = 0; i < x; i++) {
			if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {		
				players.get(i).determineTrades();
			}
		}
	}
	
	//===========================================
	//dealer conducts trades for each player
	//===========================================
	
	public void conductTrades(ArrayList<Player> players) {
		// Each card flagged `m_tradeThisCard` is replaced in place: the deck's last card is
		// inserted at `j`, then the old card, now at `j+1`, is removed, which keeps hand size and
		// positions. An empty deck leaves the flagged card in the hand.
		Log.i("Dealer"," before conducting on this array m_deck.size() = "+m_deck.size());
		int x = players.size();
		Cards hand;
		Player p;
		int nextDraw;
		int numTrades;
		
		for (int i = 0; i < x; i++) {
			numTrades = 0;
			p = players.get(i);
			if (!p.m_folded && !p.m_bankrupt) {		
				hand = p.m_hand;
				// Assumes every active hand holds at least five cards.
				for (int j = 0; j < 5; j++) {
					if (hand.get(j).m_tradeThisCard) {
						nextDraw = m_deck.size();
						if (nextDraw > 0) {
							hand.add(j,m_deck.remove(nextDraw-1));
							hand.get(j).m_newCard = true;
							hand.remove(j+1);
							numTrades++;
						}
					}
				}
				Log.i("Dealer", p.m_name+" "+numTrades+" conducted, m_deck.size() = "+m_deck.size());
				p.m_hand.sortCards();
				p.m_hand.removeAll(Collections.singleton(null)); //drop any null entries
				p.m_hand.trimToSize();
			}
		}
	}
	
	//===========================================
	//BeatsOrTies
	//true if the first player's hand is at least as good as the second's
	//===========================================
	
	public boolean BeatsOrTies(Player first, Player second) {
		// Compares hand type, then the five high values in order, and decides at the first
		// difference. If all six are equal, the final `>=` makes it true, so equal hands count as
		// beating each other.
		boolean result = false;
		
		if (first.m_HandType > second.m_HandType)
			result = true;
		else if (first.m_HandType == second.m_HandType) {
			if (first.m_FirstHigh > second.m_FirstHigh)
				result = true;
			else if (first.m_FirstHigh == second.m_FirstHigh) {
				if (first.m_SecondHigh > second.m_SecondHigh)
					result = true;
				else if (first.m_SecondHigh == second.m_SecondHigh) {
					if (first.m_ThirdHigh > second.m_ThirdHigh)
						result = true;
					else if (first.m_ThirdHigh == second.m_ThirdHigh) {
						if (first.m_FourthHigh > second.m_FourthHigh)
							result = true;
						else if (first.m_FourthHigh == second.m_FourthHigh) {
								if (first.m_FifthHigh >= second.m_FifthHigh)
									result = true;
						}
					}
				}
			}
			
		}
		return result;
	}
	

	//===========================================
	//determineWinner
	//loops through players and sees who has the highest value hand. Will return list of players
	//to be compared by payWinnings()
	//===========================================
	
	public ArrayList<Player> determineWinner(ArrayList<Player> players) {
		// Active players declare their hands, then are insertion-sorted best first. Player 0 seeds
		// the list; each later player is inserted before the first entry it beats or ties, so
		// among tied hands the later player ends up ahead.
		int playerCount = players.size();
		
		for (int i = 0; i < playerCount; i++) {
			if (!players.get(i).m_folded && !players.get(i).m_bankrupt)
				players.get(i).declareHand();
		}
		
		ArrayList<Player> orderedPlayers = new ArrayList<Player>(playerCount);
		// The list starts with the first player if it is still in the running, so an empty players
		// list throws here.
		if (!players.get(0).m_folded && !players.get(0).m_bankrupt)
			orderedPlayers.add(0,players.get(0));
	
		for (int i = 1; i < playerCount; i++) {
			 
			if (!players.get(i).m_folded && !players.get(i).m_bankrupt) { //checks if they are in the running
				// `j` can pass the end of `orderedPlayers`. `get` then throws, and the catch
				// appends the player, since it beat no one already listed.
				for (int j = 0; j < playerCount; j++)  {//compare to every player
					try {
						if (orderedPlayers.get(j) != null) {
							if (orderedPlayers.get(j).equals(players.get(i))) {
								j = playerCount;
							}
							else if (BeatsOrTies(players.get(i),orderedPlayers.get(j))) {
								orderedPlayers.add(j,players.get(i));
								j = playerCount;
							}
						}
					}
					catch (IndexOutOfBoundsException e) {
						orderedPlayers.add(players.get(i));
						j = playerCount;
					}
				}
			}
		}
		
		return orderedPlayers;
	}
	
	//===========================================
	//ties()
	//determines if two hands tie
	//===========================================
	
	public boolean ties(Player first, Player second) {
		// True only when hand type and all five high values are equal.
		boolean result = false;
		if (first.m_HandType == second.m_HandType)
			if (first.m_FirstHigh == second.m_FirstHigh)
				if (first.m_SecondHigh == second.m_SecondHigh)
					if (first.m_ThirdHigh == second.m_ThirdHigh)
						if (first.m_FourthHigh == second.m_FourthHigh)
							if (first.m_FifthHigh == second.m_FifthHigh) 
								result = true;
		return result;
	}
	
	//===========================================
	//pay winnings to given player
	//===========================================
	
	public int payPlayerWinnings(ArrayList<Player> players, int winnerID, int winnings) {
		// Pays every player whose ID matches. A zero or negative amount is neither awarded nor
		// added to `winTxt`, but it is still returned, and callers subtract it from the money
		// left. ID 0 sets `m_humanWon`.
		Player p;
		int playersSize = players.size();
		
		for (int j = 0; j < playersSize; j++) {
			p = players.get(j);
			if (p.m_playerID == winnerID) {
				Log.i(p.m_name," wins $"+winnings);
				if (winnings > 0) { 
					if (winTxt.length() > 0)
						winTxt = winTxt + "\n"+p.m_name+" wins $"+winnings;
					else
						winTxt = winTxt + p.m_name+" wins $"+winnings;
					p.awardPlayer(winnings);
					if (winnerID == 0) {
						m_humanWon = true;
					}
				}
			}
		}
		return winnings;
	}
	
	//===========================================
	//assign new dealer to new round
	//===========================================
	
	public ArrayList<Player> assignNewDealer(ArrayList<Player> players) {
		// On the first match a random player is picked, with no bankrupt check. Later, the flag
		// moves to the next non-bankrupt player after the current dealer, falling back to player 0
		// if none follows. An empty list makes `nextInt(0)` throw.
		int x = players.size();
		
		if (firstMatch) { //if first game of match
			Random random = new Random();
			int num = random.nextInt(x);
			players.get(num).m_isDealer = true;
			Log.i(players.get(num).m_name," is dealer!");
			firstMatch = false;
		}
		else {
			for (int i = 0; i < x; i++) {
				if (players.get(i).m_isDealer) {
					players.get(i).m_isDealer = false;
					// Skips the old dealer so it cannot be reassigned.
					i++;
					boolean dealerAssigned = false;
					// the scan continues past the newly assigned dealer
					for (; i < x && !dealerAssigned; i++) {
						if (!players.get(i).m_bankrupt) {
							players.get(i).m_isDealer = true;
							dealerAssigned = true;
							Log.i(players.get(i).m_name," is dealer!");
						}
					}
					if (!dealerAssigned) {
						players.get(0).m_isDealer = true;
					}
				}
			}
		}
		return players;
	}

	/**
	 * `winners` is the best-first list from `determineWinner`. The loop pays winners in rank order
	 * while money remains. Each winner takes every player's ante and, per round, at most its own
	 * bet from each player, reducing those players' bets so lower-ranked winners only get what is
	 * left. Players without `m_win` then lose.
	 */
	public ArrayList<Player> payWinnings(ArrayList<Player> winners, ArrayList<Player> players) {
		
		int winnersCounter = 0;
		int winnersSize = winners.size();
		
		Player p;
		int playersSize = players.size();
		for (int i = 0; i < playersSize; i++) {
			p = players.get(i);
			p.finalizeAllExpenses();
		}
		
		/* Determine ties! */
		
		ArrayList<ArrayList> tiedPlayers = new ArrayList<ArrayList>();
		Player p1;
		Player p2;
		// Groups runs of adjacent equal hands. With A, B and C all tied, j=1 creates [A,B], and
		// j=2 finds A and B tie and appends C to that group. At j=1 no groups exist yet, so `j-2`
		// is never read.
		for (int j = 1; j < winnersSize; j++) {
			p1 = winners.get(j-1);
			p2 = winners.get(j);
			if (ties(p1,p2)) {
				winners.get(j-1).m_tied = true;
				winners.get(j).m_tied = true;
				ArrayList<Player> tP;
				int numTiedPlayers;
				int size = tiedPlayers.size();
				if (size > 0 && ties(winners.get(j-2),p1)) { 
					for (int k = 0; k < size; k++) {
						tP = tiedPlayers.get(k);
						numTiedPlayers = tP.size();
						for (int l = 0; l < numTiedPlayers; l++) {
							if (tP.get(l).m_playerID == p1.m_playerID) {
								tP.add(p2);
								tiedPlayers.remove(k);
								tiedPlayers.add(k,tP);
								l = numTiedPlayers;
								k = size;
							}
						}
					}
				}
				else {
					tP = new ArrayList<Player>();
					tP.add(p1);
					tP.add(p2);
					tiedPlayers.add(tP);
				}
			}  
  		} 

		int winnings,winnerID;
		int amountOwedFromWinnings,amountPutIn;
		float proportionIn;
		
		// The loop ends when this total is exhausted or every winner has been visited.
		int money = m_antesOnTable+firstRoundPot+secondRoundPot;
		
		Log.i("Dealer", "moneyOnTable: "+money+" antes: "+m_antesOnTable+" firstRoundMoney: "+
		firstRoundPot + " secondRoundMoney: "+secondRoundPot);
		
		int numTies;
		int maxOwedToTiesR1;
		int maxOwedToTiesR2;
		int tiedPlayersSize = tiedPlayers.size();
		
		while (money > 0 && winnersCounter < winnersSize) {
			p = winners.get(winnersCounter);
			winnersCounter++;
			winnerID = p.m_playerID;
			winnings =0;
			// What higher-ranked winners left of this winner's own bets caps what it takes per round.
			int capR1 = p.m_betFirstRound, capR2 = p.m_betSecondRound;
			// A tied winner stands for its whole group: the group is found, sorted by CompareTies,
			// and paid together.
			if (p.m_tied) {
				numTies = 1;
				ArrayList<Player> tP = new ArrayList<Player>();
				ArrayList<DealerDuo> tiedDuos = new ArrayList<DealerDuo>();
				for (int j = 0; j < tiedPlayersSize; j++) {
					tP = tiedPlayers.get(j);
					int len = tP.size();
					for (int k = 0; k < len; k++) {
						if (tP.get(k).m_playerID == p.m_playerID) {
							numTies = tP.size();
							k = len;
							j = tiedPlayersSize;
						}
					}		
				}
			
				CompareTies ct = new CompareTies();				
				Collections.sort(tP,ct);			
				
				for (int j = 0; j < numTies; j++) {
					tiedDuos.add(new DealerDuo(tP.get(j),0));
				}
				
				// The largest final bet in the group per round is the most any player gives up to
				// the group in that round.
				maxOwedToTiesR1 = 0;
				maxOwedToTiesR2 = 0;
				DealerDuo t;
				Player tiedP;
				for (int k = 0; k < numTies; k++) {
					t = tiedDuos.get(k);
					tiedP = t.m_player;
					t.m_stake += tiedP.m_anteFINAL;
					if (tiedP.m_betFirstRoundFINAL > 0) {
						if (tiedP.m_betFirstRoundFINAL > maxOwedToTiesR1) {
							maxOwedToTiesR1 = tiedP.m_betFirstRoundFINAL;
						}
						t.m_stake += tiedP.m_betFirstRoundFINAL;
					}
					if (tiedP.m_betSecondRoundFINAL > 0) {
						if (tiedP.m_betSecondRoundFINAL > maxOwedToTiesR2) {
							maxOwedToTiesR2 = tiedP.m_betSecondRoundFINAL;
						}
						t.m_stake += tiedP.m_betSecondRoundFINAL;
					}
				}
				
				/* Now pay ties their winnings! */

				for (int j = 0; j < playersSize; j++) {
					p = players.get(j);
					// Every player's ante goes to the tied group and is cleared so later winners
					// cannot take it again.
					winnings += p.m_ante;
					p.m_ante = 0;
					if (maxOwedToTiesR1 > 0) {
						if (p.m_betFirstRound < maxOwedToTiesR1) {
							winnings += p.m_betFirstRound;
							p.m_betFirstRound = 0;
						}
						else {
							winnings += maxOwedToTiesR1;
							p.m_betFirstRound -= maxOwedToTiesR1;
						}
					}
					if (maxOwedToTiesR2 > 0) {
						if (p.m_betSecondRound < maxOwedToTiesR2) {
							winnings += p.m_betSecondRound;
							p.m_betSecondRound = 0;
						}
						else {
							winnings += maxOwedToTiesR2;
							p.m_betSecondRound -= maxOwedToTiesR2;
						}
					}
				}
				
				// Subtracting the stakes leaves the profit, which is shared by stake. With stakes
				// 30 and 10 and 100 collected, the profit is 60, and the payouts are 30+45=75 and
				// 10+15=25. The `int` cast drops fractions.
				if (winnings > 0) {
					int sumAmountIn = 0;
					for (int j = 0; j < numTies; j++) {
						sumAmountIn += tiedDuos.get(j).m_stake;
						winnings -= tiedDuos.get(j).m_stake;
					}
					
					for (int j = 0; j < numTies; j++) {
						
						t = tiedDuos.get(j);
						tiedP = t.m_player;
						amountPutIn = t.m_stake;
						
						proportionIn = (float)amountPutIn/(float)sumAmountIn;
						amountOwedFromWinnings = (int)((float)winnings*proportionIn);
						money -= payPlayerWinnings(players,tiedP.m_playerID,amountPutIn+amountOwedFromWinnings);
					}
				}		
				// The counter moved once already; this skips the other members of the group.
				winnersCounter = winnersCounter + numTies - 1;
				
			}
			else if (p.m_allIn) {
				for (int j = 0; j < playersSize; j++) {
					p = players.get(j);
					winnings += p.m_ante;
					p.m_ante = 0;
					// An all-in winner takes from each player at most what is left of its own bet
					// per round. If it was all in for 20 and a player bet 50, it takes 20 and leaves
					// 30 for lower-ranked winners.
					if (p.m_betFirstRound < capR1 && 
							capR1 > 0) {
						winnings += p.m_betFirstRound;
						p.m_betFirstRound = 0;
					}
					else if (capR1 > 0) {
						winnings += capR1;
						p.m_betFirstRound -= capR1;
					}
					if (p.m_betSecondRound < capR2 
							&& capR2 > 0) {
						winnings += p.m_betSecondRound;
						p.m_betSecondRound = 0;
					}
					else if (capR2 > 0) {
						winnings += capR2;
						p.m_betSecondRound -= capR2;	
					}
				}
				money -= payPlayerWinnings(players,winnerID,winnings);
			}
			else {
				// When a cap is 0, the `else` branch adds and subtracts 0, so this branch needs no
				// `> 0` guard.
				for (int j = 0; j < playersSize; j++) {
					p = players.get(j);		
					winnings += p.m_ante;
					p.m_ante = 0;
					if (p.m_betFirstRound < capR1) {
						winnings += p.m_betFirstRound;
						p.m_betFirstRound = 0;
					}
					else {
						winnings += capR1;
						p.m_betFirstRound -= capR1;
					}
					if (p.m_betSecondRound < capR2) {
						winnings += p.m_betSecondRound;
						p.m_betSecondRound = 0;
					}
					else {
						winnings += capR2;
						p.m_betSecondRound -= capR2;
					}
				}
				money -= payPlayerWinnings(players,winnerID,winnings);
			}
		}
		// Players that `payWinnings` did not mark as winners get the losing outcome.
		for (int i = 0; i < playersSize; i++) {
			if (!players.get(i).m_win) {
				players.get(i).loses();
			}
		}
		return players;
	}
	
	/**
	 * Orders players ascending by second-round bet, then by first-round bet; it sets the order in
	 * which a tied group is paid.
	 */
	public class CompareTies implements Comparator<Player> {
		@Override
		public int compare(Player p1, Player p2) {
			if (p1.m_betSecondRound > p2.m_betSecondRound) {
				return 1;
			}
			else if (p1.m_betSecondRound < p2.m_betSecondRound) {
				return -1;
			}
			else {
				if (p1.m_betFirstRound > p2.m_betFirstRound) {
					return 1;
				}
				else if (p1.m_betFirstRound < p2.m_betFirstRound) {
					return -1;
				}
				else {
					return 0;	
				}
			}
		}
	}	
	
	//===========================================
	//determine if bets need to be finalized
	//===========================================
	
	public boolean needToFinalize(ArrayList<Player> players) {
		// True as soon as any active player that is not all in has bet less than `m_currentBet`;
		// otherwise false.
		int x = players.size();
		boolean result = true;
		
		for (int i = 0; i < x; i++) {
			if (!players.get(i).m_folded && !players.get(i).m_bankrupt) {
				if (!players.get(i).m_allIn) {
					if (players.get(i).m_bet < m_currentBet) {
						return result;
					}
				}
			}
		}
		result = false;
		return result;
	}
}
