/*
 * Singleton HTTP client: every endpoint is a plain GET of api_base plus a path, wrapped as a cold
 * Observable. Nothing is fetched until something subscribes, and each subscription fetches again.
 */
package core.app.net;

import core.app.helper.LogHelper;

import com.normelio.base.BaseApp;
import com.ymt.youmitao.yt.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The client of the app's API server (string api_base). Each call reads one JSON answer on io and
 * delivers it on the main thread.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Observable<String> fetchConfig() {
        return get("config");
    }

    public Observable<String> fetchBlocks() {
        return get("blocks");
    }

    public Observable<String> fetchWords() {
        return get("words");
    }

    /**
     * Sends a report, given as a query string; a failure is only logged.
     */
    public void report(String query) {
        get("report?" + query).subscribe(answer -> {
        }, error -> LogHelper.log("report failed: " + error));
    }

    private Observable<String> get(String path) {
        // The base is joined to the path with no separator, so api_base must end where a path can
        // follow directly, for example with a slash.
        String url = BaseApp.getInstance().getString(R.string.api_base) + path;
        return Observable.fromCallable(() -> {
            // try-with-resources closes the stream even when reading fails, and the exception then
            // reaches the subscriber's onError.
            try (InputStream in = new URL(url).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
