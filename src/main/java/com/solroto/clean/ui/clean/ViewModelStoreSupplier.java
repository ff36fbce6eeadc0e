/*
 * Each call asks the wrapped producer for a ViewModelStoreOwner and returns that owner's
 * ViewModelStore.
 */
package com.solroto.clean.ui.clean;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0<? extends ViewModelStoreOwner> ownerProducer;

   public ViewModelStoreSupplier(Function0<? extends ViewModelStoreOwner> ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      // Throws at once if the owner gives back a null store.
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }
}
