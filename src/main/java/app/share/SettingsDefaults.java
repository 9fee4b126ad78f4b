/*
 * Supplies built-in crash-reporting settings, version comparison and logging callbacks behind
 * several interfaces, with the int variant choosing a branch in each method's switch. Most
 * switches have identical branches, so variant changes behaviour only in compareVersions, where 11
 * and 12 combine the installed and current readings differently from the default. parseSettings
 * returns buildDefaultSettings whatever its input, matching the fallbacks of
 * SettingsLoader.parseSettings. Failed fetches and skipped analytics events are only logged under
 * the FirebaseCrashlytics tag.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.material3.r0_2;

import app.data.AppEventType;

import errors.ErrorLogger;

import events.EventLogger;

import format.FormatUtils;

import gi.g_2;

import org.json.JSONObject;

import session.MapListArgs;

import settings.AnalyticsSettingsSource;
import settings.CrashSettings;
import settings.FeatureFlags;

import tasks.TaskCallback;

import versions.SettingsParser;
import versions.VersionProbe;
import versions.VersionUtils;

public class SettingsDefaults implements VersionProbe, SettingsParser, TaskCallback, EventLogger, ErrorLogger, AnalyticsSettingsSource {

    public static SettingsDefaults instance;

    /**
     * Read by every switch here. The constructors set it to 8, 20, 23 or a given int; 8 and 20
     * reach named cases that return the same as the default, and 23 reaches none.
     */
    public int variant;

    /**
     * Builds settings from constants except the expiry, which comes from the clock at call time,
     * so two calls a moment apart differ only there.
     */
    public static CrashSettings buildDefaultSettings(SettingsLoader loader) {
        // Same 8 and 4 that SettingsLoader.parseSettings uses when its JSON has no session object.
        MapListArgs sessionData = new MapListArgs(8,4);  // maxCustomExceptionEvents

        FeatureFlags featureFlags = new FeatureFlags(
                true,   // collectReports
                false,  // collectAnrs
                false   // collectBuildIds
        );

        // Expires one hour from now
        long timeFromNow = System.currentTimeMillis() + 3600000;

        // 3600000 ms equals the 3600-second cache_duration fallback in
        // SettingsLoader.parseSettings times 1000, so both classes default to the same one-hour
        // expiry.
        return new CrashSettings(
                timeFromNow,
                sessionData,
                featureFlags,
                10,     // onDemandUploadRatePerMinute
                1.2,    // onDemandBackoffBase
                60      // onDemandBackoffStepDurationSeconds
        );
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final String getName() {
        // Both branches return null, so every variant gets null.
        switch (variant) {
            case 8:
                return null;
            default:
                return null;

        }
    }

    public float getScale(float bringTo, float screenSize) {
        switch (variant) {
            case 20:
                return 1;
            default:
                return 1;

        }
    }

    @Override
    public final void onEvent(long timestamp, String event) {
    }

    @Override
    public final int readInstalledVersion(Context context, String currentPackageName) {
        return VersionUtils.readInstalled(context, currentPackageName);
    }

    @Override
    public final int readVersion(Context context, String currentPackageName, boolean verbose) {
        return VersionUtils.readVersion(context, currentPackageName, verbose);
    }

    @Override
    public final r0_2 compareVersions(
            Context context,
            String currentPackageName,
            VersionProbe versionProbe) {
        // Variant 11 reads the current version only when the installed reading is 0: a nonzero
        // installed reading sets c to -1, otherwise a nonzero current reading sets c to 1, and
        // with both 0 c is left as new r0_2 holds it.
        switch (variant) {
            case 11:
                r0_2 buildIdArgs11 = new r0_2();
                buildIdArgs11.a = versionProbe.readInstalledVersion(context, currentPackageName);
                if (buildIdArgs11.a != 0) {
                    buildIdArgs11.c = -1;
                } else {
                    buildIdArgs11.b = versionProbe.readVersion(context, currentPackageName, true);
                    if (buildIdArgs11.b != 0) {
                        buildIdArgs11.c = 1;
                    }
                }
                return buildIdArgs11;
            case 12:
                r0_2 buildIdArgs = new r0_2();
                buildIdArgs.a = versionProbe.readInstalledVersion(context, currentPackageName);
                buildIdArgs.b = versionProbe.readVersion(context, currentPackageName, true);

                // Both 0 gives c = 0; otherwise c is -1 when installed is at least current, so
                // (installed, current) = (5, 5) gives -1, while the default branch gives 1 for
                // that pair.
                if (buildIdArgs.a != 0 || buildIdArgs.b != 0) {
                    int installedVersion = buildIdArgs.a;
                    int currentVersion = buildIdArgs.b;
                    if (installedVersion >= currentVersion) {
                        buildIdArgs.c = -1;
                    } else {
                        buildIdArgs.c = 1;
                    }
                } else {
                    buildIdArgs.c = 0;
                }
                return buildIdArgs;
            default:
                r0_2 buildIdArgs13 = new r0_2();
                buildIdArgs13.a = versionProbe.readInstalledVersion(context, currentPackageName);
                buildIdArgs13.b = versionProbe.readVersion(context, currentPackageName, true);

                if (buildIdArgs13.a != 0 || buildIdArgs13.b != 0) {
                    int installedVersion = buildIdArgs13.a;
                    int currentVersion = buildIdArgs13.b;
                    // Ties go to 1 here, the reverse of case 12: (3, 3) gives 1 and (7, 3) gives
                    // -1.
                    if (currentVersion >= installedVersion) {
                        buildIdArgs13.c = 1;
                    } else {
                        buildIdArgs13.c = -1;
                    }
                } else {
                    buildIdArgs13.c = 0;
                }
                return buildIdArgs13;

        }
    }

    /**
     * Every variant returns a fresh buildDefaultSettings(loader) result, with an expiry one hour
     * from this call.
     */
    @Override
    public final CrashSettings parseSettings(SettingsLoader loader, JSONObject json){
        switch (variant) {
            case 10:
                return buildDefaultSettings(loader);
            default:
                return buildDefaultSettings(loader);

        }
    }

    @Override
    public final void logAnalyticsEvent(Bundle params) {
        // No Firebase Analytics: the skipped event is only noted at debug level
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            // Both branches log the same message with a null throwable, so variant has no effect
            // here.
            switch (variant) {
                case 10:
                    Log.d(
                            "FirebaseCrashlytics",
                            "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                            null);
                    break;
                default:
                    Log.d(
                            "FirebaseCrashlytics",
                            "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                            null);

            }
        }
    }

    @Override
    public final Object onFetchFailed(g_2 task) {
        // For every variant, logs the throwable from task.i() at error level when task.n() is
        // false, then returns null either way.
        switch (variant) {
            case 10:
                if(!task.n()) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.i());
                }
                return null;
            default:
                if(!task.n()) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.i());
                }
                return null;

        }
    }

    public SettingsDefaults() {
        this.variant = 8;
    }

    public SettingsDefaults(FormatUtils settingsCache) {
        this(20);
    }

    /**
     * Any AppEventType yields variant 23, which no switch here names, so every method takes its
     * default branch.
     */
    public SettingsDefaults(AppEventType value0) {
        this(23);
    }

    public SettingsDefaults(int value) {
        this.variant = value;
    }
}
