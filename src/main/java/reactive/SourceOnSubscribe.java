package reactive;

/** A source of app.dispatch, run through operators.CreateSource. */
public interface SourceOnSubscribe {
    void subscribe(Emitter emitter) throws Exception;
}
