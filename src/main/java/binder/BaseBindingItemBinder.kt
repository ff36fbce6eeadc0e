package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.clean.ViewBindingInflater
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

/** Item binder whose rows are the ViewBinding named by the subclass's type argument VB. */
abstract class BaseBindingItemBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB =
        ViewBindingInflater.inflate(this, layoutInflater, parent, false) as VB
}
