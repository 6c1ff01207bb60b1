/*
 * getKey passes EntryPageViewModelClassName's string to b_2.c and returns the result unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels;

import ik.a_2;

import app.injection2.b_2;

/**
 * Provides the key for {@link EntryPageViewModel}.
 */
public final class EntryPageViewModelKey implements a_2 {
  public static String getKey() {
    return b_2.c(EntryPageViewModelClassName.getClassName());
  }
}
