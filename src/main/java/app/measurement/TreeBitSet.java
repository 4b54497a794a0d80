/*
 * Plays several roles chosen by type, all sharing one long field and one delegate object. As a
 * growable bit set, the low 64 bits are kept in bits and higher indices in a chain of child sets
 * held in delegate, so inserting and removing shift bits across the whole chain. recordFailure
 * uses delegate as the first exception and bits as a deadline. The remaining methods treat
 * delegate as a table, an output or an input, and bits as an offset added to or subtracted from
 * the delegate's values.
 */
package app.measurement;

import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

public final class TreeBitSet implements P1.j_2, X1.g_2, p1.l_2, p1.m_2 {
    public final int type;
    public Object delegate;
    public long bits;

    public TreeBitSet(int type) {
        this.type = type;
        switch (type) {
            case 4:
                break;
            default:
                this.bits = 0L;
                break;
        }
    }

    public TreeBitSet(int type, long seed, Object delegate) {
        this.type = type;
        this.bits = seed;
        this.delegate = delegate;
    }

    public TreeBitSet(p1.f delegate, long seed) {
        this.type = 1;
        this.delegate = delegate;
        this.bits = seed;
    }

    public TreeBitSet(p1.h_2 delegate, long seed) {
        this.type = 6;
        this.delegate = delegate;
        k2.a_2.h(delegate.t >= seed);
        this.bits = seed;
    }

    public TreeBitSet(u2.a_2 component) {
        this.type = 0;
        r2.m_2.f(component);
        this.delegate = component;
    }

    public void setBit(int index) {
        // Each chain level takes 64 indices off. Index 64 is bit 0 of the child, and 130 is bit 2
        // of the grandchild.
        if (index >= 64) {
            ensureChild();
            ((TreeBitSet) this.delegate).setBit(index - 64);
        } else {
            this.bits |= 1L << index;
        }
    }

