/*
 * Runs one of two suspend-style jobs picked by kind5. Kind 0 checks whether the file's parent is a
 * snapshot- folder under the shared storage root, and reports it when it still exists and
 * FileUtils.isCompressed returns false. Other kinds copy the file into the public Downloads folder
 * under a free name. apply2 builds a fresh task through create and runs invokeSuspend with
 * UnitValue, and the copy returns Success holding the saved name. InputFlags.useMediaStore picks
 * between creating the file directly and inserting a MediaStore entry, and both paths raise a
 * counter until a name is free.
 */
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

public final class DownloadExportTask extends KindedNode implements BinaryFunction {
    /**
     * Only the value 0 is tested in invokeSuspend and apply2, so every non-zero kind runs the copy
     * path.
     */
    public final byte kind5;
    public final File file;

    public DownloadExportTask(File file, TaskContinuation continuation, byte kind5) {
        super(2, continuation);
        this.kind5 = kind5;
        this.file = file;
    }

    /**
     * Builds a new task for the given continuation with the same file, and scope is not used. Kind
     * 0 stays 0 and any other kind becomes 1, which acts the same because only 0 is tested.
     */
    public final DownloadExportTask create(TaskContinuation continuation, Object scope) {
        switch (this.kind5) {
            case 0:
                return new DownloadExportTask(this.file, continuation, (byte) 0);
            default:
                return new DownloadExportTask(this.file, continuation, (byte) 1);
        }
    }

