package unnamed

import android.system.StructStat
import java.io.File

/** A file that the privileged helper's walk reached, with its stat data. */
class PrivilegeFileNode(@JvmField val path: File, @JvmField val stat: StructStat)

/** A step of the helper's depth-first file walk: the node and how deep it lies. */
class PrivilegeFileDepthFirstEntry(@JvmField val node: Any, @JvmField val depth: Int)
