package event;

/**
 * Posted on the EventBus when a function finished (the finish screen started with used=true); the
 * security tab marks the function used or refreshes its state by functionType.
 */
public final class FunctionCompleteEvent {
    public final int functionType;

    public FunctionCompleteEvent(int functionType) {
        this.functionType = functionType;
    }
}
