package unnamed

import android.widget.Toast
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleBatch(activity: MainActivity, enable: Boolean, rules: ArrayList<*>) {
    // The worker runs on the IO dispatcher; the toast below waits until it finishes.
    withContext(Dispatchers.IO, RuleToggleWorker(rules, activity, enable, null, 0))
    Toast.makeText(activity, "已${if (enable) { "开启" } else { "关闭" }} ${rules.size} 个", Toast.LENGTH_SHORT).show()
    activity.reshowDetail()
}

/**
 * Same IO work as toggleBatch, but without the toast or detail refresh.
 */
suspend fun toggleBatchSilently(items: ArrayList<*>, activity: MainActivity, enable: Boolean) {
    withContext(Dispatchers.IO, RuleToggleWorker(items, activity, enable, null, 1))
}
