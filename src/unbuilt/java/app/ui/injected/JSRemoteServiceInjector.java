/*
 * Member-injection helper whose static method writes the given JSRemoteService straight into the
 * layout's jsRemoteService field.
 */
package app.ui.injected;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import injector.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JSRemoteServiceInjector implements MembersInjector<JsObservingFrameLayout> {
  public static void injectJsRemoteService(JsObservingFrameLayout instance, JSRemoteService jsRemoteService) {
    instance.jsRemoteService = jsRemoteService;
  }
}
