/*
 * Holds stateless lookup tables for a poker game; each static method turns a small integer or
 * float into a value through a chain of comparisons. Level numbers 1 to 8 select stakes (ante,
 * minimum raise, buy-in), reputation multipliers, backgrounds and region names. Character codes 1
 * to 62 select a level band, region, display name and face drawables. Codes 1 to 61 fall into
 * eight bands that getLevel, getRegion and getFaceFromPlayer test the same way, and code 62 is
 * handled on its own. Reputation and score values pick titles, loan sizes and end-of-career
 * sentences, and the 0 to 20 range of getWealthScore matches the bands that getTotalString and
 * getWealthString test. There are no fields, so calls can come in any order, and out-of-range
 * input falls to a default value rather than throwing, apart from a null Player.
 */
package braletro.com.poker;

import com.calnebex.fivecarddraw.ads.R;

/**
 * Contains only static methods and no fields. Every lookup depends only on its arguments, except
 * getFaceFromPlayer, which reads three fields of the Player it is given.
 */
public class Constants{

	/**
	 * Maps a card-back index to its drawable through an equality chain. Each of 1 to 14 selects
	 * its own resource, and every other value, including 0, negatives and 15 or more, yields
	 * cards15. For example, 7 matches the seventh test and returns cards7, while 20 fails all
	 * fourteen tests and falls through to cards15.
	 */
	public static final int getCardBack(int card){
		return ( (card == 1) ? R.drawable.cards1 :
			(card == 2) ? R.drawable.cards2 : (card == 3) ? R.drawable.cards3 :
				(card == 4) ? R.drawable.cards4 : (card == 5) ? R.drawable.cards5 :
					(card == 6) ? R.drawable.cards6 : (card == 7) ? R.drawable.cards7 :
						(card == 8) ? R.drawable.cards8 : (card == 9) ? R.drawable.cards9 :
							(card == 10) ? R.drawable.cards10 :(card == 11) ? R.drawable.cards11 : 
								(card == 12) ? R.drawable.cards12 : (card == 13) ? R.drawable.cards13 :
									(card == 14) ? R.drawable.cards14 : R.drawable.cards15);
	}
	
	/**
	 * Returns the label for a hand rank, testing equality from 10 down to 1. Only rank 1 consults
	 * firstHigh, which it passes to translateVal so the label becomes a card word. For example,
	 * (1, 13) gives KING, while (2, 13) gives 1 PAIR and ignores the 13. Any rank outside 1 to 10
	 * returns a dash.
	 */
	public static final String getHandType(int handType, int firstHigh){
		// Rank 1 with a firstHigh outside 2 to 14 yields an empty string, not the dash, because
		// translateVal has no default word of its own.
		return((handType == 10) ? "ROYAL FLUSH" : (handType == 9) ? "STRAIGHT FLUSH" : (handType == 8) ? "4 OF A KIND" 
				: (handType == 7) ? "FULLHOUSE" : (handType == 6) ? "FLUSH" : (handType == 5) ? "STRAIGHT" : (handType == 4) ? "3 OF A KIND"
				: (handType == 3) ? "2 PAIR" : (handType == 2) ? "1 PAIR" : (handType == 1) ? Constants.translateVal(firstHigh) : "-");
	}
	
		/**
		 * Converts a card value from 2 to 14 into its upper-case word; 11 to 14 name the three
		 * face cards and the ace, so the ace counts high in this scale. Values are tested one at a
		 * time in ascending order until one matches, and at most one assignment runs.
		 */
		public static final String translateVal(int val){
			// Because the result starts empty, any value outside 2 to 14, such as 1 or 15, returns
			// an empty string instead of throwing.
			String value = "";
			if(val == 2){
				value = "TWO";
			}
			else if(val == 3){
				value = "THREE";
			}
			else if(val == 4){
				value = "FOUR";
			}
			else if(val == 5){
				value = "FIVE";
			}
			else if(val == 6){
				value = "SIX";
			}
			else if(val == 7){
				value = "SEVEN";
			}
			else if(val == 8){
				value = "EIGHT";
			}
			else if(val == 9){
				value = "NINE";
			}
			else if(val == 10){
				value = "TEN";
			}
			else if(val == 11){
				value = "JACK";
			}
			else if(val == 12){
				value = "QUEEN";
			}
			else if(val == 13){
				value = "KING";
			}
			else if(val == 14){
				value = "ACE";
			}
			return value;
		}
		
		/**
		 * Gives the ante per level: 1, 5, 20, 25, 100, 250, 1000 and 5000 for levels 1 to 8. Any
		 * other level, including 0 or 9, gets the level-1 ante of 1. For example, level 6 fails
		 * five tests and returns 250 on the sixth.
		 */
		public static final int getAnte(int level){
			return((level == 1) ? 1 : (level == 2) ? 5 : (level == 3) ? 20 : (level == 4) ? 25 : 
				(level == 5) ? 100 : (level == 6) ? 250 : (level == 7) ? 1000 : (level == 8) ? 5000 : 1);
		}
		
		/**
		 * Gives the minimum raise per level. Levels 1 and 2 share 1, levels 3 to 8 get 15, 30, 50,
		 * 200, 500 and 2500, and unknown levels fall back to 1. No formula links this table to
		 * getAnte: level 3 has an ante of 20 but a minimum raise of 15, while level 4 has an ante
		 * of 25 and a minimum raise of 30, so editing one table leaves the other unchanged.
		 */
		public static final int getMinRaise(int level){
			return((level == 1) ? 1 : (level == 2) ? 1 : (level == 3) ? 15 : (level == 4) ? 30 : 
				(level == 5) ? 50 : (level == 6) ? 200 : (level == 7) ? 500 : (level == 8) ? 2500 : 1);
		}
		
		/**
		 * The losing multiplier rises by 0.2 per level, from 0.3 at level 1 to 1.7 at level 8,
		 * which is 0.3 + 0.2 × (level − 1). Level 4 gives 0.3 + 0.6 = 0.9. Levels outside 1 to 8
		 * get 1.0, which sits above the values for levels 1 to 4 and below those for levels 5 to
		 * 8.
		 */
		public static final double getLosingRepMultiplier(int level){
			return((level == 1) ? 0.3 : (level == 2) ? 0.5 : (level == 3) ? 0.7 : (level == 4) ? 0.9 : 
				(level == 5) ? 1.1 : (level == 6) ? 1.3 : (level == 7) ? 1.5 : (level == 8) ? 1.7 : 1.0);
		}
		
		/**
		 * The winning multiplier uses the same 0.2 step but starts at 1.1, so each level's winning
		 * value is 0.8 above its losing value; level 8, for example, gives 2.5 against 1.7.
		 * Unknown levels return 1.0 here as well, the same default as the losing table.
		 */
		public static final double getWinningRepMultiplier(int level){
			return((level == 1) ? 1.1 : (level == 2) ? 1.3 : (level == 3) ? 1.5 : (level == 4) ? 1.7 : 
				(level == 5) ? 1.9 : (level == 6) ? 2.1 : (level == 7) ? 2.3 : (level == 8) ? 2.5 : 1.0);
		}
		
		/**
		 * Gives the buy-in per level: 20, 50, 150, 600, 1000, 2500, 10000 and 50000 for levels 1
		 * to 8, with 20 as the default for any other level. Every buy-in is at least 7.5 times
		 * that level's ante from getAnte; the tightest case is level 3, at 150 against 20.
		 */
		public static final int getBuyIn(int level){
			return((level == 1) ? 20 : (level == 2) ? 50 : (level == 3) ? 150 : (level == 4) ? 600 : 
				(level == 5) ? 1000 : (level == 6) ? 2500 : (level == 7) ? 10000 : (level == 8) ? 50000 : 20);
		}
		
