/*
 * Drives the menu's career screens through their real views and dialogs, then reads the results
 * back from the "CareersList" preferences. Career keys for slot N start with "cN", and the slot's
 * rankings and saved table use keys that start with "N". The tests cover three things: creating
 * careers until all three slots are full, loading a saved career into Profile with that slot's
 * extras, and deleting one slot through the deleteSavedCareer screen. Each tap is followed by
 * idling the main looper, so work the tap posts has run before the asserts.
 */
package com.calnebex.fivecarddraw.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CareersTest {

	/**
	 * Idling after the click runs anything the click posted, such as showing a dialog or starting
	 * an activity.
	 */
	void click(android.app.Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String label(android.app.Activity a, int id) {
		return ((Button) a.findViewById(id)).getText().toString();
	}

	/** Makes a career through the name dialog, as a user does, and returns the Profile intent. */
	Intent newCareer(ActivityController<BraleTro> c, String name, boolean female) {
		// Opens the name dialog, which the following lines fill in and submit.
		click(c.get(), R.id.startNewCareer);
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.enterNameText)).setText(name);
		((RadioButton) d.findViewById(female ? R.id.radio_female : R.id.radio_male)).setChecked(true);
		d.findViewById(R.id.enterNameButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A valid name closes the dialog.
		assertFalse(d.isShowing());
		// The intent the menu started is taken here, so it can be checked without building
		// Profile.
		Intent i = shadowOf(c.get()).getNextStartedActivity();
		// Pausing and resuming the menu stands in for coming back from Profile, so the next tap
		// acts on a resumed menu.
		c.pause().resume();	// back from Profile to the menu
		return i;
	}

	@Test
	public void newCareerFillsSlotsInOrderUntilFull() {
		ActivityController<BraleTro> c = Robolectric.buildActivity(BraleTro.class).setup();
		BraleTro menu = c.get();
		SharedPreferences prefs = menu.getSharedPreferences("CareersList", 0);

		click(menu, R.id.startNewCareer);
		Dialog d = ShadowDialog.getLatestDialog();
		// Submitting with the name left empty must keep the dialog open and show the prompt below.
		d.findViewById(R.id.enterNameButton).performClick();
		assertTrue(d.isShowing());
		assertEquals("Tap the above textbox and enter name",
				((TextView) d.findViewById(R.id.enterNameError)).getText().toString());
		// Nothing is written to preferences and no activity starts until a name is given.
		assertTrue(prefs.getAll().isEmpty());
		assertNull(shadowOf(menu).getNextStartedActivity());
		d.dismiss();

		String[] typed = { "aNNa", "bob", "CY" };
		// Names are saved with only the first letter capitalised: "aNNa" becomes "Anna" and "CY"
		// becomes "Cy".
		String[] saved = { "Anna", "Bob", "Cy" };
		HashSet<Integer> ids = new HashSet<Integer>();
		for (int slot = 1; slot <= 3; slot++) {
			// Slot 2 is made male, so it stores gender 0; the other slots store 1.
			Intent i = newCareer(c, typed[slot - 1], slot != 2);
			String k = "c" + slot;
			assertEquals(Profile.class.getName(), i.getComponent().getClassName());
			assertEquals(slot, i.getIntExtra("careerSlot", 0));
			assertEquals(saved[slot - 1], i.getStringExtra("m_name"));
			assertEquals(500, i.getIntExtra("careerCash", 0));
			assertEquals(saved[slot - 1], prefs.getString(k, null));
			assertEquals(500, prefs.getInt(k + "cash", 0));
			assertEquals(1, prefs.getInt(k + "lvl", 0));
			assertEquals(slot == 2 ? 0 : 1, prefs.getInt(k + "gender", -1));
			assertFalse(prefs.getBoolean(k + "Empty", true));
			// Every new career starts with a loan: 500 in cash, 625 owed, and 7 days to repay it.
			assertEquals(1, prefs.getInt(k + "debt", 0));
			assertEquals(625, prefs.getInt(k + "debtAmt", 0));
			assertEquals(7, prefs.getInt(k + "debtDays", 0));
			// Rankings entries are stored per slot as "id_amount" strings, seeded when the career
			// is created.
			assertEquals("0_25", prefs.getString(slot + "skp1", null));
			assertEquals("0_296750", prefs.getString(slot + "skp61", null));
			assertEquals("0_0", prefs.getString(slot + "skp62", null));
			int id = prefs.getInt(k + "unqid", 0);
			// HashSet.add returns false for a repeat, so this also checks that the three unique
			// ids, each from 1 to 10, are all different.
			assertTrue(id >= 1 && id <= 10 && ids.add(id));
		}
		// Each slot has 9 career keys (name, cash, lvl, gender, Empty, debt, debtAmt, debtDays,
		// unqid) plus 63 keys skp0 to skp62: 3 × 72 = 216.
		assertEquals(9 * 3 + 63 * 3, prefs.getAll().size());

		// A fourth attempt shows a toast instead of a new dialog; the latest dialog is still the
		// closed one from slot 3.
		Dialog before = ShadowDialog.getLatestDialog();
		click(menu, R.id.startNewCareer);
		assertEquals("No more room, load a career and delete it.", ShadowToast.getTextOfLatestToast());
		assertTrue(before == ShadowDialog.getLatestDialog() && !before.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void loadListsSavedCareersAndOpensTheChosenOne() {
		ActivityController<BraleTro> c = Robolectric.buildActivity(BraleTro.class).setup();
		BraleTro menu = c.get();
		click(menu, R.id.loadSavedCareer);
		// With no saved careers, loading only shows a toast and the menu keeps its buttons.
		assertEquals("No saved careers. Start a new one!", ShadowToast.getTextOfLatestToast());
		assertNotNull(menu.findViewById(R.id.startNewCareer));

		newCareer(c, "anna", true);
		newCareer(c, "bob", false);
		// Raising slot 2's reputation to 15 changes its title from "Nobody" to "Highballer"; its
		// cash and level change too.
		menu.getSharedPreferences("CareersList", 0).edit()
				.putFloat("c2TotalReputation", 15f).putInt("c2cash", 1234).putInt("c2lvl", 3).commit();
		click(menu, R.id.loadSavedCareer);
		assertEquals("Anna the Nobody $500", label(menu, R.id.Career1));
		assertEquals("Bob the Highballer $1234", label(menu, R.id.Career2));
		assertTrue(menu.findViewById(R.id.Career1).isEnabled());
		// Slot 3 was never created, so its button is disabled.
		assertFalse(menu.findViewById(R.id.Career3).isEnabled());

		click(menu, R.id.Career2);
		Intent i = shadowOf(menu).getNextStartedActivity();
		assertEquals(Profile.class.getName(), i.getComponent().getClassName());
		assertEquals(2, i.getIntExtra("careerSlot", 0));
		assertEquals("Bob", i.getStringExtra("m_name"));
		assertEquals(1234, i.getIntExtra("careerCash", 0));
		assertEquals(3, i.getIntExtra("careerLevel", 0));
		assertEquals(0, i.getIntExtra("careerGender", -1));
		click(menu, R.id.Career1);
		i = shadowOf(menu).getNextStartedActivity();
		assertEquals(1, i.getIntExtra("careerSlot", 0));
		assertEquals("Anna", i.getStringExtra("m_name"));
		assertEquals(1, i.getIntExtra("careerGender", -1));

		// Cancel removes the career list and brings back the menu's own buttons.
		click(menu, R.id.loadCancel);
		assertNull(menu.findViewById(R.id.Career1));
		assertEquals("Start New Career", label(menu, R.id.startNewCareer));
	}

	@Test
	public void deleteEmptiesTheTappedSlotAndItsSavedTable() {
		ActivityController<BraleTro> c = Robolectric.buildActivity(BraleTro.class).setup();
		BraleTro menu = c.get();
		SharedPreferences prefs = menu.getSharedPreferences("CareersList", 0);
		newCareer(c, "anna", true);
		newCareer(c, "bob", false);
		// Saved-table keys are seeded for both slots, so the checks below can show that deletion
		// touches only slot 2.
		prefs.edit().putInt("2gameips", 1).putInt("2pcash0", 900).putInt("2ddecksize", 2)
				.putInt("2dcard1", 7).putInt("2gvrnd", 2).putInt("1gameips", 1).putInt("1pcash0", 800).commit();

		click(menu, R.id.loadSavedCareer);
		click(menu, R.id.deleteCareerButton);
		Intent i = shadowOf(menu).getNextStartedActivity();
		// Delete works through an intent action, which the manifest resolves to deleteSavedCareer.
		assertEquals("braletro.com.DELETE_CAREER", i.getAction());
		ResolveInfo ri = menu.getPackageManager().resolveActivity(i, 0);
		assertEquals(deleteSavedCareer.class.getName(), ri.activityInfo.name);
		deleteSavedCareer del = Robolectric.buildActivity(deleteSavedCareer.class, i).setup().get();
		// deleteSavedCareer reuses the list layout but hides its own delete button.
		assertEquals(View.INVISIBLE, del.findViewById(R.id.deleteCareerButton).getVisibility());
		assertEquals("Bob the Nobody $500", label(del, R.id.Career2));
		assertFalse(del.findViewById(R.id.Career3).isEnabled());

		// Tapping a slot deletes it at once and closes the screen.
		click(del, R.id.Career2);
		assertTrue(del.isFinishing());
		assertTrue(prefs.getBoolean("c2Empty", false));
		// The career, rankings and saved-table keys of slot 2 are all removed.
		for (String k : new String[] { "c2", "c2cash", "c2lvl", "c2debtAmt", "c2unqid", "2skp0", "2skp62",
				"2pcash0", "2ddecksize", "2dcard1", "2gvrnd" })
			assertFalse(k, prefs.contains(k));
		// The in-progress flag is kept but reset to 0 rather than removed, and slot 1 is left as
		// it was.
		assertEquals(0, prefs.getInt("2gameips", -1));
		assertEquals("Anna", prefs.getString("c1", null));
		assertEquals(800, prefs.getInt("1pcash0", 0));
		assertEquals("0_25", prefs.getString("1skp1", null));

		c.pause().resume();	// back on the menu
		click(menu, R.id.loadSavedCareer);
		assertEquals("Anna the Nobody $500", label(menu, R.id.Career1));
		assertFalse(menu.findViewById(R.id.Career2).isEnabled());
		// When listed again, the deleted slot reads as empty and cannot be tapped.
		assertEquals("Career 2 (empty)", label(menu, R.id.Career2));
	}
}
