/*
 * One holder class plays many unrelated roles. The int kind and the untyped final target, set once
 * by the constructors, decide which. Each method casts target to the type it expects, so calling a
 * method meant for another role throws ClassCastException. Header building chains through two
 * holders: a kind-15 holder trims and normalizes names and forwards them to a nested kind-20
 * holder, whose CompactMap keeps a value list per name until buildMultimap freezes it. Other roles
 * count down a latch, post or cancel delayed menu dismissals, adapt ContentInfo and window insets,
 * deliver network responses, build scheduler settings and react to DASH time-sync loads.
 */
package app.executor;

import app.upstream.LoadErrorAction;

import app.measurement.DeferredTask;
import app.measurement.DeliveredResponse;
import app.measurement.DeliveryRunnable;
import app.measurement.LogWriter;
import app.measurement.Logger;
import app.measurement.LoggingComponent;
import app.measurement.MeasurementService;
import app.measurement.ServiceComponent;

import app.fragment.FragmentListener;
import app.fragment.HostedFragment;

import app.tasks.DoneListener;
import app.tasks.ErrorListener;
import app.tasks.ResultListener;

import app.view.ContentBuilder;
import app.view.ContentBuilderImpl;
import app.view.ContentInfoAccess;
import app.view.ContentPayload;
import app.view.InsetsController23;
import app.view.InsetsController26;
import app.view.InsetsController30;
import app.view.InsetsControllerBase;
import app.view.LayoutDirectionHelper;
import app.view.ViewHelper;

import app.accessibility.ViewCommand;

import app.inputmethod.InputContentImpl;

import app.dash.DashSource;
import app.dash.UtcSyncCallback;

import app.rtsp.HeaderList;
import app.rtsp.RtspSource;
import app.rtsp.SessionTiming;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.room.t_2;

import app.collect.ArrayBackedMap;
import app.collect.CollectionBuilder;
import app.collect.CompactMap;
import app.collect.EmptyListMultimap;
import app.collect.EntryChecks;
import app.collect.EntrySetView;
import app.collect.FrozenList;
import app.collect.FrozenListMultimap;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.menu.CascadingPopup;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.NestedMenu;
import app.menu.PresenterCallback;
import app.menu.ShownMenuInfo;

import app.loader.Loadable;
import app.loader.LoaderCallback;
import app.loader.TaskLoader;

import library.version.TaggedDelegate;

import app.analytics.MeasurementEventListener;
import app.check.Checks;
import app.compat.CompatImpl;
import app.concurrent.SimpleExecutor;
import app.display.DisplayProvider;
import app.inject.ValueProvider;
import app.network.NetworkRequest;
import app.scheduling.DelayConfig;
import app.scheduling.SchedulerFlag;
import app.scheduling.SchedulerSettings;
import app.text.TextViewHelper;
import app.time.ClockModule;
import app.time.TimeSource;
import app.transport.EventPriority;
import app.video.DisplayListener;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.widget.ActionPresenter;
import app.widget.HoverListener;
import app.widget.MenuListener;

import app.util.MediaUtil;
import app.util.SharedStatics;

public final class TaggedHolder implements FragmentListener, ResultListener, ErrorListener, DoneListener, ViewCommand, ContentInfoAccess, ValueProvider, HoverListener, PresenterCallback, MenuListener, LoaderCallback, DisplayProvider {

    /**
     * Lazily created process-wide holder of kind 0, set only through getInstance.
     */
    public static TaggedHolder instance;

    // Selects the role this holder plays for its target
    public int kind;
    public final Object target;

