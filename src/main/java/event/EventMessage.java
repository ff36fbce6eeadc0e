package event;

/**
 * The event WXVideoCameraFragment subscribes to on the EventBus; it carries nothing.
 */
public class EventMessage {
}
