/*
 * Asks the user to confirm or cancel a warning and reports the choice to the listener given at
 * construction. The constructor inflates the layout and tags cancel with 1 and OK with 2. A shared
 * click handler plays a sound, passes the parsed tag to the listener and dismisses the dialog.
 * show fills the title and text from the public fields and sizes the panel to the screen height.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextWarningDialog extends Dialog{
	
	public interface TextWarningDialogListener{
		void buttonPressed(int choice);
	}
	
	/**
	 * Called on every button press, so it must not be null.
	 */
	private TextWarningDialogListener textWarningDialogListener;
	
	public String m_warningTitle, m_warningText;
	public TextView t_warningTitle, t_warningText;
	public Button m_cancel, m_ok;
	RelativeLayout textWarningLayout;
	Context m_c;
	
	public TextWarningDialog(Context c, String warning, TextWarningDialogListener t){
		
		super(c, R.style.PokerDialog);
		
		m_warningText = warning;
		m_c = c;
		textWarningDialogListener = t;
		
		setContentView(R.layout.textwarning);

		t_warningTitle = (TextView) findViewById(R.id.warningTextTitle);
		
		t_warningText = (TextView) findViewById(R.id.warningText);
		t_warningText.setText(m_warningText);
		
		textWarningLayout = (RelativeLayout)findViewById(R.id.warningTextLayout);
		
		m_cancel = (Button) findViewById(R.id.butCancelTW);
		m_ok = (Button) findViewById(R.id.butOKTW);
		
		m_cancel.setTag(1);
	    m_ok.setTag(2);
		
	    m_cancel.setOnClickListener(new ButtonPressedListener());
	    m_ok.setOnClickListener(new ButtonPressedListener());
	}
	
	private class ButtonPressedListener implements View.OnClickListener{
		public void onClick(View v){
			
			switch(v.getId()){
			case R.id.butCancelTW:
				SoundManager.playSound(6, 1);
				break;
			case R.id.butOKTW:
				SoundManager.playSound(4, 1);
				break;
			}
			
			// The choice comes from the button's tag, 1 for cancel or 2 for OK. The listener runs
			// before dismiss, while the dialog is still showing.
			textWarningDialogListener.buttonPressed(Integer.parseInt(v.getTag().toString()));
			dismiss();
		}
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		  super.onCreate( savedInstanceState );
	}
	
	@Override
	public void show() {
		super.show();
		
		// The constructor never sets m_warningTitle, so callers assign it before calling show.
		t_warningTitle.setText(m_warningTitle);
		t_warningText.setText(m_warningText);
		
		int height = m_c.getResources().getDisplayMetrics().heightPixels;
		
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textWarningLayout.getLayoutParams();
		// Texts under 150 characters get half the screen height and longer ones three quarters.
		// The cast requires the panel's parent to be a FrameLayout.
		if (m_warningText.length() < 150){
			lp.height = (int)((double) height * 0.5);
		} else {
			lp.height = (int)((double) height * 0.75);
		}
		textWarningLayout.setLayoutParams(lp);
		
		
	}
	

}
