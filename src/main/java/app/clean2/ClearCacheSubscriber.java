/*
 * Observable source for clearing one path: it asks the presenter to delete the file, then emits
 * one empty string and completes; an exception from deleteFile reaches onError instead.
 */
package app.clean2;

public class ClearCacheSubscriber implements io.reactivex.ObservableOnSubscribe<String> {

    public final ClearCachePresenter host;
    public final String file;

    public ClearCacheSubscriber(ClearCachePresenter clearCachePresenter, String path) {
        this.host = clearCachePresenter;
        this.file = path;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        host.deleteFile(file);
        emitter.onNext("");
        emitter.onComplete();
    }
}
