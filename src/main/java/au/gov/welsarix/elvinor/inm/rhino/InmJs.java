package au.gov.welsarix.elvinor.inm.rhino;

import au.gov.welsarix.elvinor.common.utils.RhinoUtils;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;

/**
 * The income management script engine: the shared scope holds the InmJavascriptInterface callbacks
 * and the scripts; model is the script's global inm object and vm the view model it builds.
 */
public class InmJs extends RhinoUtils implements Serializable {

    private NativeObject model;
    private NativeObject vm;

    @Override
    public void setupExtensions(ScriptableObject scope) {
        InmJavascriptInterface.init(scope);
    }

    public NativeObject getModel() {
        return model;
    }

    public void setModel(NativeObject model) {
        this.model = model;
    }

    public NativeObject getVm() {
        return vm;
    }

    public void setVm(NativeObject vm) {
        this.vm = vm;
    }
}
