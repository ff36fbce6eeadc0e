/*
 * Adds a 20-pixel gap below every item and above only the first, so items sit 20 pixels apart with
 * matching space at both ends.
 */
package com.solroto.clean.ui.autov;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      outRect.left = 0;
      outRect.right = 0;
      outRect.bottom = 20;
      // Only position 0 gets a top gap; giving every item one would double the space between
      // neighbours.
      if (parent.getChildPosition(view) == 0) {
         outRect.top = 20;
      }

   }
}
