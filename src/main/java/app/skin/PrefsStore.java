/*
 * Wraps a SharedPreferences and a Gson instance to save lists as JSON strings and read them back
 * as typed lists. The shared instance is reached through getInstance(), which throws until the
 * static instance field is set; prefs and gson must be set on that instance before any read or
 * write.
 */
package app.skin;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefsStore {
    public SharedPreferences prefs;

    public static PrefsStore instance;
    public Gson gson;

    public static MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    /**
     * Returns an empty list, never null, when the key is absent or the stored JSON is malformed.
     */
    public <T> ArrayList<T> getList(String name, Class<T> classInput) {
        String json = prefs.getString(name, "");
        // Builds the type ArrayList<T> with classInput as its element type, so Gson creates
        // elements of that class instead of generic maps.
        Type type = $Gson$Types.canonicalize($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, classInput));
        $Gson$Types.getRawType(type);
        type.hashCode();
        ArrayList<T> list;
        if (json == null) {
            list = null;
        } else {
            try {
                list = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }

        // nothing stored parses to null
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Parses the json argument itself as JSON, not a stored value, and returns null for null or
     * malformed input.
     */
    public <T> T getObject(String json, Class<T> classInput) {
        T obj;
        Type type = $Gson$Types.canonicalize($Gson$Types.newParameterizedTypeWithOwner(null, classInput, classInput));
        $Gson$Types.getRawType(type);
        type.hashCode();
        if (json == null) {
            obj = null;
        } else {
            try {
                obj = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                obj = null;
            }
        }

        return obj;
    }

    /**
     * Replaces any value under the same key; apply() writes asynchronously, though a later getList
     * on this SharedPreferences already sees the new string.
     */
    public <E> void putList(String name, List<E> list) {
        prefs.edit().putString(name, gson.toJson(list)).apply();
    }

    /**
     * Callers must use this instead of the field, so a missing setup fails fast here rather than
     * as a null field later.
     */
    public static PrefsStore getInstance() {
        // throw exception because it should not happen
        if (instance == null)
            throw new RuntimeException("Please initialize first by calling init()");

        return instance;
    }
}
