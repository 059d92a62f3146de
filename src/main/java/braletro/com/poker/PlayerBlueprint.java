/*
 * Plain data for one computer opponent (name, character code, starting wealth, level and risk
 * factor), handed to PlayerPC by PlayerFactory.
 */
package braletro.com.poker;

public class PlayerBlueprint {
	
	public int m_wealth;
	public int m_charcode;
	public int m_level;
	public int m_riskFactor;
	public String m_name;

	public PlayerBlueprint(String name, int charcode, int wealth, int level, int riskFactor) {
		this.m_name = name;
		this.m_charcode = charcode;
		this.m_wealth = wealth;
		this.m_level = level;
		this.m_riskFactor = riskFactor;
	}
}
