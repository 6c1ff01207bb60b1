/*
 * Turns REI message codes and payloads into display text, by mapping each code to a string
 * resource and then filling that text's %s placeholders. Alert and confirm events are rebuilt with
 * their button, heading and message fields localised; their listeners and flags are copied across
 * unchanged. Message text is built by localising an optional single code, then appending a joined
 * list of message maps. Each map goes from localiseMessage through localiseTextWithParams and
 * localiseCodeWithArgs to formatLocalisedCode. Each parameter passes through localiseItem first.
 * Every lookup ends in getResIdForCode, whose R.string.rei_unmapped result is the sentinel callers
 * test for "no mapping".
 */
package app.rei.text

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsAlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R
import util.DateUtils

/**
 * Translates REI message codes into localised display strings and resolves
 * parameterised message text.
 */
object ReiMessagesResolver {

    // ─────────────────────────────────────────────────────────────────────────
    // Public API — REI event localisation
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Translates all localisable strings in a [JsAlertEvent] from REI codes
     * to localised display strings, returning a new event with translated fields.
     */
    fun localiseAlertEvent(context: Context, original: JsAlertEvent): JsAlertEvent =
        JsAlertEvent(
            okButtonText = localiseCode(context, original.okButtonText),
            heading = localiseCode(context, original.heading),
            message = buildAlertText(context, original.message, original.messages),
            type = original.type,
            onOkButtonClickListener = original.onOkButtonClickListener,
            isCancelable = original.isCancelable,
        )

    /**
     * Translates all localisable strings in a [JsConfirmEvent] from REI codes
     * to localised display strings, returning a new event with translated fields.
     */
    fun localiseConfirmEvent(context: Context, original: JsConfirmEvent): JsConfirmEvent =
        JsConfirmEvent(
            okButtonText = localiseCode(context, original.okButtonText),
            cancelButtonText = localiseCode(context, original.cancelButtonText),
            heading = localiseCode(context, original.heading),
            message = buildAlertText(context, original.message, original.messages),
            onOkButtonClickListener = original.onOkButtonClickListener,
            onCancelButtonClickListener = original.onCancelButtonClickListener,
        )

