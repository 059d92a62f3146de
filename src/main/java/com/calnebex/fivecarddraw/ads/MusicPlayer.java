/*
 * Wraps one MediaPlayer for background music. play pauses any current playback and, only when
 * playMusic is true and song is 1, replaces the player with a fresh one and starts it. play, pause
 * and release each swallow any exception.
 */
package com.calnebex.fivecarddraw.ads;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicPlayer {
	
	public boolean playMusic = false;
	
	Context m_c;
	MediaPlayer mediaPlayer;

	public MusicPlayer(Context c)
	{
		this.m_c = c;
		mediaPlayer = MediaPlayer.create(m_c, R.raw.headinghome);
	}
	
	public void play(int song)
	{
		try
		{
	        if (mediaPlayer.isPlaying()) 
	        {
	        	mediaPlayer.pause();
            }

	        if(playMusic)
	        {
		        switch(song)
		        {
			        case 1:
			        	// The old player is released before a new one is created, so playback
			        	// restarts from the beginning on each call.
			        	mediaPlayer.release();
			        	mediaPlayer = MediaPlayer.create(m_c, R.raw.headinghome);
			        	mediaPlayer.start();
		                break;
			        default:
		                break;
		        }
	        }
        }
        catch(Exception e)
		{
        }
	}
	
	public void pause()
	{
		try
		{
        	mediaPlayer.pause();
        }
        catch(Exception e)
		{
        }
	}

	public void release()
	{
		try
		{
        	mediaPlayer.release();
        }
        catch(Exception e)
		{
        }
	}
}
