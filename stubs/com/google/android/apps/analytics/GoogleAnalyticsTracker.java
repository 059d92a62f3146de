// Stand-in for the analytics service's tracker: it keeps the calls the app makes and sends
// nothing anywhere. The real SDK is not served by any registry reached here.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

	private static GoogleAnalyticsTracker s_instance = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return s_instance;
	}

	public void start(String accountId, Context context) {
	}

	public void trackEvent(String category, String action, String label, int value) {
	}

	public void trackPageView(String page) {
	}

	public void dispatch() {
	}

	public void stop() {
	}
}
