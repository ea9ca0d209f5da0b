package unnamed

import com.xiwang.jumper.MainActivity

// Kotlin file: 实现协程任务 ViewAttachCoroutine
suspend fun attachView(
    token: Int,
    activity: MainActivity,
    slot: Int,
    callback: ResultCallback?
) {
    // result holds either the built page or whatever showLoadError returns, so a failed build
    // still gets attached below.
    val result = try {
        activity.buildTabPage(slot)
    } catch (error: Throwable) {
        activity.showLoadError(error)
    }
    // A changed currentMode means this build is stale; drop it without touching the page state or
    // callback.
    if (token != activity.currentMode) {
        return
    }
    activity.pageSet.remove(slot)
    // Only the first view for a slot is kept; a later one is discarded.
    if (activity.pageViews[slot] == null) {
        activity.pageViews[slot] = result
        activity.pageContainer?.addView(result)
        activity.layoutPages()
    }
    if (callback != null) {
        callback.invoke()
    }
}
