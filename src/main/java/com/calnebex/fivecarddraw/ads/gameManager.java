/*
 * Keeps career records in SharedPreferences for three save slots, choosing the key prefix c1, c2
 * or c3 from m_activeSlot. getPlayerBuyIn takes the buy-in out of the slot's cash, handleDays
 * advances the day counter and counts down an active debt, and savePlayerInfo folds one game's
 * results into the stored totals, maxima and reputation. Each of these three reads through
 * careers, writes through careersEditor and commits once at its end. Neither field is assigned in
 * this class, so both must be set on the instance before any of those methods runs.
 * genRandomInteger is static and uses no stored state.
 */
package com.calnebex.fivecarddraw.ads;

import android.content.SharedPreferences;

import java.util.Random;

import braletro.com.poker.PlayerHuman;

public class gameManager 
{		
	SharedPreferences careers;
	SharedPreferences.Editor careersEditor;
	
	/**
	 * Only the values 1, 2 and 3 select a slot. With any other value, getPlayerBuyIn and
	 * savePlayerInfo put nothing, though they still commit.
	 */
	public int m_activeSlot;	

	public gameManager(int playerSlot)
	{
		m_activeSlot = playerSlot;
	}

	/**
	 * Returns a value in [aStart, aEnd] with both ends included. For example, with 1..6 the range
	 * is 6: nextDouble 0.5 gives fraction 3 and the result 4, and since nextDouble stays below 1
	 * the fraction reaches at most 5, giving 6. When aStart equals aEnd the result is always
	 * aStart, and the long arithmetic keeps even the full int span from overflowing.
	 */
	public static int genRandomInteger(int aStart, int aEnd, Random aRandom)
	{
		if ( aStart > aEnd ) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		//get the range, casting to long to avoid overflow problems		
		long range = (long)aEnd - (long)aStart + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long)(range * aRandom.nextDouble());
		int randomNumber =  (int)(fraction + aStart);		
		return randomNumber;
	}
	
	/**
	 * Subtracts without any floor. A slot with no stored cash reads 0, so a buy-in of 200 stores
	 * -200.
	 */
	public void getPlayerBuyIn(int buyIn)
	{	
			
		if(m_activeSlot == 1)
		{
			int x = careers.getInt("c1cash", 0);
			
			x = x - buyIn;
			
			careersEditor.putInt("c1cash", x);
		}
		else if(m_activeSlot == 2)
		{
			int x = careers.getInt("c2cash", 0);
			
			x = x - buyIn;
		
			careersEditor.putInt("c2cash", x);
		}
		else if(m_activeSlot == 3)
		{
			int x = careers.getInt("c3cash", 0);
			
			x = x - buyIn;
			
			careersEditor.putInt("c3cash", x);
		}
		
		// All the puts of this call are written together by this single commit.
		careersEditor.commit();
	}
	
	/**
	 * A debt flag of exactly 1 means a debt is running; any other value leaves the debt days
	 * untouched. The player argument is not read.
	 */
	public void handleDays(PlayerHuman player)
	{
		String dayLoc = "";
		
        if(m_activeSlot == 1)            		
		{
        	dayLoc = "c1day";
        	
        	// while a debt is active, count down its remaining days
        	int debt = careers.getInt("c1debt", 0);
        	
        	if(debt == 1)
        	{
        		// A missing key defaults to 1, so the first countdown stores 0. The count has no
        		// floor and keeps going below 0 on later calls while the flag stays 1.
        		int debtDays = careers.getInt("c1debtDays", 1);
            	careersEditor.putInt("c1debtDays", debtDays - 1);
        	}        	
		}
        else if(m_activeSlot == 2)
		{
			dayLoc = "c2day";    
			
			int debt = careers.getInt("c2debt", 0);
        	
        	if(debt == 1)
        	{
        		int debtDays = careers.getInt("c2debtDays", 1); 
            	careersEditor.putInt("c2debtDays", debtDays - 1);
        	}
		}
        else if(m_activeSlot == 3)
		{
			dayLoc = "c3day";
			
			int debt = careers.getInt("c3debt", 0);
        	
        	if(debt == 1)
        	{
        		int debtDays = careers.getInt("c3debtDays", 1);
            	careersEditor.putInt("c3debtDays", debtDays - 1);
        	}
		}
        
        // A missing day reads as 1, so the first call stores 2.
        int day = careers.getInt(dayLoc, 1); 
        careersEditor.putInt(dayLoc, day + 1);
        
        careersEditor.commit();
	}
	
	/**
	 * Merges one game into the active slot. The three slot branches run the same steps with
	 * different key prefixes, so a change to one must be repeated in the other two.
	 */
	public void savePlayerInfo(PlayerHuman player, String defeatedPlayers)
	{		
		// m_activeSlot is the career slot number (1, 2 or 3)
		if(m_activeSlot == 1)
		{			
			// Counts a completed level; levels 1 to 8 each map to their own key.
			if(player.m_finishedLevel)
			{
				int level = player.m_level;
				String pos = "";
				
				if(level == 1)
					pos = "c1Jackson";
				else if(level == 2)
					pos = "c1Stray";
				else if(level == 3)
					pos = "c1High";			
				else if(level == 4)
					pos = "c1Mojave";
				else if(level == 5)
					pos = "c1Freemont";
				else if(level == 6)
					pos = "c1Golden";
				else if(level == 7)
					pos = "c1Temple";
				else if(level == 8)
					pos = "c1AllOr";
	
				int x = careers.getInt(pos, 0);					
				careersEditor.putInt(pos, x+1);
			}
			
			// The player's cash is added to the stored amount. For example, stored 1000 minus a
			// buy-in of 200 leaves 800, and a player ending with 350 brings it to 1150.
			int x = careers.getInt("c1cash", 0);
			x += player.m_cash;				
			careersEditor.putInt("c1cash", x);				
			// The level is overwritten rather than kept at its maximum, so a lower level replaces
			// a higher one.
			careersEditor.putInt("c1lvl", player.m_level);//level reached	
			
			// The largest bet, raise, pot won and loss each keep the greater of the stored value
			// and this game's value.
			x = careers.getInt("c1LargestBet", 0);
			if(x < player.m_largestBet)
				x = player.m_largestBet;
			
			careersEditor.putInt("c1LargestBet", x);
			
			x = careers.getInt("c1LargestRaise", 0);
			if(x < player.m_largestRaise)
				x = player.m_largestRaise;
			
			careersEditor.putInt("c1LargestRaise", x);
			
			x = careers.getInt("c1LargestPotWon", 0);
			if(x < player.m_largestPotWon)
				x = player.m_largestPotWon;
			
			careersEditor.putInt("c1LargestPotWon", x);
			
			x = careers.getInt("c1LargestLoss", 0);
			if(x < player.m_largestLoss)
				x = player.m_largestLoss;
			
			careersEditor.putInt("c1LargestLoss", x);
			
			// Best hand and its high card are each compared only against their own stored value,
			// so either one can be updated without the other.
			x = careers.getInt("c1BestHand", 0);
			if(x < player.m_bestHandInteger)
				careersEditor.putInt("c1BestHand", player.m_bestHandInteger);
			
			x = careers.getInt("c1bhhc", 0);
			if(x < player.m_bestHandHighCard)
				careersEditor.putInt("c1bhhc", player.m_bestHandHighCard);
						
			// The cumulative counts are added only when the level was finished or the game was
			// abandoned; otherwise this game's counts are not added on this call.
			if(player.m_finishedLevel || player.m_abandonedGame)
			{
				x = careers.getInt("c1TotalCashWon", 0);
				int totCashWTG = player.m_totalCashWonThisGame;
				int tcw = x + totCashWTG;
				careersEditor.putInt("c1TotalCashWon",tcw);
					
				x = careers.getInt("c1numdef", 0);
				careersEditor.putInt("c1numdef",(player.m_numDefeated + x));
				
				x = careers.getInt("c1HandsWon", 0);
				careersEditor.putInt("c1HandsWon",(player.m_handsWon + x));
				
				x = careers.getInt("c1HandsLost", 0);
				careersEditor.putInt("c1HandsLost",(player.m_handsLost + x));
				
				x = careers.getInt("c1GamesWon", 0);
				careersEditor.putInt("c1GamesWon",(player.m_gamesWon + x));
				
				x = careers.getInt("c1GamesLost", 0);
				careersEditor.putInt("c1GamesLost",(player.m_gamesLost + x));
				
				x = careers.getInt("c1HandsFolded", 0);
				careersEditor.putInt("c1HandsFolded",(player.m_handsFolded + x));
				
				x = careers.getInt("c1AllIns", 0);
				careersEditor.putInt("c1AllIns",(player.m_allIns + x));
				
				x = careers.getInt("c1CardsTraded", 0);
				careersEditor.putInt("c1CardsTraded",(player.m_cardsTraded + x));
			}
			
			// Overwritten on every call, not appended.
			careersEditor.putString("c1DefetedPlayers", defeatedPlayers);	
			
			float rep = careers.getFloat("c1TotalReputation", 0);
			rep += player.m_reputation;	
			
			// Reputation is clamped to 0..100 after the change is added. For example, stored 95
			// plus 10 saves 100, and stored 3 minus 5 saves 0.
			if(rep < 0)
				rep = 0;
			else if(rep > 100)
				rep = 100;
			
			careersEditor.putFloat("c1TotalReputation", rep);	
			
			float highestRep = careers.getFloat("c1HighestReputation", 0);
			
			// This comparison happens after clamping, so the highest stored reputation never
			// exceeds 100.
			if(rep > highestRep)
				careersEditor.putFloat("c1HighestReputation", rep);	
			
			if(player.m_abandonedGame)
			{
				// Counts abandoned games, one per call in which the flag is set.
				x = careers.getInt("c1totaband", 0);
				careersEditor.putInt("c1totaband",(x + 1));				
			}
		}
		else if(m_activeSlot == 2)
		{
			// Same steps as slot 1, using the c2 keys.
			if(player.m_finishedLevel)
			{
				int level = player.m_level;
				String pos = "";
				
				if(level == 1)
					pos = "c2Jackson";
				else if(level == 2)
					pos = "c2Stray";
				else if(level == 3)
					pos = "c2High";
				else if(level == 4)
					pos = "c2Mojave";
				else if(level == 5)
					pos = "c2Freemont";
				else if(level == 6)					
					pos = "c2Golden";
				else if(level == 7)
					pos = "c2Temple";
				else if(level == 8)
					pos = "c2AllOr";
	
				int x = careers.getInt(pos, 0);					
				careersEditor.putInt(pos, x+1);
			}
			
			int x = careers.getInt("c2cash", 0);
			x += player.m_cash;				
			careersEditor.putInt("c2cash", x);							
			careersEditor.putInt("c2lvl", player.m_level);//level reached					
			
			x = careers.getInt("c2LargestBet", 0);
			if(x < player.m_largestBet)
				x = player.m_largestBet;
			
			careersEditor.putInt("c2LargestBet", x);
			
			x = careers.getInt("c2LargestRaise", 0);
			if(x < player.m_largestRaise)
				x = player.m_largestRaise;
			
			careersEditor.putInt("c2LargestRaise", x);
			
			x = careers.getInt("c2LargestPotWon", 0);
			if(x < player.m_largestPotWon)
				x = player.m_largestPotWon;
			
			careersEditor.putInt("c2LargestPotWon", x);
			
			x = careers.getInt("c2LargestLoss", 0);
			if(x < player.m_largestLoss)
				x = player.m_largestLoss;
			
			careersEditor.putInt("c2LargestLoss", x);
			
			x = careers.getInt("c2BestHand", 0);
			if(x < player.m_bestHandInteger)
				careersEditor.putInt("c2BestHand", player.m_bestHandInteger);
			
			x = careers.getInt("c2bhhc", 0);
			if(x < player.m_bestHandHighCard)
				careersEditor.putInt("c2bhhc", player.m_bestHandHighCard);
						
			if(player.m_finishedLevel || player.m_abandonedGame)
			{
				x = careers.getInt("c2TotalCashWon", 0);
				int totCashWTG = player.m_totalCashWonThisGame;
				int tcw = x + totCashWTG;
					
				careersEditor.putInt("c2TotalCashWon",tcw);
				
				x = careers.getInt("c2numdef", 0);
				careersEditor.putInt("c2numdef",(player.m_numDefeated + x));
				
				x = careers.getInt("c2HandsWon", 0);
				careersEditor.putInt("c2HandsWon",(player.m_handsWon + x));				
				
				x = careers.getInt("c2HandsLost", 0);
				careersEditor.putInt("c2HandsLost",(player.m_handsLost + x));
				
				x = careers.getInt("c2GamesWon", 0);
				careersEditor.putInt("c2GamesWon",(player.m_gamesWon + x));
				
				x = careers.getInt("c2GamesLost", 0);
				careersEditor.putInt("c2GamesLost",(player.m_gamesLost + x));
				
				x = careers.getInt("c2HandsFolded", 0);
				careersEditor.putInt("c2HandsFolded",(player.m_handsFolded + x));
				
				x = careers.getInt("c2AllIns", 0);
				careersEditor.putInt("c2AllIns",(player.m_allIns + x));
				
				x = careers.getInt("c2CardsTraded", 0);
				careersEditor.putInt("c2CardsTraded",(player.m_cardsTraded + x));
			}
			
			careersEditor.putString("c2DefetedPlayers", defeatedPlayers);
			
			float rep = careers.getFloat("c2TotalReputation", 0);
			rep += player.m_reputation;	
			
			if(rep < 0)
				rep = 0;
			else if(rep > 100)
				rep = 100;
			
			careersEditor.putFloat("c2TotalReputation", rep);
			
			float highestRep = careers.getFloat("c2HighestReputation", 0);
			
			if(rep > highestRep)
				careersEditor.putFloat("c2HighestReputation", rep);		
			
			if(player.m_abandonedGame)
			{
				x = careers.getInt("c2totaband", 0);
				careersEditor.putInt("c2totaband",(x + 1));				
			}
		}
		else if(m_activeSlot == 3)
		{	
			// Same steps as slot 1, using the c3 keys.
			if(player.m_finishedLevel)
			{
				int level = player.m_level;
				String pos = "";
				
				if(level == 1)
					pos = "c3Jackson";
				else if(level == 2)
					pos = "c3Stray";
				else if(level == 3)
					pos = "c3High";
				else if(level == 4)
					pos = "c3Mojave";
				else if(level == 5)
					pos = "c3Freemont";
				else if(level == 6)
					pos = "c3Golden";
				else if(level == 7)
					pos = "c3Temple";
				else if(level == 8)
					pos = "c3AllOr";
	
				int x = careers.getInt(pos, 0);					
				careersEditor.putInt(pos, x+1);
			}
			
			int x = careers.getInt("c3cash", 0);
			x += player.m_cash;				
			careersEditor.putInt("c3cash", x);							
			careersEditor.putInt("c3lvl", player.m_level);//level reached				
			
			x = careers.getInt("c3LargestBet", 0);
			if(x < player.m_largestBet)
				x = player.m_largestBet;
			
			careersEditor.putInt("c3LargestBet", x);
			
			x = careers.getInt("c3LargestRaise", 0);
			if(x < player.m_largestRaise)
				x = player.m_largestRaise;
			
			careersEditor.putInt("c3LargestRaise", x);
			
			x = careers.getInt("c3LargestPotWon", 0);
			if(x < player.m_largestPotWon)
				x = player.m_largestPotWon;
			
			careersEditor.putInt("c3LargestPotWon", x);
			
			x = careers.getInt("c3LargestLoss", 0);
			if(x < player.m_largestLoss)
				x = player.m_largestLoss;
			
			careersEditor.putInt("c3LargestLoss", x);
			
			x = careers.getInt("c3BestHand", 0);
			if(x < player.m_bestHandInteger)
				careersEditor.putInt("c3BestHand", player.m_bestHandInteger);
			
			x = careers.getInt("c3bhhc", 0);
			if(x < player.m_bestHandHighCard)
				careersEditor.putInt("c3bhhc", player.m_bestHandHighCard);
						
			if(player.m_finishedLevel || player.m_abandonedGame)
			{
				x = careers.getInt("c3TotalCashWon", 0);
				int totCashWTG = player.m_totalCashWonThisGame;
				int tcw = x + totCashWTG;			
				careersEditor.putInt("c3TotalCashWon",tcw);
				
				x = careers.getInt("c3numdef", 0);
				careersEditor.putInt("c3numdef",(player.m_numDefeated + x));
				
				x = careers.getInt("c3HandsWon", 0);
				careersEditor.putInt("c3HandsWon",(player.m_handsWon + x));				
				
				x = careers.getInt("c3HandsLost", 0);
				careersEditor.putInt("c3HandsLost",(player.m_handsLost + x));
				
				x = careers.getInt("c3GamesWon", 0);
				careersEditor.putInt("c3GamesWon",(player.m_gamesWon + x));
				
				x = careers.getInt("c3GamesLost", 0);
				careersEditor.putInt("c3GamesLost",(player.m_gamesLost + x));
				
				x = careers.getInt("c3HandsFolded", 0);
				careersEditor.putInt("c3HandsFolded",(player.m_handsFolded + x));

				x = careers.getInt("c3AllIns", 0);
				careersEditor.putInt("c3AllIns",(player.m_allIns + x));
				
				x = careers.getInt("c3CardsTraded", 0);
				careersEditor.putInt("c3CardsTraded",(player.m_cardsTraded + x));
			}
			
			careersEditor.putString("c3DefetedPlayers", defeatedPlayers);
			
			float rep = careers.getFloat("c3TotalReputation", 0);
			rep += player.m_reputation;	
			
			if(rep < 0)
				rep = 0;
			else if(rep > 100)
				rep = 100;
			
			careersEditor.putFloat("c3TotalReputation", rep);
			
			float highestRep = careers.getFloat("c3HighestReputation", 0);
			
			if(rep > highestRep)
				careersEditor.putFloat("c3HighestReputation", rep);		
			
			if(player.m_abandonedGame)
			{
				x = careers.getInt("c3totaband", 0);
				careersEditor.putInt("c3totaband",(x + 1));				
			}
		}
		
		// A single commit writes every update from this call together, so the stored totals never
		// reflect only part of a game.
		careersEditor.commit();
	}
}
