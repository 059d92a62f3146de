package braletro.com.poker;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

/**
 * Computer-controlled player. Every betting, calling and trading choice rolls a value from 0 to 9
 * against m_riskFactor, so a risk factor of r acts roughly r times in ten. At 10 or more the roll
 * always passes, and at 0 or less it never does.
 */
public class PlayerPC extends Player
{
	/**
	 * One generator is shared by every computer player.
	 */
	private static final Random random = new Random();
	public int m_riskFactor;
	public int m_minRaise;
	int m_potentialMinRaises;
	boolean m_totalBluff;
	int m_turns;  //counts the trade rounds this player has played

	//constructor
	public PlayerPC(int id, PlayerBlueprint blueprint, int slot)
	{
		super(id, slot);
		m_level = blueprint.m_level;
		m_cash = blueprint.m_wealth;
		m_name = blueprint.m_name;
		m_charCode = blueprint.m_charcode;
		m_riskFactor = blueprint.m_riskFactor;
		m_gameFace = 0;
		m_minRaise = Constants.getMinRaise(m_level);
		m_turns = 0;
	}
	

	public void reset()
	{
		super.reset();
		m_totalBluff = false;
		m_potentialMinRaises = 0;
	}
	
	public void savePlayer(SharedPreferences.Editor saveEditor, int pos)
	{
		// Keys are slot + tag + pos. The tags must match the ones loadPlayer reads, or the saved
		// values come back as defaults.
		saveEditor.putInt(m_playerSlot+"prisk"+pos, m_riskFactor);
		saveEditor.putBoolean(m_playerSlot+"plttlblf"+pos, m_totalBluff);
		saveEditor.putInt(m_playerSlot+"plturns"+pos, m_turns);
		saveEditor.putInt(m_playerSlot+"plptnminrs"+pos, m_potentialMinRaises);
		
		super.savePlayer(saveEditor, pos);
	}
	
	//here we load info
	public void loadPlayer(SharedPreferences save, int pos)
	{	
		super.loadPlayer(save, pos);
		
		//int m_riskFactor
		m_riskFactor = save.getInt(m_playerSlot+"prisk"+pos, 7);
		//boolean totalBluff
		m_totalBluff = save.getBoolean(m_playerSlot+"plttlblf"+pos, false);
		//int m_turns
		m_turns = save.getInt(m_playerSlot+"plturns"+pos, 0);
		//int m_potentialMinRaises
		m_potentialMinRaises = save.getInt(m_playerSlot+"plptnminrs"+pos, 0);

	}
	
	
	public String toString()
	{
		return m_name;
	}


	
	/**
	 * A proposal above the current bet shows only the increase. For example, current 20 and
	 * proposed 50 gives "raised $30". Equal amounts show "check" at 0 and "call" otherwise.
	 */
	public void determineActionText(int m_currentBet, int m_proposedBet)
	{
		if(m_currentBet > m_proposedBet)
		{
			m_playerAction = "raised $"+m_proposedBet;
			Log.i(m_name," raised $"+m_proposedBet);
		}
		else if(m_proposedBet > m_currentBet)
		{
			m_playerAction = "raised $"+(m_proposedBet-m_currentBet);
			Log.i(m_name," raised $"+(m_proposedBet-m_currentBet)+" currentBet = "+m_proposedBet);
		}
		else
		{	
			if(m_currentBet == 0)
			{
				m_playerAction = "check";
				Log.i(m_name," checks currentBet = "+m_proposedBet);
			}
			else
			{
				m_playerAction = "call";
				Log.i(m_name," calls currentBet = "+m_proposedBet);
			}
		}
	}
	

