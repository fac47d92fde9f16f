/*
 * Drives SafStorage against a temporary folder that TestSupport.phoneStorage prepares as the
 * phone's storage, returning the skins directory inside it. The calls depend on order: prepare
 * creates that directory, setName chooses the face folder, and the open*Stream calls write into
 * whichever folder was named last. exists, deleteEntry and deleteAll then act on entry names
 * directly under the skins directory.
 */
package app.skin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SafStorageTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesFacesIntoTheDocumentTree() throws Exception {
        File skins = TestSupport.phoneStorage(tmp.getRoot());
        SafStorage storage = new SafStorage(RuntimeEnvironment.getApplication());
        // The directory does not exist until prepare() runs, which the next assertion relies on.
        storage.prepare();
        assertTrue(skins.isDirectory());

        // The .bin and .png files take the folder name as their base name, while the info stream
        // always writes infos.xml.
        storage.setName("Face A");
        write(storage.openBinStream(), 1);
        write(storage.openInfoStream(), 2);
        write(storage.openStream(".png"), 3);
        File face = new File(skins, "Face A");
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(new File(face, "Face A.bin").toPath()));
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(new File(face, "infos.xml").toPath()));
        assertArrayEquals(new byte[] {3}, Files.readAllBytes(new File(face, "Face A.png").toPath()));

        // A regular file with an entry-like name makes exists false, so only folders count as
        // entries.
        new File(skins, "Plain").createNewFile();
        assertTrue(storage.exists("Face A"));
        assertFalse(storage.exists("Plain"));
        assertFalse(storage.exists("Missing"));

        // a second setName replaces the folder rather than adding "Face A (1)"
        storage.setName("Face A");
        // The folder is still there after the second setName, but it has no children left.
        assertEquals(0, face.list().length);
        storage.deleteEntry("Face A");
        assertFalse(face.exists());

        storage.setName("B");
        storage.setName("C");
        storage.deleteAll(new ArrayList<>(Arrays.asList("B", "C")));
        // Only the regular file remains, so deleteAll removes just the folders it is given.
        assertArrayEquals(new String[] {"Plain"}, skins.list());
    }

    /**
     * Each stream is closed right after its single byte, so the file can be read back at once.
     */
    private static void write(OutputStream out, int b) throws Exception {
        out.write(b);
        out.close();
    }
}
