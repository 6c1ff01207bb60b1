/*
 * Helpers for app files: resolving and creating folders under app-private storage, external
 * storage or the external cache, deleting trees, reading streams, assets, raw resources and whole
 * files, and writing streams or bytes to disk. copyFileWithCrypto chooses between a plain byte
 * copy through writeStreamToFile and the FileCrypto encrypt or decrypt calls, depending on whether
 * each side is encrypted. Instance methods take their Android context from ContextAware through
 * getContext(), so they need an instance with a context; the static methods get the context as a
 * parameter or through DHSApplication. The Folder enum picks the base directory, and for private
 * folders its constant name is used as the folder name.
 */
package au.gov.welsarix.elvinor.common.utils;

import android.content.Context;
import android.os.Environment;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import app.shared.core.framework.common.context.ContextAware;
import app.shared.core.framework.common.util.FileCrypto;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileUtils extends ContextAware {
    public static void deleteFile(File data) {
        // File.delete returns false rather than throwing, so a failed delete is only logged and
        // callers carry on.
        boolean success = data.delete();
        if (!success) {
            Logger.tag("FileUtils").error("Failed to delete file '" + data.getPath() + "'");
        }
    }

    public static FileUtils createInstance() {
        return new FileUtils();
    }

    // Ensures the folder exists and returns a new timestamped path inside it
    public static String createTempFolderPath(Folder folder, Context context) {
        String basePath = "";
        // Only ExtTemp and ExtCache are special cases; every other constant, including any added
        // later, lands in the default branch under the app files directory.
        switch (folder) {
            case ExtTemp:
                basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
                break;
            case ExtCache:
                // ExtCache returns the cache directory itself, with no timestamp child and no
                // mkdirs call.
                return DHSApplication.getInstance().getExternalCacheDir().getAbsolutePath();
            case Temp:
            case Letters:
            case Documents:
            case Personal:
            default:
                // For example, Letters gives "<filesDir>/Letters".
                basePath = context.getFilesDir().getPath() + "/" + folder.name();
                break;
        }
        File baseFolder = new File(basePath);
        makeDirectories(baseFolder);
        // The timestamped child is only named, not created; two calls in the same millisecond
        // return the same path. Example: Letters returns "<filesDir>/Letters/<currentTimeMillis>".
        return basePath + "/" + System.currentTimeMillis();
    }

    public static void makeDirectories(File path) {
        // mkdirs returns false whenever it created nothing, which also includes the case where the
        // directory already exists.
        final boolean isCreated = path.mkdirs();
        if (!isCreated) {
            Logger.tag("FileUtils").error("Failed to make directories '" + path.getPath() + "'");
        }
    }

    public void recreateFolder(Folder folder) {
        // Always resolves under the private files directory, whatever the constant, so ExtTemp and
        // ExtCache also map to "<filesDir>/ExtTemp" or "<filesDir>/ExtCache" here.
        String paths = getContext().getFilesDir().getPath() + "/" + folder.name();
        File path = new File(paths);
        if (path.exists()) {
            deleteRecursively(paths);
        }
        // mkdir creates only the last level, which relies on the files directory already existing.
        boolean success = path.mkdir();
        if (!success) {
            Logger.tag("FileUtils").error("Failed to create " + paths);
        }
    }

    public final String readStreamAsString(InputStream stream) throws IOException {
        StringBuilder buf = new StringBuilder();
        BufferedReader in =
                new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        char[] chars = new char[8192];
        // Characters are copied as read, so line terminators are kept.
        for (int read; (read = in.read(chars)) != -1; ) {
            buf.append(chars, 0, read);
        }
        in.close();
        return buf.toString();
    }

    public void copyFileWithCrypto(String from, String to, boolean fromEncrypted, boolean toEncrypted) throws IOException {
        if (fromEncrypted) {
            // Both sides encrypted, or both plain, means the bytes are copied unchanged; only
            // mixed cases go through FileCrypto.
            if (toEncrypted) {
                FileInputStream in = new FileInputStream(from);
                try {
                    // Raw copies go through writeStreamToFile, so an existing destination file is
                    // left untouched and only logged.
                    writeStreamToFile(in, to);
                } finally {
                    in.close();
                }
            } else {
                FileCrypto.getInstance().decryptFile(from, to);
            }
        } else {
            if (toEncrypted) {
                FileCrypto.getInstance().encryptFile(from, to);
            } else {
                FileInputStream in = new FileInputStream(from);
                try {
                    writeStreamToFile(in, to);
                } finally {
                    in.close();
                }
            }
        }
    }

    /**
     * Deletes the folder's entries, descending into subfolders, and then the folder itself; each failed delete is only
     * logged.
     */
    public void deleteRecursively(String path) {
        File internalStorageDir = new File(path);
        if (internalStorageDir.isDirectory()) {
            String[] children = internalStorageDir.list();
            // Entries are deleted depth first so each directory is empty by the time deleteFile
            // reaches it.
            for (String child : children) {
                deleteRecursively(new File(internalStorageDir, child).getPath());
            }
        }
        // Runs for plain files as well as directories, so passing a file path deletes just that
        // file.
        deleteFile(internalStorageDir);
    }

    public String getFolderPath(Folder folder) {
        return createTempFolderPath(folder, getContext());
    }

    public String readAsset(String path) throws IOException {
        InputStream inputReader = getContext().getAssets().open(path);
        return readStreamAsString(inputReader);
    }

    public byte[] readFileBytes(String filePath) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "r");
        try {
            long length = randomAccessFile.length();
            // Narrowing check: a length of 2^31 bytes or more wraps to a different int value, so
            // the mismatch throws instead of allocating a wrong-sized array.
            int int_length = (int) length;
            if (int_length != length) {
                throw new IOException("File size >= 2 GB");
            }
            byte[] data = new byte[int_length];
            // readFully throws EOFException if the file shrinks before all bytes are read.
            randomAccessFile.readFully(data);
            return data;
        } finally {
            try {
                randomAccessFile.close();
            } catch (Exception e) {
                // A close failure is logged and swallowed, so a successful read still returns its
                // data.
                Logger.tag("FileUtils").logException(e, "Failed to close file");

            }
        }
    }

    public String readRawResource(int id) throws IOException {
        InputStream inputReader = getContext().getResources().openRawResource(id);
        return readStreamAsString(inputReader);
    }

    public void writeStreamToFile(InputStream stream, String destination) throws IOException {
        File destinationFile = new File(destination);
        File destinationParent = destinationFile.getParentFile();

        // Creates missing parent folders first, since createNewFile cannot create them.
        FileUtils.makeDirectories(destinationParent);
        boolean isCreated = destinationFile.createNewFile();
        // createNewFile returns false when the file already exists, so an existing destination is
        // never overwritten; the stream is left unread and the caller gets no exception.
        if (isCreated) {
            RandomAccessFile destinationRandomFile = new RandomAccessFile(destinationFile, "rw");

            byte[] data = new byte[8192];
            for (int readBytes; (readBytes = stream.read(data)) != -1; ) {
                destinationRandomFile.write(data, 0, readBytes);
            }
            destinationRandomFile.close();
        } else {
            Logger.tag("FileUtils").error("Failed to save file " + destination);
        }
    }

    public void writeBytesToFile(byte[] bytes, String path) throws IOException {
        // Mode "rws" writes file content and metadata synchronously to the storage device on each
        // write.
        RandomAccessFile randomFile = new RandomAccessFile(path, "rws");
        try {
            randomFile.write(bytes);
        } catch (Throwable e) {
            try {
                randomFile.close();
            } catch (Throwable ignore) {
            }
            // The original failure is rethrown after a best-effort close, so a close error cannot
            // hide it.
            throw e;
        }
        randomFile.close();
    }

    public enum Folder {
        Temp, Letters, Documents, ExtTemp, Personal, ExtCache
    }
}
