package com.calnebex.fivecarddraw.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void menuShowsFourButtonsAndStartNewCareerAsksForAName() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		int[] ids = { R.id.startNewCareer, R.id.loadSavedCareer, R.id.optionsButton, R.id.quitGame };
		String[] labels = { "Start New Career", "Load Saved Career", "Options", "Quit Game" };
		for (int i = 0; i < ids.length; i++) {
			Button b = (Button) menu.findViewById(ids[i]);
			assertEquals(View.VISIBLE, b.getVisibility());
			assertEquals(labels[i], b.getText().toString());
		}
		menu.findViewById(R.id.startNewCareer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof EnterNameDialog);
		assertTrue(d.isShowing());
		assertNotNull(d.findViewById(R.id.enterNameText));
	}
}
