/*
 * Shows a full-screen dialog with the five stored high-score rows read from the careers
 * preferences, plus an ad view that resumes on show and pauses on close or stop. Each show
 * re-inflates the layout through loadView, which fills the rows from keys such as hsnm1 and hscr1
 * and shows "---" in rows with no stored name. The Clear button opens a confirmation dialog that
 * reports back through buttonPressed. On confirmation, clearScores deletes the six keys of each of
 * the five slots and loadView redraws the empty table.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobfox.sdk.MobFoxView;

import braletro.com.poker.Constants;

public class HighScoresDialog extends Dialog implements View.OnClickListener, 
		TextWarningDialog.TextWarningDialogListener {

    Context c;
    /**
     * Preferences holding the high-score slots, shared with HighScoresHelper, which writes them.
     */
    SharedPreferences m_careers;
    SharedPreferences.Editor m_careersEditor;
    /**
     * Created once with this dialog as its listener, so the user's answer arrives in
     * buttonPressed.
     */
    TextWarningDialog d_clearScores;

	/**
	 * Assigned only in loadView, so it stays null until the first show; show calls loadView before
	 * resume for this reason.
	 */
	public MobFoxView mfAd1;

    public HighScoresDialog
            (Context con, SharedPreferences careers)
	{
		super(con, R.style.PokerDialog);
    	this.c = con;
        this.m_careers = careers;
        // The editor is obtained once here and reused for every clear.
        this.m_careersEditor = this.m_careers.edit();
        this.d_clearScores = new TextWarningDialog
                (this.c, "Are you sure you want to " +
                        "clear the Highscores list?", this);
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        // super.show() runs onCreate on first display, before show calls loadView, so the
        // full-screen flag and the no-title request are set before setContentView.
        this.getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Also closes the confirmation, so it is not left on screen after the high-score dialog
        // goes away.
        this.d_clearScores.dismiss();
    }

    public void loadView()
    {
        // The layout is inflated again on every call, so each view below, the ad view included, is
        // a new instance; this is why mfAd1 is re-read here.
        setContentView(R.layout.highscores);
        
        this.mfAd1 = (MobFoxView) this.findViewById(R.id.mfHighScores);
        
        LinearLayout ll = (LinearLayout) this.findViewById
        		(R.id.highScoresLayoutBackground);
        // An alpha of 175 out of 255 leaves the panel about 69% opaque, so the background shows
        // through.
        ll.getBackground().setAlpha(175);

        TableLayout tl = (TableLayout) this.findViewById
        		(R.id.highscoresTable);
        tl.getBackground().setAlpha(175);

        Button b_close = (Button) this.findViewById
        		(R.id.highscoresCloseButton);
        Button b_clear = (Button) this.findViewById
        		(R.id.highscoresClearButton);
        
        b_close.setOnClickListener(this);
        b_clear.setOnClickListener(this);
        
        // Rows are matched by position: row n uses the views ending in n and the preference keys
        // ending in n.
        TextView name1 = (TextView) this.findViewById(R.id.highscoresName1);
        TextView name2 = (TextView) this.findViewById(R.id.highscoresName2);
        TextView name3 = (TextView) this.findViewById(R.id.highscoresName3);
        TextView name4 = (TextView) this.findViewById(R.id.highscoresName4);
        TextView name5 = (TextView) this.findViewById(R.id.highscoresName5);
        
        TextView score1 = (TextView) this.findViewById(R.id.highscoresScore1);
        TextView score2 = (TextView) this.findViewById(R.id.highscoresScore2);
        TextView score3 = (TextView) this.findViewById(R.id.highscoresScore3);
        TextView score4 = (TextView) this.findViewById(R.id.highscoresScore4);
        TextView score5 = (TextView) this.findViewById(R.id.highscoresScore5);
        
        TextView title1 = (TextView) this.findViewById(R.id.highscoresTitle1);
        TextView title2 = (TextView) this.findViewById(R.id.highscoresTitle2);
        TextView title3 = (TextView) this.findViewById(R.id.highscoresTitle3);
        TextView title4 = (TextView) this.findViewById(R.id.highscoresTitle4);
        TextView title5 = (TextView) this.findViewById(R.id.highscoresTitle5);

        
        TextView rank1 = (TextView) this.findViewById(R.id.highscoresRank1);
        TextView rank2 = (TextView) this.findViewById(R.id.highscoresRank2);
        TextView rank3 = (TextView) this.findViewById(R.id.highscoresRank3);
        TextView rank4 = (TextView) this.findViewById(R.id.highscoresRank4);
        TextView rank5 = (TextView) this.findViewById(R.id.highscoresRank5);
        
        TextView cash1 = (TextView) this.findViewById(R.id.highscoresCash1);
        TextView cash2 = (TextView) this.findViewById(R.id.highscoresCash2);
        TextView cash3 = (TextView) this.findViewById(R.id.highscoresCash3);
        TextView cash4 = (TextView) this.findViewById(R.id.highscoresCash4);
        TextView cash5 = (TextView) this.findViewById(R.id.highscoresCash5);
        
        TextView fame1 = (TextView) this.findViewById(R.id.highscoresFame1);
        TextView fame2 = (TextView) this.findViewById(R.id.highscoresFame2);
        TextView fame3 = (TextView) this.findViewById(R.id.highscoresFame3);
        TextView fame4 = (TextView) this.findViewById(R.id.highscoresFame4);
        TextView fame5 = (TextView) this.findViewById(R.id.highscoresFame5);
    
        // A slot counts as filled only when its name key is non-empty; the numeric keys default to
        // 0 but are shown only for filled slots.
        String sname1 = this.m_careers.getString("hsnm1", "");
        if(sname1.length() > 0)
        {
        	name1.setText(sname1);
        	score1.setText(Integer.toString
                    (this.m_careers.getInt("hscr1", 0)));
            // The title text is computed from the stored score through Constants.getScoreTitle.
            title1.setText(Constants.getScoreTitle
                    (this.m_careers.getInt("hscr1", 0)));
        	rank1.setText(Integer.toString
                    (this.m_careers.getInt("hsrn1", 0)));
        	cash1.setText(Integer.toString
                    (this.m_careers.getInt("hscs1", 0)));
        	fame1.setText(Integer.toString
                    (this.m_careers.getInt("hsfm1", 0)));
        }
        else
        {
        	// An empty slot, such as one removed by clearScores, shows a dash placeholder in all
        	// six columns.
        	name1.setText("---");
        	score1.setText("---");
            title1.setText("---");
        	rank1.setText("---");
        	cash1.setText("---");
        	fame1.setText("---");
        }

        // Rows 2 to 5 repeat the row-1 logic, each with its own key suffix.
        String sname2 = this.m_careers.getString("hsnm2", "");
        if(sname2.length() > 0)
        {
        	name2.setText(sname2);
        	score2.setText(Integer.toString
                    (this.m_careers.getInt("hscr2", 0)));
            title2.setText(Constants.getScoreTitle
                    (this.m_careers.getInt("hscr2", 0)));
        	rank2.setText(Integer.toString
                    (this.m_careers.getInt("hsrn2", 0)));
        	cash2.setText(Integer.toString
                    (this.m_careers.getInt("hscs2", 0)));
        	fame2.setText(Integer.toString
                    (this.m_careers.getInt("hsfm2", 0)));
        }
        else
        {
        	name2.setText("---");
        	score2.setText("---");
            title2.setText("---");
        	rank2.setText("---");
        	cash2.setText("---");
        	fame2.setText("---");
        }

        String sname3 = this.m_careers.getString("hsnm3", "");
        if(sname3.length() > 0)
        {
        	name3.setText(sname3);
        	score3.setText(Integer.toString
                    (this.m_careers.getInt("hscr3", 0)));
            title3.setText(Constants.getScoreTitle
                    (this.m_careers.getInt("hscr3", 0)));
        	rank3.setText(Integer.toString
                    (this.m_careers.getInt("hsrn3", 0)));
        	cash3.setText(Integer.toString
                    (this.m_careers.getInt("hscs3", 0)));
        	fame3.setText(Integer.toString
                    (this.m_careers.getInt("hsfm3", 0)));
        }
        else
        {
        	name3.setText("---");
        	score3.setText("---");
            title3.setText("---");
        	rank3.setText("---");
        	cash3.setText("---");
        	fame3.setText("---");
        }

        String sname4 = this.m_careers.getString("hsnm4", "");
        if(sname4.length() > 0)
        {
        	name4.setText(sname4);
        	score4.setText(Integer.toString
                    (this.m_careers.getInt("hscr4", 0)));
            title4.setText(Constants.getScoreTitle
                    (this.m_careers.getInt("hscr4", 0)));
        	rank4.setText(Integer.toString
                    (this.m_careers.getInt("hsrn4", 0)));
        	cash4.setText(Integer.toString
                    (this.m_careers.getInt("hscs4", 0)));
        	fame4.setText(Integer.toString
                    (this.m_careers.getInt("hsfm4", 0)));
        }
        else
        {
        	name4.setText("---");
        	score4.setText("---");
            title4.setText("---");
        	rank4.setText("---");
        	cash4.setText("---");
        	fame4.setText("---");
        }

        String sname5 = this.m_careers.getString("hsnm5", "");
        if(sname5.length() > 0)
        {
        	name5.setText(sname5);
        	score5.setText(Integer.toString
                    (this.m_careers.getInt("hscr5", 0)));
            title5.setText(Constants.getScoreTitle
                    (this.m_careers.getInt("hscr5", 0)));
        	rank5.setText(Integer.toString
                    (this.m_careers.getInt("hsrn5", 0)));
        	cash5.setText(Integer.toString
                    (this.m_careers.getInt("hscs5", 0)));
        	fame5.setText(Integer.toString
                    (this.m_careers.getInt("hsfm5", 0)));
        }
        else
        {
        	name5.setText("---");
        	score5.setText("---");
            title5.setText("---");
        	rank5.setText("---");
        	cash5.setText("---");
        	fame5.setText("---");
        }            
    }

    @Override
    public void show() {
        // super.show() comes first so onCreate has run; loadView then assigns mfAd1, which has to
        // happen before resume is called on it.
        super.show();
        this.loadView();
        mfAd1.resume();

    }

    @Override
    protected void onStop() {
        // Back or a tap outside closes the dialog without the close button, so the ad pauses
        // here too.
        super.onStop();
        mfAd1.pause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.highscoresClearButton:
                // Both buttons play sound 6 at full volume before acting.
                SoundManager.playSound(6, 1.0F);
                // This only asks for confirmation; nothing is deleted until buttonPressed receives
                // the answer.
                d_clearScores.show();
                break;
            case R.id.highscoresCloseButton:
                SoundManager.playSound(6, 1.0F);
                // The ad is paused before dismiss, which also closes any open confirmation dialog.
                mfAd1.pause();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void clearScores()
    {
    	// Slots run from 1 to 5, matching the keys loadView reads. hsid is removed as well even
    	// though it is never displayed, because HighScoresHelper matches entries by that id.
    	for(int i = 1; i < 6; i++)
    	{
    		this.m_careersEditor.remove("hsnm" + i);
    		this.m_careersEditor.remove("hscr" + i);
    		this.m_careersEditor.remove("hsrn" + i);
    		this.m_careersEditor.remove("hscs" + i);
    		this.m_careersEditor.remove("hsfm" + i);
            this.m_careersEditor.remove("hsid" + i);
    	}
    	
    	// commit applies the removals before returning, so the reload that follows in
    	// buttonPressed sees the empty slots.
    	this.m_careersEditor.commit();
    	Toast.makeText(this.c, "Highscores list cleared", 
    			Toast.LENGTH_SHORT).show();
    }

    @Override
    public void buttonPressed(int m_button) {
        // Only button value 2 clears and reloads; any other value leaves the scores untouched.
        if(m_button == 2)
        {
            this.clearScores();
            // Re-inflates the layout so every row now shows the placeholder.
            this.loadView();
        }
    }
}