    public void clearBit(int index) {
        // Clearing beyond the end of the chain does nothing, because levels that don't exist hold
        // no set bits.
        if (index >= 64) {
            TreeBitSet child = (TreeBitSet) this.delegate;
            if (child != null) {
                child.clearBit(index - 64);
            }
        } else {
            this.bits &= ~(1L << index);
        }
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            // Unlike clearBit, reading a high bit creates any missing children. They start at
            // zero, so the result is false.
            ensureChild();
            return ((TreeBitSet) this.delegate).getBit(index - 64);
        }
        return (this.bits & (1L << index)) != 0;
    }

    // Bits beyond 63 are kept in a chained child set.
    public void ensureChild() {
        if (((TreeBitSet) this.delegate) == null) {
            this.delegate = new TreeBitSet(3);
        }
    }

    public void insertBit(int index, boolean value) {
        if (index >= 64) {
            ensureChild();
            ((TreeBitSet) this.delegate).insertBit(index - 64, value);
        } else {
            // The top bit is saved before the shift pushes it out of this word. It then becomes
            // bit 0 of the child.
            final long lastBit = bits & Long.MIN_VALUE;
            final boolean lastBitPresent = lastBit != 0;
            final long mask = (1L << index) - 1;
            // Bits below index stay put and bits at or above it move up one. For example, 0b1011
            // with index 1 becomes 0b10101, and then the new value is written at bit 1.
            bits = (bits & mask) | ((bits & ~mask) << 1);

            if (value) {
                setBit(index);
            } else {
                clearBit(index);
            }

            // When a child exists, the carry is passed down even if it is false, so the child's
            // bits also shift up and stay in step.
            if (lastBitPresent || delegate != null) {
                ensureChild();
                ((TreeBitSet) delegate).insertBit(0, lastBitPresent);
            }
        }
    }

    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((TreeBitSet) delegate).removeBit(index - 64);
        } else {
            // Removal mirrors insertion: the bit at index is read and cleared, then the bits above
            // it move down one.
            final long mask = 1L << index;
            final long value = (bits & mask);
            bits &= ~mask;
            final long mask2 = mask - 1;
            // The bit at index was cleared, so the rotation brings a zero into bit 63. For
            // example, 0b10110 at index 2 returns true and leaves 0b1010.
            bits = (bits & mask2) | (Long.rotateRight(bits & ~mask2, 1));
            final TreeBitSet child = (TreeBitSet) delegate;
            if (child != null) {
                // The child's lowest bit moves into this word's bit 63 and is then removed from
                // the child, so the chain has no gap.
                final boolean removedValue = child.getBit(0);
                if (removedValue) {
                    setBit(63);
                }
                ((TreeBitSet) delegate).removeBit(0);
            }
            return value != 0;
        }
    }

    public void clearAll() {
        bits = 0;
        final TreeBitSet child = (TreeBitSet) delegate;
        if (child != null) {
            child.clearAll();
        }
    }

    /**
     * Counts the set bits below index. For example, 0b1101 with index 3 is masked to 0b101 and
     * gives 2.
     */
    public int countBitsBelow(int index) {
        final TreeBitSet child = (TreeBitSet) delegate;
        if (child == null) {
            if (index >= 64) {
                // With no child, any index of 64 or more counts the whole word.
                return Long.bitCount(bits);
            } else {
                return Long.bitCount(bits & ((1L << index) - 1));
            }
        } else {
            if (index >= 64) {
                // With a child, higher indices count this word fully and add the child's count
                // below index minus 64.
                final int lowerBits = child.countBitsBelow(index - 64);
                return Long.bitCount(bits) + lowerBits;
            } else {
                return Long.bitCount(bits & ((1L << index) - 1));
            }
        }
    }

    /**
     * Keeps the first exception and a deadline 100 ms of elapsed realtime later. Exceptions from
     * calls before the deadline are dropped. A call at or after the deadline attaches its own
     * exception as suppressed, unless it is the same one, and then throws the first exception.
     */
    public void recordFailure(Exception e) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (((Exception) delegate) == null) {
            delegate = e;
            bits = elapsedRealtime + 100;
        }
        if (elapsedRealtime >= bits) {
            if (((Exception) delegate) != e) {
                ((Exception) delegate).addSuppressed(e);
            }
            Exception firstException = (Exception) delegate;
            // Delegate is cleared before the throw, so the next failure starts a new 100 ms
            // window.
            delegate = null;
            throw sneakyThrow(firstException);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public List C(long timeUs) {
        // From the bits time onward the delegate list is returned. Earlier times get a shared
        // fallback list.
        if (timeUs >= this.bits) {
            return (c3.I_2) this.delegate;
        }
        c3.G_2 emptyItr = c3.I_2.r;
        return c3.X_2.u;
    }

    public Q1.j_2 u(long index) {
        int i = (int) index;
        p1.f table = (p1.f) delegate;
        return new Q1.j_2(table.c[i], table.b[i], null);
    }

    /**
     * Returns 0 while bits is after timeUs, and -1 once timeUs reaches it.
     */
    public int d(long timeUs) {
        if (bits > timeUs) {
            return 0;
        }
        return -1;
    }

    public long e(long timeUs, long periodDurationUs) {
        // Bits is added to the query time before the delegate's e array is searched.
        long targetTimeUs = timeUs + bits;
        return k2.E_2.f(((p1.f) delegate).e, targetTimeUs, true);
    }

    public long b(long index) {
        // Subtracts the same offset that e adds. For example, an entry of 5000 with bits 1000
        // returns 4000.
        return ((p1.f) delegate).e[(int) index] - bits;
    }

    public long J(long periodDurationUs) {
        return ((p1.f) delegate).a;
    }

    public long K(long periodDurationUs, long nowUs) {
        return ((p1.f) delegate).a;
    }

    public long q(long defaultPositionUs, long durationUs) {
        return 0L;
    }

    public long t(long defaultPositionUs, long windowDefaultStartPositionUs) {
        return -9223372036854775807L;
    }

    public boolean y() {
        return true;
    }

    public int P() {
        return 1;
    }

    public long i(long index, long periodDurationUs) {
        return ((p1.f) delegate).d[(int) index];
    }

    public long E() {
        return 0L;
    }

    public void n(p1.t_2 listener) {
        u1.c_2 wrapper = new u1.c_2(this, listener);
        ((p1.m_2) delegate).n(wrapper);
    }

    public void g() {
        ((p1.m_2) delegate).g();
    }

    public p1.w_2 B(int trackType, int trackIndex) {
        return ((p1.m_2) delegate).B(trackType, trackIndex);
    }

    public void m(int length) throws IOException {
        ((p1.l_2) delegate).m(length);
    }

    public void A(int length) throws IOException {
        ((p1.l_2) delegate).A(length);
    }

    public boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((p1.l_2) delegate).c(target, offset, length, allowEndOfInput);
    }

    public void x(byte[] target, int offset, int length) throws IOException {
        ((p1.l_2) delegate).x(target, offset, length);
    }

    public int D(byte[] target, int offset, int length) throws IOException {
        return ((p1.l_2) delegate).D(target, offset, length);
    }

    public void l() {
        ((p1.l_2) delegate).l();
    }

    public boolean s(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((p1.l_2) delegate).s(target, offset, length, allowEndOfInput);
    }

    public void z(byte[] target, int offset, int length) throws IOException {
        ((p1.l_2) delegate).z(target, offset, length);
    }

    public long F() {
        // Positions from the input delegate are shifted back by bits, so 1500 with bits 500 reads
        // as 1000.
        return ((p1.l_2) delegate).F() - this.bits;
    }

    public long h() {
        return ((p1.l_2) delegate).h() - this.bits;
    }

    public long v() {
        return ((p1.l_2) delegate).v() - this.bits;
    }

    public long o(int index) {
        k2.a_2.h(index == 0);
        return this.bits;
    }

    @Override
    public String toString() {
        switch (type) {
            case 3:
                // Higher words are printed first and separated by "xx". Long.toBinaryString drops
                // leading zeros, so the chunks can differ in width.
                if (((TreeBitSet) delegate) == null) {
                    return Long.toBinaryString(bits);
                }
                return ((TreeBitSet) delegate).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }
}
