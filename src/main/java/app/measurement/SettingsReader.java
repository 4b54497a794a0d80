/*
 * Reads configuration for the measurement service from three places: system properties through
 * reflection, the app's manifest metadata bundle, and a ConfigSource for per-key flags that a
 * FlagResolver turns into typed values. Missing or unparseable values fall back rather than throw.
 * Metadata reads give null, system property failures give an empty string, and flag getters pass
 * null to the resolver. The lite-mode metadata flag is cached in cachedLiteFlag after its first
 * read.
 */
package app.measurement;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import common.Preconditions;
import provider.ContextProvider;

public final class SettingsReader extends ComponentBase {
    /**
     * Null until isLiteMode first runs, and never null after that.
     */
    public Boolean cachedLiteFlag;
    /**
     * Supplies raw flag strings by key and flag name; it must be set before any flag getter is
     * called with a non-null key.
     */
    public ConfigSource valueSource;
    public Boolean cachedValue;

    public SettingsReader(MeasurementService measurementService) {
        super(measurementService);
    }

    public final String getSystemProperty(String str) {
        MeasurementService measurementService = (MeasurementService) this.service;
        try {
            // Calls SystemProperties.get by reflection with an empty default. Each reflection
            // failure is logged and also yields an empty string.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            String value = (String) method.invoke(null, str, "");
            Preconditions.checkNotNull(value);
            return value;
        } catch (ClassNotFoundException e) {
            Logger logger = measurementService.logger;
            MeasurementService.requireInitialized(logger);
            logger.errorLogger.logWithValue("Could not find SystemProperties class", e);
            return "";
        } catch (NoSuchMethodException e2) {
            Logger logger2 = measurementService.logger;
            MeasurementService.requireInitialized(logger2);
            logger2.errorLogger.logWithValue("Could not find SystemProperties.get() method", e2);
            return "";
        } catch (IllegalAccessException e3) {
            Logger logger3 = measurementService.logger;
            MeasurementService.requireInitialized(logger3);
            logger3.errorLogger.logWithValue("Could not access SystemProperties.get()", e3);
            return "";
        } catch (InvocationTargetException e4) {
            Logger logger4 = measurementService.logger;
            MeasurementService.requireInitialized(logger4);
            logger4.errorLogger.logWithValue("SystemProperties.get() threw an exception", e4);
            return "";
        }
    }

    /**
     * A null key, an empty stored value, or text that does not parse all go to resolve(null);
     * otherwise the parsed number is passed, so stored 0.5 yields resolve(0.5). The int and long
     * getters below follow the same steps.
     */
    public final double getDoubleFlag(String str, FlagResolver flagResolver) {
        if (str == null) {
            return ((Double) flagResolver.resolve(null)).doubleValue();
        }
        String value = this.valueSource.getValue(str, flagResolver.name);
        if (TextUtils.isEmpty(value)) {
            return ((Double) flagResolver.resolve(null)).doubleValue();
        }
        try {
            return ((Double) flagResolver.resolve(Double.valueOf(Double.parseDouble(value)))).doubleValue();
        } catch (NumberFormatException unused) {
            return ((Double) flagResolver.resolve(null)).doubleValue();
        }
    }

    public final int getIntFlag(String str, FlagResolver flagResolver) {
        if (str == null) {
            return ((Integer) flagResolver.resolve(null)).intValue();
        }
        String value = this.valueSource.getValue(str, flagResolver.name);
        if (TextUtils.isEmpty(value)) {
            return ((Integer) flagResolver.resolve(null)).intValue();
        }
        try {
            return ((Integer) flagResolver.resolve(Integer.valueOf(Integer.parseInt(value)))).intValue();
        } catch (NumberFormatException unused) {
            return ((Integer) flagResolver.resolve(null)).intValue();
        }
    }

    public final int getMaxBatchSize() {
        MeasurementService measurementService = (MeasurementService) this.service;
        BundleUtils bundleUtils = measurementService.bundleUtils;
        MeasurementService.requireReady(bundleUtils);
        MeasurementService measurementService2 = (MeasurementService) bundleUtils.service;
        Boolean bool = measurementService2.getSessionState().configFlag;
        // Returns 100 when the version code is at least 201500 or the config flag is explicitly
        // false, and 25 otherwise. An unset flag does not count, so version 201000 with a null
        // flag gives 25.
        if (bundleUtils.getVersionCode() >= 201500 || (bool != null && !bool.booleanValue())) {
            return 100;
        }
        return 25;
    }

