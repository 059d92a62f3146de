/*
 * Offers cancel, quit and save-and-quit choices and reports which one was pressed to the listener
 * given at construction. The buttons carry tags 1, 2 and 3. One shared click handler plays a sound
 * (the same one for both quit options), hands the parsed tag to the listener, then dismisses the
 * dialog. show copies m_title and m_text into the views and sizes the panel to the screen height.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ThreeButtonDialog extends Dialog{
	
	public interface ThreeButtonDialogListener{
		void buttonPressed(int buttonID);
	}
	
	private ThreeButtonDialogListener m_listener;
	
	Button b_cancel, b_quit, b_saveAndQuit;
	RelativeLayout m_layout;
	Context m_c;
	/**
	 * Never set by the constructor, so callers assign both before show. m_text must be non-null
	 * because its length is measured there.
	 */
	public String m_title, m_text;
	TextView t_title, t_text;
	
	public ThreeButtonDialog(Context c, ThreeButtonDialogListener listener) {
		super(c, R.style.PokerDialog);
		
		m_c = c;
		m_listener = listener;
		
		setContentView(R.layout.threebuttondialog);
		
		t_title = (TextView) findViewById(R.id.threeButtonTitle);
		t_text = (TextView) findViewById(R.id.threeButtonText);
		m_layout = (RelativeLayout) findViewById(R.id.threeButtonLayout);
		
		b_cancel = (Button) findViewById(R.id.threeButtonCancel);
		b_quit = (Button) findViewById(R.id.threeButtonQuit);
		b_saveAndQuit = (Button) findViewById(R.id.threeButtonSaveQuit);
		
		b_cancel.setTag(1);
		b_quit.setTag(2);
		b_saveAndQuit.setTag(3);
		
		b_cancel.setOnClickListener(new ButtonPressedListener());
		b_quit.setOnClickListener(new ButtonPressedListener());
		b_saveAndQuit.setOnClickListener(new ButtonPressedListener());
		
	}
	
	private class ButtonPressedListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			switch(v.getId()){
			case R.id.threeButtonCancel:
				SoundManager.playSound(6, 1);
				break;
			case R.id.threeButtonQuit:
				SoundManager.playSound(4, 1);
				break;
			case R.id.threeButtonSaveQuit:
				SoundManager.playSound(4, 1);
				break;
			}
			
			// The value comes from the tag, not the view id, so renumbering the tags changes what
			// the listener receives.
			m_listener.buttonPressed(Integer.parseInt(v.getTag().toString()));
			dismiss();
		}
		
	}
	
	@Override
	public void show() {
		super.show();
		
		t_title.setText(m_title);
		t_text.setText(m_text);
		
		int height = m_c.getResources().getDisplayMetrics().heightPixels;
		
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) m_layout.getLayoutParams();
		// Texts under 150 characters get half the screen height and longer ones three quarters.
		// The cast requires the panel's parent to be a FrameLayout.
		if (m_text.length() < 150){
			lp.height = (int)((double) height * 0.5);
		} else {
			lp.height = (int)((double) height * 0.75);
		}
		m_layout.setLayoutParams(lp);
		
	}

}
