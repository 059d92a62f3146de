// Stand-in for the ad service's banner view: an empty View that layouts can hold; it shows no ad
// and contacts no server. The real SDK is not served by any registry reached here.
package com.mobfox.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobFoxView extends View {

	public MobFoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void resume() {
	}

	public void pause() {
	}
}
