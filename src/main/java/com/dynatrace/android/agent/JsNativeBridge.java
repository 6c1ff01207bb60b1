/*
 * Exposes the agent's action API to JavaScript in registered WebViews under the name
 * "DTXAndroidAgent". Each action entered from JavaScript is kept in an insertion-ordered map keyed
 * by a "name.hashCode" id string. That id is returned to the page and passed back to identify the
 * action in later calls. The constructor registers the bridge as an action listener, so actions
 * that end elsewhere are removed from the map and the web server tag cookie is reset. Cookie work
 * is delegated to CookieCreator. Most report methods return -4 when the id is unknown.
 */
package com.dynatrace.android.agent;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.intf.DTXActionListener;
import com.dynatrace.android.agent.util.Utility;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * Manages the interfaces for the JS SDK native bridge.
 */
public class JsNativeBridge implements DTXActionListener {

	private static final String LOGTAG = Global.LOG_PREFIX + "JsNativeBridge";

	/**
	 * Created lazily by getInstance without synchronization; registerWebView always attaches this
	 * shared instance, not the receiver.
	 */
	private static JsNativeBridge theInstance = null;

	/**
	 * Weak keys mean registration does not keep a WebView alive. The Boolean value only marks
	 * presence.
	 */
	private WeakHashMap<WebView, Boolean> webViewMap = new WeakHashMap<WebView, Boolean>();
	/**
	 * Insertion order lets setRequestCookieForAction fall back to the most recently entered
	 * action.
	 */
	private LinkedHashMap<String, DTXActionImpl> actionMap = new LinkedHashMap<String, DTXActionImpl>();
	/**
	 * Id of the action whose request tag is currently in the dtAdkTag cookie. When that action
	 * leaves, the cookie is reset.
	 */
	private String wsAgentCookieActionId = null;

	/**
	 * Each new instance registers as a listener, so every instance created adds one more listener.
	 */
	public JsNativeBridge() {
		DTXActionImpl.registerActionListener(this);
	}

	private String addToMap(DTXActionImpl element) {
		String actionId = getActionId(element);
		actionMap.put(actionId, element);
		return actionId;
	}

	/**
	 * Two actions with the same name and hashCode get the same key, and the later put replaces the
	 * earlier entry.
	 */
	private String getActionId(DTXActionImpl element) {
		return element.getName()+"."+element.hashCode();
	}

	public static JsNativeBridge getInstance() {
		if (theInstance == null) {
			theInstance = new JsNativeBridge();
		}
		return theInstance;
	}

	/**
	 * Passing null makes CookieCreator zero the last segment of the stored tag rather than delete
	 * the cookie.
	 */
	private void invalidateCookie() {
		setADKTagCookie(null);
		wsAgentCookieActionId = null;
	}

	@JavascriptInterface
	@Deprecated
	public int endVisit(final String dashletId) {
		return Dynatrace.endVisit();
	}

	@JavascriptInterface
	public String enterAction(final String actionName) {
		// Returns the map key to JavaScript, and later calls use it to address this action.
		return addToMap((DTXActionImpl)Dynatrace.enterAction(actionName));
	}

	public DTXActionImpl findAction(String actionId) {
		return actionMap.get(actionId);
	}

	/**
	 * Make sure all events/actions reported so far are sent to the server.
	 */
	@JavascriptInterface
	public void flushEvents() {
		Dynatrace.flushEvents();
	}

	/**
	 * For tag "T" and ADK value "12_3_xyz_m", returns "dtAdkTag=T; dtAdk=12_3_xyz_m". Building the
	 * string also writes the dtAdk cookie through setADKCookie. An empty or null tag gives "".
	 */
	@JavascriptInterface
	public String getCookieForAction(final String actionId) {
		final String requestTag = getRequestTag(actionId);
		if (requestTag != null && requestTag.length() >= 1) {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(CookieCreator.COOKIE_NAME_WSA).append("=").append(requestTag);
			strBuilder.append(CookieCreator.COOKIE_DELIMTER).append(setADKCookie());
			return strBuilder.toString();
		}
		return "";
	}

	@JavascriptInterface
	public String getRequestTag(final String actionId) {
		final DTXActionImpl action = actionMap.get(actionId);
		return action == null ? Core.getRequestTag() : Core.getRequestTag(action.getTagId());
	}

	@JavascriptInterface
	public int leaveAction(final String actionId) {
		final DTXActionImpl element = actionMap.remove(actionId);
		if (element != null) {
			return element.leaveAction();
		} else {
			return -4;
		}
	}

