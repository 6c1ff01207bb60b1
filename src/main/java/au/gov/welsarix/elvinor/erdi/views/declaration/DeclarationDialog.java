package au.gov.welsarix.elvinor.erdi.views.declaration;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The erdi declaration shown in a bottom sheet: its title and text, with accept and close. The
 * script knows the declaration by its title.
 */
public class DeclarationDialog implements DeclarationContract.View {

    private final BottomSheetDialog bottomSheetDialog;
    private final DeclarationModel model;
    private View root;

    private DeclarationDialog(BottomSheetDialog bottomSheetDialog, DeclarationModel model) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.model = model;
    }

    public static DeclarationDialog getInstance(BottomSheetDialog bottomSheetDialog, DeclarationModel model) {
        return new DeclarationDialog(bottomSheetDialog, model);
    }

    @Override
    public void dismissDialog() {
        bottomSheetDialog.dismiss();
    }

    @Override
    public View getView() {
        // Null until layout has run.
        return root;
    }

    @Override
    public void layout(final DeclarationContract.Presenter presenter) {
        root = LayoutInflater.from(bottomSheetDialog.getContext()).inflate(R.layout.erdi_declaration, null, false);
        ((TextView) root.findViewById(R.id.erdi_declaration_title)).setText(model.getTitle());
        WebView webView = root.findViewById(R.id.erdi_declaration_text);
        webView.loadDataWithBaseURL(null, model.getContent(), "text/html", "utf-8", null);
        root.findViewById(R.id.erdi_declaration_accept).setOnClickListener(v -> presenter.accept(model.getTitle()));
        root.findViewById(R.id.erdi_declaration_close).setOnClickListener(v -> presenter.close(model.getTitle()));
        // Only accept or close dismisses the sheet.
        bottomSheetDialog.setCancelable(false);
    }

    @Override
    public void createObservables() {
    }

    @Override
    public void disposeObservables() {
    }
}
