/*
 * Empty observable type with no fields; only the behaviour inherited from BaseObservable applies.
 */
package au.gov.welsarix.elvinor.ha.model;

import androidx.databinding.BaseObservable;

public class Summary extends BaseObservable {

}
