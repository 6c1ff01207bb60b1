/*
 * Keeps three agent cookies (dtAdk, dtAdkTag, dtCookie) in static fields and writes them as
 * "name=value" strings into the WebView CookieManager for every domain in the domain set. The
 * setters build each value from the visitor id, session id and encoded app id, store it, and then
 * call setCookie, which loops over the domains and persists the store. restoreCookies writes the
 * stored values again, and deleteCookies writes each name with an empty value. Writing is skipped
 * when the privacy configuration disallows web request events, and dtCookie is only touched in
 * APP_MON mode. Domains must be added before a cookie is set, because each write goes only to the
 * domains present at that moment.
 */
package com.dynatrace.android.agent;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dynatrace.android.agent.conf.AgentMode;
import com.dynatrace.android.agent.util.Utility;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class CookieCreator {

	public static final String COOKIE_NAME_JSA = "dtAdk";
	public static final String COOKIE_NAME_JSA_DTC = "dtCookie";
	public static final String COOKIE_NAME_WSA = "dtAdkTag";
	public static final String COOKIE_DELIMTER = "; ";
	/**
	 * Every cookie write goes to each domain in this set. If the set is empty, nothing is written,
	 * though the store is still flushed. resetCookiesAndDomains replaces the set with a new one
	 * rather than clearing it.
	 */
	public static Set<String> domains = new HashSet<String>();

	private final static String LOGTAG = Global.LOG_PREFIX + "CookieCreator";

	private static String dtAdk;
	private static String dtAdkTag;
	private static String dtCookie;

	private CookieCreator() {

	}

	/**
	 * Returns false when the domain is already in the set. A newly added domain receives no
	 * cookies until the next set call or restoreCookies.
	 */
	public static boolean addDomainForCookies(String domain) {
		return domains.add(domain);
	}

	public static void allowFileCookies() {
		CookieManager.setAcceptFileSchemeCookies(true);
	}

	/**
	 * Only cookies that have a stored value are cleared. The field is nulled first, then "name="
	 * with an empty value is written to all domains.
	 */
	public static void deleteCookies(Context context) {
		if (dtAdkTag != null) {
			dtAdkTag = null;
			setCookie(context, makeCookie(COOKIE_NAME_WSA, null));
		}
		if (dtAdk != null) {
			dtAdk = null;
			setCookie(context, makeCookie(COOKIE_NAME_JSA, null));
		}
		if (dtCookie != null) {
			dtCookie = null;
			setCookie(context, makeCookie(COOKIE_NAME_JSA_DTC, null));
		}
	}

	@SuppressWarnings("deprecation")
	private static CookieManager getCookieMgr(Context context) {
		try {
			if (Build.VERSION.SDK_INT < 21) {
				if (context != null) {
					CookieSyncManager.createInstance(context);
				}
				CookieSyncManager.getInstance();
			}
			if (!CookieManager.getInstance().acceptCookie()) {
				CookieManager.getInstance().setAcceptCookie(true);
			}
			return CookieManager.getInstance();
		} catch (Exception exception) {
			Utility.zlogE(LOGTAG, exception.toString());
			return null;
		}
	}

	public static String getDtAdk() {
		return dtAdk;
	}

	public static String getDtAdkTag() {
		return dtAdkTag;
	}

	public static String getDtCookie() {
		return dtCookie;
	}

	/**
	 * For example, ("dtAdk", null) gives "dtAdk=" and ("dtAdk", "abc") gives "dtAdk=abc". The
	 * result is never null.
	 */
	private static String makeCookie(String name, String value) {
		String cookie = name + "=";
		if (value != null) {
			cookie += value;
		}
		return cookie;
	}

	/**
	 * Clears only the in-memory state; cookies already written into the CookieManager stay there.
	 */
	public static void resetCookiesAndDomains() {
		dtAdkTag = null;
		dtAdk = null;
		dtCookie = null;
		domains = new HashSet<String>();
	}

	/**
	 * Each cookie is rewritten from its stored value, and a null value produces "name=".
	 */
	public static void restoreCookies(Context context) {
		if (!AdkSettings.getInstance().getPrivacyConfiguration().shouldCollectEvent(EventType.WEB_REQUEST)) {
			return;
		}

		restoreDtAdk(context);
		restoreDtAdkTag(context);
		restoreDtCookie(context);
	}

	private static void restoreDtAdk(Context context) {
		setCookie(context, makeCookie(COOKIE_NAME_JSA, dtAdk));

		if (Global.DEBUG) {
			Utility.zlogI(LOGTAG, "Restoring dtADK cookie: " + dtAdk);
		}
	}

	private static void restoreDtAdkTag(Context context) {
		setCookie(context, makeCookie(COOKIE_NAME_WSA, dtAdkTag));

		if (Global.DEBUG) {
			Utility.zlogI(LOGTAG, "Restoring dtADKTag cookie: " + dtAdkTag);
		}
	}

	private static void restoreDtCookie(Context context) {
		// The same APP_MON condition as setDTCookieForJsAgent, so dtCookie is only restored in the
		// mode where it is set.
		if (AdkSettings.getInstance().getConfiguration().mode == AgentMode.APP_MON) {
			setCookie(context, makeCookie(COOKIE_NAME_JSA_DTC, dtCookie));

			if (Global.DEBUG) {
				Utility.zlogI(LOGTAG, String.format("Restoring dtCookie cookie: " + dtCookie));
			}
		}
	}

	/**
	 * Stores the value even when context is null, and returns the cookie string so callers can
	 * embed it in their own headers.
	 */
	private static String setADKCookieForJsAgent(Context context, final String value) {
		CookieCreator.dtAdk = value;
		final String cookie = makeCookie(COOKIE_NAME_JSA, value);
		setCookie(context, cookie);
		return cookie;
	}

	/**
	 * A non-null value replaces the tag. A null value rewrites the last underscore segment of the
	 * current tag to "0", e.g. "MT_3_1_abc_7" becomes "MT_3_1_abc_0". A tag whose only underscore
	 * is at index 0, or that has none, stays unchanged. The cookie is written in every case that
	 * passes the privacy check, and a null tag gives "dtAdkTag=".
	 */
	public static void setADKTagCookieForWsAgent(Context context, String value) {
		if (!AdkSettings.getInstance().getPrivacyConfiguration().shouldCollectEvent(EventType.WEB_REQUEST)) {
			return;
		}

		if (value != null) {
			CookieCreator.dtAdkTag = value;
		} else if (CookieCreator.dtAdkTag != null) {
			int indexOfUnderscore = CookieCreator.dtAdkTag.lastIndexOf("_");
			if (indexOfUnderscore > 0) {
				CookieCreator.dtAdkTag = CookieCreator.dtAdkTag.substring(0, indexOfUnderscore) + "_0";
			}
		}
		setCookie(context, makeCookie(COOKIE_NAME_WSA, CookieCreator.dtAdkTag));
	}

	private static void setCookie(Context context, String cookie) {
		setCookie(context, cookie, domains);
	}

	/**
	 * For example, visitorId 12 and sessionId 3 give "12_3". Outside APP_MON mode nothing is
	 * stored or written.
	 */
	private static void setDTCookieForJsAgent(Context context, long visitorId, long sessionId) {
		if (AdkSettings.getInstance().getConfiguration().mode == AgentMode.APP_MON) {
			dtCookie = String.format("%d_%d", visitorId, sessionId);
			setCookie(context, makeCookie(COOKIE_NAME_JSA_DTC, dtCookie));
		}
	}

	/**
	 * Sets the cookies in order: ADK, then dtCookie, then the tag. With serverId 1 and
	 * appIdEncoded "xyz", the tag is "MT_3_1_0_0_xyz_0_0_0".
	 */
	public static void setHybridCookiesForJsAgent(Context context, long visitorId, long sessionId, String appIdEncoded) {
		setADKCookieForJsAgent(context, visitorId, sessionId, appIdEncoded);
		setDTCookieForJsAgent(context, visitorId, sessionId);
		String dtAdkTag = String.format("MT_%s_%d_0_0_%s_0_0_0", "3", AdkSettings.getInstance().serverId, appIdEncoded);
		setADKTagCookieForWsAgent(context, dtAdkTag);
	}

	/**
	 * Returns before writing or flushing if the manager is unavailable or the cookie is null.
	 * Otherwise the same string goes to every domain, followed by flush on API 21 and above or
	 * CookieSyncManager.sync below.
	 */
	private static void setCookie(Context context, String cookie, Collection<String> domainsList) {
		CookieManager cookieMgr = getCookieMgr(context);
		if (cookieMgr == null || cookie == null) {
			return;
		}

		for (String domain : domainsList) {
			if (Global.DEBUG) {
				Utility.zlogI(LOGTAG, String.format("acceptCookie:%s cookie:%s domain: %s", cookieMgr.acceptCookie(), cookie, domain));
			}
			cookieMgr.setCookie(domain, cookie);
		}

		if (Build.VERSION.SDK_INT >= 21) {
			CookieManager.getInstance().flush(); /* CookieSyncManager is deprecated from API LVL 21 */
		} else {
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * When privacy forbids web request events, returns "dtAdk=" and neither stores nor writes
	 * anything. Otherwise 12, 3 and "xyz" give the stored value "12_3_xyz_m" and the return
	 * "dtAdk=12_3_xyz_m".
	 */
	public static String setADKCookieForJsAgent(Context context, long visitorId, long sessionId, String appIdEncoded) {
		if (!AdkSettings.getInstance().getPrivacyConfiguration().shouldCollectEvent(EventType.WEB_REQUEST)) {
			return makeCookie(COOKIE_NAME_JSA, "");
		}
		return setADKCookieForJsAgent(context, String.format("%d_%d_%s_m", visitorId, sessionId, appIdEncoded));
	}
}