    /**
     * Only kinds 4, 5, 12, 15, 20 and 21 get their own target here. Every other kind, including 0,
     * gets a fresh TaskExecutors.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 4 -> target = new CountDownLatch(1);
            case 5 -> target = new ArrayList<>();
            case 12 -> target = new SparseArray<>();
            // Kind 15 nests a kind-20 holder, so addHeader can forward to that holder's
            // addHeaderValue and its CompactMap.
            case 15 -> target = new TaggedHolder(20);
            case 20 -> target = CompactMap.create();
            case 21 -> target = ClockModule.clockProvider;
            default -> target = new TaskExecutors();
        }
    }

    /**
     * Works on kind-15 holders only. For example, " cseq " and " 3 " are trimmed, and the name
     * goes through HeaderList.normalizeName before being stored in the nested map.
     */
    public void addHeader(String key, String value) {
        String normalizedKey = HeaderList.normalizeName(key.trim());
        String normalizedValue = value.trim();
        ((TaggedHolder) target).addHeaderValue(normalizedKey, normalizedValue);
    }


    /**
     * Works on kind-20 holders. Each name maps to a list that is created on first use. A repeated
     * name appends another value instead of replacing the old one, so values keep their insertion
     * order.
     */
    public void addHeaderValue(String key, String value) {
        EntryChecks.checkEntryNotNull(key, value);
        CompactMap headerMap = (CompactMap) target;

        var values = (Collection<String>) headerMap.get(key);

        if (values == null) {
            values = new ArrayList<>();
            headerMap.put(key, values);
        }

        values.add(value);
    }

