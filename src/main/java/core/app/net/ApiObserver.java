/*
 * Adapter from ApiClient's raw JSON stream to typed callbacks; a subclass overrides
 * getResponseType and whichever of onSuccess and onResult it needs.
 */
package core.app.net;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Parses a JSON answer of ApiClient into getResponseType(), then calls onSuccess(data) and
 * onResult(true, data, null). A failed call gives onResult(false, null, error).
 */
public abstract class ApiObserver<T> implements Observer<String> {

    public abstract Class<T> getResponseType();

    public void onSuccess(T data) {
    }

    public void onResult(boolean isSuccess, T data, Throwable error) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String json) {
        // Gson returns null for a literal null answer, and that null then reaches onSuccess and
        // onResult as data.
        T data = new Gson().fromJson(json, getResponseType());
        onSuccess(data);
        onResult(true, data, null);
    }

    @Override
    public void onError(Throwable e) {
        onResult(false, null, e);
    }

    @Override
    public void onComplete() {
    }
}
