package app.clean2;

/**
 * Scans one directory with the WeChat scanner, then emits an empty marker and completes.
 */
public class DirectoryScanTask implements ka.k<String> {
    public final String path;
    public final WXFileScanner scanner;

    public DirectoryScanTask(WXFileScanner scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void b(ka.j_2<String> e) throws Exception {
        scanner.scanDirectory(path);
        va.e_2.a_2<String> emitter = (va.e_2.a_2) e;
        emitter.h("");
        emitter.g();
    }
}
