/*
 * A list of cards that can be filled with a full deck, shuffled in place and sorted by value.
 */
package braletro.com.poker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Cards extends ArrayList<Card> {

	private static final long serialVersionUID = -6942902076787089926L;

	public void createDeck() {
		// Clearing first keeps repeated calls at exactly 52 cards: 13 values (2–14) times 4 suits.
		clear();
		for (int value = 2; value < 15; value++) {
			add(new Card('h', value));
			add(new Card('d', value));
			add(new Card('c', value));
			add(new Card('s', value));
		}
	}
	
	public void shuffle() {
		Collections.shuffle(this);
	}
	
	public void sortCards() {
		// The sort is stable, so cards of equal value keep their current order.
		Collections.sort(this, new Comparator() {
	        public int compare(Object o1, Object o2) {
	        	Card p1 = (Card) o1;
	        	Card p2 = (Card) o2;
	            return p1.compareTo(p2);
	        }
	    });
	}

}
