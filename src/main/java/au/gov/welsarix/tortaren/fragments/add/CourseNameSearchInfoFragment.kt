/*
 * Course-name search info screen; everything comes from SearchInfoFragment.
 */
package au.gov.welsarix.tortaren.fragments.add

import shared.core.base.module.ui.fragments.SearchInfoFragment

class CourseNameSearchInfoFragment : SearchInfoFragment()
