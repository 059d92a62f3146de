package braletro.com.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hands played through the Dealer with PlayerHuman seats, whose bets follow setRaise and calls
 * only, so every amount is known. Each case checks what each seat is paid and that the payouts
 * add up to the pot.
 */
@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

	Dealer m_dealer;
	ArrayList<Player> m_players;
	int[] m_cashBeforeShowdown;

	/** Seats with the given cash and hands; level 2 gives an ante of 5. */
	void table(int[] cash, String[] hands) {
		m_dealer = new Dealer(2, 1);
		m_dealer.reset();
		m_players = new ArrayList<Player>();
		for (int i = 0; i < cash.length; i++) {
			Player p = new PlayerHuman(i, "p" + i, 2, cash[i], 0, 1);
			p.setHand(HandRankingTest.cards(hands[i]));
			m_players.add(p);
		}
		m_dealer.getAntes(m_players);
		m_dealer.setNumPlayers(cash.length);
	}

	/** One betting round: the raiser raises by raise, the others call, short stacks go all in. */
	void round(int raiser, int raise) {
		if (raiser >= 0) m_players.get(raiser).setRaise(raise, 0);
		m_dealer.placeBets(m_players, m_players);
		m_dealer.finalizeBets(m_players);
	}

	/** Pays the hand and returns what each seat received. */
	int[] showdown() {
		int pot = m_dealer.m_antesOnTable + m_dealer.firstRoundPot + m_dealer.secondRoundPot;
		int[] before = new int[m_players.size()];
		for (int i = 0; i < before.length; i++) before[i] = m_players.get(i).m_cash;
		ArrayList<Player> winners = m_dealer.determineWinner(m_players);
		m_dealer.payWinnings(winners, m_players);
		int[] paid = new int[before.length];
		int sum = 0;
		for (int i = 0; i < before.length; i++) {
			paid[i] = m_players.get(i).m_cash - before[i];
			sum += paid[i];
		}
		assertEquals("every chip of the pot is paid out", pot, sum);
		return paid;
	}

	static final String FLUSH_H = "h2 h5 h8 h11 h14", FLUSH_D = "d2 d5 d8 d11 d14";
	static final String NINES_C = "c9 s9 c3 s4 c6", NINES_H = "h9 d9 d3 h4 s6";
	static final String SEVENS = "c7 s7 c10 s12 c13", TREY_HIGH = "s2 d3 h7 c11 d13";

	@Test
	public void allInPlayersWinOnlyWhatTheyMatchedAndTheRestGoesDown() {
		// Seat 0 has the best hand but only 20: ante 5, 10 in the first round, 5 all in in the
		// second. Seat 3 folds after the first round.
		table(new int[] { 20, 100, 100, 100 }, new String[] { FLUSH_H, NINES_C, SEVENS, "s10 s11 s12 s13 s14" });
		round(1, 10);
		m_dealer.determineTrades(m_players);
		m_players.get(3).folds();
		round(1, 20);
		assertTrue(m_players.get(0).m_allIn);
		assertEquals(0, m_players.get(0).m_cash);
		assertEquals(105, m_dealer.m_antesOnTable + m_dealer.firstRoundPot + m_dealer.secondRoundPot);
		int[] paid = showdown();
		// 4 antes, 4 x 10 and 3 x 5 for seat 0; the 15 each left of seats 1 and 2 for seat 1.
		assertEquals(75, paid[0]);
		assertEquals(30, paid[1]);
		assertEquals(0, paid[2]);
		assertEquals(0, paid[3]);
		assertTrue(m_players.get(0).m_win && m_players.get(1).m_win);
	}

	@Test
	public void tiedWinnersShareThenTheNextRankedPlayerIsPaid() {
		// Seats 0 and 1 tie, all in for 10 each after the ante; seat 2 is next, seat 3 last.
		table(new int[] { 15, 15, 100, 100 }, new String[] { FLUSH_H, FLUSH_D, SEVENS, TREY_HIGH });
		round(2, 30);
		int[] paid = showdown();
		assertEquals(30, paid[0]);
		assertEquals(30, paid[1]);
		assertEquals(40, paid[2]);
		assertEquals(0, paid[3]);
		assertEquals("p1 wins $30\np0 wins $30\np2 wins $40", m_dealer.winTxt);
	}

	@Test
	public void aSecondSeparateTieIsPaidAsItsOwnGroup() {
		// Seats 0 and 1 tie above seats 2 and 3, who tie too.
		table(new int[] { 15, 15, 100, 100 }, new String[] { FLUSH_H, FLUSH_D, NINES_C, NINES_H });
		round(2, 30);
		int[] paid = showdown();
		assertEquals(30, paid[0]);
		assertEquals(30, paid[1]);
		assertEquals(20, paid[2]);
		assertEquals(20, paid[3]);
	}

	@Test
	public void tiedPlayersCollectTheLargestTiedStakeNotTheSumOfStakes() {
		// Seats 0 and 1 tie, all in for 5 and 25 beyond the ante, in the first round and then,
		// after a round of checks, in the second; seat 2 is next.
		for (int half = 0; half < 2; half++) {
			table(new int[] { 10, 30, 100, 100 }, new String[] { FLUSH_H, FLUSH_D, SEVENS, TREY_HIGH });
			if (half == 1) {
				round(-1, 0);
				m_dealer.determineTrades(m_players);
			}
			round(2, 45);
			assertEquals(140, m_dealer.m_antesOnTable + m_dealer.firstRoundPot + m_dealer.secondRoundPot);
			int[] paid = showdown();
			// The ties collect 4 antes and up to 25 from each: 100, shared 10:30 by stake.
			assertEquals(25, paid[0]);
			assertEquals(75, paid[1]);
			assertEquals(40, paid[2]);
			assertEquals(0, paid[3]);
		}
	}

	@Test
	public void aLowerAllInWinnerTakesOnlyItsSidePot() {
		// Seat 0 is all in for 20 after the ante and seat 1 for 40; seat 2 raises to 60, seat 3 calls.
		table(new int[] { 25, 45, 100, 100 }, new String[] { FLUSH_H, NINES_C, SEVENS, TREY_HIGH });
		round(2, 60);
		int[] paid = showdown();
		// 4 antes and 4 x 20; 3 x 20 more for seat 1; the 20 each left of seats 2 and 3 for seat 2.
		assertEquals(100, paid[0]);
		assertEquals(60, paid[1]);
		assertEquals(40, paid[2]);
		assertEquals(0, paid[3]);
	}

	@Test
	public void aBetThenARaiseThenAReRaiseChargeOnlyWhatEachAdds() {
		Player p = new PlayerHuman(0, "p0", 2, 100, 0, 1);
		assertEquals(20, p.setAsideBet(20));
		assertEquals(30, p.setAsideBet(50));
		assertEquals(30, p.setAsideBet(80));
		assertEquals(20, p.m_cash);
	}
}
