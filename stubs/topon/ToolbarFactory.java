package topon;

/** Stand-in for a TopOn SDK class: MadStrategyProvider probes it to pick platform "topon". */
public final class ToolbarFactory {
    private ToolbarFactory() {
    }
}
