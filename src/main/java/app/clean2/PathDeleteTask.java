package app.clean2;

/**
 * Scans three directories in order on one subscription, then emits one empty string and completes.
 */
public class PathDeleteTask implements ka.k<String> {
    public final String firstPath;
    public final String secondPath;
    public final String thirdPath;
    public final QQFileScanner scanner;

    public PathDeleteTask(QQFileScanner scanner, String firstPath, String secondPath, String thirdPath) {
        this.scanner = scanner;
        this.firstPath = firstPath;
        this.secondPath = secondPath;
        this.thirdPath = thirdPath;
    }

    @Override
    public void b(ka.j_2<String> e) throws Exception {
        scanner.scanDirectory(firstPath);
        scanner.scanDirectory(secondPath);
        scanner.scanDirectory(thirdPath);
        va.e_2.a_2<String> emitter = (va.e_2.a_2) e;
        // The empty string only signals that scanning finished; observers read scanner.titles.
        emitter.h("");
        emitter.g();
    }
}
