/*
 * Study level search info screen; adds nothing to SearchInfoFragment's behaviour.
 */
package au.gov.welsarix.tortaren.fragments.add

import shared.core.base.module.ui.fragments.SearchInfoFragment

class StudyLevelSearchInfoFragment : SearchInfoFragment()
