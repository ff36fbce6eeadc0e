package app.clean2;

public class EmptyStringSubscriber implements ka.k<String> {
    public EmptyStringSubscriber(BaseCleanPresenter presenter) {
    }

    @Override
    public void b(ka.j_2<String> emitter) throws Exception {
        ((va.e_2.a_2)emitter).h("");
    }
}
