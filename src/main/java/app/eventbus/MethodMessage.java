package app.eventbus;

/**
 * The object EventDispatchCallback looks for in a Message's obj. It holds no fields: equals
 * returns true for the same instance and for any other MethodMessage, since each areEqual check
 * compares null with null, and toString returns fixed text.
 */
public final class MethodMessage {

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MethodMessage)) {
                return false;
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "MethodMessage(methodCall=null, resultCallback=null)";
    }
}
