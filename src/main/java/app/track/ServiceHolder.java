package app.track;

import app.clean.StringDecoder;

import functions.Function0;

import lambdas.Lambda;

import threads.Threads;

public final class ServiceHolder extends Lambda implements Function0 {
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public ServiceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Threads.create(StringDecoder.decode(""));
    }
}
