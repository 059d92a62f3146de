/*
 * Holds the game's shared numeric limits and the short string tokens that other classes refer to
 * by constant name. It has no methods and no instance state. The tokens are grouped by prefix: d
 * for dealer, p for player, gv for the game screen, opt for options, game for game-level flags,
 * c1, c2 and c3 for three career slots that carry parallel sets of fields, and hs for high-score
 * records. Every field is static final and set from a compile-time constant expression, so javac
 * copies the value into each class that reads it, and a changed value only takes effect there once
 * those classes are recompiled. GAME_INSTRUCTIONS is the one field that holds readable text rather
 * than a token.
 */
package com.calnebex.fivecarddraw.ads;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Since every field is
 * static, callers read them as BraleTroConstants.NAME, and an instance would carry nothing extra.
 */
public class BraleTroConstants 
{
	/**
	 * These four ints are the only non-String constants. Because they are constant expressions
	 * they can serve as switch case labels, and they are inlined at each use site like the Strings
	 * below.
	 */
	public static final int NUM_PLAYERS = 6;
	public static final int TOTAL_DAYS = 31;
	public static final int STARTING_CASH = 500;
	public static final int STARTING_LEVEL = 1;
	
	/**
	 * Java String comparison is case-sensitive, so a mixed-case value such as careerSlot (and
	 * later CareersList or c1GamesWon) must be matched exactly, capital letters included.
	 */
	public static final String CAREER_SLOT = "careerSlot";
	
	/**
	 * GAME_IN_PROGRESS_SLOT and SK_P are plain short tokens. Keep any new value distinct from
	 * every other value in this class, because two constants with equal strings cannot be told
	 * apart by their value.
	 */
	public static final String GAME_IN_PROGRESS_SLOT = "gameips";
	public static final String SK_P = "skp";

	//constants related to dealer
	public static final String DEALER_WINTXT = "dwintxt";
	/**
	 * Every dealer token starts with d, which keeps it apart from the player tokens below, all of
	 * which start with p. Related pairs differ only in the middle of the token. For example,
	 * DEALER_FIRSTROUNDPOT is dfirstrpot and DEALER_SECONDROUNDPOT is dsecondrpot, so edits need
	 * care to keep such pairs distinct.
	 */
	public static final String DEALER_BANKRUPTPLAYERS = "dbankruptp";
	public static final String DEALER_DECKSIZE = "ddecksize";
	public static final String DEALER_HUMANWON = "dhumanw";
	public static final String DEALER_FIRSTMATCH = "dfirstmatch";
	public static final String DEALER_RAISEMULT = "draisem";
	public static final String DEALER_NUMPLAYERSR1 = "dnumpr1" ;
	/**
	 * The first-round and second-round pot tokens are declared in reverse order here, second
	 * before first. Their order in the class has no effect, because each field is read by name.
	 */
	public static final String DEALER_SECONDROUNDPOT = "dsecondrpot";
	public static final String DEALER_FIRSTROUNDPOT = "dfirstrpot";
	public static final String DEALER_ANTESONTABLE = "dantesont";
	public static final String DEALER_CARD = "dcard";
	public static final String DEALER_FIRSTHALF = "dfirsth";
	public static final String DEALER_BETSECONDCYCLE = "dbetsecond";
	public static final String DEALER_NUMPLAYERSANTED = "dnumpante";
	public static final String DEALER_NUMPLAYERSATSTART = "dnumpsats";
	public static final String DEALER_NUMPLAYERS = "dnumps";
	public static final String DEALER_CURRENTBET = "dcurrentbet";
	public static final String DEALER_CARRIEDOVERCASH = "dcarovrcash";

