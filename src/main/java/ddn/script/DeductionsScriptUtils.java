/*
 * Extends the shared Rhino helper with deductions-specific state: a config object and a vm object
 * that callers set, plus scope setup that registers the deductions JavaScript interface.
 */
package ddn.script;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils;
import au.gov.welsarix.elvinor.ddn.rhino.DeductionsJavascriptInterface;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;

/**
 * Rhino utilities for the deductions scripts; the extensions come from {@link DeductionsJavascriptInterface}.
 */
public class DeductionsScriptUtils extends RhinoUtils {
    public NativeObject configObject;
    public NativeObject vm;

    public void setConfigObject(NativeObject configObject) {
        this.configObject = configObject;
    }

    public void setVm(NativeObject vm) {
        this.vm = vm;
    }

    public NativeObject getVm() {
        return vm;
    }

    @Override
    public void setupExtensions(ScriptableObject scope) {
        // Called with the scope to install extensions, and only the deductions interface is
        // registered here.
        DeductionsJavascriptInterface.init(scope);
    }
}
