/*
 * Builds the five computer opponents for a table and sorts player lists. generatePlayerArray picks
 * a roster of blueprints for the given level, sometimes adds one extra, shuffles it, and pairs the
 * first five with shuffled seat numbers 1–5 to make PlayerPC objects. The two sortPlayers methods
 * share the m_players field: the list-taking overload stores the caller's list there, and the
 * no-argument version sorts whatever it holds, in place, using Player.compareTo.
 */
package braletro.com.poker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class PlayerFactory {
	
	/**
	 * Only sortPlayers(ArrayList) writes this field. generatePlayerArray fills a local list of the
	 * same name, so generating players leaves this field untouched.
	 */
	ArrayList<Player> m_players;
	
	public PlayerFactory() {
		m_players = new ArrayList<Player>(5);
	}
	
	/**
	 * Returns a new list of five PlayerPC opponents, each with a distinct seat from 1 to 5 and the
	 * same playerSlot. Every call builds fresh blueprints, so lists from separate calls share no
	 * blueprint objects.
	 */
	public ArrayList<Player> generatePlayerArray(int playerLevel, int playerGender, int playerSlot) {
		
		ArrayList<Player> m_players = new ArrayList<Player>(5);
		
		// Seat numbers 1–5, shuffled so that opponents land in random seats.
		ArrayList<Integer> m_pos = new ArrayList<Integer>(5);
		m_pos.add(1);
		m_pos.add(2);
		m_pos.add(3);
		m_pos.add(4);
		m_pos.add(5);
		Collections.shuffle(m_pos);
		
		ArrayList<PlayerBlueprint> m_PCPlayers = new ArrayList<PlayerBlueprint>();
		
		// Every roster has 6 to 10 blueprints, and their wealth and level grow with playerLevel.
		// Level 3 alone chooses its six by playerGender, which must be 0 or 1.
		if (playerLevel == 1) {	
			m_PCPlayers.add(new PlayerBlueprint("Caleb", 1, 20, 1, 1));
			m_PCPlayers.add(new PlayerBlueprint("Tina", 2, 20, 1, 2));
			m_PCPlayers.add(new PlayerBlueprint("Lyle", 3, 20, 1, 4));
			m_PCPlayers.add(new PlayerBlueprint("Kelky", 4, 20, 1, 7));
			m_PCPlayers.add(new PlayerBlueprint("Jasmine", 5, 20, 1, 5));
			m_PCPlayers.add(new PlayerBlueprint("Ben", 6, 20, 1, 6));
			m_PCPlayers.add(new PlayerBlueprint("Ivan", 7, 20, 1, 9));
			m_PCPlayers.add(new PlayerBlueprint("Craig", 8, 20, 1, 3));
			m_PCPlayers.add(new PlayerBlueprint("Megan", 9, 20, 1, 5));
			m_PCPlayers.add(new PlayerBlueprint("Timone", 10, 20, 1, 8));
		}
		else if (playerLevel == 2) {
			m_PCPlayers.add(new PlayerBlueprint("Marie", 11, 50, 2, 6));
			m_PCPlayers.add(new PlayerBlueprint("Randy", 12, 50, 2, 2));
			m_PCPlayers.add(new PlayerBlueprint("Kimmy", 13, 50, 2, 4));
			m_PCPlayers.add(new PlayerBlueprint("Helen", 14, 50, 2, 7));
			m_PCPlayers.add(new PlayerBlueprint("Donny", 15, 50, 2, 5));
			m_PCPlayers.add(new PlayerBlueprint("Tyler", 16, 50, 2, 8));			
		}	
		else if (playerLevel == 3) {
			if (playerGender == 0) {
				m_PCPlayers.add(new PlayerBlueprint("Bobby", 17, 150, 3, 6));
				m_PCPlayers.add(new PlayerBlueprint("Walden", 18, 150, 3, 2));
				m_PCPlayers.add(new PlayerBlueprint("Ray", 19, 150, 3, 9));
				m_PCPlayers.add(new PlayerBlueprint("Crow", 20, 150, 3, 7));
				m_PCPlayers.add(new PlayerBlueprint("Ken", 21, 150, 3, 5));
				m_PCPlayers.add(new PlayerBlueprint("Wade", 22, 150, 3, 8));
			}
			else if (playerGender == 1) {
				m_PCPlayers.add(new PlayerBlueprint("Irene", 23, 150, 3, 6));
				m_PCPlayers.add(new PlayerBlueprint("Naomi", 24, 150, 3, 2));
				m_PCPlayers.add(new PlayerBlueprint("Dru", 25, 150, 3, 9));
				m_PCPlayers.add(new PlayerBlueprint("Claire", 26, 150, 3, 7));
				m_PCPlayers.add(new PlayerBlueprint("Deja", 27, 150, 3, 5));
				m_PCPlayers.add(new PlayerBlueprint("Nina", 28, 150, 3, 8));
			}
		}
		else if (playerLevel == 4) {
			m_PCPlayers.add(new PlayerBlueprint("Vicki", 29, 600, 4, 6));
			m_PCPlayers.add(new PlayerBlueprint("Chuck", 30, 600, 4, 2));
			m_PCPlayers.add(new PlayerBlueprint("Danni", 31, 600, 4, 4));
			m_PCPlayers.add(new PlayerBlueprint("Gino", 32, 600, 4, 7));
			m_PCPlayers.add(new PlayerBlueprint("Kurt", 33, 600, 4, 5));
			m_PCPlayers.add(new PlayerBlueprint("Liv", 34, 600, 4, 8));
		}	
		else if (playerLevel == 5) {
			m_PCPlayers.add(new PlayerBlueprint("Troy", 35, 1000, 5, 6));
			m_PCPlayers.add(new PlayerBlueprint("Trevor", 36, 1000, 5, 2));
			m_PCPlayers.add(new PlayerBlueprint("Cassie", 37, 1000, 5, 4));
			m_PCPlayers.add(new PlayerBlueprint("Dahlia", 38, 1000, 5, 7));
			m_PCPlayers.add(new PlayerBlueprint("Darwin", 39, 1000, 5, 5));
			m_PCPlayers.add(new PlayerBlueprint("Sean", 40, 1000, 5, 8));
			m_PCPlayers.add(new PlayerBlueprint("Kate", 41, 1000, 5, 8));
		}
		else if (playerLevel == 6) {
			m_PCPlayers.add(new PlayerBlueprint("Rolf", 42, 2500, 6, 6));
			m_PCPlayers.add(new PlayerBlueprint("Tara", 43, 2500, 6, 2));
			m_PCPlayers.add(new PlayerBlueprint("Trish", 44, 2500, 6, 4));
			m_PCPlayers.add(new PlayerBlueprint("Beth", 45, 2500, 6, 7));
			m_PCPlayers.add(new PlayerBlueprint("Sorin", 46, 2500, 6, 5));
			m_PCPlayers.add(new PlayerBlueprint("Reynolds", 47, 2500, 6, 8));
			m_PCPlayers.add(new PlayerBlueprint("Bill", 48, 2500, 6, 9));
		}
		else if (playerLevel == 7) {
			m_PCPlayers.add(new PlayerBlueprint("Jack", 49, 10000, 7, 6));
			m_PCPlayers.add(new PlayerBlueprint("Donna", 50, 10000, 7, 2));
			m_PCPlayers.add(new PlayerBlueprint("Vikram", 51, 10000, 7, 4));
			m_PCPlayers.add(new PlayerBlueprint("Tori", 52, 10000, 7, 7));
			m_PCPlayers.add(new PlayerBlueprint("David", 53, 10000, 7, 5));
			m_PCPlayers.add(new PlayerBlueprint("Janet", 54, 10000, 7, 9));
		}
		else if (playerLevel == 8) {
			m_PCPlayers.add(new PlayerBlueprint("Frederick", 55, 50000, 8, 6));
			m_PCPlayers.add(new PlayerBlueprint("Traci", 56, 50000, 8, 2));
			m_PCPlayers.add(new PlayerBlueprint("Maxwell", 57, 50000, 8, 4));
			m_PCPlayers.add(new PlayerBlueprint("Jayden", 58, 50000, 8, 7));
			m_PCPlayers.add(new PlayerBlueprint("Walsh", 59, 50000, 8, 5));
			m_PCPlayers.add(new PlayerBlueprint("Rebecca", 60, 50000, 8, 8));
			m_PCPlayers.add(new PlayerBlueprint("Peyton", 61, 50000, 8, 9));
		}
		
		Random rand = new Random();
		// nextInt(2) yields 0 or 1, so the extra blueprint below joins about half the time. It
		// takes its wealth from Constants.getBuyIn(playerLevel) and has risk factor 9.
		int addPlayer = rand.nextInt(2);
		
		if (addPlayer == 1) {
			m_PCPlayers.add(new PlayerBlueprint("Andy", 62, Constants.getBuyIn(playerLevel), playerLevel, 9));
		}
		
		// Shuffling and then taking indexes 0–4 picks five distinct blueprints at random. With the
		// 10-blueprint level-1 roster plus the extra, 6 of the 11 are left out.
		Collections.shuffle(m_PCPlayers);
		
		// The list needs at least five blueprints. A playerLevel outside 1–8, or level 3 with any
		// other playerGender, leaves at most one in the list, and these get calls then throw
		// IndexOutOfBoundsException.
		m_players.add(new PlayerPC(m_pos.get(0), m_PCPlayers.get(0), playerSlot));
		m_players.add(new PlayerPC(m_pos.get(1), m_PCPlayers.get(1), playerSlot));
		m_players.add(new PlayerPC(m_pos.get(2), m_PCPlayers.get(2), playerSlot));
		m_players.add(new PlayerPC(m_pos.get(3), m_PCPlayers.get(3), playerSlot));
		m_players.add(new PlayerPC(m_pos.get(4), m_PCPlayers.get(4), playerSlot));
		
		return m_players;
	}
	
	/**
	 * Sorts m_players in place. Until sortPlayers(ArrayList) has run, that is the empty list made
	 * by the constructor, so nothing changes.
	 */
	public void sortPlayers() {
		Collections.sort(m_players, new Comparator() {
	        public int compare(Object o1, Object o2) {
	        	Player p1 = (Player) o1;
	        	Player p2 = (Player) o2;
	            return p1.compareTo(p2);
	        }
	    });
	}
	
	/**
	 * Keeps a reference to the caller's list, sorts it in place and returns that same object, so
	 * the caller's own list is reordered.
	 */
	public ArrayList<Player> sortPlayers(ArrayList<Player> players) {
		m_players = players;
		sortPlayers();
		return m_players;
	}
}
