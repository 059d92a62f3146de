package braletro.com.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandRankingTest {

	/** "h14 s13 ..." gives a hand of suit letter plus value, in the order written. */
	public static Cards cards(String s) {
		Cards hand = new Cards();
		for (String c : s.split(" ")) {
			hand.add(new Card(c.charAt(0), Integer.parseInt(c.substring(1))));
		}
		return hand;
	}

	static Player player(int id, String hand) {
		Player p = new PlayerHuman(id, "p" + id, 1, 100, 0, 1);
		p.setHand(cards(hand));
		return p;
	}

	static Player evaluated(String hand) {
		Player p = player(0, hand);
		p.evaluateHand();
		return p;
	}

	@Test
	public void everyHandTypeIsRankedWithItsHighCards() {
		// hand, type, first high, second high
		Object[][] cases = {
			{ "h2 d7 c9 s11 h13", 1, 13, 11 },
			{ "h8 c3 d8 s11 h14", 2, 8, 14 },
			{ "h4 d9 c4 s9 h13", 3, 9, 4 },
			{ "h2 s9 d9 c13 h13", 3, 13, 9 },
			{ "h5 d5 c5 s8 h13", 4, 5, 0 },
			{ "h2 d3 c13 s13 h13", 4, 13, 0 },
			{ "h9 d5 c7 s6 h8", 5, 9, 0 },
			{ "h14 d2 c3 s4 h5", 5, 5, 0 },
			{ "h2 h6 h9 h11 h13", 6, 13, 11 },
			{ "h3 d3 c3 s9 h9", 7, 3, 9 },
			{ "h3 d3 c9 s9 h9", 7, 9, 3 },
			{ "h9 d9 c9 s9 h2", 8, 9, 0 },
			{ "h2 d2 c2 s2 h9", 8, 2, 0 },
			{ "s5 s6 s7 s8 s9", 9, 9, 0 },
			{ "s14 s2 s3 s4 s5", 9, 5, 0 },
			{ "d10 d11 d12 d13 d14", 10, 14, 0 },
		};
		for (Object[] c : cases) {
			Player p = evaluated((String) c[0]);
			assertEquals(c[0] + " type", c[1], p.m_HandType);
			assertEquals(c[0] + " first high", c[2], p.m_FirstHigh);
			if ((Integer) c[3] > 0) assertEquals(c[0] + " second high", c[3], p.m_SecondHigh);
		}
		// The kickers below the pair and of a high-card hand are kept in falling order.
		Player pair = evaluated("h8 c3 d8 s11 h14");
		assertEquals(11, pair.m_ThirdHigh);
		assertEquals(3, pair.m_FourthHigh);
		Player twoPair = evaluated("h4 d9 c4 s9 h13");
		assertEquals(13, twoPair.m_ThirdHigh);
		Player high = evaluated("h2 d7 c9 s11 h13");
		assertEquals(9, high.m_ThirdHigh);
		assertEquals(7, high.m_FourthHigh);
		assertEquals(2, high.m_FifthHigh);
	}

	@Test
	public void kickersAndTheWheelDecideBetweenEqualHandTypes() {
		Dealer d = new Dealer(1, 1);
		String[][] better = {
			{ "h8 d8 s14 c5 h3", "c8 s8 h13 d5 c3" },		// pair of 8s, ace kicker over king
			{ "h8 d8 s14 c6 h3", "c8 s8 h14 d5 c3" },		// same pair and top kicker, third kicker
			{ "h4 d4 s9 c9 h12", "c4 s4 h9 d9 c11" },		// two pair, kicker
			{ "h9 d9 s9 c9 h3", "c8 s8 h8 d8 c14" },		// four 9s over four 8s
			{ "d3 d6 d9 d11 d13", "h2 h6 h9 h11 h13" },		// flush, fifth card
			{ "h2 d6 c9 s11 h13", "d3 c6 h9 d11 s12" },		// high card, second card
			{ "h2 d3 c4 s5 h6", "h14 d2 c3 s4 d5" },		// six-high straight over the wheel
			{ "h10 h11 h12 h13 h14", "s9 s10 s11 s12 s13" },	// royal over king-high straight flush
		};
		for (String[] b : better) {
			Player first = evaluated(b[0]);
			Player second = evaluated(b[1]);
			assertTrue(b[0] + " beats " + b[1], d.BeatsOrTies(first, second));
			assertFalse(b[1] + " loses to " + b[0], d.BeatsOrTies(second, first));
			assertFalse(d.ties(first, second));
		}
		// The same values in other suits tie both ways.
		Player a = evaluated("h8 d8 s14 c5 h3");
		Player b = evaluated("c8 s8 d14 h5 c3");
		assertTrue(d.ties(a, b));
		assertTrue(d.BeatsOrTies(a, b) && d.BeatsOrTies(b, a));
	}

	@Test
	public void determineWinnerRanksLivePlayersBestFirstWithTiesSideBySide() {
		Dealer d = new Dealer(1, 1);
		ArrayList<Player> players = new ArrayList<Player>();
		players.add(player(0, "h8 d8 s14 c5 h3"));		// pair of 8s
		players.add(player(1, "h2 h6 h9 h11 h13"));	// flush
		players.add(player(2, "c8 s8 d14 h5 c3"));		// the same pair as seat 0
		players.add(player(3, "s10 s11 s12 s13 s14"));	// royal flush, but folded
		players.add(player(4, "c2 d4 s7 h9 c12"));		// queen high
		players.add(player(5, "d10 d11 d12 d13 d14"));	// royal flush, but out of the game
		players.get(3).folds();
		players.get(5).bankrupt();
		ArrayList<Player> ranked = d.determineWinner(players);
		assertEquals(4, ranked.size());
		assertEquals(1, ranked.get(0).m_playerID);
		assertEquals(4, ranked.get(3).m_playerID);
		// The tied pair sits together in places 2 and 3, whichever comes first.
		assertEquals(2, ranked.get(1).m_playerID + ranked.get(2).m_playerID);
		assertTrue(d.ties(ranked.get(1), ranked.get(2)));
		assertEquals("FLUSH", ranked.get(0).m_playerAction);
		// Seat 0 folds with its hand already declared, and is left out like seat 3.
		players.get(0).folds();
		ranked = d.determineWinner(players);
		assertEquals(3, ranked.size());
		assertFalse(ranked.contains(players.get(0)));
	}
}