		/**
		 * Maps a reputation value to a title in bands of ten: exactly 0 gives Nobody, values below
		 * 10 give the next title, and so on up to 90 or more. Because 0 is tested by float
		 * equality, any small positive or negative value skips that test and lands in the below-10
		 * band; for example, both -3 and 0.5 return Lucky Newcomer. NaN fails every comparison and
		 * returns the top title.
		 */
		public static final String getReputation(float rep){
			return((rep == 0) ? "Nobody" : (rep < 10) ? "Lucky Newcomer" : (rep < 20) ? "Highballer" : (rep < 30) ?
					"Skilled" : (rep < 40) ? "Gifted" : (rep < 50) ? "Professional" : (rep < 60) ? "Notorious" : 
						(rep < 70) ? "Infamous" : (rep < 80) ? "Holy Roller" : (rep < 90) ? "Stardog Champion" :
							"Unbeatable");
		}

		/**
		 * Returns a loan amount by reputation, testing from the highest threshold down so the
		 * first band reached wins. A reputation of 90 or more gives 50000, and each lower step of
		 * ten down to 20 gives 35000, 20000, 10000, 7500, 5000, 2000 and 500 in turn.
		 */
		public static final int getLoan(float rep){
			int x = 0;
			if(rep >= 90){
				x = 50000;
			}
			else if(rep >= 80){
				x = 35000;
			}
			else if(rep >= 70){
				x = 20000;
			}
			else if(rep >= 60){
				x = 10000;
			}
			else if(rep >= 50){
				x = 7500;
			}
			else if(rep >= 40){
				x = 5000;
			}
			else if(rep >= 30){
				x = 2000;
			}
			else if(rep >= 20){
				x = 500;
			}
			else if(rep >= 12){
				// The lowest band starts at 12 rather than 10, so a reputation from 12 up to just
				// under 20 gives 250. Anything below 12, including negatives and NaN, keeps the
				// initial 0.
				x = 250;
			}
			// No branch assigns 0, so a result of 0 means the reputation fell below every
			// threshold.
			return x;
		}
		
		/**
		 * Picks the table background drawable for a level. Gender is read only for level 3, where
		 * 0 selects the jail image and every other gender value, not just 1, selects the other
		 * one. Levels outside 1 to 8 get the burgundyfelt drawable.
		 */
		public static final int getBackground(int level, int gender){
			return((level == 1) ? R.drawable.ghetto : (level == 2) ? R.drawable.ghettobar : (level == 3) ?
					((gender == 0) ? R.drawable.jail : R.drawable.femaleprison) : (level == 4) ? R.drawable.suburbnight : (level == 5) ? R.drawable.freemont :
						(level == 6) ? R.drawable.goldenpalm : (level == 7) ? R.drawable.zeus : (level == 8) ? R.drawable.allornothing : R.drawable.burgundyfelt);
		}

		/**
		 * Returns the region name for levels 1 to 8 and an empty string for any other level. For
		 * every code c, getRegion(c) equals getRegionFromLevel(getLevel(c)), because getLevel
		 * returns 0 for exactly the codes where getRegion returns the empty string.
		 */
		public static final String getRegionFromLevel(int m_level){
			return((m_level == 1) ? "Jackson St" : (m_level == 2) ? "Stray Cat Pub" : (m_level == 3) ? 
					"High Desert State Prison" : (m_level == 4) ? "Mojave Burbs" : (m_level == 5) ? "Freemont St"
					: (m_level == 6) ? "Golden Palm" : (m_level == 7) ? "Temple of Zeus" : (m_level == 8) ? "All Or Nothing" : "");
		}
		
		/**
		 * Maps a character code to its level using ascending upper bounds 11, 17, 29, 35, 42, 49,
		 * 55 and 62. That gives eight bands of 10 (1 to 10), 6, 12, 6, 7, 7, 6 and 7 codes. Codes
		 * of 62 or more return 0, and zero or negative codes fall into level 1 because only the
		 * upper bound is checked. For example, 30 is not below 29 but is below 35, so it is level
		 * 4.
		 */
		public static final int getLevel(int m_charCode){
			return((m_charCode < 11) ? 1 : (m_charCode < 17) ? 2 : (m_charCode < 29) ? 3 : (m_charCode < 35) ? 4 
					 : (m_charCode < 42) ? 5 : (m_charCode < 49) ? 6 : (m_charCode < 55) ? 7 : (m_charCode < 62) ? 8 : 0);
		}
		
		/**
		 * Uses the same bounds as getLevel and must change with it. The same bands also match the
		 * charCode groups that getFaceFromPlayer nests under each m_level, so a code moved between
		 * levels has to move in all three places.
		 */
		public static final String getRegion(int m_charCode){
			return((m_charCode < 11) ? "Jackson St" : (m_charCode < 17) ? "Stray Cat Pub" : (m_charCode < 29) ? 
					"High Desert State Prison" : (m_charCode < 35) ? "Mojave Burbs" : (m_charCode < 42) ? "Freemont St"
					 : (m_charCode < 49) ? "Golden Palm" : (m_charCode < 55) ? "Temple of Zeus" : (m_charCode < 62) ? "All Or Nothing" : "");
		}
		
