/*
 * Checks how a career in slot 1 ends: through the retire button, which asks for confirmation
 * before scoring, and through the alert Profile shows on opening at day 31, on low funds or on a
 * due debt. Each case seeds preferences, opens Profile, and reads the alert, the retirement
 * summary and the stored cash, debt and retired flag.
 */
package com.calnebex.fivecarddraw.ads;

import static com.calnebex.fivecarddraw.ads.Career.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RetireTest {

	/**
	 * Clicks retire, idles so the confirmation shows, and returns it from top().
	 */
	static Dialog retire(Profile p) {
		p.findViewById(R.id.profileButtonRetire).performClick();
		Career.idle();
		return top();
	}

	static boolean highScoresShown() {
		// Scans every dialog Robolectric recorded as shown, because the high score list need not
		// be the topmost one.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof HighScoresDialog && d.isShowing()) return true;
		}
		return false;
	}

	@Test
	public void retireScoresOnlyOnOkThenShowsTheSummaryAndEndsTheCareer() {
		slot1(5000, 30, 0, 0).commit();
		Profile p = open();
		assertEquals("Are you sure you want to retire?", text(retire(p), R.id.warningText));
		// Cancel must leave no high score name and the retired flag at 0.
		click(R.id.butCancelTW);
		assertEquals("", prefs().getString("hsnm1", ""));
		assertEquals(0, prefs().getInt("c1retired", 0));

		retire(p);
		Dialog summary = click(R.id.butOKTW);
		assertTrue(summary instanceof RetireDialog);
		assertTrue(highScoresShown());
		assertEquals("Ann", prefs().getString("hsnm1", ""));
		assertEquals(6 + 0 + 30, prefs().getInt("hscr1", 0));
		assertTrue(text(summary, R.id.retirementWealth).contains("$5000"));
		assertEquals(1, prefs().getInt("c1retired", 0));
		int[] buttons = { R.id.profileButtonRetire, R.id.profileButtonLoanShark, R.id.profileButtonPlayGame };
		for (int b : buttons) {
			// Reset so the latest toast comes from this click alone.
			ShadowToast.reset();
			p.findViewById(b).performClick();
			assertEquals("You are retired!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void cashEqualToTheDebtPaysItOffAtRetirement() {
		int[] cash = { 625, 600 };
		String[] reads = { "After settling your debt it turns out you accumulated a paltry  $0", "Unable to pay" };
		for (int k = 0; k < 2; k++) {
			// Clearing keeps the cases apart: cash 625 exactly covers the debt of 625, leaving $0,
			// while 600 cannot; in both the stored debt ends at 0.
			prefs().edit().clear().commit();
			slot1(cash[k], 30, 625, 5).commit();
			retire(open());
			Dialog summary = click(R.id.butOKTW);
			assertTrue(text(summary, R.id.retirementWealth), text(summary, R.id.retirementWealth).contains(reads[k]));
			assertEquals(0, prefs().getInt("c1debt", -1));
		}
	}

	@Test
	public void theCareerEndsOnDay31OnFundsOrOnAnUnpaidDebt() {
		// cash, fame, debt, days left, day: the alert's title, a part of its text, retired or not, cash after
		Object[][] cases = {
			{ 800, 20f, 0, 0, 31, "Day 31", "After 30 days you are ready to retire.", 1, 800 },
			{ 10, 11f, 0, 0, 5, "Insufficient funds!", "no choice but to retire", 1, 10 },
			{ 10, 15f, 0, 0, 5, "Insufficient funds!", "your only option left is to take out a loan", 0, 10 },
			{ 1000, 15f, 625, 0, 8, "Debt is due!", "taken back the $625 you owe him", 0, 375 },
			{ 100, 15f, 625, 0, 8, "Debt is due!", "he has broken both your legs", 1, 0 },
		};
		Profile p = null;
		for (Object[] c : cases) {
			prefs().edit().clear().commit();
			slot1((Integer) c[0], (Float) c[1], (Integer) c[2], (Integer) c[3]).putInt("c1day", (Integer) c[4]).commit();
			p = open();
			// Case four takes 1000 cash less the 625 owed to 375 without retiring; case five has
			// only 100, ends at 0 cash and retires.
			assertEquals(c[5], text(p.d_debtCollectorDialog, R.id.alertTextTitle));
			assertTrue(text(p.d_debtCollectorDialog, R.id.alertText).contains((String) c[6]));
			assertEquals(c[7], prefs().getInt("c1retired", 0));
			assertEquals(c[7].equals(1), p.d_retire.isShowing());
			assertEquals(c[8], prefs().getInt("c1cash", -1));
			// Every case sets days left to 0, so this expects 0 for c1debt each time.
			assertEquals((Integer) c[2] > 0 && (Integer) c[3] > 0 ? 1 : 0, prefs().getInt("c1debt", -1));
		}
		// p holds the last case, the unpaid debt, whose summary must mention the broken legs.
		assertTrue(text(p.d_retire, R.id.retirementWealth).contains("two broken legs"));
	}
}
