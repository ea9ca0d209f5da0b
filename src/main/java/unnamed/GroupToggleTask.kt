/*
 * Sets a fixed list of pending rules on or off, with the work done on the IO dispatcher. batch
 * hands the list to a batch runner. toggle hands it to a toggle worker and then reports back to
 * the user.
 */
package unnamed

import android.widget.Toast
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BoardItem as PendingRule

class GroupToggleTask(
    private val activity: MainActivity,
    private val items: List<PendingRule>,
    private val enable: Boolean
) {

    suspend fun batch() {
        withContext(Dispatchers.IO) {
            val runner = BatchRunner(activity)
            runner.batch(items, enable)
        }
    }

    suspend fun toggle() {
        withContext(Dispatchers.IO) {
            val worker = RuleToggleWorker(activity)
            worker.toggle(items, enable)
        }
        // This runs only after withContext has returned to the caller's dispatcher, so page 1
        // opens and the count toast shows once the IO work is done.
        activity.openPage(1)
        Toast.makeText(activity, "已${if (enable) "开启" else "关闭"} ${items.size} 个", Toast.LENGTH_SHORT).show()
    }
}
