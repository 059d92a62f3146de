/*
 * Shows a titled message with a single close button. The constructor inflates the layout and fills
 * in the text. show re-applies m_title and m_alertText, so values assigned to those public fields
 * after construction still appear, and then sizes the panel to the screen height.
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

public class TextAlertDialog extends Dialog {
	
	public String m_title, m_alertText;
	public TextView t_alertTitle, t_alertText;
	RelativeLayout alertLayout;
	Context m_c;
	
	public TextAlertDialog(Context c, String title, String alert){
		super(c, R.style.PokerDialog);
		
		m_c = c;
		
		m_title = title;
		m_alertText = alert;
		
		setContentView(R.layout.textalert);
		
		alertLayout = (RelativeLayout)findViewById(R.id.alertTextLayout);
		
		t_alertTitle = (TextView) findViewById(R.id.alertTextTitle);
		t_alertTitle.setText(m_title);
		
		t_alertText = (TextView) findViewById(R.id.alertText);
		t_alertText.setText(m_alertText);
		
		Button close = (Button) findViewById(R.id.butCloseTA);
		
		close.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	SoundManager.playSound(6, 1);
	        		        	
	        	dismiss();
	        }
		});
	}

	@Override
	public void show() {
		super.show();
		
		t_alertTitle.setText(m_title);
		t_alertText.setText(m_alertText);
		
		int height = m_c.getResources().getDisplayMetrics().heightPixels;
		
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) alertLayout.getLayoutParams();
		// Short texts (under 150 characters) get half the screen height and longer ones three
		// quarters, so a 1920-pixel screen gives 960 or 1440 pixels. m_alertText must not be null
		// here.
		if (m_alertText.length() < 150){
			lp.height = (int) ((double)height * 0.5);
		} else {
			lp.height = (int) ((double)height * 0.75);
		}
		alertLayout.setLayoutParams(lp);
		
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		  super.onCreate( savedInstanceState );
	}
}
