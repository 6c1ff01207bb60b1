/*
 * Lazily builds one ReceiptView per presenter; getView is synchronized so that concurrent first
 * calls cannot create two views.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import android.content.Context;

public class ReceiptPresenter implements ReceiptContract.Presenter {
    private ReceiptContract.View view;

    @Override
    public synchronized ReceiptContract.View getView(Context context) {

        if (view == null) {
            view = new ReceiptView(context);
            view.layout(this);
        }
        return view;
    }
}
