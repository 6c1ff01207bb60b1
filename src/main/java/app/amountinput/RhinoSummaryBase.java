/*
 * Holds the script engine wrapper for summary loaders; setVm must run before callFunction, which
 * forwards a function name to that wrapper.
 */
package app.amountinput;

import au.gov.welsarix.elvinor.inm.rhino.InmJs;

import org.mozilla.javascript.NativeObject;

public class RhinoSummaryBase {
  public InmJs vm;

  public void setVm(InmJs vm) {
    this.vm = vm;
  }

  public Object callFunction(NativeObject vm, String funcName) {
    return this.vm.callFunction(vm, funcName);
  }
}