	/**
	 * Returns the amount this player puts in. A fold returns 0. The risk adjustments below
	 * overwrite m_riskFactor itself, so they last into later hands and are saved.
	 */
	public int getBet(int m_currentBet, ArrayList<Integer> playerCash, int raiseMult, boolean firstHalf, int numInGame)
	{
		m_payingAnte = false;
		int m_randomSeed = random.nextInt(10);
		evaluateHand();
		setFaceNormal();
		Log.i(m_name," hand = "+m_hand.get(0).m_suit+m_hand.get(0).m_value+" "+m_hand.get(1).m_suit+m_hand.get(1).m_value+" "
				+m_hand.get(2).m_suit+m_hand.get(2).m_value+" "+m_hand.get(3).m_suit+m_hand.get(3).m_value+" "
				+m_hand.get(4).m_suit+m_hand.get(4).m_value+"  handType = "+m_HandType+" randomSeed = "+m_randomSeed+" riskFactor = "+m_riskFactor+ " m_cash = "+m_cash+" current bet "+m_currentBet);
		
		int minRaise = m_minRaise * raiseMult;
		int cashLeftAfterCall = (m_cash - m_currentBet);
		// raiseMult and m_minRaise must both be nonzero or this division throws. For example,
		// m_minRaise 5 and raiseMult 2 give minRaise 10. With 95 cash and a current bet of 20,
		// that allows 75 / 10 = 7 raises.
		m_potentialMinRaises = cashLeftAfterCall / minRaise;
		
		Log.i(m_name,"minRaise: "+minRaise+" cashLeftAfterCall: "+cashLeftAfterCall+" potentialMinRaises: "+m_potentialMinRaises+" turns: "+m_turns);
		
//determine which multiplier they'll go for within their potential allotted raises
		int randomNumRaise = 1;// A minimum raise, at least...
		
		// Stays true unless some listed player has strictly less cash, so ties and an empty list
		// both count as last place.
		boolean lastPlace = true;
		int playerCashSize = playerCash.size();
		int poorestPlayerCash = m_cash;
		for(int i=0; i<playerCashSize; i++)
		{
			if(poorestPlayerCash > playerCash.get(i))
			{
				poorestPlayerCash = playerCash.get(i);
				lastPlace = false;
			}
		}
		
		if(numInGame == 3)
		{
			if( m_riskFactor < 5 && m_level > 2)
			{
				m_riskFactor = 5;
			}
		}
		else if(numInGame == 2)
		{
			if(!lastPlace)
			{
				if(m_riskFactor < 8)
				{
					m_riskFactor = 8;
				}
			}
			else if(m_riskFactor > 6)
			{
				m_riskFactor = 6;
			}
		}
		// randomNumRaise stays 1 unless a full raise is affordable after calling. Otherwise it is
		// drawn from 0 to cap - 1, and 0 means the proposal only matches the current bet.
		if (m_potentialMinRaises > 0)
		{
			
			// Before the third match the cap is forced to 2, so the draw is 0 or 1.
			if(m_numMatches < 2)
			{
				m_potentialMinRaises = 2;
			}
			else if(numInGame < 3)
			{
				// Caps step down: 20 becomes 16, 14 becomes 11 and 9 becomes 6, while 6 or less is
				// kept.
				if(m_potentialMinRaises > 16)
				{
					m_potentialMinRaises = 16;
				}
				else if(m_potentialMinRaises > 11)
				{
					m_potentialMinRaises = 11;
				}
				else if(m_potentialMinRaises > 6)
				{
					m_potentialMinRaises = 6;
				}
				
				// The bluff is armed in the first half and played in the second. Since m_turns % 5
				// == 0 also holds at 0, a player can arm it before trading at all.
				if(numInGame == 2 && m_potentialMinRaises > 5 && m_level > 6 && firstHalf && (m_randomSeed+2) < m_riskFactor && m_turns%5 == 0)
				{
					Log.i(m_name,"going for Total Bluff!");
					//flips bluff on
					m_totalBluff = true;
				}
			}
			else		//three or more players
			{
				// m_charCode 62 skips the low-level caps and falls through to the cap of 6.
				if(m_level < 2 && m_charCode != 62)
				{
					if(m_potentialMinRaises > 3)
					{
						m_potentialMinRaises = 3;
					}
				}
				else if(m_level < 4 && m_charCode != 62)
				{
					if(m_potentialMinRaises > 4)
					{
						m_potentialMinRaises = 4;
					}
				}
				else if(m_level < 6 && m_charCode != 62)
				{
					if(m_potentialMinRaises > 5)
					{
						m_potentialMinRaises = 5;
					}
				}
				else if(m_potentialMinRaises > 6)
				{
					m_potentialMinRaises = 6;
				}
			}
			
			//generate the randomNumRaise;
			randomNumRaise = random.nextInt(m_potentialMinRaises);
			Log.i(m_name,"level: "+m_level+" numInGame: "+numInGame+" potentialMinRaises: "+m_potentialMinRaises+
					" randomNumRaise: "+randomNumRaise+" last place: "+lastPlace);
		}
			
		
		// A bluff armed earlier goes all in once firstHalf is false, then disarms so it fires only
		// once.
		if (m_totalBluff && !firstHalf)
		{
			allIn();
			m_totalBluff = false;
			m_currentBet = m_cash;
		}else
		{
// dont fold if currentBet is 0 and you can afford more than a min raise
			if (((m_cash - (minRaise * randomNumRaise + m_currentBet)) <= 0) && (m_currentBet != 0 || m_cash <= minRaise))
			{
				// if you are in pocket but you don't have enough to call/raise
				if ((m_cash - m_currentBet) == 0)
				{
					// if you are in pocket and you can afford the current bet
					// if the current bet is 0, simply check						
					if (m_currentBet == 0)
					{
						m_playerAction="check";
						Log.i(m_name," checks, returns: "+m_currentBet);
					}
					
					// if you are in pocket, the current pot is greater than 0, and you can afford the current bet
					// then randomly choose to either all in on call or fold:
					
					else 
					{
						// All of the remaining cash exactly covers the bet here, so calling means
						// going all in.
						if (m_randomSeed < m_riskFactor)	
						{
							allIn();
							m_playerAction = "call";
							Log.i(m_name," calls, returns: "+m_currentBet);
						}else
						{
							folds();
							m_currentBet=0;
						}
					}
				}
				// in the event that the player has cash left but not enough to call or raise:
				else
				{
					if (m_currentBet==0) 
					{
						m_playerAction="check";
						Log.i(m_name," checks, returns: "+m_currentBet);
					}

					// if player has already good, go all in:
					else
					{	
						// A player already all in stays all in and returns 0 rather than folding.
						if (!m_allIn)
						{
							if ( m_HandType >=6)
							{
								allIn();
								m_currentBet = m_cash;
							}
							else if ( m_HandType >= 3)
							{
								if ( m_randomSeed < m_riskFactor)
								{
									allIn();
									m_currentBet = m_cash;
								}								
								// player should fold...
								else if (m_cash == 0)
								{
									// With no cash left the player is marked all in instead of
									// folding.
									allIn();
									Log.i(m_name," all in with 0 ");	
									m_currentBet=0;
								}
								else
								{
									folds();
									m_currentBet=0;						
								}					
							}
						
						// if hand is not that good and player cannot cover current bet, fold
							else if (m_cash == 0)
							{
								allIn();
								Log.i(m_name," all in with 0 ");	
								m_currentBet=0;
							}
							else
							{
								folds();
								m_currentBet=0;						

							}
						}
						else
						{
							allIn();
							m_currentBet=0;
						}
					}
				}
			}
// 				in the event the player has enough to cover the current bet and raise
			else
			{
				//propose a bet								
				m_proposedBet = (minRaise * randomNumRaise) + m_currentBet;
				Log.i(m_name,"m_cash: $"+m_cash+" proposed bet: "+m_proposedBet);				
				//only one other player: just match the current bet
				if(playerCashSize == 1)
				{
					m_proposedBet = m_currentBet;
				}
				
				// Anyone holding more than twice the ante is no longer treated as last place. From
				// here on, lastPlace means poorest and short-stacked.
				if(m_cash > (m_ante*2))
				{
					lastPlace = false;
				}
				
				if ( m_HandType >=5)	//flush, full house, 4 of kind, straight 
				{
					// The all-in shove needs the second half, more than two matches and the roll.
					// Three of a kind adds 2 to the roll and two pair adds 3. With risk 7 that
					// gives shove chances of 7, 5 and 4 in ten.
					if( (!firstHalf && m_randomSeed < m_riskFactor && m_numMatches > 2))
					{
						allIn();
						m_currentBet = m_cash;
					}
					else
					{					
						determineActionText(m_currentBet, m_proposedBet);
						m_currentBet = m_proposedBet;
					}
					
				}
				else if ( m_HandType ==4)	//Threekind
				{ 
					//2/10 folds if there's a bet
					if ( m_randomSeed < 2 && m_currentBet != 0)
					{
						folds();
						m_currentBet = 0;
					}
					else if(!firstHalf && (m_randomSeed+2) < m_riskFactor && m_numMatches > 2)
					{
						allIn();
						m_currentBet = m_cash;
					}
					else
					{	
						determineActionText(m_currentBet, m_proposedBet);
						m_currentBet = m_proposedBet;
					}
				}
				else if ( m_HandType ==3)	// Two Pair hand
				{
					if ( m_randomSeed < 2 && m_currentBet != 0)	//folds 2/10
					{
						folds();
						m_currentBet = 0;
					}
					else if(!firstHalf && (m_randomSeed+3) < m_riskFactor && m_numMatches > 2)
					{
						allIn();
						m_currentBet = m_cash;
					}
					else
					{
						determineActionText(m_currentBet, m_proposedBet);
						m_currentBet = m_proposedBet;
					}
				}
				else  if ( m_HandType == 2)	// one pair
				{
					if ( m_randomSeed < 2 && m_currentBet != 0)	//is a "call", i.e., there is an outstanding bet
					{
						folds();
						m_currentBet = 0;
					}
					else if ( m_randomSeed < m_riskFactor)	// condition 2
					{
						if(lastPlace)
						{
							allIn();
							m_currentBet = m_cash;
						}
						else
						{	
							determineActionText(m_currentBet, m_proposedBet);
							m_currentBet = m_proposedBet;
						}
					}
					else	
					{
						if (m_currentBet == 0)
						{
							m_playerAction = "check";
							Log.i(m_name," checks, returns: "+m_currentBet);
						}
						else
						{
							Log.i(m_name," calls, returns: "+m_currentBet);
							m_playerAction = "call";
						}
					}

				}
				else if ( m_HandType ==1)	// crappy hand
				{
					if ( m_randomSeed < 2 && m_currentBet != 0)	//is a "call", i.e., there is an outstanding bet
					{
						folds();
						m_currentBet = 0;
					}
	// if the crappy hand's high card is a king or better
					else if ( m_FirstHigh >= 13)
					{
						if ( m_randomSeed < m_riskFactor)
						{
							determineActionText(m_currentBet, m_proposedBet);
							m_currentBet = m_proposedBet;
						}
						else
						{
							if (m_currentBet == 0)
							{
								Log.i(m_name," checks, returns: "+m_currentBet);
								m_playerAction = "check";
							}
							else  
							{
								Log.i(m_name," calls, returns: "+m_currentBet);
								m_playerAction = "call";
							}
						}
						
					}
					// otherwise the crappy hand has a lower high card
					else			
					{
						if (m_randomSeed < m_riskFactor)
						{
							
							if(lastPlace)
							{
								allIn();
								m_currentBet = m_cash;
							}
							else
							{	
								if (m_currentBet == 0)
								{
									Log.i(m_name," checks, returns: "+m_currentBet);
									m_playerAction = "check";
								}
								else
								{
									Log.i(m_name," calls, returns: "+m_currentBet);
									m_playerAction = "call";
								}
							}
						}
						else
						{
							if (m_currentBet == 0)
							{
								Log.i(m_name," checks, returns: "+m_currentBet);
								m_playerAction = "check";
							}
							else
							{
								folds();
								m_currentBet = 0;
							}
						}
					}
				}
				else
				{
					Log.i(m_name," ***should not have gotten here***");
					folds();	
					m_currentBet = 0;
				}
			}
		}
		 
return (m_currentBet);
	}

