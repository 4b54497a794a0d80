/*
 * Holds a tri-state consent value per ConsentType in an EnumMap: granted, denied, or unset as
 * null. It combines, compares and serializes those values. Instances are built from a Bundle, from
 * a policy string or from two booleans, and intersect and withFallback each return a new object
 * rather than changing this one. Every reader here treats an absent key and a null value alike,
 * since EnumMap.get returns null for both.
 */
package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Both types unset; fromBundle returns this for a null bundle.
     */
    public static final ConsentSettings UNSET = new ConsentSettings(null, null);
    public final EnumMap settings;

    public ConsentSettings(EnumMap enumMap) {
        // Copies the entries into a fresh map, so later changes to the argument do not reach this
        // object.
        this.settings = new EnumMap(ConsentType.class);
        this.settings.putAll(enumMap);
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return UNSET;
        }
        int i = 0;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType[] values = ConsentType.values();
        int length = values.length;
        while (i < length) {
            ConsentType consentType = values[i];
            Boolean bool = null;
            String string = bundle.getString(consentType.key);
            if (string != null) {
                // Only the exact strings granted and denied set a value; a missing key or any
                // other text leaves the type null.
                if (string.equals("granted")) {
                    bool = Boolean.TRUE;
                } else if (string.equals("denied")) {
                    bool = Boolean.FALSE;
                }
            }
            enumMap.put(consentType, bool);
            i++;
        }
        return new ConsentSettings(enumMap);
    }

    // Parses the form written by toPolicyString: a two-character prefix, then one character per consent type
    public static ConsentSettings fromString(String policy) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (policy != null) {
            // The first two characters are skipped unchecked; index 2 holds AD_STORAGE and index 3
            // holds ANALYTICS_STORAGE. If the string is too short for an index, that type is left
            // out, which reads as unset. For example, G10 gives ad storage denied and analytics
            // unset.
            for (int i = 0; i < 2; i++) {
                ConsentType consentType = ConsentType.ALL[i];
                int i2 = i + 2;
                if (i2 < policy.length()) {
                    char charAt = policy.charAt(i2);
                    Boolean bool = null;
                    // A dash, or any character other than 0 or 1, gives null.
                    if (charAt != '-') {
                        if (charAt == '0') {
                            bool = Boolean.FALSE;
                        } else if (charAt == '1') {
                            bool = Boolean.TRUE;
                        }
                    }
                    enumMap.put(consentType, bool);
                }
            }
        }
        return new ConsentSettings(enumMap);
    }

    public final ConsentSettings intersect(ConsentSettings consentSettings) {
        Boolean bool;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool2 = (Boolean) this.settings.get(consentType);
            Boolean bool3 = (Boolean) consentSettings.settings.get(consentType);
            // If one side is unset, the other side's value is taken; when both are set, the result
            // is granted only if both grant. For example, granted with denied gives denied, and
            // unset with granted gives granted.
            if (bool2 == null) {
                bool = bool3;
            } else if (bool3 == null) {
                bool = bool2;
            } else {
                bool = Boolean.valueOf(bool2.booleanValue() && bool3.booleanValue());
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }

    public final ConsentSettings withFallback(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.settings.get(consentType);
            // This object's value wins; the argument fills only the types left unset here.
            if (bool == null) {
                bool = (Boolean) consentSettings.settings.get(consentType);
            }
            enumMap.put(consentType, bool);
        }
        return new ConsentSettings(enumMap);
    }

    public final String toPolicyString() {
        // Writes G1, then one character per type in ALL order: 1 for granted, 0 for denied and a
        // dash for unset. So ad granted with analytics unset gives G11-.
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType consentType : ConsentType.ALL) {
            Boolean bool = (Boolean) this.settings.get(consentType);
            sb.append(bool == null ? '-' : bool.booleanValue() ? '1' : '0');
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.settings.get(consentType);
            int i = 0;
            // Maps each value to 0 for unset, 1 for granted and 2 for denied, so absent and null
            // compare equal.
            int i2 = bool == null ? 0 : bool.booleanValue() ? 1 : 2;
            Boolean bool2 = (Boolean) consentSettings.settings.get(consentType);
            if (bool2 != null) {
                i = bool2.booleanValue() ? 1 : 2;
            }
            if (i2 != i) {
                return false;
            }
        }
        return true;
    }

    public final boolean isGranted(ConsentType consentType) {
        Boolean bool = (Boolean) this.settings.get(consentType);
        // Unset counts as granted; only an explicit denial returns false.
        return bool == null || bool.booleanValue();
    }

    public final boolean hasNewDenial(ConsentSettings consentSettings, ConsentType... consentTypeArr) {
        for (ConsentType consentType : consentTypeArr) {
            // True when any listed type is denied here but not denied in the argument. Types not
            // listed are ignored, and an empty list gives false.
            if (this.settings.get(consentType) == Boolean.FALSE && consentSettings.settings.get(consentType) != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 17;
        // Every type counts, absent as null, so objects that equals finds equal hash alike.
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bool = (Boolean) this.settings.get(consentType);
            i = (i * 31) + (bool == null ? 0 : bool.booleanValue() ? 1 : 2);
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("settings: ");
        int i = 0;
        for (ConsentType consentType : ConsentType.values()) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(consentType.name());
            sb.append("=");
            Boolean bool = (Boolean) this.settings.get(consentType);
            sb.append(bool == null ? "uninitialized" : bool.booleanValue() ? "granted" : "denied");
            i = 1;
        }
        return sb.toString();
    }

    /**
     * Builds a map with exactly the two types set to the given values, either of which may be
     * null.
     */
    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.settings = new EnumMap(ConsentType.class);
        this.settings.put(ConsentType.AD_STORAGE, adStorage);
        this.settings.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }
}