		/**
		 * Returns the display name for character codes 1 to 62 in two stages. An outer chain of
		 * upper bounds in steps of ten picks a group, then an inner equality chain finds the code
		 * inside that group. For example, code 47 fails the below-10, below-20, below-30 and
		 * below-40 tests, enters the below-50 group and matches on its eighth comparison.
		 */
		public static final String getName(int m_charCode){
			// The empty default is returned for codes of 0 and below, for 63 to 69 (which enter
			// the last group but match none of 60 to 62), and for 70 or more.
			String name = "";
			// These groups of ten only shorten the search and do not follow the level bands of
			// getLevel. Code 10, for instance, sits in the second group here but belongs to level
			// 1.
			if(m_charCode < 10){
				if(m_charCode == 1){
					name = "Caleb";
				}
				else if(m_charCode == 2){
					name = "Tina";
				}
				else if(m_charCode == 3){
					name = "Lyle";
				}
				else if(m_charCode == 4){
					name = "Kelky";
				}
				else if(m_charCode == 5){
					name = "Jasmine";
				}
				else if(m_charCode == 6){
					name = "Ben";
				}
				else if(m_charCode == 7){
					name = "Ivan";
				}
				else if(m_charCode == 8){
					name = "Craig";
				}
				else if(m_charCode == 9){
					name = "Megan";
				}
			}
			else if(m_charCode < 20){
				if(m_charCode == 10){
					name = "Timone";
				}
				else if(m_charCode == 11){
					name = "Marie";
				}
				else if(m_charCode == 12){
					name = "Randy";
				}
				else if(m_charCode == 13){
					name = "Kimmy";
				}
				else if(m_charCode == 14){
					name = "Helen";
				}
				else if(m_charCode == 15){
					name = "Donny";
				}
				else if(m_charCode == 16){
					name = "Tyler";
				}
				else if(m_charCode == 17){
					name = "Bobby";
				}
				else if(m_charCode == 18){
					name = "Walden";
				}
				else if(m_charCode == 19){
					name = "Ray";
				}
			}
			else if(m_charCode < 30){
				if(m_charCode == 20){
					name = "Crow";
				}
				else if(m_charCode == 21){
					name = "Ken";
				}
				else if(m_charCode == 22){
					name = "Wade";
				}
				else if(m_charCode == 23){
					name = "Irene";
				}
				else if(m_charCode == 24){
					name = "Naomi";
				}
				else if(m_charCode == 25){
					name = "Dru";
				}
				else if(m_charCode == 26){
					name = "Claire";
				}
				else if(m_charCode == 27){
					name = "Deja";
				}
				else if(m_charCode == 28){
					name = "Nina";
				}
				else if(m_charCode == 29){
					name = "Vicki";
				}
			}
			else if(m_charCode < 40){
				if(m_charCode == 30){
					name = "Chuck";
				}
				else if(m_charCode == 31){
					name = "Danni";
				}
				else if(m_charCode == 32){
					name = "Gino";
				}
				else if(m_charCode == 33){
					name = "Kurt";
				}
				else if(m_charCode == 34){
					name = "Liv";
				}
				else if(m_charCode == 35){
					name = "Troy";
				}
				else if(m_charCode == 36){
					name = "Trevor";
				}
				else if(m_charCode == 37){
					name = "Cassie";
				}
				else if(m_charCode == 38){
					name = "Dahlia";
				}
				else if(m_charCode == 39){
					name = "Darwin";
				}
			}
			else if(m_charCode < 50){
				if(m_charCode == 40){
					name = "Sean";
				}
				else if(m_charCode == 41){
					name = "Kate";
				}
				else if(m_charCode == 42){
					name = "Rolf";
				}
				else if(m_charCode == 43){
					name = "Tara";
				}
				else if(m_charCode == 44){
					name = "Trish";
				}
				else if(m_charCode == 45){
					name = "Beth";
				}
				else if(m_charCode == 46){
					name = "Sorin";
				}
				else if(m_charCode == 47){
					name = "Reynolds";
				}
				else if(m_charCode == 48){
					name = "Bill";
				}
				else if(m_charCode == 49){
					name = "Jack";
				}
			}
			else if(m_charCode < 60){
				if(m_charCode == 50){
					name = "Donna";
				}
				else if(m_charCode == 51){
					name = "Vikram";
				}
				else if(m_charCode == 52){
					name = "Tori";
				}
				else if(m_charCode == 53){
					name = "David";
				}
				else if(m_charCode == 54){
					name = "Janet";
				}
				else if(m_charCode == 55){
					name = "Frederick";
				}
				else if(m_charCode == 56){
					name = "Traci";
				}
				else if(m_charCode == 57){
					name = "Maxwell";
				}
				else if(m_charCode == 58){
					name = "Jayden";
				}
				else if(m_charCode == 59){
					name = "Walsh";
				}
			}
			else if(m_charCode < 70){
				if(m_charCode == 60){
					name = "Rebecca";
				}
				else if(m_charCode == 61){
					name = "Peyton";
				}
				else if(m_charCode == 62){
					name = "Andy";
				}
			}
			// Only one assignment can run in the nested chains, so the returned name is either the
			// single match or the empty default.
			return name;
		}
		
		/**
		 * Returns the defeated-face drawable for a code, using the same two-stage search as
		 * getName: groups of ten chosen by upper bound, then equality inside the group. For each
		 * code from 1 to 62, the result is the drawable that getFaceFromPlayer returns for that
		 * code when m_gameFace is 4 and m_level matches the code's band. Any edit here must be
		 * mirrored there.
		 */
		public static final int getDefeatedFace(int m_charCode){
			// The result stays 0 for any code outside 1 to 62. Android never assigns 0 as a
			// resource id, so a caller receives a value that names no drawable rather than an
			// exception.
			int image = 0;
			if(m_charCode < 10){
				if(m_charCode == 1){
					image = R.drawable.calebd;
				}
				else if(m_charCode == 2){
					image = R.drawable.tinad;
				}
				else if(m_charCode == 3){
					image = R.drawable.lyled;
				}
				else if(m_charCode == 4){
					image = R.drawable.kelkyd;
				}
				else if(m_charCode == 5){
					image = R.drawable.jasmined;
				}
				else if(m_charCode == 6){
					image = R.drawable.bend;
				}
				else if(m_charCode == 7){
					image = R.drawable.ivand;
				}
				else if(m_charCode == 8){
					image = R.drawable.craigd;
				}
				else if(m_charCode == 9){
					image = R.drawable.megand;
				}
			}
			else if(m_charCode < 20){
				if(m_charCode == 10){
					image = R.drawable.timoned;
				}
				else if(m_charCode == 11){
					image = R.drawable.maried;
				}
				else if(m_charCode == 12){
					image = R.drawable.randyd;
				}
				else if(m_charCode == 13){
					image = R.drawable.kimmyd;
				}
				else if(m_charCode == 14){
					image = R.drawable.helend;
				}
				else if(m_charCode == 15){
					image = R.drawable.donnyd;
				}
				else if(m_charCode == 16){
					image = R.drawable.tylerd;
				}
				else if(m_charCode == 17){
					image = R.drawable.bobbyd;
				}
				else if(m_charCode == 18){
					image = R.drawable.waldend;
				}
				else if(m_charCode == 19){
					image = R.drawable.rayd;
				}
			}
			else if(m_charCode < 30){
				if(m_charCode == 20){
					image = R.drawable.crowd;
				}
				else if(m_charCode == 21){
					image = R.drawable.kend;
				}
				else if(m_charCode == 22){
					image = R.drawable.waded;
				}
				else if(m_charCode == 23){
					image = R.drawable.irened;
				}
				else if(m_charCode == 24){
					image = R.drawable.naomid;
				}
				else if(m_charCode == 25){
					image = R.drawable.drud;
				}
				else if(m_charCode == 26){
					image = R.drawable.claired;
				}
				else if(m_charCode == 27){
					image = R.drawable.dejad;
				}
				else if(m_charCode == 28){
					image = R.drawable.ninad;
				}
				else if(m_charCode == 29){
					image = R.drawable.vickid;
				}
			}
			else if(m_charCode < 40){
				if(m_charCode == 30){
					image = R.drawable.chuckd;
				}
				else if(m_charCode == 31){
					image = R.drawable.dannid;
				}
				else if(m_charCode == 32){
					image = R.drawable.ginod;
				}
				else if(m_charCode == 33){
					image = R.drawable.kurtd;
				}
				else if(m_charCode == 34){
					image = R.drawable.livd;
				}
				else if(m_charCode == 35){
					image = R.drawable.troyd;
				}
				else if(m_charCode == 36){
					image = R.drawable.trevord;
				}
				else if(m_charCode == 37){
					image = R.drawable.cassied;
				}
				else if(m_charCode == 38){
					image = R.drawable.dahliad;
				}
				else if(m_charCode == 39){
					image = R.drawable.darwind;
				}
			}
			else if(m_charCode < 50){
				if(m_charCode == 40){
					image = R.drawable.seand;
				}
				else if(m_charCode == 41){
					image = R.drawable.kated;
				}
				else if(m_charCode == 42){
					image = R.drawable.rolfd;
				}
				else if(m_charCode == 43){
					image = R.drawable.tarad;
				}
				else if(m_charCode == 44){
					image = R.drawable.trishd;
				}
				else if(m_charCode == 45){
					image = R.drawable.bethd;
				}
				else if(m_charCode == 46){
					image = R.drawable.sorind;
				}
				else if(m_charCode == 47){
					image = R.drawable.reynoldsd;
				}
				else if(m_charCode == 48){
					image = R.drawable.billd;
				}
				else if(m_charCode == 49){
					image = R.drawable.jackd;
				}
			}
			else if(m_charCode < 60){
				if(m_charCode == 50){
					image = R.drawable.donnad;
				}
				else if(m_charCode == 51){
					image = R.drawable.vikramd;
				}
				else if(m_charCode == 52){
					image = R.drawable.torid;
				}
				else if(m_charCode == 53){
					image = R.drawable.davidd;
				}
				else if(m_charCode == 54){
					image = R.drawable.janetd;
				}
				else if(m_charCode == 55){
					image = R.drawable.frederickd;
				}
				else if(m_charCode == 56){
					image = R.drawable.tracid;
				}
				else if(m_charCode == 57){
					image = R.drawable.maxwelld;
				}
				else if(m_charCode == 58){
					image = R.drawable.jaydend;
				}
				else if(m_charCode == 59){
					image = R.drawable.walshd;
				}
			}
			else if(m_charCode < 70){
				if(m_charCode == 60){
					image = R.drawable.rebeccad;
				}
				else if(m_charCode == 61){
					image = R.drawable.peytond;
				}
				else if(m_charCode == 62){
					// Code 62 uses the droid-prefixed resource, the same one getFaceFromPlayer
					// returns for code 62 with face 4, whatever the player's level.
					image = R.drawable.droidd;
				}
			}
			return image;
		}
		
