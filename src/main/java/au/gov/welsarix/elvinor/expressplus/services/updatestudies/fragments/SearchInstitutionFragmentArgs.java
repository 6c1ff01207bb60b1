package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments for the institution search screen: the "state" whose institutions are listed.
 */
public class SearchInstitutionFragmentArgs implements NavArgs {
  private String state;

  public static SearchInstitutionFragmentArgs fromBundle(Bundle bundle) {
    SearchInstitutionFragmentArgs result = new SearchInstitutionFragmentArgs();
    result.state = bundle.getString("state");
    return result;
  }

  public String getState() {
    return state;
  }
}
