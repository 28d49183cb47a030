/*
 * Turns the player's string-typed change callbacks into component events. For each known type, the
 * JSON payload is parsed into a detail object and emitted through the component under the same
 * name. A full-screen change also resizes the component's style, moves focus, and detaches or
 * reattaches the texture render listener, with the delayed steps run through setTimeout after 100
 * ms. Unknown types are ignored.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.media.video.ijkplayer.media.IjkPlayerView
import io.dcloud.media.video.ijkplayer.media.OnPlayerChangedListener
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseType
import io.dcloud.uts.setTimeout
import io.dcloud.uts.component.UTSContainer

class OnPlayerChangedListenerImpl(private val comp: UTSContainer<IjkPlayerView>) : OnPlayerChangedListener {
  /**
   * The view is asserted non-null when the listener is built, so the component's element must
   * exist by then.
   */
  private val playerView = comp.`$el`!!;
  override fun onChanged(type: String, msg: String) {
    when (type) {
      "fullscreenchange" -> {
        // The cast throws unless comp is a VideoComponent. The saved layoutWidth and layoutHeight
        // are what the size returns to on exit.
        val screenWidth = (comp as VideoComponent).screenWidth
        val screenHeight = comp.screenHeight
        val originLayoutWidth = comp.layoutWidth;
        val originLayoutHeight = comp.layoutHeight;
        val currentLayoutWidth = comp.getLayoutWidth()
        val currentLayoutHeight = comp.getLayoutHeight()
        // The double-bang means a payload that parses to null throws here; the other branches do
        // the same.
        val details = msg.parseType<UniVideoFullScreenChangeEventDetail>()!!
        if (details.fullScreen) {
          // Horizontal swaps the screen sides: on a 1080x2340 screen, style width becomes 2340 and
          // height 1080. Each side is written only when the current layout differs.
          if (details.direction == "horizontal") {
            if (!numberEquals(currentLayoutWidth, screenHeight)) {
              comp.styleWidth = screenHeight.toFloat();
            }
            if (!numberEquals(currentLayoutHeight, screenWidth)) {
              comp.styleHeight = screenWidth.toFloat();
            }
          } else if (details.direction == "vertical") {
            if (!numberEquals(currentLayoutWidth, screenWidth)) {
              comp.styleWidth = screenWidth.toFloat();
            }
            if (!numberEquals(currentLayoutHeight, screenHeight)) {
              comp.styleHeight = screenHeight.toFloat();
            }
          }
          setTimeout(fun(){
            if(!playerView.isFocused) {
              playerView.requestFocus()
            }
          }, 100)
        } else {
          if (!numberEquals(currentLayoutWidth, originLayoutWidth)) {
            comp.styleWidth = originLayoutWidth.toFloat();
          }
          if (!numberEquals(currentLayoutHeight, originLayoutHeight)) {
            comp.styleHeight = originLayoutHeight.toFloat();
          }
          
          setTimeout(fun(){
            if(playerView.isFocused) {
              playerView.clearFocus()
            }
          }, 100)
        }
        // The render listener is removed while full screen and replaced 100 ms after exit with a
        // new instance bound to comp.
        if(details.fullScreen) {
          playerView.setOnTextureRenderViewListener(null) 
          
        }else{
          setTimeout(fun(){
            playerView.setOnTextureRenderViewListener(OnTextureRenderViewListenerImpl(comp)) 
          }, 100)
        }
        
        
        
        comp.`$emit`("fullscreenchange", UniVideoFullScreenChangeEventImpl(details))
      }
      "fullscreenclick" -> {
        val details = msg.parseType<UniVideoFullScreenClickEventDetail>()!!
        comp.`$emit`("fullscreenclick", UniVideoFullScreenClickEventImpl(details))
      }
      "controlstoggle" -> {
        val details = msg.parseType<UniVideoControlsToggleEventDetail>()!!
        //全屏时显示控件后让播放器重新获得焦点
        if(details.show) {
          // Focus is requested again only when controls are shown while full screen.
          if(playerView.isFullscreen) {
            setTimeout(fun(){
              if(!playerView.isFocused) {
                playerView.requestFocus()
              }
            }, 100)
          }
        }
        comp.`$emit`("controlstoggle", UniVideoControlsToggleEventImpl(details))
      }
      "error" -> {
        // The msg payload is not read; every error is emitted with code 100001.
        comp.`$emit`("error", UniVideoErrorEventImpl(VideoErrorImpl(100001)))
      }
      "timeupdate" -> {
        val details = msg.parseType<UniVideoTimeUpdateEventDetail>()!!
        comp.`$emit`("timeupdate", UniVideoTimeUpdateEventImpl(details))
      }
      else -> {
        //未知事件 type
      }
    }
  }

}
