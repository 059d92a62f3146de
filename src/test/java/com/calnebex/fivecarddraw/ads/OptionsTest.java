/*
 * Tests the options dialog opened from the menu. The sound and music buttons flip their labels and
 * store "optsnd" and "optmsc" in the "CareersList" preferences, and the music button also pauses
 * or restarts the menu music. How To Play and About share one alert dialog. The high scores view
 * shows stored rows and clears them only after a confirmation. openOptions clicks the menu button,
 * runs the looper and returns the newest dialog, which each test uses directly.
 */
package com.calnebex.fivecarddraw.ads;

import static com.calnebex.fivecarddraw.ads.Career.click;
import static com.calnebex.fivecarddraw.ads.Career.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	@Before
	public void letMediaPlayerLoadTheSong() {
		// Lets the menu's player load its song; the music tests assert on isPlaying.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	OptionsDialog openOptions(BraleTro menu) {
		menu.findViewById(R.id.optionsButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		OptionsDialog o = (OptionsDialog) ShadowDialog.getLatestDialog();
		assertTrue(o.isShowing());
		return o;
	}

	boolean musicPlaying(BraleTro menu) {
		return menu.m_musicPlayer.mediaPlayer.isPlaying();
	}

	@Test
	public void soundButtonFlipsTheFlagAndLabel() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		// The same preferences file the options are stored in, opened in private mode (0).
		SharedPreferences prefs = menu.getSharedPreferences("CareersList", 0);
		OptionsDialog o = openOptions(menu);
		assertEquals("Turn Sounds Off", text(o, R.id.optionsSoundButton));
		click(o, R.id.optionsSoundButton);
		assertEquals("Turn Sounds On", text(o, R.id.optionsSoundButton));
		assertFalse(prefs.getBoolean("optsnd", true));
		click(o, R.id.optionsCloseButton);
		assertFalse(o.isShowing());
		// A reopened dialog takes its label from the stored flag.
		o = openOptions(menu);
		assertEquals("Turn Sounds On", text(o, R.id.optionsSoundButton));
		click(o, R.id.optionsSoundButton);
		assertEquals("Turn Sounds Off", text(o, R.id.optionsSoundButton));
		assertTrue(prefs.getBoolean("optsnd", false));
	}

	@Test
	public void musicButtonPausesAndRestartsTheMenuMusic() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		SharedPreferences prefs = menu.getSharedPreferences("CareersList", 0);
		assertTrue(musicPlaying(menu));
		OptionsDialog o = openOptions(menu);
		assertEquals("Turn Music Off", text(o, R.id.optionsMusicButton));
		click(o, R.id.optionsMusicButton);
		assertEquals("Turn Music On", text(o, R.id.optionsMusicButton));
		assertFalse(prefs.getBoolean("optmsc", true));
		assertFalse(musicPlaying(menu));
		click(o, R.id.optionsMusicButton);
		assertEquals("Turn Music Off", text(o, R.id.optionsMusicButton));
		assertTrue(prefs.getBoolean("optmsc", false));
		assertTrue(musicPlaying(menu));

		// started with music stored as off: silent until turned on
		prefs.edit().putBoolean("optmsc", false).commit();
		// A new menu built with music stored as off must start silent.
		menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		assertFalse(musicPlaying(menu));
		o = openOptions(menu);
		assertEquals("Turn Music On", text(o, R.id.optionsMusicButton));
		click(o, R.id.optionsMusicButton);
		assertTrue(musicPlaying(menu));
	}

	@Test
	public void howToPlayAndAboutShowTheirTexts() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		OptionsDialog o = openOptions(menu);
		click(o, R.id.optionsHowToPlayButton);
		Dialog a = ShadowDialog.getLatestDialog();
		assertTrue(a instanceof TextAlertDialog && a.isShowing());
		assertEquals("How To Play", text(a, R.id.alertTextTitle));
		assertTrue(text(a, R.id.alertText).startsWith("A dealer is randomly selected"));
		click(a, R.id.butCloseTA);
		assertFalse(a.isShowing());
		click(o, R.id.optionsAboutButton);
		// Same alert object as before: About reuses the How To Play dialog with new texts.
		assertTrue(a.isShowing());
		assertEquals("About", text(a, R.id.alertTextTitle));
		assertTrue(text(a, R.id.alertText).startsWith("This app uses Google Analytics"));
		// Closing options also closes the alert it opened.
		click(o, R.id.optionsCloseButton);
		assertFalse(o.isShowing());
		assertFalse(a.isShowing());
	}

	@Test
	public void highScoresShowStoredRowsAndClearAsksFirst() {
		BraleTro menu = Robolectric.buildActivity(BraleTro.class).setup().get();
		SharedPreferences prefs = menu.getSharedPreferences("CareersList", 0);
		// Two rows are stored; Bob ranks first with score 161 and Anna second.
		HighScoresHelper h = new HighScoresHelper(menu, prefs);
		h.addNewHighScore("Anna", 3, 50, 40, 1);
		h.addNewHighScore("Bob", 1, 100, 60, 2);
		OptionsDialog o = openOptions(menu);
		click(o, R.id.optionsHighScoresButton);
		Dialog hs = ShadowDialog.getLatestDialog();
		assertTrue(hs instanceof HighScoresDialog && hs.isShowing());
		int[] row1 = { R.id.highscoresName1, R.id.highscoresScore1, R.id.highscoresTitle1,
				R.id.highscoresRank1, R.id.highscoresCash1, R.id.highscoresFame1 };
		String[] bob = { "Bob", "161", "Casino Owner", "1", "100", "60" };
		for (int i = 0; i < row1.length; i++) assertEquals(bob[i], text(hs, row1[i]));
		assertEquals("Anna", text(hs, R.id.highscoresName2));
		assertEquals("Undertaker", text(hs, R.id.highscoresTitle2));
		// An empty row shows "---".
		assertEquals("---", text(hs, R.id.highscoresName3));

		click(hs, R.id.highscoresClearButton);
		Dialog w = ShadowDialog.getLatestDialog();
		assertTrue(w instanceof TextWarningDialog && w.isShowing());
		click(w, R.id.butCancelTW);
		assertFalse(w.isShowing());
		// Cancel leaves both the stored row and the shown row in place.
		assertEquals("Bob", prefs.getString("hsnm1", ""));
		assertEquals("Bob", text(hs, R.id.highscoresName1));

		click(hs, R.id.highscoresClearButton);
		// The same warning dialog is reused for the second clear; OK removes the rows.
		click(w, R.id.butOKTW);
		assertFalse(w.isShowing());
		assertEquals("Highscores list cleared", ShadowToast.getTextOfLatestToast());
		// The name, score and id keys are removed, not just blanked.
		assertFalse(prefs.contains("hsnm1") || prefs.contains("hscr2") || prefs.contains("hsid1"));
		// The showing dialog is reset to "---" without being reopened.
		for (int id : row1) assertEquals("---", text(hs, id));
		assertEquals("---", text(hs, R.id.highscoresName2));
		click(hs, R.id.highscoresCloseButton);
		assertFalse(hs.isShowing());
	}
}
