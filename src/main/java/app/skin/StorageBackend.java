/*
 * Storage contract for skin entries, each a named folder under one root, implemented both with
 * plain files and with the Storage Access Framework.
 */
package app.skin;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;

public abstract class StorageBackend {
    public abstract void prepare();
    public abstract void deleteEntry(String entryName);
    public abstract void deleteAll(ArrayList<String> names);

    public abstract OutputStream openBinStream() throws FileNotFoundException;
    public abstract OutputStream openInfoStream() throws FileNotFoundException;
    public abstract OutputStream openStream(String extension) throws FileNotFoundException;

    public abstract boolean hasPermission();
    public abstract boolean exists(String entryName);

    /**
     * Must run before any open*Stream call, since it sets both the entry folder and the base file
     * name.
     */
    public abstract void setName(String name);
}
