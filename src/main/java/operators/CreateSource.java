package operators;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

/**
 * Runs an app.dispatch source as an RxJava one: what it emits and its completion go to the
 * observable's emitter.
 */
public final class CreateSource<T> implements ObservableOnSubscribe<T> {
    private final SourceOnSubscribe source;

    public CreateSource(SourceOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
        source.subscribe(new SourceEmitter() {
            @Override
            @SuppressWarnings("unchecked")
            public void emit(Object value) {
                emitter.onNext((T) value);
            }

            @Override
            public void complete() {
                emitter.onComplete();
            }
        });
    }

    public interface SourceEmitter extends Emitter {
        void emit(Object value);

        void complete();
    }
}
