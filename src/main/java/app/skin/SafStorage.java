/*
 * Stores skin entries through the Storage Access Framework, under a tree URI for Android/data on
 * primary storage. Access depends on a persisted grant for exactly that tree, which
 * hasPermission() checks. The constructor only looks up an existing root folder; prepare() creates
 * missing levels. setName() recreates the entry folder, and the open*Stream methods create
 * documents in it, their MIME type taken from the file extension.
 */
package app.skin;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SafStorage extends StorageBackend {
    public Context context;
    public Uri treeUri;
    public Uri documentUri;
    public String baseName;
    public DocumentFile rootDir;
    public DocumentFile skinDir;

    public SafStorage(Context context) {
        this.context = context;

        // Both URIs use the document ID "primary:Android/data"; treeUri is the value compared with
        // persisted grants, so it must match the tree the user granted.
        final String authority = "com.android.externalstorage.documents";
        final String rootId = "primary";
        final String defaultSegment = "Android/data";

        documentUri = DocumentsContract.buildDocumentUri(authority, rootId + ":" + defaultSegment);
        treeUri = DocumentsContract.buildTreeDocumentUri(authority, rootId + ":" + defaultSegment);

        // pre-emptive retrieve and cache
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        // rootDir stays null when any level is missing; prepare() creates the levels.
        DocumentFile data = root.findFile("com.xiaomi.hm.health");
        // Each findFile lookup lists the parent's children through the content resolver.
        if (data != null) {
            DocumentFile files = data.findFile("files");
            if (files != null) {
                rootDir = files.findFile("watch_skin_local");
            }
        }
    }

    @Override
    public void prepare() {
        // create and obtain new uri if doesn't exists
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        // Each level is found or created in turn, so a fresh install gets the full path with a
        // single call.
        DocumentFile data = findOrCreateChild(root, "com.xiaomi.hm.health");
        DocumentFile files = findOrCreateChild(data, "files");
        rootDir = findOrCreateChild(files, "watch_skin_local");
    }

    @Override
    public void deleteEntry(String entryName) {
        // Removes the named child through DocumentFile.delete.
        DocumentFile child = rootDir.findFile(entryName);
        child.delete();
    }

    @Override
    public OutputStream openBinStream() throws FileNotFoundException {
        // skinDir and baseName are set by setName(), which must run first.
        DocumentFile newFile = skinDir.createFile(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("bin"),
                baseName + ".bin");

        // The new document is written through the content resolver, not through a java.io path.
        return context.getContentResolver().openOutputStream(newFile.getUri());
    }

    @Override
    public OutputStream openInfoStream() throws FileNotFoundException {
        DocumentFile newFile = skinDir.createFile(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml"),
                "infos.xml");

        return context.getContentResolver().openOutputStream(newFile.getUri());
    }

    @Override
    public OutputStream openStream(String extension) throws FileNotFoundException {
        // substring(1) drops the leading dot for the MIME lookup: ".png" looks up "png", while the
        // document name keeps the dot, giving baseName + ".png".
        DocumentFile newFile = skinDir.createFile(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1)),
                baseName + extension);

        return context.getContentResolver().openOutputStream(newFile.getUri());
    }

    @Override
    public boolean exists(String entryName) {
        // False while the constructor found no root and prepare() has not run yet.
        if (rootDir == null)
            return false;

        DocumentFile file = rootDir.findFile(entryName);
        // Only a directory counts as an entry, unlike the file-based check, which accepts files
        // too.
        return file != null && file.isDirectory();
    }

    /**
     * Deletes only directories; null and plain files are left as they are.
     */
    public final void deleteQuietly(DocumentFile document) {
        if (document == null) {
            return;
        }

        if (document.isDirectory()) {
            document.delete();
        }
    }

    @Override
    public void deleteAll(ArrayList<String> names) {
        // Names are deleted one at a time in list order, each through the same lookup as
        // deleteEntry.
        for (String name : names) {
            deleteEntry(name);
        }
    }

    @Override
    public boolean hasPermission() {
        // Grants are matched by exact URI equality, so a grant on any other tree returns false
        // here.
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission p : list)
            if (p.getUri().equals(treeUri))
                return true;

        return false;
    }

    @Override
    public void setName(String name) {
        // An existing directory of this name is removed before a new one is created, so the entry
        // starts empty.
        baseName = name;
        deleteQuietly(rootDir.findFile(name));
        deleteQuietly(rootDir.findFile(name));
        // Requires rootDir from the constructor or prepare(); later open*Stream calls write into
        // this new folder.
        skinDir = rootDir.createDirectory(name);
    }

    /**
     * parent must not be null. If a plain file holds the name, a directory is created beside it
     * and the file is kept.
     */
    public final DocumentFile findOrCreateChild(DocumentFile parent, String name) {
        DocumentFile child = parent.findFile(name);
        if (child == null) {
            child = parent.createDirectory(name);
        } else {
            if (!child.isDirectory()) {
                // node found is a file, create new dir
                child = parent.createDirectory(name);
            }
        }

        return child;
    }
}
