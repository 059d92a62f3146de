/*
 * Builds an OK-only alert whose message lists moves: setMove appends a line and refreshes the
 * text, and show empties the buffer.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class BraleTroAlert extends AlertDialog {

	String buffer;
	
	public BraleTroAlert(Context context) 
	{
		super(context);
		this.setTitle("Poker Moves");
		buffer = "";
		
		this.setButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
	}

	public void setMove(String move)
	{
		buffer += move + "\n";
		this.setMessage(buffer);
	}
	
	public void clear()
	{
		buffer = "";
	}
	
	@Override
	public void show()
	{
		super.show();
		// Clearing after display keeps the shown text, but the next setMove starts a new message.
		this.clear();
	}
}
