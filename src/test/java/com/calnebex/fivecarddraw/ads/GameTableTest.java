package com.calnebex.fivecarddraw.ads;

import static braletro.com.poker.HandRankingTest.cards;
import static com.calnebex.fivecarddraw.ads.Career.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.text.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import braletro.com.poker.Card;
import braletro.com.poker.CardManager;
import braletro.com.poker.Constants;
import braletro.com.poker.Player;
import braletro.com.poker.PlayerHuman;
import braletro.com.poker.PlayerPC;

/**
 * Drives the table the way a player does: a new career from the menu, Profile's New Game and
 * venue buttons, then GameView's buttons and dialogs with the looper advanced for its timed
 * steps. Cards are set through the engine objects GameView holds where an outcome must not
 * depend on the shuffle.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTableTest {

	static final int[] LEVEL_BUTTONS = { R.id.selectLevel1Button, R.id.selectLevel2Button, R.id.selectLevel3Button };
	static final int[][] OPPONENT_CARDS = {
		{ R.id.PlayerACard0, R.id.PlayerACard1, R.id.PlayerACard2, R.id.PlayerACard3, R.id.PlayerACard4 },
		{ R.id.PlayerBCard0, R.id.PlayerBCard1, R.id.PlayerBCard2, R.id.PlayerBCard3, R.id.PlayerBCard4 },
		{ R.id.PlayerCCard0, R.id.PlayerCCard1, R.id.PlayerCCard2, R.id.PlayerCCard3, R.id.PlayerCCard4 },
		{ R.id.PlayerDCard0, R.id.PlayerDCard1, R.id.PlayerDCard2, R.id.PlayerDCard3, R.id.PlayerDCard4 },
		{ R.id.PlayerECard0, R.id.PlayerECard1, R.id.PlayerECard2, R.id.PlayerECard3, R.id.PlayerECard4 } };
	static final int[] OPPONENT_NAMES = { R.id.PlayerAName, R.id.PlayerBName, R.id.PlayerCName, R.id.PlayerDName, R.id.PlayerEName };

	ActivityController<Profile> m_profile;
	ActivityController<GameView> m_game;
	SharedPreferences m_careers;

	/** Holds a repeating button down for one step of its 100 ms repeat. */
	static void press(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idle(100);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static boolean shown(GameView gv, int id) {
		return gv.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static int imageOf(View v) {
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	static int chips(GameView gv) {
		int sum = 0;
		for (Player p : gv.m_players) sum += p.m_cash;
		return sum;
	}

	/** Menu, Start New Career with the name "bob", and the Profile it opens. */
	void newCareer() {
		m_profile = Career.newCareer(Robolectric.buildActivity(BraleTro.class).setup());
		m_careers = prefs();
	}

	/** Profile's New Game and the venue's button open GameView for that venue. */
	GameView openTable(int level) {
		m_profile.get().findViewById(R.id.profileButtonPlayGame).performClick();
		idle(100);
		Dialog venues = top();
		assertTrue(venues instanceof SelectLevelDialog);
		venues.findViewById(LEVEL_BUTTONS[level - 1]).performClick();
		Intent table = shadowOf(m_profile.get()).getNextStartedActivity();
		assertEquals(level, table.getIntExtra("careerLevel", 0));
		m_profile.pause().stop();
		m_game = Robolectric.buildActivity(GameView.class, table).setup();
		idle(100);
		return m_game.get();
	}

	/** Closing the standings finishes the table, and Profile comes back to the front. */
	void closeStandingsBackToProfile(Dialog standings) {
		standings.findViewById(R.id.stand_closeStandings).performClick();
		assertTrue(m_game.get().isFinishing());
		m_game.pause().stop().destroy();
		m_profile.restart().resume();
		idle(100);
	}

	/** Checks the call button's label against what the human owes. */
	static void assertCallLabel(GameView gv) {
		Player me = gv.m_playersAfterH.get(0);
		int owed = gv.m_dealer.m_currentBet - me.m_betThisRound;
		String expected = owed == 0 ? "Check" : owed > me.m_cash ? "All In" : "$" + owed + " to call";
		assertEquals(expected, text(gv, R.id.gameButtonCall));
	}

	/** Calls or checks at every turn and trades no cards, until the hand or the game ends. */
	static void callToTheEnd(GameView gv) {
		for (int k = 0; k < 60 && !shown(gv, R.id.gameButtonAnte) && !shown(gv, R.id.gameButtonStandings); k++) {
			idle(1000);
			Dialog d = top();
			if (d instanceof TradeCardDialog && d.isShowing()) d.findViewById(R.id.TradeButton).performClick();
			else if (shown(gv, R.id.gameButtonCall)) {
				assertCallLabel(gv);
				gv.findViewById(R.id.gameButtonCall).performClick();
			}
		}
	}

	@Test
	public void aHandFromTheAnteThroughRaiseTradeAndShowdownToPlayAgain() {
		newCareer();
		GameView gv = openTable(3);
		int ante = Constants.getAnte(3), minRaise = Constants.getMinRaise(3);
		int total = chips(gv);
		assertEquals(6 * Constants.getBuyIn(3), total);
		assertEquals("Ante", text(gv, R.id.gameButtonAnte));
		assertFalse(shown(gv, R.id.gameButtonCall));

		gv.findViewById(R.id.gameButtonAnte).performClick();
		assertFalse(shown(gv, R.id.gameButtonAnte));
		assertEquals(6 * ante, gv.m_dealer.m_antesOnTable);
		int dealers = 0;
		for (Player p : gv.m_players) {
			assertEquals(ante, p.m_ante);
			assertEquals(5, p.m_hand.size());
			if (p.m_isDealer) dealers++;
		}
		assertEquals(1, dealers);
		// Seats after the dealer act at once; the human opens the rest, up to the dealer.
		assertTrue(gv.m_playersAfterH.get(gv.m_playersAfterH.size() - 1).m_isDealer);
		assertEquals(0, gv.m_playersAfterH.get(0).m_playerID);
		for (Player p : gv.m_playersBeforeH) assertFalse(p.m_playerAction.isEmpty());
		for (int i = 1; i < gv.m_playersAfterH.size(); i++) assertEquals("", gv.m_playersAfterH.get(i).m_playerAction);
		idle(3000);
		PlayerHuman me = (PlayerHuman) gv.m_players.get(0);
		assertEquals(CardManager.getResourceFromCard(me.m_hand.get(4)), imageOf(gv.findViewById(R.id.PlayerCard4)));
		idle(6000);
		assertTrue(shown(gv, R.id.gameButtonCall) && shown(gv, R.id.gameButtonFold) && shown(gv, R.id.gameButtonRaise));
		assertCallLabel(gv);
		assertEquals("Raise", text(gv, R.id.gameButtonRaise));

		// From here on an opponent still in holds a royal flush and stack enough to call
		// anything; the human holds an ace and enough not to go all in.
		PlayerPC royal = null;
		for (int i = 1; i < 6 && royal == null; i++) {
			if (!gv.m_players.get(i).m_folded) royal = (PlayerPC) gv.m_players.get(i);
		}
		royal.m_riskFactor = 10;
		royal.m_cash += 10000;
		royal.setHand(cards("s10 s11 s12 s13 s14"));
		me.m_cash += 10000;
		me.setHand(cards("h3 d7 c9 h11 s14"));
		total += 20000;

		// Raise opens the dialog at one minimum raise; plus and minus step by it, OK raises.
		int currentBet = gv.m_dealer.m_currentBet;
		gv.findViewById(R.id.gameButtonRaise).performClick();
		Dialog raise = top();
		assertTrue(raise instanceof RaiseBetDialog && raise.isShowing());
		assertEquals(1, gv.m_dealer.m_raiseMult);
		assertEquals("$" + currentBet, text(raise, R.id.currentBetText));
		assertEquals("$" + minRaise, text(raise, R.id.raiseBetText));
		press(raise.findViewById(R.id.raiseBetButtonPlus));
		assertEquals("$" + 2 * minRaise, text(raise, R.id.raiseBetText));
		press(raise.findViewById(R.id.raiseBetButtonMinus));
		assertEquals("$" + minRaise, text(raise, R.id.raiseBetText));
		raise.findViewById(R.id.raiseBetButton).performClick();
		assertFalse(raise.isShowing());
		assertEquals(currentBet + minRaise, me.m_betFirstRound);
		assertEquals(minRaise, me.m_largestRaise);

		// The trade dialog allows 4 with the ace, refuses 5, and trades 4 for new cards.
		TradeCardDialog trade = null;
		for (int k = 0; k < 20 && trade == null; k++) {
			idle(1000);
			Dialog d = top();
			if (d instanceof TradeCardDialog && d.isShowing()) trade = (TradeCardDialog) d;
			else if (shown(gv, R.id.gameButtonCall)) gv.findViewById(R.id.gameButtonCall).performClick();
		}
		assertNotNull(trade);
		assertEquals("You may trade 4 cards", text(trade, R.id.tradeHowManyText));
		int[] tradeCards = { R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5 };
		for (int id : tradeCards) trade.findViewById(id).performClick();
		assertEquals("Only 4 trades allowed!", text(trade, R.id.TradeButton));
		trade.findViewById(R.id.TradeButton).performClick();
		assertTrue(trade.isShowing());
		trade.findViewById(R.id.card1).performClick();
		assertEquals("Trade 4 cards", text(trade, R.id.TradeButton));
		trade.findViewById(R.id.TradeButton).performClick();
		assertFalse(trade.isShowing());
		int fresh = 0;
		for (Card c : me.m_hand) if (c.m_newCard) fresh++;
		assertEquals(4, fresh);
		assertEquals("traded 4", me.m_playerAction);

		// Second round, showdown: the royal flush takes the pot and its cards turn up.
		callToTheEnd(gv);
		assertTrue(shown(gv, R.id.gameButtonAnte) && shown(gv, R.id.gameButtonLeave));
		assertEquals("Play Again", text(gv, R.id.gameButtonAnte));
		int pot = gv.m_dealer.m_antesOnTable + gv.m_dealer.firstRoundPot + gv.m_dealer.secondRoundPot;
		assertTrue(shown(gv, R.id.winnerText));
		assertEquals(royal.m_name + " wins $" + pot, text(gv, R.id.winnerText));
		assertEquals(total, chips(gv));
		for (int i = 0; i < 5; i++) {
			View card = gv.findViewById(OPPONENT_CARDS[royal.m_playerID - 1][i]);
			assertEquals(View.VISIBLE, card.getVisibility());
			assertEquals(CardManager.getResourceFromCard(royal.m_hand.get(i)), imageOf(card));
		}

		// Leave asks first; Play Again starts the next hand with the dealer chip one seat on.
		gv.findViewById(R.id.gameButtonLeave).performClick();
		Dialog leave = top();
		assertTrue(leave instanceof ThreeButtonDialog && leave.isShowing());
		leave.dismiss();
		int dealer = 0;
		for (Player p : gv.m_players) if (p.m_isDealer) dealer = p.m_playerID;
		gv.findViewById(R.id.gameButtonAnte).performClick();
		assertEquals(1, gv.m_round);
		assertFalse(shown(gv, R.id.winnerText));
		assertEquals(total, chips(gv) + gv.m_dealer.m_antesOnTable + gv.m_dealer.firstRoundPot);
		int next = 0;
		for (int id = dealer + 1; id < 6 && next == 0; id++) if (!gv.m_players.get(id).m_bankrupt) next = id;
		assertTrue(gv.m_players.get(next).m_isDealer);

		// A stack that cannot cover a full raise makes Raise read All In, which bets it all.
		me.m_cash = gv.m_dealer.m_currentBet + minRaise;
		idle(8000);
		assertEquals("All In", text(gv, R.id.gameButtonRaise));
		gv.findViewById(R.id.gameButtonRaise).performClick();
		assertTrue(me.m_allIn);
		assertEquals(0, me.m_cash);
	}

	@Test
	public void gamesWonAndLostAtTwoVenuesEndInStandingsAndUpdateTheProfile() {
		newCareer();
		for (int level : new int[] { 1, 3 }) {
			boolean winIt = level == 1;
			int careerCash = m_careers.getInt("c1cash", 0);
			int day = m_careers.getInt("c1day", 1);
			int allTime = Integer.parseInt(m_careers.getString("1skp0", "0_0").split("_")[1]);
			GameView gv = openTable(level);
			int ante = Constants.getAnte(level);
			PlayerHuman me = (PlayerHuman) gv.m_players.get(0);
			if (winIt) {
				// Opponents short of chips: one cannot pay the first ante, the rest only two.
				for (int i = 1; i < 6; i++) gv.m_players.get(i).m_cash = i == 5 ? 0 : 2 * ante;
			}
			int hands = 0;
			while (!shown(gv, R.id.gameButtonStandings) && hands < 12) {
				boolean[] broke = new boolean[6];
				for (Player p : gv.m_players) broke[p.m_playerID] = p.m_cash < ante;
				gv.findViewById(R.id.gameButtonAnte).performClick();
				hands++;
				// Opponents who cannot pay the ante leave: no name, cash or cards.
				for (Player p : gv.m_players) {
					if (p.m_playerID == 0) continue;
					assertEquals(broke[p.m_playerID], p.m_bankrupt);
					if (p.m_bankrupt) {
						assertEquals("", text(gv, OPPONENT_NAMES[p.m_playerID - 1]));
						assertEquals(0, p.m_hand.size());
						assertEquals(View.INVISIBLE, gv.findViewById(OPPONENT_CARDS[p.m_playerID - 1][0]).getVisibility());
					}
				}
				if (winIt) {
					me.setHand(cards("s10 s11 s12 s13 s14"));
					callToTheEnd(gv);
				}
				else {
					for (int k = 0; k < 20 && !shown(gv, R.id.gameButtonFold); k++) idle(1000);
					gv.findViewById(R.id.gameButtonFold).performClick();
					for (int k = 0; k < 30 && !shown(gv, R.id.gameButtonAnte) && !shown(gv, R.id.gameButtonStandings); k++) idle(1000);
				}
			}
			assertTrue(shown(gv, R.id.gameButtonStandings));
			assertFalse(shown(gv, R.id.gameButtonAnte));
			assertEquals(!winIt, shown(gv, R.id.gameover));
			if (!winIt) {
				// Folding each hand costs the ante: 150 buys seven hands before the human is short.
				assertEquals(7, hands);
				assertEquals(Constants.getBuyIn(level) - 7 * ante, me.m_cash);
				assertEquals(7, me.m_handsFolded);
			}
			else {
				assertTrue(me.m_cash >= ante);
				for (int i = 1; i < 6; i++) assertTrue(gv.m_players.get(i).m_cash < ante);
				assertEquals("ROYAL FLUSH", Constants.getHandType(me.m_bestHandInteger, me.m_bestHandHighCard));
			}

			gv.findViewById(R.id.gameButtonStandings).performClick();
			Dialog standings = top();
			assertTrue(standings instanceof StandingsDialog && standings.isShowing());
			int played = me.m_handsWon + me.m_handsLost;
			assertEquals(hands, played);
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			nf.setGroupingUsed(false);
			assertEquals(winIt ? "Game is won!" : "Game is lost!", text(standings, R.id.stand_title));
			assertEquals(String.valueOf(played), text(standings, R.id.stand_handsPlayed));
			assertEquals(String.valueOf(me.m_handsWon), text(standings, R.id.stand_handsWon));
			assertEquals(nf.format(100f * me.m_handsWon / played) + "%", text(standings, R.id.stand_percHandsWon));
			assertEquals("$" + me.m_largestBet, text(standings, R.id.stand_largestBet));
			assertEquals("$" + me.m_largestRaise, text(standings, R.id.stand_largestRaise));
			assertEquals("$" + me.m_largestPotWon, text(standings, R.id.stand_largestPotWon));
			assertEquals("$" + me.m_largestLoss, text(standings, R.id.stand_largestLoss));
			assertEquals(winIt ? "ROYAL FLUSH" : "-", text(standings, R.id.stand_bestHand));
			int won = me.m_cash - Constants.getBuyIn(level);
			assertEquals(won < 0 ? "-$" + -won : "$" + won, text(standings, R.id.stand_totalCashWon));
			assertEquals(Constants.getRegionFromLevel(level), text(standings, R.id.stand_venueCompleted));
			assertEquals(winIt ? "Venue won:" : "Venue lost:", text(standings, R.id.stand_venueCompletedTitle));
			assertEquals(String.valueOf(winIt ? me.m_numDefeated : me.m_numPlayersLeft), text(standings, R.id.stand_defeatedPlayers));
			assertEquals(me.m_bountyAquired ? "You've collected a bounty! Go see your loanshark to claim it." : "No bounties collected",
					text(standings, R.id.stand_bounties));
			int fame = (int) (me.m_reputation * 10f);
			assertEquals(winIt ? "+" + fame : String.valueOf(fame), text(standings, R.id.stand_reputationEarned));
			if (winIt) assertEquals(4, me.m_numDefeated);
			assertTrue(winIt ? fame > 0 : fame < 0);

			float fameBefore = m_careers.getFloat("c1TotalReputation", 0);
			closeStandingsBackToProfile(standings);
			int cash = careerCash - Constants.getBuyIn(level) + me.m_cash;
			assertEquals(cash, m_careers.getInt("c1cash", 0));
			assertEquals("$" + cash, text(m_profile.get(), R.id.profile_cash));
			assertEquals(String.valueOf(day + 1), text(m_profile.get(), R.id.profile_day));
			assertEquals(1, m_careers.getInt("c1GamesWon", 0));
			assertEquals(winIt ? 0 : 1, m_careers.getInt("c1GamesLost", 0));
			assertEquals(level, m_careers.getInt("c1lvl", 0));
			assertEquals(0, m_careers.getInt("1gameips", 0));
			float fameNow = Math.max(0, fameBefore + me.m_reputation);
			assertEquals(fameNow, m_careers.getFloat("c1TotalReputation", -1), 0.001f);
			assertEquals(m_careers.getString("c1", "") + " the " + Constants.getReputation(fameNow), text(m_profile.get(), R.id.profile_name));
			// The rankings list the human's all-time winnings among the opponents' records.
			int mine = Math.max(0, allTime + won);
			assertEquals("1_" + mine, m_careers.getString("1skp0", ""));
			int rank = 1;
			for (int a = 1; a < 63; a++) {
				if ((a < 23 || a > 28) && Integer.parseInt(m_careers.getString("1skp" + a, "0_0").split("_")[1]) >= mine) rank++;
			}
			assertEquals(String.valueOf(rank), text(m_profile.get(), R.id.profile_ranking));
		}
		assertEquals(7, m_careers.getInt("c1HandsFolded", 0));
	}
}
