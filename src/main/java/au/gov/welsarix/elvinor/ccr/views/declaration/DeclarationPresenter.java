/*
 * Turns the dialog's accept and close actions into bridge notifications, true for accept and false
 * for close, and dismisses the dialog after each.
 */
package au.gov.welsarix.elvinor.ccr.views.declaration;

import android.content.Context;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;

public class DeclarationPresenter implements DeclarationContract.Presenter {

    private DeclarationContract.View view;

    public DeclarationPresenter(DeclarationContract.View view) {
        this.view = view;
    }

    /**
     * The bridge is fetched from Injection on each call rather than kept in a field.
     */
    private CcrBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public void accept(String declarationId) {
        getBridge().didDismissDeclaration(declarationId, true);
        view.dismissDialog();
    }

    @Override
    public void close(String declarationId) {
        getBridge().didDismissDeclaration(declarationId, false);
        view.dismissDialog();
    }

    /**
     * The context is ignored; the result is the dialog's root, which is null until its layout has
     * run.
     */
    @Override
    public android.view.View getView(Context context) {
        return view.getView();
    }
}
