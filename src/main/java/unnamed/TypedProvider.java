/*
 * Builds one value per numeric kind. get dispatches on the type byte fixed at construction and
 * returns permission requests, flows collected in the application scope, serializer wrappers, the
 * shell command that launches the starter library, the ADB key store or the SELinux context.
 * Several branches read PrivilegeRuntime.context and throw WrappedException while it is still
 * null, so those kinds can only be requested after that context is set. The key file is read under
 * KeyFileStore.LOCK. Permission checkers are shared through PermissionRegistry.cache, so repeated
 * requests for one permission name reuse a single checker.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class TypedProvider implements Initializer {
    /**
     * Selects the branch taken by get, so one instance always produces the same kind of value; any
     * byte above 28 falls to the default branch.
     */
    public final byte type;

    public TypedProvider(byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        byte kind = this.type;
        switch (kind) {
            case 0:
                return sharedFlow();
            case 1:
                return startupEnvironment();
            case 2:
                return notificationPermission();
            case 3:
                return localNetworkPermission();
            case 4:
                return installedAppsPermission();
            case 5:
                return null;
            case 6:
                // Boxes the hash code of this process's user handle; kind 10 computes the same
                // value.
                int userId = Process.myUserHandle().hashCode();
                return Integer.valueOf(userId);
            case 7:
                return linkerShellWord();
            case 8:
                return startupCommand();
            case 9:
                return adbKey();
            case 10:
                int currentUserId = Process.myUserHandle().hashCode();
                return Integer.valueOf(currentUserId);
            case 11:
                return UnitValue.INSTANCE;
            case 12:
                return nativeSeContext();
            case 13:
                Context context = PrivilegeRuntime.context;
                // Kinds 7, 9 and 13 all fail this way when no context has been stored yet, instead
                // of returning a value built without one.
                if (context == null) {
                    throw new WrappedException("Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered", null);
                }
                // A new store wrapping the context is built on every call.
                KeyFileStore clearKeyFile = new KeyFileStore(context);
                return clearKeyFile;
            case 14:
                KeyFileStore clearKeyFile2 = (KeyFileStore) Holders.keyFileStoreLazy.getValue();
                byte[] rawData = null;
                boolean isActivated = false;
                // The lock covers both the isFile check and the read, so code synchronizing on the
                // same lock cannot replace the file between them.
                synchronized (KeyFileStore.LOCK) {
                    File file = clearKeyFile2.file;
                    if (file.isFile()) {
                        rawData = FileIo.readBytes(file);
                    }
                    // Only an exact byte-for-byte match sets the flag; a missing file, a read
                    // returning null or a different length all leave it false.
                    if (rawData != null && Arrays.equals(rawData, KeyFileStore.expectedKey)) {
                        isActivated = true;
                    }
                }
                Object status = Bootstrapper.of(isActivated);
                return status;
            case 15:
                Config config = (Config) Holders.keyLazy.getValue();
                return new FlowHolder(config, null);
            case 16:
                // init runs before PrivilegeHelper.flow is read, so any setup it performs happens
                // before that read.
                PrivilegeHelper.init();
                FlowHolder keyFlow = PrivilegeHelper.flow;
                LazyValueHolder valueProvider = (LazyValueHolder) Holders.valueLazy.getValue();
                AppEventSink dataMapper = new AppEventSink((byte) 22);
                Combiner jsonFactory = new Combiner(dataMapper, null);
                BatchTask keyMapper = new BatchTask(keyFlow, valueProvider, jsonFactory, (byte) 12);
                // The last argument is computed at once by the same AppEventSink that the combiner
                // wraps, from whether the key flow's lazy value is non-null and from the current
                // provider value.
                return FlowSupport.collectFlow(keyMapper, AppHolder.getScope(), StartPolicy.DEFAULT,
                        dataMapper.compute(keyFlow.lazy.getValue() != null, valueProvider.getValue()));
            case 17:
                List list = CollectionsUtil.listOf(AssetLoader.INSTANCE);
                return new ListHolder(list);
            case 18:
                return new SerializerWrapper(IntSerializer.INSTANCE);
            case 19:
                return new SerializerWrapper(ModelSerializer.INSTANCE);
            case 20:
                return new SerializerWrapper(ShortSerializer.INSTANCE);
            case 21:
                return new SerializerWrapper(LongSerializer.INSTANCE);
            // Kinds 21, 22 and 24 share LongSerializer.
            case 22:
                return new SerializerWrapper(LongSerializer.INSTANCE);
            case 23:
                return new SerializerWrapper(FloatSerializer.INSTANCE);
            case 24:
                return new SerializerWrapper(LongSerializer.INSTANCE);
            case 25:
                return new SerializerWrapper(StringSerializer.INSTANCE);
            // Kinds 25 to 28 and every unlisted kind share StringSerializer.
            case 26:
                return new SerializerWrapper(StringSerializer.INSTANCE);
            case 27:
                return new SerializerWrapper(StringSerializer.INSTANCE);
            case 28:
                return new SerializerWrapper(StringSerializer.INSTANCE);
            default:
                return new SerializerWrapper(StringSerializer.INSTANCE);
        }
    }

    /**
     * Builds the request for the installed-apps permission under the "query_packages" id. Unlike
     * the notification and local-network requests, it also passes a DeferredStateProvider.
     */
    private Object installedAppsPermission() {
        Object request;
        ConfigValue keyProvider = Permissions.installedAppsKey.getValue();
        ConfigValue valueProvider = Permissions.installedAppsValue.getValue();
        PermissionCache requirementCache = PermissionRegistry.cache;
        PermissionChecker permission = requirementCache.get("com.android.permission.GET_INSTALLED_APPS");
        // The first request creates the checker and stores it in the shared cache; later calls,
        // from this branch or elsewhere, get that same instance.
        if (permission == null) {
            InstalledAppsCheck installedAppsCheck = new InstalledAppsCheck();
            requirementCache.put("com.android.permission.GET_INSTALLED_APPS", installedAppsCheck);
            permission = installedAppsCheck;
        }
        request = PermissionFactory.create("query_packages", keyProvider, valueProvider, permission, null, new DeferredStateProvider((byte) 21), null, 80);
        return request;
    }

    /**
     * Returns a quoted shell command that starts libprivkitstarter.so. It prefers an uncompressed
     * copy inside an APK loaded through the system linker, and falls back to the file extracted
     * into nativeLibraryDir. It throws WrappedException when neither exists.
     */
    private Object linkerShellWord() {
        Object command = null;
        Context context = PrivilegeRuntime.context;
        if (context == null) {
            throw new WrappedException("Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered", null);
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PathList apkPathBuilder = CollectionsUtil.newList();
        // The base APK goes first, so when several APKs hold a usable entry, the base one wins.
        // The split APKs follow in sorted order, so the search order does not depend on the order
        // the system reports them in.
        apkPathBuilder.add(applicationInfo.sourceDir);
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null) {
            Comparable[] sortedSplitDirs = (Comparable[]) splitSourceDirs;
            if (sortedSplitDirs.length != 0) {
                // Sorting a copy leaves the array owned by ApplicationInfo unchanged.
                sortedSplitDirs = Arrays.copyOf(sortedSplitDirs, sortedSplitDirs.length);
                if (sortedSplitDirs.length > 1) {
                    Arrays.sort(sortedSplitDirs);
                }
            }
            for (Object splitDir : Arrays.asList(sortedSplitDirs)) {
                apkPathBuilder.add((String) splitDir);
            }
        }
        PathList apkPaths = CollectionsUtil.readOnly(apkPathBuilder);
        int sdkInt = Build.VERSION.SDK_INT;
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        // SUPPORTED_ABIS lists ABIs in device preference order, and the entry search below tries
        // them in that order.
        Iterable supportedAbis = Sets.asIterable(Build.SUPPORTED_ABIS);
        Set supported64BitAbis = Sets.toSet(Build.SUPPORTED_64_BIT_ABIS);
        // ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS
        boolean isExtracted = (applicationInfo.flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) != 0;
        // Trimming trailing separators keeps a nativeLibraryDir such as "/data/app/x/lib/arm64/"
        // from producing a doubled separator before the file name.
        String nativeStarter = StringJoin.append(StringUtils.trimEnd(nativeLibraryDir, '/'), (char) 47 + "libprivkitstarter.so");
        Object starter = null;
        // APKs are only searched on API 29 and above when native libraries are not extracted;
        // otherwise the search is skipped and only the extracted file is considered.
        if (sdkInt >= 29 && !isExtracted) {
            ListIterator iterator = apkPaths.listIterator(0);
            while (true) {
                ListCursor listCursor = (ListCursor) iterator;
                if (!listCursor.hasNext()) {
                    break;
                }
                String apkPath = (String) listCursor.next();
                String starterEntry;
                try {
                    ZipFile zipFile = new ZipFile(apkPath);
                    try {
                        starterEntry = null;
                        // The first ABI with a stored entry wins. A compressed entry for a
                        // preferred ABI is skipped, and the search goes on to the next ABI.
                        for (Object abiElement : supportedAbis) {
                            String abi = (String) abiElement;
                            String entryPath = "lib/" + abi + (char) 47 + "libprivkitstarter.so";
                            ZipEntry entry = zipFile.getEntry(entryPath);
                            // only stored (uncompressed) entries can be mapped by the linker
                            if (entry != null && entry.getMethod() == 0) {
                                starterEntry = entryPath;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        // The archive is closed before the failure is rethrown, so a failed scan
                        // does not leak the open file.
                        LayoutUtils.closeFinally(zipFile, e);
                        throw e;
                    }
                    zipFile.close();
                } catch (IOException | SecurityException e) {
                    starterEntry = null;
                }
                if (starterEntry != null) {
                    // For "lib/arm64-v8a/libprivkitstarter.so", substringAfter yields
                    // "arm64-v8a/libprivkitstarter.so" and substringBefore yields "arm64-v8a".
                    // That ABI is checked against the 64-bit set, which later picks linker64
                    // instead of linker.
                    boolean is64Bit = supported64BitAbis.contains(StringUtils.substringBefore(StringUtils.substringAfter(starterEntry, "lib/", starterEntry), '/'));
                    starter = new LinkerCandidate(apkPath, starterEntry, is64Bit);
                    break;
                }
            }
        }
        if (starter == null) {
            if (!new File(nativeStarter).isFile()) {
                // Below API 29 the APK search never ran, so the message blames legacy packaging;
                // on newer releases it names both places that were searched.
                if (sdkInt < 29) {
                    String message = "minSdk < 29 requires packaging.jniLibs.useLegacyPackaging = true so libprivkitstarter.so is extracted; no installed starter was found at " + nativeStarter;
                    throw new WrappedException(message, null);
                }
                String message = ListUtils2.concat("No usable libprivkitstarter.so was found in the app APKs or at ", nativeStarter, "; the APK entry must be uncompressed for direct linker startup");
                throw new WrappedException(message, null);
            }
            starter = new TextToken(nativeStarter);
        }
        // The extracted file gives just its quoted path, while an APK candidate gives the matching
        // linker, a space and the quoted candidate path.
        if (starter instanceof TextToken) {
            command = StringHelper.quote(((TextToken) starter).value);
        } else if (starter instanceof LinkerCandidate) {
            LinkerCandidate candidate = (LinkerCandidate) starter;
            command = ListUtils2.concat(candidate.is64Bit ? "/system/bin/linker64" : "/system/bin/linker", " ", StringHelper.quote(candidate.path));
        } else {
            Checks.unexpectedBranch();
        }
        return command;
    }

    private Object localNetworkPermission() {
        Object request;
        ConfigValue keyProvider = (ConfigValue) Permissions.localNetworkKey.getValue();
        ConfigValue valueProvider = (ConfigValue) Permissions.localNetworkValue.getValue();
        PermissionCache requirementCache = PermissionRegistry.cache;
        PermissionChecker permission = requirementCache.get("android.permission.ACCESS_LOCAL_NETWORK");
        if (permission == null) {
            LocalNetworkCheck localNetworkCheck = new LocalNetworkCheck();
            requirementCache.put("android.permission.ACCESS_LOCAL_NETWORK", localNetworkCheck);
            permission = localNetworkCheck;
        }
        request = PermissionFactory.create("local_network", keyProvider, valueProvider, permission, null, null, null, 112);
        return request;
    }

    private Object notificationPermission() {
        Object request;
        ConfigValue keyProvider = Permissions.notificationKey.getValue();
        ConfigValue valueProvider = Permissions.notificationValue.getValue();
        PermissionCache requirementCache = PermissionRegistry.cache;
        PermissionChecker permission = requirementCache.get("android.permission.POST_NOTIFICATIONS");
        if (permission == null) {
            NotificationCheck notificationCheck = new NotificationCheck();
            requirementCache.put("android.permission.POST_NOTIFICATIONS", notificationCheck);
            permission = notificationCheck;
        }
        request = PermissionFactory.create("notification", keyProvider, valueProvider, permission, null, null, null, 112);
        return request;
    }

    /**
     * Returns the persisted ADB key, reusing bytes stored under filesDir/.priv-kit/adbkey when
     * they verify. If the file is missing or its contents fail verification, new bytes are
     * generated and written over it first. Each read, verify, create or write failure becomes a
     * PrivilegeException whose cause is the original error.
     */
    private Object adbKey() {
        Object sharedStore = AdbKeyStore.shared;
        AdbKeyStore clearKey;
        Context context = PrivilegeRuntime.context;
        if (context == null) {
            throw new WrappedException("Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered", null);
        }
        File filesDir = context.getApplicationContext().getFilesDir();
        if (StringUtils.isBlank("adbkey")) {
            Checks.fail("fileName must not be blank");
            return null;
        }
        File keyDir = new File(filesDir, ".priv-kit");
        File file = new File(keyDir, "adbkey");
        Object readResult;
        try {
            // A missing file yields null rather than an error, which leads to fresh key generation
            // below.
            readResult = file.isFile() ? FileIo.readBytes(file) : null;
        } catch (Throwable e) {
            readResult = new FailedOutcome(e);
        }
        Throwable readError = Outcomes.errorOf(readResult);
        if (readError != null) {
            String message = StringJoin.concat("Failed to read ADB key file: ", file.getAbsolutePath());
            throw new PrivilegeException(message, readError);
        }
        byte[] bytes = (byte[]) readResult;
        byte[] validBytes = null;
        byte[] storedBytes = bytes != null ? bytes : null;
        if (storedBytes != null) {
            Object validationResult;
            try {
                // A key is generated for each call and used to check the stored bytes; a null key
                // is reported as a validation failure, not as invalid bytes.
                Key key = AdbKeyCodec.generateKey();
                if (key == null) {
                    throw new PrivilegeException("Failed to generate ADB encryption key", null);
                }
                // The bytes count as valid when verify returns any non-null result; a null result
                // means they must be replaced.
                boolean isValid = AdbKeyCodec.verify(storedBytes, key) != null;
                validationResult = isValid;
            } catch (Throwable e) {
                validationResult = new FailedOutcome(e);
            }
            Throwable validationError = Outcomes.errorOf(validationResult);
            if (validationError != null) {
                throw new PrivilegeException("Failed to validate ADB key bytes", validationError);
            }
            boolean isValid = (Boolean) validationResult;
            if (isValid) {
                validBytes = storedBytes;
            }
        }
        // This path is reached both when no file exists and when the stored bytes fail
        // verification; in both cases the file is overwritten with the new bytes.
        if (validBytes == null) {
            Object createResult;
            try {
                createResult = AdbKeyCodec.generateKeyBytes();
            } catch (Throwable e) {
                createResult = new FailedOutcome(e);
            }
            Throwable createError = Outcomes.errorOf(createResult);
            if (createError != null) {
                throw new PrivilegeException("Failed to create ADB key bytes", createError);
            }
            byte[] newBytes = (byte[]) createResult;
            Object writeResult;
            try {
                FileOutput.writeBytes(file, newBytes);
                writeResult = UnitValue.INSTANCE;
            } catch (Throwable e) {
                writeResult = new FailedOutcome(e);
            }
            Throwable writeError = Outcomes.errorOf(writeResult);
            if (writeError != null) {
                String message = StringJoin.concat("Failed to write ADB key file: ", file.getAbsolutePath());
                throw new PrivilegeException(message, writeError);
            }
            // The store holds the same bytes that were just written, so the next call can read and
            // verify them back.
            clearKey = new AdbKeyStore(newBytes);
        } else {
            clearKey = new AdbKeyStore(validBytes);
        }
        return clearKey;
    }

    /**
     * Builds the launch arguments for the service name held lazily by PrivilegeHelper, leaving the
     * other optional arguments unset.
     */
    private Object startupCommand() {
        String serviceName = (String) PrivilegeHelper.serviceName.getValue();
        return PrivilegeHelper.buildLaunchArguments(serviceName, null, null, 12);
    }

    /**
     * Returns the trimmed SELinux context string, or null when the probe returns null or blank
     * text, or when it fails.
     */
    private Object nativeSeContext() {
        Object seContext = null;
        try {
            String rawContext = SeLinuxProbe.readContext();
            if (rawContext != null) {
                CharSequence trimmed = StringUtils.trim(rawContext).toString();
                if (trimmed != null && trimmed.length() > 0) {
                    seContext = trimmed;
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures and missing native linkage are logged as warnings and turned into a
            // null result, so callers never see these errors.
            Log.w("PrivKitServer", "Unable to read the Privileged Server SELinux context", e);
        } catch (LinkageError e) {
            Log.w("PrivKitServer", "Unable to link the Privileged Server SELinux context API", e);
        }
        return seContext;
    }

    /**
     * Combines the shared key with the store held by Registry into a flow collected in the
     * application scope, starting from an empty item list.
     */
    private Object sharedFlow() {
        Config sharedKey = Registry.sharedKey;
        Config store = ((StoreHolder) Registry.storeLazy.getValue()).store;
        BatchTask keyMapper = new BatchTask(sharedKey, store, new Producer(3, null), (byte) 12);
        return FlowSupport.collectFlow(keyMapper, AppHolder.getScope(), StartPolicy.DEFAULT, EmptyItems.INSTANCE);
    }

    /**
     * Observes the lazily held registry flow in the application scope, using an ObservedScope of
     * kind 14.
     */
    private Object startupEnvironment() {
        LazyValueHolder lazyValueHolder = (LazyValueHolder) Registry.flowLazy.getValue();
        return KotlinIntrinsics.observe(lazyValueHolder, AppHolder.getScope(), new ObservedScope((byte) 14));
    }
}
