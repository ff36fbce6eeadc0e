/*
 * Adapts one owner/value pair to three unrelated callback interfaces, each method casting the two
 * fields to its own types and forwarding. As a source, it scans the directory named by value and
 * then emits and completes. As a load-more listener, it passes the adapter to a function. As an
 * option matcher, it delegates to a static builder helper.
 */
package app.dispatch;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import operators.CreateSource;

import adapters.LoadMoreAdapter;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import app.clean2.WXFileScanner;

public final class ConfigDelegate implements Config.OptionMatcher, OnLoadMoreListener, SourceOnSubscribe {

    public final Object owner;

    public final Object value;

    public ConfigDelegate(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void subscribe(Emitter emitter) {
        ((WXFileScanner) this.owner).scanDirectory((String) this.value);
        // Subscribers get exactly one empty-string item, only after the scan has returned, and
        // then completion.
        CreateSource.SourceEmitter sourceEmitter = (CreateSource.SourceEmitter) emitter;
        sourceEmitter.emit("");
        sourceEmitter.complete();
    }

    @Override
    public void onLoadMore() {
        Function1 listener = (Function1) this.owner;
        LoadMoreAdapter item = (LoadMoreAdapter) this.value;
        // The adapter is checked even when the listener is null, so a null value throws before the
        // listener test.
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (listener != null) {
            listener.invoke(item);
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.owner, (Config) this.value, option);
    }
}
