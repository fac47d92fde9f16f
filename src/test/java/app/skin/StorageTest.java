/*
 * Exercises FileStorage against Robolectric's external storage. Each setName makes a folder under
 * a fixed watch-skin path that receives a .bin, a .png and infos.xml. deleteEntry and deleteAll
 * remove folders recursively, and hasPermission follows the WRITE_EXTERNAL_STORAGE grant.
 */
package app.skin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void writesIntoNamedFoldersAndDeletesThem() throws Exception {
        FileStorage s = new FileStorage(app);
        s.prepare();
        // The expected root is written out in full, so a change to FileStorage's target path fails
        // this test.
        File root = new File(Environment.getExternalStorageDirectory(), "Android/data/com.xiaomi.hm.health/files/watch_skin_local");
        for (String name : new String[] {"a", "b", "c"}) {
            s.setName(name);
            s.openBinStream().close();
            s.openInfoStream().close();
            s.openStream(".png").close();
        }
        // File.list has no defined order, so the names are sorted through a TreeSet before
        // comparing.
        assertEquals("[a.bin, a.png, infos.xml]", new TreeSet<>(Arrays.asList(new File(root, "a").list())).toString());
        assertTrue(s.exists("a") && !s.exists("z"));
        // Nested subfolders show that deleteEntry removes a non-empty tree, not only the three
        // files written.
        assertTrue(new File(root, "a/sub/deep").mkdirs());
        s.deleteEntry("a");
        s.deleteAll(new ArrayList<>(Arrays.asList("b", "c")));
        assertEquals(0, root.list().length);
    }

    @Test
    public void permissionFollowsWriteExternalStorage() {
        FileStorage s = new FileStorage(app);
        // Robolectric grants no permissions until the shadow application is told to, so the check
        // starts false.
        assertFalse(s.hasPermission());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(s.hasPermission());
    }
}
