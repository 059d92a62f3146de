/*
 * Shows one career slot's reputation progress and loan state, and lets the player take out or
 * repay a loan. show() loads the slot's reputation, debt and cash from the shared careers
 * preferences through getRep(), then reset() rebuilds the layout and wires its buttons. The loan
 * button only fills in and opens a warning or alert dialog. The actual change happens when the
 * warning dialog calls buttonPressed back: it writes and commits the preferences, rereads and
 * redraws, then notifies the listener. Closing the bounty dialog likewise triggers a reread and
 * redraw through BountyDialogClosed.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;

import braletro.com.poker.Constants;

public class RepDialog extends Dialog implements TextWarningDialog.TextWarningDialogListener, BountyDialog.BountyDialogListener{
    
	public interface RepDialogListener {
		public void repDialogClosed();
	}
	
	/**
	 * Static, so every RepDialog shares one listener and each constructor call replaces it with
	 * the latest one.
	 */
	public static RepDialogListener rdListener;
	
	Context                  c;
	
	/**
	 * This class never assigns it; the bounties button passes whatever reference it holds to the
	 * bounty dialog.
	 */
	public ArrayList<Integer> m_bounties;
    /**
     * Only read into the greeting text, never assigned in this class.
     */
    public String 			 m_name;
	public float			 m_rep;
	public int 				 m_cash;
	/**
	 * Used as a flag: 1 means a loan is outstanding, 0 means none.
	 */
	public int				 m_debt;
	/**
	 * Total owed including interest, as written by buttonPressed.
	 */
	public int				 m_debtAmt;
	public int				 m_debtDays;
	public int				 m_playerSlot;
	SharedPreferences		 m_careers;
	SharedPreferences.Editor m_careersEditor;
	GoogleAnalyticsTracker   m_tracker;
	public TextWarningDialog m_warningDialog;
	public TextAlertDialog   m_alertDialog;
	public BountyDialog		 m_bountyDialog;
	
		
	/**
	 * The three child dialogs are built once and reused, with their text fields changed before
	 * each show. The warning dialog gets this object as its listener, so its confirmations come
	 * back through buttonPressed.
	 */
	public RepDialog(Context context, int playerSlot, RepDialogListener r, SharedPreferences careers, GoogleAnalyticsTracker tracker) {
		super(context, R.style.PokerDialog);
		c = context;
		m_playerSlot = playerSlot;
		rdListener = r;
		m_careers = careers;
		// One editor is kept for all writes, and each batch of puts is committed in buttonPressed.
		m_careersEditor = m_careers.edit();
		m_tracker = tracker;
		m_warningDialog = new TextWarningDialog(c, "", this);
		m_alertDialog = new TextAlertDialog(c, "", "");
		m_bountyDialog = new BountyDialog(context, m_careers, m_playerSlot, this, m_tracker);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}
	
	@Override
	public void show() {
		// reset() calls setContentView, so the layout and listeners are rebuilt from freshly read
		// preference values on every show.
		super.show();
		getRep();
		reset();
	}
	
	@Override
	public void dismiss() {
		// The child dialogs are closed too, so none stays on screen after this one goes.
		super.dismiss();
		m_warningDialog.dismiss();
		m_alertDialog.dismiss();
		m_bountyDialog.dismiss();
	}

	/**
	 * Keys are prefixed "c1", "c2" or "c3" by slot, and missing keys read as zero. Any other slot
	 * number leaves the fields unchanged.
	 */
	public void getRep() {
		if (m_playerSlot == 1) {
			m_rep = m_careers.getFloat("c1TotalReputation", 0.0f);
			m_debt = m_careers.getInt("c1debt", 0);
			m_debtAmt = m_careers.getInt("c1debtAmt", 0);
			m_debtDays = m_careers.getInt("c1debtDays", 0);
			m_cash = m_careers.getInt("c1cash", 0);
		} else if (m_playerSlot == 2) {
			m_rep = m_careers.getFloat("c2TotalReputation", 0.0f);
			m_debt = m_careers.getInt("c2debt", 0);
			m_debtAmt = m_careers.getInt("c2debtAmt", 0);
			m_debtDays = m_careers.getInt("c2debtDays", 0);
			m_cash = m_careers.getInt("c2cash", 0);
		}
		else if (m_playerSlot == 3) {
			m_rep = m_careers.getFloat("c3TotalReputation", 0.0f);
			m_debt = m_careers.getInt("c3debt", 0);
			m_debtAmt = m_careers.getInt("c3debtAmt", 0);
			m_debtDays = m_careers.getInt("c3debtDays", 0);
			m_cash = m_careers.getInt("c3cash", 0);
		}
	}
	
	public void reset() {
	    setContentView(R.layout.reputation);
		
		RelativeLayout bk = (RelativeLayout)findViewById(R.id.repLayout);
		bk.getBackground().setAlpha(200);

		TextView debt = (TextView) findViewById(R.id.repDebt);
		
		Button b_loan = (Button) findViewById(R.id.repLoanButton);
		Button b_bounties = (Button) findViewById(R.id.repBounties);
		String s_days;
		// A day count of 1 or less, including 0, is shown as "tomorrow".
		if (m_debtDays > 1) {
			s_days = "in " + m_debtDays + " days";
		} else {
			s_days = "tomorrow";
		}
		if (m_debt == 1) {
			
			debt.setText("Hey " + m_name + ", enjoying the loan?\n I'm looking forward to that $" + m_debtAmt + " you'll be handing me " + s_days + ". Hehe.");
			b_loan.setText("Pay Debt");
		} else {
			debt.setText("Nice to see you " + m_name + "!\n Here to take out a loan? Hehe.");
			b_loan.setText("Get Loan");
		}	
		
		TextView title = (TextView)findViewById(R.id.repTitle);
		TextView nextLevel = (TextView)findViewById(R.id.repNextLevel);
		TextView perc = (TextView)findViewById(R.id.repPerc);
		SeekBar bar = (SeekBar) findViewById(R.id.repBar);
		// Ten steps give one step per reputation point inside a ten-point level.
		bar.setMax(10);
		bar.setEnabled(false);
		
		// Example: m_rep 23.5 looks up the name for 33.5, shows (int)(3.5 * 10) = 35% and sets
		// progress (int)23.5 % 10 = 3. At 90 or more, the bar is full and no next level is shown.
		if (m_rep < 90) {
			if (m_rep == 0) {
				nextLevel.setText(Constants.getReputation(m_rep+9));
			} else {
				nextLevel.setText(Constants.getReputation(m_rep+10));
			}
			int percentage = (int) ((m_rep % 10) * 10);
			perc.setText(percentage + "% complete");
			int progress = (int) m_rep % 10;
			bar.setProgress(progress);
		} else {
			nextLevel.setText("---");
			perc.setText("");
			bar.setProgress(10);
		}
		title.setText(Constants.getReputation(m_rep));
		
		Button b_close = (Button)findViewById(R.id.repCloseButton);
		b_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(6, 1);
				// The listener is told before the dialog closes.
				rdListener.repDialogClosed();
            	RepDialog.this.dismiss();
			} 
		});	
		
		b_bounties.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(3, 1);
				// The bounty list is handed over each time so the bounty dialog sees the current
				// reference.
				m_bountyDialog.m_bounties = m_bounties;
				m_bountyDialog.show();
			} 
		});	
		
		b_loan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(3, 1);
				m_alertDialog.m_title = "Sorry!";
				// This key is the bare slot number plus "gameips", for example "1gameips", without
				// the "c" prefix used by the other keys.
				int currentGameInProgress = m_careers.getInt(m_playerSlot + "gameips", 0);
				if (m_debt == 0) {
					if (currentGameInProgress == 1) {
						m_warningDialog.m_warningTitle = "Game in Progress";
						m_alertDialog.m_alertText = "Sorry, you cannot get a loan while a game is in progress.";
						m_alertDialog.show();
					} else if (m_rep >= 12) {
						m_warningDialog.m_warningTitle = "Get Loan";
						m_warningDialog.m_warningText = "You will recieve a loan of $" + Constants.getLoan(m_rep) + " which you must pay"
								+ " back in 7 days at 25% interest. Proceed?";
						m_warningDialog.show();
					} else {
						m_alertDialog.m_alertText = "Sorry, your fame isn't high enough to acquire a loan.";
						m_alertDialog.show();
					}
				} else {
					if (currentGameInProgress == 1) {
						m_warningDialog.m_warningTitle = "Game in Progress";
						m_alertDialog.m_alertText = "Sorry, you cannot pay your debt while a game is in progress.";
						m_alertDialog.show();
					} else if (m_cash >= m_debtAmt) {
						m_warningDialog.m_warningTitle = "Pay Debt" ;
						m_warningDialog.m_warningText = "Pay your debt of $" + m_debtAmt + "?";
						m_warningDialog.show();
					} else {
						m_warningDialog.m_warningTitle = "Insufficient funds!";
						m_alertDialog.m_alertText = "Sorry, you don't have enough to pay your debt.";
						m_alertDialog.show();
					}
				}
			} 
		});

	}
	
	/**
	 * Only button 2 changes anything, taking a loan if m_debt is 0 and paying it off otherwise.
	 * Every call then rereads, redraws and notifies the listener.
	 */
	public void buttonPressed(int m_button) {
		if (m_debt == 0) {
			if (m_button == 2) {
				m_tracker.trackEvent("RepDialog", "Button", "Loans Taken", 1);
				int loan = Constants.getLoan(m_rep);
				String cashLocation ="";
				String debtLocation = "";
				if (m_playerSlot == 1) {
					m_careersEditor.putInt("c1debt", 1);
					m_careersEditor.putInt("c1debtDays", 7);
					// With no stored count the read gives 1, so the first write stores 2.
					int loans = m_careers.getInt("c1loans", 1);
					m_careersEditor.putInt("c1loans", loans + 1);
					cashLocation = "c1cash";
					debtLocation = "c1debtAmt";
				} else if (m_playerSlot == 2) {
					m_careersEditor.putInt("c2debt", 1);
					m_careersEditor.putInt("c2debtDays", 7);
					int loans = m_careers.getInt("c2loans", 1);
					m_careersEditor.putInt("c2loans", loans + 1);
					cashLocation = "c2cash";
					debtLocation = "c2debtAmt";
				}
				else if (m_playerSlot == 3) {
					m_careersEditor.putInt("c3debt", 1);
					m_careersEditor.putInt("c3debtDays", 7);
					int loans = m_careers.getInt("c3loans", 1);
					m_careersEditor.putInt("c3loans", loans + 1);
					cashLocation = "c3cash";
					debtLocation = "c3debtAmt";
				}
				int cash = m_careers.getInt(cashLocation, 0);
				cash += loan;
				m_careersEditor.putInt(cashLocation, cash);
				// amount owed is the loan plus 25% interest
				int debt = (int)(loan + (0.25 * loan));
				// Example: a loan of 1000 stores 1250, and a loan of 10 stores 12 because the cast
				// truncates 12.5.
				m_careersEditor.putInt(debtLocation, debt);
				m_careersEditor.commit();
				m_debt = 1;
			}
		} else {
			if (m_button == 2) {
				m_tracker.trackEvent("RepDialog", "Button", "Debts Paid", 1);
				// The bonus shrinks as reputation grows, and from 40 up there is none. The toast
				// shows ten times the reputation added, so +12 reads "+120 Fame".
				if (m_rep < 10.0f) {
					m_rep = m_rep + 12.0f;
					Toast.makeText(c, "+120 Fame", 0).show();
				} else if (m_rep < 20.0f) {
					m_rep = m_rep + 10.0f;
					Toast.makeText(c, "+100 Fame", 0).show();
				} else if (m_rep < 30.0f) {
					m_rep = m_rep + 6.0f;
					Toast.makeText(c, "+60 Fame", 0).show();
				} else if (m_rep < 40.0f) {
					m_rep = m_rep + 3.0f;
					Toast.makeText(c, "+30 Fame", 0).show();
				}
				String cashLocation ="";
				if (m_playerSlot == 1) {
					int debtPaid = m_careers.getInt("c1debtspd", 0);
					// debtspd keeps only the largest debt ever paid for the slot.
					if (m_debtAmt > debtPaid) {
						m_careersEditor.putInt("c1debtspd", m_debtAmt);
					}
					m_careersEditor.putFloat("c1TotalReputation", m_rep);
					m_careersEditor.putInt("c1debt", 0);
					cashLocation = "c1cash";
				} else if (m_playerSlot == 2) {
					int debtPaid = m_careers.getInt("c2debtspd", 0);
					if (m_debtAmt > debtPaid) {
						m_careersEditor.putInt("c2debtspd", m_debtAmt);
					}
					m_careersEditor.putFloat("c2TotalReputation", m_rep);
					m_careersEditor.putInt("c2debt", 0);
					cashLocation = "c2cash";
				}
				else if (m_playerSlot == 3) {
					int debtPaid = m_careers.getInt("c3debtspd", 0);
					if (m_debtAmt > debtPaid) {
						m_careersEditor.putInt("c3debtspd", m_debtAmt);
					}
					m_careersEditor.putFloat("c3TotalReputation", m_rep);
					m_careersEditor.putInt("c3debt", 0);
					cashLocation = "c3cash";
				}
				// m_cash comes from the last getRep. The new cash, the reputation and the cleared
				// flag are committed together.
				m_cash -= m_debtAmt;
				m_careersEditor.putInt(cashLocation, m_cash);
				m_careersEditor.commit();
				m_debt = 0;
			}
		}	
		// Reloading here replaces the in-memory values with what was just committed, so the redraw
		// matches storage.
		getRep();
		reset();
		rdListener.repDialogClosed();
	}

	/**
	 * Rereads and redraws so the screen reflects the preferences as they stand once the bounty
	 * dialog has closed.
	 */
	public void BountyDialogClosed() {
		getRep();
		reset();
	}
	
}
