package unnamed;

import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.xiwang.jumper.MainActivity;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One class serving many lazy initializers: tag selects what provide builds. Several cases create
 * further providers whose tags (18, 19, 20, 22, 23, 25, 26) return Boolean permission checks.
 */
public final class DeferredStateProvider implements Initializer {
    public final byte tag;

    /**
     * The argument is ignored; this constructor always selects tag 9.
     */
    public DeferredStateProvider(SingletonSerializer delegateSucceeded) {
        this.tag = (byte) 9;
    }

    @Override
    public Object get() {
        try {
            byte currentTag = this.tag;
            Object unit = UnitValue.INSTANCE;

            switch (currentTag) {
                case 0:
                    // Reading this static initializes CodecRegistry before the shared default is
                    // returned.
                    CodecSpec defaultJson = CodecRegistry.defaultCodec;
                    return SharedValues.DEFAULT_VALUE;

                case 1:
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

                case 2:
                    // The header carries Android release and SDK level, e.g. "14 (34)", the
                    // framework version and the app version name and code.
                    File logFile = FileUtils.child(AppDirs.get().root, "log");
                    String version = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
                    String frameworkVersion = SystemInfo.frameworkVersion.getValue();
                    String appVersion = BuildMeta.get().versionName + " (" + BuildMeta.get().versionCode + ")";
                    return new LogFileConfig(logFile, new LogHeader(version, frameworkVersion, appVersion));

                case 3:
                    return MathUtils2.lazy(LazyMode.SYNCHRONIZED, new ValueProvider((byte) 20));

                case 4: {
                    // Reading the field makes sure MainActivity is initialized.
                    int stateCode = MainActivity.stateCode;
                    return unit;
                }

                case 5: {
                    // Same as tag 4.
                    int stateCode = MainActivity.stateCode;
                    return unit;
                }

                case 6: {
                    int stateCode = MainActivity.stateCode;
                    return unit;
                }

                case 7:
                    return DefaultState.INSTANCE;

                case 8:
                    // Returned already cancelled.
                    TaskScope taskScope = ScopeUtils.create(EmptyCoroutineContext.INSTANCE);
                    ScopeUtils.cancel(taskScope, null);
                    return taskScope;

                // Builds the kotlin.Unit descriptor as an OBJECT with no elements; with these
                // constants neither failure branch runs, so descriptor is never null here.
                case 9:
                    DescriptorKind structureKind = DescriptorKind.OBJECT;
                    Descriptor[] typesArray = new Descriptor[0];
                    String serialName = "kotlin.Unit";
                    DescriptorImpl descriptor = null;
                    if (!StringUtils.isBlank(serialName)) {
                        if (structureKind != DescriptorKind.CLASS) {
                            DescriptorBuilder builder = new DescriptorBuilder(serialName);
                            int elementCount = builder.elements.size();
                            List elementDescriptors = CollectionsUtil.toList(typesArray);
                            descriptor = new DescriptorImpl(serialName, structureKind, elementCount, elementDescriptors, builder);
                        } else {
                            Logger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        Logger.fail("Blank serial names are prohibited");
                    }
                    return descriptor;

                case 10:
                    DelayedTask task = new DelayedTask((byte) 1);
                    Looper mainLooper = Looper.getMainLooper();
                    // Posts the task to the main looper 1000 ms later and returns Unit without
                    // waiting.
                    new Handler(mainLooper).postDelayed(task, 1000L);
                    return unit;

                case 11:
                    return new StateHolder(null);

                case 12:
                    // Package info for this app itself, queried with flags 0.
                    return AppInfoFactory.from(
                        AppHolder.app().getPackageManager().getPackageInfo(AppHolder.app().getPackageName(), 0),
                        RemoteService.current(),
                        null
                    );

                case 13:
                    PathMeasure value = new PathMeasure();
                    return new PathMeasurer(value);

                case 14:
                    ConfigValue serviceTitle = PermissionTexts.foregroundServiceTitle.getValue();
                    // Tag 26 answers whether the foreground service can be used.
                    DeferredStateProvider serviceCheck = new DeferredStateProvider((byte) 26);
                    ConfigValue serviceDesc = PermissionTexts.foregroundServiceDesc.getValue();
                    return new PermissionState(
                        "foreground_service_special_use",
                        serviceTitle,
                        serviceCheck,
                        new SpecialUseInfo(),
                        216,
                        serviceDesc
                    );

                case 15:
                    ConfigValue show = PermissionTexts.overlayTitle.getValue();
                    ConfigValue autoRequest = PermissionTexts.overlayDesc.getValue();
                    PermissionCache permStates = PermissionRegistry.cache;
                    // Reuses the checker cached under this permission name and registers a new one
                    // only when absent, so all callers share one instance; tags 16 and 17 follow
                    // the same rule.
                    PermissionChecker permState = permStates.get("android.permission.SYSTEM_ALERT_WINDOW");
                    if (permState == null) {
                        permState = new OverlayChecker();
                        permStates.put("android.permission.SYSTEM_ALERT_WINDOW", permState);
                    }
                    // Tag 25 evaluates Settings.canDrawOverlays for this app.
                    return PermissionFactory.create(
                        "overlay",
                        show,
                        autoRequest,
                        permState,
                        new DeferredStateProvider((byte) 25),
                        null,
                        null,
                        96
                    );

                case 16:
                    ConfigValue writeShow = PermissionTexts.storageTitle.getValue();
                    ConfigValue writeAutoRequest = (ConfigValue) PermissionTexts.storageDesc.getValue();
                    PermissionCache writePermStates = PermissionRegistry.cache;
                    PermissionChecker writePermState = writePermStates.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (writePermState == null) {
                        writePermState = new StorageChecker();
                        writePermStates.put("android.permission.WRITE_EXTERNAL_STORAGE", writePermState);
                    }
                    // Tag 19 passes when storage is exempt or the check returns 0, the Android
                    // granted code.
                    return PermissionFactory.create(
                        "write_external_storage",
                        writeShow,
                        writeAutoRequest,
                        writePermState,
                        new DeferredStateProvider((byte) 19),
                        null,
                        null,
                        96
                    );

                case 17:
                    ConfigValue batteryShow = (ConfigValue) PermissionTexts.batteryTitle.getValue();
                    ConfigValue batteryAutoRequest = (ConfigValue) PermissionTexts.batteryDesc.getValue();
                    PermissionCache batteryPermStates = PermissionRegistry.cache;
                    PermissionChecker batteryPermState = batteryPermStates.get("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    if (batteryPermState == null) {
                        batteryPermState = new BatteryChecker();
                        batteryPermStates.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", batteryPermState);
                    }
                    RequestStrategy showCondition = RequestStrategy.SECONDARY;
                    // Tag 23 asks PowerManager whether this package ignores battery optimizations.
                    return PermissionFactory.create(
                        "ignore_battery_optimizations",
                        batteryShow,
                        batteryAutoRequest,
                        batteryPermState,
                        new DeferredStateProvider((byte) 23),
                        null,
                        showCondition,
                        32
                    );

                case 18:
                    // Publishes the still-missing prerequisites to pendingKinds, an empty set when
                    // none, and returns true only when both are ready.
                    boolean isAccessibilityReady = Permissions.hasAccessibility();
                    boolean isRestrictedSettingsReady = Permissions.hasRestrictedSettings();
                    ObservableValue pendingKinds = Permissions.pendingKinds;

                    MutableSetBuilder pendingSet = new MutableSetBuilder();
                    if (!isAccessibilityReady) {
                        pendingSet.add(PendingKind.Accessibility);
                    }
                    if (!isRestrictedSettingsReady) {
                        pendingSet.add(PendingKind.RestrictedSettings);
                    }
                    pendingKinds.setValue(SetUtils.build(pendingSet));
                    return isAccessibilityReady && isRestrictedSettingsReady;

                case 19:
                    if (InputFlags.useMediaStore) {
                        return true;
                    } else {
                        return Bootstrapper.checkPermission(
                            AppHolder.app(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == 0;
                    }

                case 20:
                    return Bootstrapper.checkPermission(
                        AppHolder.app(),
                        "android.permission.WRITE_SECURE_SETTINGS"
                    ) == 0;

                case 21: {
                    Permissions store = Permissions.INSTANCE;
                    // Starts the package query in the app scope; its result is not returned here.
                    BuildersKt.launch(AppHolder.scope(), null, null,
                        (scope, continuation) -> StringActionCoroutineKt.StringActionCoroutine(1,
                            "li.gkd.app.permission.PermissionStates.queryPackages(PermissionState.kt:222)", (Continuation) continuation), 3);
                    return unit;
                }

                case 22:
                    // Needs both a bound remote binder and BitmapUtils availability.
                    boolean isTriggerReady = RemoteService.binder.getValue() != null;
                    if (isTriggerReady && BitmapUtils.INSTANCE.isAvailable()) {
                        return true;
                    } else {
                        return false;
                    }

                case 23:
                    PowerManager powerManager = AppHolder.app().powerManager.getValue();
                    return powerManager.isIgnoringBatteryOptimizations(AppHolder.app().getPackageName());

                case 24:
                    // Tag 20 checks WRITE_SECURE_SETTINGS against 0.
                    return new PermissionState(
                        "write_secure_settings",
                        PermissionTexts.secureSettingsTitle.getValue(),
                        new DeferredStateProvider((byte) 20),
                        null,
                        248
                    );

                case 25:
                    return Settings.canDrawOverlays(AppHolder.app());

                case 26:
                    return Permissions.canUseForegroundService();

                case 27:
                    return new PermissionState(
                        "privilege_granted",
                        PermissionTexts.privilegeTitle.getValue(),
                        new DeferredStateProvider((byte) 22),
                        null,
                        248
                    );

                case 28:
                    // The list keeps this order of the ten permission states.
                    PermissionState[] testCases = new PermissionState[]{
                        (PermissionState) Permissions.firstState.getValue(),
                        (PermissionState) Permissions.secondState.getValue(),
                        (PermissionState) Permissions.thirdState.getValue(),
                        (PermissionState) Permissions.fourthState.getValue(),
                        (PermissionState) Permissions.fifthState.getValue(),
                        (PermissionState) Permissions.sixthState.getValue(),
                        (PermissionState) Permissions.seventhState.getValue(),
                        (PermissionState) Permissions.eighthState.getValue(),
                        (PermissionState) Permissions.ninthState.getValue(),
                        (PermissionState) Permissions.tenthState.getValue()
                    };
                    return CollectionsUtil.listOf(testCases);

                // Every tag above 28 ends here, so an unexpected tag yields the app-ops state
                // instead of an error.
                default:
                    return new PermissionState(
                        "app_ops_allowed",
                        PermissionTexts.appOpsTitle.getValue(),
                        new DeferredStateProvider((byte) 18),
                        null,
                        248
                    );
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as NameNotFoundException from getPackageInfo, propagate
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    public DeferredStateProvider(byte tag) {
        this.tag = tag;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
