/*
 * Wraps one directory scan as an RxJava source: on subscribe it runs the scanner's scanDirectory
 * on the path, then emits one empty string and completes.
 */
package app.clean2;

public class DirectoryScanTask implements io.reactivex.ObservableOnSubscribe<String> {
    public final String path;
    public final WXFileScanner scanner;

    public DirectoryScanTask(WXFileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        scanner.scanDirectory(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
