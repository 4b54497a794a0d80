/*
 * Two consent types with the keys fromBundle reads; ALL fixes their character order in policy
 * strings.
 */
package app.measurement;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ALL = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String key;

    private ConsentType(String key) {
        this.key = key;
    }
}
