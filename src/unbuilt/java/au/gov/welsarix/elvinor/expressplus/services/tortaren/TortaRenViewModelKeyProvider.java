package au.gov.welsarix.elvinor.expressplus.services.tortaren;

import app.injection2.b_2;

public final class TortaRenViewModelKeyProvider implements ik.a_2 {
  public static String viewModelKey() {
    // The key is derived from the class name in TortaRenViewModelKey.
    return b_2.c(TortaRenViewModelKey.viewModelClassName());
  }
}