		/**
		 * Looks up the upset face with the same structure and ranges as getDefeatedFace. Each
		 * result equals what getFaceFromPlayer returns for that code when m_gameFace is 3, and
		 * unknown codes yield 0.
		 */
		public static final int getUpsetFace(int m_charCode){
			int image = 0;
			if(m_charCode < 10){
				if(m_charCode == 1){
					image = R.drawable.calebu;
				}
				else if(m_charCode == 2){
					image = R.drawable.tinau;
				}
				else if(m_charCode == 3){
					image = R.drawable.lyleu;
				}
				else if(m_charCode == 4){
					image = R.drawable.kelkyu;
				}
				else if(m_charCode == 5){
					image = R.drawable.jasmineu;
				}
				else if(m_charCode == 6){
					image = R.drawable.benu;
				}
				else if(m_charCode == 7){
					image = R.drawable.ivanu;
				}
				else if(m_charCode == 8){
					image = R.drawable.craigu;
				}
				else if(m_charCode == 9){
					image = R.drawable.meganu;
				}
			}
			else if(m_charCode < 20){
				if(m_charCode == 10){
					image = R.drawable.timoneu;
				}
				else if(m_charCode == 11){
					image = R.drawable.marieu;
				}
				else if(m_charCode == 12){
					image = R.drawable.randyu;
				}
				else if(m_charCode == 13){
					image = R.drawable.kimmyu;
				}
				else if(m_charCode == 14){
					image = R.drawable.helenu;
				}
				else if(m_charCode == 15){
					image = R.drawable.donnyu;
				}
				else if(m_charCode == 16){
					image = R.drawable.tyleru;
				}
				else if(m_charCode == 17){
					image = R.drawable.bobbyu;
				}
				else if(m_charCode == 18){
					image = R.drawable.waldenu;
				}
				else if(m_charCode == 19){
					image = R.drawable.rayu;
				}
			}
			else if(m_charCode < 30){
				if(m_charCode == 20){
					image = R.drawable.crowu;
				}
				else if(m_charCode == 21){
					image = R.drawable.kenu;
				}
				else if(m_charCode == 22){
					image = R.drawable.wadeu;
				}
				else if(m_charCode == 23){
					image = R.drawable.ireneu;
				}
				else if(m_charCode == 24){
					image = R.drawable.naomiu;
				}
				else if(m_charCode == 25){
					image = R.drawable.druu;
				}
				else if(m_charCode == 26){
					image = R.drawable.claireu;
				}
				else if(m_charCode == 27){
					image = R.drawable.dejau;
				}
				else if(m_charCode == 28){
					image = R.drawable.ninau;
				}
				else if(m_charCode == 29){
					image = R.drawable.vickiu;
				}
			}
			else if(m_charCode < 40){
				if(m_charCode == 30){
					image = R.drawable.chucku;
				}
				else if(m_charCode == 31){
					image = R.drawable.danniu;
				}
				else if(m_charCode == 32){
					image = R.drawable.ginou;
				}
				else if(m_charCode == 33){
					image = R.drawable.kurtu;
				}
				else if(m_charCode == 34){
					image = R.drawable.livu;
				}
				else if(m_charCode == 35){
					image = R.drawable.troyu;
				}
				else if(m_charCode == 36){
					image = R.drawable.trevoru;
				}
				else if(m_charCode == 37){
					image = R.drawable.cassieu;
				}
				else if(m_charCode == 38){
					image = R.drawable.dahliau;
				}
				else if(m_charCode == 39){
					image = R.drawable.darwinu;
				}
			}
			else if(m_charCode < 50){
				if(m_charCode == 40){
					image = R.drawable.seanu;
				}
				else if(m_charCode == 41){
					image = R.drawable.kateu;
				}
				else if(m_charCode == 42){
					image = R.drawable.rolfu;
				}
				else if(m_charCode == 43){
					image = R.drawable.tarau;
				}
				else if(m_charCode == 44){
					image = R.drawable.trishu;
				}
				else if(m_charCode == 45){
					image = R.drawable.bethu;
				}
				else if(m_charCode == 46){
					image = R.drawable.sorinu;
				}
				else if(m_charCode == 47){
					image = R.drawable.reynoldsu;
				}
				else if(m_charCode == 48){
					image = R.drawable.billu;
				}
				else if(m_charCode == 49){
					image = R.drawable.jacku;
				}
			}
			else if(m_charCode < 60){
				if(m_charCode == 50){
					image = R.drawable.donnau;
				}
				else if(m_charCode == 51){
					image = R.drawable.vikramu;
				}
				else if(m_charCode == 52){
					image = R.drawable.toriu;
				}
				else if(m_charCode == 53){
					image = R.drawable.davidu;
				}
				else if(m_charCode == 54){
					image = R.drawable.janetu;
				}
				else if(m_charCode == 55){
					image = R.drawable.fredericku;
				}
				else if(m_charCode == 56){
					image = R.drawable.traciu;
				}
				else if(m_charCode == 57){
					image = R.drawable.maxwellu;
				}
				else if(m_charCode == 58){
					image = R.drawable.jaydenu;
				}
				else if(m_charCode == 59){
					image = R.drawable.walshu;
				}
			}
			else if(m_charCode < 70){
				if(m_charCode == 60){
					image = R.drawable.rebeccau;
				}
				else if(m_charCode == 61){
					image = R.drawable.peytonu;
				}
				else if(m_charCode == 62){
					// Code 62 again uses the droid-prefixed set, matching the special case checked
					// first in getFaceFromPlayer.
					image = R.drawable.droidu;
				}
			}
			return image;
		}
		
