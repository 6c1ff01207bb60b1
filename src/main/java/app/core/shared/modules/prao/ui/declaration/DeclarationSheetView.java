package app.core.shared.modules.prao.ui.declaration;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.prao.viewmodel.DeclarationViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The PRAO declaration in a bottom sheet: title, text and the confirm and cancel buttons the
 * script names. The buttons report to the listener.
 */
public class DeclarationSheetView {

    private final BottomSheetDialog dialog;
    private final DeclarationViewModel model;
    private final View view;
    private DeclarationSheetListener listener;

    private DeclarationSheetView(BottomSheetDialog dialog, DeclarationViewModel model) {
        this.dialog = dialog;
        this.model = model;
        view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.prao_declaration_sheet, null, false);
        ((TextView) view.findViewById(R.id.prao_declaration_title)).setText(model.getTitle());
        ((WebView) view.findViewById(R.id.prao_declaration_text)).loadDataWithBaseURL(null, model.getDetail(), "text/html", "utf-8", null);
        Button confirm = view.findViewById(R.id.prao_declaration_confirm);
        confirm.setText(model.getConfirmButton());
        confirm.setOnClickListener(v -> { if (listener != null) listener.onConfirm(); });
        Button cancel = view.findViewById(R.id.prao_declaration_cancel);
        cancel.setText(model.getCancelButton());
        cancel.setOnClickListener(v -> { if (listener != null) listener.onCancel(); });
        // Only the buttons close the sheet.
        dialog.setCancelable(false);
    }

    public static DeclarationSheetView create(BottomSheetDialog dialog, DeclarationViewModel model) {
        return new DeclarationSheetView(dialog, model);
    }

    public void setListener(DeclarationSheetListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public DeclarationViewModel getModel() {
        return model;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
