package app.eventbus;

/**
 * Callback action that ignores its argument and returns the unit value.
 */
public final class EmptyEventAction extends sb.i_2 implements rb.l_2<AppStateCallback, hb.l_2> {
    public static final EmptyEventAction instance = new EmptyEventAction();

    @Override
    public final hb.l_2 invoke(AppStateCallback callback) {
        return hb.l_2.a;
    }

    public EmptyEventAction() {
        // Arity 1 matches the single callback parameter.
        super(1);
    }
}
