/*
 * Lets the player pick a raise amount on a SeekBar, with plus and minus buttons that keep stepping
 * the bar while held, and returns the chosen amount to a RaiseBetListener. The caller sets
 * m_currentBet, m_minRaise, m_raiseMult and m_playersCash and then calls reset(), which loads the
 * layout and derives m_maxRaise, the step count m_increments and whether the controls operate. The
 * bar's change listener writes the amount as "$<n>" into raiseBetText, and the raise button parses
 * that text back, so the label is the only record of the choice. Repeat stepping runs as
 * self-reposting Runnables on a Handler, cancelled on release and in onStop.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class RaiseBetDialog extends Dialog implements View.OnClickListener {
	/**
	 * Set by the caller before reset(); the step size is m_minRaise*m_raiseMult and the ceiling is
	 * m_playersCash - m_currentBet.
	 */
	public int m_currentBet;
	public int m_minRaise;
	public int m_raiseMult;
	public int m_playersCash;
	public int m_maxRaise;
	/**
	 * Number of bar positions, so the bar runs 0 to m_increments-1; 0 when the bar is disabled.
	 */
	public int m_increments;
	/**
	 * False when the player cannot go past one step; then the plus and minus buttons get no touch
	 * listeners at all.
	 */
	public boolean m_operate;
	
	public SeekBar m_seekBar;
	
	public RaiseBetListener raiseBetListener;

	private Handler mHandler = new Handler();
	
	// runnable for decreasing/increasing the raise/call amount
	private Runnable m_minusTask = new Runnable() {
		public void run() {
			// Moves the bar down one position, never below 0, and reposts itself every 100 ms
			// until ACTION_UP, ACTION_CANCEL or the dialog's onStop removes it.
			int prog = m_seekBar.getProgress();
			if(prog != 0)
				prog--;
			
			m_seekBar.setProgress(prog);
			Log.i("repeatBtn", "repeat click");
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100); // make the call happen every 100ms until user lets go
		}
	};
	
	private Runnable m_plusTask = new Runnable() {
		public void run() {
			int prog = m_seekBar.getProgress();
			// The cap here is m_increments while the bar's max is m_increments-1; setProgress
			// clamps to the max, so the bar still stops at its last position.
			if(prog != m_increments)
				prog++;
			
			m_seekBar.setProgress(prog);
			Log.i("repeatBtn", "repeat click");
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100); // make the call happen every 100ms until user lets go
		}
	};
	
    public RaiseBetDialog(Context context, RaiseBetListener raiseBetListener) {
        super(context, R.style.PokerDialog);	
        this.raiseBetListener = raiseBetListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
    }
    
    @Override
    protected void onStop() {
        // A dismiss in mid-press ends the press, so neither repeat task may run on.
        super.onStop();
        mHandler.removeCallbacks(m_minusTask);
        mHandler.removeCallbacks(m_plusTask);
    }
    
    public void reset(){    	
    	setContentView(R.layout.raisebet);
    	m_operate = true;
    	
    	TextView currentBetText = (TextView) findViewById(R.id.currentBetText);
    	currentBetText.setText("$" + String.valueOf(m_currentBet));
    	
    	// Example: cash 500 and current bet 100 give m_maxRaise 400.
    	m_maxRaise = m_playersCash - m_currentBet;
    	
    	TextView et = (TextView) findViewById(R.id.raiseBetText);
    	// With m_minRaise 30 and m_raiseMult 1 the step is 30, and 400 > 30, so the label starts
    	// at $30; otherwise the whole remainder is the only choice and is shown as ALL IN.
    	if(m_maxRaise > m_minRaise*m_raiseMult)
    		et.setText("$" + String.valueOf(m_minRaise*m_raiseMult));
    	else {
    		et.setText("$" + String.valueOf(m_maxRaise));
	    	TextView allInText = (TextView) findViewById(R.id.raiseBetAllInText);
	        // Vertical red-to-yellow gradient over the first 20 pixels, clamped beyond that,
	        // painted into the ALL IN text.
	        Shader textShader=new LinearGradient(0, 0, 0, 20,
	                new int[]{Color.RED,Color.YELLOW},
	                new float[]{0, 1}, Shader.TileMode.CLAMP);
	        allInText.getPaint().setShader(textShader);
	        allInText.setText("ALL IN!");
    	}
    	
    	m_seekBar = (SeekBar) findViewById(R.id.raiseBetBar);
    	if(m_maxRaise != 0 && m_maxRaise > m_minRaise*m_raiseMult) { // the max amt you can raise is greater than the min raise amt
	    	// Ceiling division: 400/30 is 13 with remainder 10, so 14 increments and a bar from 0
	    	// to 13.
	    	m_increments = m_maxRaise/(m_minRaise*m_raiseMult);
	    	if(m_maxRaise%(m_minRaise*m_raiseMult) > 0)
	    		m_increments++;
	    	m_seekBar.setMax(m_increments-1);
    	}
    	else {
    		// The change listener is attached only after this setProgress(1), so the label keeps
    		// the all-in amount set above instead of being recomputed.
    		m_seekBar.setMax(1);
    		m_seekBar.setProgress(1);
    		m_seekBar.setEnabled(false);
    		m_operate = false;
    		m_increments = 0;
    	}
    	
    	m_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				int raise;
				// Progress 0 gives one step ($30), the last position gives m_maxRaise ($400, not
				// the $420 of 14 steps), and progress 5 gives 6*30 = $180.
				if((progress+1) == 1)
					raise = (m_minRaise*m_raiseMult);
				else if(progress == m_increments-1)
					raise = m_maxRaise;
				else 
					raise = ((progress+1)*(m_minRaise*m_raiseMult)); 
				
				TextView et = (TextView) findViewById(R.id.raiseBetText);
				et.setText("$" + String.valueOf(raise));
				
				TextView allInText = (TextView) findViewById(R.id.raiseBetAllInText);
		        Shader textShader=new LinearGradient(0, 0, 0, 20,
		                new int[]{Color.RED,Color.YELLOW},
		                new float[]{0, 1}, Shader.TileMode.CLAMP);
		        allInText.getPaint().setShader(textShader);
				// The ALL IN text and sound id 14 appear only when the amount equals m_maxRaise;
				// any other amount clears the text.
				if(raise == m_maxRaise) {
			        allInText.setText("ALL IN!");
			        SoundManager.playSound(14, 1);
				} else {
					allInText.setText("");
				}
			}
    	});
    	
    	Button minusButton = (Button) findViewById(R.id.raiseBetButtonMinus);
    	Button plusButton = (Button) findViewById(R.id.raiseBetButtonPlus);
    	Button cancelButton = (Button) findViewById(R.id.cancelRaiseBetButton);
    	Button raiseBetButton = (Button) findViewById(R.id.raiseBetButton);
    	
    	raiseBetButton.setOnClickListener(this);
    	cancelButton.setOnClickListener(this);
		
    	if(m_operate) {
    		minusButton.setOnTouchListener(new View.OnTouchListener() {
    			public boolean onTouch(View view, MotionEvent event) {
    				int action = event.getAction();
    				if(action == MotionEvent.ACTION_DOWN) {
    					Log.i("minus", "MotionEvent.ACTION_DOWN");
    					// Removing first keeps a repeated ACTION_DOWN from queuing a second task;
    					// the first step comes 100 ms after the press, so a tap released sooner
    					// moves nothing.
    					mHandler.removeCallbacks(m_minusTask);
    					mHandler.postAtTime(m_minusTask, SystemClock.uptimeMillis() + 100);
    				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
    					Log.i("minus", "MotionEvent.ACTION_UP");
    					mHandler.removeCallbacks(m_minusTask);
    				}
    				
    				// Returning false leaves the event to the button's own touch handling.
    				return false;
    			}
    		});
    		plusButton.setOnTouchListener(new View.OnTouchListener() {
    			public boolean onTouch(View view, MotionEvent event) {
    				int action = event.getAction();
    				if(action == MotionEvent.ACTION_DOWN) {
    					Log.i("minus", "MotionEvent.ACTION_DOWN");
    					mHandler.removeCallbacks(m_plusTask);
    					mHandler.postAtTime(m_plusTask, SystemClock.uptimeMillis() + 100);
    				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
    					Log.i("minus", "MotionEvent.ACTION_UP");
    					mHandler.removeCallbacks(m_plusTask);
    				}
    				
    				return false;
    			}
    		});
    	}	
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.raiseBetButton:
        	SoundManager.playSound(3, 1);
        	
        	TextView raiseBetText = (TextView) findViewById(R.id.raiseBetText);
        	String s_proposedBet = raiseBetText.getText().toString();
        	// Skips the leading "$" and parses the rest, which depends on the "$<n>" format
        	// written in reset() and onProgressChanged.
        	int proposedBet = Integer.parseInt(s_proposedBet.substring(1, s_proposedBet.length()));
        	// The listener gets the amount before the dialog is dismissed; dismissing then
        	// triggers onStop, which clears any repeat task.
        	raiseBetListener.raiseBet(proposedBet);
        	
        	this.dismiss();
        	break;
        case R.id.cancelRaiseBetButton:
        	SoundManager.playSound(6, 1);
        	this.dismiss();
        	break;
        }
    }
    
    /**
     * Implemented by the caller to receive the chosen raise amount.
     */
    public interface RaiseBetListener {
        void raiseBet(int proposedBet);
    }
}
