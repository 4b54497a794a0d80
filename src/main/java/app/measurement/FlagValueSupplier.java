/*
 * Provides a fixed set of shared ValueSupplier instances, each bound to one numeric type code.
 * Each instance's get() reads one configuration value through a chain of provider objects. The
 * constant names give the kind of value returned: BOOLEAN codes return a Boolean unchanged, INT
 * codes narrow a Long to int, and code 9 returns a String. Callers hold a static instance and call
 * get() whenever they need the value. Nothing is cached here, so every call walks its provider
 * chain again.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J2_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.K3;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3;

import java.util.List;

// Each instance supplies the single flag value selected by its type.
public final class FlagValueSupplier implements ValueSupplier {
    /**
     * Codes 0 to 29 each appear exactly once. A constant's prefix tells callers which type to cast
     * the Object returned by get() to.
     */
    public static final FlagValueSupplier BOOLEAN_FLAG_0 = new FlagValueSupplier(0);
    public static final FlagValueSupplier BOOLEAN_FLAG_1 = new FlagValueSupplier(1);
    public static final FlagValueSupplier BOOLEAN_FLAG_2 = new FlagValueSupplier(2);
    public static final FlagValueSupplier INT_FLAG_3 = new FlagValueSupplier(3);
    public static final FlagValueSupplier BOOLEAN_FLAG_4 = new FlagValueSupplier(4);
    public static final FlagValueSupplier BOOLEAN_FLAG_5 = new FlagValueSupplier(5);
    public static final FlagValueSupplier BOOLEAN_FLAG_6 = new FlagValueSupplier(6);
    public static final FlagValueSupplier BOOLEAN_FLAG_7 = new FlagValueSupplier(7);
    public static final FlagValueSupplier BOOLEAN_FLAG_8 = new FlagValueSupplier(8);
    public static final FlagValueSupplier STRING_FLAG_9 = new FlagValueSupplier(9);
    public static final FlagValueSupplier BOOLEAN_FLAG_10 = new FlagValueSupplier(10);
    public static final FlagValueSupplier BOOLEAN_FLAG_11 = new FlagValueSupplier(11);
    public static final FlagValueSupplier BOOLEAN_FLAG_12 = new FlagValueSupplier(12);
    public static final FlagValueSupplier INT_FLAG_13 = new FlagValueSupplier(13);
    public static final FlagValueSupplier INT_FLAG_14 = new FlagValueSupplier(14);
    public static final FlagValueSupplier BOOLEAN_FLAG_15 = new FlagValueSupplier(15);
    public static final FlagValueSupplier BOOLEAN_FLAG_16 = new FlagValueSupplier(16);
    public static final FlagValueSupplier BOOLEAN_FLAG_17 = new FlagValueSupplier(17);
    public static final FlagValueSupplier BOOLEAN_FLAG_18 = new FlagValueSupplier(18);
    public static final FlagValueSupplier BOOLEAN_FLAG_19 = new FlagValueSupplier(19);
    public static final FlagValueSupplier BOOLEAN_FLAG_20 = new FlagValueSupplier(20);
    public static final FlagValueSupplier INT_FLAG_21 = new FlagValueSupplier(21);
    public static final FlagValueSupplier BOOLEAN_FLAG_22 = new FlagValueSupplier(22);
    public static final FlagValueSupplier BOOLEAN_FLAG_23 = new FlagValueSupplier(23);
    public static final FlagValueSupplier BOOLEAN_FLAG_24 = new FlagValueSupplier(24);
    public static final FlagValueSupplier INT_FLAG_25 = new FlagValueSupplier(25);
    public static final FlagValueSupplier BOOLEAN_FLAG_26 = new FlagValueSupplier(26);
    public static final FlagValueSupplier BOOLEAN_FLAG_27 = new FlagValueSupplier(27);
    public static final FlagValueSupplier BOOLEAN_FLAG_28 = new FlagValueSupplier(28);
    public static final FlagValueSupplier BOOLEAN_FLAG_29 = new FlagValueSupplier(29);
    /**
     * Selects the switch branch in get(); code 29 and any code outside 0 to 28 fall into the
     * default branch.
     */
    public final int type;

    /**
     * The constructor is public, so other codes can be built, but any code without its own case
     * behaves like code 29.
     */
    public FlagValueSupplier(int i) {
        this.type = i;
    }

    /**
     * Each branch first casts the result of its provider's a() and calls getClass() on it. A null
     * result throws NullPointerException, and a result of another type throws ClassCastException.
     * The branch then reads a static field of the cast class and casts that field's b() result.
     */
    @Override // app.measurement.ValueSupplier
    public final Object get() {
        switch (this.type) {
            // Codes 0, 1 and 2 share the Z2_2 chain and read fields b, a and c of b3_2 in that
            // order.
            case 0:
                List list = FlagRegistry.flags;
                ((b3_2) (a3_2) Z2_2.r.q.a()).getClass();
                Boolean bool = (Boolean) b3_2.b.b();
                // getClass() acts as a null check here, so a null Boolean throws
                // NullPointerException instead of reaching the caller.
                bool.getClass();
                return bool;
            case 1:
                List list2 = FlagRegistry.flags;
                ((b3_2) (a3_2) Z2_2.r.q.a()).getClass();
                Boolean bool2 = (Boolean) b3_2.a.b();
                bool2.getClass();
                return bool2;
            case 2:
                List list3 = FlagRegistry.flags;
                ((b3_2) (a3_2) Z2_2.r.q.a()).getClass();
                Boolean bool3 = (Boolean) b3_2.c.b();
                bool3.getClass();
                return bool3;
            // INT codes 3, 14, 21 and 25 all read from P2 and differ only in the field. The cast
            // to int keeps the low 32 bits, so a stored 4294967297 becomes 1, and a null Long
            // throws in longValue().
            case 3:
                List list4 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.C.b()).longValue();
            // Codes 4 to 8, 10 to 12, 15 and 16 each use a chain of their own and follow the same
            // cast, getClass, read and null-check steps as code 0.
            case 4:
                List list5 = FlagRegistry.flags;
                ((O3_2) (N3) M3_2.r.q.a()).getClass();
                Boolean bool4 = (Boolean) O3_2.a.b();
                bool4.getClass();
                return bool4;
            case 5:
                List list6 = FlagRegistry.flags;
                ((n3_2) (m3_2) l3_2.r.q.a()).getClass();
                Boolean bool5 = (Boolean) n3_2.a.b();
                bool5.getClass();
                return bool5;
            case 6:
                List list7 = FlagRegistry.flags;
                ((q3_2) (p3_2) o3_2.r.q.a()).getClass();
                Boolean bool6 = (Boolean) q3_2.a.b();
                bool6.getClass();
                return bool6;
            case 7:
                List list8 = FlagRegistry.flags;
                ((L3_2) (K3) J3_2.r.q.a()).getClass();
                Boolean bool7 = (Boolean) L3_2.a.b();
                bool7.getClass();
                return bool7;
            case 8:
                List list9 = FlagRegistry.flags;
                ((R3_2) (Q3_2) P3_2.r.q.a()).getClass();
                Boolean bool8 = (Boolean) R3_2.a.b();
                bool8.getClass();
                return bool8;
            // The String branch has no null check, so a null value is returned as it is.
            case 9:
                List list10 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (String) P2.d.b();
            case 10:
                List list11 = FlagRegistry.flags;
                ((Y2_2) (X2_2) W2_2.r.q.a()).getClass();
                Boolean bool9 = (Boolean) Y2_2.a.b();
                bool9.getClass();
                return bool9;
            case 11:
                List list12 = FlagRegistry.flags;
                ((h3_2) (g3_2) f3_2.r.q.a()).getClass();
                Boolean bool10 = (Boolean) h3_2.a.b();
                bool10.getClass();
                return bool10;
            case 12:
                List list13 = FlagRegistry.flags;
                ((I3_2) (H3_2) G3_2.r.q.a()).getClass();
                Boolean bool11 = (Boolean) I3_2.a.b();
                bool11.getClass();
                return bool11;
            // Code 13 is the only INT code not read from P2; it uses the Q2_2 chain with the same
            // narrowing to int.
            case 13:
                List list14 = FlagRegistry.flags;
                ((S2_2) (R2_2) Q2_2.r.q.a()).getClass();
                return (int) ((Long) S2_2.a.b()).longValue();
            case 14:
                List list15 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.y.b()).longValue();
            case 15:
                List list16 = FlagRegistry.flags;
                ((J2_2) (I2_2) H2_2.r.q.a()).getClass();
                Boolean bool12 = (Boolean) J2_2.a.b();
                bool12.getClass();
                return bool12;
            case 16:
                List list17 = FlagRegistry.flags;
                ((M2_2) (L2_2) K2_2.r.q.a()).getClass();
                Boolean bool13 = (Boolean) M2_2.a.b();
                bool13.getClass();
                return bool13;
            // Codes 17 and 18 share the T2_2 chain and read V2_2 fields a and b.
            case 17:
                List list18 = FlagRegistry.flags;
                ((V2_2) (U2_2) T2_2.r.q.a()).getClass();
                Boolean bool14 = (Boolean) V2_2.a.b();
                bool14.getClass();
                return bool14;
            case 18:
                List list19 = FlagRegistry.flags;
                ((V2_2) (U2_2) T2_2.r.q.a()).getClass();
                Boolean bool15 = (Boolean) V2_2.b.b();
                bool15.getClass();
                return bool15;
            // Codes 19, 20, 22 and 23 share the D3_2 chain and read F3_2 fields c, d, a and b.
            // Like the P2 branches, this chain calls a() on r directly, without the q step.
            case 19:
                List list20 = FlagRegistry.flags;
                ((F3_2) D3_2.r.a()).getClass();
                Boolean bool16 = (Boolean) F3_2.c.b();
                bool16.getClass();
                return bool16;
            case 20:
                List list21 = FlagRegistry.flags;
                ((F3_2) D3_2.r.a()).getClass();
                Boolean bool17 = (Boolean) F3_2.d.b();
                bool17.getClass();
                return bool17;
            case 21:
                List list22 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.x.b()).longValue();
            case 22:
                List list23 = FlagRegistry.flags;
                ((F3_2) D3_2.r.a()).getClass();
                Boolean bool18 = (Boolean) F3_2.a.b();
                bool18.getClass();
                return bool18;
            case 23:
                List list24 = FlagRegistry.flags;
                ((F3_2) D3_2.r.a()).getClass();
                Boolean bool19 = (Boolean) F3_2.b.b();
                bool19.getClass();
                return bool19;
            // Codes 24, 26, 27 and 28 share the x3_2 chain, which also skips q, and read z3 fields
            // b, a, c and d.
            case 24:
                List list25 = FlagRegistry.flags;
                ((z3) x3_2.r.a()).getClass();
                Boolean bool20 = (Boolean) z3.b.b();
                bool20.getClass();
                return bool20;
            case 25:
                List list26 = FlagRegistry.flags;
                ((P2) N2_2.r.a()).getClass();
                return (int) ((Long) P2.E.b()).longValue();
            case 26:
                List list27 = FlagRegistry.flags;
                ((z3) x3_2.r.a()).getClass();
                Boolean bool21 = (Boolean) z3.a.b();
                bool21.getClass();
                return bool21;
            case 27:
                List list28 = FlagRegistry.flags;
                ((z3) x3_2.r.a()).getClass();
                Boolean bool22 = (Boolean) z3.c.b();
                bool22.getClass();
                return bool22;
            case 28:
                List list29 = FlagRegistry.flags;
                ((z3) x3_2.r.a()).getClass();
                Boolean bool23 = (Boolean) z3.d.b();
                bool23.getClass();
                return bool23;
            // Reached for code 29 and for every code without its own case; for example, a supplier
            // built with 40 returns the same Boolean as BOOLEAN_FLAG_29.
            default:
                List list30 = FlagRegistry.flags;
                ((e3_2) (d3_2) c3_2.r.q.a()).getClass();
                Boolean bool24 = (Boolean) e3_2.a.b();
                bool24.getClass();
                return bool24;
        }
    }
}
