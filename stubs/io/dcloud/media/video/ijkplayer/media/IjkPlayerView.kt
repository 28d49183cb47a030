// Stands in for the player's video view (a renderer, not rebuilt).
package io.dcloud.media.video.ijkplayer.media

interface OnPlayerChangedListener { fun onChanged(type: String, msg: String) }
interface OnTextureRenderViewListener { fun onLayout(width: Int, height: Int) }

class IjkPlayerView {
  var isFocused = false
  var isFullscreen = false
  var width = 0
  var height = 0
  var onPlayerChangedListener: OnPlayerChangedListener? = null
  private var textureListener: OnTextureRenderViewListener? = null
  fun requestFocus() { isFocused = true }
  fun clearFocus() { isFocused = false }
  fun layout(width: Int, height: Int) {
    this.width = width
    this.height = height
    textureListener?.onLayout(width, height)
  }
  fun setOnTextureRenderViewListener(listener: OnTextureRenderViewListener?) { textureListener = listener }
}
