/*
 * Stores up to COUNT integer settings in an array and records in the setFlags bitmask which ids
 * have been assigned. The typed getters return the stored value only when its bit is set, and
 * otherwise return a fixed fallback. set ignores ids outside the array and returns the instance so
 * calls can be chained, and merge copies another instance's assigned entries over this one.
 */
package http2

/**
 * Settings values indexed by id. A bit in [setFlags] marks each id that has been given a value.
 */
class Settings2 {
    private val values = IntArray(COUNT)
    private var setFlags = 0

    /**
     * Reads the raw slot without checking the flag, so an unset id gives 0, and an id outside 0
     * until COUNT throws ArrayIndexOutOfBoundsException.
     */
    fun getValue(id: Int): Int {
        return values[id]
    }

    val headerTableSize: Int
        get() = if (setFlags and (1 shl HEADER_TABLE_SIZE) == 0) -1 else values[HEADER_TABLE_SIZE]
    val initialWindowSize: Int
        get() = if (setFlags and (1 shl INITIAL_WINDOW_SIZE) == 0) 65535 else values[INITIAL_WINDOW_SIZE]
    val maxConcurrentStreams: Int
        get() = if (setFlags and (1 shl MAX_CONCURRENT_STREAMS) == 0) Int.MAX_VALUE else values[MAX_CONCURRENT_STREAMS]

    /**
     * The caller supplies the fallback, unlike the other getters, which have fixed defaults.
     */
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (setFlags and (1 shl MAX_FRAME_SIZE) == 0) defaultValue else values[MAX_FRAME_SIZE]
    }

    fun isSet(id: Int): Boolean {
        return setFlags and (1 shl id) != 0
    }

    /**
     * An id below 0 or at or above COUNT is silently dropped, so only bits 0 to 9 can ever be set.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id >= 0 && id < values.size) {
            setFlags = setFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Counts distinct assigned ids; setting id 1 once and id 7 twice gives 2.
     */
    fun size(): Int {
        return Integer.bitCount(setFlags)
    }

    /**
     * Entries assigned in other overwrite ours, and entries it lacks leave ours untouched.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other.getValue(i))
        }
    }

    companion object {
        const val HEADER_TABLE_SIZE = 1

        const val MAX_CONCURRENT_STREAMS = 4

        /** Total number of settings. */
        const val COUNT = 10

        const val INITIAL_WINDOW_SIZE = 7

        const val MAX_FRAME_SIZE = 5
    }
}
