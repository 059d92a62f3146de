/*
 * Pairs a character code with cash won and a display value. compareTo returns the cash difference,
 * which is positive when this one won more.
 */
package braletro.com.poker;

public class Duo {

	public int m_charCode;
	public int m_totCashWon;
	public int m_display;

	public Duo(int charCode, int totCashWon, int display) {
		this.m_charCode = charCode;
		this.m_totCashWon = totCashWon;
		this.m_display = display;
	}
	
	public float compareTo(Duo theDuo) {
		return this.m_totCashWon - theDuo.m_totCashWon;
	}
}
