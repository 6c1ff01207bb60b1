package app.core.shared.modules.prao.ui.declaration;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

/**
 * Tells the PRAO script how the declaration was answered, by the confirm label it gave, then
 * closes the sheet.
 */
public class DeclarationSheetListener {

    private final DeclarationSheetView sheet;

    public DeclarationSheetListener(DeclarationSheetView sheet) {
        this.sheet = sheet;
    }

    public void onConfirm() {
        PraoBridge.getInstance().didDismissDeclaration(sheet.getModel().getConfirmButton(), true);
        sheet.dismiss();
    }

    public void onCancel() {
        PraoBridge.getInstance().didDismissDeclaration(sheet.getModel().getConfirmButton(), false);
        sheet.dismiss();
    }
}
