package unnamed

import android.animation.ValueAnimator

/** Moves the tab bar's indicator along with its animation. */
class AnimationUpdater(private val layout: ScrollIndicatorLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.position = animation.animatedValue as Float
        layout.invalidate()
    }
}