	//constants related to player
	public static final String PLAYER_PAYINGANTE = "ppayingante";
	/**
	 * Player tokens are compressed forms of the constant names, and they are not always
	 * consistent. PLAYER_PAYINGANTE is ppayingante while PLAYER_ANTE is pante, so a token can't be
	 * rebuilt from its constant name and must be copied exactly.
	 */
	public static final String PLAYER_ANTE = "pante";
	public static final String PLAYER_PROPOSEDBET = "pproposedbet";
	public static final String PLAYER_FINALIZEDBET = "pfinalizedbet";
	public static final String PLAYER_RISKFACTOR = "prisk";
	public static final String PLAYER_BESTHANDFIRSTHIGH = "pbesthfirhi";
	public static final String PLAYER_GAMESTARTED = "pgstart";
	public static final String PLAYER_FOLDED = "pfolded";
	public static final String PLAYER_RAISED = "praised";
	public static final String PLAYER_ACTION = "paction";
	public static final String PLAYER_NAME = "pname";
	public static final String PLAYER_CASH = "pcash";
	public static final String PLAYER_BANKRUPT = "pbankrupt";
	public static final String PLAYER_ALLIN = "pallin";
	public static final String PLAYER_BET = "pbet";
	public static final String PLAYER_PAID = "ppaid";
	public static final String PLAYER_TIED = "ptied";
	public static final String PLAYER_WIN = "pwin";
	public static final String PLAYER_HAPPYFACE = "phappyface";
	public static final String PLAYER_GAMEFACE = "pgameface";
	public static final String PLAYER_STOPDISPLAYING = "pstopdisplaying";
	public static final String PLAYER_CHARCODE = "pcharcode";
	/**
	 * There are five suit tokens and five value tokens, indexed 0 through 4, one pair per card of
	 * a five-card hand. The strings follow the pattern pcard + index + suit or value. For index 3
	 * that gives pcard3suit and pcard3value, which equal PLAYER_CARD3SUIT and PLAYER_CARD3VALUE.
	 * So building the token from an index in the range 0 to 4 gives the same string as the
	 * constant.
	 */
	public static final String PLAYER_CARD0SUIT = "pcard0suit";
	public static final String PLAYER_CARD1SUIT = "pcard1suit";
	public static final String PLAYER_CARD2SUIT = "pcard2suit";
	public static final String PLAYER_CARD3SUIT = "pcard3suit";
	public static final String PLAYER_CARD4SUIT = "pcard4suit";
	public static final String PLAYER_CARD0VALUE = "pcard0value";
	public static final String PLAYER_CARD1VALUE = "pcard1value";
	public static final String PLAYER_CARD2VALUE = "pcard2value";
	public static final String PLAYER_CARD3VALUE = "pcard3value";
	public static final String PLAYER_CARD4VALUE = "pcard4value";
	public static final String PLAYER_HANDTYPE = "phandtype";
	public static final String PLAYER_HANDRECEIVED = "phandrec";
	public static final String PLAYER_ISDEALER = "pisdealer";
	public static final String PLAYER_TOTALONTABLE = "ptotalontable";
	public static final String PLAYER_BESTHANDINTEGER = "pbesthandint";
	/**
	 * The first-round tokens pallinfirstround and pbetfirstround, together with
	 * PLAYER_BETSECONDROUND's pbetsecondround and PLAYER_FIRSTROUND's pfirstround, all share the
	 * round wording. The only thing telling them apart is the word before round.
	 */
	public static final String PLAYER_ALLINFIRSTROUND = "pallinfirstround";
	public static final String PLAYER_BETFIRSTROUND = "pbetfirstround";
	public static final String PLAYER_ALLINONANTE = "pallinonante";
	public static final String PLAYER_BETTHISROUND = "pbetthisround";
	/**
	 * This token, plptnminrs, begins with pl rather than plain p, like several of the statistic
	 * tokens below. It is still inside the p prefix that every player token shares.
	 */
	public static final String PLAYER_POTENTIALMINRAISES = "plptnminrs";
	public static final String PLAYER_TRADES = "ptrades";
	public static final String PLAYER_BETSECONDROUND = "pbetsecondround";
	public static final String PLAYER_FIRSTROUND = "pfirstround";
	public static final String PLAYER_GENDER = "pgender";
	public static final String PLAYER_NUMWINS = "pnumwins";
	public static final String PLAYER_NUMLOSS = "pnumloss";
	public static final String PLAYER_NUMDEFEATED = "pnumdef";
	public static final String PLAYER_NUMMATCHES = "pnummatches";
	/**
	 * The largest-bet, largest-raise and largest-loss tokens are pllrgbet, pllrgrs and pllrgls,
	 * with a doubled l. PLAYER_LARGESTPOTWON is plrgpotwon with a single l, so the four do not
	 * share one exact prefix.
	 */
	public static final String PLAYER_LARGESTBET = "pllrgbet";
	public static final String PLAYER_LARGESTRAISE = "pllrgrs";
	public static final String PLAYER_LARGESTPOTWON = "plrgpotwon";
	public static final String PLAYER_LARGESTLOSS = "pllrgls";
	/**
	 * ptotcawntg and PLAYER_TOTCASHWONALLTIME's ptotcawnat differ only in their last two letters,
	 * tg against at. A typo there would silently swap the per-game total for the all-time total.
	 */
	public static final String PLAYER_TOTCASHWONTHISGAME = "ptotcawntg";	
	public static final String PLAYER_ID = "pid";
	public static final String PLAYER_TOTCASHWONALLTIME = "ptotcawnat";
	public static final String PLAYER_TURNS = "plturns";
	public static final String PLAYER_HANDSFOLDED = "plhndfoldd";
	public static final String PLAYER_TOTALBLUFF = "plttlblf";
	public static final String PLAYER_CARDSTRADED = "plcrdtrd";
	public static final String PLAYER_BOUNTYACQUIRED = "pbtya";
	