    /**
     * Double-checked locking: the class lock is taken only while instance is still null, and the
     * null test is repeated inside it. This way two racing callers do not both create a holder.
     */
    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(0);
                }
            }
        }

        return instance;
    }

    /**
     * Kind-4 holders share one latch of count 1. Whichever of result, error or done arrives first
     * releases the waiters, and later countDowns have no further effect.
     */
    @Override
    public void onResult(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onError(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void signalDone() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Clears every pending callback on the popup handler, because a null token matches all of
     * them. It then schedules a deferred task for the hovered menu, carrying the menu shown right
     * after it.
     */
    @Override
    public void scheduleDismiss(MenuModel menu, MenuEntry menuPresenter) {
        CascadingPopup overflowPopup = (CascadingPopup) target;
        overflowPopup.handler.removeCallbacksAndMessages(null);
        ArrayList<ShownMenuInfo> overflowMenuList = overflowPopup.showingMenus;
        int i = 0;
        int lastVisibleItemIndex = -1;
        while (true) {
            if (i >= overflowMenuList.size()) break;
            if (menu == overflowMenuList.get(i).menu) {
                lastVisibleItemIndex = i;
                break;
            }
            i++;
        }

        // A menu not in the showing list gets nothing rescheduled, though the earlier clear has
        // already run.
        if (lastVisibleItemIndex == -1) {
            return;
        }
        ShownMenuInfo nextInfo;
        // With showing menus [A, B, C], hovering B picks C as next. Hovering C, the last one,
        // passes null.
        final int nextIndex = lastVisibleItemIndex + 1;
        if (nextIndex < overflowMenuList.size()) {
            nextInfo = overflowMenuList.get(nextIndex);
        } else {
            nextInfo = null;
        }
        final DeferredTask runnable = new DeferredTask(this, nextInfo, menuPresenter, menu, 4);

        final long time = SystemClock.uptimeMillis() + 200L; // Hover delay
        // The menu is used as the message token, so cancelMessages for the same menu removes
        // exactly this posted task.
        overflowPopup.handler.postAtTime(runnable, menu, time);
    }


    @Override
    public void cancelMessages(MenuModel item, MenuEntry preItemMenuPresenter) {
        CascadingPopup overflowPopup = (CascadingPopup) target;
        overflowPopup.handler.removeCallbacksAndMessages(item);
    }

    /**
     * The presenter's own menu is never reported closable. Other menus defer to the presenter's
     * callback, or return false when it has none.
     */
    @Override
    public boolean canCloseMenu(MenuModel currentMenu) {
        ActionPresenter actionMenuPresenter = (ActionPresenter) target;
        if (currentMenu == actionMenuPresenter.menu) return false;

        PresenterCallback overflowCallback = actionMenuPresenter.callback;
        if (overflowCallback != null) {
            return overflowCallback.canCloseMenu(currentMenu);
        } else {
            return false;
        }
    }

    @Override
    public void onPanelClosed(MenuModel menu, boolean allMenusAreClosing) {
        // For a nested menu, the root of its parent menu is closed first, with false, and only
        // then is the callback told.
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parentMenu.getRootMenu().close(false);
        }

        ActionPresenter actionMenuPresenter = (ActionPresenter) target;
        PresenterCallback openSubMenuId = actionMenuPresenter.callback;
        if (openSubMenuId != null) {
            openSubMenuId.onPanelClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public void provideDisplay(DisplayListener displayConsumer) {
        // Hands the WindowManager's default display straight to the listener, synchronously.
        displayConsumer.onDisplayChanged(((WindowManager) target).getDefaultDisplay());
    }


    public TaggedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 23 holders deliver work through a SimpleExecutor built on the given handler;
     * postResponse relies on that target.
     */
    public TaggedHolder(Handler handler) {
        this.kind = 23;
        target = new SimpleExecutor(handler);
    }

    /**
     * Kind 3 appends the fragment and kind 7 shows the wrapped ContentInfo. Any other kind falls
     * back to Object's default text.
     */
    @Override
    public String toString() {
        if (kind == 3) {
            return super.toString() + "{fragment=" + ((HostedFragment) target) + "}";

        } else if (kind == 7) {
            return "ContentInfoCompat{" + ((ContentInfo) target) + "}";

        } else {
            return super.toString();
        }
    }

    /**
     * Chooses an insets controller by API level: 30 and above, 26–29, 23–25, or the base type
     * below 23. Only the level-30 controller is also given the window.
     */
    public TaggedHolder(Window window) {
        this.kind = 8;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController30 insetsController = new InsetsController30(window.getInsetsController());
            insetsController.window = window;
            target = insetsController;
        } else if (Build.VERSION.SDK_INT >= 26) {
            target = new InsetsController26(window);
        } else if (Build.VERSION.SDK_INT >= 23) {
            target = new InsetsController23(window);
        } else {
            target = new InsetsControllerBase(window);
        }
    }

    public TaggedHolder(WindowInsetsController controller) {
        this.kind = 8;
        // Below API 30 a WindowInsetsController cannot be used, so a CompatImpl of mode 7 stands
        // in.
        if (Build.VERSION.SDK_INT >= 30) {
            target = new InsetsController30(controller);
        } else {
            target = new CompatImpl(7);
        }
    }

    /**
     * The accessors from here to getContentInfo assume a kind-7 holder and read the platform
     * ContentInfo directly.
     */
    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }
    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    public TaggedHolder(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass() on a null argument throws NullPointerException, so a null ContentInfo is
        // rejected before it is stored.
        contentInfo.getClass();
        target = (ContentInfo) contentInfo;
    }

    /**
     * Only when the behavior allows the swipe is the child pushed a full width off-screen and made
     * fully transparent. The returned flag is the behavior's own answer.
     */
    @Override
    public boolean canSwipeDismiss(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        boolean canSwipeDismissView = behavior.canSwipeDismissView(child);

        if (canSwipeDismissView) {
            boolean isRtl = LayoutDirectionHelper.getLayoutDirection(child) == 1;
            final int direction = behavior.swipeDirection;

            // Direction 0 under right-to-left layout, or direction 1 under left-to-right, moves
            // the view left by its width. Every other pairing moves it right. For example, a
            // 300-pixel view with direction 0 in left-to-right layout moves by +300.
            final boolean swipeLeftAndRtl = (direction == 0) && isRtl;
            final boolean swipeRightAndNotRtl = (direction == 1) && !isRtl;

            int targetTranslation;
            if (swipeLeftAndRtl || swipeRightAndNotRtl) {
                targetTranslation = -child.getWidth();
            } else {
                targetTranslation = child.getWidth();
            }

            ViewHelper.offsetHorizontally(child, targetTranslation);

            child.setAlpha(0.0F);
        }

        return canSwipeDismissView;
    }

    public TaggedHolder(TextView textView) {
        this.kind = 14;
        Checks.checkNotNull("textView cannot be null", textView);
        target = new TextViewHelper(textView);
    }

    /**
     * Marks the RTSP source unseekable, then refreshes it so the change takes effect.
     */
    public void resetPlayback() {
        ((RtspSource) target).seekable = false;
        ((RtspSource) target).refreshSourceInfo();
    }

    /**
     * The stop minus start difference is passed through MediaUtil.msToUs and stored as the
     * source's duration. A start of 1000 and a stop of 5000 pass 4000.
     */
    public void applyTimeline(SessionTiming newTimeline) {
        long startUs = newTimeline.startMs;
        long endUs = newTimeline.stopMs;

        long durationUs = endUs - startUs;
        long durationMs = MediaUtil.msToUs(durationUs);

        RtspSource player = (RtspSource) target;
        player.durationUs = durationMs;

        // A stop equal to this sentinel, one above Long.MIN_VALUE, makes the source live and
        // unseekable. Any other stop makes it seekable and not live.
        boolean isLiveStream = endUs == -9223372036854775807L;
        player.seekable = !isLiveStream;

        final boolean live = endUs == -9223372036854775807L;
        player.live = live;
        player.placeholder = false;
        player.refreshSourceInfo();
    }

    /**
     * Builds a kind-15 header holder. User-Agent takes the first argument's value and CSeq the
     * decimal sequence number. Session is added only for a non-null id.
     */
    public TaggedHolder(String uri, int cSeq, String sessionID) {
        this(15);
        addHeader("User-Agent", uri);
        addHeader("CSeq", String.valueOf(cSeq));
        if (sessionID != null) {
            addHeader("Session", sessionID);
        }
    }

    /**
     * Picks a writer from the level, then logs with as many arguments as the list holds. The level
     * is shifted down by one, so 1 is debug, 2 error, 4 verbose, 5 warning, and anything else,
     * including 3, is info.
     */
    public void dispatchEvent(int what, String name, List<Object> params, boolean hasScreenClass, boolean hasClass) {
        ServiceComponent eventHandler = (LoggingComponent) target;
        Logger logger = ((MeasurementService) eventHandler.service).logger;
        MeasurementService.checkInitialized(logger);

        LogWriter writer;
        switch (what - 1) {
            case 0 -> writer = logger.debug;
            case 1 -> {
                // For errors and warnings, a screen class selects the monitored writer. Otherwise,
                // no class selects the not-monitored writer and a class selects the plain one.
                if (hasScreenClass) {
                    writer = logger.errorMonitored;
                } else if (!hasClass) {
                    writer = logger.errorNotMonitored;
                } else {
                    writer = logger.error;
                }
            }
            case 3 -> writer = logger.verbose;
            case 4 -> {
                if (hasScreenClass) {
                    writer = logger.warningMonitored;
                } else if (!hasClass) {
                    writer = logger.warningNotMonitored;
                } else {
                    writer = logger.warning;
                }
            }
            default -> writer = logger.info;
        }

        // One to three params are passed along. The two-argument call puts the name last. An empty
        // list, or one longer than three, logs the name alone and drops the params.
        int paramsLength = params.size();
        switch (paramsLength) {
            case 1 -> writer.logWithArg(name, params.get(0));
            case 2 -> writer.logWithTwoArgs(params.get(0), params.get(1), name);
            case 3 -> writer.logWithThreeArgs(name, params.get(0), params.get(1), params.get(2));
            default -> writer.log(name);
        }
    }

    public void addEventListener(MeasurementEventListener listener) {
        final j0_2 eventClient = (j0_2) target;
        f0_2 iEventListener;
        // The duplicate check and the append happen under the same lock on the client's pair list.
        // Two threads therefore cannot both register an equal listener.
        synchronized (eventClient.e) {
            for (int i = 0; i < eventClient.e.size(); i++) {
                if (listener.equals(((Pair<?, ?>) eventClient.e.get(i)).first)) {
                    Log.w(eventClient.a, "OnEventListener already registered.");
                    return;
                }
            }
            iEventListener = new f0_2(listener);
            eventClient.e.add(new Pair<>(listener, iEventListener));
        }
        // Direct registration is tried only when the client's h is non-null. Success returns at
        // once, while any of the caught exceptions is logged and falls through.
        if (eventClient.h != null) {
            try {
                eventClient.h.registerOnMeasurementEventListener(iEventListener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(eventClient.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when h is null or direct registration threw. The wrapped listener is then handed
        // to the client's b method inside a U_2 task.
        eventClient.b(new U_2(eventClient, iEventListener, 1));
    }

    public void parseHeaders(List<String> headers) {
        for (int i = 0; i < headers.size(); i++) {
            String headerData = headers.get(i);
            String delimiter = ":\\s?";
            // The limit of 2 keeps any later colons inside the value, and a line with no colon is
            // skipped. "Range: npt=0-" yields "Range" and "npt=0-", and addHeader trims both
            // again.
            String[] headerParts = headerData.split(delimiter, 2);
            if (headerParts.length == 2) {
                String headerName = headerParts[0];
                String headerValue = headerParts[1];
                addHeader(headerName, headerValue);
            }
        }
    }

    public HeaderList createBuilder() {
        return new HeaderList(this);
    }

    /**
     * Needs a kind-20 holder whose entry set is an EntrySetView. An empty map yields the shared
     * empty multimap instead of a new object.
     */
    public FrozenListMultimap buildMultimap() {
        Set entries = ((CompactMap) target).entrySet();
        FrozenListMultimap result;
        if (entries.isEmpty()) {
            result = EmptyListMultimap.INSTANCE;
        } else {
            EntrySetView entryView = (EntrySetView) entries;
            // Keys and their value lists, interleaved
            Object[] keysAndValues = new Object[entryView.map.size() * 2];
            int totalSize = 0;
            int keyCount = 0;
            // Keys whose value list is empty are skipped, so keyCount can end below the map size.
            // The array grows through expandedCapacity only if a pair would not fit.
            for (Map.Entry entry : (Iterable<Map.Entry>) entryView) {
                Object key = entry.getKey();
                AbstractCollection values = FrozenList.copyOf((Collection) entry.getValue());
                if (!values.isEmpty()) {
                    int nextCount = keyCount + 1;
                    int required = nextCount * 2;
                    if (required > keysAndValues.length) {
                        keysAndValues = Arrays.copyOf(keysAndValues, CollectionBuilder.expandedCapacity(keysAndValues.length, required));
                    }
                    EntryChecks.checkEntryNotNull(key, values);
                    int index = keyCount * 2;
                    keysAndValues[index] = key;
                    keysAndValues[index + 1] = values;
                    // For example, {CSeq: [1], Session: [a, b]} gives [CSeq, [1], Session, [a,
                    // b]], with keyCount 2 and totalSize 3.
                    totalSize = values.size() + totalSize;
                    keyCount = nextCount;
                }
            }
            result = new FrozenListMultimap(ArrayBackedMap.create(keyCount, keysAndValues), totalSize);
        }
        return result;
    }

    /**
     * The request is marked delivered under its own lock and given a marker before the
     * DeliveryRunnable is queued. The flag is therefore set before delivery can run on the
     * executor thread.
     */
    public void postResponse(NetworkRequest request, DeliveredResponse response, t_2 runnable) {
        synchronized (request.lock) {
            request.delivered = true;
        }
        request.addMarker("post-response");
        ((SimpleExecutor) target).execute(new DeliveryRunnable(request, response, runnable, 12));
    }

    /**
     * Reads a clock from the wrapped provider and pairs it with a delay configuration for each of
     * three priorities. Only the very-low priority carries a flag, which is device idle.
     */
    @Override
    public Object get() {
        TimeSource clock = (TimeSource) ((ValueProvider) target).get();
        HashMap map = new HashMap<>();

        EventPriority defaultPriority = EventPriority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(defaultPriority, new DelayConfig(30000L, 86400000L, defaultFlags));

        EventPriority highestPriority = EventPriority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(highestPriority, new DelayConfig(1000L, 86400000L, highestFlags));

        EventPriority lowPriority = EventPriority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
        Set lowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(lowPriority, new DelayConfig(86400000L, 86400000L, lowFlags));

        // The clock check comes after the map is built. The size check throws if EventPriority has
        // any value beyond the three configured above.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        if (map.keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerSettings(clock, map);
    }

    @Override
    public void onNotify() {
    }

    /**
     * Returns NO_RETRY on every path. When a callback is present, the failure is logged first and
     * the manifest is processed with true.
     */
    @Override
    public LoadErrorAction handleLoadError(Loadable loadable, IOException error, int errorCount) {
        UtcSyncCallback callback = (UtcSyncCallback) target;

        if (callback == null) {
            return TaskLoader.NO_RETRY;
        }

        DashSource mediaSource = callback.mediaSource;
        SharedStatics.logError("DashMediaSource", "Failed to resolve time offset.", error);
        mediaSource.processManifest(true);
        return TaskLoader.NO_RETRY;
    }

    @Override
    public void onLoadStarted(Loadable loadable, long startTimeOfTransfer, long totalTimeTransferTime, boolean containsData) {
    }

    /**
     * A null callback ignores the result. The shared initialized flag is read under its lock, then
     * either completes the sync or takes the same failure path as handleLoadError.
     */
    @Override
    public void onLoadFinished(Loadable loadable, long startTimeOfTransfer, long totalTimeTransferTime) {
        UtcSyncCallback callback = (UtcSyncCallback) target;

        if (callback == null) {
            return;
        }

        boolean initialized;
        synchronized (SharedStatics.lock) {
            initialized = SharedStatics.initialized;
        }

        if (initialized) {
            callback.onSynced();
        } else {
            IOException error = new IOException(new ConcurrentModificationException());
            DashSource mediaSource = callback.mediaSource;
            SharedStatics.logError("DashMediaSource", "Failed to resolve time offset.", error);
            mediaSource.processManifest(true);
        }
    }

    public boolean commitContent(TaggedDelegate inputContentInfoCompat, int flags, Bundle opts) {
        // From API 25, flag bit 1 requests read permission first. If that throws, the content is
        // not delivered and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                InputContentImpl value = (InputContentImpl) inputContentInfoCompat.value;
                value.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((InputContentImpl) inputContentInfoCompat.value).getInputContentInfo();

            Bundle b;
            // The extras are copied, or created when opts is null, before the content info is
            // added. The caller's bundle therefore stays unchanged.
            if (opts == null) {
                b = new Bundle();
            } else {
                b = new Bundle(opts);
            }
            b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            opts = b;
        }

        InputContentImpl value2 = (InputContentImpl) inputContentInfoCompat.value;
        ClipDescription mimeType1 = value2.getDescription();

        final ClipData description = new ClipData(mimeType1, new ClipData.Item(value2.getContentUri()));

        ContentBuilder builder;
        // From API 31 the platform-backed builder is used; earlier, the compat builder gets the
        // same clip and source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TaggedDelegate(description, 2);
        } else {
            ContentBuilderImpl compatImpl = new ContentBuilderImpl();
            compatImpl.clip = description;
            compatImpl.source = 2;
            builder = compatImpl;
        }
        InputContentImpl value3 = (InputContentImpl) inputContentInfoCompat.value;
        builder.setLinkUri(value3.getLinkUri());
        builder.setExtras(opts);
        ContentPayload build = builder.build();
        View view = (View) target;
        ContentPayload performReceiveContent = ViewHelper.receiveContent(view, build);

        // True only when the view consumed the whole payload, that is, when receiveContent returns
        // nothing left over.
        return performReceiveContent == null;
    }
}
