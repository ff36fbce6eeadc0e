/*
 * Binds one SoundHistoryData record to a list row: info text, duration, values, and play, delete
 * and swipe handling. convert stores the record's path as a tag on the row root. The attach and
 * detach hooks read that tag back to add or remove a PlayStateCallback in SoundReplayer.listeners.
 * Only rows currently on screen hold a callback. convert must run before a row is attached,
 * because a missing tag makes the String cast throw.
 */
package com.ixnovik.toolbox.sound

import android.text.format.DateFormat
import app.device.SoundReplayer
import binder.BaseBindingItemBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ixnovik.toolbox.databinding.ToolboxItemSoundHistoryBinding
import extensions.onClick
import extensions.px
import format.formatDuration
import history.DeleteClickAction
import history.ItemOutlineProvider
import history.PlayClickAction
import history.PlayStateCallback
import com.ixnovik.toolbox.sound.repo.SoundHistoryData
import swipe.bindUpEvent
import java.util.Date

class SoundHistoryBinder : BaseBindingItemBinder<SoundHistoryData, ToolboxItemSoundHistoryBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>,
        data: SoundHistoryData
    ) {
        val viewBinding: ToolboxItemSoundHistoryBinding = holder.viewBinding
        viewBinding.root.apply {
            // Content is clipped to whatever outline ItemOutlineProvider supplies, so children
            // cannot paint outside the item's shape.
            clipToOutline = true
            outlineProvider = ItemOutlineProvider()
            // This tag is the link to playback state, since the attach and detach hooks find the
            // row's callback key through it.
            setTag(com.tranquility.apparatus.R.id.sound_path_key, data.path)
        }
        // The pattern gives a year/month/day date and a 24-hour hour:minute time, followed by the
        // recorded address.
        viewBinding.tvInfo.text = "${DateFormat.format("yyyy/MM/dd日 HH:mm", Date(data.time))} ${data.address}"
        viewBinding.tvDuration.text = formatDuration(data.duration)
        viewBinding.tvAvgValue.text = data.avgValue.toString()
        viewBinding.tvHighValue.text = data.highValue.toString()
        viewBinding.btnPlay.onClick(PlayClickAction(data, this))
        // The holder is passed so the delete action can work out which row to act on.
        viewBinding.tvDelete.onClick(DeleteClickAction(this, data, holder))
        // horizontal drag on the info group; its position is reset on every bind
        viewBinding.groupInfo.bindUpEvent(
            negativeDiff = 90.px,
            positiveDiff = 0f
        )

        // Holders are recycled, so a row left swiped open would otherwise show the next record
        // shifted sideways.
        viewBinding.groupInfo.translationX = 0f
    }

    override fun onViewAttachedToWindow(holder: QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>) {
        super.onViewAttachedToWindow(holder)
        val dataPath = holder.viewBinding
            .root.getTag(com.tranquility.apparatus.R.id.sound_path_key) as String
        // listeners is keyed by path. If two attached rows share a path, the later one replaces
        // the earlier one's callback.
        SoundReplayer.listeners[dataPath] = PlayStateCallback(holder, this)
        // Notifying right after registering lets a row scrolled into view show the current play
        // state at once, without waiting for the next change.
        SoundReplayer.notifyStateChanged()
    }

    override fun onViewDetachedFromWindow(holder: QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>) {
        super.onViewDetachedFromWindow(holder)
        val dataPath = holder.viewBinding.root.getTag(com.tranquility.apparatus.R.id.sound_path_key) as String
        // Removing on detach keeps callbacks from updating holders that are off screen or being
        // rebound to other data.
        SoundReplayer.listeners.remove(dataPath)
    }

}
