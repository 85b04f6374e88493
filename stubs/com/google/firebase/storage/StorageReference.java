// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): one file path.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Fails when no file is stored here or it is larger than maxDownloadSizeBytes.
     */
    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        return Tasks.call(storage.executor, () -> {
            File file = storage.file(path);
            if (!file.isFile()) {
                // Failures are plain IOExceptions in this stub, unlike Firebase Storage, whose
                // tasks fail with a StorageException.
                throw new FileNotFoundException("Object does not exist at location " + path);
            }
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object at " + path + " is larger than " + maxDownloadSizeBytes + " bytes");
            }
            return Files.readAllBytes(file.toPath());
        });
    }

    /**
     * Reads the stream to its end and replaces the file stored here.
     */
    public UploadTask putStream(final InputStream stream) {
        return new UploadTask(Tasks.call(storage.executor, () -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            File file = storage.file(path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes.toByteArray());
            return new UploadTask.TaskSnapshot(bytes.size());
        }));
    }
}
