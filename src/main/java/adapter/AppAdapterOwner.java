package adapter;

import com.ixnovik.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A screen that makes list adapters and sets them up in a block. */
public interface AppAdapterOwner {
    AppAdapter appAdapter(Function1<? super AppAdapter, Unit> block);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static AppAdapter appAdapter(AppAdapterOwner owner, Function1<? super AppAdapter, Unit> block) {
            AppAdapter adapter = new AppAdapter();
            block.invoke(adapter);
            return adapter;
        }
    }
}
