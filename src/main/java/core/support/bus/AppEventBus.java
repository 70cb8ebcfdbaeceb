/*
 * Process-wide publish/subscribe hub on an Rx subject, filtered by event class.
 */
package core.support.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: each posted event reaches the current observers of its class.
 */
public class AppEventBus {
    private static final AppEventBus DEFAULT = new AppEventBus();
    /**
     * A PublishSubject keeps no past events, so an observer misses anything posted before it
     * subscribed; toSerialized lets posts come from several threads.
     */
    private final Subject<Object> events = PublishSubject.create().toSerialized();

    public static AppEventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        events.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return events.ofType(type);
    }
}
