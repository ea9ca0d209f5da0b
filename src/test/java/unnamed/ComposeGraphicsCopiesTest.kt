/*
 * Runs with Robolectric's native graphics, so real Canvas, Path and platform filter objects are
 * built and not stubbed. The tests cover a layer factory tied to a host view and its window
 * attachment, a color filter's platform object and equality, a canvas unwrapper, a vector-path
 * node that fills and then strokes with a cached stroke style, and a prefetch controller given no
 * states.
 */
package unnamed

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Canvas
import android.widget.FrameLayout
import com.youjumpijump.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The copies of Compose UI parts that draw or hold Android views, through their own public calls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeGraphicsCopiesTest {
    @Test
    fun graphicsContextMakesLayersDisposesThemOnceAndHostsViewLayers() {
        val view = TouchView(RuntimeEnvironment.getApplication())
        val layers = ViewLayerFactory(view)
        assertFalse(layers.attached)
        val layer = layers.create()
        assertTrue(layer.backend is NodeBackend)
        // The first dispose releases the backend; after released is reset, a second dispose leaves
        // it false, so a layer is disposed only once.
        layers.dispose(layer)
        assertTrue(layer.disposed && layer.backend.released)
        layer.backend.released = false
        layers.dispose(layer)
        assertFalse(layer.backend.released)
        // The first call adds one container child to the view, and later calls return that same
        // container.
        val container = layers.getOrCreateLayer(view) as ComposeViewGroup
        assertSame(container, layers.getOrCreateLayer(view))
        assertEquals(1, view.childCount)
        assertEquals(true, container.getTag(R.id.hide_graphics_layer_in_inspector_tag))
        // Memory callbacks are registered while the view is attached.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        root.addView(view)
        // attached follows the view joining and leaving a window, which is when memory callbacks
        // are held.
        assertTrue(layers.attached)
        root.removeView(view)
        assertFalse(layers.attached)
    }

    @Test
    fun blendModeColorFilterBuildsAndroidsFilterAndEqualsByColorAndMode() {
        // The color sits in the upper 32 bits of the Long; the filter hands the platform the plain
        // ARGB Int.
        val red = 0xFFFF0000L shl 32
        // Blend mode 5 becomes SRC_IN, as asserted below.
        val filter = BlendModeColorFilter(5, red)
        val android = filter.filter as android.graphics.BlendModeColorFilter
        assertEquals(0xFFFF0000.toInt(), android.color)
        assertEquals(BlendMode.SRC_IN, android.mode)
        assertEquals(BlendModeColorFilter(5, red), filter)
        assertEquals(BlendModeColorFilter(5, red).hashCode(), filter.hashCode())
        // Equality depends on both the mode and the color, and so does the hash.
        assertNotEquals(BlendModeColorFilter(3, red), filter)
        assertNotEquals(BlendModeColorFilter(5, 0xFF00FF00L shl 32), filter)
        assertTrue(filter.toString().startsWith("BlendModeColorFilter(color="))
        assertTrue(filter.toString().endsWith(", blendMode=SRC_IN)"))
    }

    @Test
    fun nativeCanvasIsTheWrappedAndroidCanvas() {
        val canvas = Canvas()
        assertSame(canvas, CanvasUtil.getCanvas(CanvasWrapper(canvas)))
        // getCanvas casts its argument, so any holder other than CanvasWrapper throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { CanvasUtil.getCanvas(object : CanvasHolder {}) }
    }

    @Test
    fun vectorPathFillsThenStrokesWithACachedStroke() {
        val drawn = mutableListOf<Pair<Any?, StrokeStyle?>>()
        val scope = object : PaintScope() {
            override fun drawPath(path: PathRef, brush: Any?, alpha: Float, style: StrokeStyle?) {
                drawn += brush to style
            }
        }
        val fill = object : FillBrush {}
        val stroke = object : BrushSpec {}
        val node = AnimatedIndicator()
        node.trackPainter = fill
        node.thumbPainter = stroke
        // The trackAlpha of 2 shows up as the stroke width of 2 asserted below.
        node.trackAlpha = 2f
        node.frames = listOf(PathNode { it.lineTo(10f, 10f) })
        node.draw(scope)
        // Each draw records the fill first, with no style, and then the stroke with its style.
        assertEquals(listOf<Any?>(fill, stroke), drawn.map { it.first })
        assertNull(drawn[0].second)
        val style = drawn[1].second!!
        assertEquals(2f, style.width)
        assertEquals(4f, style.miter)
        assertFalse(node.initialState.path.isEmpty)
        assertFalse(node.needsReset)
        // Every draw adds two entries, so draws fill indices 0-1, 2-3 and 4-5. The second draw
        // reuses the cached stroke style; setting needsEffectReset makes the third draw build a
        // new one.
        node.draw(scope)
        assertSame(style, drawn[3].second)
        node.needsEffectReset = true
        node.draw(scope)
        assertNotSame(style, drawn[5].second)
    }

    @Test
    fun nestedPrefetchWithoutStatesIsReportedNotRejected() {
        // statesByPosition holds one entry per item, null here, and is empty for an empty list.
        assertEquals(0, PrefetchController(null, emptyList<Any>()).statesByPosition.size)
        assertEquals(listOf(null, null), PrefetchController(null, listOf(1, 2)).statesByPosition.toList())
    }
}
