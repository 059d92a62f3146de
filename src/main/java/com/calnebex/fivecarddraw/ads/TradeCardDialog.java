/*
 * Shows a dialog where the player marks cards of a five-card hand for trading, up to
 * m_maxTradesAllowed of them. Each tap on a card toggles the m_tradeThisCard flag on that card of
 * the shared m_hand, swaps its image between the face and m_cardBack, plays an up or down
 * animation and refreshes the counters through updateTexts. The trade button passes the hand and
 * the count to the listener, pauses the ad and closes the dialog, but only when the count is
 * within the limit. m_hand, m_maxTradesAllowed and m_cardBack must be set before show(), because
 * show() reads all three.
 */
package com.calnebex.fivecarddraw.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobfox.sdk.MobFoxView;

import braletro.com.poker.CardManager;
import braletro.com.poker.Cards;

public class TradeCardDialog extends Dialog implements View.OnClickListener
{	
	public interface TradeCardListener
	{
		/**
		 * Called once per accepted trade with the same hand object, whose m_tradeThisCard flags
		 * mark the chosen cards, and with the number of flagged cards, which may be 0.
		 */
		void tradeCards(Cards hand, int cardsToTrade);
	}
	
	public TradeCardListener tradeCardListener;	
	/**
	 * Kept equal to the number of flagged cards in m_hand, because every tap changes both the flag
	 * and this count together.
	 */
	int cardsToTrade;
	int m_maxTradesAllowed;
	
	ImageView m_card1;
	ImageView m_card2;
	ImageView m_card3;
	ImageView m_card4;
	ImageView m_card5;
	
	/**
	 * Face image ids are cached when the dialog is shown so that lowering a card can restore its
	 * face after the back was displayed.
	 */
	int card1Res;
	int card2Res;
	int card3Res;
	int card4Res;
	int card5Res;
	
	/**
	 * Each card view gets its own up and down animation instance.
	 */
	Animation cardUpAnim1;
	Animation cardUpAnim2;
	Animation cardUpAnim3;
	Animation cardUpAnim4;
	Animation cardUpAnim5;
	
	Animation cardDownAnim1;
	Animation cardDownAnim2;
	Animation cardDownAnim3;
	Animation cardDownAnim4;
	Animation cardDownAnim5;
	
	TextView m_instructions;
	TextView m_howManyText;	
	Button tradeOK;
	
	public Cards m_hand;	
	Context context; 
	
	public MobFoxView mfAd1;
	
	/**
	 * Drawable resource id shown on a card while it is marked for trade.
	 */
	public int m_cardBack;

	/**
	 * Only stores the context and the listener; the layout, views and animations are built in
	 * show().
	 */
	public TradeCardDialog(Context context, TradeCardListener tradeCardListener)
	{
		super(context, R.style.PokerDialog);
		this.context = context;

		this.tradeCardListener = tradeCardListener;
	}

	@Override
	public void show()
	{
		// The layout is set and every view is looked up again on each show(), and the trade count
		// starts at 0 each time, with no card of the hand marked.
		super.show();		
		
		cardsToTrade = 0;
		// Clears marks left on the hand from an earlier showing, so the flags agree with the count
		// of 0.
		for (int i = 0; i < 5; i++) m_hand.get(i).m_tradeThisCard = false;
				
		// The content view is set after super.show(), and every findViewById below depends on it.
		setContentView(R.layout.tradecards);
		
		mfAd1 = (MobFoxView) findViewById(R.id.mfTradeCards);		
		// Resumed on each show and paused again in onStop or when a trade is accepted.
		mfAd1.resume();
		
		m_card1 = (ImageView) findViewById(R.id.card1);
		m_card2 = (ImageView) findViewById(R.id.card2);
		m_card3 = (ImageView) findViewById(R.id.card3);
		m_card4 = (ImageView) findViewById(R.id.card4);
		m_card5 = (ImageView) findViewById(R.id.card5);
	
		m_instructions = (TextView) findViewById(R.id.tradeInstructionsText);
		m_howManyText = (TextView) findViewById(R.id.tradeHowManyText);		
		tradeOK = (Button) findViewById(R.id.TradeButton);	

		// Initial text; updateTexts replaces it after the first tap.
		m_howManyText.setText("You may trade " + m_maxTradesAllowed + " cards");
				
		// images		
		m_card1.setImageResource(CardManager.getResourceFromCard(m_hand.get(0)));
		card1Res = CardManager.getResourceFromCard(m_hand.get(0));		
		
		m_card2.setImageResource(CardManager.getResourceFromCard(m_hand.get(1)));
		card2Res = CardManager.getResourceFromCard(m_hand.get(1));		
		
		m_card3.setImageResource(CardManager.getResourceFromCard(m_hand.get(2)));
		card3Res = CardManager.getResourceFromCard(m_hand.get(2));		
		
		m_card4.setImageResource(CardManager.getResourceFromCard(m_hand.get(3)));
		card4Res = CardManager.getResourceFromCard(m_hand.get(3));		
		
		m_card5.setImageResource(CardManager.getResourceFromCard(m_hand.get(4)));
		card5Res = CardManager.getResourceFromCard(m_hand.get(4));	
		
		cardUpAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.transitionup);
		cardUpAnim1.reset();
		// Fill-after keeps the card in its raised or lowered position once the animation ends
		// instead of snapping back.
		cardUpAnim1.setFillAfter(true);	
		
		cardUpAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.transitionup);
		cardUpAnim2.reset();
		cardUpAnim2.setFillAfter(true);
		
		cardUpAnim3 = AnimationUtils.loadAnimation(getContext(), R.anim.transitionup);
		cardUpAnim3.reset();
		cardUpAnim3.setFillAfter(true);
		
		cardUpAnim4 = AnimationUtils.loadAnimation(getContext(), R.anim.transitionup);
		cardUpAnim4.reset();
		cardUpAnim4.setFillAfter(true);
		
		cardUpAnim5 = AnimationUtils.loadAnimation(getContext(), R.anim.transitionup);
		cardUpAnim5.reset();
		cardUpAnim5.setFillAfter(true);
		
		cardDownAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.transitiondown);
		cardDownAnim1.reset();
		cardDownAnim1.setFillAfter(true);
		
		cardDownAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.transitiondown);
		cardDownAnim2.reset();
		cardDownAnim2.setFillAfter(true);
		
		cardDownAnim3 = AnimationUtils.loadAnimation(getContext(), R.anim.transitiondown);
		cardDownAnim3.reset();
		cardDownAnim3.setFillAfter(true);
		
		cardDownAnim4 = AnimationUtils.loadAnimation(getContext(), R.anim.transitiondown);
		cardDownAnim4.reset();
		cardDownAnim4.setFillAfter(true);
		
		cardDownAnim5 = AnimationUtils.loadAnimation(getContext(), R.anim.transitiondown);
		cardDownAnim5.reset();
		cardDownAnim5.setFillAfter(true);
				
		m_card1.setOnClickListener(this);
		m_card2.setOnClickListener(this);
		m_card3.setOnClickListener(this);
		m_card4.setOnClickListener(this);
		m_card5.setOnClickListener(this);
		tradeOK.setOnClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onStop()
	{
		// Back or a tap outside closes the dialog without a trade, so the ad pauses here too.
		super.onStop();
		mfAd1.pause();
	}
	
	/**
	 * With a limit of 3 and 2 cards marked, this shows "You may trade 1 more cards" in yellow and
	 * the button reads "Trade 2 cards"; with 4 marked, both show "Only 3 trades allowed!" and the
	 * text turns red. A count equal to the limit still takes the yellow branch.
	 */
	public void updateTexts()
	{
		if(cardsToTrade <= m_maxTradesAllowed)
		{
			m_howManyText.setText("You may trade " + (m_maxTradesAllowed - cardsToTrade) + " more cards");		
			m_howManyText.setTextColor(context.getResources().getColor(R.color.yellow));
			tradeOK.setText("Trade " + cardsToTrade + " cards");		
		}
		else
		{
			m_howManyText.setText("Only " + m_maxTradesAllowed + " trades allowed!");
			m_howManyText.setTextColor(context.getResources().getColor(R.color.red));			
			tradeOK.setText("Only " + m_maxTradesAllowed + " trades allowed!");
		}
	}

	@Override
	public void onClick(View view) 
	{
		// The five card cases differ only in the hand index and view: an unmarked card plays sound
		// 12 and shows the back, a marked card plays sound 13 and shows its face again.
		switch (view.getId())
		{			
		case R.id.card1:		
			if(!m_hand.get(0).m_tradeThisCard) //card up
			{	
				SoundManager.playSound(12,1);
				m_card1.setImageResource(m_cardBack);
				m_card1.startAnimation(cardUpAnim1);
				m_hand.get(0).m_tradeThisCard = true;			
				cardsToTrade++;
			}
			else //card down
			{
				SoundManager.playSound(13,1);
				m_card1.setImageResource(card1Res);
				m_card1.startAnimation(cardDownAnim1);
				m_hand.get(0).m_tradeThisCard = false;							
				cardsToTrade--;
			}
			
			updateTexts();
			
			break;
			
		case R.id.card2:		
			if(!m_hand.get(1).m_tradeThisCard) //card up
			{
				SoundManager.playSound(12,1);
				m_card2.setImageResource(m_cardBack);
				m_card2.startAnimation(cardUpAnim2);
				m_hand.get(1).m_tradeThisCard = true;				
				cardsToTrade++;
			}
			else //card down
			{
				SoundManager.playSound(13,1);
				m_card2.setImageResource(card2Res);
				m_card2.startAnimation(cardDownAnim2);
				m_hand.get(1).m_tradeThisCard = false;							
				cardsToTrade--;
			}
			
			updateTexts();
			
			break;
			
		case R.id.card3:		
			if(!m_hand.get(2).m_tradeThisCard) //card up
			{
				SoundManager.playSound(12,1);
				m_card3.setImageResource(m_cardBack);
				m_card3.startAnimation(cardUpAnim3);
				m_hand.get(2).m_tradeThisCard = true;				
				cardsToTrade++;
			}
			else //card down
			{
				SoundManager.playSound(13,1);
				m_card3.setImageResource(card3Res);
				m_card3.startAnimation(cardDownAnim3);
				m_hand.get(2).m_tradeThisCard = false;			
				cardsToTrade--;
			}
			
			updateTexts();
			
			break;
			
		case R.id.card4:	
			if(!m_hand.get(3).m_tradeThisCard) //card up
			{
				SoundManager.playSound(12,1);
				m_card4.setImageResource(m_cardBack);
				m_card4.startAnimation(cardUpAnim4);			
				m_hand.get(3).m_tradeThisCard = true;				
				cardsToTrade++;
			}
			else //card down
			{
				SoundManager.playSound(13,1);
				m_card4.setImageResource(card4Res);
				m_card4.startAnimation(cardDownAnim4);
				m_hand.get(3).m_tradeThisCard = false;						
				cardsToTrade--;
			}
			
			updateTexts();
			
			break;
			
		case R.id.card5:		
			if(!m_hand.get(4).m_tradeThisCard) //card up
			{
				SoundManager.playSound(12,1);
				m_card5.setImageResource(m_cardBack);
				m_card5.startAnimation(cardUpAnim5);			
				m_hand.get(4).m_tradeThisCard = true;			
				cardsToTrade++;
			}
			else //card down
			{
				SoundManager.playSound(13,1);
				m_card5.setImageResource(card5Res);
				m_card5.startAnimation(cardDownAnim5);
				m_hand.get(4).m_tradeThisCard = false;							
				cardsToTrade--;
			}
			
			updateTexts();
			
			break;
			
		case R.id.TradeButton:			
					
			// Too many marked cards plays sound 6 and leaves the dialog open, so the player has to
			// lower cards before trading.
			if(cardsToTrade <= m_maxTradesAllowed)
			{
				SoundManager.playSound(4,1);
				// The listener runs before dismiss(), while m_hand still holds the flags that were
				// set in this dialog.
				tradeCardListener.tradeCards(m_hand, cardsToTrade);		
				mfAd1.pause();
				dismiss();
			}
			else
			{
				SoundManager.playSound(6,1);
			}
			
			break;
			
		default:			
			break;
		}
	}
}
