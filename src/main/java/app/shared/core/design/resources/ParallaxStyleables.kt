package app.shared.core.design.resources

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Styleable arrays and attribute indices that the custom views read, under the names they use.
 */
object ParallaxStyleables {
    @JvmField val LinearRadioGroup: IntArray = R.styleable.LinearRadioGroup
    @JvmField val LinearRadioGroup_paddingHorizontal = R.styleable.LinearRadioGroup_paddingHorizontal
    @JvmField val LinearRadioGroup_paddingVertical = R.styleable.LinearRadioGroup_paddingVertical
    @JvmField val LinearRadioGroup_cornerRadius = R.styleable.LinearRadioGroup_cornerRadius
    @JvmField val LinearRadioGroup_itemSpacing = R.styleable.LinearRadioGroup_itemSpacing
    @JvmField val LinearRadioGroup_strokeColor = R.styleable.LinearRadioGroup_strokeColor
    @JvmField val LinearRadioGroup_backgroundColor = R.styleable.LinearRadioGroup_backgroundColor
    @JvmField val LinearRadioGroup_textColor = R.styleable.LinearRadioGroup_textColor
    @JvmField val LinearRadioGroup_checkedBackgroundColor = R.styleable.LinearRadioGroup_checkedBackgroundColor
    @JvmField val LinearRadioGroup_checkedTextColor = R.styleable.LinearRadioGroup_checkedTextColor
    @JvmField val LinearRadioGroup_textSize = R.styleable.LinearRadioGroup_textSize
    @JvmField val LinearRadioGroup_value = R.styleable.LinearRadioGroup_value
    @JvmField val LinearRadioGroup_values = R.styleable.LinearRadioGroup_values

    @JvmField val switchStyleable: IntArray = R.styleable.Switch
    @JvmField val switchSize = R.styleable.Switch_switchSize
    @JvmField val switchCheckedColor = R.styleable.Switch_switchCheckedColor
    @JvmField val switchUncheckedColor = R.styleable.Switch_switchUncheckedColor
    @JvmField val switchChecked = R.styleable.Switch_switchChecked

    @JvmField val NavigationPager: IntArray = R.styleable.NavigationPager
    @JvmField val NavigationPager_defaultRadius = R.styleable.NavigationPager_defaultRadius
    @JvmField val NavigationPager_defaultTextSize = R.styleable.NavigationPager_defaultTextSize
    @JvmField val NavigationPager_arrowWidth = R.styleable.NavigationPager_arrowWidth
    @JvmField val NavigationPager_keyboardAware = R.styleable.NavigationPager_keyboardAware
    @JvmField val NavigationPager_parentViewId = R.styleable.NavigationPager_parentViewId
}
