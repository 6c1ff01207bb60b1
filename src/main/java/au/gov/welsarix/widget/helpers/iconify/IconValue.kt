package au.gov.welsarix.widget.helpers.iconify

/**
 * Font Awesome 5 icons the widgets draw as text, each with its glyph code point.
 */
enum class IconValue(private val code: Char) {
    fa_angle_right('\uf105'),
    fa_bell('\uf0f3'),
    fa_calendar_day('\uf783'),
    fa_check('\uf00c'),
    fa_check_circle('\uf058'),
    fa_chevron_down('\uf078'),
    fa_comment_dots('\uf4ad'),
    fa_exclamation('\uf12a'),
    fa_exclamation_circle('\uf06a'),
    fa_info_circle('\uf05a'),
    fa_map_marked_alt('\uf5a0'),
    fa_map_marker_alt('\uf3c5'),
    fa_phone('\uf095'),
    fa_question_circle('\uf059'),
    fa_times_circle('\uf057'),
    fa_upload('\uf093'),
    fa_user_plus('\uf234'),
    fa_user_times('\uf235'),
    fa_users('\uf0c0');

    fun character(): Char = code
}
