/*
 * Runs the checking screen: a Lottie animation plays while five title icons are ticked off one
 * after another. initData collects the icons in screen order and spins the first one. Each spin's
 * end handler marks its icon with the ok drawable and spins the next, so index and rotation always
 * refer to the icon that is currently turning. After the fifth icon, softCheckEnd stores the
 * finish time, opens the finish activity and finishes the host activity. Lifecycle callbacks
 * pause, resume and at last cancel both the Lottie view and the current rotation.
 */
package com.solroto.clean.ui.softwarecheck.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity
import com.tranquility.apparatus.R
import apputil.AppUtils

/**
 * Des 软件检测中
 */
class SoftCheckingFragment : BaseFragment() {

    /**
     * Position of the icon now spinning; it counts from 0 up to 5, and 5 (titleList.size) means
     * every icon is done.
     */
    private var index = 0

    private var titleList = ArrayList<ImageView>()

    private var rotation: ObjectAnimator? = null

    /**
     * Reached from each rotation's end. For example, with index 4 it marks the fifth icon, raises
     * index to 5, starts no new spin and calls softCheckEnd. The outer guard turns any later call
     * into a no-op, so the end step runs once.
     */
    private fun playNextRoundAnim() {

        if (index < titleList.size) {

            titleList[index].setImageResource(R.drawable.icon_virus_ok)

            index++

            if (index < titleList.size) {
                rotation = playRoundAnim(titleList[index])
            }

            if (index == titleList.size) {    //结束
                softCheckEnd()
            }
        }
    }

    // 旋转一圈动画
    private fun playRoundAnim(roundImageView: ImageView?): ObjectAnimator {
        // Each spin turns 0 to 360 degrees in 500 ms and repeats twice, giving three turns or 1.5
        // s per icon and 7.5 s for all five; LinearInterpolator keeps the speed even.
        val rotation = ObjectAnimator.ofFloat(roundImageView, "rotation", 0f, 360f)
        rotation.cancel()
        rotation.duration = 500
        rotation.repeatCount = 2
        rotation.interpolator = LinearInterpolator()
        // Only onAnimationEnd drives the chain; onDestroy removes this listener before cancelling.
        rotation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                playNextRoundAnim()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        rotation.start()
        return rotation
    }

    // 设置左上角返回按钮
    private fun setOnBackClickListener() {
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    // 设置标题栏margin
    private fun setToolBarMargin() {
        val layoutParams =
            requireView().findViewById<View>(R.id.include_toolbar_start_content).layoutParams

        val linearLayoutLayoutParams = layoutParams as LinearLayout.LayoutParams
        linearLayoutLayoutParams.topMargin = BaseActivity.statusBarHeight
    }

    // 软件检测结束
    private fun softCheckEnd() {
        // Stored with apply in the same preference file the start screen writes to, before any
        // activity change.
        AppUtils.getContext().getSharedPreferences("key_caches_files", android.content.Context.MODE_PRIVATE).edit()
            .putLong("soft_check_time", System.currentTimeMillis()).apply()
        activity?.let {
            // The finish screen gets the tool name under "title". A failing startActivity is only
            // printed, and the host activity is finished either way.
            val mIntent = Intent().putExtra("title", getString(R.string.tool_soft_check))
            activity?.let { context ->
                try {
                    mIntent.setClass(context, NewCleanFinishPlusActivity::class.java)
                    context.startActivity(mIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs inside the outer let, so nothing happens when the fragment is no longer
            // attached to an activity.
            activity?.finish()
        }
    }

    // 软件检测开始
    private fun softCheckStart() {
        // Paths are relative to the assets folder. The image folder is set before playAnimation so
        // that the animation's images resolve from it.
        requireView().findViewById<LottieAnimationView>(R.id.lottie_soft_checking)
            .setAnimation("anim/data_soft_checking.json")
        requireView().findViewById<LottieAnimationView>(R.id.lottie_soft_checking)
            .setImageAssetsFolder("anim/images_soft_checking")
        requireView().findViewById<LottieAnimationView>(R.id.lottie_soft_checking).playAnimation()
    }

    override fun setLayout(): Int = R.layout.fragment_soft_checking

    /**
     * Reads views, so it needs the view to exist. Icons must be added in screen order because
     * index walks the list from the first to the fifth.
     */
    override fun initData() {
        titleList.add(requireView().findViewById<ImageView>(R.id.iv_title1))
        titleList.add(requireView().findViewById<ImageView>(R.id.iv_title2))
        titleList.add(requireView().findViewById<ImageView>(R.id.iv_title3))
        titleList.add(requireView().findViewById<ImageView>(R.id.iv_title4))
        titleList.add(requireView().findViewById<ImageView>(R.id.iv_title5))

        rotation = playRoundAnim(titleList[index])
    }

    override fun initViews(savedInstanceState: Bundle?) {

        setToolBarMargin()

        setOnBackClickListener()

        softCheckStart()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        // Pausing keeps both the Lottie frame and the rotation's progress, so the check sequence
        // picks up where it stopped on resume.
        requireView().findViewById<LottieAnimationView>(R.id.lottie_soft_checking)?.pauseAnimation()
        rotation?.pause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LottieAnimationView>(R.id.lottie_soft_checking)?.resumeAnimation()
        rotation?.resume()
    }

    override fun onDestroy() {
        // 视图已在onDestroyView中销毁，此处可能为空
        view?.findViewById<LottieAnimationView>(R.id.lottie_soft_checking)?.cancelAnimation()
        // Listeners must go first because cancel also fires onAnimationEnd, which would otherwise
        // run playNextRoundAnim. That could start another spin or reach softCheckEnd while the
        // fragment is being destroyed.
        rotation?.removeAllListeners()
        rotation?.cancel()
        super.onDestroy()
    }

}
