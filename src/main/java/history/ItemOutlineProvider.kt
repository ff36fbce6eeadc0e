/*
 * Gives history rows an 8 dp rounded outline; 8.px converts it with the system display density.
 */
package history

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import extensions.px

/** Rounds a history row's corners (8 dp). */
class ItemOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 8.px)
    }
}
