/*
 * Consumer callbacks for a subscription handle, each item, completion and errors.
 */
package app.reactive;

public interface Subscriber<T> {

    void onSubscribe(Subscription subscription);
    
    void onNext(T t);

    void onComplete();

    void onError(Throwable t);
}
