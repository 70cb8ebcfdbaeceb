/*
 * Stores lists as JSON strings in the sai_cache preferences. Blocks, words and AppConfig's ad list
 * each sit under their own key; the ad list goes through the package-private get and save.
 */
package core.app.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Lists kept as JSON in the app's cache preferences. A list never saved reads as empty.
 */
public class CacheHelper {

    public static <T> List<T> getBlockCache(Context context, Class<T> type) {
        return get(context, "blocks", type);
    }

    public static void saveBlockCache(Context context, List<?> blocks) {
        save(context, "blocks", blocks);
    }

    public static <T> List<T> getWordCache(Context context, Class<T> type) {
        return get(context, "words", type);
    }

    public static void saveWordCache(Context context, List<?> words) {
        save(context, "words", words);
    }

    static <T> List<T> get(Context context, String key, Class<T> type) {
        String json = context.getSharedPreferences("sai_cache", Context.MODE_PRIVATE).getString(key, "[]");
        // A parameterized List type token is needed so that Gson builds elements of the given
        // class rather than generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    static void save(Context context, String key, List<?> list) {
        // apply writes in the background but updates the in-memory preferences at once, so a get
        // right after a save sees the new list.
        context.getSharedPreferences("sai_cache", Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
