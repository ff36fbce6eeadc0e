package reactive;

/** What an app.dispatch source emits to (operators.CreateSource hands it on). */
public interface Emitter {
}
