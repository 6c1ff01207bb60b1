/*
 * Pairs a presenter with a single loadMessages call and a view interface that adds no methods of
 * its own.
 */
package au.gov.welsarix.elvinor.fie.messages;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;

public interface MessagesContract {
    interface Presenter extends BasePresenter2 {
        void loadMessages();
    }

    interface MessagesView extends BaseView2 {
    }
}
