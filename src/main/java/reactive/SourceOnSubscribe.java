package reactive;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public interface SourceOnSubscribe {
    void subscribe(Emitter emitter) throws Exception;
}
