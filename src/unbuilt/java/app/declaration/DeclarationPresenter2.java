/*
 * Holds declaration HTML for a view and reports the user's choice to the declaration bridge,
 * sending true on accept and false on close.
 */
package app.declaration;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.pch.declaration.DeclarationContract;

import pch.DeclarationHolder;

public class DeclarationPresenter2 implements DeclarationContract.Presenter {

    public String declarationHtml;

    @Override
    public void start() {
    }

    @Override
    public void accept() {
        DhsLogger.tag("DeclarationPresenter").debug("accept()");
        DeclarationHolder.getBridge().didDismissDeclaration(true);
    }

    @Override
    public void close() {
        DhsLogger.tag("DeclarationPresenter").debug("close()");
        DeclarationHolder.getBridge().didDismissDeclaration(false);
    }

    public void setDeclarationHtml(String html) {
        declarationHtml = html;
    }

    @Override
    public void bindView(DeclarationContract.View view) {
        // Pushes the HTML stored so far, which is null if setDeclarationHtml has not been called.
        view.setDeclarationHtml(declarationHtml);
    }
}
