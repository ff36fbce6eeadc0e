package lifecycle;

/**
 * Posted by the security tab's host each time it comes back to the front, so the tab refreshes its
 * grid and header after a function ran.
 */
public final class LifeCycleEvent {
}
