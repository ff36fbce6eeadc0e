package request;

import callback.ResultListener;

/** A request and its settings; errors go to the settings' listener when one is set. */
public class RequestHandler {
    public final Config config = new Config();

    public static class Config {
        public ResultListener listener;
    }
}
