/*
 * Tests the loan shark dialog reached from Profile: getting a loan, paying the debt and claiming
 * bounties. Each case seeds career slot 1 with slot1, whose first two arguments are read back as
 * cash and fame, then opens Profile with open(). The dialogs are driven with click and text. Each
 * result is checked in the dialog text, in a toast and in the stored keys read through prefs().
 */
package com.calnebex.fivecarddraw.ads;

import static com.calnebex.fivecarddraw.ads.Career.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanSharkTest {

	/**
	 * Also used by LeaveSaveResumeTest; clicks Profile's loan shark button, idles and returns the
	 * dialog in front.
	 */
	static Dialog loanShark(Profile p) {
		p.findViewById(R.id.profileButtonLoanShark).performClick();
		idle();
		return top();
	}

	@Test
	public void getLoanNeedsFameTwelveAndAddsADebtOfAQuarterMore() {
		// Fame 15 is offered $250 and fame 45 $5000; the debt is loan * 5 / 4 in integer math, so
		// 250 gives 312 and 5000 gives 6250.
		float[] fame = { 15, 45 };
		int[] loan = { 250, 5000 };
		for (int k = 0; k < 2; k++) {
			slot1(100, fame[k], 0, 0).commit();
			Profile p = open();
			Dialog rep = loanShark(p);
			assertEquals("Get Loan", text(rep, R.id.repLoanButton));
			assertTrue(text(click(R.id.repLoanButton), R.id.warningText).contains("$" + loan[k]));
			click(R.id.butOKTW);
			assertEquals(100 + loan[k], prefs().getInt("c1cash", 0));
			assertEquals(loan[k] * 5 / 4, prefs().getInt("c1debtAmt", 0));
			assertEquals(1, prefs().getInt("c1debt", 0));
			// Each loan runs for 7 days.
			assertEquals(7, prefs().getInt("c1debtDays", 0));
			assertEquals("Pay Debt", text(rep, R.id.repLoanButton));
			assertEquals("$" + loan[k] * 5 / 4, text(p, R.id.profile_debt));
		}
		// Fame 11.9 is below 12, so the loan is refused and the debt flag stays 0.
		slot1(100, 11.9f, 0, 0).commit();
		loanShark(open());
		assertEquals("Sorry, your fame isn't high enough to acquire a loan.", text(click(R.id.repLoanButton), R.id.alertText));
		assertEquals(0, prefs().getInt("c1debt", -1));
	}

	@Test
	public void payDebtClearsItTakesTheCashAndKeepsTheRealFame() {
		// Fame 15 earns the +10 bonus; fame 92 earns none and must stay 92, not 100.
		float[] fame = { 15, 92 };
		float[] after = { 25, 92 };
		for (int k = 0; k < 2; k++) {
			// Cash 700 against a debt of 625 leaves 75; c1debtspd records the 625 paid.
			slot1(700, fame[k], 625, 5).commit();
			Profile p = open();
			loanShark(p);
			assertEquals("Pay your debt of $625?", text(click(R.id.repLoanButton), R.id.warningText));
			click(R.id.butOKTW);
			assertEquals(75, prefs().getInt("c1cash", 0));
			assertEquals(0, prefs().getInt("c1debt", -1));
			assertEquals(625, prefs().getInt("c1debtspd", 0));
			assertEquals(after[k], prefs().getFloat("c1TotalReputation", 0), 0.001f);
			assertEquals("$75", text(p, R.id.profile_cash));
			assertEquals("---", text(p, R.id.profile_debt));
			if (k == 0) assertEquals("+100 Fame", ShadowToast.getTextOfLatestToast());
		}

		// 600 is short of the 625 owed, so the payment is refused.
		slot1(600, 15, 625, 5).commit();
		loanShark(open());
		assertEquals("Sorry, you don't have enough to pay your debt.", text(click(R.id.repLoanButton), R.id.alertText));
		// The in-progress flag blocks paying even with enough cash.
		slot1(700, 15, 625, 5).putInt("1gameips", 1).commit();
		loanShark(open());
		assertEquals("Sorry, you cannot pay your debt while a game is in progress.", text(click(R.id.repLoanButton), R.id.alertText));
		// Neither refusal touches the debt flag or the cash.
		assertEquals(1, prefs().getInt("c1debt", 0));
		assertEquals(700, prefs().getInt("c1cash", 0));
	}

	@Test
	public void bountiesShowDetailsAndClaimOnlyTheOneConfirmed() {
		// Bounty 1 (level 1) and bounty 2 (level 3, costs $75) are claimable; bounty 3 is not.
		slot1(500, 15, 0, 0).putInt("c1bty1", 5).putInt("c1bty2", 20).putInt("c1bty3", 40)
				.putInt("c1bty1w", 1).putInt("c1bty2w", 1).commit();
		loanShark(open());
		Dialog bounties = click(R.id.repBounties);
		// Bounty 3 is not won, so its button offers Details instead of Claim.
		assertEquals("Details", text(bounties, R.id.bounty3claim));
		// The details text starts with the name Constants.getName gives for bounty 3's stored
		// value of 40.
		assertTrue(text(click(R.id.bounty3claim), R.id.alertText).startsWith(braletro.com.poker.Constants.getName(40)));
		click(R.id.butCloseTA);
		click(bounties, R.id.bounty1claim);
		// Cancelling the confirmation claims nothing; bounty 1 stays won and unclaimed.
		click(R.id.butCancelTW);
		assertTrue(text(click(bounties, R.id.bounty2claim), R.id.warningText).contains("+30 Fame"));
		click(R.id.butOKTW);
		// Bounty 2 costs $75, so cash goes from 500 to 425; stored fame rises by 3, from 15 to 18,
		// for the "+30" shown.
		assertEquals("+30 Fame, $75 Removed", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs().getInt("c1bty2w", -1));
		assertEquals(1, prefs().getInt("c1bty1w", 0));
		assertEquals(5, prefs().getInt("c1bty1", 0));
		// A claimed bounty gets a new value and its won flag is cleared.
		assertNotEquals(20, prefs().getInt("c1bty2", 20));
		assertEquals(425, prefs().getInt("c1cash", 0));
		assertEquals(18, prefs().getFloat("c1TotalReputation", 0), 0.001f);
		assertEquals(1, prefs().getInt("c1totbount", 0));

		// A table in progress blocks the claim.
		prefs().edit().putInt("1gameips", 1).commit();
		click(bounties, R.id.bounty1claim);
		click(R.id.butOKTW);
		assertEquals("Can't claim bounty while game in progress", ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs().getInt("c1bty1w", 0));
		assertEquals(1, prefs().getInt("c1totbount", 0));
	}

	@Test
	public void aBountyClaimedAfterALoanIsSeenByTheOpenLoanShark() {
		slot1(500, 15, 0, 0).putInt("c1bty1", 5).putInt("c1bty2", 20).putInt("c1bty3", 40).putInt("c1bty2w", 1).commit();
		Profile p = open();
		Dialog rep = loanShark(p);
		// Fame 15 gives a $250 loan: cash becomes 750 and the debt 312.
		click(R.id.repLoanButton);
		click(R.id.butOKTW);
		assertEquals(750, prefs().getInt("c1cash", 0));
		Dialog bounties = click(rep, R.id.repBounties);
		click(bounties, R.id.bounty2claim);
		click(R.id.butOKTW);
		click(bounties, R.id.bountyClose);
		// The bounty claim takes $75, leaving 675.
		assertEquals(675, prefs().getInt("c1cash", 0));
		// The loan shark dialog, still open, shows the debt of $312 and pays it from the cash left
		// after the claim.
		assertEquals("Pay your debt of $312?", text(click(rep, R.id.repLoanButton), R.id.warningText));
		click(R.id.butOKTW);
		assertEquals(675 - 312, prefs().getInt("c1cash", 0));
		// Fame ends as 15, plus 3 from the bounty, plus 10 from paying the debt.
		assertEquals(15 + 3 + 10, prefs().getFloat("c1TotalReputation", 0), 0.001f);
	}
}
