@file:JvmName("ToolbarFactory")

package toolbar

import android.app.Activity
import android.view.View
import com.solroto.base.databinding.BaseToolbarBinding
import com.solroto.widget.databinding.SpringToolbarBinding
import com.tranquility.apparatus.R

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

/** Title of a function by its id, as the finish screens show it ("一键加速" for any other id). */
fun getTitle(activity: Activity, id: Int): String = when (id) {
    1 -> "一键清理"
    3 -> "病毒查杀"
    4 -> "超强省电"
    5 -> "微信专清"
    6 -> "手机降温"
    7 -> "通知栏清理"
    8 -> "网络加速"
    9 -> "建议清理"
    101 -> "账号检测"
    102 -> "支付环境检测"
    103 -> "自动杀毒"
    104 -> activity.getString(R.string.tool_soft_check)
    105 -> "WiFi安全检测"
    106 -> "病毒库更新"
    107 -> activity.getString(R.string.tool_kill_virus_overall)
    108 -> "摄像头检测"
    109 -> "电池检测"
    else -> "一键加速"
}
