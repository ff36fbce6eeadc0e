package com.solroto.base.vm;

import kotlin.jvm.functions.Function1;

/** Observer bridge of the view-model dialogs: hands an observed value to its block. */
public final class VMDialogFragment {
    private VMDialogFragment() {
    }

    public static void invokeBlock(Function1 block, Object value) {
        block.invoke(value);
    }
}
