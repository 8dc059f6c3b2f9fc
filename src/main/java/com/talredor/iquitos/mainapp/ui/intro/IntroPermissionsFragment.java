/*
 * Intro page that tracks the grants the app needs: notification-listener access, storage, usage
 * access and, on API 33+, the notification-posting permission. Buttons get click listeners in
 * onActivityCreated. Storage is handled by requestStoragePermissions and
 * onRequestPermissionsResult (request codes 3, 4 and 5). On API 30+ it also goes through a system
 * folder picker whose result arrives in onActivityResult under code 50101. Each path updates the
 * shared granted flags and hides the matching button, and onResume re-checks the grants every time
 * the page comes back. canLeavePage lets the user move on only when all four flags are true, and
 * views are fetched through a cache that onDestroyView clears.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProviders;

import helpers.PermissionChecker;
import helpers.PermissionLists;
import helpers.ToastUtils;

import base.BaseIntroFragment;

import introsupport.ActionClickListener;
import introsupport.DeniedListener;
import introsupport.IntroViewModel;
import introsupport.NeverAskAgainListener;
import introsupport.NotificationAccessClickListener;
import introsupport.NotificationPermissionClickListener;
import introsupport.PermissionDeniedListener;
import introsupport.PermissionSets;
import introsupport.StatusTextSpan;
import introsupport.UsageAccessClickListener;

import com.bytedance.frameworks.encryptor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.h0_2;
import com.talredor.iquitos.warm.services.WarmNotificationListenerService;

import gf.Intrinsics;
import gf.PropertyReference1Impl;
import gf.Reflection;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import lg.Kodein;
import lg.KodeinAware;
import lg.f0_2;
import lg.p_2;
import lg.s_2;

import mf.KProperty;

import viewmodels.MonitoredAppNotificationViewModelFactory;
import viewmodels.MonitoredAppViewModel;

import org.kodein.di.TypeReference;

import data.PermissionHelper;
import data.WhatsAppFolderStore;

import clicks.StatusPreviewClickListener;

import settings.AppSettings;

import storage.StorageAccess;

import ve.Lazy;
import ve.j_2;

import xg.PermissionUtils;

public final class IntroPermissionsFragment extends BaseIntroFragment implements KodeinAware, AppIntroActivity.OnPageSelectedListener {
    /**
     * Property references in the order kodein, viewModelFactory; the constructor passes index 1 to
     * the factory delegate, so the order must stay as built in the static block.
     */
    public static final KProperty<Object>[] kodeinProperties;
    /**
     * canLeavePage ANDs these four flags; each is set true by its grant path, and storageGranted
     * is set false again on a denied storage request.
     */
    public boolean notificationListenerEnabled;
    public boolean storageGranted;
    public boolean usageAccessGranted;
    public boolean overlayGranted;
    /**
     * When true, a storage permission that is or becomes held moves on to the folder picker; every
     * reader clears it before calling the picker so one request opens it once.
     */
    public boolean pendingStorageRequest;
    public MonitoredAppViewModel viewModel;
    /**
     * Maps view id to View for getViewById; entries belong to the current view hierarchy and are
     * dropped in onDestroyView so a recreated view never receives stale ones.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * API 30 and up: storage needs read or media permissions plus a picked folder, and
     * onActivityResult only handles picker results in this mode; below 30 WRITE_EXTERNAL_STORAGE
     * is the permission checked.
     */
    public final boolean scopedStorage = Build.VERSION.SDK_INT >= 30;
    public final Lazy kodein;
    public final j_2 viewModelFactory;
    /**
     * Activity-scoped: store, extras and factory all come from requireActivity, so this is the
     * instance kept in the activity's ViewModelStore, shared with anything else using that store.
     */
    public final Lazy introViewModel;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(IntroPermissionsFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        properties[1] = new PropertyReference1Impl(IntroPermissionsFragment.class, "viewModelFactory",
                "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/MonitoredAppNotificationViewModelFactory;");
        kodeinProperties = properties;
    }

    public IntroPermissionsFragment() {
        super();
        // The Kodein instance is held as a Lazy and only resolved on the first getKodein call.
        mg.c_2 kodeinDelegate = h0_2.a(this);
        kodein = kodeinDelegate.a(this);
        TypeReference reference = new ViewModelFactoryTypeReference();
        // The factory lookup uses the generic type captured by ViewModelFactoryTypeReference and
        // the viewModelFactory property reference; the value is first read in onActivityCreated.
        viewModelFactory = p_2.a(this, f0_2.a(reference.getSuperType())).a(this, kodeinProperties[1]);
        introViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntroViewModel.class),
                new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * Reuses a previously granted folder when possible, otherwise sends the user to the system
     * folder picker. Storage counts as granted here only if the stored URI still has a persisted
     * permission and the folder is still reachable; the storage button is then hidden. Otherwise
     * the picker starts with request code 50101, which onActivityResult checks, and a device with
     * no picker app gets an error toast instead of a crash.
     */
    @SuppressLint("NewApi")
    public final void requestWhatsAppFolderAccess() {
        String b = WhatsAppFolderStore.getFolderUri();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Uri parse = Uri.parse(b);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(uriString)");
        // Folder access was granted before and is still usable
        if (StorageAccess.Helper.hasPersistedPermission(requireContext, parse)) {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            if (StorageAccess.Helper.isFolderAccessible(requireContext2, b)) {
                storageGranted = true;
                ((MaterialButton) getViewById(2131362106)).setVisibility(8);
                return;
            }
        }
        try {
            // The stored URI is cleared before leaving, so a cancelled or rejected pick leaves
            // nothing behind; onActivityResult writes it back only for an accepted folder.
            WhatsAppFolderStore.setFolderUri("");
            AppSettings.Companion.getInstance().onExternalActivityStart();
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            startActivityForResult(StorageAccess.Helper.createFolderPickerIntent(requireContext3), 50101);
        } catch (ActivityNotFoundException e) {
            String string = getString(2131886329);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_files_app)");
            ToastUtils.show(string);
        }
    }

    /**
     * Below API 33 checks READ_STORAGE_PERMISSIONS and requests with code 4; from 33 on checks the
     * media permission set with code 5. If already held, it goes on to the folder picker only when
     * pendingStorageRequest is set, and does nothing otherwise. If not held it asks the system,
     * and onRequestPermissionsResult continues the flow.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < 33) {
            String[] strArr = PermissionSets.READ_STORAGE_PERMISSIONS;
            // copyOf with length 1 passes only the first entry to the check, while the whole array
            // is requested below.
            if (PermissionUtils.hasSelfPermissions(requireActivity(), Arrays.copyOf(strArr, 1))) {
                if (pendingStorageRequest) {
                    // Cleared before the call so a later check does not open the picker a second
                    // time.
                    pendingStorageRequest = false;
                    requestWhatsAppFolderAccess();
                }
            } else {
                requestPermissions(strArr, 4);
            }
        } else {
            String[] strArr2 = PermissionSets.MEDIA_PERMISSIONS;
            if (PermissionUtils.hasSelfPermissions(requireActivity(), Arrays.copyOf(strArr2, 3))) {
                if (pendingStorageRequest) {
                    pendingStorageRequest = false;
                    requestWhatsAppFolderAccess();
                }
            } else {
                requestPermissions(strArr2, 5);
            }

        }

    }

    /**
     * Runs once the view exists, so getViewById can find the buttons. MonitoredAppViewModel is
     * scoped to this fragment through the Kodein-provided factory, unlike the activity-scoped
     * introViewModel. Listeners are attached only when a context is available.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((MaterialButton) getViewById(2131362106)).setEnabled(true);
        ((MaterialButton) getViewById(2131362102)).setEnabled(true);
        viewModel = ViewModelProviders.of(this, (MonitoredAppNotificationViewModelFactory) viewModelFactory.getValue()).get(MonitoredAppViewModel.class);
        Context context = getContext();
        if (context != null) {
            ((MaterialButton) getViewById(2131362112)).setOnClickListener(new NotificationAccessClickListener(0, this, context));
            ((MaterialButton) getViewById(2131362106)).setOnClickListener(new StatusPreviewClickListener(this, 1));
            ((MaterialButton) getViewById(2131362102)).setOnClickListener(new ActionClickListener(0, this, context));
            ((MaterialButton) getViewById(2131362103)).setOnClickListener(new UsageAccessClickListener(this, context));
            ((MaterialButton) getViewById(2131362113)).setOnClickListener(new NotificationPermissionClickListener(this, 0));
        }
        // setSpan below needs this first string to be at least 5 characters long; for a length of
        // 20 the span starts at 15 and ends at 19, covering indices 15 to 18 and leaving the last
        // character outside.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(2131886410));
        // Makes the trailing link text of the first string clickable
        spannableStringBuilder.setSpan(new StatusTextSpan(this), spannableStringBuilder.length() - 5, spannableStringBuilder.length() - 1, 0);
        // Appended after the span is set; since the span stops one character before the old end,
        // none of this appended text is clickable.
        spannableStringBuilder.append(getString(2131886411));
        ((TextView) getViewById(2131363448)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) getViewById(2131363448)).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only handles the folder-picker result (code 50101) on API 30+ when an intent came back;
     * anything else, including a pick that returns no intent, is ignored. A directory named Media
     * whose URI also passes the helper check is stored, given persistable access and marks storage
     * granted. Any other pick shows an error toast and leaves storageGranted unchanged.
     */
    @Override
    @SuppressLint("NewApi")
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (scopedStorage && requestCode == 50101 && intent != null) {

            if (intent.getData() != null) {
                Uri uri = intent.getData();
                Intrinsics.checkNotNull(uri);
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                boolean isMediaFolder = false;
                try {
                    // fromTreeUri throws IllegalArgumentException for a URI that is not a document
                    // tree; the catch below treats that as a wrong folder.
                    DocumentFile fromTreeUri = DocumentFile.fromTreeUri(requireContext, uri);
                    Intrinsics.checkNotNull(fromTreeUri);
                    if (fromTreeUri.isDirectory() && Intrinsics.areEqual(fromTreeUri.getName(), "Media")) {
                        String uri3 = fromTreeUri.getUri().toString();
                        Intrinsics.checkNotNullExpressionValue(uri3, "documentFile.uri.toString()");
                        if (of.n_2.q(uri3, "WhatsApp%2FMedia", false)) {
                            isMediaFolder = true;
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // Not a valid tree URI; treated as the wrong folder
                }
                if (isMediaFolder) {
                    String uri4 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri4, "uri.toString()");
                    WhatsAppFolderStore.setFolderUri(uri4);
                    // Mode 3 is read (1) plus write (2). Persisting the grant lets a later
                    // folder-access request find hasPersistedPermission true and skip the picker.
                    requireContext().getContentResolver().takePersistableUriPermission(uri, 3);
                    storageGranted = true;
                    ((MaterialButton) getViewById(2131362106)).setVisibility(8);
                    return;
                }
                String string = getString(2131886331);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_storage_access)");
                ToastUtils.show(string);
            }
        }
    }

    /**
     * Routes by request code: 3 is checked against the write-storage set, 4 against read storage
     * below API 33, and 5 against the media set on 33+. Other codes are ignored. For 4 and 5 a
     * grant does not set storageGranted; it only continues to the picker if one is pending, and
     * the picker result decides. For 3 a grant marks storage granted at once and hides the button.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 3) {

            if (requestCode != 4) {

                if (requestCode == 5) {
                    if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                        if (pendingStorageRequest) {
                            pendingStorageRequest = false;
                            requestWhatsAppFolderAccess();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Arrays.copyOf(PermissionSets.MEDIA_PERMISSIONS, 3))) {
                        // Reached when the media request was denied and
                        // shouldShowRequestPermissionRationale is false; the storage button then
                        // gets NeverAskAgainListener in place of its old listener.
                        Toast.makeText(requireContext(), "Never ask again", 0).show();
                        storageGranted = false;
                        ((MaterialButton) getViewById(2131362106)).setOnClickListener(new NeverAskAgainListener(this));
                    } else {
                        Toast.makeText(requireContext(), "Denied", 0).show();
                        storageGranted = false;
                    }
                }
            } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                if (pendingStorageRequest) {
                    pendingStorageRequest = false;
                    requestWhatsAppFolderAccess();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Arrays.copyOf(PermissionSets.READ_STORAGE_PERMISSIONS, 1))) {
                // Same denial rule for the read-storage request, with DeniedListener taking over
                // the storage button.
                storageGranted = false;
                ((MaterialButton) getViewById(2131362106)).setOnClickListener(new DeniedListener(this));
            } else {
                storageGranted = false;
            }
        } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            ((MaterialButton) getViewById(2131362106)).setVisibility(8);
            storageGranted = true;
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Arrays.copyOf(PermissionSets.WRITE_STORAGE_PERMISSIONS, 1))) {
            // Write-storage denied with no rationale left to show: PermissionDeniedListener takes
            // over the storage button.
            storageGranted = false;
            ((MaterialButton) getViewById(2131362106)).setOnClickListener(new PermissionDeniedListener(this, 0));
        } else {
            storageGranted = false;
        }
    }

    /**
     * Re-checks every grant each time the page resumes, such as after returning from a settings
     * screen or the folder picker, so flags and button visibility follow the current state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When usage access is not required its row is hidden, a label is set to 4, and the flag
        // is set so canLeavePage does not wait on it.
        if (!PermissionHelper.isUsageAccessRequired()) {
            ((ConstraintLayout) getViewById(2131362154)).setVisibility(8);
            ((TextView) getViewById(2131363475)).setText("4");
            usageAccessGranted = true;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 33 the notification-permission row is hidden; from 33 a label is filled with a
        // string formatted with the device manufacturer.
        if (sdkInt < 33) {
            ((ConstraintLayout) getViewById(2131362155)).setVisibility(8);
        } else {
            String str_manufacturer = Build.MANUFACTURER;
            ((TextView) getViewById(2131363479)).setText(getString(2131886625, str_manufacturer));
        }

        Context context = getContext();
        if (context != null) {
            // An enabled listener hides its button and sets the flag; a disabled one leaves the
            // flag as it was, since nothing here sets it false.
            if (WarmNotificationListenerService.ListenerEnabledChecker.isEnabled(context)) {
                ((MaterialButton) getViewById(2131362112)).setVisibility(8);
                notificationListenerEnabled = true;
            }
            // Expected storage permissions: API 33+ the three READ_MEDIA permissions, API 30 to 32
            // READ_EXTERNAL_STORAGE, below 30 WRITE_EXTERNAL_STORAGE. On API 31, for example,
            // scopedStorage is true and sdkInt is below 33, so only READ_EXTERNAL_STORAGE is
            // checked.
            Iterable permissions = scopedStorage
                    ? sdkInt >= 33
                    ? PermissionLists.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"}) : PermissionLists.singletonList("android.permission.READ_EXTERNAL_STORAGE")
                    : PermissionLists.singletonList("android.permission.WRITE_EXTERNAL_STORAGE");

            Context context2 = getContext();
            // Starts false so a null context counts as not granted. The loop stops at the first
            // missing permission: on API 33 with images and video granted but audio not, it breaks
            // at READ_MEDIA_AUDIO.
            boolean areGranted = false;
            if (context2 != null) {
                areGranted = true;
                Iterator iterator = permissions.iterator();
                while (iterator.hasNext()) {
                    String permission = (String) iterator.next();
                    Log.d("MYLOGS",
                            androidx.activity.result.c_2.b("permission: ", permission, ": ").append(PermissionChecker.isGranted(context2, permission))
                            .toString());
                    if (!PermissionChecker.isGranted(context2, permission)) {
                        areGranted = false;
                        break;
                    }
                }
            }
            // All storage permissions granted: continue with folder access or the write-storage flow
            if (areGranted) {
                if (scopedStorage) {
                    // With the permissions granted, this only moves on to the folder picker when a
                    // request is pending; the picker's result then decides. Otherwise storage is
                    // marked as granted here.
                    boolean folderRequested = pendingStorageRequest;
                    // folderRequested was copied first because this call may clear
                    // pendingStorageRequest when it opens the picker.
                    requestStoragePermissions();
                    if (!folderRequested) {
                        ((MaterialButton) getViewById(2131362106)).setVisibility(8);
                        storageGranted = true;
                    }
                } else {
                    PermissionSets.requestWriteStorage(this);
                }
            }

            // Hides the notification-permission button unless the device is on API 33+ and
            // POST_NOTIFICATIONS is still missing, so below 33 it is always hidden.
            if (!(Build.VERSION.SDK_INT >= 33 && !PermissionChecker.isGranted(context, "android.permission.POST_NOTIFICATIONS"))) {
                ((MaterialButton) getViewById(2131362113)).setVisibility(8);
            }
        }
    }

    /**
     * Returns false while any one of the four flags is unset.
     */
    @Override
    public final boolean canLeavePage() {
        return notificationListenerEnabled && storageGranted && usageAccessGranted && overlayGranted;
    }

    /**
     * Acts only for page index 1 with an attached context. It shows a toast built from a string
     * resource formatted with the app's name, and other indices do nothing.
     */
    @Override
    public final void onPageSelected(int i) {
        if (i == 1) {
            Context context = getContext();
            if (context != null) {
                String appname = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appname, "context.getString(R.string.app_name)");
                String string_need_draw_permission = getString(2131886648, appname);
                Intrinsics.checkNotNullExpressionValue(string_need_draw_permission, "getString(R.string.pleas\u2026rant_permission, appName)");
                ToastUtils.show(string_need_draw_permission);
            }
        }
    }

    @Override
    public final s_2.a_2 D() {
        return lg.f_2.a;
    }

    /**
     * Returns the cached view for id, or looks it up in the current root and caches it if found.
     * It returns null without caching when there is no root view or the id is absent, so callers
     * that cast and use the result must run while the view exists.
     */
    public final View getViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(id);
                if (cached != null) {
                    cache.put(id, cached);
                    return cached;
                }
            }
            cached = null;
        }
        return cached;
    }

    @Override
    public final void n() {
    }

    /**
     * The first call resolves the lazy Kodein delegate; later calls return the same instance.
     */
    @Override
    public final Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131558517, container, false);
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy, so getViewById looks up fresh
     * ones after the view is recreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
