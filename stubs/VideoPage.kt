// Stands in for the host app's page; stdin lines are the player's events.
import io.dcloud.uts.parseType
import uts.sdk.modules.DCloudUniVideo.*

fun main() {
  val comp = VideoComponent(1080, 2340)
  val view = comp.`$el`!!
  comp.styleWidth = 300f; comp.styleHeight = 200f
  view.layout(300, 200)
  generateSequence(::readLine).forEach { line ->
    val type = line.substringBefore(' ')
    val msg = line.substringAfter(' ', "")
    if (type == "fullscreenchange") view.isFullscreen = msg.parseType<UniVideoFullScreenChangeEventDetail>()!!.fullScreen
    view.onPlayerChangedListener!!.onChanged(type, msg)
    view.layout(comp.styleWidth.toInt(), comp.styleHeight.toInt())
    Thread.sleep(200)
    println("${comp.emitted} ${view.width}x${view.height} ${comp.layoutWidth}x${comp.layoutHeight} ${view.isFocused}")
    comp.emitted.clear()
  }
}
