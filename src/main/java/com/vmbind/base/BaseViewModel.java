/*
 * Collects Rx subscriptions in one CompositeDisposable, so a screen's teardown ends them all
 * together.
 */
package com.vmbind.base;

import android.app.Application;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's view model over the model M. The subscriptions it is given end with its screen.
 */
public class BaseViewModel<M> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes every added subscription. BaseAt calls it when its screen is destroyed.
     */
    public void onCleared() {
        // clear, unlike dispose, leaves the container usable, so disposables added after onCleared
        // are still accepted and tracked.
        disposables.clear();
    }
}
