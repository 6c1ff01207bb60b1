/*
 * Holds a static setter that injection code calls to give a PrivacyFragment its
 * CoroutineDispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Members injector for {@link PrivacyFragment}.
 */
public final class PrivacyFragmentMembersInjector
    implements mi.a_2<PrivacyFragment> {

    public static void injectDispatcher(
            PrivacyFragment instance, CoroutineDispatcher dispatcher
    ) {
        // Plain assignment with no null check; a repeat call replaces the value.
        instance.dispatcher = dispatcher;
    }

}
