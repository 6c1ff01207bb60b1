/*
 * Static setters that write injected dependencies straight into fields of a DHSApplication: a
 * utility helper, a coroutine dispatcher, a database repository and a timeout checker. Each
 * assigns one field without checks, so those fields must be visible from this package. The calls
 * are independent, so their order does not matter.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.core.base.TimeoutChecker;
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class DHSApplicationMembersInjector implements
        a_2<DHSApplication> {

    public static void injectUtils(DHSApplication instance, AppUtils utils) {
        instance.appUtils = utils;
    }

    public static void injectDispatcher(DHSApplication instance, CoroutineDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void injectRepository(DHSApplication instance, DatabaseRepository repository) {
        instance.databaseRepository = repository;
    }

    public static void injectCoreBase(DHSApplication application, TimeoutChecker timeoutChecker) {
        application.timeoutChecker = timeoutChecker;
    }
}
