package au.gov.welsarix.elvinor.erdi.views.declaration;

import android.content.Context;

import au.gov.welsarix.elvinor.erdi.Injection;

/**
 * Tells the erdi script whether the declaration was accepted, then closes the sheet.
 */
public class DeclarationPresenter implements DeclarationContract.Presenter {

    private final DeclarationContract.View view;

    public DeclarationPresenter(DeclarationContract.View view) {
        this.view = view;
    }

    @Override
    public void accept(String declarationId) {
        Injection.getBridge().didDismissDeclaration(declarationId, true);
        view.dismissDialog();
    }

    @Override
    public void close(String declarationId) {
        Injection.getBridge().didDismissDeclaration(declarationId, false);
        view.dismissDialog();
    }

    @Override
    public android.view.View getView(Context context) {
        return view.getView();
    }
}