	//constants for game screen
	public static final String GV_FINALREP = "gvfinrep";
	/**
	 * Game-screen tokens all start with gv. GV_TRADEDCARDS is gvtrd while GV_TRADINGSTARTED is
	 * gvtrdst, so gvtrd is a prefix of gvtrdst. An exact comparison tells them apart, but a
	 * startsWith check on gvtrd would match both.
	 */
	public static final String GV_TRADINGSTARTED = "gvtrdst";
	public static final String GV_ROUND = "gvrnd";
	public static final String GV_CARDBACK = "gvcrdbck";
	public static final String GV_TRADEDCARDS = "gvtrd";

	//options menu
	public static final String OPT_MUSIC = "optmsc";
	/**
	 * The two option tokens are optmsc and optsnd. Both keep the opt prefix shared with OPT_MUSIC.
	 */
	public static final String OPT_SOUND = "optsnd";
	
	
	//game flow constants
	public static final String GAME_INSTRUCTIONS =	
			"A dealer is randomly selected and everyone pays ante to start the game." +
			" Play begins with each player being dealt five cards, all face down." +
			" The player to the left of the dealer initiates the first round of betting which proceeds around the table counter-clockwise. "+
			"\n\nIf more than one player remains after the first round, the draw phase begins." +
			" Each player specifies how many of their cards they wish to replace - players may not replace" +
			" more than 3 cards unless they hold an ace, in which case they may replace 4 cards."+
			"\n\nAfter the draw phase there is a final round of betting, then everyone still in the game turns over their cards and the highest hand wins." +
			
			
			
			"\n\nHands\nThe value of poker hands, from lowest to highest\n\n" +

			"HIGHCARD\nProbability: 0.501177 \n"+
			"No two cards have the same rank, the five cards are not in sequence, and the five cards are not all the same suit."+ 
			" Your hand is valued by the highest ranking card you hold, and two high-card hands are ranked by comparing the highest ranking card.\n\n" +

			"ONE PAIR\nProbability: 0.422569\n"+
			"Two cards have the same rank, the other three are unmatched. Higher ranking pairs defeat lower ranking pairs - " +
			"if two hands have the same pair, the non-paired cards are compared in descending order to determine the winner.\n\n"+

			"TWO PAIR\nProbability: 0.047539\n"+
			"Two cards of the same rank, plus two cards of another rank (that match each other but not the first pair), "+
			"plus one unmatched card. To rank two hands both containing two pair, the higher ranking pair of each is first compared, " +
			"and the higher pair wins. If both hands have the same top pair, then the second pair of each is compared, and if both " +
			"hands have the same two pairs, the unmatched card determines the winner.\n\n"+

			"THREE OF A KIND\nProbability: 0.0211285\n"+ 
			"Three cards of the same rank, plus two unmatched cards. Higher-valued three of a kind defeat lower-valued three of a kind.\n\n"+

			"STRAIGHT\nProbability: 0.00392465 \n"+ 
			"Five cards of sequential rank. If the cards were also all of the same suit, the hand would be a straight flush. "+
			"Two straights are ranked by comparing the highest card of each. Two straights with the same high card are of equal value, "+
			"suits are not used to separate them. Aces can play low in straights and straight flushes\n\n"+

			"FLUSH\nProbability: 0.0019654 \n"+ 
			"All five cards are of the same suit. Two flushes are compared as if they were high card hands; the highest ranking card " +
			"of each is compared to determine the winner. If both hands have the same highest card, then the second-highest ranking card " +
			"is compared, and so on until a difference is found. If the two flushes contain the same five ranks of cards, they are tied " +
			"and split the pot, that is, suits are not used to rank them.\n\n"+