    // ─────────────────────────────────────────────────────────────────────────
    // Private helpers — REI event localisation
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Combines a raw [message] code and an optional [messages] list into a single
     * resolved display string, using [localiseCode] for the code and
     * [joinMessages] for the list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildAlertText(context: Context, message: String?, messages: Any?): String {
        // The builder starts empty, so an event with neither a message code nor a usable list gets
        // an empty message string rather than null.
        val sb = StringBuilder()
        // Both parts are optional and independent: a null message skips the heading text, and a
        // missing or non-list messages value skips the joined part.
        if (message != null) {
            // localiseCode returns null only for null input, so for a non-null message this is
            // either the mapped resource text or the code itself when no mapping exists.
            val translated = localiseCode(context, message)
            // The two newlines separate the single message from the joined list that may follow.
            // They are appended even when no list follows, so a lone message code "X" yields its
            // text followed by a blank line.
            if (translated != null) sb.append("$translated\n\n")
        }
        (messages as? List<Map<String, Any?>>)?.let { list ->
            joinMessages(context, list)?.let { joined -> sb.append(joined) }
        }
        // Result order is fixed: the single message (if any) first, then the joined list, which
        // contains its own blank-line separators between items.
        return sb.toString()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // REI field-level helpers (JSON payload parsing)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Resolves a single REI field value to a human-readable string.
     *
     * - If [item] is a [String] that matches a known code → localised string resource.
     * - If [item] is a [String] shaped like a `yyyy-MM-dd` date → reformatted to locale date.
     * - Otherwise → [item] is returned unchanged.
     */
    private fun localiseItem(context: Context, item: Any?): Any? {
        // Only String items are candidates for translation; numbers, maps and null pass straight
        // through, so String.format later renders them with its own conversion rules.
        if (item is String) {
            // The code lookup runs before the date check, so a string that is a known code is
            // always translated and never treated as a date.
            val resId = getResIdForCode(item)
            // rei_unmapped is the sentinel returned by getResIdForCode and getButtonResId when no
            // branch matches; anything else is a real resource to load.
            if (resId != R.string.rei_unmapped) return context.getString(resId)

            // The pattern needs the whole string to match, because Regex.matches is a full match.
            // The first two digits are optional, so both yyyy-MM-dd and yy-MM-dd shapes pass. The
            // month must be 00 to 12 and the day 00 to 31. A month of 13, a day of 32 or any
            // trailing time part makes the match fail, and the item is returned as is.
            val isDate = Regex("([0-9][0-9])?[0-9][0-9]-(0[0-9]|1[0-2])-([0-2][0-9]|3[0-1])")
                .matches(item)
            // Matching the shape does not prove the value is a real calendar date, so the
            // formatter call below is guarded.
            if (isDate) {
                // Any exception from the formatter is caught here, so a bad date never aborts
                // building the whole message.
                return try {
                    // The formatted text replaces the raw value as the substitution argument; its
                    // exact output depends on DateUtils.
                    DateUtils.formatDefaultDate(item)
                } catch (e: Exception) {
                    // The failure is logged with its stack under the same tag used elsewhere in
                    // this object, so the log can be traced alongside the other lookup debug
                    // lines.
                    AppLogger.tag("ReiStringConstant")
                        .errorWithStack(e, "Can not convert to Locale date:$item")
                    // On failure the raw date-shaped string is used unchanged, so the message
                    // still shows the original value.
                    item
                }
            }
        }
        // Reached for non-strings and for strings that are neither a mapped code nor date-shaped;
        // they are returned unchanged.
        return item
    }

    /** Maps each element of [param] through [localiseItem]. */
    @Suppress("UNCHECKED_CAST")
    fun localiseItems(context: Context, param: ArrayList<*>?): List<*>? =
        param?.map { localiseItem(context, it) }

    /**
     * Resolves a raw REI code string to a human-readable string by looking up
     * the corresponding string resource.
     *
     * @return The resolved string, or [code] unchanged if no mapping exists.
     */
    fun localiseCode(context: Context, code: String?): String? {
        // A null code propagates as null, which lets event fields such as an absent cancel button
        // text stay null in the rebuilt event.
        if (code == null) return null
        // Button words such as "OK" are also resolved here, because getResIdForCode falls back to
        // getButtonResId before returning the sentinel.
        val resId = getResIdForCode(code)
        // An unmapped code is returned as given, not as null, so callers cannot tell "unmapped"
        // from "mapped" by nullness; the raw code simply shows on screen.
        return if (resId != R.string.rei_unmapped) context.getString(resId) else code
    }

    /**
     * Concatenates a list of REI message objects into a single string, separating
     * messages with blank lines.
     *
     * @param formatter Optional custom formatter `(code, localisedText) -> String`.
     *   When `null`, the localised text alone is used.
     * @return `null` when [messageList] is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun joinMessages(
        context: Context,
        messageList: List<Map<String, Any?>>,
        formatter: ((code: String, localisedText: String) -> String)? = null,
    ): String? {
        // Logging happens before the empty check, so empty lists are logged too.
        AppLogger.tag("ReiStringConstant").debug(messageList.toString())
        // Only a truly empty list yields null. A non-empty list whose entries all lack a String
        // "text" yields an empty string instead, and buildAlertText then appends nothing visible.
        if (messageList.isEmpty()) return null
        // Accumulates the localised messages in list order.
        val sb = StringBuilder()
        // Entries for which localiseMessage returns null are skipped entirely and add no
        // separator.
        messageList.forEachIndexed { index, message ->
            localiseMessage(context, message)?.let { text ->
                if (index > 0 && sb.isNotBlank()) sb.append("\n\n")
                // The raw code is read again so a custom formatter can see both the code and its
                // localised text. It cannot be null here, because localiseMessage returns non-null
                // only when "text" is a String.
                val code = message["text"] as? String
                // Separator rule traced: with three entries where the first lacks "text", index 1
                // sees a blank builder and adds no separator, and index 2 adds one. The result is
                // "B\n\nC", with no leading blank line. A blank localised text also leaves the
                // builder blank, so the next item gets no separator either.
                when {
                    // With a formatter, its output replaces the localised text for that entry;
                    // without one, the localised text is appended as is.
                    formatter != null && code != null -> sb.append(formatter(code, text))
                    else                              -> sb.append(text)
                }
            }
        }
        // The result never ends with a separator, because separators are only placed before an
        // item.
        return sb.toString()
    }

    /**
     * Resolves a single REI message object (`text` code plus optional `params`)
     * to a fully-formatted display string.
     *
     * @return `null` when the message has no `text` string.
     */
    @Suppress("UNCHECKED_CAST")
    fun localiseMessage(context: Context, message: Map<String, Any?>): String? {
        // Only the "text" key selects the code. A missing key, null or any non-String value makes
        // this message resolve to null, which joinMessages then skips.
        message["text"]?.let { textMessage ->
            if (textMessage is String)
                // Parameters come from "params" and are localised item by item, so codes inside
                // them are translated and date-shaped strings are reformatted before they are
                // substituted.
                return localiseTextWithParams(
                    context,
                    textMessage,
                    localiseItems(context, message["params"] as? ArrayList<*>),
                )
        }
        // Also reached when "text" is present but not a String.
        return null
    }

    /**
     * Formats an error map into an interpolated string.
     *
     * The `error` entry is a code; the `errorParams` entry holds positional
     * `%s`-style substitution values.
     */
    @Suppress("UNCHECKED_CAST")
    fun localiseError(context: Context, value: Map<String, Any?>): String? {
        (value["error"])?.let { errorMessage ->
            if (errorMessage is String)
                // Same flow as localiseMessage but keyed on "error" and "errorParams". If
                // "errorParams" is not an ArrayList the cast gives null, and the text is still
                // formatted, with every placeholder filled by the empty-string padding.
                return localiseTextWithParams(
                    context,
                    errorMessage,
                    localiseItems(context, value["errorParams"] as? ArrayList<*>),
                )
        }
        // Returned when "error" is absent or not a String; callers must handle null here, unlike
        // localiseCode, which only returns null for null input.
        return null
    }

    /**
     * Calls [localiseCodeWithArgs] with [textID] as the format string and
     * [params] as the positional substitution arguments.
     */
    private fun localiseTextWithParams(
        context: Context,
        textID: String,
        params: List<*>?,
    ): String? =
        when {
            // The list is spread into the vararg so each element becomes its own positional
            // argument. Both branches end in localiseCodeWithArgs, which adds the same ten empty
            // strings, so even a call with no params gets its placeholders filled. For example,
            // with params of size 2 and a text holding three %s, the third %s receives "".
            params != null -> localiseCodeWithArgs(context, textID, *params.toTypedArray())
            else           -> localiseCodeWithArgs(context, textID)
        }

    /**
     * Resolves [code] to a localised string then applies [args] as `%s`-style
     * positional substitutions. Ten empty strings are appended after [args] so
     * that placeholders without a supplied value are filled with "".
     */
    fun localiseCodeWithArgs(context: Context, code: String, vararg args: Any?): String? =
        formatLocalisedCode(context, code, *args, "", "", "", "", "", "", "", "", "", "")

    /**
     * Core resolution function: maps [code] to a string resource, retrieves the
     * localised text, and interpolates [args] via [formatString].
     */
    private fun formatLocalisedCode(context: Context, code: String, vararg args: Any?): String? {
        // Because the only caller adds ten padding values, args.size logged here is always the
        // supplied count plus ten.
        AppLogger.tag("ReiStringConstant")
            .debug("getStringFromCodeWithArgs:$code args:${args.size}")
        // localiseCode yields the resource text, or the code itself when unmapped, so unmapped
        // codes are also run through String.format below.
        val value = localiseCode(context, code)
        // Through localiseCodeWithArgs, args is never empty, so formatting always runs. Text
        // without format specifiers comes back unchanged, because String.format ignores surplus
        // arguments. value is non-null here because code is a non-null String.
        return if (args.isNotEmpty() && value != null) formatString(value, *args) else value
    }

    /** Applies [String.format] to [string], returning an empty string on format errors. */
    private fun formatString(string: String, vararg args: Any?): String =
        try {
            // Uses the default-locale String.format, so number conversions such as %d follow the
            // device locale. Positional forms such as %2$s pick arguments by index, including the
            // padding entries.
            String.format(string, *args)
        } catch (e: Exception) {
            // Format errors are caught broadly: a stray % or a specifier that does not fit its
            // argument type makes format throw. So do more placeholders than supplied args plus
            // ten. In each case the whole message becomes an empty string rather than partial
            // text.
            AppLogger.tag("ReiStringConstant")
                .errorWithStack(e, "Can not get correct string:$string with arg size:${args.size}")
            ""
        }

    // ─────────────────────────────────────────────────────────────────────────
    // Private — code → string resource ID mapping
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Returns the string resource ID for a REI [code].
     *
     * Falls back to [getButtonResId] for unmapped codes (button labels etc.),
     * and returns [R.string.rei_unmapped] when no mapping exists.
     */
    private fun getResIdForCode(code: String): Int {
        // Called once per lookup, so each localised field, message and string parameter adds a
        // debug line with its raw code.
        AppLogger.tag("ReiStringConstant").debug("from:$code")
        // The match is exact and case-sensitive, so "t1" or " T1" find no branch and fall through
        // to getButtonResId. Codes T607 to T609 have no branch here either and come back as
        // rei_unmapped. The empty string maps to R.string.empty_string, so an empty code yields
        // that resource's text and not the sentinel. The button words "Yes", "No", "OK" and
        // "Warning" reuse the resources of T1, T2, T3 and T15 through the fallback.
        return when (code) {
            "T1" -> R.string.T1
            "T2" -> R.string.T2
            "T3" -> R.string.T3
            "T4" -> R.string.T4
            "T5" -> R.string.T5
            "T6" -> R.string.T6
            "T7" -> R.string.T7
            "T8" -> R.string.T8
            "T9" -> R.string.T9
            "T10" -> R.string.T10
            "T11" -> R.string.T11
            "T12" -> R.string.T12
            "T13" -> R.string.T13
            "T14" -> R.string.T14
            "T15" -> R.string.T15
            "T16" -> R.string.T16
            "T17" -> R.string.T17
            "T18" -> R.string.T18
            "T19" -> R.string.T19
            "T20" -> R.string.T20
            "T21" -> R.string.T21
            "T22" -> R.string.T22
            "T23" -> R.string.T23
            "T24" -> R.string.T24
            "T25" -> R.string.T25
            "T26" -> R.string.T26
            "T27" -> R.string.T27
            "T28" -> R.string.T28
            "T29" -> R.string.T29
            "T30" -> R.string.T30
            "T31" -> R.string.T31
            "T32" -> R.string.T32
            "T33" -> R.string.T33
            "T34" -> R.string.T34
            "T35" -> R.string.T35
            "T36" -> R.string.T36
            "T37" -> R.string.T37
            "T38" -> R.string.T38
            "T39" -> R.string.T39
            "T40" -> R.string.T40
            "T41" -> R.string.T41
            "T42" -> R.string.T42
            "T43" -> R.string.T43
            "T44" -> R.string.T44
            "T45" -> R.string.T45
            "T46" -> R.string.T46
            "T47" -> R.string.T47
            "T48" -> R.string.T48
            "T49" -> R.string.T49
            "T50" -> R.string.T50
            "T51" -> R.string.T51
            "T52" -> R.string.T52
            "T53" -> R.string.T53
            "T54" -> R.string.T54
            "T55" -> R.string.T55
            "T56" -> R.string.T56
            "T57" -> R.string.T57
            "T58" -> R.string.T58
            "T59" -> R.string.T59
            "T60" -> R.string.T60
            "T61" -> R.string.T61
            "T62" -> R.string.T62
            "T63" -> R.string.T63
            "T64" -> R.string.T64
            "T65" -> R.string.T65
            "T66" -> R.string.T66
            "T67" -> R.string.T67
            "T68" -> R.string.T68
            "T69" -> R.string.T69
            "T70" -> R.string.T70
            "T71" -> R.string.T71
            "T72" -> R.string.T72
            "T73" -> R.string.T73
            "T74" -> R.string.T74
            "T75" -> R.string.T75
            "T76" -> R.string.T76
            "T77" -> R.string.T77
            "T78" -> R.string.T78
            "T79" -> R.string.T79
            "T80" -> R.string.T80
            "T81" -> R.string.T81
            "T82" -> R.string.T82
            "T83" -> R.string.T83
            "T84" -> R.string.T84
            "T85" -> R.string.T85
            "T86" -> R.string.T86
            "T87" -> R.string.T87
            "T88" -> R.string.T88
            "T89" -> R.string.T89
            "T90" -> R.string.T90
            "T91" -> R.string.T91
            "T92" -> R.string.T92
            "T93" -> R.string.T93
            "T94" -> R.string.T94
            "T95" -> R.string.T95
            "T96" -> R.string.T96
            "T97" -> R.string.T97
            "T98" -> R.string.T98
            "T99" -> R.string.T99
            "R716" -> R.string.R716
            "R717" -> R.string.R717
            "T100" -> R.string.T100
            "T101" -> R.string.T101
            "T102" -> R.string.T102
            "T103" -> R.string.T103
            "T104" -> R.string.T104
            "T105" -> R.string.T105
            "T106" -> R.string.T106
            "T107" -> R.string.T107
            "T108" -> R.string.T108
            "T109" -> R.string.T109
            "T110" -> R.string.T110
            "T111" -> R.string.T111
            "T112" -> R.string.T112
            "T113" -> R.string.T113
            "T114" -> R.string.T114
            "T115" -> R.string.T115
            "T116" -> R.string.T116
            "T117" -> R.string.T117
            "T118" -> R.string.T118
            "T119" -> R.string.T119
            "T120" -> R.string.T120
            "T121" -> R.string.T121
            "T122" -> R.string.T122
            "T123" -> R.string.T123
            "T124" -> R.string.T124
            "T125" -> R.string.T125
            "T126" -> R.string.T126
            "T127" -> R.string.T127
            "T128" -> R.string.T128
            "T129" -> R.string.T129
            "T130" -> R.string.T130
            "T131" -> R.string.T131
            "T132" -> R.string.T132
            "T133" -> R.string.T133
            "T134" -> R.string.T134
            "T135" -> R.string.T135
            "T136" -> R.string.T136
            "T137" -> R.string.T137
            "T138" -> R.string.T138
            "T139" -> R.string.T139
            "T140" -> R.string.T140
            "T141" -> R.string.T141
            "T142" -> R.string.T142
            "T143" -> R.string.T143
            "T144" -> R.string.T144
            "T145" -> R.string.T145
            "T146" -> R.string.T146
            "T147" -> R.string.T147
            "T148" -> R.string.T148
            "T149" -> R.string.T149
            "T150" -> R.string.T150
            "T151" -> R.string.T151
            "T152" -> R.string.T152
            "T153" -> R.string.T153
            "T154" -> R.string.T154
            "T155" -> R.string.T155
            "T156" -> R.string.T156
            "T157" -> R.string.T157
            "T158" -> R.string.T158
            "T159" -> R.string.T159
            "T160" -> R.string.T160
            "T161" -> R.string.T161
            "T162" -> R.string.T162
            "T163" -> R.string.T163
            "T164" -> R.string.T164
            "T165" -> R.string.T165
            "T166" -> R.string.T166
            "T167" -> R.string.T167
            "T168" -> R.string.T168
            "T169" -> R.string.T169
            "T170" -> R.string.T170
            "T171" -> R.string.T171
            "T172" -> R.string.T172
            "T173" -> R.string.T173
            "T174" -> R.string.T174
            "T175" -> R.string.T175
            "T176" -> R.string.T176
            "T177" -> R.string.T177
            "T178" -> R.string.T178
            "T179" -> R.string.T179
            "T180" -> R.string.T180
            "T181" -> R.string.T181
            "T182" -> R.string.T182
            "T183" -> R.string.T183
            "T184" -> R.string.T184
            "T185" -> R.string.T185
            "T186" -> R.string.T186
            "T187" -> R.string.T187
            "T188" -> R.string.T188
            "T189" -> R.string.T189
            "T190" -> R.string.T190
            "T191" -> R.string.T191
            "T192" -> R.string.T192
            "T193" -> R.string.T193
            "T194" -> R.string.T194
            "T195" -> R.string.T195
            "T196" -> R.string.T196
            "T197" -> R.string.T197
            "T198" -> R.string.T198
            "T199" -> R.string.T199
            "T200" -> R.string.T200
            "T201" -> R.string.T201
            "T202" -> R.string.T202
            "T203" -> R.string.T203
            "T204" -> R.string.T204
            "T205" -> R.string.T205
            "T206" -> R.string.T206
            "T207" -> R.string.T207
            "T208" -> R.string.T208
            "T209" -> R.string.T209
            "T210" -> R.string.T210
            "T211" -> R.string.T211
            "T212" -> R.string.T212
            "T213" -> R.string.T213
            "T214" -> R.string.T214
            "T215" -> R.string.T215
            "T216" -> R.string.T216
            "T217" -> R.string.T217
            "T218" -> R.string.T218
            "T219" -> R.string.T219
            "T220" -> R.string.T220
            "T221" -> R.string.T221
            "T222" -> R.string.T222
            "T223" -> R.string.T223
            "T224" -> R.string.T224
            "T225" -> R.string.T225
            "T226" -> R.string.T226
            "T227" -> R.string.T227
            "T228" -> R.string.T228
            "T229" -> R.string.T229
            "T230" -> R.string.T230
            "T231" -> R.string.T231
            "T232" -> R.string.T232
            "T233" -> R.string.T233
            "T234" -> R.string.T234
            "T235" -> R.string.T235
            "T236" -> R.string.T236
            "T237" -> R.string.T237
            "T238" -> R.string.T238
            "T239" -> R.string.T239
            "T240" -> R.string.T240
            "T241" -> R.string.T241
            "T242" -> R.string.T242
            "T243" -> R.string.T243
            "T244" -> R.string.T244
            "T245" -> R.string.T245
            "T246" -> R.string.T246
            "T247" -> R.string.T247
            "T248" -> R.string.T248
            "T249" -> R.string.T249
            "T250" -> R.string.T250
            "T251" -> R.string.T251
            "T252" -> R.string.T252
            "T253" -> R.string.T253
            "T254" -> R.string.T254
            "T255" -> R.string.T255
            "T256" -> R.string.T256
            "T257" -> R.string.T257
            "T258" -> R.string.T258
            "T259" -> R.string.T259
            "T260" -> R.string.T260
            "T261" -> R.string.T261
            "T262" -> R.string.T262
            "T263" -> R.string.T263
            "T264" -> R.string.T264
            "T265" -> R.string.T265
            "T266" -> R.string.T266
            "T267" -> R.string.T267
            "T268" -> R.string.T268
            "T269" -> R.string.T269
            "T270" -> R.string.T270
            "T271" -> R.string.T271
            "T272" -> R.string.T272
            "T273" -> R.string.T273
            "T274" -> R.string.T274
            "T275" -> R.string.T275
            "T276" -> R.string.T276
            "T277" -> R.string.T277
            "T278" -> R.string.T278
            "T279" -> R.string.T279
            "T280" -> R.string.T280
            "T281" -> R.string.T281
            "T282" -> R.string.T282
            "T283" -> R.string.T283
            "T284" -> R.string.T284
            "T285" -> R.string.T285
            "T286" -> R.string.T286
            "T287" -> R.string.T287
            "T288" -> R.string.T288
            "T289" -> R.string.T289
            "T290" -> R.string.T290
            "T291" -> R.string.T291
            "T292" -> R.string.T292
            "T293" -> R.string.T293
            "T294" -> R.string.T294
            "T295" -> R.string.T295
            "T296" -> R.string.T296
            "T297" -> R.string.T297
            "T298" -> R.string.T298
            "T299" -> R.string.T299
            "T300" -> R.string.T300
            "T301" -> R.string.T301
            "T302" -> R.string.T302
            "T303" -> R.string.T303
            "T304" -> R.string.T304
            "T305" -> R.string.T305
            "T306" -> R.string.T306
            "T307" -> R.string.T307
            "T308" -> R.string.T308
            "T309" -> R.string.T309
            "T310" -> R.string.T310
            "T311" -> R.string.T311
            "T312" -> R.string.T312
            "T313" -> R.string.T313
            "T314" -> R.string.T314
            "T315" -> R.string.T315
            "T316" -> R.string.T316
            "T317" -> R.string.T317
            "T318" -> R.string.T318
            "T319" -> R.string.T319
            "T320" -> R.string.T320
            "T321" -> R.string.T321
            "T322" -> R.string.T322
            "T323" -> R.string.T323
            "T324" -> R.string.T324
            "T325" -> R.string.T325
            "T326" -> R.string.T326
            "T327" -> R.string.T327
            "T328" -> R.string.T328
            "T329" -> R.string.T329
            "T330" -> R.string.T330
            "T331" -> R.string.T331
            "T332" -> R.string.T332
            "T333" -> R.string.T333
            "T334" -> R.string.T334
            "T335" -> R.string.T335
            "T336" -> R.string.T336
            "T337" -> R.string.T337
            "T338" -> R.string.T338
            "T339" -> R.string.T339
            "T340" -> R.string.T340
            "T341" -> R.string.T341
            "T342" -> R.string.T342
            "T343" -> R.string.T343
            "T344" -> R.string.T344
            "T345" -> R.string.T345
            "T346" -> R.string.T346
            "T347" -> R.string.T347
            "T348" -> R.string.T348
            "T349" -> R.string.T349
            "T350" -> R.string.T350
            "T351" -> R.string.T351
            "T352" -> R.string.T352
            "T353" -> R.string.T353
            "T354" -> R.string.T354
            "T355" -> R.string.T355
            "T356" -> R.string.T356
            "T357" -> R.string.T357
            "T358" -> R.string.T358
            "T359" -> R.string.T359
            "T360" -> R.string.T360
            "T361" -> R.string.T361
            "T362" -> R.string.T362
            "T363" -> R.string.T363
            "T364" -> R.string.T364
            "T365" -> R.string.T365
            "T366" -> R.string.T366
            "T367" -> R.string.T367
            "T368" -> R.string.T368
            "T369" -> R.string.T369
            "T370" -> R.string.T370
            "T371" -> R.string.T371
            "T372" -> R.string.T372
            "T373" -> R.string.T373
            "T374" -> R.string.T374
            "T375" -> R.string.T375
            "T376" -> R.string.T376
            "T377" -> R.string.T377
            "T378" -> R.string.T378
            "T379" -> R.string.T379
            "T380" -> R.string.T380
            "T381" -> R.string.T381
            "T382" -> R.string.T382
            "T383" -> R.string.T383
            "T384" -> R.string.T384
            "T385" -> R.string.T385
            "T386" -> R.string.T386
            "T387" -> R.string.T387
            "T388" -> R.string.T388
            "T389" -> R.string.T389
            "T390" -> R.string.T390
            "T391" -> R.string.T391
            "T392" -> R.string.T392
            "T393" -> R.string.T393
            "T394" -> R.string.T394
            "T395" -> R.string.T395
            "T396" -> R.string.T396
            "T397" -> R.string.T397
            "T398" -> R.string.T398
            "T399" -> R.string.T399
            "T400" -> R.string.T400
            "T401" -> R.string.T401
            "T402" -> R.string.T402
            "T403" -> R.string.T403
            "T404" -> R.string.T404
            "T405" -> R.string.T405
            "T406" -> R.string.T406
            "T407" -> R.string.T407
            "T408" -> R.string.T408
            "T409" -> R.string.T409
            "T410" -> R.string.T410
            "T411" -> R.string.T411
            "T412" -> R.string.T412
            "T413" -> R.string.T413
            "T414" -> R.string.T414
            "T415" -> R.string.T415
            "T416" -> R.string.T416
            "T417" -> R.string.T417
            "T418" -> R.string.T418
            "T419" -> R.string.T419
            "T420" -> R.string.T420
            "T421" -> R.string.T421
            "T422" -> R.string.T422
            "T423" -> R.string.T423
            "T424" -> R.string.T424
            "T425" -> R.string.T425
            "T426" -> R.string.T426
            "T427" -> R.string.T427
            "T428" -> R.string.T428
            "T429" -> R.string.T429
            "T430" -> R.string.T430
            "T431" -> R.string.T431
            "T432" -> R.string.T432
            "T433" -> R.string.T433
            "T434" -> R.string.T434
            "T435" -> R.string.T435
            "T436" -> R.string.T436
            "T437" -> R.string.T437
            "T438" -> R.string.T438
            "T439" -> R.string.T439
            "T440" -> R.string.T440
            "T441" -> R.string.T441
            "T442" -> R.string.T442
            "T443" -> R.string.T443
            "T444" -> R.string.T444
            "T445" -> R.string.T445
            "T446" -> R.string.T446
            "T447" -> R.string.T447
            "T448" -> R.string.T448
            "T449" -> R.string.T449
            "T450" -> R.string.T450
            "T451" -> R.string.T451
            "T452" -> R.string.T452
            "T453" -> R.string.T453
            "T454" -> R.string.T454
            "T455" -> R.string.T455
            "T456" -> R.string.T456
            "T457" -> R.string.T457
            "T458" -> R.string.T458
            "T459" -> R.string.T459
            "T460" -> R.string.T460
            "T461" -> R.string.T461
            "T462" -> R.string.T462
            "T463" -> R.string.T463
            "T464" -> R.string.T464
            "T465" -> R.string.T465
            "T466" -> R.string.T466
            "T467" -> R.string.T467
            "T468" -> R.string.T468
            "T469" -> R.string.T469
            "T470" -> R.string.T470
            "T471" -> R.string.T471
            "T472" -> R.string.T472
            "T473" -> R.string.T473
            "T474" -> R.string.T474
            "T475" -> R.string.T475
            "T476" -> R.string.T476
            "T477" -> R.string.T477
            "T478" -> R.string.T478
            "T479" -> R.string.T479
            "T480" -> R.string.T480
            "T481" -> R.string.T481
            "T482" -> R.string.T482
            "T483" -> R.string.T483
            "T484" -> R.string.T484
            "T485" -> R.string.T485
            "T486" -> R.string.T486
            "T487" -> R.string.T487
            "T488" -> R.string.T488
            "T489" -> R.string.T489
            "T490" -> R.string.T490
            "T491" -> R.string.T491
            "T492" -> R.string.T492
            "T493" -> R.string.T493
            "T494" -> R.string.T494
            "T495" -> R.string.T495
            "T496" -> R.string.T496
            "T497" -> R.string.T497
            "T498" -> R.string.T498
            "T499" -> R.string.T499
            "T500" -> R.string.T500
            "T501" -> R.string.T501
            "T502" -> R.string.T502
            "T503" -> R.string.T503
            "T504" -> R.string.T504
            "T505" -> R.string.T505
            "T506" -> R.string.T506
            "T507" -> R.string.T507
            "T508" -> R.string.T508
            "T509" -> R.string.T509
            "T510" -> R.string.T510
            "T511" -> R.string.T511
            "T512" -> R.string.T512
            "T513" -> R.string.T513
            "T514" -> R.string.T514
            "T515" -> R.string.T515
            "T516" -> R.string.T516
            "T517" -> R.string.T517
            "T518" -> R.string.T518
            "T519" -> R.string.T519
            "T520" -> R.string.T520
            "T521" -> R.string.T521
            "T522" -> R.string.T522
            "T523" -> R.string.T523
            "T524" -> R.string.T524
            "T525" -> R.string.T525
            "T526" -> R.string.T526
            "T527" -> R.string.T527
            "T528" -> R.string.T528
            "T529" -> R.string.T529
            "T530" -> R.string.T530
            "T531" -> R.string.T531
            "T532" -> R.string.T532
            "T533" -> R.string.T533
            "T534" -> R.string.T534
            "T535" -> R.string.T535
            "T536" -> R.string.T536
            "T537" -> R.string.T537
            "T538" -> R.string.T538
            "T539" -> R.string.T539
            "T540" -> R.string.T540
            "T541" -> R.string.T541
            "T542" -> R.string.T542
            "T543" -> R.string.T543
            "T544" -> R.string.T544
            "T545" -> R.string.T545
            "T546" -> R.string.T546
            "T547" -> R.string.T547
            "T548" -> R.string.T548
            "T549" -> R.string.T549
            "T550" -> R.string.T550
            "T551" -> R.string.T551
            "T552" -> R.string.T552
            "T553" -> R.string.T553
            "T554" -> R.string.T554
            "T555" -> R.string.T555
            "T556" -> R.string.T556
            "T557" -> R.string.T557
            "T558" -> R.string.T558
            "T559" -> R.string.T559
            "T560" -> R.string.T560
            "T561" -> R.string.T561
            "T562" -> R.string.T562
            "T563" -> R.string.T563
            "T564" -> R.string.T564
            "T565" -> R.string.T565
            "T566" -> R.string.T566
            "T567" -> R.string.T567
            "T568" -> R.string.T568
            "T569" -> R.string.T569
            "T570" -> R.string.T570
            "T571" -> R.string.T571
            "T572" -> R.string.T572
            "T573" -> R.string.T573
            "T574" -> R.string.T574
            "T575" -> R.string.T575
            "T576" -> R.string.T576
            "T577" -> R.string.T577
            "T578" -> R.string.T578
            "T579" -> R.string.T579
            "T580" -> R.string.T580
            "T581" -> R.string.T581
            "T582" -> R.string.T582
            "T583" -> R.string.T583
            "T584" -> R.string.T584
            "T585" -> R.string.T585
            "T586" -> R.string.T586
            "T587" -> R.string.T587
            "T588" -> R.string.T588
            "T589" -> R.string.T589
            "T590" -> R.string.T590
            "T591" -> R.string.T591
            "T592" -> R.string.T592
            "T593" -> R.string.T593
            "T594" -> R.string.T594
            "T595" -> R.string.T595
            "T596" -> R.string.T596
            "T597" -> R.string.T597
            "T598" -> R.string.T598
            "T599" -> R.string.T599
            "T600" -> R.string.T600
            "T601" -> R.string.T601
            "T602" -> R.string.T602
            "T603" -> R.string.T603
            "T604" -> R.string.T604
            "T605" -> R.string.T605
            "T606" -> R.string.T606
            "T610" -> R.string.T610
            "T611" -> R.string.T611
            "T612" -> R.string.T612
            "T613" -> R.string.T613
            "T614" -> R.string.T614
            "T615" -> R.string.T615
            "T616" -> R.string.T616
            "T617" -> R.string.T617
            "T618" -> R.string.T618
            "T619" -> R.string.T619
            "T620" -> R.string.T620
            "T621" -> R.string.T621
            "T622" -> R.string.T622
            "T623" -> R.string.T623
            "T624" -> R.string.T624
            "T625" -> R.string.T625
            "T626" -> R.string.T626
            "T627" -> R.string.T627
            "T628" -> R.string.T628
            "T629" -> R.string.T629
            "T630" -> R.string.T630
            "T631" -> R.string.T631
            "T632" -> R.string.T632
            "T633" -> R.string.T633
            "T634" -> R.string.T634
            "T635" -> R.string.T635
            "T636" -> R.string.T636
            "T637" -> R.string.T637
            "T638" -> R.string.T638
            "T639" -> R.string.T639
            "T640" -> R.string.T640
            "T641" -> R.string.T641
            "T642" -> R.string.T642
            "T643" -> R.string.T643
            "T644" -> R.string.T644
            "T645" -> R.string.T645
            "T646" -> R.string.T646
            "T647" -> R.string.T647
            "T648" -> R.string.T648
            "T649" -> R.string.T649
            "T650" -> R.string.T650
            "T651" -> R.string.T651
            "T652" -> R.string.T652
            "T653" -> R.string.T653
            "T654" -> R.string.T654
            "T655" -> R.string.T655
            "T656" -> R.string.T656
            "R1" -> R.string.R1
            "R2" -> R.string.R2
            "R3" -> R.string.R3
            "R4" -> R.string.R4
            "R5" -> R.string.R5
            "R6" -> R.string.R6
            "R7" -> R.string.R7
            "R8" -> R.string.R8
            ""   -> R.string.empty_string

            // fall through to button labels and other unmapped codes
            else -> getButtonResId(code)
        }
    }

    /**
     * Maps a REI code that represents a button label to its string resource.
     *
     * Returns [R.string.rei_unmapped] for unknown codes.
     */
    private fun getButtonResId(code: String): Int =
        when (code) {
            "Yes"     -> R.string.T1
            "No"      -> R.string.T2
            "OK"      -> R.string.T3
            "Warning" -> R.string.T15
            else      -> R.string.rei_unmapped
        }
}
