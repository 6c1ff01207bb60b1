/*
 * Exposes an account authenticator to the Android AccountManager through a bound service. When the
 * system binds with the authenticator action, onBind hands back the binder of one shared
 * Authenticator, which is built lazily and kept in a static field so every instance of the service
 * returns the same object. Binds with any other action get no interface.
 */
package au.gov.welsarix.centrelinkexpressplus.library.base.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class ElvinorAuthenticatorService extends Service {

	/**
	 * Static, so the first service instance to bind creates the Authenticator on the application
	 * context, and later instances reuse it.
	 */
	public static Authenticator authenticator;

	public final Authenticator getAuthenticator() {

		// The null check makes creation happen once; without it each bind would replace the shared
		// instance and earlier binders would belong to an object no longer held here.
		if (null == authenticator) {
			authenticator = new Authenticator(getApplicationContext());
		}

		return authenticator;
	}

	@Override
	public IBinder onBind(Intent intent) {

		String action = intent.getAction();

		// Any other action, such as a plain bind from app code, yields null, so the caller
		// receives no binder.
		return action.equals(AccountManager.ACTION_AUTHENTICATOR_INTENT) ? getAuthenticator()
																											.getIBinder() : null;
	}

	// Stub authenticator: every operation returns null
	public static class Authenticator extends AbstractAccountAuthenticator {

		/**
		 * The context goes to AbstractAccountAuthenticator, which uses it when answering
		 * AccountManager calls.
		 */
		public Authenticator(Context context) {
			super(context);
		}

		@Override
		public Bundle addAccount(
														 AccountAuthenticatorResponse accountAuthenticatorResponse,
														 String s,
														 String s2,
														 String[] strings,
														 Bundle bundle) throws NetworkErrorException {

			return null;
		}

		@Override
		public Bundle confirmCredentials(
																		 AccountAuthenticatorResponse accountAuthenticatorResponse,
																		 Account account,
																		 Bundle bundle) {

			return null;
		}

		@Override
		public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
			return null;
		}

		@Override
		public Bundle getAuthToken(
															 AccountAuthenticatorResponse accountAuthenticatorResponse,
															 Account account,
															 String s,
															 Bundle bundle) throws NetworkErrorException {

			return null;
		}

		@Override
		public String getAuthTokenLabel(String s) {
			return null;
		}

		@Override
		public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
			return null;
		}

		@Override
		public Bundle updateCredentials(
																		AccountAuthenticatorResponse accountAuthenticatorResponse,
																		Account account,
																		String s,
																		Bundle bundle) {
			return null;
		}
	}
}