			"FULL HOUSE\nProbability: 0.00144058 \n"+ 
			"Three matching cards of one rank and two matching cards of another rank. Between two full houses, the one with the higher ranking three cards wins.\n\n"+

			"FOUR OF A KIND\nProbability: 0.000240096 \n"+ 
			"Four cards of one rank and an unmatched card of another rank. Four of a kinds with higher ranking cards defeat Four of a kinds with lower ranking ones.\n\n"+

			"STRAIGHT FLUSH\nProbability: 0.0000138517 \n"+ 
			"Five cards in sequence, all of the same suit. Two such hands are compared by their card that is ranked highest. "+
			"Aces can play low in straights and straight flushes.\n\n"+

			"ROYAL FLUSH\nProbability: 0.00000153908 \n"+ 
			"An ace-high straight flush - this is the highest ranking poker hand." ; 
	
	/**
	 * GAME_INSTRUCTIONS above is built only from joined string literals, so the compiler folds it
	 * into one constant string. Its \n\n sequences separate the paragraphs, and its hand list runs
	 * through ten categories from HIGHCARD up to ROYAL FLUSH. Editing that text changes what it
	 * says but no behaviour in this class. GAME_FINALIZED, by contrast, is a short token.
	 */
	public static final String GAME_FINALIZED = "gamefin";
	
	//screens constants	
	public static final String TOAST_STANDINGS = "tost";
	/**
	 * The two toast tokens, tost and tosl, differ only in their last letter.
	 */
	public static final String TOAST_SELECTLEVEL = "tosl";
	
	/**
	 * These three game tokens extend the game prefix with short suffixes: lv for level, hl for the
	 * human losing and hw for the human winning. gamehl and gamehw differ in a single letter.
	 */
	public static final String GAME_LEVEL = "gamelv";
	public static final String GAME_HUMANLOSTGAME = "gamehl";
	public static final String GAME_HUMANWONGAME = "gamehw";


	/**
	 * CAREERS_LIST starts with a capital C. Under case-sensitive comparison it is a different
	 * string from any lower-case variant.
	 */
	public static final String CAREERS_LIST = "CareersList";
	
	//career constants
	public static final String CAREER_NAME = "m_name";
	/**
	 * These four career keys carry no slot number, unlike the c1, c2 and c3 groups below.
	 * CAREER_NAME's token m_name also shares no prefix with its neighbours careerLevel,
	 * careerGender and careerCash.
	 */
	public static final String CAREER_LEVEL = "careerLevel";
	public static final String CAREER_GENDER = "careerGender";
	public static final String CAREER_CASH = "careerCash";

	//career slot 1
	public static final String CAREER1 = "c1";
	/**
	 * Slot 1 tokens all begin with c1, and slots 2 and 3 repeat the same suffixes with c2 and c3.
	 * For example, the cash token for slot n is c + n + cash, so slot 2 gives c2cash, which is
	 * CAREER2CASH. Adding a field to one slot means adding a matching constant to all three to
	 * keep the sets parallel.
	 */
	public static final String CAREER1CASH = "c1cash";
	public static final String CAREER1LVL = "c1lvl";
	public static final String CAREER1GENDER = "c1gender";
	public static final String CAREER1_WELCOME = "c1wel";
	//career 1 debt constants
	public static final String CAREER1_DEBT = "c1debt";
	/**
	 * The debt group for slot 1 holds the flag c1debt plus amount, days left, largest debt paid,
	 * loans taken and a unique id. Every one of these tokens begins with c1debt except c1loans and
	 * c1unqid.
	 */
	public static final String CAREER1_DEBT_AMOUNT = "c1debtAmt";
	public static final String CAREER1_DEBT_DAYSLEFT = "c1debtDays";
	public static final String CAREER1_DEBT_LARGESTDEBTPAID = "c1debtspd";
	public static final String CAREER1_DEBT_LOANSTAKEN = "c1loans";
	public static final String CAREER1_UNIQUEID = "c1unqid";
	
