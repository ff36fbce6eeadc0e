/*
 * Observable source that emits one empty string and never calls onComplete, so subscribers see a
 * single onNext and no completion.
 */
package app.clean2;

public class EmptyStringSubscriber implements io.reactivex.ObservableOnSubscribe<String> {
    /**
     * The presenter argument is ignored.
     */
    public EmptyStringSubscriber(BaseCleanPresenter presenter) {
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext("");
    }
}
