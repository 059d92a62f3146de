/*
 * Runs the poker game's title menu and manages three career save slots kept in the "CareersList"
 * shared preferences. onCreate starts analytics, music and sounds and opens the preferences.
 * onResume rebuilds the main menu through setUpDisplay each time the activity comes back. From the
 * main menu the player can open the name dialog, whose listener writes a new career into the first
 * empty slot and starts Profile. The player can also switch to the load screen, which lists the
 * filled slots and starts Profile with the chosen slot's stored values. The per-slot
 * "c1Empty".."c3Empty" flags decide which buttons and actions are available.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.Random;

import braletro.com.poker.Constants;

public class BraleTro extends Activity {

	/**
	 * Created in onCreate and handed to the options dialog, so a music toggle there acts on this
	 * same player.
	 */
	MusicPlayer m_musicPlayer;
	/**
	 * Both dialogs are rebuilt on every setUpDisplay call, so these fields hold the ones for the
	 * current main menu; onPause dismisses them.
	 */
	OptionsDialog d_optionsDialog;
	EnterNameDialog d_enterNameDialog;
	
	GoogleAnalyticsTracker tracker;
	
	/**
	 * Holds all three careers; the editor is created once in onCreate, and every write in
	 * createSaveSlot goes through it before a single commit.
	 */
	SharedPreferences careers;
	SharedPreferences.Editor careersEditor;
	/**
	 * One Intent and one Bundle are reused for every Profile launch; each launch puts all five
	 * career keys again, so values left from an earlier launch are overwritten.
	 */
	Intent intent = new Intent();
	Bundle bundle = new Bundle();
	Context context;
	
	/**
	 * Cached copies of the "c1Empty".."c3Empty" flags, true when a slot holds no career;
	 * setUpDisplay and setUpLoadDisplay reread them, and createSaveSlot uses them to pick the
	 * slot.
	 */
	boolean m_career1Empty, m_career2Empty, m_career3Empty;
	Button b_career1, b_career2, b_career3, b_delete, b_cancel;
	
	/**
	 * Filled by enterName from the name dialog before createSaveSlot reads them; careerSlot is set
	 * by createSaveSlot.
	 */
	int gender;
	int careerSlot;
	String name;

	/**
	 * Static, so it outlives a single activity instance; onCreate resets it to 0 so each new
	 * instance animates the logo once, even though onResume redraws the menu repeatedly.
	 */
	static int logoCounter = 0;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = GoogleAnalyticsTracker.getInstance();
        tracker.start("UA-XXXXXXXX-X", this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Mode 0 is Context.MODE_PRIVATE.
        careers = getSharedPreferences("CareersList", 0);
		careersEditor = careers.edit();
        
        m_musicPlayer = new MusicPlayer(this);
        // Music defaults to on when "optmsc" has never been written.
        m_musicPlayer.playMusic = careers.getBoolean("optmsc", true);
        m_musicPlayer.play(1);
        
        SoundManager.initSounds(this);
		SoundManager.loadSounds();
		
		context = this;
		
		logoCounter = 0;
    }
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs on every resume, so the menu and its empty flags pick up preference changes made
	    // while another activity was in front.
	    SoundManager.m_careers = careers;
	    setUpDisplay();
	}
	
	 @Override
	public void onPause() {
	    super.onPause();
	    // Dismisses the dialogs built by the last setUpDisplay so none stays open over the paused
	    // activity.
	    d_optionsDialog.dismiss();
	    d_enterNameDialog.dismiss();
	}
	
	 @Override
	public void onDestroy() {
		super.onDestroy();
		// dispatch sends queued events before stop ends tracking; then the player is paused and
		// released and the sound resources are freed.
		tracker.dispatch();
	    tracker.stop();
	    m_musicPlayer.pause();	
		m_musicPlayer.release();
        SoundManager.cleanup();
	}
	
	public void setUpDisplay() {
		// Replaces the whole content view, which is how the load screen's cancel and the fallback
		// in setUpLoadDisplay return to the main menu.
		setContentView(R.layout.main);
		
		ImageView titleLogo = (ImageView) findViewById (R.id.titlelogo);
		
		// the logo only animates the first time the menu is shown
		if (logoCounter < 1) {
			Animation an = AnimationUtils.loadAnimation(this, R.anim.grow);
			// Rewinds the animation to its start before it is attached to the logo.
			an.reset();
			titleLogo.setAnimation(an);
			logoCounter++;
		}
		
		// Missing flags default to true, so preferences with no career keys show all three slots
		// as empty.
		m_career1Empty = careers.getBoolean("c1Empty",true);
		m_career2Empty = careers.getBoolean("c2Empty",true);
		m_career3Empty = careers.getBoolean("c3Empty",true);
		
		Button createCareer = (Button) findViewById(R.id.startNewCareer);
		Button loadCareer = (Button) findViewById(R.id.loadSavedCareer);
		Button options = (Button) findViewById (R.id.optionsButton);
		Button quit = (Button) findViewById (R.id.quitGame);
		
		// An alpha of 175 out of 255 makes the button backgrounds partly see-through.
		createCareer.getBackground().setAlpha(175);
		loadCareer.getBackground().setAlpha(175);
		options.getBackground().setAlpha(175);
		quit.getBackground().setAlpha(175);
		
		// The name dialog reports back through OnEnterNameListener, which creates the save slot
		// and starts Profile.
		d_enterNameDialog = new EnterNameDialog(this, new OnEnterNameListener());
		d_optionsDialog = new OptionsDialog(this, careers, tracker);
		d_optionsDialog.m_musicPlayer = m_musicPlayer;

		
		createCareer.setOnClickListener(new View.OnClickListener(){
       		public void onClick(View arg0) {
		        SoundManager.playSound(3, 1.0F);
		        tracker.trackEvent("BraleTro", "Button", "Start New", 1);
		        // The name dialog opens only while at least one slot is empty; with all three
		        // filled, only a toast is shown.
		        if (m_career1Empty || m_career2Empty || m_career3Empty) {
			        d_enterNameDialog.reset();
					d_enterNameDialog.show();	
		        } else {
			    	Toast.makeText(context, "No more room, load a career and delete it.", Toast.LENGTH_SHORT).show();
			    }
			}
		});
		
		loadCareer.setOnClickListener(new View.OnClickListener(){
       		public void onClick(View arg0) {
		        SoundManager.playSound(3, 1.0F);
		        tracker.trackEvent("BraleTro", "Button", "Load Saved", 1);
		        // The load screen is shown only when at least one slot holds a career.
		        if (m_career1Empty && m_career2Empty && m_career3Empty) {
			    	Toast.makeText(context, "No saved careers. Start a new one!", Toast.LENGTH_SHORT).show();
		        } else {
		        	setUpLoadDisplay();
		        }
			}
		});
		

		options.setOnClickListener(new View.OnClickListener(){
       		public void onClick(View arg0) {
       	        SoundManager.playSound(3, 1.0F);
		        tracker.trackEvent("BraleTro", "Button", "Options", 1);
		        d_optionsDialog.show();
 			}
		});
		
		quit.setOnClickListener(new View.OnClickListener(){
       		public void onClick(View arg0) {
		        SoundManager.playSound(3, 1.0F);
		        tracker.trackEvent("BraleTro", "Button", "Quit", 1);
				// finish closes the menu; onDestroy then releases the tracker, music and sounds.
				finish();
			}
		});
		
	}
	
	public void setUpLoadDisplay() {
		setContentView(R.layout.loadsaved);
		// Fetched again so the listing reflects the file's current contents.
		careers = getSharedPreferences("CareersList", 0);
		b_career1 = (Button) findViewById(R.id.Career1);
		b_career2 = (Button) findViewById(R.id.Career2);
		b_career3 = (Button) findViewById(R.id.Career3);
		b_delete = (Button) findViewById(R.id.deleteCareerButton);
		b_cancel = (Button) findViewById(R.id.loadCancel);
		
		m_career1Empty = careers.getBoolean("c1Empty",true);
		m_career2Empty = careers.getBoolean("c2Empty",true);
		m_career3Empty = careers.getBoolean("c3Empty",true);
		
		// If every slot is empty, for example after deletions, this falls back to the main menu
		// instead of showing an empty list.
		if (m_career1Empty && m_career2Empty && m_career3Empty) {
	    	setUpDisplay();
        } else {
	        if (!m_career1Empty) {
	        	// The label joins the name, " the ", Constants.getReputation of the slot's total
	        	// reputation (default 0), " $" and the cash; a name "Ann" with 500 cash gives "Ann
	        	// the <reputation> $500".
	        	b_career1.setText(careers.getString("c1","slot empty")+" the "+Constants.getReputation(careers.getFloat("c1TotalReputation", 0f))+" $"+careers.getInt("c1cash",0));
	        } else {
	        	// Empty slots keep their layout text and are disabled so they cannot start
	        	// Profile.
	        	b_career1.setEnabled(false);
	        	b_career1.getBackground().setAlpha(450);
	        }
	        if (!m_career2Empty) {
	        	b_career2.setText(careers.getString("c2","slot empty")+" the "+Constants.getReputation(careers.getFloat("c2TotalReputation", 0f))+" $"+careers.getInt("c2cash",0));
	        } else {
	        	b_career2.setEnabled(false);
	        	b_career2.getBackground().setAlpha(450);
	        }
	        if (!m_career3Empty) {
	        	b_career3.setText(careers.getString("c3","slot empty")+" the "+Constants.getReputation(careers.getFloat("c3TotalReputation", 0f))+" $"+careers.getInt("c3cash",0));
	        } else {
	        	b_career3.setEnabled(false);
	        	b_career3.getBackground().setAlpha(450);
	        }
	        
	        // Sends slot 1's stored name, cash, level and gender plus slot number 1 to Profile;
	        // keys missing from the preferences default to "" or 0.
	        b_career1.setOnClickListener(new View.OnClickListener(){
	       		public void onClick(View arg0) {
			        SoundManager.playSound(4, 1.0F);
			        bundle.putString("m_name", careers.getString("c1",""));
			        bundle.putInt("careerCash", careers.getInt("c1cash",0));
			        bundle.putInt("careerLevel", careers.getInt("c1lvl",0));
			        bundle.putInt("careerGender", careers.getInt("c1gender",0));
					bundle.putInt("careerSlot", 1);
					intent.setClass(BraleTro.this, Profile.class);
					intent.putExtras(bundle);									// get the bundle into the intent
					startActivity(intent);										// go to the next activity
				}
			});
	        
	        // Same as slot 1, using the "c2" keys and slot number 2.
	        b_career2.setOnClickListener(new View.OnClickListener(){
	       		public void onClick(View arg0) {
			        SoundManager.playSound(4, 1.0F);
			        bundle.putString("m_name", careers.getString("c2",""));
			        bundle.putInt("careerCash", careers.getInt("c2cash",0));
			        bundle.putInt("careerLevel", careers.getInt("c2lvl",0));
			        bundle.putInt("careerGender", careers.getInt("c2gender",0));
					bundle.putInt("careerSlot", 2);
					intent.setClass(BraleTro.this, Profile.class);
					intent.putExtras(bundle);									// get the bundle into the intent
					startActivity(intent);										// go to the next activity
				}
			});
	        
	        // Same as slot 1, using the "c3" keys and slot number 3.
	        b_career3.setOnClickListener(new View.OnClickListener(){
	       		public void onClick(View arg0) {
			        SoundManager.playSound(4, 1.0F);
			        bundle.putString("m_name", careers.getString("c3",""));
			        bundle.putInt("careerCash", careers.getInt("c3cash",0));
			        bundle.putInt("careerLevel", careers.getInt("c3lvl",0));
			        bundle.putInt("careerGender", careers.getInt("c3gender",0));
					bundle.putInt("careerSlot", 3);
					intent.setClass(BraleTro.this, Profile.class);
					intent.putExtras(bundle);									// get the bundle into the intent
					startActivity(intent);										// go to the next activity
			}
		});
	        
	        b_delete.setOnClickListener(new View.OnClickListener(){
	       		public void onClick(View arg0) {
			        SoundManager.playSound(3, 1.0F);
			        // Starts the delete screen by its action string; when it closes, onResume
			        // rebuilds the main menu so deleted slots read as empty again.
			        startActivity(new Intent("braletro.com.DELETE_CAREER"));
	       		}
	        });
	        
	        b_cancel.setOnClickListener(new View.OnClickListener(){
	       		public void onClick(View arg0) {
			        // Returns to the main menu, which also rereads the empty flags.
			        SoundManager.playSound(6, 1.0F);
			        setUpDisplay();
		    	}
		    });
        }
		
	}
	
	/**
	 * Receives the name and gender from the dialog; the whole new-career path runs from here.
	 */
	private class OnEnterNameListener implements EnterNameDialog.EnterNameListener {
		@Override
		public void enterName(String m_name, int g) {
			name = m_name;
			gender = g;
			// Must run before the bundle is filled because it sets careerSlot; if no slot was
			// empty, careerSlot is 0 and Profile is still started with slot 0.
			createSaveSlot();
			
			bundle.putInt("careerGender", gender);
			bundle.putString("m_name", name);
			bundle.putInt("careerSlot", careerSlot);
			// Level and cash use the same constants that createSaveSlot writes to the preferences,
			// so Profile starts from the stored values.
			bundle.putInt("careerLevel", BraleTroConstants.STARTING_LEVEL);
			bundle.putInt("careerCash", BraleTroConstants.STARTING_CASH);
			intent.setClass(BraleTro.this, Profile.class);
			intent.putExtras(bundle);
			startActivity(intent);												// go to the next activity (Profile)
		}
		
		/**
		 * Picks an id not yet in use, writes the new career into the first empty slot in the order
		 * 1, 2, 3 along with its 63 skp entries, and commits everything at once.
		 */
		public void createSaveSlot() {

			ArrayList<Integer> allIDs = new ArrayList<Integer>();
			
			// Collects eight stored ids, "hsid1".."hsid5" plus the three slot ids; unset ones read
			// as 0.
			for (int i = 1; i < 6; i++) allIDs.add(careers.getInt("hsid"+i, 0));
			allIDs.add(careers.getInt("c1unqid",0));
			allIDs.add(careers.getInt("c2unqid",0));
			allIDs.add(careers.getInt("c3unqid",0));
			
			Random randomGenerator = new Random();
			int randomInt = 0;
			boolean idIsUnique = true;
			int allIDsSize = allIDs.size();
			
			// pick a random ID that no stored entry uses yet
			do {
				randomInt = randomGenerator.nextInt(10) + 1;	// range of ID nums: 1 - 10
				Log.i("BraleTro", "New random ID: "+randomInt);

				idIsUnique = true;
				// Draws run from 1 to 10, so a stored 0 never blocks a draw, and eight stored ids
				// leave at least two free values, so the loop eventually ends. With stored ids {3,
				// 7, 0, …}, a draw of 7 repeats the loop and a draw of 4 is kept.
				for (int i = 0; i < allIDsSize; i++) {
					if (allIDs.get(i) == randomInt) {
						idIsUnique = false;
						// Setting i to the size ends the scan at the first match.
						i = allIDsSize;
						Log.i("BraleTro", randomInt+" exists...");
					}
				}
				
			} while (!idIsUnique);

	        // The slot is chosen from the flags cached at the last setUpDisplay. A new career also
	        // starts with debt flag 1, a debt amount of 625, 7 debt days and the unique id just
	        // drawn.
	        if (m_career1Empty) {
	        	careersEditor.putString("c1", name);
	        	careersEditor.putInt("c1cash", BraleTroConstants.STARTING_CASH);
	        	careersEditor.putInt("c1lvl", BraleTroConstants.STARTING_LEVEL);
	        	careersEditor.putInt("c1gender", gender);
	        	careersEditor.putBoolean("c1Empty", false);
	        	careersEditor.putInt("c1debt", 1);
	        	careersEditor.putInt("c1debtAmt", 625);		// cash*1.25 debt amt
	        	careersEditor.putInt("c1debtDays", 7);
	        	careersEditor.putInt("c1unqid", randomInt);
	        	careerSlot = 1;
	        } else if (m_career2Empty) {
	        	careersEditor.putString("c2", name);
	        	careersEditor.putInt("c2cash", BraleTroConstants.STARTING_CASH);
	        	careersEditor.putInt("c2lvl", BraleTroConstants.STARTING_LEVEL);
	        	careersEditor.putInt("c2gender", gender);
	        	careersEditor.putBoolean("c2Empty", false);
	        	careersEditor.putInt("c2debt", 1);
	        	careersEditor.putInt("c2debtAmt", 625);
	        	careersEditor.putInt("c2debtDays", 7);
	        	careersEditor.putInt("c2unqid", randomInt);
	        	careerSlot = 2;
	        } else if (m_career3Empty){
	        	careersEditor.putString("c3", name);
	        	careersEditor.putInt("c3cash", BraleTroConstants.STARTING_CASH);
	        	careersEditor.putInt("c3lvl", BraleTroConstants.STARTING_LEVEL);
	        	careersEditor.putInt("c3gender", gender);
	        	careersEditor.putBoolean("c3Empty", false);
	        	careersEditor.putInt("c3debt", 1);
	        	careersEditor.putInt("c3debtAmt", 625);
	        	careersEditor.putInt("c3debtDays", 7);
	        	careersEditor.putInt("c3unqid", randomInt);
	        	careerSlot = 3;
	        } else {
	        	// No slot keys are written in this case, but the commit below still runs.
	        	careerSlot = 0;		// error
	        }
	        
	        if (careerSlot > 0) {
				// default values for all 63 "skp" entries of the new career
				careersEditor.putString(""+careerSlot+"skp"+0, "0_0");
				careersEditor.putString(""+careerSlot+"skp"+1, "0_25");
				careersEditor.putString(""+careerSlot+"skp"+2, "0_30");
				careersEditor.putString(""+careerSlot+"skp"+3, "0_50");
				careersEditor.putString(""+careerSlot+"skp"+4, "0_60");
				careersEditor.putString(""+careerSlot+"skp"+5, "0_45");
				careersEditor.putString(""+careerSlot+"skp"+6, "0_30");
				careersEditor.putString(""+careerSlot+"skp"+7, "0_90");
				careersEditor.putString(""+careerSlot+"skp"+8, "0_85");
				careersEditor.putString(""+careerSlot+"skp"+9, "0_100");
				careersEditor.putString(""+careerSlot+"skp"+10, "0_135");
				careersEditor.putString(""+careerSlot+"skp"+11, "0_150");
				careersEditor.putString(""+careerSlot+"skp"+12, "0_200");
				careersEditor.putString(""+careerSlot+"skp"+13, "0_225");
				careersEditor.putString(""+careerSlot+"skp"+14, "0_175");
				careersEditor.putString(""+careerSlot+"skp"+15, "0_250");
				careersEditor.putString(""+careerSlot+"skp"+16, "0_225");
				careersEditor.putString(""+careerSlot+"skp"+17, "0_300");
				careersEditor.putString(""+careerSlot+"skp"+18, "0_450");
				careersEditor.putString(""+careerSlot+"skp"+19, "0_550");
				careersEditor.putString(""+careerSlot+"skp"+20, "0_650");
				careersEditor.putString(""+careerSlot+"skp"+21, "0_725");
				careersEditor.putString(""+careerSlot+"skp"+22, "0_825");
				careersEditor.putString(""+careerSlot+"skp"+23, "0_300");
				careersEditor.putString(""+careerSlot+"skp"+24, "0_450");
				careersEditor.putString(""+careerSlot+"skp"+25, "0_550");
				careersEditor.putString(""+careerSlot+"skp"+26, "0_650");
				careersEditor.putString(""+careerSlot+"skp"+27, "0_725");
				careersEditor.putString(""+careerSlot+"skp"+28, "0_825");
				careersEditor.putString(""+careerSlot+"skp"+29, "0_3200");
				careersEditor.putString(""+careerSlot+"skp"+30, "0_1500");
				careersEditor.putString(""+careerSlot+"skp"+31, "0_1850");
				careersEditor.putString(""+careerSlot+"skp"+32, "0_2450");
				careersEditor.putString(""+careerSlot+"skp"+33, "0_2210");
				careersEditor.putString(""+careerSlot+"skp"+34, "0_2960");
				careersEditor.putString(""+careerSlot+"skp"+35, "0_4600");
				careersEditor.putString(""+careerSlot+"skp"+36, "0_4920");
				careersEditor.putString(""+careerSlot+"skp"+37, "0_5260");
				careersEditor.putString(""+careerSlot+"skp"+38, "0_5890");
				careersEditor.putString(""+careerSlot+"skp"+39, "0_6235");
				careersEditor.putString(""+careerSlot+"skp"+40, "0_4750");
				careersEditor.putString(""+careerSlot+"skp"+41, "0_5295");
				careersEditor.putString(""+careerSlot+"skp"+42, "0_10500");
				careersEditor.putString(""+careerSlot+"skp"+43, "0_13500");
				careersEditor.putString(""+careerSlot+"skp"+44, "0_15550");
				careersEditor.putString(""+careerSlot+"skp"+45, "0_9890");
				careersEditor.putString(""+careerSlot+"skp"+46, "0_10200");
				careersEditor.putString(""+careerSlot+"skp"+47, "0_14525");
				careersEditor.putString(""+careerSlot+"skp"+48, "0_12960");
				careersEditor.putString(""+careerSlot+"skp"+49, "0_40695");
				careersEditor.putString(""+careerSlot+"skp"+50, "0_49295");
				careersEditor.putString(""+careerSlot+"skp"+51, "0_59250");
				careersEditor.putString(""+careerSlot+"skp"+52, "0_60500");
				careersEditor.putString(""+careerSlot+"skp"+53, "0_52035");
				careersEditor.putString(""+careerSlot+"skp"+54, "0_44960");
				careersEditor.putString(""+careerSlot+"skp"+55, "0_242600");
				careersEditor.putString(""+careerSlot+"skp"+56, "0_239160");
				careersEditor.putString(""+careerSlot+"skp"+57, "0_382090");
				careersEditor.putString(""+careerSlot+"skp"+58, "0_375810");
				careersEditor.putString(""+careerSlot+"skp"+59, "0_275340");
				careersEditor.putString(""+careerSlot+"skp"+60, "0_226500");
				careersEditor.putString(""+careerSlot+"skp"+61, "0_296750");
				careersEditor.putString(""+careerSlot+"skp"+62, "0_0");
			}
	        // Writes all queued edits in one commit before enterName goes on to start Profile.
	        careersEditor.commit();
		}
	}
}
