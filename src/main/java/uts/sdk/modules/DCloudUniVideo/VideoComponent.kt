/*
 * Wraps an IjkPlayerView as the component's element, wiring its player and layout listeners at
 * construction, so every layout copies the view's size into layoutWidth and layoutHeight.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.media.video.ijkplayer.media.IjkPlayerView
import io.dcloud.media.video.ijkplayer.media.OnTextureRenderViewListener
import io.dcloud.uts.component.UTSContainer

class VideoComponent(val screenWidth: Int, val screenHeight: Int) : UTSContainer<IjkPlayerView>() {
  /**
   * Last size the view reported; the style fields are the size the page lays it out at.
   */
  var layoutWidth: Number = 0
  var layoutHeight: Number = 0
  var styleWidth = 0f
  var styleHeight = 0f
  init {
    `$el` = IjkPlayerView()
    `$el`!!.onPlayerChangedListener = OnPlayerChangedListenerImpl(this)
    `$el`!!.setOnTextureRenderViewListener(OnTextureRenderViewListenerImpl(this))
  }
  fun getLayoutWidth() = `$el`!!.width
  fun getLayoutHeight() = `$el`!!.height
}

class OnTextureRenderViewListenerImpl(private val comp: UTSContainer<IjkPlayerView>) : OnTextureRenderViewListener {
  /**
   * The cast means attaching this to any other container throws ClassCastException on the first
   * layout.
   */
  override fun onLayout(width: Int, height: Int) {
    (comp as VideoComponent).layoutWidth = width
    comp.layoutHeight = height
  }
}