	//career 1 achievement strings
	public static final String CAREER1_ACHIEVEMENTS = "c1Achievements";
	/**
	 * There are eight named game tokens for slot 1, plus CAREER1_EMP with the value c1Empty. They
	 * use capitalised suffixes, unlike the lower-case debt tokens above.
	 */
	public static final String CAREER1_GAMES_ALLOR = "c1AllOr";
	public static final String CAREER1_GAMES_TEMPLE = "c1Temple";
	public static final String CAREER1_GAMES_FREEMONT = "c1Freemont";
	public static final String CAREER1_GAMES_HIGH = "c1High";
	public static final String CAREER1_GAMES_STRAY = "c1Stray";
	public static final String CAREER1_GAMES_MOJAVE = "c1Mojave";
	public static final String CAREER1_GAMES_JACKSON = "c1Jackson";
	public static final String CAREER1_GAMES_GOLDEN = "c1Golden";
	public static final String CAREER1_EMP = "c1Empty";
	
	
	//bounty
	public static final String CAREER1_BOUNTY1 = "c1bty1";
	/**
	 * Each of the three bounty tokens has a companion _W token formed by appending w. For example,
	 * c1bty2 pairs with c1bty2w, and CAREER1_TOTALBOUNTIES uses c1totbount.
	 */
	public static final String CAREER1_BOUNTY2 = "c1bty2";	
	public static final String CAREER1_BOUNTY3 = "c1bty3";
	public static final String CAREER1_BOUNTY1_W = "c1bty1w";
	public static final String CAREER1_BOUNTY2_W = "c1bty2w";	
	public static final String CAREER1_BOUNTY3_W = "c1bty3w";
	public static final String CAREER1_TOTALBOUNTIES = "c1totbount";
	
	//bounty abandon count
	public static final String CAREER1_TOTALABANDONS = "c1totaband";
	
	/**
	 * CAREER1_DAY, c1day, sits between the abandon count and the statistics. TOTAL_DAYS at the top
	 * of the class is an int, not a token, so the two are unrelated as values.
	 */
	public static final String CAREER1_DAY = "c1day";
	
	//player statistics
	public static final String CAREER1_DEFETEDPLAYERS = "c1DefetedPlayers";
	/**
	 * The statistic tokens mostly copy the constant name in camel case after c1, for example
	 * c1GamesWon and c1LargestPotWon. CAREER1_DEFETEDPLAYERS keeps its spelling in the token,
	 * c1DefetedPlayers, so the token must be written exactly as shown.
	 */
	public static final String CAREER1_GAMESWON = "c1GamesWon";
	public static final String CAREER1_GAMESLOST = "c1GamesLost";
	public static final String CAREER1_HANDSWON = "c1HandsWon";
	public static final String CAREER1_HANDSLOST = "c1HandsLost";
	public static final String CAREER1_TOTALREPUTATION = "c1TotalReputation";
	public static final String CAREER1_HIGHESTREPUTATION = "c1HighestReputation";
	public static final String CAREER1_TOTALCASHWON = "c1TotalCashWon";
	public static final String CAREER1_LARGESTPOTWON = "c1LargestPotWon";
	public static final String CAREER1_LARGESTLOSS = "c1LargestLoss";
	public static final String CAREER1_ALLINS = "c1AllIns";
	public static final String CAREER1_LARGESTBET = "c1LargestBet";
	public static final String CAREER1_LARGESTRAISE = "c1LargestRaise";
	/**
	 * CAREER1_BESTHANDHIGHCARD uses the abbreviated c1bhhc, while CAREER1_BESTHAND below uses
	 * c1BestHand. The two are distinct strings even though their names overlap.
	 */
	public static final String CAREER1_BESTHANDHIGHCARD = "c1bhhc";
	public static final String CAREER1_CARDSTRADED = "c1CardsTraded";
	public static final String CAREER1_HANDSFOLDED = "c1HandsFolded";
		
	/**
	 * The last four slot 1 tokens return to lower-case suffixes: c1highestr, c1numdef and
	 * c1retired. Only c1BestHand keeps camel case.
	 */
	public static final String CAREER1_BESTHAND = "c1BestHand";
	public static final String CAREER1_HIGHESTRANK = "c1highestr";
	public static final String CAREER1_NUMDEFEATED = "c1numdef";
	public static final String CAREER1_RETIRED = "c1retired";
	
