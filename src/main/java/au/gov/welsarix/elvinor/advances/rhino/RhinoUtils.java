/*
 * Advances variant of the common RhinoUtils whose setupExtensions hook registers the advances
 * JavaScript callbacks on the scope.
 */
package au.gov.welsarix.elvinor.advances.rhino;

import java.io.Serializable;

import org.mozilla.javascript.ScriptableObject;

public class RhinoUtils extends au.gov.welsarix.elvinor.common.utils.RhinoUtils implements Serializable {

    @Override
    public void setupExtensions(ScriptableObject scope) {
        AdvancesJavascriptInterface.init(scope);
    }
}
