/*
 * Groups four jobs: mapping a share-content class to its share mode, placing a TabLayout indicator
 * between two tabs, comparing installed and current version readings, and turning a settings JSON
 * into CrashSettings. computeIndicatorBounds gives each tab's box, and updateIndicatorBounds
 * blends the two boxes' horizontal edges by a fraction. An int variant picks switch branches, but
 * only compareVersions has branches that behave differently; the parseSettings branches are
 * identical and fall back to the same values as SettingsDefaults.buildDefaultSettings.
 */
package app.share;

import util.CursorUtil;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.material3.r0_2;

import features.CameraEffectType;
import features.ShareDialogType;
import features.StoryAssetType;

import comparison.VersionComparator;

import com.google.android.material.tabs.TabLayout;

import versions.SettingsParser;
import versions.VersionProbe;

import math.MathUtils;

import views.ContentSizedView;

import session.MapListArgs;

import org.json.JSONException;
import org.json.JSONObject;

import modes.ShareMode;

import settings.AnalyticsSettingsSource;
import settings.CrashSettings;
import settings.FeatureFlags;

public class SettingsLoader implements VersionComparator, SettingsParser, AnalyticsSettingsSource {

    /**
     * The two-argument constructor can only store 0, 1 to 6 or 26 to 29, none of them 10, 11 or
     * 12, so loaders built that way always compare versions through the default branch; 27 and 28
     * pick parseSettings branches identical to its default.
     */
    public int variant;

    /**
     * Tests the class against six types in a fixed order and returns the mode of the first one it
     * is assignable to, or null when none match. Since isAssignableFrom also accepts subtypes, a
     * class under two of these types gets the earlier one's mode, so reordering the chain changes
     * results.
     */
    public static ShareMode shareTypeFor(Class type) {
        return (JalriLinFragment.class.isAssignableFrom(type)) ? ShareDialogType.SHARE_DIALOG :
                (DeepLinkHandlerFunction.class.isAssignableFrom(type)) ? ShareDialogType.PHOTOS :
                        (FragmentProviderLambda.class.isAssignableFrom(type)) ? ShareDialogType.VIDEO :
                                (MultimediaShareContent.class.isAssignableFrom(type)) ? ShareDialogType.MULTIMEDIA :
                                        (IdentityStorage.class.isAssignableFrom(type)) ? CameraEffectType.SHARE_CAMERA_EFFECT :
                                                (SeltaRiaFilter.class.isAssignableFrom(type)) ? StoryAssetType.SHARE_STORY_ASSET :
                                                        null;
    }

