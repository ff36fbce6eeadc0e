/*
 * Runs three directory scans one after another on the subscribing thread, all feeding the same
 * scanner's titles list, then emits one empty string and completes. A path that does not exist
 * adds nothing, so the scan still completes normally.
 */
package app.clean2;

public class QQFolderScanTask implements io.reactivex.ObservableOnSubscribe<String> {
    public final String firstPath;
    public final String secondPath;
    public final String thirdPath;
    public final QQFileScanner scanner;

    public QQFolderScanTask(QQFileScanner scanner, String firstPath, String secondPath, String thirdPath) {
        this.scanner = scanner;
        this.firstPath = firstPath;
        this.secondPath = secondPath;
        this.thirdPath = thirdPath;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        scanner.scanDirectory(firstPath);
        scanner.scanDirectory(secondPath);
        scanner.scanDirectory(thirdPath);
        emitter.onNext("");
        emitter.onComplete();
    }
}
