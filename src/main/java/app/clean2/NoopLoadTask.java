/*
 * Emits one empty string on subscription and never completes or errors; its constructor ignores
 * the model passed in.
 */
package app.clean2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class NoopLoadTask implements ObservableOnSubscribe<String> {

    public NoopLoadTask(LoadingBaseModel mLoadingBaseModel) {
        // do nothing
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext("");
    }
}
