/*
 * Holds the application context, an optional timestamp, and values copied from an optional S_2
 * parameter object into public mutable fields. When no parameters are given, every copied field
 * keeps its default: null, 0, and enabled true.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import app.common.Checks;

import com.google.android.gms.internal.measurement.S_2;

public final class ConfigSnapshot {
    public final Context context;
    public final Long timestamp;
    public S_2 initParams;
    public String appId;
    public String appInstanceId;
    public String appVersion;
    public long firstOpenTime;
    public String firebaseInstanceId;
    public Boolean dataCollectionDefaultEnabled;
    public boolean enabled = true;

    public ConfigSnapshot(Context context, S_2 initParams, Long timestamp) {
        Checks.checkNotNull(context);
        // Keeps the application-wide context instead of the one passed in, and null-checks both.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.timestamp = timestamp;
        if (initParams != null) {
            this.initParams = initParams;
            this.appId = initParams.v;
            this.appInstanceId = initParams.u;
            this.appVersion = initParams.t;
            this.enabled = initParams.s;
            this.firstOpenTime = initParams.r;
            this.firebaseInstanceId = initParams.x;
            Bundle bundle = initParams.w;
            if (bundle != null) {
                // The result has three states: null when there is no bundle, true when the bundle
                // lacks the key, and the stored value otherwise.
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