	/**
	 * diff is what is still owed this round. Nothing owed, or already all in, accepts at once with
	 * blank action text.
	 */
	public boolean acceptBet(int finalBet)
	{
		boolean accept = false;
		int diff = finalBet - m_betThisRound;
		int rand = random.nextInt(10);
		
		if((!m_allIn) && (diff != 0))
		{
			if(((m_cash - diff) > 0))
			{
				if(rand < m_riskFactor)
				{
					m_playerAction = "call";
					accept = true;
				}
				else
				{
					folds();
				}
			}
			else if((m_cash - diff) == 0)
			{
				if (rand < m_riskFactor)	
				{
					allIn();
					m_playerAction = "call";
					accept = true;
				}
				else
				{
					folds();
				}
			}
			else if((m_cash - diff) < 0)
			{
				if (rand < m_riskFactor)	
				{
					// Short of the full amount, accepting means going all in for the rest.
					allIn();
					accept = true;
				}
				else
				{
					folds();
				}
			}
		}
		else
		{
			m_playerAction = "";
			accept = true;
		}
		return accept;
	}
	
	
	public void determineTrades()
	{
		super.determineTrades();
		// This count drives the m_turns % 5 check that arms the total bluff.
		m_turns++;

		evaluateHand();	
		calculateTrades();
		
		if(m_totalBluff)
		{
			// Keeping the bluff needs at least five minimum raises of cash. For example, with
			// m_minRaise 10 that is 50.
			if(m_cash < (m_minRaise * 5))
			{
				m_totalBluff = false;
				Log.i(m_name," Total Bluff called off! m_cash: "+m_cash+" < "+(m_minRaise * 5));
			}
			else
			{
				setFaceWorried();
				Log.i(m_name," Total Bluff succeeded! m_cash: "+m_cash+" >= "+(m_minRaise * 5));
				
				if(m_level == 8)
				{
					if(m_threeKind || m_twoPair || m_onePair || (!m_onePair && !m_straight && !m_flush))
					{//trade only the first card that is not one of the two high values
						// Setting i to 5 ends the loop, so the level-8 bluff trades at most one
						// card.
						for(int i = 0; i < 5; i++)
						{
							if((m_hand.get(i).m_value != m_FirstHigh) && (m_hand.get(i).m_value != m_SecondHigh))
							{
								m_hand.get(i).m_tradeThisCard = true;
								setTradeInts();
								Log.i(m_name," Total Bluff trading card: "+m_hand.get(i).m_suit+m_hand.get(i).m_value);
								i = 5;
							}
						}
					}
				}
			}
		}

	    	
		//if we are not bluffing
		if(!m_totalBluff)
		{
			//has pretty good
			if((m_flush && m_straight && m_FirstHigh == 14 && (m_hand.get(3).m_value == 13)) || 
					(m_flush && m_straight) || m_fourKind || m_fullHouse || m_flush || m_straight)
			{
				//don't trade and feel happy
				if(m_level < 4){setFaceHappy();}
				else{setFaceWorried();}
			}
			//if 3 of a kind, dump one low card
			else if (m_threeKind)
			{
				m_hand.get(findLowCard()).m_tradeThisCard = true;
				setTradeInts();
				
				if(m_level < 4){setFaceHappy();}
				else{setFaceWorried();}
			}
			//dump 1
			else if (m_twoPair)
			{
				// Every card matching neither high value is marked. Only the no-pair branch also
				// stops at m_tradesAllowed.
				for(int i = 0; i < 5; i++)
				{
					if((m_hand.get(i).m_value != m_FirstHigh) && (m_hand.get(i).m_value != m_SecondHigh))	
					{
							m_hand.get(i).m_tradeThisCard = true;
							setTradeInts();
					}
				}
				setFaceWorried();
			}
			else if (m_onePair)
			{
				for(int i = 0; i < 5; i++)
				{
					if((m_hand.get(i).m_value != m_FirstHigh) && (m_hand.get(i).m_value != m_SecondHigh))
					{
							m_hand.get(i).m_tradeThisCard = true;
							setTradeInts();
					}
				}
				setFaceWorried();
			}
			else if(!m_onePair && !m_straight && !m_flush)
			{
				for(int i = 0; i < 5; i++)
				{
					if(m_tradesAllowed > 0)
					{
						if((m_hand.get(i).m_value != m_FirstHigh) && (m_hand.get(i).m_value != m_SecondHigh))
						{
							m_hand.get(i).m_tradeThisCard = true;
							setTradeInts();
						}
					}
				}
				//has absolutely nothing
				if(m_level < 4){setFaceUpset();}
				else{setFaceWorried();}
			}
		}
		m_playerAction = "traded "+m_tradesConducted;
	}
	
	/**
	 * Each marked card uses one allowed trade and adds one to the count shown as "traded N".
	 */
	public void setTradeInts()
	{
		m_tradesAllowed--;
		m_tradesConducted++;
	}
	
	
	/**
	 * Returns the index of the lowest card that is not m_FirstHigh, keeping the first on ties, or
	 * 0 if none qualifies. For example, values 9,9,9,4,2 with high 9 give index 4.
	 */
	public int findLowCard()
	{
		int pos = 0;
		int p_cardToChange = 14;
		
		for (int i = 0; i < 5; i++)
		{
			if( (m_hand.get(i).m_value != m_FirstHigh) && (p_cardToChange > m_hand.get(i).m_value) )
			{
				p_cardToChange = m_hand.get(i).m_value;
				pos = i;
			} 
		}
		return pos;
	}
	
	// game face animation
	public void setFaceNormal()
	{
		m_gameFace = 0;
	}
	
	public void setFaceHappy()
	{
		m_gameFace = 1;
	}
	
	public void setFaceWorried()
	{
		m_gameFace = 2;
	}
	
	public void setFaceUpset()
	{
		m_gameFace = 3;
	}
}
