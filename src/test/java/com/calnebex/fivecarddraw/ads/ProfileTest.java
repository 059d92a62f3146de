/*
 * Drives the career profile screen under Robolectric, with careers created through the main menu
 * or from figures stored in shared preferences, then reads the views and dialogs it shows. Most
 * checks click a button, call idle(), then read text from the dialog top() returns. Preferences
 * persist within a test, so a second build of Profile sees values committed after the first.
 */
package com.calnebex.fivecarddraw.ads;

import static com.calnebex.fivecarddraw.ads.Career.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void newCareerShowsItsFiguresAndTheWelcomeOnce() {
		// The career is created through the menu's own name dialog, so the Intent BraleTro starts
		// is the one Profile really receives; it is reused below to reopen the same career.
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		menu.findViewById(R.id.startNewCareer).performClick();
		idle();
		((EditText) top().findViewById(R.id.enterNameText)).setText("Bob");
		click(R.id.enterNameButton);
		Intent i = shadowOf(menu).getNextStartedActivity();
		Profile p = Robolectric.buildActivity(Profile.class, i).setup().get();
		idle();
		assertEquals("Entering Las Vegas", text(top(), R.id.alertTextTitle));
		assertEquals("Bob the Nobody", text(p, R.id.profile_name));
		// A fresh career is expected at ranking 57, the same count as the ranking list rows
		// checked in a later test.
		assertEquals("57", text(p, R.id.profile_ranking));
		assertEquals("$500", text(p, R.id.profile_cash));
		assertEquals("$625", text(p, R.id.profile_debt));
		assertEquals("7 Days", text(p, R.id.profile_daysleft));
		// Seven days left reads in cyan; the second visit below stores one day left and expects
		// red.
		assertEquals(p.getResources().getColor(R.color.cyan), ((TextView) p.findViewById(R.id.profile_daysleft)).getCurrentTextColor());
		assertEquals("1", text(p, R.id.profile_day));
		// Dismissed so that, with no new alert on the second visit, the dialog top() returns is no
		// longer showing.
		top().dismiss();

		// A later visit has no welcome; a loan due soon reads in red.
		prefs().edit().putInt("c1debtDays", 1).putInt("c1day", 7).putFloat("c1TotalReputation", 25).commit();
		// Rebuilding Profile from the same Intent makes it read the values just committed.
		p = Robolectric.buildActivity(Profile.class, i).setup().get();
		idle();
		assertFalse(top().isShowing());
		assertEquals("Bob the Skilled", text(p, R.id.profile_name));
		assertEquals("1 Day", text(p, R.id.profile_daysleft));
		assertEquals(p.getResources().getColor(R.color.red), ((TextView) p.findViewById(R.id.profile_daysleft)).getCurrentTextColor());
		assertEquals("7", text(p, R.id.profile_day));
	}

	@Test
	public void statsShowTheStoredFigures() {
		// Worked figures: 3 games won and 1 lost give 4 played and 75%; 2 hands won and 1 lost
		// give 3 played, with 2/3 shown as 66.67%; a total of -250 swaps the row title to "Total
		// cash lost:".
		slot1(800, 25, 0, 0).putInt("c1GamesWon", 3).putInt("c1GamesLost", 1).putInt("c1HandsWon", 2).putInt("c1HandsLost", 1)
				.putInt("c1LargestBet", 40).putInt("c1LargestPotWon", 300).putInt("c1TotalCashWon", -250).putInt("c1Stray", 2)
				.putFloat("c1HighestReputation", 31).putInt("c1loans", 3).putInt("c1debtspd", 625).putInt("c1totbount", 2).commit();
		Profile p = open();
		p.findViewById(R.id.profileButtonStats).performClick();
		idle();
		Dialog d = top();
		assertTrue(d instanceof StatisticsDialog);
		// Rows of shown pair with rows of ids by index, so both arrays must keep the same order
		// and length.
		String[][] shown = { { "4", "75%" }, { "3", "66.67%" }, { "$40", "$300" }, { "Total cash lost:", "-$250" }, { "2", "Gifted" },
				{ "3", "$625" }, { "2", "57" } };
		int[][] ids = { { R.id.stat_gamesPlayed, R.id.stat_percGamesWon }, { R.id.stat_handsPlayed, R.id.stat_percHandsWon },
				{ R.id.stat_largestBet, R.id.stat_largestPotWon }, { R.id.stat_totalCashWonTitle, R.id.stat_totalCashWon },
				{ R.id.stat_gamesstraycat, R.id.stat_highestRep }, { R.id.stat_loansTaken, R.id.stat_largestDebtPaid },
				{ R.id.stat_bountiesClaimed, R.id.stat_highestRank } };
		for (int k = 0; k < ids.length; k++) {
			assertEquals(shown[k][0], text(d, ids[k][0]));
			assertEquals(shown[k][1], text(d, ids[k][1]));
		}
	}

	@Test
	public void statsAndRankingsDrawOpaqueWhileTheStatTableKeepsItsDim() {
		Profile p = newCareer(Robolectric.buildActivity(BraleTro.class).setup()).get();
		for (int button : new int[] { R.id.profileButtonStats, R.id.profileButtonRankings }) {
			p.findViewById(button).performClick();
			idle();
			// The content root of each dialog must draw at alpha 255, fully opaque.
			assertEquals(255, ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0).getBackground().getAlpha());
			top().dismiss();
		}
		// The profile's own stat table must still draw at alpha 74 after both dialogs have been
		// opened.
		assertEquals(74, p.findViewById(R.id.profile_statTable).getBackground().getAlpha());
	}

	@Test
	public void statValuesAndRankingRowsHaveTheRoomTheirTextNeeds() {
		Profile p = newCareer(Robolectric.buildActivity(BraleTro.class).setup()).get();
		p.findViewById(R.id.profileButtonStats).performClick();
		idle();
		assertFits((TextView) top().findViewById(R.id.stat_gamesPlayed));
		top().dismiss();
		p.findViewById(R.id.profileButtonRankings).performClick();
		idle();
		assertFits((TextView) ((ViewGroup) top().findViewById(R.id.rankingLinLayout)).getChildAt(0).findViewById(R.id.achieveText));
	}

	private static void assertFits(TextView v) {
		// Room is the view's width less its total left and right padding.
		float room = v.getWidth() - v.getTotalPaddingLeft() - v.getTotalPaddingRight();
		// Layout.getDesiredWidth measures the text as one unbroken line with the view's paint, so
		// passing means it fits without wrapping; on failure the message gives the text and the
		// room.
		assertTrue(v.getText() + " in " + room, Layout.getDesiredWidth(v.getText(), v.getPaint()) <= room);
	}

	/**
	 * Native graphics supplies real font metrics, so the widths measured below reflect actual text
	 * sizes.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void longHighScoreNamesKeepEveryColumnInReachAndBountyNamesStayWhole() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		HighScoresHelper h = new HighScoresHelper(menu, prefs());
		// Five entries share one long name, with scores 99000 down to 98996, to make the rows
		// wide.
		for (int k = 0; k < 5; k++) h.addNewHighScore("Christabella", 1, 99000 - k, 60, k);
		menu.findViewById(R.id.optionsButton).performClick();
		idle();
		View v = click(R.id.optionsHighScoresButton).findViewById(R.id.highscoresFame1);
		View root = ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
		int right = v.getWidth();
		// Adds each left offset on the way up until the dialog root or a direct child of a
		// HorizontalScrollView; right is then the cell's right edge in that view's coordinates,
		// which must fit its width so the column is visible or reachable by scrolling.
		for (; v != root && !(v.getParent() instanceof HorizontalScrollView); v = (View) v.getParent()) right += v.getLeft();
		assertTrue(right + " in " + v.getWidth(), right <= v.getWidth());

		slot1(500, 15, 0, 0).putInt("c1bty1", 47).putInt("c1bty2", 20).putInt("c1bty3", 55).commit();
		LoanSharkTest.loanShark(open());
		Dialog bounties = click(R.id.repBounties);
		for (int id : new int[] { R.id.bounty1name, R.id.bounty2name, R.id.bounty3name }) {
			// Each bounty name must take exactly one line.
			assertEquals(text(bounties, id), 1, ((TextView) bounties.findViewById(id)).getLineCount());
		}
	}

	@Test
	public void rankingsListByWinningsWithUnmetAsUnknown() {
		slot1(800, 25, 0, 0).putString("1skp0", "1_100").putString("1skp5", "1_300").putString("1skp40", "0_900").commit();
		Profile p = open();
		assertEquals("3", text(p, R.id.profile_ranking));
		p.findViewById(R.id.profileButtonRankings).performClick();
		idle();
		ViewGroup list = (ViewGroup) top().findViewById(R.id.rankingLinLayout);
		// 57 rows, ordered by winnings: $900 first, shown as "???", and the Ann row third with
		// $100, matching the profile's ranking of 3.
		assertEquals(57, list.getChildCount());
		String[] titles = { "???", braletro.com.poker.Constants.getName(5), "Ann" };
		for (int k = 0; k < 3; k++) {
			assertEquals(titles[k], ((TextView) list.getChildAt(k).findViewById(R.id.achievTitle)).getText().toString());
		}
		assertEquals("Rank: 1\nWon: $900", ((TextView) list.getChildAt(0).findViewById(R.id.achieveText)).getText().toString());
		assertEquals("Rank: 3\nWon: $100", ((TextView) list.getChildAt(2).findViewById(R.id.achieveText)).getText().toString());
		// Viewing the rankings is expected to store 3 as the highest rank reached.
		assertEquals(3, prefs().getInt("c1highestr", 0));
	}

	@Test
	public void newGameOpensTheVenueListAndContinueReopensTheTable() {
		slot1(40, 15, 0, 0).commit();
		Profile p = open();
		assertEquals("New Game", text(p, R.id.profileButtonPlayGame));
		p.findViewById(R.id.profileButtonPlayGame).performClick();
		idle();
		Dialog venues = top();
		assertTrue(venues instanceof SelectLevelDialog);
		// With 40 cash, venue 2 raises a Lack of Funds alert and starts no activity.
		assertEquals("Lack of Funds!", text(click(R.id.selectLevel2Button), R.id.alertTextTitle));
		assertEquals(null, shadowOf(p).getNextStartedActivity());
		venues.show();
		venues.findViewById(R.id.selectLevel1Button).performClick();
		Intent game = shadowOf(p).getNextStartedActivity();
		assertEquals(GameView.class.getName(), game.getComponent().getClassName());
		// 0 is the default for a missing extra, so these checks also catch an absent level or
		// slot.
		assertEquals(1, game.getIntExtra("careerLevel", 0));
		assertEquals(1, game.getIntExtra("careerSlot", 0));

		// With these keys stored the button reads Continue, and the stored level 3 goes straight
		// to GameView without the venue list.
		prefs().edit().putInt("1gameips", 1).putInt("1gamelv", 3).commit();
		p = open();
		assertEquals("Continue", text(p, R.id.profileButtonPlayGame));
		p.findViewById(R.id.profileButtonPlayGame).performClick();
		game = shadowOf(p).getNextStartedActivity();
		assertEquals(GameView.class.getName(), game.getComponent().getClassName());
		assertEquals(3, game.getIntExtra("careerLevel", 0));
	}
}
