/*
 * Rhino function that reads showDeclaration and declarationHtml from its first argument,
 * defaulting to false and an empty string. It posts a sticky DeclarationEvent that pairs a
 * Declaration, titled from a string resource, with the show flag.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.fie.events.DeclarationEvent;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration;

import app.core.base.data.fie.FieStringConstants;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnShowDeclarationChanged extends BaseFunction {

    private String getString(int i) {
        return DHSApplication.getInstance().getString(i);
    }

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        NativeObject nativeRoot = (NativeObject) args[0];

        Object object = nativeRoot.get("showDeclaration");
        boolean showDeclaration = false;
        if (object != null) {
            // A present value must be a Boolean, or the unboxing cast fails.
            showDeclaration = (boolean)object;
        }

        object = nativeRoot.get("declarationHtml");
        String declaration = "";
        if (object != null) {
            declaration = object.toString();
        }
        // The declaration is built even when showDeclaration is false, so subscribers always
        // receive its title and text along with the flag.
        new DeclarationEvent(new Declaration(getString(FieStringConstants.DECLARATION_TITLE), declaration), showDeclaration).postSticky();
        return super.call(cx, scope, thisObj, args);
    }
}
