/*
 * Drives the start screen of the software check. When the view is set up, it moves the toolbar
 * below the status bar, bolds the tip and button text, and starts a pulsing alpha animation on the
 * bottom line image. Tapping the start button first records in shared preferences that the guide
 * has been shown. It then adds SoftCheckingFragment into frame_layout. The pulsing animator pauses
 * and resumes with the fragment's lifecycle and is cancelled in onDestroy.
 */
package com.solroto.clean.ui.softwarecheck.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.tranquility.apparatus.R
import apputil.AppUtils

/**
 * Des 软件检测启动界面
 */
class SoftCheckStartFragment : BaseFragment() {

    private var animator: ObjectAnimator? = null

    /**
     * Created once along with this fragment, so repeated taps offer the same instance, and the
     * checks in the click handler decide whether it gets added.
     */
    private val mFragmentSoftChecking = SoftCheckingFragment()

    private val fragmentTag = "softChecking"

    // 设置左上角返回按钮
    private fun setOnBackClickListener() {
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    // 设置扫描按钮点击
    private fun setStartClickListener() {
        requireView().findViewById<Button>(R.id.start_check).setOnClickListener {
            // Written on every tap, before the add check, so the flag is stored even when the
            // checking fragment is already showing.
            AppUtils.getContext().getSharedPreferences("key_caches_files", android.content.Context.MODE_PRIVATE).edit()
                .putString("soft_check_guid_show_tag", "has_show").apply()

            // Both checks are needed: isAdded covers the instance held in the field, and the tag
            // lookup covers one that the fragment manager recreated itself.
            // commitAllowingStateLoss lets a tap add the fragment even after state was saved, but
            // then the add is not kept across a restore.
            if (!mFragmentSoftChecking.isAdded &&
                fragmentManager?.findFragmentByTag(fragmentTag) == null) {
                // Added under fragmentTag, so the lookup above finds it after a restore.
                fragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, mFragmentSoftChecking, fragmentTag)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    // 设置字体加粗
    private fun setTextThickness() {
        requireView().findViewById<TextView>(R.id.tv_soft_check_tips).paint.isFakeBoldText = true
        requireView().findViewById<Button>(R.id.start_check).paint.isFakeBoldText = true
    }

    // 设置标题栏margin
    private fun setToolBarMargin() {
        val layoutParams = requireView().findViewById<View>(R.id.include_toolbar_start_content).layoutParams

        // The cast requires the toolbar's parent to be a LinearLayout; with any other parent this
        // throws ClassCastException.
        val linearLayoutLayoutParams = layoutParams as LinearLayout.LayoutParams
        linearLayoutLayoutParams.topMargin = BaseActivity.statusBarHeight
    }

    // 底部动画
    private fun startPropertyAnim() {
        // Alpha goes from 1 to 0.1 over 500 ms, and with REVERSE and INFINITE it fades out and
        // back in once a second without ever ending; only the cancel in onDestroy stops it.
        animator =
            ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_board_line), "alpha", 1f, 0.1f)
        animator?.apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }


    override fun setLayout(): Int = R.layout.fragment_soft_chek_start

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        setToolBarMargin()

        setTextThickness()

        startPropertyAnim()

        setStartClickListener()

        setOnBackClickListener()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume keep the animator's current position, so the pulse carries on from the
        // same frame after the fragment comes back.
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }
}
