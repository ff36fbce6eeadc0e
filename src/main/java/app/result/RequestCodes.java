package app.result;

/** The last request code handed out by FragmentUtils.startForResult. */
public final class RequestCodes {
    public static int code;

    private RequestCodes() {
    }
}
