/*
 * Writes a small UTF-8 XML record for a skin: a watch_skin_info element holding the given name and
 * the current time in epoch milliseconds.
 */
package app.skin;

import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;

import org.xmlpull.v1.XmlSerializer;

public class SkinInfoWriter {

    public static SkinInfoWriter instance;

    public void writeInfo(String name, OutputStream stream) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(stream, "UTF-8");

        serializer.startDocument(null, null);

        serializer.startTag(null, "watch_skin_info");

        serializer.startTag(null, "name");
        serializer.text(name);
        serializer.endTag(null, "name");

        serializer.startTag(null, "time_stamp");
        serializer.text("" + System.currentTimeMillis());
        serializer.endTag(null, "time_stamp");

        serializer.endTag(null, "watch_skin_info");

        serializer.endDocument();

        serializer.flush();
        // Closes the caller's stream as well, so pass a stream opened just for this record, such
        // as one from openInfoStream().
        stream.close();
    }
}
