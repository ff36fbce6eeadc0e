package com.solroto.base.vm;

import kotlin.jvm.functions.Function1;

/** Observer bridge of the view-model fragments: hands an observed value to its block. */
public final class VMFragment {
    private VMFragment() {
    }

    public static void invokeBlock(Function1 block, Object value) {
        block.invoke(value);
    }
}
