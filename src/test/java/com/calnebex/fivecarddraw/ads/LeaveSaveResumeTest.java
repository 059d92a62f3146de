/*
 * Robolectric tests that drive a career's table through Leave, Save & Quit, Continue and career
 * deletion. They check the screens and the saved SharedPreferences. Each test starts from a fresh
 * career built by the @Before method. play opens the table from Profile, the hand helpers move it
 * on by idling and clicking whatever buttons are visible, and backToProfile takes the finished
 * table down and brings Profile back. Profile is stopped before GameView is built and restarted
 * only after GameView is destroyed, the same order the activity stack would use.
 */
package com.calnebex.fivecarddraw.ads;

import static com.calnebex.fivecarddraw.ads.Career.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import braletro.com.poker.Player;

/**
 * Leaving a table, saving it and resuming it, driven through the menu, Profile and GameView
 * buttons and the Back key. A new career starts with $500 and a 7-day debt; level 1 costs $20.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveSaveResumeTest {

	/**
	 * Menu controller kept for the whole test; the career-deletion test restarts it once Profile
	 * is destroyed.
	 */
	ActivityController<BraleTro> m_menu;
	/**
	 * Profile controller, stopped while a table runs and restarted by backToProfile.
	 */
	ActivityController<Profile> m_profile;
	/**
	 * Career preferences read directly, so saved keys such as the in-progress flag "1gameips" and
	 * the abandon count "c1totaband" can be asserted.
	 */
	SharedPreferences m_careers;

	@Before
	public void newCareer()
	{
		// setup runs create, start and resume, so the menu is showing before a career is made from
		// it.
		m_menu = Robolectric.buildActivity(BraleTro.class).setup();
		m_profile = Career.newCareer(m_menu);
		m_careers = prefs();
	}

	/**
	 * Profile's play button opens GameView; New Game goes through the level choice. The table is
	 * returned as it first shows, before any of its timed steps run.
	 */
	ActivityController<GameView> play()
	{
		Profile p = m_profile.get();
		p.findViewById(R.id.profileButtonPlayGame).performClick();
		// Lets work posted by the click, such as showing the level dialog, run before top() is
		// read.
		idle(100);
		// The level choice appears only for New Game; Continue goes straight to the table, so the
		// dialog is checked before it is clicked.
		if (top() instanceof SelectLevelDialog && top().isShowing())
		{
			top().findViewById(R.id.selectLevel1Button).performClick();
			idle(100);
		}
		// Robolectric records the started intent but does not launch it, so GameView is built from
		// this intent by hand below.
		Intent game = shadowOf(p).getNextStartedActivity();
		assertEquals(GameView.class.getName(), game.getComponent().getClassName());
		// Profile is paused and stopped first, as the system would do when the table covers it.
		m_profile.pause().stop();
		return Robolectric.buildActivity(GameView.class, game).setup();
	}

	/** The table finished itself; the system then takes it down and Profile comes back. */
	Profile backToProfile(ActivityController<GameView> gc)
	{
		// The table must have finished itself; destroying it without this check would hide a
		// missing finish.
		assertTrue(gc.get().isFinishing());
		gc.pause().stop().destroy();
		// restart then resume runs Profile's return path, so the asserts that follow read its
		// views after it comes back in front.
		m_profile.restart().resume();
		idle(100);
		return m_profile.get();
	}

	/** The Back key goes to the window in front: a showing dialog, else the table. */
	void backKey(GameView gv)
	{
		// Read before dispatching, so a dialog opened by this Back is left for the next call.
		Dialog d = top();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// A dialog that exists but is dismissed gets no key; the table gets it instead.
		if (d != null && d.isShowing())
		{
			d.dispatchKeyEvent(down);
			d.dispatchKeyEvent(up);
		}
		else
		{
			gv.dispatchKeyEvent(down);
			gv.dispatchKeyEvent(up);
		}
		idle(10);
	}

	/** Ante, then wait for the human's first turn. */
	void anteToFirstTurn(GameView gv)
	{
		// Waits out the table's opening timed steps before Ante is pressed.
		idle(3000);
		gv.findViewById(R.id.gameButtonAnte).performClick();
		// Polls at most 30 times 500 ms (15 s of looper time) for Fold, which shows at the human's
		// turn; the assert after it fails the test if Fold never appears.
		for (int i = 0; i < 30 && gv.findViewById(R.id.gameButtonFold).getVisibility() != View.VISIBLE; i++)
		{
			idle(500);
		}
		assertEquals(View.VISIBLE, gv.findViewById(R.id.gameButtonFold).getVisibility());
		idle(5000);
	}

	/** Fold if it is the human's turn, and let the rest of the table play the hand out. */
	void foldToEndOfHand(GameView gv)
	{
		// If Fold is hidden, the human is not to act, so nothing is clicked and the table plays
		// on.
		if (gv.findViewById(R.id.gameButtonFold).getVisibility() == View.VISIBLE)
		{
			gv.findViewById(R.id.gameButtonFold).performClick();
		}
		// Waits up to 40 s; the end of a hand shows Leave, relabels Ante "Play Again" and shows
		// the winner text.
		for (int i = 0; i < 40 && gv.findViewById(R.id.gameButtonLeave).getVisibility() != View.VISIBLE; i++)
		{
			idle(1000);
		}
		assertEquals(View.VISIBLE, gv.findViewById(R.id.gameButtonLeave).getVisibility());
		assertEquals("Play Again", text(gv, R.id.gameButtonAnte));
		assertEquals(View.VISIBLE, gv.findViewById(R.id.winnerText).getVisibility());
		assertFalse(text(gv, R.id.winnerText).isEmpty());
	}

	/**
	 * Returns "hidden" for a view not shown, "none" for one with no drawable, and otherwise the
	 * resource entry name the drawable was created from, so card faces can be compared.
	 */
	String res(ImageView v)
	{
		Drawable d = v.getDrawable();
		return !v.isShown() ? "hidden" : (d == null ? "none" : v.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId()));
	}

	/** What a player sees and what the table holds: seats, names, cash, cards, dealer, pot. */
	String table(GameView gv)
	{
		// Builds one string from the model fields and the visible widgets; equal strings before
		// saving and after reopening mean the table came back unchanged.
		StringBuilder s = new StringBuilder("round " + gv.m_round + " back " + gv.m_cardBackCode + " bet " + gv.m_dealer.m_currentBet);
		for (Player p : gv.m_players)
		{
			s.append("\n" + p.m_playerID + " " + p.m_name + " $" + p.m_cash + " ante " + p.m_ante + " bet " + p.m_bet
					+ " dealer " + p.m_isDealer + " folded " + p.m_folded + " " + p.m_hand);
		}
		// Six name labels, six cash labels and the pot.
		int[] texts = { R.id.PlayerName, R.id.PlayerAName, R.id.PlayerBName, R.id.PlayerCName, R.id.PlayerDName, R.id.PlayerEName,
				R.id.PlayerCash, R.id.PlayerACash, R.id.PlayerBCash, R.id.PlayerCCash, R.id.PlayerDCash, R.id.PlayerECash, R.id.gamePot };
		for (int id : texts)
		{
			s.append(" | " + text(gv, id));
		}
		// Seat "" is the human and A to E are the others; ids are found by name, e.g.
		// "PlayerACard0" for seat A's first card.
		for (String seat : new String[] { "", "A", "B", "C", "D", "E" })
		{
			for (int c = 0; c < 5; c++)
			{
				s.append(" " + res((ImageView) gv.findViewById(gv.getResources().getIdentifier("Player" + seat + "Card" + c, "id", gv.getPackageName()))));
			}
		}
		// Visibility values of the six dealer markers and the four action buttons.
		int[] dealer = { R.id.PlayerDealer, R.id.PlayerADealer, R.id.PlayerBDealer, R.id.PlayerCDealer, R.id.PlayerDDealer, R.id.PlayerEDealer,
				R.id.gameButtonCall, R.id.gameButtonFold, R.id.gameButtonAnte, R.id.gameButtonLeave };
		for (int id : dealer)
		{
			s.append(" " + gv.findViewById(id).getVisibility());
		}
		return s.toString();
	}

	@Test
	public void leaveBetweenHandsCancelKeepsTheTableAndQuitAbandonsIt()
	{
		ActivityController<GameView> gc = play();
		GameView gv = gc.get();
		anteToFirstTurn(gv);
		foldToEndOfHand(gv);
		// Level 1 takes $20 from the $500, so Profile should show 500 - 20 + table cash; a table
		// cash of 15 gives $495.
		int tableCash = gv.m_players.get(0).m_cash;
		assertEquals("$" + tableCash, text(gv, R.id.PlayerCash));

		gv.findViewById(R.id.gameButtonLeave).performClick();
		Dialog leave = top();
		assertTrue(leave instanceof ThreeButtonDialog && leave.isShowing());
		leave.findViewById(R.id.threeButtonCancel).performClick();
		idle(10);
		assertFalse(leave.isShowing());
		assertFalse(gv.isFinishing());
		assertEquals(View.VISIBLE, gv.findViewById(R.id.gameButtonLeave).getVisibility());
		// Cancel must save nothing, so the in-progress flag stays 0.
		assertEquals(0, m_careers.getInt("1gameips", 0));

		// The Back key, once a hand has been played, offers the same choice.
		backKey(gv);
		leave = top();
		assertTrue(leave instanceof ThreeButtonDialog && leave.isShowing());
		leave.findViewById(R.id.threeButtonQuit).performClick();
		Profile p = backToProfile(gc);
		assertEquals("$" + (500 - 20 + tableCash), text(p, R.id.profile_cash));
		// Quitting abandons the table and costs a day: day 2, with 6 of the 7 debt days left.
		assertEquals("2", text(p, R.id.profile_day));
		assertEquals("6 Days", text(p, R.id.profile_daysleft));
		assertEquals("New Game", text(p, R.id.profileButtonPlayGame));
		assertEquals(1, m_careers.getInt("c1totaband", 0));
	}

	@Test
	public void backBeforeTheFirstAnteWarnsThatLeavingCostsADay()
	{
		ActivityController<GameView> gc = play();
		GameView gv = gc.get();
		// No ante has been made yet, so Back brings a warning instead of the three-button choice.
		idle(3000);
		backKey(gv);
		Dialog warning = top();
		assertTrue(warning instanceof TextWarningDialog && warning.isShowing());
		assertTrue(((TextView) warning.findViewById(R.id.warningText)).getText().toString().contains("lose 1 day"));
		warning.findViewById(R.id.butCancelTW).performClick();
		idle(10);
		assertFalse(gv.isFinishing());
		assertEquals(View.VISIBLE, gv.findViewById(R.id.gameButtonAnte).getVisibility());

		backKey(gv);
		top().findViewById(R.id.butOKTW).performClick();
		Profile p = backToProfile(gc);
		// Leaving before the first ante keeps the $500, yet still costs a day and counts an
		// abandon.
		assertEquals("$500", text(p, R.id.profile_cash));
		assertEquals("2", text(p, R.id.profile_day));
		assertEquals("6 Days", text(p, R.id.profile_daysleft));
		assertEquals("New Game", text(p, R.id.profileButtonPlayGame));
		assertEquals(1, m_careers.getInt("c1totaband", 0));
	}

	/** Mid-hand, at the human's first turn, Back and Save & Quit. */
	GameView saveAtFirstTurn(ActivityController<GameView> gc)
	{
		GameView gv = gc.get();
		anteToFirstTurn(gv);
		// At the human's turn Back opens the three-button dialog; Save & Quit finishes the table,
		// which callers confirm through backToProfile.
		backKey(gv);
		top().findViewById(R.id.threeButtonSaveQuit).performClick();
		return gv;
	}

	/**
	 * Plays hands until the dealer sits last, so that no seat bets after the dealer (other hands
	 * are folded at once), calls up to the draw, then Back closes the draw and Back again gives
	 * Save & Quit. The dealer moves one seat a hand; a stack-taking call is folded.
	 */
	GameView saveAtTheDraw(ActivityController<GameView> gc)
	{
		GameView gv = gc.get();
		idle(3000);
		gv.findViewById(R.id.gameButtonAnte).performClick();
		// Up to 400 half-second idles (200 s) until the draw dialog shows.
		for (int i = 0; i < 400 && !(top() instanceof TradeCardDialog && top().isShowing()); i++)
		{
			idle(500);
			boolean seatAfterDealer = false;
			// Any player in m_playersBeforeH who is not bankrupt means this hand is folded at the
			// first chance.
			for (Player pl : gv.m_playersBeforeH)
			{
				seatAfterDealer |= !pl.m_bankrupt;
			}
			Button call = (Button) gv.findViewById(R.id.gameButtonCall);
			if (call.getVisibility() == View.VISIBLE)
			{
				// "All In" means calling would stake the whole stack, so that call is folded too.
				boolean fold = seatAfterDealer || call.getText().toString().equals("All In");
				gv.findViewById(fold ? R.id.gameButtonFold : R.id.gameButtonCall).performClick();
			}
			else if (gv.findViewById(R.id.gameButtonLeave).getVisibility() == View.VISIBLE)
			{
				// Call hidden but Leave shown means the hand is over; Ante, now "Play Again",
				// starts the next hand and moves the dealer.
				gv.findViewById(R.id.gameButtonAnte).performClick();
			}
		}
		assertTrue(top() instanceof TradeCardDialog && top().isShowing());
		// The first Back closes the draw dialog and must not leave the table.
		backKey(gv);
		assertFalse(gv.isFinishing());
		// Lets the table settle so the second Back brings the Save & Quit choice.
		idle(5000);
		backKey(gv);
		top().findViewById(R.id.threeButtonSaveQuit).performClick();
		return gv;
	}

	@Test
	public void saveAndQuitThenContinueReopensTheTableAndPlaysTheHandOut()
	{
		ActivityController<GameView> gc = play();
		GameView gv = saveAtTheDraw(gc);
		// The snapshot is taken after Save & Quit but before the table is destroyed.
		String before = table(gv);
		int tableCash = gv.m_players.get(0).m_cash;
		Profile p = backToProfile(gc);
		assertEquals("Continue", text(p, R.id.profileButtonPlayGame));
		assertEquals("$" + (500 - 20 + tableCash), text(p, R.id.profile_cash));

		// The pot shows at once what was in it, before any timed step repaints the table.
		String pot = text(gv, R.id.gamePot);
		// A saved table makes play() take the Continue path with no level dialog.
		gc = play();
		gv = gc.get();
		assertEquals(pot, text(gv, R.id.gamePot));
		idle(3000);
		// After the opening steps, the reopened table must match the saved one field for field and
		// view for view.
		assertEquals(before, table(gv));
		for (int i = 0; i < 20 && !(top() instanceof TradeCardDialog); i++)
		{
			idle(500);
		}
		Dialog draw = top();
		assertTrue(draw instanceof TradeCardDialog && draw.isShowing());
		// Trading lets the draw go on; the loop then waits for the human's turn or the winner
		// text.
		draw.findViewById(R.id.TradeButton).performClick();
		for (int i = 0; i < 20 && gv.findViewById(R.id.gameButtonFold).getVisibility() != View.VISIBLE
				&& gv.findViewById(R.id.winnerText).getVisibility() != View.VISIBLE; i++)
		{
			idle(500);
		}
		foldToEndOfHand(gv);
		// Chips carried over plus every seat's cash must add up to 6 * 20 = 120, so save and
		// resume neither make nor lose chips.
		int chips = gv.m_dealer.m_carriedOverCash;
		for (Player pl : gv.m_players)
		{
			chips += pl.m_cash;
		}
		assertEquals(6 * 20, chips);
	}

	@Test
	public void aSavedTableRefusesLoanSharkAndBountyClaims()
	{
		ActivityController<GameView> gc = play();
		saveAtFirstTurn(gc);
		// Bounty 1 is marked won before Profile returns, so the bounty dialog offers a claim.
		m_careers.edit().putInt("c1bty1w", 1).commit();
		Profile p = backToProfile(gc);

		Dialog rep = LoanSharkTest.loanShark(p);
		assertTrue(rep instanceof RepDialog);
		rep.findViewById(R.id.repLoanButton).performClick();
		idle(100);
		// A saved table blocks paying the debt.
		assertEquals("Sorry, you cannot pay your debt while a game is in progress.", ((TextView) top().findViewById(R.id.alertText)).getText().toString());
		top().dismiss();

		rep.findViewById(R.id.repBounties).performClick();
		idle(100);
		Dialog bounty = top();
		assertTrue(bounty instanceof BountyDialog);
		Button claim = (Button) bounty.findViewById(R.id.bounty1claim);
		assertEquals("Claim", claim.getText().toString());
		claim.performClick();
		idle(100);
		top().findViewById(R.id.butOKTW).performClick();
		idle(100);
		assertEquals("Can't claim bounty while game in progress", ShadowToast.getTextOfLatestToast());
		// After the claim is refused the bounty is still unclaimed, no bounty is counted and the
		// debt is still open.
		assertEquals(1, m_careers.getInt("c1bty1w", 0));
		assertEquals(0, m_careers.getInt("c1totbount", 0));
		assertEquals(1, m_careers.getInt("c1debt", 0));
	}

	@Test
	public void deletingTheCareerDeletesItsSavedTable()
	{
		ActivityController<GameView> gc = play();
		saveAtFirstTurn(gc);
		Profile p = backToProfile(gc);
		// Saving sets the in-progress flag and writes per-seat keys such as "1pcash0".
		assertEquals(1, m_careers.getInt("1gameips", 0));
		assertTrue(m_careers.contains("1pcash0"));
		// Exit finishes Profile; it is then taken down and the menu restarted, as the system would
		// do.
		p.findViewById(R.id.profileExit).performClick();
		assertTrue(p.isFinishing());
		m_profile.pause().stop().destroy();
		m_menu.restart().resume();

		BraleTro menu = m_menu.get();
		menu.findViewById(R.id.loadSavedCareer).performClick();
		menu.findViewById(R.id.deleteCareerButton).performClick();
		Intent delete = shadowOf(menu).getNextStartedActivity();
		// Checks that the delete intent resolves to the deleteSavedCareer activity before that
		// activity is built from it.
		assertEquals(deleteSavedCareer.class.getName(), menu.getPackageManager().resolveActivity(delete, 0).activityInfo.name);
		deleteSavedCareer del = Robolectric.buildActivity(deleteSavedCareer.class, delete).setup().get();
		// Picking slot 1 deletes that career and finishes the screen.
		del.findViewById(R.id.Career1).performClick();
		assertTrue(del.isFinishing());
		// The saved table's flag and its seat, deck and round keys all go with the career.
		assertEquals(0, m_careers.getInt("1gameips", 0));
		assertFalse(m_careers.contains("1pcash0"));
		assertFalse(m_careers.contains("1dcard0"));
		assertFalse(m_careers.contains("1gvrnd"));

		// A new career takes the freed slot and starts with no table waiting.
		newCareer();
		assertEquals("New Game", text(m_profile.get(), R.id.profileButtonPlayGame));
	}
}
