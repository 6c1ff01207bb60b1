package shared.app.core.feature.fie.declaration;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration;
import au.gov.welsarix.elvinor.fie.BaseView2;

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

    public void render() {
    }
}
