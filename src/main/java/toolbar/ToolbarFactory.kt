@file:JvmName("ToolbarFactory")

package toolbar

import android.app.Activity
import android.view.View
import com.solroto.base.databinding.BaseToolbarBinding
import com.solroto.widget.databinding.SpringToolbarBinding

/**
 * The toolbars screens return from createToolbar(); BaseActivity attaches them by attachStyle().
 */

/** A bare toolbar (back arrow and title, layout spring_toolbar) that the caller sets up in [block]. */
fun Activity.springToolbar(block: SpringToolbarBinding.() -> Unit): View {
    val binding = SpringToolbarBinding.inflate(layoutInflater)
    binding.block()
    return binding.root
}

/**
 * A toolbar with a title, a back arrow that acts as the back key and a divider below (layout
 * __base_toolbar). The Java callers pass the Kotlin default-argument mask themselves: a set bit 1
 * or 2 means the caller left [showBack] or [showDivider] at its default, true.
 */
fun Activity.basicToolbar(title: String, showBack: Boolean, showDivider: Boolean, mask: Int): View {
    val back = if (mask and 2 != 0) true else showBack
    val divider = if (mask and 4 != 0) true else showDivider
    val binding = BaseToolbarBinding.inflate(layoutInflater)
    binding.title.text = title
    binding.back.visibility = if (back) View.VISIBLE else View.GONE
    binding.back.setOnClickListener { onBackPressed() }
    binding.divider.visibility = if (divider) View.VISIBLE else View.GONE
    return binding.root
}

/** The same toolbar as [basicToolbar], under the name some screens call. */
fun Activity.create(title: String, showBack: Boolean, showDivider: Boolean, mask: Int): View =
    basicToolbar(title, showBack, showDivider, mask)