	@Override
	public void onLeaveAction(DTXActionImpl action) {
		final String actionId = getActionId(action);
		actionMap.remove(actionId);
		if (wsAgentCookieActionId != null && wsAgentCookieActionId.equals(actionId)) {
			setADKTagCookie(null);
			wsAgentCookieActionId = null;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public boolean registerWebView(WebView webView) {
		if (null == webView) { return false; }
		Boolean isRegistered = webViewMap.get(webView);
		if (isRegistered != null) {
			return true;
		} else {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.addJavascriptInterface(getInstance(), "DTXAndroidAgent");
			webViewMap.put(webView, true);
			Utility.zlogI(LOGTAG, String.format("WebView %s registered ... using JsNativeBridge", webView));
			return true;
		}
	}

	@JavascriptInterface
	public int reportErrorInteger(final String errorName, final int errorCode, final String actionId) {
		DTXActionImpl action = actionMap.get(actionId);
		if (action != null) {
			return action.reportError(errorName, errorCode);
		} else {
			return Dynatrace.reportError(errorName, errorCode);
		}
	}

	@JavascriptInterface
	public int reportEvent(final String eventName, final String actionId) {
		DTXActionImpl action = actionMap.get(actionId);
		if (action != null) {
			return action.reportEvent(eventName);
		} else {
			return -4;
		}
	}

	@JavascriptInterface
	public int reportValueDouble(final String valueName, final double value, final String actionId) {
		DTXActionImpl action = actionMap.get(actionId);
		if (action != null) {
			return action.reportValue(valueName, value);
		} else {
			return -4;
		}
	}

	@JavascriptInterface
	public int reportValueInteger(final String valueName, final int value, final String actionId) {
		DTXActionImpl action = actionMap.get(actionId);
		if (action != null) {
			return action.reportValue(valueName, value);
		} else {
			return -4;
		}
	}

	@JavascriptInterface
	public int reportValueString(final String valueName, final String value, final String actionId) {
		DTXActionImpl action = actionMap.get(actionId);
		if (action != null) {
			return action.reportValue(valueName, value);
		} else {
			return -4;
		}
	}

	/**
	 * Uses the current session's visitor and session ids. Unless privacy forbids it, the ADK
	 * cookie is also stored and written as a side effect.
	 */
	public String setADKCookie() {
		final Session session = Session.currentSession();
		return CookieCreator.setADKCookieForJsAgent(AdkSettings.getInstance().getContext(), session.visitorId, session.sessionId, AdkSettings.appIdEncoded);
	}

	/**
	 * Passes a null context, so CookieCreator skips creating the CookieSyncManager below API 21.
	 */
	public void setADKTagCookie(String adkTagCookie) {
		CookieCreator.setADKTagCookieForWsAgent(null, adkTagCookie);
	}

	@JavascriptInterface
	public int setGpsLocation(final double longitude, final double latitude) {
		// Only longitude and latitude are set on a location labelled with the GPS provider.
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLongitude(longitude);
		loc.setLatitude(latitude);
		return Dynatrace.setGpsLocation(loc);
	}

	@JavascriptInterface
	public int setRequestCookieForAction(final String actionId) {
		final int captureStatus = Dynatrace.getCaptureStatus();
		if (captureStatus != 2) {
			invalidateCookie();
			return captureStatus;
		}

		// If no action matches the given actionId (e.g. null), the last
		// entered action in the chain of nested actions is used
		DTXActionImpl actionToUse = actionMap.get(actionId);
		if (actionToUse == null) {
			if (Global.DEBUG) {
				Utility.zlogD(LOGTAG, "No action found for actionId=" + actionId);
			}
			// The last key in the insertion-ordered map is the most recently entered action still
			// open.
			Object[] arr = actionMap.keySet().toArray();
			if (arr.length > 0) {
				actionToUse = actionMap.get(arr[arr.length-1]);
			}
		}

		if (actionToUse == null) {
			if (Global.DEBUG) {
				Utility.zlogD(LOGTAG, "An action is needed for this operation but none were found");
			}
			invalidateCookie();
			return -4;
		}

		// Remembered so that onLeaveAction can reset the cookie when this action ends.
		wsAgentCookieActionId = getActionId(actionToUse);
		final String requestTag = Core.getRequestTag(actionToUse.getTagId());
		if (Global.DEBUG) {
			Utility.zlogD(LOGTAG, String.format("Cookie for web server agent using %s from action %s", requestTag, actionToUse.getName()));
		}
		setADKTagCookie(requestTag);
		return captureStatus;
	}

	@JavascriptInterface
	public String enterAction(final String actionName, final String parentActionId) {
		// A missing parent is only logged. The action is still entered, with a null parent.
		DTXActionImpl parentAction = actionMap.get(parentActionId);
		if (parentAction == null) {
			Utility.zlogE(LOGTAG, String.format("Parent action with id=%s does not exist", parentActionId));
		}
		return addToMap((DTXActionImpl)Dynatrace.enterAction(actionName, parentAction));
	}

	@JavascriptInterface
	public int reportErrorInteger(final String errorName, final int errorCode) {
		return reportErrorInteger(errorName, errorCode, null);
	}

}
