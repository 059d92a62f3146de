/*
 * Maps a card to the drawable resource that shows it. It picks the resource named by the card's
 * suit letter followed by its value, and falls back to the app icon for any card it does not
 * recognise.
 */
package braletro.com.poker;

import com.calnebex.fivecarddraw.ads.R;

public class CardManager {
	
	/**
	 * Only suits 'h', 'd', 'c' and 's' with values 2 through 14 get a card image. For example,
	 * Card('s', 12) returns R.drawable.s12, while Card('h', 1) returns R.drawable.icon.
	 */
	public static final int getResourceFromCard(Card card) {	
		// Each suit branch tests the thirteen values in turn, and a value outside 2–14 falls out
		// of the branch to the fallback below.
		if (card.m_suit == 'h') {
			if (card.m_value == 2) return R.drawable.h2;
			if (card.m_value == 3) return R.drawable.h3;
			if (card.m_value == 4) return R.drawable.h4;
			if (card.m_value == 5) return R.drawable.h5;
			if (card.m_value == 6) return R.drawable.h6;
			if (card.m_value == 7) return R.drawable.h7;
			if (card.m_value == 8) return R.drawable.h8;
			if (card.m_value == 9) return R.drawable.h9;
			if (card.m_value == 10) return R.drawable.h10;
			if (card.m_value == 11) return R.drawable.h11;
			if (card.m_value == 12) return R.drawable.h12;
			if (card.m_value == 13) return R.drawable.h13;
			if (card.m_value == 14) return R.drawable.h14;
		}
		else if (card.m_suit == 'd') {
			if (card.m_value == 2) return R.drawable.d2;
			if (card.m_value == 3) return R.drawable.d3;
			if (card.m_value == 4) return R.drawable.d4;
			if (card.m_value == 5) return R.drawable.d5;
			if (card.m_value == 6) return R.drawable.d6;
			if (card.m_value == 7) return R.drawable.d7;
			if (card.m_value == 8) return R.drawable.d8;
			if (card.m_value == 9) return R.drawable.d9;
			if (card.m_value == 10) return R.drawable.d10;
			if (card.m_value == 11) return R.drawable.d11;
			if (card.m_value == 12) return R.drawable.d12;
			if (card.m_value == 13) return R.drawable.d13;
			if (card.m_value == 14) return R.drawable.d14;
		}
		else if (card.m_suit == 'c') {
			if (card.m_value == 2) return R.drawable.c2;
			if (card.m_value == 3) return R.drawable.c3;
			if (card.m_value == 4) return R.drawable.c4;
			if (card.m_value == 5) return R.drawable.c5;
			if (card.m_value == 6) return R.drawable.c6;
			if (card.m_value == 7) return R.drawable.c7;
			if (card.m_value == 8) return R.drawable.c8;
			if (card.m_value == 9) return R.drawable.c9;
			if (card.m_value == 10) return R.drawable.c10;
			if (card.m_value == 11) return R.drawable.c11;
			if (card.m_value == 12) return R.drawable.c12;
			if (card.m_value == 13) return R.drawable.c13;
			if (card.m_value == 14) return R.drawable.c14;
		}
		else if (card.m_suit == 's') {
			if (card.m_value == 2) return R.drawable.s2;
			if (card.m_value == 3) return R.drawable.s3;
			if (card.m_value == 4) return R.drawable.s4;
			if (card.m_value == 5) return R.drawable.s5;
			if (card.m_value == 6) return R.drawable.s6;
			if (card.m_value == 7) return R.drawable.s7;
			if (card.m_value == 8) return R.drawable.s8;
			if (card.m_value == 9) return R.drawable.s9;
			if (card.m_value == 10) return R.drawable.s10;
			if (card.m_value == 11) return R.drawable.s11;
			if (card.m_value == 12) return R.drawable.s12;
			if (card.m_value == 13) return R.drawable.s13;
			if (card.m_value == 14) return R.drawable.s14;
		}
		// Reached for an unknown suit letter or an out-of-range value, so every path returns some
		// drawable id.
		return R.drawable.icon;
		
	}
}