	//career slot 2
	public static final String CAREER2 = "c2";
	/**
	 * Slot 2 mirrors slot 1 field for field, with c2 in place of c1. CAREER2 itself is c2, and
	 * each slot 2 token begins with it.
	 */
	public static final String CAREER2CASH = "c2cash";
	public static final String CAREER2LVL = "c2lvl";
	public static final String CAREER2GENDER = "c2gender";
	public static final String CAREER2_WELCOME = "c2wel";
	
	//career 2 debt constants
	public static final String CAREER2_DEBT = "c2debt";
	/**
	 * These slot 2 debt tokens correspond one to one with slot 1's, for example c2debtDays
	 * alongside c1debtDays.
	 */
	public static final String CAREER2_DEBT_AMOUNT = "c2debtAmt";
	public static final String CAREER2_DEBT_DAYSLEFT = "c2debtDays";
	public static final String CAREER2_DEBT_LARGESTDEBTPAID = "c2debtspd";
	public static final String CAREER2_DEBT_LOANSTAKEN = "c2loans";
	public static final String CAREER2_UNIQUEID = "c2unqid";
	
	//career 2 achievement strings
	public static final String CAREER2_ACHIEVEMENTS = "c2Achievements";
	public static final String CAREER2_GAMES_ALLOR = "c2AllOr";
	public static final String CAREER2_GAMES_TEMPLE = "c2Temple";
	public static final String CAREER2_GAMES_FREEMONT = "c2Freemont";
	public static final String CAREER2_GAMES_HIGH = "c2High";
	public static final String CAREER2_GAMES_STRAY = "c2Stray";
	public static final String CAREER2_GAMES_MOJAVE = "c2Mojave";
	public static final String CAREER2_GAMES_JACKSON = "c2Jackson";
	public static final String CAREER2_GAMES_GOLDEN = "c2Golden";
	public static final String CAREER2_EMP = "c2Empty";
	
	//bounty
	public static final String CAREER2_BOUNTY1 = "c2bty1";
	public static final String CAREER2_BOUNTY2 = "c2bty2";	
	public static final String CAREER2_BOUNTY3 = "c2bty3";
	public static final String CAREER2_BOUNTY1_W = "c2bty1w";
	public static final String CAREER2_BOUNTY2_W = "c2bty2w";	
	public static final String CAREER2_BOUNTY3_W = "c2bty3w";
	public static final String CAREER2_TOTALBOUNTIES = "c2totbount";

	//bounty abandon count
	public static final String CAREER2_TOTALABANDONS = "c2totaband";
	
	public static final String CAREER2_DAY = "c2day";
	
	//player statistics
	public static final String CAREER2_DEFETEDPLAYERS = "c2DefetedPlayers";
	public static final String CAREER2_GAMESWON = "c2GamesWon";
	public static final String CAREER2_GAMESLOST = "c2GamesLost";
	public static final String CAREER2_HANDSWON = "c2HandsWon";
	public static final String CAREER2_HANDSLOST = "c2HandsLost";
	public static final String CAREER2_TOTALREPUTATION = "c2TotalReputation";
	public static final String CAREER2_HIGHESTREPUTATION = "c2HighestReputation";
	public static final String CAREER2_TOTALCASHWON = "c2TotalCashWon";
	public static final String CAREER2_LARGESTPOTWON = "c2LargestPotWon";
	public static final String CAREER2_LARGESTLOSS = "c2LargestLoss";
	public static final String CAREER2_ALLINS = "c2AllIns";
	public static final String CAREER2_LARGESTBET = "c2LargestBet";
	public static final String CAREER2_LARGESTRAISE = "c2LargestRaise";
	public static final String CAREER2_BESTHANDHIGHCARD = "c2bhhc";
	public static final String CAREER2_CARDSTRADED = "c2CardsTraded";
	public static final String CAREER2_HANDSFOLDED = "c2HandsFolded";

	public static final String CAREER2_BESTHAND = "c2BestHand";
	public static final String CAREER2_HIGHESTRANK = "c2highestr";
	public static final String CAREER2_NUMDEFEATED = "c2numdef";
	public static final String CAREER2_RETIRED = "c2retired";
	
	//career slot 3
	public static final String CAREER3 = "c3";
	/**
	 * Slot 3 mirrors slots 1 and 2 with the c3 prefix. If one slot changes, the other two need the
	 * same edit for the three groups to stay parallel.
	 */
	public static final String CAREER3CASH = "c3cash";
	public static final String CAREER3LVL = "c3lvl";
	public static final String CAREER3GENDER = "c3gender";
	public static final String CAREER3_WELCOME = "c3wel";
	
