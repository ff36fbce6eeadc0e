package com.solroto.base.loading;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.ViewModelType;
import com.solroto.base.binding.BindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding activity with a view model of type VM, made from the type argument the subclass
 * names; initViewModel() is where the subclass observes it, right after the content is set.
 */
public abstract class LoadingActivity<VM extends LoadingViewModel, B extends ViewBinding> extends BindingActivity<B> {
    private VM viewModel;

    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ViewModelType.<VM>of(getClass(), LoadingViewModel.class));
        }
        return viewModel;
    }

    /** Observes the view model; does nothing by default. */
    public void initViewModel() {
    }

    /** Calls block with each value of liveData while this activity is started. */
    public <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        liveData.observe(this, block::invoke);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }
}
