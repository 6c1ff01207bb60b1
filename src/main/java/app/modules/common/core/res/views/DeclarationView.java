package app.modules.common.core.res.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.modules.common.core.res.LayoutIds;
import app.modules.common.core.res.ViewIds;
import au.gov.welsarix.elvinor.res.events.IAcceptDeclarationEvent;

/**
 * The declaration shown over the employment-status screens; accepting or declining posts
 * IAcceptDeclarationEvent.
 */
public class DeclarationView extends FrameLayout {

    public DeclarationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.res_declaration, this, true);
        findViewById(ViewIds.res_declaration_accept).setOnClickListener(v -> new IAcceptDeclarationEvent(true).postSticky());
        findViewById(ViewIds.res_declaration_decline).setOnClickListener(v -> new IAcceptDeclarationEvent(false).postSticky());
    }
}
