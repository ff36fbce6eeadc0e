package app.clean2;

public class ClearCacheSubscriber implements ka.k<String> {

    public final ClearCachePresenter host;
    public final String file;

    public ClearCacheSubscriber(ClearCachePresenter clearCachePresenter, String path) {
        this.host = clearCachePresenter;
        this.file = path;
    }

    @Override
    public void b(ka.j_2<String> emitter) throws Exception {
        // Emits one empty string after deletion, then completes, so subscribers learn only that
        // the work ended.
        host.deleteFile(file);
        va.e_2.a_2<String> createEmitter = (va.e_2.a_2) emitter;
        createEmitter.h("");
        createEmitter.g();
    }
}
