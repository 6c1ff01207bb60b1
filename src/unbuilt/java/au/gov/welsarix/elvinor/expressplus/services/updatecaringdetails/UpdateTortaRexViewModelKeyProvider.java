package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails;

import app.injection2.b_2;

public final class UpdateTortaRexViewModelKeyProvider implements ik.a_2 {
  public static String viewModelKey() {
    // The key is derived from the class name in UpdateTortaRexViewModelKey.
    return b_2.c(UpdateTortaRexViewModelKey.viewModelClassName());
  }
}
