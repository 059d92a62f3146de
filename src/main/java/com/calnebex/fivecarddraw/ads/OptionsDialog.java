/*
 * Shows the options menu as a dialog whose buttons toggle sound and music, open a how-to-play or
 * about text, show high scores, or close it. The sound and music settings live in the passed
 * SharedPreferences under "optsnd" and "optmsc", both defaulting to true. show() reads them to
 * label the toggles, and onClick() flips them and commits them through one editor made in the
 * constructor. The how-to-play and about texts share one TextAlertDialog whose title and text are
 * overwritten before each show. Each button press reports a page view to the tracker, and
 * dismissing this dialog also dismisses both child dialogs.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class OptionsDialog extends Dialog implements View.OnClickListener {
	Context c;
	SharedPreferences m_careers;
	/**
	 * Created once from m_careers and reused for every toggle; each put is followed by commit(),
	 * so the stored value is current before the next press reads it.
	 */
	SharedPreferences.Editor m_careersEditor;
	HighScoresDialog d_highScores;
	/**
	 * Shared by How To Play and About: built with empty strings and given its title and text just
	 * before each show().
	 */
	TextAlertDialog d_textAlert;
	MusicPlayer m_musicPlayer;
	/**
	 * Gets one trackPageView call per button press, with a path naming the action taken.
	 */
	GoogleAnalyticsTracker m_tracker;
	
	Button b_close, b_sound, b_highScores, b_howToPlay, b_music, b_about;
	
    public OptionsDialog(Context con, SharedPreferences careers, GoogleAnalyticsTracker tracker) {
        super(con, R.style.PokerDialog);
        c = con;
        m_careers = careers;
        m_careersEditor = m_careers.edit();
        // Both child dialogs are built once here and reused, so dismiss() can reach them even if
        // they were never shown.
        d_highScores = new HighScoresDialog(c, m_careers);
        d_textAlert = new TextAlertDialog(c, "", "");
        m_tracker = tracker;
    }

    /**
     * The layout is set in show(), not here, so nothing beyond the base setup happens at creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
    public void dismiss() {
    	super.dismiss();
    	
    	// Closes any high-scores or text dialog still open above the menu, so none outlives it;
    	// the close button also ends up here.
    	d_highScores.dismiss();
    	d_textAlert.dismiss();
    }
    
    public void show() {
    	super.show();
    	
    	// setContentView runs on every show, after super.show(), so the buttons are looked up
    	// again and their labels and listeners are set afresh each time the dialog opens.
    	setContentView(R.layout.options);
    	
    	b_close = (Button) findViewById(R.id.optionsCloseButton);
    	b_sound = (Button) findViewById(R.id.optionsSoundButton);
    	b_howToPlay = (Button) findViewById(R.id.optionsHowToPlayButton);
    	b_highScores = (Button) findViewById(R.id.optionsHighScoresButton);
    	b_music = (Button) findViewById(R.id.optionsMusicButton);
    	b_about = (Button) findViewById(R.id.optionsAboutButton);
    	
    	// Each toggle's label names the action a press would take, so a stored true, or a missing
    	// key that defaults to true, shows "Off".
    	boolean sound = m_careers.getBoolean("optsnd", true);
    	if(sound) b_sound.setText("Turn Sounds Off");
    	else b_sound.setText("Turn Sounds On");
    	
    	boolean music = m_careers.getBoolean("optmsc", true);
    	if(music) b_music.setText("Turn Music Off");
    	else b_music.setText("Turn Music On");
    	
    	b_close.setOnClickListener(this);
    	b_sound.setOnClickListener(this);
    	b_howToPlay.setOnClickListener(this);
    	b_highScores.setOnClickListener(this);
    	b_music.setOnClickListener(this);
    	b_about.setOnClickListener(this);
    	
    	// Alpha 175 of 255 leaves each button background about 69% opaque.
    	b_close.getBackground().setAlpha(175);
    	b_sound.getBackground().setAlpha(175);
    	b_howToPlay.getBackground().setAlpha(175);
    	b_highScores.getBackground().setAlpha(175);
    	b_music.getBackground().setAlpha(175);
    	b_about.getBackground().setAlpha(175);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case(R.id.optionsSoundButton):
			// The stored value, not the label, decides the branch; the opposite value is then put
			// and committed below.
			boolean sound = m_careers.getBoolean("optsnd", true);
			
			if(sound) {
				b_sound.setText("Turn Sounds On");
				m_careersEditor.putBoolean("optsnd", false);
				m_tracker.trackPageView("/optionsSoundsOff");
			} else {
				// Only the turn-on branch plays sound id 3; turning sounds off plays nothing.
				SoundManager.playSound(3, 1);
				b_sound.setText("Turn Sounds Off");
				m_careersEditor.putBoolean("optsnd", true);
				m_tracker.trackPageView("/optionsSoundsOn");
			}
			
			// commit() writes synchronously, so the next press or the next show() sees the new
			// value.
			m_careersEditor.commit();
			break;
		case(R.id.optionsMusicButton):
			SoundManager.playSound(3, 1);
			boolean music = m_careers.getBoolean("optmsc", true);
			
			// Turning music off pauses playback; turning it on restarts the menu song.
			if(music) {
				b_music.setText("Turn Music On");
				m_careersEditor.putBoolean("optmsc", false);
				m_musicPlayer.pause();
				m_tracker.trackPageView("/optionsMusicOff");
			} else {
				b_music.setText("Turn Music Off");
				m_careersEditor.putBoolean("optmsc", true);
				m_musicPlayer.playMusic = true;
				m_musicPlayer.play(1);
				m_tracker.trackPageView("/optionsMusicOn");
			}
			
			// Same synchronous write as the sound toggle, so show() relabels this button correctly
			// next time.
			m_careersEditor.commit();
			break;
		case(R.id.optionsHowToPlayButton):
			SoundManager.playSound(3, 1);
			m_tracker.trackPageView("/optionsHowToPlay");
			// Title and text replace whatever the About button set last on the shared dialog.
			d_textAlert.m_title = "How To Play";
			d_textAlert.m_alertText = "A dealer is randomly selected and everyone pays ante to start the game. Play " +
					"begins with each player being dealt five cards, all face down. The player to the left of the " +
					"dealer initiates the first round of betting which proceeds around the table counter-clockwise. " +
					"\n\nIf more than one player remains after the first round, the draw phase begins. Each player " +
					"specifies how many of their cards they wish to replace - players may not replace more than 3 " +
					"cards unless they hold an ace, in which case they may replace 4 cards.\n\nAfter the draw phase " +
					"there is a final round of betting, then everyone still in the game turns over their cards and " +
					"the highest hand wins.\n\nHands\nThe value of poker hands, from lowest to highest\n\nHIGHCARD" +
					"\nProbability: 0.501177 \nNo two cards have the same rank, the five cards are not in " +
					"sequence, and the five cards are not all the same suit. Your hand is valued by the highest " +
					"ranking card you hold, and two high-card hands are ranked by comparing the highest ranking card" +
					".\n\nONE PAIR\nProbability: 0.422569\nTwo cards have the same rank, the other three are " +
					"unmatched. Higher ranking pairs defeat lower ranking pairs - if two hands have the same pair, " +
					"the non-paired cards are compared in descending order to determine the winner.\n\nTWO PAIR" +
					"\nProbability: 0.047539\nTwo cards of the same rank, plus two cards of another rank (that " +
					"match each other but not the first pair), plus one unmatched card. To rank two hands both " +
					"containing two pair, the higher ranking pair of each is first compared, and the higher pair " +
					"wins. If both hands have the same top pair, then the second pair of each is compared, and if " +
					"both hands have the same two pairs, the unmatched card determines the winner.\n\nTHREE OF A " +
					"KIND\nProbability: 0.0211285\nThree cards of the same rank, plus two unmatched cards. Higher-" +
					"valued three of a kind defeat lower-valued three of a kind.\n\nSTRAIGHT\nProbability: 0.00392465" +
					" \nFive cards of sequential rank. If the cards were also all of the same suit, the hand would " +
					"be a straight flush. Two straights are ranked by comparing the highest card of each. Two straights" +
					" with the same high card are of equal value, suits are not used to separate them. Aces can play low" +
					" in straights and straight flushes\n\nFLUSH\nProbability: 0.0019654 \nAll five cards are of the" +
					" same suit. Two flushes are compared as if they were high card hands; the highest ranking card of" +
					" each is compared to determine the winner. If both hands have the same highest card, then the " +
					"second-highest ranking card is compared, and so on until a difference is found. If the two flushes" +
					" contain the same five ranks of cards, they are tied and split the pot, that is, suits are not used" +
					" to rank them.\n\nFULL HOUSE\nProbability: 0.00144058 \nThree matching cards of one rank and two" +
					" matching cards of another rank. Between two full houses, the one with the higher ranking three " +
					"cards wins.\n\nFOUR OF A KIND\nProbability: 0.000240096 \nFour cards of one rank and an unmatched " +
					"card of another rank. Four of a kinds with higher ranking cards defeat Four of a kinds with lower" +
					" ranking ones.\n\nSTRAIGHT FLUSH\nProbability: 0.0000138517 \nFive cards in sequence, all of the" +
					" same suit. Two such hands are compared by their card that is ranked highest. Aces can play low in" +
					" straights and straight flushes.\n\nROYAL FLUSH\nProbability: 0.00000153908 \nAn ace-high straight " +
					"flush - this is the highest ranking poker hand.";
			d_textAlert.show();
			break;
		case(R.id.optionsHighScoresButton):
			m_tracker.trackPageView("/optionsHighScores");
			SoundManager.playSound(3, 1);
			// The same HighScoresDialog instance, built with m_careers, is shown on each press.
			d_highScores.show();
			break;
		case(R.id.optionsAboutButton):
			m_tracker.trackPageView("/optionsAbout");
			SoundManager.playSound(3, 1);
			// Overwrites the How To Play title and text on the shared dialog before showing it.
			d_textAlert.m_title = "About";
			d_textAlert.m_alertText = "This app uses Google Analytics - all data reported back is anonymous, it just " +
					"lets me know what parts of the app are popular and what parts aren't so I can use that " +
					"information to base future updates around.\n\nIf you enjoy the game please consider purchasing" +
					" the ad-free version!\n\nIf you experience any issues with the game or have any questions or " +
					"thoughts or suggestions or whatever just shoot me an email at support@mail.example. " +
					"Thank you for playing and have a great day!";
			d_textAlert.show();
			break;
		case(R.id.optionsCloseButton):
			SoundManager.playSound(6, 1);
			m_tracker.trackPageView("/optionsClosed");
			// Goes through the overridden dismiss(), so open child dialogs close too; sound id 6
			// is also what the close and cancel buttons of the other dialogs play.
			this.dismiss();
			break;
		}
	}
}
