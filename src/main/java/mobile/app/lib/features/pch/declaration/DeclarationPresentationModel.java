package mobile.app.lib.features.pch.declaration;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.declaration.DeclarationContract;

import mobile.app.lib.features.pch.PresenterHolder;

/**
 * Presenter of the declaration overlay. The declaration text is set before the view is laid out
 * and handed to the view when it attaches.
 */
public class DeclarationPresentationModel extends BasePresentationModel implements DeclarationContract.Presenter {

    private DeclarationContract.View view;
    private String declarationHtml;

    public void setDeclarationHtml(String declarationHtml) {
        this.declarationHtml = declarationHtml;
        if (view != null) {
            view.setDeclarationHtml(declarationHtml);
        }
    }

    @Override
    public void attachView(DeclarationContract.View view) {
        this.view = view;
        view.setDeclarationHtml(declarationHtml);
    }

    @Override
    public void start() {
    }

    /**
     * The overlay closes on either answer; the presenter keeps the answer.
     */
    @Override
    public void onAccept() {
        PresenterHolder.getPresenter().answerDeclaration(true);
    }

    @Override
    public void onDecline() {
        PresenterHolder.getPresenter().answerDeclaration(false);
    }
}