    /**
     * A null tabView gives an empty RectF. A ContentSizedView, when the tab indicator is not full width, gets a
     * box sized to its content and centred on the view. Any other view gets its full bounds.
     */
    public static RectF computeIndicatorBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }

        // A full-width indicator skips the content box and falls through to the whole view bounds,
        // even for a ContentSizedView.
        if (!tabLayout.isTabIndicatorFullWidth() && tabView instanceof ContentSizedView) {
            ContentSizedView tabViewContentView = (ContentSizedView) tabView;

            int tabViewContentWidth = tabViewContentView.getContentWidth();
            int tabViewContentHeight = tabViewContentView.getContentHeight();

            // Content narrower than CursorUtil.dpToPx(context, 24) is widened to that width; the
            // height gets no such minimum.
            int minIndicatorWidth = (int) CursorUtil.dpToPx(tabViewContentView.getContext(), 24);
            if (tabViewContentWidth < minIndicatorWidth) {
                tabViewContentWidth = minIndicatorWidth;
            }

            // Despite their names, tabViewLeft and tabViewTop hold the view's centre, the
            // midpoints of its left/right and top/bottom edges. With left 100, right 300 and width
            // 48, the box spans 176 to 224 around 200.
            int tabViewLeft = (tabViewContentView.getLeft() + tabViewContentView.getRight()) / 2;
            int tabViewTop = (tabViewContentView.getTop() + tabViewContentView.getBottom()) / 2;

            // Halves use integer division, so an odd size loses a pixel: width 49 gives 24 on each
            // side, a box 48 wide.
            return new RectF(
                    tabViewLeft - tabViewContentWidth / 2,
                    tabViewTop - tabViewContentHeight / 2,
                    tabViewLeft + tabViewContentWidth / 2,
                    tabViewTop + tabViewContentHeight / 2);
        }

        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    /**
     * Moves only the horizontal edges: the start and end boxes' left and right, truncated to int,
     * go to MathUtils.lerp with fraction, while top and bottom are copied from the drawable's
     * current bounds. The lone default case means variant has no effect.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {

        switch (variant) {
            default:
                RectF startBounds = computeIndicatorBounds(tabLayout, startTitle);
                RectF endBounds = computeIndicatorBounds(tabLayout, endTitle);

                indicator.setBounds(
                        MathUtils.lerp((int) startBounds.left, fraction, (int) endBounds.left),
                        indicator.getBounds().top,
                        MathUtils.lerp((int) startBounds.right, fraction, (int) endBounds.right),
                        indicator.getBounds().bottom);

        }
    }

    @Override
    public final r0_2 compareVersions(
            Context context,
            String currentPackageName,
            VersionProbe versionProbe) {
        switch (variant) {
            // Variant 12 reads both values, passing false as readVersion's verbose flag when the
            // installed reading is nonzero and true otherwise. c is 0 when both are 0, else -1
            // when installed is at least current: (6, 6) gives -1 and (2, 6) gives 1.
            case 12:
                r0_2 buildIdArgs = new r0_2();
                buildIdArgs.a = versionProbe.readInstalledVersion(context, currentPackageName);
                if (buildIdArgs.a != 0){
                    buildIdArgs.b = versionProbe.readVersion(context, currentPackageName, false);
                }else{
                    buildIdArgs.b = versionProbe.readVersion(context, currentPackageName, true);
                }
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
            // Variant 10 checks the current reading first and reads the installed one only when
            // that is 0; a nonzero current reading sets c to 1 without assigning a, and when both
            // are 0 c is never assigned.
            case 10:
                r0_2 buildIdArgs10 = new r0_2();
                buildIdArgs10.b = versionProbe.readVersion(context, currentPackageName, true);
                if (buildIdArgs10.b != 0) {
                    buildIdArgs10.c = 1;
                } else {
                    buildIdArgs10.a = versionProbe.readInstalledVersion(context, currentPackageName);
                    if (buildIdArgs10.a != 0) {
                        buildIdArgs10.c = -1;
                    }
                }
                return buildIdArgs10;
            // Variant 11 never reads the installed version; c is 1 for a nonzero current reading
            // taken with verbose false, else 0.
            case 11:
                r0_2 buildIdArgs11 = new r0_2();
                buildIdArgs11.b = versionProbe.readVersion(context, currentPackageName, false);
                if (buildIdArgs11.b == 0) {
                    buildIdArgs11.c = 0;
                } else {
                    buildIdArgs11.c = 1;
                }
                return buildIdArgs11;
            // Same reads as case 12, but ties go to 1: (6, 6) gives 1 here and -1 there.
            default:
                r0_2 buildIdArgs13 = new r0_2();
                buildIdArgs13.a = versionProbe.readInstalledVersion(context, currentPackageName);
                if (buildIdArgs13.a != 0){
                    buildIdArgs13.b = versionProbe.readVersion(context, currentPackageName, false);
                }else{
                    buildIdArgs13.b = versionProbe.readVersion(context, currentPackageName, true);
                }
                if (buildIdArgs13.a != 0 || buildIdArgs13.b != 0) {
                    int installedVersion = buildIdArgs13.a;
                    int currentVersion = buildIdArgs13.b;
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
     * All three branches are identical, so variant does not change the result. Missing keys fall
     * back to the values SettingsDefaults.buildDefaultSettings uses, except features, which must
     * be present: getJSONObject throws JSONException when it is absent or not an object.
     */
    @Override
    public final CrashSettings parseSettings(SettingsLoader loader, JSONObject json) throws JSONException {
        int settingsVersion;
        int cacheDuration;
        double onDemandUploadRatePerMinute;
        double onDemandBackoffBase;
        int onDemandBackoffStepDurationSeconds;
        MapListArgs sessionData;
        FeatureFlags featureFlags;
        long expiresAtMillis;
        switch (variant) {
            case 27:
                settingsVersion = json.optInt("settings_version", 0);
                cacheDuration = json.optInt("cache_duration", 3600);
                onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
                onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
                onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

                // The fallback reads from an empty JSONObject, so without a session key the limit
                // is always 8; a session key holding a non-object makes getJSONObject throw.
                sessionData = json.has("session") ?
                        new MapListArgs(
                                json.getJSONObject("session").optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        ) :
                        new MapListArgs(
                                new JSONObject().optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        );

                // The switch block is one scope, so cases 28 and default assign this same
                // featuresJson; moving the declaration into a braced case would stop them
                // compiling.
                JSONObject featuresJson = json.getJSONObject("features");
                featureFlags = new FeatureFlags(
                        featuresJson.optBoolean("collect_reports", true),
                        featuresJson.optBoolean("collect_anrs", false),
                        featuresJson.optBoolean("collect_build_ids", false)
                );

                // An expires_at key wins over cache_duration, and optLong yields 0 when its value
                // cannot be read as a number. Otherwise the 1000L keeps the product in long
                // arithmetic: the default 3600 adds 3,600,000 ms, while 3,000,000 seconds would
                // overflow an int.
                expiresAtMillis =
                        json.has("expires_at")
                                ? json.optLong("expires_at")
                                : System.currentTimeMillis() + cacheDuration * 1000L;

                return new CrashSettings(
                        expiresAtMillis,
                        sessionData,
                        featureFlags,
                        onDemandUploadRatePerMinute,
                        onDemandBackoffBase,
                        onDemandBackoffStepDurationSeconds);
            case 28:
                settingsVersion = json.optInt("settings_version", 0);
                cacheDuration = json.optInt("cache_duration", 3600);
                onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
                onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
                onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

                sessionData = json.has("session") ?
                        new MapListArgs(
                                json.getJSONObject("session").optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        ) :
                        new MapListArgs(
                                new JSONObject().optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        );

                featuresJson = json.getJSONObject("features");
                featureFlags = new FeatureFlags(
                        featuresJson.optBoolean("collect_reports", true),
                        featuresJson.optBoolean("collect_anrs", false),
                        featuresJson.optBoolean("collect_build_ids", false)
                );

                expiresAtMillis =
                        json.has("expires_at")
                                ? json.optLong("expires_at")
                                : System.currentTimeMillis() + cacheDuration * 1000L;

                return new CrashSettings(
                        expiresAtMillis,
                        sessionData,
                        featureFlags,
                        onDemandUploadRatePerMinute,
                        onDemandBackoffBase,
                        onDemandBackoffStepDurationSeconds);
            default:
                settingsVersion = json.optInt("settings_version", 0);
                cacheDuration = json.optInt("cache_duration", 3600);
                onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
                onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
                onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

                sessionData = json.has("session") ?
                        new MapListArgs(
                                json.getJSONObject("session").optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        ) :
                        new MapListArgs(
                                new JSONObject().optInt("max_custom_exception_events", 8), // maxCustomExceptionEvents
                                4
                        );

                featuresJson = json.getJSONObject("features");
                featureFlags = new FeatureFlags(
                        featuresJson.optBoolean("collect_reports", true),
                        featuresJson.optBoolean("collect_anrs", false),
                        featuresJson.optBoolean("collect_build_ids", false)
                );

                expiresAtMillis =
                        json.has("expires_at")
                                ? json.optLong("expires_at")
                                : System.currentTimeMillis() + cacheDuration * 1000L;

                return new CrashSettings(
                        expiresAtMillis,
                        sessionData,
                        featureFlags,
                        onDemandUploadRatePerMinute,
                        onDemandBackoffBase,
                        onDemandBackoffStepDurationSeconds);

        }
    }

    public SettingsLoader(int value1) {
        this.variant = value1;
    }

    /**
     * Keeps value1 only when it is 1 to 6 or 26 to 29 and maps anything else to 0: (27, x) gives
     * 27, and (21, x) gives 0.
     */
    public SettingsLoader(int value1, int value2) {
        switch (value1){
            case 1:
                this.variant = 1;
                break;
            case 2:
                this.variant = 2;
                break;
            case 3:
                this.variant = 3;
                break;
            case 4:
                this.variant = 4;
                break;
            case 5:
                this.variant = 5;
                break;
            case 6:
                this.variant = 6;
                break;
            default:
                switch (value1){
                    case 26:
                        this.variant = 26;
                        break;
                    case 27:
                        this.variant = 27;
                        break;
                    case 28:
                        this.variant = 28;
                        break;
                    case 29:
                        this.variant = 29;
                        break;
                    default:
                        this.variant = 0;
                }
        }
    }

    /**
     * Goes through the one-argument constructor, so variant is 21 here, whereas new
     * SettingsLoader(21, 0) would store 0; both reach the default branch of every switch.
     */
    public SettingsLoader() {
        this(21);
    }
}
