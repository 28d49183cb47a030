/*
 * Drives the component by calling the view's player listener directly with an event type and JSON
 * message, then re-laying the view out at the style size and checking emitted events and size and
 * focus state.
 */
package uts.sdk.modules.DCloudUniVideo

import org.junit.Assert.*
import org.junit.Test

class VideoComponentTest {
  private val comp = VideoComponent(1080, 2340).apply { styleWidth = 300f; styleHeight = 200f }
  /**
   * Layout fires onLayout, so layoutWidth and layoutHeight start at 300x200.
   */
  private val view = comp.`$el`!!.apply { layout(300, 200) }

  /**
   * Waits 200 ms before collecting, so events emitted later are missed; clearing leaves each call
   * only its own events.
   */
  private fun play(type: String, msg: String = "{}"): List<Any> {
    view.onPlayerChangedListener!!.onChanged(type, msg)
    view.layout(comp.styleWidth.toInt(), comp.styleHeight.toInt())
    Thread.sleep(200)
    return comp.emitted.toList().also { comp.emitted.clear() }
  }

  private fun state() = listOf(comp.styleWidth, comp.styleHeight, view.isFocused)

  /**
   * Horizontal swaps the screen size to 2340x1080, vertical gives 1080x2340, exit restores 300x200
   * and clears focus.
   */
  @Test fun fullscreenChange() {
    assertEquals(listOf("fullscreenchange" to UniVideoFullScreenChangeEventImpl(UniVideoFullScreenChangeEventDetail(true, "horizontal"))),
      play("fullscreenchange", """{"fullScreen":true,"direction":"horizontal"}"""))
    assertEquals(listOf(2340f, 1080f, true), state())
    play("fullscreenchange", """{"fullScreen":true,"direction":"vertical"}""")
    assertEquals(listOf(1080f, 2340f, true), state())
    play("fullscreenchange", """{"fullScreen":false}""")
    assertEquals(listOf(300f, 200f, false), state())
    view.layout(400, 250)
    assertEquals(listOf<Number>(400, 250), listOf(comp.layoutWidth, comp.layoutHeight))
  }

  /**
   * Toggling controls requests focus only once the view is fullscreen.
   */
  @Test fun controlsToggle() {
    assertEquals(listOf("controlstoggle" to UniVideoControlsToggleEventImpl(UniVideoControlsToggleEventDetail(true))),
      play("controlstoggle", """{"show":true}"""))
    assertFalse(view.isFocused)
    view.isFullscreen = true
    play("controlstoggle", """{"show":true}""")
    assertTrue(view.isFocused)
  }

  @Test fun otherEvents() {
    assertEquals(listOf("fullscreenclick" to UniVideoFullScreenClickEventImpl(UniVideoFullScreenClickEventDetail(5.0, 8.0, 1.0, 2.0))),
      play("fullscreenclick", """{"screenX":5,"screenY":8,"screenWidth":1,"screenHeight":2}"""))
    assertEquals(listOf("timeupdate" to UniVideoTimeUpdateEventImpl(UniVideoTimeUpdateEventDetail(3.5, 60.0))),
      play("timeupdate", """{"currentTime":3.5,"duration":60}"""))
    // A non-JSON error message still yields one error event with code 100001.
    assertEquals(listOf("error" to UniVideoErrorEventImpl(VideoErrorImpl(100001))), play("error", "oops"))
    assertTrue(play("seek").isEmpty())
  }

  /**
   * Gson parses an empty string to null, so this ends in a NullPointerException rather than an
   * event.
   */
  @Test(expected = NullPointerException::class) fun emptyMsgThrows() { play("timeupdate", "") }
}
