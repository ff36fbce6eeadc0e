package operators;

import reactive.Emitter;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public final class CreateSource {
    private CreateSource() {
    }

    public interface SourceEmitter extends Emitter {
        void emit(Object value);

        void complete();
    }
}