		/**
		 * Looks up the happy face with the same structure as the other two face getters. Each
		 * result equals getFaceFromPlayer's choice for m_gameFace 1, and unknown codes return 0.
		 * Changing a drawable here without changing the matching branch in getFaceFromPlayer would
		 * make the two disagree for that character.
		 */
		public static final int getHappyFace(int m_charCode){
			int image = 0;
			if(m_charCode < 10){
				if(m_charCode == 1){
					image = R.drawable.calebh;
				}
				else if(m_charCode == 2){
					image = R.drawable.tinah;
				}
				else if(m_charCode == 3){
					image = R.drawable.lyleh;
				}
				else if(m_charCode == 4){
					image = R.drawable.kelkyh;
				}
				else if(m_charCode == 5){
					image = R.drawable.jasmineh;
				}
				else if(m_charCode == 6){
					image = R.drawable.benh;
				}
				else if(m_charCode == 7){
					image = R.drawable.ivanh;
				}
				else if(m_charCode == 8){
					image = R.drawable.craigh;
				}
				else if(m_charCode == 9){
					image = R.drawable.meganh;
				}
			}
			else if(m_charCode < 20){
				if(m_charCode == 10){
					image = R.drawable.timoneh;
				}
				else if(m_charCode == 11){
					image = R.drawable.marieh;
				}
				else if(m_charCode == 12){
					image = R.drawable.randyh;
				}
				else if(m_charCode == 13){
					image = R.drawable.kimmyh;
				}
				else if(m_charCode == 14){
					image = R.drawable.helenh;
				}
				else if(m_charCode == 15){
					image = R.drawable.donnyh;
				}
				else if(m_charCode == 16){
					image = R.drawable.tylerh;
				}
				else if(m_charCode == 17){
					image = R.drawable.bobbyh;
				}
				else if(m_charCode == 18){
					image = R.drawable.waldenh;
				}
				else if(m_charCode == 19){
					image = R.drawable.rayh;
				}
			}
			else if(m_charCode < 30){
				if(m_charCode == 20){
					image = R.drawable.crowh;
				}
				else if(m_charCode == 21){
					image = R.drawable.kenh;
				}
				else if(m_charCode == 22){
					image = R.drawable.wadeh;
				}
				else if(m_charCode == 23){
					image = R.drawable.ireneh;
				}
				else if(m_charCode == 24){
					image = R.drawable.naomih;
				}
				else if(m_charCode == 25){
					image = R.drawable.druh;
				}
				else if(m_charCode == 26){
					image = R.drawable.claireh;
				}
				else if(m_charCode == 27){
					image = R.drawable.dejah;
				}
				else if(m_charCode == 28){
					image = R.drawable.ninah;
				}
				else if(m_charCode == 29){
					image = R.drawable.vickih;
				}
			}
			else if(m_charCode < 40){
				if(m_charCode == 30){
					image = R.drawable.chuckh;
				}
				else if(m_charCode == 31){
					image = R.drawable.dannih;
				}
				else if(m_charCode == 32){
					image = R.drawable.ginoh;
				}
				else if(m_charCode == 33){
					image = R.drawable.kurth;
				}
				else if(m_charCode == 34){
					image = R.drawable.livh;
				}
				else if(m_charCode == 35){
					image = R.drawable.troyh;
				}
				else if(m_charCode == 36){
					image = R.drawable.trevorh;
				}
				else if(m_charCode == 37){
					image = R.drawable.cassieh;
				}
				else if(m_charCode == 38){
					image = R.drawable.dahliah;
				}
				else if(m_charCode == 39){
					image = R.drawable.darwinh;
				}
			}
			else if(m_charCode < 50){
				if(m_charCode == 40){
					image = R.drawable.seanh;
				}
				else if(m_charCode == 41){
					image = R.drawable.kateh;
				}
				else if(m_charCode == 42){
					image = R.drawable.rolfh;
				}
				else if(m_charCode == 43){
					image = R.drawable.tarah;
				}
				else if(m_charCode == 44){
					image = R.drawable.trishh;
				}
				else if(m_charCode == 45){
					image = R.drawable.bethh;
				}
				else if(m_charCode == 46){
					image = R.drawable.sorinh;
				}
				else if(m_charCode == 47){
					image = R.drawable.reynoldsh;
				}
				else if(m_charCode == 48){
					image = R.drawable.billh;
				}
				else if(m_charCode == 49){
					image = R.drawable.jackh;
				}
			}
			else if(m_charCode < 60){
				if(m_charCode == 50){
					image = R.drawable.donnah;
				}
				else if(m_charCode == 51){
					image = R.drawable.vikramh;
				}
				else if(m_charCode == 52){
					image = R.drawable.torih;
				}
				else if(m_charCode == 53){
					image = R.drawable.davidh;
				}
				else if(m_charCode == 54){
					image = R.drawable.janeth;
				}
				else if(m_charCode == 55){
					image = R.drawable.frederickh;
				}
				else if(m_charCode == 56){
					image = R.drawable.tracih;
				}
				else if(m_charCode == 57){
					image = R.drawable.maxwellh;
				}
				else if(m_charCode == 58){
					image = R.drawable.jaydenh;
				}
				else if(m_charCode == 59){
					image = R.drawable.walshh;
				}
			}
			else if(m_charCode < 70){
				if(m_charCode == 60){
					image = R.drawable.rebeccah;
				}
				else if(m_charCode == 61){
					image = R.drawable.peytonh;
				}
				else if(m_charCode == 62){
					image = R.drawable.droidh;
				}
			}
			return image;
		}
		
