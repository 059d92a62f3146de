package com.calnebex.fivecarddraw.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Prepares career slot 1 in the CareersList preferences and opens Profile with BraleTro's extras. */
final class Career {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Profile.PREFS_NAME_CAREERS, 0);
	}

	/** Slot 1 as the new-career path writes it, welcome already seen; debtAmt 0 means no loan. */
	static SharedPreferences.Editor slot1(int cash, float fame, int debtAmt, int debtDays) {
		return prefs().edit().putString("c1", "Ann").putInt("c1cash", cash).putInt("c1lvl", 1)
				.putInt("c1gender", 0).putBoolean("c1Empty", false).putInt("c1unqid", 4242)
				.putInt("c1debt", debtAmt > 0 ? 1 : 0).putInt("c1debtAmt", debtAmt).putInt("c1debtDays", debtDays)
				.putFloat("c1TotalReputation", fame).putBoolean("c1wel", false);
	}

	/** Starts the main menu first, as the app does (it sets up the sounds), then Profile for slot 1. */
	static Profile open() {
		Robolectric.buildActivity(BraleTro.class).setup();
		SharedPreferences c = prefs();
		Bundle b = new Bundle();
		b.putString("m_name", c.getString("c1", ""));
		b.putInt("careerCash", c.getInt("c1cash", 0));
		b.putInt("careerLevel", c.getInt("c1lvl", 0));
		b.putInt("careerGender", c.getInt("c1gender", 0));
		b.putInt("careerSlot", 1);
		Profile p = Robolectric.buildActivity(Profile.class, new Intent().putExtras(b)).setup().get();
		idle();
		return p;
	}

	/** Start New Career on the menu with the name "bob", as a user does; the Profile it opens, welcome closed. */
	static ActivityController<Profile> newCareer(ActivityController<BraleTro> menu) {
		menu.get().findViewById(R.id.startNewCareer).performClick();
		idle();
		Dialog name = top();
		((EditText) name.findViewById(R.id.enterNameText)).setText("bob");
		name.findViewById(R.id.enterNameButton).performClick();
		idle();
		Intent profile = shadowOf(menu.get()).getNextStartedActivity();
		menu.pause().stop();
		ActivityController<Profile> p = Robolectric.buildActivity(Profile.class, profile).setup();
		idle();
		top().dismiss();
		return p;
	}

	static void idle() {
		idle(100);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	static Dialog top() {
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a view of the latest dialog and returns the dialog latest after it. */
	static Dialog click(int id) {
		return click(top(), id);
	}

	static Dialog click(Dialog d, int id) {
		d.findViewById(id).performClick();
		idle();
		return top();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
