/*
 * Stores each skin entry as a folder under a fixed app data directory on external storage, using
 * plain java.io.File. The constructor only computes the root path; prepare() creates any missing
 * directories. setName() picks the entry folder and creates it if needed, and the open*Stream
 * methods then create files inside it. Entries are found and removed by folder name under the
 * root.
 */
package app.skin;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class FileStorage extends StorageBackend {

    public Context context;
    public File rootDir;
    public File skinDir;
    public String name;

    public FileStorage(Context context) {
        this.context = context;

        // Nothing is created here, so exists() and the delete methods work without prepare(), but
        // writes need the directories that prepare() and setName() create.
        File filesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.xiaomi.hm.health/files/");
        rootDir = new File(filesDir, "watch_skin_local");
    }

    @Override
    public void prepare() {
        File filesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.xiaomi.hm.health/files/");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        rootDir = new File(filesDir, "watch_skin_local");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
    }

    @Override
    public void deleteEntry(String entryName) {
        deleteRecursively(new File(rootDir, entryName));
    }

    @Override
    public OutputStream openBinStream() throws FileNotFoundException {
        // With name "face1" this creates face1.bin in the entry folder; FileOutputStream truncates
        // a file that already exists.
        File binFile = new File(skinDir, name + ".bin");
        OutputStream out = new FileOutputStream(binFile);
        return out;
    }

    @Override
    public OutputStream openInfoStream() throws FileNotFoundException {
        File file = new File(skinDir, "infos.xml");
        OutputStream out = new FileOutputStream(file);
        return out;
    }

    @Override
    public OutputStream openStream(String extension) throws FileNotFoundException {
        // The extension carries its own dot: ".png" with name "face1" gives face1.png.
        File file = new File(skinDir, name + extension);
        OutputStream out = new FileOutputStream(file);
        return out;
    }

    @Override
    public boolean exists(String entryName) {
        // True for either a file or a directory of that name under the root.
        File file = new File(rootDir, entryName);
        return file.exists();
    }

    @Override
    public void deleteAll(ArrayList<String> names) {
        for (String name : names) {
            File skinDir = new File(rootDir, name);
            deleteRecursively(skinDir);
        }
    }

    @Override
    public boolean hasPermission() {
        // Checks only the legacy write permission through EasyPermissions; it does not ask for it.
        return EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void setName(String name) {
        this.name = name;
        // Existing contents of the folder are kept, so files not rewritten by the open*Stream
        // methods remain.
        skinDir = new File(rootDir, name);
        if(!skinDir.exists()) {
            skinDir.mkdirs();
        }
    }

    /**
     * listFiles() returns null for a plain file, which is then deleted directly. For a directory,
     * subdirectories are handled by recursion and files deleted one by one before the directory
     * itself. The result is only that of the last delete, so false when the path never existed.
     */
    public final boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] files = fileOrDirectory.listFiles();
            if (files == null) {
                return fileOrDirectory.delete();
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return fileOrDirectory.delete();
    }
}
