package shared.app.core.feature.fie.declaration;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.mapping.HtmlFormatter;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieStrings;

/**
 * The income estimate declaration screen.
 */
public class DeclarationView extends FrameLayout implements BaseView2<DeclarationPresenter> {
    private DeclarationPresenter presenter;

    public DeclarationView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(DeclarationPresenter presenter) {
        this.presenter = presenter;
    }

    public DeclarationPresenter getPresenter() {
        return presenter;
    }

    private Declaration declaration;

    public void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    public Declaration getDeclaration() {
        return declaration;
    }

    /** Draws the declaration's heading and text, and the buttons to accept or decline it. */
    public void render() {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(getContext());
        header.setText(declaration.getHeader());
        column.addView(header);
        TextView message = new TextView(getContext());
        message.setText(HtmlFormatter.INSTANCE.fromHtml(declaration.getMessage()));
        column.addView(message);
        Button accept = new Button(getContext());
        accept.setText(FieStrings.confirm);
        accept.setOnClickListener(v -> presenter.accept());
        column.addView(accept);
        Button decline = new Button(getContext());
        decline.setText(FieStrings.cancel);
        decline.setOnClickListener(v -> presenter.decline());
        column.addView(decline);
        addView(column);
    }
}
