package com.cz.EightKLiveTv.Activity;

import M1.p0_2;

import c3.F_2;
import c3.G_2;
import c3.I_2;
import c3.X_2;
import c3.s_2;

import h2.m_2;
import h2.p_2;

import java.util.Arrays;

/**
 * Serves two roles through untyped fields. As m_2, container and config are cast to h2 types. As
 * the response listener, they are the FilmsActivity and a String, so each instance suits only one
 * role.
 */
public final class FilmsTrackFactory implements j0.k_2, m_2 {
    public final Object container;
    public final Object config;
    public final boolean fixMalformedTracks;

    public FilmsTrackFactory(Object container, Object config, boolean fixMalformedTracks) {
        this.container = container;
        this.config = config;
        this.fixMalformedTracks = fixMalformedTracks;
    }

    @Override
    public X_2 a(int i, p0_2 group, int[] values) {
        h2.d_2 builder = new h2.d_2((p_2) this.container);
        G_2 listConstant = I_2.r;
        s_2.d(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        // Builds one h2.e_2 per index in group, growing the array through F_2.e when full. values
        // must hold at least group.q entries.
        for (int index = 0; index < group.q; index++) {
            Object item = new h2.e_2(i, group, index, (h2.h_2) this.config, values[index], this.fixMalformedTracks, builder);
            int newCount = count + 1;
            if (items.length < newCount) {
                items = Arrays.copyOf(items, F_2.e(items.length, newCount));
            }
            items[count] = item;
            count = newCount;
        }
        return I_2.l(count, items);
    }

    @Override
    public void d(String response) {
        FilmsActivity.handleFilmsResponse((FilmsActivity) this.container, (String) this.config, this.fixMalformedTracks, response);
    }
}
