/*
 * Asks the player for a name and a gender while showing a MobFox ad view, which is resumed when
 * the dialog shows and paused when it closes. onCreate() builds the view through reset(), which
 * also finds the ad view. OK normalises the name and passes it with the gender to
 * EnterNameListener; Cancel just closes.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobfox.sdk.MobFoxView;

public class EnterNameDialog extends Dialog{
	
	public EnterNameListener enterNameListener;
	public MobFoxView mobfoxView;
	
	public EnterNameDialog(Context context, EnterNameListener enterNameListener){
		super(context, R.style.PokerDialog);
		this.enterNameListener = enterNameListener;
	}
	
	@Override
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        reset();
    }
	
	@Override
	public void show(){
		// On the first show, super.show() runs onCreate(), which assigns mobfoxView before it is
		// resumed.
		super.show();
		mobfoxView.resume();
	}
	
	@Override
	protected void onStop(){
		// Back or a tap outside closes the dialog without a button, so the ad pauses here too.
		super.onStop();
		mobfoxView.pause();
	}

    public void reset(){
    	setContentView(R.layout.entername);
    	// mobfoxView is set only here, so every use of it depends on reset() having run.
    	mobfoxView = (MobFoxView) findViewById(R.id.mfEnterName);
    	RelativeLayout bk = (RelativeLayout) findViewById(R.id.enterNameLayout);
		bk.getBackground().setAlpha(180);
		
    	EditText enterNameText = (EditText) findViewById(R.id.enterNameText);
    	enterNameText.getBackground().setAlpha(200);
    	
    	final Button enterNameButton = (Button) findViewById(R.id.enterNameButton);
    	enterNameButton.setOnClickListener(new OKListener());
    	
    	final Button cancelButton = (Button) findViewById(R.id.cancelEnterNameButton);
        cancelButton.setOnClickListener(new CancelListener());
    }
    
    private class CancelListener implements View.OnClickListener{

		public void onClick(View v) {
			SoundManager.playSound(6, 1);
			mobfoxView.pause();
			dismiss();
		}
    	
    }
    
    private class OKListener implements View.OnClickListener{

		public void onClick(View v) {
			EditText enterNameText = (EditText) findViewById(R.id.enterNameText);
			String m_name = enterNameText.getEditableText().toString();
			// An empty name keeps the dialog open with an error message and calls no listener.
			if(m_name.length() < 1)
			{
				TextView error = (TextView) findViewById(R.id.enterNameError);
				error.setText("Tap the above textbox and enter name");
				return;
			}
			SoundManager.playSound(4, 1);
			// Gender is 0 for male and 1 for female; with neither radio checked it stays 0.
			int gender = 0;
			RadioButton b_male = (RadioButton) findViewById(R.id.radio_male);
    		RadioButton b_female = (RadioButton) findViewById(R.id.radio_female);
    		if(b_male.isChecked())
    			gender = 0;
    		else if(b_female.isChecked())
    			gender = 1;
			// Only the first letter is upper-cased: "aNNa" becomes "Anna"; for a one-letter name
			// substring(1) is empty.
			m_name = m_name.substring(0, 1).toUpperCase() + m_name.substring(1).toLowerCase();
			enterNameListener.enterName(m_name, gender);
			// The ad is paused before dismiss, matching the pause in onStop().
			mobfoxView.pause();
			dismiss();
		}
    	
    }
    
    public interface EnterNameListener{
    	void enterName(String name, int gender);
    }
	
	
}
