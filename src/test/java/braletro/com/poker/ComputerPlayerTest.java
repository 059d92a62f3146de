/*
 * Checks rules that must hold for computer players whatever they roll, across many seeded random
 * tables. The first test covers how many cards a player may trade and how the Dealer swaps only
 * the cards marked for trade. The second checks that no chips are created or lost through two
 * betting rounds with a trade between them. The third checks that folding to a bet puts in
 * nothing. Each test drives the Dealer in play order, so counts taken before a step can be
 * compared with those after it.
 */
package braletro.com.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The computer player's choices are random, so these tests check what must hold whatever it
 * rolls, over many seeded tables.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputerPlayerTest {

	/**
	 * The seat id also becomes the blueprint's number and the suffix of its name; level and risk
	 * go straight into the blueprint.
	 */
	static PlayerPC pc(int id, int cash, int level, int risk) {
		return new PlayerPC(id, new PlayerBlueprint("pc" + id, id, cash, level, risk), 1);
	}

	@Test
	public void tradesAreThreeOrFourWithAnAceAndTheDealerSwapsOnlyMarkedCards() {
		Player noAce = new PlayerHuman(0, "h", 1, 20, 0, 1);
		noAce.setHand(HandRankingTest.cards("h2 d7 c9 s11 h13"));
		// With no ace the limit is 3; an ace, value 14, raises it to 4.
		assertEquals(3, noAce.calculateTrades());
		Player ace = new PlayerHuman(0, "h", 1, 20, 0, 1);
		ace.setHand(HandRankingTest.cards("h2 d7 c9 s11 h14"));
		assertEquals(4, ace.calculateTrades());

		// Seed 6 makes all 200 tables repeatable, while each seat gets a level from 1 to 8 and a
		// risk from 0 to 9.
		Random seeded = new Random(6);
		Dealer d = new Dealer(3, 1);
		for (int n = 0; n < 200; n++) {
			d.reset();
			ArrayList<Player> players = new ArrayList<Player>();
			for (int i = 0; i < 4; i++) {
				players.add(pc(i + 1, 150, 1 + seeded.nextInt(8), seeded.nextInt(10)));
			}
			d.dealHands(players);
			d.determineTrades(players);
			// The deck is sized after cards are marked but before any are swapped, so the drop in
			// its size counts the cards actually drawn.
			int deckBefore = d.m_deck.size();
			int marked = 0;
			for (Player p : players) {
				int mine = 0;
				for (Card c : p.m_hand) if (c.m_tradeThisCard) mine++;
				assertTrue("a computer player trades at most what it may", mine <= p.calculateTrades());
				// The action text records the marked count even when it is zero, as "traded 0".
				assertEquals("traded " + mine, p.m_playerAction);
				marked += mine;
			}
			d.conductTrades(players);
			assertEquals(deckBefore - marked, d.m_deck.size());
			for (Player p : players) {
				assertEquals(5, p.m_hand.size());
				int fresh = 0;
				for (Card c : p.m_hand) if (c.m_newCard) fresh++;
				// Each replaced card carries m_newCard, so the fresh cards in a hand must equal
				// the seat's trade count.
				assertEquals(p.m_tradesConducted, fresh);
			}
		}
	}

	@Test
	public void computerPlayersNeverBetMoreThanTheyHold() {
		Random seeded = new Random(42);
		for (int n = 0; n < 300; n++) {
			int level = 1 + seeded.nextInt(8);
			Dealer d = new Dealer(level, 1);
			d.reset();
			ArrayList<Player> players = new ArrayList<Player>();
			int[] start = new int[4];
			for (int i = 0; i < 4; i++) {
				// From just the ante up to a few dozen minimum raises.
				start[i] = d.m_ante + seeded.nextInt(d.m_minRaise * 40);
				PlayerPC p = pc(i + 1, start[i], level, seeded.nextInt(11));
				p.m_numMatches = seeded.nextInt(5);
				players.add(p);
			}
			d.getAntes(players);
			d.dealHands(players);
			d.setNumPlayers(4);
			// The first half is the first betting round followed by the trade; the second half is
			// the closing betting round.
			for (int half = 0; half < 2; half++) {
				d.placeBets(players, players);
				d.finalizeBets(players);
				if (half == 0) {
					d.determineTrades(players);
					d.conductTrades(players);
				}
			}
			// Antes plus both round pots plus every stack must equal the starting total.
			int sum = d.m_antesOnTable + d.firstRoundPot + d.secondRoundPot;
			for (int i = 0; i < 4; i++) {
				Player p = players.get(i);
				assertTrue("a computer player never bets more than it holds", p.m_cash >= 0);
				sum += p.m_cash;
			}
			int total = 0;
			for (int s : start) total += s;
			assertEquals(total, sum);
		}
	}

	@Test
	public void aComputerPlayerThatFoldsToABetPutsInNothing() {
		// Queen high with a risk factor of 0 never passes the risk roll, so it folds to a bet of 10.
		for (int n = 0; n < 20; n++) {
			// A new player is built on each pass, so each of the 20 tries makes fresh random
			// rolls.
			PlayerPC p = pc(1, 500, 1, 0);
			p.setHand(HandRankingTest.cards("h2 d7 c9 s11 h12"));
			assertEquals(0, p.getBet(10, new ArrayList<Integer>(), 1, true, 4));
			assertTrue(p.m_folded);
		}
	}
}
