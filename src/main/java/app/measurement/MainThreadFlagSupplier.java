/*
 * Supplies a second fixed set of configuration values through the same type-code switch as
 * FlagValueSupplier. It also has a static helper that tells whether the caller runs on the Android
 * main thread. Codes 0 and 1 return Booleans from their own provider chains, codes 2 to 6 narrow
 * P2 Long fields to int, code 7 returns a P2 String, and codes 8 and 9 return P2 Longs unchanged.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.P2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.List;

public final class MainThreadFlagSupplier implements ValueSupplier {
    public static final MainThreadFlagSupplier BOOLEAN_FLAG_0 = new MainThreadFlagSupplier(0);
    public static final MainThreadFlagSupplier BOOLEAN_FLAG_1 = new MainThreadFlagSupplier(1);
    public static final MainThreadFlagSupplier INT_FLAG_2 = new MainThreadFlagSupplier(2);
    public static final MainThreadFlagSupplier INT_FLAG_3 = new MainThreadFlagSupplier(3);
    public static final MainThreadFlagSupplier INT_FLAG_4 = new MainThreadFlagSupplier(4);
    public static final MainThreadFlagSupplier INT_FLAG_5 = new MainThreadFlagSupplier(5);
    public static final MainThreadFlagSupplier INT_FLAG_6 = new MainThreadFlagSupplier(6);
    public static final MainThreadFlagSupplier STRING_FLAG_7 = new MainThreadFlagSupplier(7);
    public static final MainThreadFlagSupplier LONG_FLAG_8 = new MainThreadFlagSupplier(8);
    public static final MainThreadFlagSupplier LONG_FLAG_9 = new MainThreadFlagSupplier(9);
    /**
     * Any code other than 0 to 8 behaves like code 9 through the default branch.
     */
    public final int type;

    public MainThreadFlagSupplier(int i) {
        this.type = i;
    }

    /**
     * Compares the calling thread's Looper with the main one; a thread without a Looper gets null
     * from myLooper() and so returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override // app.measurement.ValueSupplier
    public Object get() {
        switch (this.type) {
            case 0:
                List list = FlagRegistry.flags;
                ((k3_2) (j3_2) i3_2.r.q.a()).getClass();
                Boolean bool = (Boolean) k3_2.a.b();
                // A null Boolean fails here with NullPointerException instead of being returned.
                bool.getClass();
                return bool;
            case 1:
                List list2 = FlagRegistry.flags;
                ((C3_2) (B3_2) A3_2.r.q.a()).getClass();
                Boolean bool2 = (Boolean) C3_2.a.b();
                bool2.getClass();
                return bool2;
            case 2:
                List list3 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                // Narrowing keeps only the low 32 bits of the Long; for example, 4294967306
                // becomes 10.
                return (int) ((Long) P2.F.b()).longValue();
            case 3:
                List list4 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.w.b()).longValue();
            case 4:
                List list5 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.A.b()).longValue();
            case 5:
                List list6 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.B.b()).longValue();
            case 6:
                List list7 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.h.b()).longValue();
            case 7:
                List list8 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                // There is no null check, so a null String is passed back to the caller.
                return (String) P2.I.b();
            case 8:
                List list9 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                // The Long codes keep the full 64-bit value and, unlike the String branch, reject
                // null through getClass().
                Long l = (Long) P2.t.b();
                l.getClass();
                return l;
            default:
                List list10 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                Long l2 = (Long) P2.J.b();
                l2.getClass();
                return l2;
        }
    }
}