		/**
		 * Returns the face drawable for a player from three of its fields: m_charCode chooses the
		 * character, m_level chooses which group is searched, and m_gameFace (0 to 4) chooses the
		 * expression. The search runs code 62 first, then the level, then the code within that
		 * level, then the face. A null player throws NullPointerException on the first field read.
		 */
		public static final int getFaceFromPlayer(Player m_player){
			// The result stays 0 whenever a test misses: a gameFace outside 0 to 4, a level
			// outside 1 to 8, or a code that does not belong to the player's level. For example, a
			// player with m_level 2 and m_charCode 5 enters the level-2 branch, matches none of 11
			// to 16, and gets 0.
			int image = 0;
			// Code 62 is checked before the level, so that character gets its face whatever
			// m_level holds. getLevel reports 0 for this code, and no level branch below handles
			// 0.
			if(m_player.m_charCode == 62){
				// Faces 0 and 2 can only be reached through this method; the standalone getters
				// cover faces 1, 3 and 4 only.
				if(m_player.m_gameFace == 0){
					image = R.drawable.droidn;
				}
				else if(m_player.m_gameFace == 1){
					image = R.drawable.droidh;
				}
				else if(m_player.m_gameFace == 2){
					image = R.drawable.droids;
				}
				else if(m_player.m_gameFace == 3){
					image = R.drawable.droidu;
				}
				else if(m_player.m_gameFace == 4){
					image = R.drawable.droidd;
				}
			}
			else if(m_player.m_level == 1){
								
				// Level 1 holds codes 1 to 10, the same band getLevel assigns, and each code below
				// repeats the same five-way face test.
				if(m_player.m_charCode == 1){
					if(m_player.m_gameFace == 0){
						image = R.drawable.calebn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.calebh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.calebs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.calebu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.calebd;
					}
				}
				else if(m_player.m_charCode == 2){
					if(m_player.m_gameFace == 0){
						image = R.drawable.tinan;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.tinah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.tinas;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.tinau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.tinad;
					}
				}
				else if(m_player.m_charCode == 3){
					if(m_player.m_gameFace == 0){
						image = R.drawable.lylen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.lyleh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.lyles;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.lyleu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.lyled;
					}
				}
				else if(m_player.m_charCode == 4){
					if(m_player.m_gameFace == 0){
						image = R.drawable.kelkyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.kelkyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.kelkys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.kelkyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.kelkyd;
					}
				}
				else if(m_player.m_charCode == 5){
					if(m_player.m_gameFace == 0){
						image = R.drawable.jasminen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.jasmineh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.jasmines;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.jasmineu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.jasmined;
					}
				}
				else if(m_player.m_charCode == 6){
					if(m_player.m_gameFace == 0){
						image = R.drawable.benn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.benh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.bens;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.benu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.bend;
					}
				}
				else if(m_player.m_charCode == 7){
					if(m_player.m_gameFace == 0){
						image = R.drawable.ivann;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.ivanh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.ivans;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.ivanu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.ivand;
					}
				}
				else if(m_player.m_charCode == 8){
					if(m_player.m_gameFace == 0){
						image = R.drawable.craign;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.craigh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.craigs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.craigu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.craigd;
					}
				}
				else if(m_player.m_charCode == 9){
					if(m_player.m_gameFace == 0){
						image = R.drawable.megann;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.meganh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.megans;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.meganu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.megand;
					}
				}
				else if(m_player.m_charCode == 10){
					if(m_player.m_gameFace == 0){
						image = R.drawable.timonen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.timoneh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.timones;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.timoneu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.timoned;
					}
				}
			}
			else if(m_player.m_level == 2){
				
				// Level 2 holds codes 11 to 16, matching getLevel's second band.
				if(m_player.m_charCode == 11){
					if(m_player.m_gameFace == 0){
						image = R.drawable.marien;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.marieh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.maries;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.marieu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.maried;
					}
				}
				else if(m_player.m_charCode == 12){
					if(m_player.m_gameFace == 0){
						image = R.drawable.randyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.randyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.randys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.randyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.randyd;
					}
				}
				else if(m_player.m_charCode == 13){
					if(m_player.m_gameFace == 0){
						image = R.drawable.kimmyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.kimmyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.kimmys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.kimmyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.kimmyd;
					}
				}
				else if(m_player.m_charCode == 14){
					if(m_player.m_gameFace == 0){
						image = R.drawable.helenn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.helenh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.helens;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.helenu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.helend;
					}
				}
				else if(m_player.m_charCode == 15){
					if(m_player.m_gameFace == 0){
						image = R.drawable.donnyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.donnyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.donnys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.donnyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.donnyd;
					}
				}
				else if(m_player.m_charCode == 16){
					if(m_player.m_gameFace == 0){
						image = R.drawable.tylern;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.tylerh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.tylers;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.tyleru;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.tylerd;
					}
				}
			}
			else if(m_player.m_level == 3){
				
				// Level 3 holds codes 17 to 28, the largest band. A code added to any level must
				// go both inside that level's branch and inside getLevel's matching bound, or this
				// lookup returns 0 for it.
				if(m_player.m_charCode == 17){
					if(m_player.m_gameFace == 0){
						image = R.drawable.bobbyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.bobbyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.bobbys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.bobbyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.bobbyd;
					}
				}
				else if(m_player.m_charCode == 18){
					if(m_player.m_gameFace == 0){
						image = R.drawable.waldenn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.waldenh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.waldens;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.waldenu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.waldend;
					}
				}
				else if(m_player.m_charCode == 19){
					if(m_player.m_gameFace == 0){
						image = R.drawable.rayn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.rayh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.rays;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.rayu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.rayd;
					}
				}
				else if(m_player.m_charCode == 20){
					if(m_player.m_gameFace == 0){
						image = R.drawable.crown;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.crowh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.crows;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.crowu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.crowd;
					}
				}
				else if(m_player.m_charCode == 21){
					if(m_player.m_gameFace == 0){
						image = R.drawable.kenn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.kenh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.kens;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.kenu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.kend;
					}
				}
				else if(m_player.m_charCode == 22){
					if(m_player.m_gameFace == 0){
						image = R.drawable.waden;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.wadeh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.wades;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.wadeu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.waded;
					}
				}
				else if(m_player.m_charCode == 23){
					if(m_player.m_gameFace == 0){
						image = R.drawable.irenen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.ireneh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.irenes;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.ireneu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.irened;
					}
				}
				else if(m_player.m_charCode == 24){
					if(m_player.m_gameFace == 0){
						image = R.drawable.naomin;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.naomih;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.naomis;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.naomiu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.naomid;
					}
				}
				else if(m_player.m_charCode == 25){
					if(m_player.m_gameFace == 0){
						image = R.drawable.drun;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.druh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.drus;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.druu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.drud;
					}
				}
				else if(m_player.m_charCode == 26){
					if(m_player.m_gameFace == 0){
						image = R.drawable.clairen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.claireh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.claires;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.claireu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.claired;
					}
				}
				else if(m_player.m_charCode == 27){
					if(m_player.m_gameFace == 0){
						image = R.drawable.dejan;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.dejah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.dejas;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.dejau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.dejad;
					}
				}
				else if(m_player.m_charCode == 28){
					if(m_player.m_gameFace == 0){
						image = R.drawable.ninan;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.ninah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.ninas;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.ninau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.ninad;
					}
				}
			}
			else if(m_player.m_level == 4){
				
				// Level 4 holds codes 29 to 34.
				if(m_player.m_charCode == 29){
					if(m_player.m_gameFace == 0){
						image = R.drawable.vickin;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.vickih;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.vickis;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.vickiu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.vickid;
					}
				}
				else if(m_player.m_charCode == 30){
					if(m_player.m_gameFace == 0){
						image = R.drawable.chuckn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.chuckh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.chucks;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.chucku;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.chuckd;
					}
				}
				else if(m_player.m_charCode == 31){
					if(m_player.m_gameFace == 0){
						image = R.drawable.dannin;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.dannih;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.dannis;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.danniu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.dannid;
					}
				}
				else if(m_player.m_charCode == 32){
					if(m_player.m_gameFace == 0){
						image = R.drawable.ginon;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.ginoh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.ginos;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.ginou;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.ginod;
					}
				}
				else if(m_player.m_charCode == 33){
					if(m_player.m_gameFace == 0){
						image = R.drawable.kurtn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.kurth;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.kurts;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.kurtu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.kurtd;
					}
				}
				else if(m_player.m_charCode == 34){
					if(m_player.m_gameFace == 0){
						image = R.drawable.livn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.livh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.livs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.livu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.livd;
					}
				}
			}
			else if(m_player.m_level == 5){
				
				// Level 5 holds codes 35 to 41.
				if(m_player.m_charCode == 35){
					if(m_player.m_gameFace == 0){
						image = R.drawable.troyn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.troyh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.troys;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.troyu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.troyd;
					}
				}
				else if(m_player.m_charCode == 36){
					if(m_player.m_gameFace == 0){
						image = R.drawable.trevorn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.trevorh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.trevors;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.trevoru;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.trevord;
					}
				}
				else if(m_player.m_charCode == 37){
					if(m_player.m_gameFace == 0){
						image = R.drawable.cassien;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.cassieh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.cassies;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.cassieu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.cassied;
					}
				}
				else if(m_player.m_charCode == 38){
					if(m_player.m_gameFace == 0){
						image = R.drawable.dahlian;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.dahliah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.dahlias;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.dahliau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.dahliad;
					}
				}
				else if(m_player.m_charCode == 39){
					if(m_player.m_gameFace == 0){
						image = R.drawable.darwinn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.darwinh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.darwins;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.darwinu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.darwind;
					}
				}
				else if(m_player.m_charCode == 40){
					if(m_player.m_gameFace == 0){
						image = R.drawable.seann;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.seanh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.seans;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.seanu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.seand;
					}
				}
				else if(m_player.m_charCode == 41){
					if(m_player.m_gameFace == 0){
						image = R.drawable.katen;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.kateh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.kates;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.kateu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.kated;
					}
				}
			}
			else if(m_player.m_level == 6){
				
				// Level 6 holds codes 42 to 48.
				if(m_player.m_charCode == 42){
					if(m_player.m_gameFace == 0){
						image = R.drawable.rolfn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.rolfh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.rolfs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.rolfu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.rolfd;
					}
				}
				else if(m_player.m_charCode == 43){
					if(m_player.m_gameFace == 0){
						image = R.drawable.taran;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.tarah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.taras;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.tarau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.tarad;
					}
				}
				else if(m_player.m_charCode == 44){
					if(m_player.m_gameFace == 0){
						image = R.drawable.trishn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.trishh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.trishs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.trishu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.trishd;
					}
				}
				else if(m_player.m_charCode == 45){
					if(m_player.m_gameFace == 0){
						image = R.drawable.bethn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.bethh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.beths;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.bethu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.bethd;
					}
				}
				else if(m_player.m_charCode == 46){
					if(m_player.m_gameFace == 0){
						image = R.drawable.sorinn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.sorinh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.sorins;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.sorinu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.sorind;
					}
				}
				else if(m_player.m_charCode == 47){
					if(m_player.m_gameFace == 0){
						image = R.drawable.reynoldsn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.reynoldsh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.reynoldss;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.reynoldsu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.reynoldsd;
					}
				}
				else if(m_player.m_charCode == 48){
					if(m_player.m_gameFace == 0){
						image = R.drawable.billn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.billh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.bills;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.billu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.billd;
					}
				}
			}
			else if(m_player.m_level == 7){
				
				// Level 7 holds codes 49 to 54.
				if(m_player.m_charCode == 49){
					if(m_player.m_gameFace == 0){
						image = R.drawable.jackn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.jackh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.jacks;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.jacku;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.jackd;
					}
				}
				else if(m_player.m_charCode == 50){
					if(m_player.m_gameFace == 0){
						image = R.drawable.donnan;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.donnah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.donnas;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.donnau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.donnad;
					}
				}
				else if(m_player.m_charCode == 51){
					if(m_player.m_gameFace == 0){
						image = R.drawable.vikramn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.vikramh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.vikrams;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.vikramu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.vikramd;
					}
				}
				else if(m_player.m_charCode == 52){
					if(m_player.m_gameFace == 0){
						image = R.drawable.torin;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.torih;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.toris;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.toriu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.torid;
					}
				}
				else if(m_player.m_charCode == 53){
					if(m_player.m_gameFace == 0){
						image = R.drawable.davidn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.davidh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.davids;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.davidu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.davidd;
					}
				}
				else if(m_player.m_charCode == 54){
					if(m_player.m_gameFace == 0){
						image = R.drawable.janetn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.janeth;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.janets;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.janetu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.janetd;
					}
				}
			}
			else if(m_player.m_level == 8){
				
				// Level 8 holds codes 55 to 61; code 62 was already handled by the first test.
				if(m_player.m_charCode == 55){
					if(m_player.m_gameFace == 0){
						image = R.drawable.frederickn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.frederickh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.fredericks;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.fredericku;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.frederickd;
					}
				}
				else if(m_player.m_charCode == 56){
					if(m_player.m_gameFace == 0){
						image = R.drawable.tracin;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.tracih;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.tracis;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.traciu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.tracid;
					}
				}
				else if(m_player.m_charCode == 57){
					if(m_player.m_gameFace == 0){
						image = R.drawable.maxwelln;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.maxwellh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.maxwells;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.maxwellu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.maxwelld;
					}
				}
				else if(m_player.m_charCode == 58){
					if(m_player.m_gameFace == 0){
						image = R.drawable.jaydenn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.jaydenh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.jaydens;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.jaydenu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.jaydend;
					}
				}
				else if(m_player.m_charCode == 59){
					if(m_player.m_gameFace == 0){
						image = R.drawable.walshn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.walshh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.walshs;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.walshu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.walshd;
					}
				}
				else if(m_player.m_charCode == 60){
					if(m_player.m_gameFace == 0){
						image = R.drawable.rebeccan;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.rebeccah;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.rebeccas;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.rebeccau;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.rebeccad;
					}
				}
				else if(m_player.m_charCode == 61){
					if(m_player.m_gameFace == 0){
						image = R.drawable.peytonn;
					}
					else if(m_player.m_gameFace == 1){
						image = R.drawable.peytonh;
					}
					else if(m_player.m_gameFace == 2){
						image = R.drawable.peytons;
					}
					else if(m_player.m_gameFace == 3){
						image = R.drawable.peytonu;
					}
					else if(m_player.m_gameFace == 4){
						image = R.drawable.peytond;
					}
				}
			}
			// Every branch is part of an else-if chain, so the value returned is either the single
			// matched drawable or the initial 0.
			return image;
		}

