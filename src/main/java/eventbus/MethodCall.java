package eventbus;

/**
 * A named call sent to the app's method-call listeners (app.eventbus.EventBus), with its argument.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
