/*
 * Reports a continue or back choice to the shared DeclarationHolder: continue passes true to
 * didDismissImportantInformation and back passes false, each after logging the choice; start does
 * nothing.
 */
package importantinfo;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.pch.importantinfo.ImportantInformationContract;

import declaration.DeclarationHolder;

public class ImportantInformationPresenter implements ImportantInformationContract.Presenter
{
    @Override
    public void start()
    {
    }

    @Override
    public void onContinueSelected()
    {
        DhsLogger.tag("ImportantInformationPre").log("continueSelected");
        DeclarationHolder.getInstance().didDismissImportantInformation(true);
    }

    @Override
    public void onBackSelected()
    {
        DhsLogger.tag("ImportantInformationPre").log("backSelected");
        DeclarationHolder.getInstance().didDismissImportantInformation(false);
    }
}
