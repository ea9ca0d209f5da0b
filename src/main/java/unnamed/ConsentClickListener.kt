package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

/** The unlocked agree button of the consent dialog: agrees once, keeping what the callback gives. */
@Suppress("UNUSED_PARAMETER")
class ConsentClickListener(
    private val handled: Ref.BooleanRef,
    private val result: Ref.ObjectRef<*>,
    private val callback: ResultCallback,
    kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (handled.element) return
        handled.element = true
        @Suppress("UNCHECKED_CAST")
        (result as Ref.ObjectRef<Any?>).element = callback.invoke()
    }
}
