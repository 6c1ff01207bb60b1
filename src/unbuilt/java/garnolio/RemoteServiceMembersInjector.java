/*
 * Static setter that stores a JSRemoteService in the remoteService field of a BaseHost of any type
 * argument, replacing any earlier value.
 */
package garnolio;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import injection.MembersInjector;

public final class RemoteServiceMembersInjector<T> implements MembersInjector<BaseHost<T>> {
    public static <T> void injectRemoteService(BaseHost<T> instance, JSRemoteService remoteService) {
        instance.remoteService = remoteService;
    } // Sets base injected field
}
