/*
 * Covers three helpers. PrefsStore parses JSON with Gson and stores lists as JSON strings in its
 * shared preferences. FaceFilter is built from three allow-lists (language, type, category), where
 * an empty list places no limit on that field. SkinInfoWriter writes the infos.xml body with a
 * name and a millisecond timestamp.
 */
package app.skin;

import static org.junit.Assert.*;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final PrefsStore store = PrefsStore.getInstance();

    @Test
    public void listRoundTripAndBadJson() {
        Face f = store.getObject("{\"title\":\"Sakura\"}", Face.class);
        // Truncated JSON yields null rather than an exception.
        assertNull(store.getObject("{\"id\":", Face.class));
        store.putList("L", Collections.singletonList(f));
        assertEquals("Sakura", store.getList("L", Face.class).get(0).getTitle());
        // A key that was never written gives an empty list, not null.
        assertTrue(store.getList("missing", Face.class).isEmpty());
        // Malformed JSON written straight into the backing preferences also falls back to an empty
        // list instead of failing.
        store.prefs.edit().putString("L", "[{").apply();
        assertTrue(store.getList("L", Face.class).isEmpty());
    }

    @Test
    public void filterRestrictsByEachNonEmptyList() {
        Face en = store.getObject("{\"language\":\"en\",\"type\":\"Analog\",\"category\":\"Classic\"}", Face.class);
        Face jp = store.getObject("{\"language\":\"jp\",\"type\":\"Digital\",\"category\":\"Nature\"}", Face.class);
        FaceFilter.FaceFilterBuilder b = new FaceFilter.FaceFilterBuilder();
        // With every list empty, any face matches.
        assertTrue(b.build().matches(jp));
        b.allowedLanguages.add("en");
        assertTrue(b.build().matches(en) && !b.build().matches(jp));
        // The copy constructor copies the lists, so clearing c's languages leaves b's "en" in
        // place, as the check below shows.
        FaceFilter.FaceFilterBuilder c = new FaceFilter.FaceFilterBuilder(b);
        c.allowedLanguages.clear();
        c.allowedTypes.add("Digital");
        assertEquals("[en] []", b.allowedLanguages + " " + b.allowedTypes);
        assertTrue(c.build().matches(jp) && !c.build().matches(en));
        c.allowedTypes.clear();
        // A category alone now restricts: "Classic" keeps the en face and drops the jp one.
        c.allowedCategories.add("Classic");
        assertTrue(c.build().matches(en) && !c.build().matches(jp));
    }

    @Test
    public void infoXmlHasNameAndTimeAndClosesTheStream() throws Exception {
        boolean[] closed = {false};
        // Overriding close records whether writeInfo closes the stream it is given, so a caller
        // does not have to.
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override public void close() {
                closed[0] = true;
            }
        };
        // The timestamp comes from the clock in milliseconds, so it can be no earlier than this
        // value read before the call.
        long before = System.currentTimeMillis();
        SkinInfoWriter.instance.writeInfo("Sakura", out);
        Matcher m = Pattern.compile("<watch_skin_info><name>Sakura</name><time_stamp>(\\d+)</time_stamp></watch_skin_info>")
                .matcher(out.toString("UTF-8"));
        assertTrue(m.find() && closed[0] && Long.parseLong(m.group(1)) >= before);
    }
}
