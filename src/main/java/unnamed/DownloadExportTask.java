package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * Two modes chosen by kind5. Kind 0 checks a snapshot directory under the shared root. Any other
 * kind copies file into the public Downloads collection and returns Success holding the final
 * display name.
 */
public final class DownloadExportTask extends KindedNode implements BinaryFunction {
    public final byte kind5;
    public final File file;

    public DownloadExportTask(File file, TaskContinuation continuation, byte kind5) {
        super(2, continuation);
        this.kind5 = kind5;
        this.file = file;
    }

    public final DownloadExportTask create(TaskContinuation continuation, Object obj) {
        // A copy keeps the file, and every non-zero kind becomes 1, so the new task takes the same
        // branch as this one.
        switch (this.kind5) {
            case 0:
                return new DownloadExportTask(this.file, continuation, (byte) 0);
            default:
                return new DownloadExportTask(this.file, continuation, (byte) 1);
        }
    }

    // Kind 0 cleans up a snapshot archive directory; any other kind copies the file into Downloads.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte kind5 = this.kind5;
            File file = this.file;
            switch (kind5) {
                case 0:
                    // A failure carried in obj is thrown before any work starts.
                    CollectionsUtil.throwOnFailure(obj);
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        File parentFile2 = parentFile.getParentFile();
                        SnapshotStore snapshotStore = SnapshotStore.INSTANCE;
                        // Acts only when the file's directory sits directly under the "shared"
                        // folder of the storage root, as in root/shared/snapshot-1/file.
                        if (KotlinIntrinsics.areEqual(parentFile2, PathHelper.join(StorageConfig.get().rootDir, "shared"))) {
                            String name = parentFile.getName();
                            name.getClass();
                            // Reports only for a directory named snapshot-* that still exists and
                            // is not compressed. Nothing is deleted here, and the result is
                            // UnitValue either way.
                            if (name.startsWith("snapshot-") && parentFile.exists() && !FileUtils.isCompressed(parentFile)) {
                                ErrorReporter.report(new Object[]{"无法清理快照压缩目录", parentFile.getAbsolutePath()}, "li.gkd.app.snapshot.SnapshotStore.deleteArchive(SnapshotStore.kt:235)", "SnapshotStore.kt");
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                default:
                    CollectionsUtil.throwOnFailure(obj);
                    // i is the attempt counter passed to NameFormatter, starting at 1. It grows
                    // until a free name is found.
                    boolean b = InputFlags.useMediaStore;
                    int i = 1;
                    if (!b) {
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // If the Downloads directory is missing and cannot be created, the export
                        // fails with the configured directory error.
                        if (!externalStoragePublicDirectory.exists() && !externalStoragePublicDirectory.mkdirs()) {
                            throw new IllegalStateException(ConfigReader.read(ConfigHolder.dirError.getValue()).toString());
                        }
                        file.getClass();
                        String name2 = file.getName();
                        name2.getClass();
                        // Cuts the name at the located dot; a name without a dot is kept whole.
                        // The extension comes separately from FileUtils.getExtension.
                        int indexOf = StringUtils.indexOf(0, 6, name2, ".");
                        if (indexOf != -1) {
                            name2 = name2.substring(0, indexOf);
                        }
                        String extension = FileUtils.getExtension(file);
                        while (true) {
                            String format = NameFormatter.format(i, name2, extension);
                            File resolve = FileUtils.resolve(externalStoragePublicDirectory, format);
                            // createNewFile reserves the name in one step, so an existing file is
                            // never overwritten. A taken name bumps i and retries.
                            if (resolve.createNewFile()) {
                                String name3;
                                try {
                                    FileUtils.copy(file, resolve);
                                    name3 = resolve.getName();
                                    name3.getClass();
                                } catch (Throwable th) {
                                    // A failed copy deletes the partly written target so no
                                    // truncated export is left behind.
                                    resolve.delete();
                                    throw th;
                                }
                                return new Success(name3);
                            }
                            i++;
                        }
                    } else {
                        ContentResolver contentResolver = AppHolder.get().getContentResolver();
                        file.getClass();
                        String name4 = file.getName();
                        name4.getClass();
                        int indexOf2 = StringUtils.indexOf(0, 6, name4, ".");
                        if (indexOf2 != -1) {
                            name4 = name4.substring(0, indexOf2);
                        }
                        String extension2 = FileUtils.getExtension(file);
                        // On this path, names are checked through the content resolver instead of
                        // the file system.
                        NameExistsChecker nameExistsChecker = new NameExistsChecker(contentResolver, (byte) 16);
                        while (true) {
                            String format2 = NameFormatter.format(i, name4, extension2);
                            if (((Boolean) nameExistsChecker.transform(format2)).booleanValue()) {
                                i++;
                            } else {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", format2);
                                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(file));
                                // Extensions with no known MIME type are stored as generic binary
                                // data.
                                if (mimeTypeFromExtension == null) {
                                    mimeTypeFromExtension = "application/octet-stream";
                                }
                                contentValues.put("mime_type", mimeTypeFromExtension);
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                                // With is_pending set to 1, other apps cannot see the entry until
                                // the flag is cleared after the copy.
                                contentValues.put("is_pending", 1);
                                Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                // A null Uri means the provider did not create the row, so the
                                // export fails with the configured insert error.
                                if (insert == null) {
                                    throw new IllegalStateException(ConfigReader.read(ConfigHolder.insertError.getValue()).toString());
                                }
                                String str2;
                                // Any failure after the insert removes the pending entry again.
                                try {
                                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                    if (openOutputStream == null) {
                                        throw new IllegalStateException(ConfigReader.read(ConfigHolder.streamError.getValue()).toString());
                                    }
                                    try {
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        try {
                                            SuspendIntrinsics.copyTo(fileInputStream, openOutputStream);
                                        } catch (Throwable th2) {
                                            // Closes the input stream before rethrowing, keeping
                                            // th2 as the thrown error.
                                            LayoutUtils.closeFinally(fileInputStream, th2);
                                            throw th2;
                                        }
                                        fileInputStream.close();
                                    } catch (Throwable th3) {
                                        LayoutUtils.closeFinally(openOutputStream, th3);
                                        throw th3;
                                    }
                                    openOutputStream.close();
                                    // Values are cleared so the update changes only is_pending,
                                    // which publishes the finished file.
                                    contentValues.clear();
                                    contentValues.put("is_pending", 0);
                                    contentResolver.update(insert, contentValues, null, null);
                                    // Read back the name the provider actually assigned; failures fall back to the requested name.
                                    Object displayName;
                                    try {
                                        Cursor query = contentResolver.query(insert, new String[]{"_display_name"}, null, null, null);
                                        if (query == null) {
                                            displayName = null;
                                        } else {
                                            try {
                                                displayName = query.moveToFirst() ? query.getString(0) : null;
                                            } catch (Throwable th4) {
                                                LayoutUtils.closeFinally(query, th4);
                                                throw th4;
                                            }
                                            query.close();
                                        }
                                    } catch (Throwable th5) {
                                        displayName = new FailureResult(th5);
                                    }
                                    // A failed query, a null cursor or an empty result all fall
                                    // back to the requested name format2.
                                    String str = (String) (displayName instanceof FailureResult ? null : displayName);
                                    str2 = str != null ? str : format2;
                                } catch (Throwable th6) {
                                    // Removes the pending row so a failed export leaves no empty
                                    // entry in Downloads.
                                    contentResolver.delete(insert, null, null);
                                    throw th6;
                                }
                                return new Success(str2);
                            }
                        }
                    }
            }
        } catch (Throwable th) {
            // Passes checked throwables through unchanged.
            throw rethrow(th);
        }
    }

    @Override
    public final Object apply2(Object value, Object continuation) {
        // Builds a fresh task bound to the continuation and runs it with UnitValue. Kind 0
        // discards the result and returns UnitValue.
        byte kind = this.kind5;
        Object unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                TaskScope taskScope = (TaskScope) value;
                TaskContinuation continuation2 = (TaskContinuation) continuation;
                DownloadExportTask task = create(continuation2, taskScope);
                task.invokeSuspend(unit);
                return unit;
            default:
                return create((TaskContinuation) continuation, (TaskScope) value).invokeSuspend(unit);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