		/**
		 * Returns a title for a career score. Band limits start at 10 and rise in steps of 15 up
		 * to 160, then by 10 to 170, and every score of 170 or more reads President. For example,
		 * 72 is not below 70 but is below 85, so it returns Policeman. Negative scores land in the
		 * first band.
		 */
		public static final String getScoreTitle(int score){
			return((score < 10) ? "Vagrant" : (score < 25) ? "Street Cleaner" : (score < 40) ? "Sidewalk Vendor" : 
				(score < 55) ? "Cook" : (score < 70) ? "Bouncer" : (score < 85) ? "Policeman" : (score < 100) ? 
						"Undertaker" : (score < 115) ? "Bartender" : (score < 130) ? "Professor" : (score < 145) ? "Hotel Manager" :
							(score < 160) ? "Politician" :  (score < 170) ? "Casino Owner" : "President");
		}
				
		/**
		 * Compresses a wealth amount into a score from 0 to 20. Below 10000 the bands are narrow:
		 * up to 500 gives 0, 501 to 999 gives 1, then one point per 1000, so 9000 to 9999 gives
		 * 10. From 10000 the steps widen at 15000, 20000, 35000, 50000, 75000, 100000, 200000,
		 * 500000 and 1000000, and 1000000 or more caps at 20. For example, 4500 fails the
		 * below-4000 test and passes the below-5000 test, giving 5, while 12000 gives 11.
		 */
		public static final int getWealthScore(int wealth){
			// The outer test against 10000 splits the chain in two, so each half compares only
			// against its own thresholds. A negative wealth takes the first half and returns 0.
			return ((wealth < 10000) ? ((wealth < 501) ? 0 : (wealth < 1000) ? 1 : (wealth < 2000) ? 2 : (wealth < 3000) ? 3 : (wealth < 4000) ? 4 : 
				(wealth < 5000) ? 5 : (wealth < 6000) ? 6 : (wealth < 7000) ? 7 : (wealth < 8000) ? 8 : (wealth < 9000) ? 9 : 10) :
				((wealth < 15000) ? 11 : (wealth < 20000) ? 12 : (wealth < 35000) ? 13 : (wealth < 50000) ? 14 : (wealth < 75000) ? 15 : 
					(wealth < 100000) ? 16 : (wealth < 200000) ? 17 : (wealth < 500000) ? 18 : (wealth < 1000000) ? 19 : 20));
		}
		
