// Stands in for the app runtime's component base; emitted is what the page receives.
package io.dcloud.uts.component

open class UTSContainer<T> {
  var `$el`: T? = null
  val emitted = mutableListOf<Pair<String, Any>>()
  /**
   * Only records the event, while the runtime's version delivers it to the page.
   */
  fun `$emit`(type: String, event: Any) {
    emitted += type to event
  }
}
