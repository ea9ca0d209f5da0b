package unnamed

import android.system.StructStat

/** One entry of the helper's file listing: its path, its depth in the walk, its stat data if read. */
class StatRecord(@JvmField val path: String, @JvmField val type: Int, @JvmField val stat: StructStat?)
