/*
 * A playing card: a fixed suit letter and value, flags for trading and newness, and a changeable
 * screen position.
 */
package braletro.com.poker;

public class Card {

	public final char m_suit;
	public final int m_value;
	public boolean m_tradeThisCard;
	public boolean m_newCard;
	
	public float m_X;
	public float m_Y;
	
	public Card(char suit, int value) {
		this.m_suit = suit;
		this.m_value = value;
		this.m_tradeThisCard = false;
		this.m_newCard = false;
	}

	public String toString() {
		return  m_suit + ":" + m_value;
	}

	/**
	 * Orders by value only and ignores suit.
	 */
	public int compareTo(Card o) {
		return this.m_value - o.m_value;
	}
}
