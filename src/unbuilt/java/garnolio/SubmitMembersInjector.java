package garnolio;

import injection.MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;

//Allows Hilt to perform injection on the view
public final class SubmitMembersInjector implements MembersInjector<Submit> {

    /**
     * Writes the dispatcher straight into the Submit field, null included.
     */
    public static void injectDispatcher(Submit instance, CoroutineDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
