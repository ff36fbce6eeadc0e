package cn.ixravan.mad.gromore;

/** Stand-in for the GroMore mediation SDK entry: MadStrategyProvider probes it for platform "mplan". */
public final class GMMediation {
    private GMMediation() {
    }
}
