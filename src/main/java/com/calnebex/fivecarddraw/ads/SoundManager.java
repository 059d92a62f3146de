/*
 * Plays sound effects through one SoundPool kept in static fields and shared by all callers.
 * initSounds must run first, as it creates the pool, the index map and the AudioManager the other
 * methods use; loadSounds or addSound then map game indexes to samples for playSound and
 * stopSound. playSound also needs m_careers assigned by the caller, and cleanup releases the pool
 * until initSounds runs again.
 */
package com.calnebex.fivecarddraw.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	public static SharedPreferences						m_careers;
	private static SoundPool								mSoundPool;
	private static HashMap<Integer, Integer>				mSoundPoolMap;
	private static AudioManager							mAudioManager;
	private static Context								mContext;
	/**
	 * Only the failure seen while this is 0 shows the dialog and turns sound off; later failures
	 * are ignored.
	 */
	private static int errorCount = 0;
	private SoundManager() { }
	
	public static void initSounds(Context theContext) { 
		 mContext = theContext;
		 mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		 mSoundPoolMap = new HashMap<Integer, Integer>(); 
		 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	 
	public static void addSound(int Index,int SoundID)
	{
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}
	public static void loadSounds(){
		// Fixed indexes 3 to 15 with 9 unused; callers pass these to playSound, e.g. 6 for cancel.
		mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.pop, 1));
		mSoundPoolMap.put(4, mSoundPool.load(mContext, R.raw.pop2, 1));
		mSoundPoolMap.put(5, mSoundPool.load(mContext, R.raw.delete, 1));
		mSoundPoolMap.put(6, mSoundPool.load(mContext, R.raw.cancel, 1));
		mSoundPoolMap.put(7, mSoundPool.load(mContext, R.raw.dealing, 1));
		mSoundPoolMap.put(8, mSoundPool.load(mContext, R.raw.bet, 1));
		mSoundPoolMap.put(10, mSoundPool.load(mContext, R.raw.raise, 1));
		mSoundPoolMap.put(11, mSoundPool.load(mContext, R.raw.finalize, 1));
		mSoundPoolMap.put(12, mSoundPool.load(mContext, R.raw.cardup, 1));
		mSoundPoolMap.put(13, mSoundPool.load(mContext, R.raw.carddown, 1));
		mSoundPoolMap.put(14, mSoundPool.load(mContext, R.raw.coins, 1));
		mSoundPoolMap.put(15, mSoundPool.load(mContext, R.raw.robot, 1));
	}
	
	public static void playSound(int index, float speed) {
		try {

			if (m_careers.getBoolean("optsnd", true)) {
				float streamVolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				// Volume follows the device's music level as a 0 to 1 ratio: level 9 of max 15
				// gives 0.6 on both channels.
				streamVolume = streamVolume
						/ mAudioManager
								.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Plays once (loop 0) at rate speed; an unmapped index unboxes null and throws
				// into the catch, as does an unset m_careers.
				mSoundPool.play(mSoundPoolMap.get(index), streamVolume,
						streamVolume, 1, 0, speed);
			}
		} catch (Exception e) {
			// on the first failure, tell the user and switch sound off
			if (errorCount == 0) {
				errorCount++;
				TextAlertDialog td = new TextAlertDialog(
						mContext,
						"Sound issue",
						"Unfortunately something's gone wrong with the sound. Yours is a rare case - the majority of devices never experience this issue.\n\nI would be extremely grateful if you could email me at:\n developer@mail.example\n and let me know: \n\n1) your phone's make and model \n2) the version operating system you are using (if you know).\n\nI sincerely apologize for the inconvenience and will turn your game's sound off for you in the meantime while I get this fixed. Thank you for your patience!");
				td.show();
				if ( mContext != null) {
					// Rebinding m_careers here makes the next playSound read the optsnd false
					// written below.
					m_careers = mContext.getSharedPreferences("CareersList", 0);
					SharedPreferences.Editor m_careersEditor = m_careers.edit();
					m_careersEditor.putBoolean("optsnd", false); // sound
					m_careersEditor.commit();
				}
			}
		}

	}
	public static void stopSound(int index){
		mSoundPool.stop(mSoundPoolMap.get(index));
	}
	
	public static void cleanup() {
		try {
			if (mSoundPool != null) {
				mSoundPool.release();
				// Nulled so a play before the next initSounds throws into playSound's catch
				// instead of using a released pool.
				mSoundPool = null;
			}
			
			if (mSoundPoolMap != null) {
				mSoundPoolMap.clear();
			}
			
			if (mAudioManager != null) {
				mAudioManager.unloadSoundEffects();
			}
			
		} catch (Exception e) {
			
		}
		
	}

}
