/*
 * Declares what an analytics backend offers callers: app and instance identifiers, the current
 * screen name, event logging, reading and setting user and conditional properties, consent, device
 * time and app name.
 */
package app.measurement;

public interface AnalyticsBridge {
    String getAppId();

    String getInstanceId();

    void setCurrentScreen(String screenName);

    void logEvent(String name, String param, android.os.Bundle bundle);

    java.util.List getUserProperties(String name, String param);

    java.util.Map getUserPropertyMap(String name, String param, boolean includeInternal);

    void clearConditionalProperty(String origin);

    int getMaxUserProperties(String packageId);

    String getGmpAppId();

    void setConsent(android.os.Bundle consent);

    void setConditionalProperty(String origin, String name, android.os.Bundle value);

    long getTimeOnDevice();

    String getAppName();
}