    public final long getLongFlag(String str, FlagResolver flagResolver) {
        if (str == null) {
            return ((Long) flagResolver.resolve(null)).longValue();
        }
        String value = this.valueSource.getValue(str, flagResolver.name);
        if (TextUtils.isEmpty(value)) {
            return ((Long) flagResolver.resolve(null)).longValue();
        }
        try {
            return ((Long) flagResolver.resolve(Long.valueOf(Long.parseLong(value)))).longValue();
        } catch (NumberFormatException unused) {
            return ((Long) flagResolver.resolve(null)).longValue();
        }
    }

    public final Bundle loadMetadata() {
        MeasurementService measurementService = (MeasurementService) this.service;
        try {
            Context context = measurementService.context;
            // Each failure path logs and returns null, which getMetadataBoolean treats as no
            // metadata.
            if (context.getPackageManager() == null) {
                Logger logger = measurementService.logger;
                MeasurementService.requireInitialized(logger);
                logger.errorLogger.logMessage("Failed to load metadata: PackageManager is null");
                return null;
            }
            Context applicationContext = measurementService.context;
            ApplicationContext applicationContext2 = ContextProvider.get(applicationContext);
            String packageName = applicationContext.getPackageName();
            // Looks up the app's own package through the context from ContextProvider and returns
            // that package's metaData bundle.
            ApplicationInfo applicationInfo = applicationContext2.context.getPackageManager().getApplicationInfo(packageName, 128);
            if (applicationInfo == null) {
                Logger logger2 = measurementService.logger;
                MeasurementService.requireInitialized(logger2);
                logger2.errorLogger.logMessage("Failed to load metadata: ApplicationInfo is null");
                return null;
            }
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger logger3 = measurementService.logger;
            MeasurementService.requireInitialized(logger3);
            logger3.errorLogger.logWithValue("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public final Boolean getMetadataBoolean(String str) {
        // Throws on an empty key. A key absent from the bundle gives null, distinct from a stored
        // false, which lets each caller pick its own default.
        Preconditions.checkNotEmpty(str);
        Bundle loadMetadata = loadMetadata();
        if (loadMetadata == null) {
            Logger logger = ((MeasurementService) this.service).logger;
            MeasurementService.requireInitialized(logger);
            logger.errorLogger.logMessage("Failed to load metadata: Metadata bundle is null");
            return null;
        } else if (!loadMetadata.containsKey(str)) {
            return null;
        } else {
            return Boolean.valueOf(loadMetadata.getBoolean(str));
        }
    }

    public final boolean getBooleanFlag(String str, FlagResolver flagResolver) {
        if (str == null) {
            return ((Boolean) flagResolver.resolve(null)).booleanValue();
        }
        String value = this.valueSource.getValue(str, flagResolver.name);
        if (TextUtils.isEmpty(value)) {
            return ((Boolean) flagResolver.resolve(null)).booleanValue();
        }
        // Only the exact text 1 passes true; any other non-empty text passes false, not null.
        return ((Boolean) flagResolver.resolve(Boolean.valueOf("1".equals(value)))).booleanValue();
    }

    public final void ensureInitialized() {
        this.service.getClass();
    }

    public final boolean isAutomaticScreenReportingEnabled() {
        // A missing key or missing metadata counts as enabled.
        Boolean metadataBoolean = getMetadataBoolean("google_analytics_automatic_screen_reporting_enabled");
        return metadataBoolean == null || metadataBoolean.booleanValue();
    }

    public final boolean isCollectionDeactivated() {
        this.service.getClass();
        Boolean metadataBoolean = getMetadataBoolean("firebase_analytics_collection_deactivated");
        // A missing key or missing metadata counts as not deactivated.
        return metadataBoolean != null && metadataBoolean.booleanValue();
    }

    public final boolean isEventSamplingEnabled(String str) {
        // True only for the exact value 1; a missing value gives false.
        return "1".equals(this.valueSource.getValue(str, "measurement.event_sampling_enabled"));
    }

    public final boolean isLiteMode() {
        // The metadata is read once; a missing key is stored as false so that later calls skip the
        // lookup.
        if (this.cachedLiteFlag == null) {
            Boolean metadataBoolean = getMetadataBoolean("app_measurement_lite");
            this.cachedLiteFlag = metadataBoolean;
            if (metadataBoolean == null) {
                this.cachedLiteFlag = Boolean.FALSE;
            }
        }
        // Lite mode also holds whenever the service is not in full mode, and that part is checked
        // on every call rather than cached.
        return this.cachedLiteFlag.booleanValue() || !((MeasurementService) this.service).isFullMode;
    }
}
