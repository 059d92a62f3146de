/*
 * Shows a dialog listing views supplied by the caller, one below another in a LinearLayout, with a
 * close button that plays sound id 6 and dismisses.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RankingDialog extends Dialog {
	Button close;
	
	public RankingDialog(Context c) {
		super(c, R.style.PokerDialog);
	}

	@Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
    }
	
	/**
	 * Sets the layout after super.show() on each call and adds the views in list order; a view
	 * that already has a parent makes addView throw.
	 */
	public void show(ArrayList<View> rankingList) {
		super.show();
		
		setContentView(R.layout.ranking);
		
		close = (Button) findViewById(R.id.rankingClose);
		
		close.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.playSound(6, 1);
				dismiss();
			}
		});
		
		LinearLayout root = (LinearLayout) findViewById(R.id.rankingLinLayout);
		int numRanks = rankingList.size();
		for(int i=0; i<numRanks; i++)
			root.addView(rankingList.get(i));
	}
}
