/*
 * When the module initializes, it records the device's current UTC offset in minutes and a
 * lowercase language-country tag. lastSeenTime can be read only after initialization.
 */
package app.measurement;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends ServiceModule {
    public long offsetMinutes;
    public String localeTag;
    public Boolean measurementAllowed;
    public AccountManager accountManager;
    public long lastSeenTime;

    public LocaleInfo(MeasurementService service) {
        super(service);
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        // The zone and daylight offsets, in milliseconds, are summed and truncated to minutes. For
        // example, 3600000 + 3600000 ms gives 120.
        this.offsetMinutes = timeUnit.convert(zoneOffset + dstOffset, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH avoids locale-specific case rules, so en_US becomes
        // "en-us".
        this.localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public final long getLastSeenTime() {
        ensureInitialized();
        return this.lastSeenTime;
    }
}
