/*
 * Checks that the main menu shows its four buttons with their labels, that Start New Career opens
 * a name dialog with a text field, and that Quit finishes the menu and leaves its music player
 * stopped and ended once the activity is destroyed.
 */
package com.calnebex.fivecarddraw.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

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
		// Runs the main looper so the dialog posted by the click is showing before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof EnterNameDialog);
		assertTrue(d.isShowing());
		assertNotNull(d.findViewById(R.id.enterNameText));
	}

	@Test
	public void quitFinishesAndReleasesTheMusic() {
		// Gives every data source an empty MediaInfo, so Robolectric's player can load the menu
		// song and play it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		ActivityController<BraleTro> c = Robolectric.buildActivity(BraleTro.class).setup();
		MediaPlayer mp = c.get().m_musicPlayer.mediaPlayer;
		assertTrue(mp.isPlaying());
		c.get().findViewById(R.id.quitGame).performClick();
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		assertFalse(mp.isPlaying());
		// END is the player's state after release, so destroying the menu released it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
	}
}
