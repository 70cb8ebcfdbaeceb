/*
 * Single-delivery LiveData for one-shot UI events.
 */
package core.support.bus.live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that delivers each value once: an observer added later does not get it again.
 */
public class OneTimeLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean();

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(value -> {
            // The flag is shared by all wrapped observers, so only the first one to run receives
            // each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Raised before super.setValue, which notifies observers synchronously, so they see the
        // flag set.
        pending.set(true);
        super.setValue(value);
    }
}
