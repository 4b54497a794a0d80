package com.cz.EightKLiveTv.Activity;

import com.cz.EightKLiveTv.Model.MDUserData;

import java.util.function.Predicate;

/**
 * Predicate adapter delegating to ChangeServerActivity.PlaylistListCallback.isAdminPlaylist; the
 * value must be an MDUserData or the cast throws.
 */
public final class UserDataPredicate implements Predicate {
    @Override
    public final boolean test(Object value) {
        return ChangeServerActivity.PlaylistListCallback.isAdminPlaylist((MDUserData) value);
    }
}