	//career 3 debt constants
	public static final String CAREER3_DEBT = "c3debt";
	public static final String CAREER3_DEBT_AMOUNT = "c3debtAmt";
	public static final String CAREER3_DEBT_DAYSLEFT = "c3debtDays";
	public static final String CAREER3_DEBT_LARGESTDEBTPAID = "c3debtspd";
	public static final String CAREER3_DEBT_LOANSTAKEN = "c3loans";
	public static final String CAREER3_UNIQUEID = "c3unqid";
	
	//career 3 achievement strings
	public static final String CAREER3_ACHIEVEMENTS = "c3Achievements";
	public static final String CAREER3_GAMES_ALLOR = "c3AllOr";
	public static final String CAREER3_GAMES_TEMPLE = "c3Temple";
	public static final String CAREER3_GAMES_FREEMONT = "c3Freemont";
	public static final String CAREER3_GAMES_HIGH = "c3High";
	public static final String CAREER3_GAMES_STRAY = "c3Stray";
	public static final String CAREER3_GAMES_MOJAVE = "c3Mojave";
	public static final String CAREER3_GAMES_JACKSON = "c3Jackson";
	public static final String CAREER3_GAMES_GOLDEN = "c3Golden";
	public static final String CAREER3_EMP = "c3Empty";
	
	//bounty
	public static final String CAREER3_BOUNTY1 = "c3bty1";
	public static final String CAREER3_BOUNTY2 = "c3bty2";	
	public static final String CAREER3_BOUNTY3 = "c3bty3";
	public static final String CAREER3_BOUNTY1_W = "c3bty1w";
	public static final String CAREER3_BOUNTY2_W = "c3bty2w";	
	public static final String CAREER3_BOUNTY3_W = "c3bty3w";
	public static final String CAREER3_TOTALBOUNTIES = "c3totbount";
	
	//bounty abandon count
	public static final String CAREER3_TOTALABANDONS = "c3totaband";
	
	public static final String CAREER3_DAY = "c3day";
	
	//player statistics
	public static final String CAREER3_DEFETEDPLAYERS = "c3DefetedPlayers";
	public static final String CAREER3_GAMESWON = "c3GamesWon";
	public static final String CAREER3_GAMESLOST = "c3GamesLost";
	public static final String CAREER3_HANDSWON = "c3HandsWon";
	public static final String CAREER3_HANDSLOST = "c3HandsLost";
	public static final String CAREER3_TOTALREPUTATION = "c3TotalReputation";
	public static final String CAREER3_HIGHESTREPUTATION = "c3HighestReputation";
	public static final String CAREER3_TOTALCASHWON = "c3TotalCashWon";
	public static final String CAREER3_LARGESTPOTWON = "c3LargestPotWon";
	public static final String CAREER3_LARGESTLOSS = "c3LargestLoss";
	public static final String CAREER3_ALLINS = "c3AllIns";
	public static final String CAREER3_LARGESTBET = "c3LargestBet";
	public static final String CAREER3_LARGESTRAISE = "c3LargestRaise";
	/**
	 * CAREER3_BESTHANDHIGHCARD uses the abbreviated c3bhhc, matching the c1bhhc and c2bhhc
	 * pattern, not the camel-case c3BestHand below.
	 */
	public static final String CAREER3_BESTHANDHIGHCARD = "c3bhhc";
	public static final String CAREER3_CARDSTRADED = "c3CardsTraded";
	public static final String CAREER3_HANDSFOLDED = "c3HandsFolded";

	public static final String CAREER3_BESTHAND = "c3BestHand";
	public static final String CAREER3_HIGHESTRANK = "c3highestr";
	public static final String CAREER3_NUMDEFEATED = "c3numdef";
	public static final String CAREER3_RETIRED = "c3retired";
	
	//highscore records
	public static final String HS_NAME = "hsnm";
	/**
	 * High-score tokens are four letters each, hs followed by two consonants. HS_SCORE is hscr and
	 * HS_CASH is hscs, which differ only in their last letter.
	 */
	public static final String HS_ID = "hsid";
	public static final String HS_SCORE = "hscr";
	public static final String HS_FAME = "hsfm";
	public static final String HS_CASH = "hscs";
	public static final String HS_RANK = "hsrn";
	


}