    // Kind 0 cleans up a snapshot archive directory; any other kind copies the file into Downloads.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind5 = this.kind5;
            File file = this.file;
            switch (kind5) {
                case 0:
                    // A failure carried in result is thrown before any work starts.
                    CollectionsUtil.throwOnFailure(result);
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        File grandparentFile = parentFile.getParentFile();
                        SnapshotStore snapshotStore = SnapshotStore.INSTANCE;
                        // Only a parent sitting directly inside rootDir/shared qualifies. For
                        // example, rootDir/shared/snapshot-1/x passes and
                        // rootDir/other/snapshot-1/x does not.
                        if (KotlinIntrinsics.areEqual(grandparentFile, PathHelper.join(StorageConfig.get().rootDir, "shared"))) {
                            String name = parentFile.getName();
                            name.getClass();
                            // The report fires only when the folder name has the snapshot- prefix,
                            // the folder still exists and FileUtils.isCompressed returns false for
                            // it. Nothing is deleted at this point.
                            if (name.startsWith("snapshot-") && parentFile.exists() && !FileUtils.isCompressed(parentFile)) {
                                ErrorReporter.report(new Object[]{"无法清理快照压缩目录", parentFile.getAbsolutePath()}, "li.gkd.app.snapshot.SnapshotStore.deleteArchive(SnapshotStore.kt:235)", "SnapshotStore.kt");
                            }
                        }
                    }
                    // Kind 0 always finishes with UnitValue, whether or not a report was made.
                    return UnitValue.INSTANCE;
                default:
                    CollectionsUtil.throwOnFailure(result);
                    // attempt is the counter passed to NameFormatter, starting at 1. It grows
                    // until a free name is found.
                    boolean useMediaStore = InputFlags.useMediaStore;
                    int attempt = 1;
                    if (!useMediaStore) {
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // mkdirs is tried only when the folder is missing. If it fails, the copy
                        // stops with an IllegalStateException built from ConfigHolder.dirError.
                        if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
                            throw new IllegalStateException(ConfigReader.read(ConfigHolder.dirError.getValue()).toString());
                        }
                        file.getClass();
                        String baseName = file.getName();
                        baseName.getClass();
                        // When a dot is found, baseName keeps only the text before it. The
                        // extension is taken separately by FileUtils.getExtension, and both parts
                        // go to NameFormatter.
                        int dotIndex = StringUtils.indexOf(0, 6, baseName, ".");
                        if (dotIndex != -1) {
                            baseName = baseName.substring(0, dotIndex);
                        }
                        String extension = FileUtils.getExtension(file);
                        while (true) {
                            String candidateName = NameFormatter.format(attempt, baseName, extension);
                            File target = FileUtils.resolve(downloadsDir, candidateName);
                            // createNewFile reserves the name in one step, so an existing file is
                            // never overwritten. A taken name bumps attempt and retries.
                            if (target.createNewFile()) {
                                String savedName;
                                try {
                                    FileUtils.copy(file, target);
                                    savedName = target.getName();
                                    savedName.getClass();
                                } catch (Throwable e) {
                                    // A failed copy deletes the reserved target before the error
                                    // propagates, so no empty or partly written file keeps the
                                    // name.
                                    target.delete();
                                    throw e;
                                }
                                // Success wraps the name of the target that was actually reserved,
                                // not the source file's name.
                                return new Success(savedName);
                            }
                            attempt++;
                        }
                    } else {
                        ContentResolver contentResolver = AppHolder.get().getContentResolver();
                        file.getClass();
                        String baseName = file.getName();
                        baseName.getClass();
                        int dotIndex = StringUtils.indexOf(0, 6, baseName, ".");
                        if (dotIndex != -1) {
                            baseName = baseName.substring(0, dotIndex);
                        }
                        String extension = FileUtils.getExtension(file);
                        // nameExistsChecker returns true for a taken candidate, and each true
                        // raises attempt by one. Unlike createNewFile, the check and the later
                        // insert are separate steps.
                        NameExistsChecker nameExistsChecker = new NameExistsChecker(contentResolver, (byte) 16);
                        while (true) {
                            String candidateName = NameFormatter.format(attempt, baseName, extension);
                            if (((Boolean) nameExistsChecker.transform(candidateName)).booleanValue()) {
                                attempt++;
                            } else {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", candidateName);
                                // The MIME type comes from the extension, and an unknown extension
                                // falls back to application/octet-stream.
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(file));
                                if (mimeType == null) {
                                    mimeType = "application/octet-stream";
                                }
                                contentValues.put("mime_type", mimeType);
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                                // is_pending 1 marks the new Downloads entry as incomplete while
                                // bytes are written. It is reset to 0 only after both streams have
                                // closed.
                                contentValues.put("is_pending", 1);
                                Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (uri == null) {
                                    // A null Uri means insert made no entry, so nothing needs
                                    // deleting before this throw.
                                    throw new IllegalStateException(ConfigReader.read(ConfigHolder.insertError.getValue()).toString());
                                }
                                String savedName;
                                // Any failure after the insert removes the pending entry again.
                                try {
                                    OutputStream output = contentResolver.openOutputStream(uri);
                                    if (output == null) {
                                        throw new IllegalStateException(ConfigReader.read(ConfigHolder.streamError.getValue()).toString());
                                    }
                                    try {
                                        FileInputStream input = new FileInputStream(file);
                                        try {
                                            SuspendIntrinsics.copyTo(input, output);
                                        } catch (Throwable e) {
                                            // Closes the input stream before rethrowing, keeping
                                            // e as the thrown error.
                                            LayoutUtils.closeFinally(input, e);
                                            throw e;
                                        }
                                        input.close();
                                    } catch (Throwable e) {
                                        LayoutUtils.closeFinally(output, e);
                                        throw e;
                                    }
                                    output.close();
                                    // Clearing the values makes the update change only is_pending,
                                    // without resending name, type or path.
                                    contentValues.clear();
                                    contentValues.put("is_pending", 0);
                                    contentResolver.update(uri, contentValues, null, null);
                                    // Read back the name the provider actually assigned; failures fall back to the requested name.
                                    Object displayName;
                                    try {
                                        Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                                        if (cursor == null) {
                                            displayName = null;
                                        } else {
                                            try {
                                                displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                                            } catch (Throwable e) {
                                                LayoutUtils.closeFinally(cursor, e);
                                                throw e;
                                            }
                                            cursor.close();
                                        }
                                    } catch (Throwable e) {
                                        // Query errors are kept as a FailureResult instead of
                                        // being thrown, so the outer catch does not delete a
                                        // finished copy just because the name lookup failed.
                                        displayName = new FailureResult(e);
                                    }
                                    // A failed query, a null cursor or an empty result all fall
                                    // back to the requested candidateName.
                                    String assignedName = (String) (displayName instanceof FailureResult ? null : displayName);
                                    savedName = assignedName != null ? assignedName : candidateName;
                                } catch (Throwable e) {
                                    contentResolver.delete(uri, null, null);
                                    throw e;
                                }
                                return new Success(savedName);
                            }
                        }
                    }
            }
        } catch (Throwable e) {
            // Every error from either branch leaves through rethrow, so checked exceptions such as
            // IOException escape invokeSuspend unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        // Both kinds build a fresh task with create and run it at once with UnitValue as the
        // result. Kind 0 discards that outcome and returns UnitValue, while other kinds return the
        // Success produced by the copy.
        byte kind5 = this.kind5;
        Object unit = UnitValue.INSTANCE;
        switch (kind5) {
            case 0:
                TaskScope taskScope = (TaskScope) scope;
                TaskContinuation taskContinuation = (TaskContinuation) continuation;
                DownloadExportTask task = create(taskContinuation, taskScope);
                task.invokeSuspend(unit);
                return unit;
            default:
                return create((TaskContinuation) continuation, (TaskScope) scope).invokeSuspend(unit);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because T is erased, the cast does nothing at runtime and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) throwable;
    }
}