		/**
		 * Returns a career sentence for a score, using the same bands as getScoreTitle, so a
		 * score's title and its sentence name the same job. Unlike getScoreTitle, it has a final
		 * bound at 180, and scores of 180 or more return an empty string.
		 */
		public static final String getProfessionString(int score){
			return((score < 10) ? "a Vagrant, aimlessly wandering Vegas, begging for coins, and recounting your bleak misfortune to anyone who will listen." :
				(score < 25) ? "a Vegas Street Cleaner, where the continual sight of cheery and hopeful patrons making their way to the casinos fills you with bitterness." : 
					(score < 40) ? "a Sidewalk Vendor on the streets of Vegas, trying to use your meager bluffing techniques to sell your counterfeit watches and purses to naive tourists." :
						(score < 55) ? "a Cook at a Vegas burger joint, trying to save enough on a minimum wage salary to get back in the game." : 
							(score < 70) ? "a casino Bouncer, where you keep the riffraff off the floor while your casino bosses afford you the occasional game." :
								(score < 85) ? "a Policeman patrolling the streets of Vegas, breaking up illegal poker dens and combatting corruption on the Strip." :
									(score < 100) ? "an Undertaker in Vegas, where the unpaid gambling debts of many unlucky casino goers provide you with a steady supply of business." :
										(score < 115) ? "a casino Bartender, where you keep the booze flowing steadily and gather your tips as the clientele entertain you with tales of their 'skill' at the roulette wheel." : 
											(score < 130) ? "a college Professor, raking in the dough by promoting your unbeatable mathematical system." : 
												(score < 145) ? "a Hotel Manager, where you delight in overcharging your most expensive suites out to lucky patrons as they arrive from the casinos with heavy wallets." : 
													(score < 160) ? "a Vegas Politician who takes a cut from all the casinos on the strip in exchange for legal favors." :
														(score < 170) ? "a Casino Owner in Vegas, where you enjoy life as local and vacationing denizens alike come to hand you their money." :
															(score < 180) ? "President of the United States, where you use your power and influence to legalize gambling, and your legendary poker skills to bankroll your re-election." : "");
		}
		
		/**
		 * Returns a sentence fragment for a rank number, where 1 is the top. Rank 1 is matched
		 * exactly before the below-6 test, so ranks 2 to 5 share the second phrase, and ranks of 0
		 * or below also fall into that band. Ranks of 50 or more get the final phrase.
		 */
		public static final String getRankString(int rank){
			return((rank == 1) ? "making you the highest ranked player on the Strip, and the envy of everyone in Vegas." : 
				(rank < 6) ? "making you one of the highest ranked players on the Strip, overly adored and idolized by your many fans." :
					(rank < 10) ? "leaving you widely regarded as a formidable opponent and highly respected among your fellow players." :
						(rank < 15) ? "marking you as a very strong player and chief underdog on the Vegas circuit." : 
							(rank < 20) ? "making you as an above average player on the Vegas circuit." : 
								(rank < 30) ? "marking you as an average player and a somewhat familiar face on the Strip." : 
									(rank < 40) ? "marking you as a small-time player of little importance." : 
										(rank < 50) ? "leaving you a virtually unknown player around the Strip." : 
											"making you a rather undistinguished player of absolutely no utter significance.");
		}
		
		/**
		 * Returns an adjective phrase for a wealth score, with bands of exactly 20, then 16 to 19,
		 * 11 to 15, 6 to 10, and 5 or below. Because 20 is matched by equality, a score above 20
		 * would take the 16-to-19 phrase, though getWealthScore never returns more than 20.
		 */
		public static final String getTotalString(int wealthScore){
			return((wealthScore == 20) ? "glamorous fortune of" :
				(wealthScore > 15) ? "grand total of" : 
					(wealthScore > 10) ? "sizeable" : 
						(wealthScore > 5) ? "respectable" : "paltry ");
		}
		
		/**
		 * Chooses a spending sentence from the wealth score, but only when the raw wealth is
		 * positive. Zero or negative wealth ignores the score entirely.
		 */
		public static final String getWealthString(int wealthScore, int wealth){
			String m_wealthString = "";
			// Bands are checked from the top down: 20, 19, 16 to 18, 14 to 15, 11 to 13, 6 to 10,
			// 2 to 5, 1, and finally 0. Wealth from 1 to 500 is positive but scores 0 in
			// getWealthScore, so it reaches the last phrase. For example, wealth 3000 scores 4,
			// which fails the above-5 test and passes the above-1 test.
			if(wealth > 0){
				m_wealthString = ((wealthScore == 20) ? "enabling you to live the luxurious lifestyle you've always dreamt about." : 
					(wealthScore > 18) ? "enabling you to purchase a cozy new condo on the Vegas Strip." :
						(wealthScore > 15) ? "enabling you to buy very expensive gifts for yourself and everyone you know." : 
							(wealthScore > 13) ? "enabling you to take an extravagant vacation and lease a new car." :
								(wealthScore > 10) ? "enabling you to pay your bills for a few months and buy a new computer." : 
									(wealthScore > 5) ? "enabling you to buy a new HD television." :
										(wealthScore > 1) ? "enabling you to buy a pair of new golf clubs and a few bottles of wine." : 
											(wealthScore > 0) ? "enabling you to spend a few nights at an upper-scale Vegas hotel." : "enabling you to purchase an ad-free copy of Five Card Draw!");
			}
			else{
				// This line is reached for any wealth of 0 or less, whatever wealthScore holds, so
				// a high score passed with zero wealth still produces it.
				m_wealthString = "enabling you to enjoy a fine meal at the local junkyard.";
			}
			return m_wealthString;
		}
		
		/**
		 * Returns a closing fame sentence for a fame score in bands of ten: exactly 0, then 1 to
		 * 10, 11 to 20 and so on up to 90, with anything above 90 getting the last sentence. The
		 * bounds here are inclusive, while getReputation uses exclusive ones, so a value of 10
		 * falls in the lowest nonzero band here but in the second band there.
		 */
		public static final String getFameString(int fameScore){
			// Negative scores fail the equality test against 0 and pass the at-most-10 test, so
			// they get the newcomer sentence.
			return((fameScore == 0) ? "Sadly you achieve no fame during your career and you live out the rest of your days dreaming of what might have been." :
				(fameScore <= 10) ? "During your career you achieve recognition as a newcomer to the Vegas scene with beginner's luck." :
					(fameScore <= 20) ? "During your career you achieve recognition around Vegas as a tenacious player with high promise and ambition." :
						(fameScore <= 30) ? "During your career you achieve recognition as a skilled player who may have accomplished much more with a little luck." :
							(fameScore <= 40) ? "During your career you achieve recognition as a talented and gifted player with luck on your side." :
								(fameScore <= 50) ? "During your career you earn wide recognition as a professional player, and other players around Vegas consult you for your expertise." :
									(fameScore <= 60) ? "During your career you earn wide notoriety on the Vegas circuit, and many are hoping you remain in retirement lest they lose more money to you." :
										(fameScore <= 70) ? "Your skill has earned you much infamy on the Vegas strip and beyond as news of your extraordinary victories travels far and wide." :
											(fameScore <= 80) ? "Your exploits earn you recognition as one of the greatest players ever to grace the Strip. Legends abound of your luck at poker and many claim you are blessed and destined to one day become the greatest player around." :
												(fameScore <= 90) ? "Your exploits make you one of the most feared players on the Vegas strip. Most players are reluctant to even play you, and those few who do are so enamored by your vastly superior skill that they feel honored handing you their hard-earned money." :
													"Your exploits make you the most infamous player Vegas has ever known, earning you the title 'the Unbeatable' and undying adulation from everyone in Vegas. The legends of your mythical skill only grow in the years after your retirement.");			
		}
		
}
