/*
 * One class serves many unrelated roles, and the int passed to or fixed by each constructor picks
 * which role an instance plays. Some of these roles are a cross-process file lock, a resource
 * string lookup, an Android-keystore RSA key used to unwrap AES keys, camera use-case attach state
 * and stream-spec selection, an image reader wrapper that tags images, future callbacks for
 * capture and surface-processor nodes, a location notification, action-mode callbacks,
 * platform-view forwarding, font result dispatch, a messenger RPC retry and location update
 * registration. State lives in the two untyped fields primary and secondary, whose types depend on
 * the constructor used. Every method casts them, so a method only works on an instance built for
 * its own role. Some roles need a set order of calls, for example acquireCrossProcessLock before
 * releaseLock, or the keystore constructor before unwrapKey.
 */
package app.plugin;

import actionmode.FrameworkActionMode;
import actionmode.SupportActionMode;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import api.ApiClient;

import appcompat.FadeListener;
import appcompat.WindowDelegate;

import binder.BaseProxy;

import binding.ChannelBinding;

import bridge.ProxyHolder;

import callbacks.ActionModeCallbackWrapper;
import callbacks.ProcessorHolder;

import capture.CaptureError;
import capture.CloseTask;
import capture.ImagePipeline;
import capture.ListenerTask;
import capture.ProcessingRequest;
import capture.RequestState;
import capture.TakePictureManager;

import checks.Conditions;

import client.ClientBuilder;
import client.ClientKey;
import client.ClientSettings;

import collection.ArrayMapCompat;

import com.google.android.gms.location.LocationRequest;

import common.ListenerHolder;
import common.ListenerKey;
import common.ListenerRegistry;
import common.RemoteCall;
import common.SerialExecutor;

import compat.FontCallback;

import core.DynamicRange;
import core.ImageCaptureException;
import core.ImageProxy;
import core.ProcessingException;
import core.SettableImageProxy;
import core.UseCase;

import dual.DualSurfaceProcessor;

import embedding.EngineBinding;
import embedding.EngineHelper;

import features.LocationFeatures;

import fonts.FailureTask;
import fonts.TypefaceResult;

import futures.CallbackTask;
import futures.FutureCallback;

import geolocator.NotificationOptions;

import geometry.Rects;

import handlers.ChannelHandler;

import impl.AttachedSurfaceInfo;
import impl.CameraConfig;
import impl.CameraInfoInternal;
import impl.CaptureConfig;
import impl.Config;
import impl.ConfigReader;
import impl.ConfigSource;
import impl.ImageReaderProxy;
import impl.OnImageAvailableListener;
import impl.SessionConfig;
import impl.SpecSelection;
import impl.StreamSpec;
import impl.StreamUseCase;
import impl.SurfaceConfig;
import impl.SurfaceSizeDefinition;
import impl.TagBundle;
import impl.UseCaseAttachInfo;
import impl.UseCaseConfig;
import impl.UseCaseConfigFactory;
import impl.ValidatingBuilder;

import input.InputSupport;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import loading.LoadHandler;
import loading.LoadSource;

import location.CallbackTransport;
import location.LocationClient;
import location.LocationRequestInternal;
import location.LocationResultCallback;
import location.Parcels;
import location.ReceiverRequest;
import location.StatusCallback;
import location.UpdateRequest;

import menu.MenuModel;
import menu.MenuWrapper;

import metadata.CaptureTypes;
import metadata.ImageInfo;

import model.ModelState;

import notification.NotificationBuilder;
import notification.Notifier;

import pipeline.CaptureNode;

import processing.OutConfig;
import processing.SurfaceOutput;
import processing.SurfaceProcessor;

import registry.ViewFactoryRegistry;

import runnables.OutputTask;

import shared.Checks;
import shared.TelemetryOptions;

import streamspec.ConfigPair;
import streamspec.ImageInfoHolder;
import streamspec.StreamSpecResult;
import streamspec.StreamSpecs;

import support.CameraManagerCompat;
import support.CombinationRegistry;
import support.InputHost;
import support.ResultCallback;
import support.SurfaceCombinations;

import systemchannels.ResizeRequest;
import systemchannels.TouchEvent;
import systemchannels.ViewsHandler;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import utils.Logger;
import utils.SurfaceConfigs;
import utils.Targets;
import utils.Threads;

import viewcompat.PropertyAnimator;
import viewcompat.ViewSupport;

import vision.VisionConfig;
import vision.VisionRuntime;
import vision.VisionState;

/*
 * Multi-purpose host; {@code kind} selects which role an instance plays.
 */

public class PluginHost implements Continuation, OnCompleteListener, FutureCallback, ImageReaderProxy, LoadHandler, RemoteCall, io.flutter.plugin.platform.h_2, ViewsHandler {
    /**
     * Role selector that onSuccess, onFailure and toString switch on. The dedicated constructors
     * fix values such as 0, 2, 4, 8, 10, 12, 15, 20, 21, 23, 25 and 27, and
     * acquireCrossProcessLock uses 14. The callback kinds 7, 9 and 16 come from the generic
     * constructors.
     */
    public final int kind;

    public static EngineHelper sharedHelper;

    /**
     * First state slot, whose type depends on the role. Examples are the FileChannel for the lock,
     * Resources for string lookup, the key alias for the keystore role, the entry list for kind 10
     * and the camera id for kind 12.
     */
    public Object primary;
    /**
     * Second state slot, also role dependent. Examples are the FileLock, a package name, the
     * Context, the described target object, or the use-case attach map keyed by use-case id.
     */
    public Object secondary;

    /**
     * Only meaningful on an instance returned by acquireCrossProcessLock. The lock is released
     * before its channel is closed, and an IOException from either step is logged and swallowed,
     * so the caller cannot tell whether the release succeeded.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Looks the name up as a string resource in the package held in secondary. getIdentifier
     * returns 0 for an unknown name, and this is turned into a null return instead of letting
     * getString throw a not-found exception.
     */
    public String getString(String name) {
        Resources resources = (Resources)  this.primary;
        String packageName = (String) this.secondary;
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    /**
     * Both state slots stay null; the kinds that use this constructor fill them in through the
     * public fields.
     */
    public PluginHost(int kind){
        this.kind=kind;
    }


    public PluginHost(int kind,Object primary, Object secondary){
        this.kind=kind;
        this.primary=primary;
        this.secondary=secondary;
    }

    // Same as the three-argument form, with the two values stored the other way round.
    public PluginHost(int kind, Object secondary, Object primary, boolean swapped){
        this.kind=kind;
        this.secondary=secondary;
        this.primary=primary;
    }

    /**
     * Single-value form: secondary is explicitly null, so methods that test secondary for null,
     * such as wrapImage, treat it as empty.
     */
    public PluginHost(Object primary, int kind){
        this.kind=kind;
        this.secondary=null;
        this.primary=primary;
    }

    /**
     * Fixed kind 21, which pairs the config with a fresh VisionState. VisionRuntime.initialize
     * runs as a side effect on every construction of this form.
     */
    public PluginHost(VisionConfig config) {
        this.kind = 21;
        this.secondary = new VisionState();
        this.primary = config;
        VisionRuntime.initialize();
    }

    /**
     * The three branches build different roles from one Context. Any checked exception from the
     * keystore calls escapes unchanged through rethrowUnchecked instead of being wrapped.
     */
    public PluginHost(Context context, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 20:
                    {
                        // The counter starts at -1 before anything updates it.
                        this.secondary = new AtomicLong(-1L);
                        TelemetryOptions options = new TelemetryOptions("mlkit:vision");
                        // The API client is created with telemetry options tagged "mlkit:vision"
                        // and the default client settings.
                        this.primary = new ApiClient(context, ApiClient.API, options, ClientSettings.DEFAULT);
                        return;
                    }
                case 23:
                    {
                        // The Context must be stored before getStorageKeyAlias and setAppLocale
                        // run, because both read it from secondary.
                        this.secondary = context;
                        String alias = getStorageKeyAlias();
                        // The alias stays in primary, where buildKeySpec and unwrapKey read it
                        // later.
                        this.primary = alias;
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // load(null) initialises the AndroidKeyStore without an input stream,
                        // which must happen before getKey can be called.
                        keyStore.load(null);
                        // A key pair is generated only when none exists under the alias. Later
                        // constructions reuse the stored pair, so keys wrapped earlier can still
                        // be unwrapped.
                        if (keyStore.getKey(alias, null) == null) {
                            // Key generation runs under an English locale; the previous locale is restored afterwards.
                            Locale locale = Locale.getDefault();
                            try {
                                setAppLocale(Locale.ENGLISH);
                                Calendar start = Calendar.getInstance();
                                Calendar end = Calendar.getInstance();
                                // The certificate runs from now to 25 years later. For example,
                                // construction at some instant T gives not-before T and not-after
                                // T plus 25 calendar years.
                                end.add(Calendar.YEAR, 25);
                                // With the AndroidKeyStore provider, the generated pair is stored
                                // under the alias in the spec, so the returned KeyPair does not
                                // need to be kept.
                                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                                generator.initialize(buildKeySpec(start, end));
                                generator.generateKeyPair();
                            } finally {
                                // Runs even when generation throws, so the process default locale
                                // is put back either way.
                                setAppLocale(locale);
                            }
                        }
                        return;
                    }
                default:
                    {
                        // Fallback role: primary holds the Resources, and secondary holds the
                        // package name of the resource package containing the fixed resource id.
                        // getString later uses both.
                        Checks.notNull(context);
                        Resources resources = context.getResources();
                        this.primary = resources;
                        this.secondary = resources.getResourcePackageName(2131689515);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The helper itself throws, so this throw statement only satisfies the compiler's need
            // for a value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Kind 0 accepts exactly two binder interface descriptors and fills exactly one slot: primary
     * with a Messenger, or secondary with a MessengerCompat. Any other descriptor is logged and
     * rejected with RemoteException.
     */
    public PluginHost(IBinder binder) throws RemoteException {
        this.kind = 0;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
        }
    }

    /**
     * Kind 10 keeps the described object in secondary and an empty list in primary;
     * addFormattedEntry fills the list and toString prints it.
     */
    public PluginHost(Object target) {
        this.kind = 10;
        this.secondary = target;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 4 stores the name in secondary and the builder in primary; the key argument is not
     * stored.
     */
    public PluginHost(String name, ClientBuilder builder, ClientKey key) {
        this.kind = 4;
        this.secondary = name;
        this.primary = builder;
    }

    /**
     * Kind 2 installs a ChannelHandler wrapping this host on the channel binding during
     * construction, so the binding refers back to this instance from then on.
     */
    public PluginHost(EngineBinding engineBinding, ChannelBinding channelBinding) {
        this.kind = 2;
        this.primary = engineBinding;
        this.secondary = channelBinding;
        channelBinding.handler = new ChannelHandler(this, 1);
    }

    /**
     * Kind 25 prepares one builder on the fixed channel id with high priority. The first
     * showNotification call passes false, so it only fills in the builder and does not post
     * anything.
     */
    public PluginHost(Context context, NotificationOptions options) {
        this.kind = 25;
        this.primary = context;
        NotificationBuilder builder = new NotificationBuilder(context, "geolocator_channel_01");
        builder.priority = Notification.PRIORITY_HIGH;
        this.secondary = builder;
        showNotification(options, false);
    }

    /**
     * Kind 27 runs InputSupport.configure on the view only on API 33 and later. It then registers
     * this host as the listener of the supplied InputHost.
     */
    public PluginHost(View view, InputMethodManager manager, InputHost host) {
        this.kind = 27;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            InputSupport.configure(view);
        }
        this.secondary = view;
        this.primary = manager;
        host.listener = this;
    }

    /**
     * Kind 15 pairs the load source in primary with a fresh ModelState in secondary.
     */
    public PluginHost(LoadSource source) {
        this.kind = 15;
        ModelState state = new ModelState();
        this.primary = source;
        this.secondary = state;
    }

    /**
     * Kind 12 keeps the attach state in a LinkedHashMap keyed by use-case id, so the getters below
     * return configs in the order the ids were first inserted.
     */
    public PluginHost(String cameraId) {
        this.kind = 12;
        this.secondary = new LinkedHashMap<>();
        this.primary = cameraId;
    }

    /**
     * Kind 8 wraps an image reader held in primary. secondary starts null, which means wrapImage
     * has no pending request to tag images with.
     */
    public PluginHost(ProxyHolder holder) {
        this.kind = 8;
        this.primary = holder;
    }

    /**
     * Appends "key=value" to the kind 10 list. For example, obj 5 with key "count" adds "count=5",
     * and toString later joins the entries.
     */
    public void addFormattedEntry(Object obj, String key) {
        String entry =
                key + "=" + obj;
        ((ArrayList) this.primary).add(entry);
    }



    /**
     * Future success callback. Kind 7 ignores the value, kind 9 marks the capture request
     * finished, and kind 16 and every other kind forward the SurfaceOutput to a processor.
     */
    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 7: // Capture Node
                break;

            case 9: // Capture request
                ((TakePictureManager) this.secondary).control.onRequestFinished();
                break;

            case 16: // Surface Processor Node
                SurfaceOutput surfaceOutput = (SurfaceOutput) o;

                try {
                    SurfaceProcessor processor = (SurfaceProcessor) ((SharedHost) this.secondary).held;
                    // A released processor cannot take the output, so the output is closed here
                    // instead of being left open.
                    if (processor.released.get()) {
                        surfaceOutput.close();
                    } else {
                        // The send action is submitted together with a CloseTask for the same
                        // output.
                        Runnable sendAction = new OutputTask(17, processor, surfaceOutput);
                        Objects.requireNonNull(surfaceOutput);
                        processor.submit(sendAction, new CloseTask(surfaceOutput, 4));
                    }
                } catch (ProcessingException e) {
                    Logger.error("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                break;

            // Covers every kind other than 7, 9 and 16, and expects secondary to be a
            // ProcessorHolder.
            default: // Dual Surface Processor Node
                SurfaceOutput dualOutput = (SurfaceOutput) o;

                try {
                    // Same flow as kind 16, but the processor comes from the holder's processor
                    // field.
                    DualSurfaceProcessor dualProcessor = ((ProcessorHolder) this.secondary).processor;
                    if (dualProcessor.released.get()) {
                        dualOutput.close();
                    } else {
                        Runnable sendAction = new OutputTask(23, dualProcessor, dualOutput);
                        Objects.requireNonNull(dualOutput);
                        dualProcessor.submit(sendAction, new CloseTask(dualOutput, 4));
                    }
                } catch (ProcessingException e) {
                    Logger.error("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                break;
        }
    }

    /**
     * These ImageReaderProxy methods forward directly to the ProxyHolder in primary. Only image
     * acquisition adds the tagging step.
     */
    @Override
    public int getMaxImages() {
        return ((ProxyHolder) this.primary).getMaxImages();
    }

    @Override
    public int getFormat() {
        return ((ProxyHolder) this.primary).getFormat();
    }

    @Override
    public int getHeight() {
        return ((ProxyHolder) this.primary).getHeight();
    }



    @Override
    public int getWidth() {
        return ((ProxyHolder) this.primary).getWidth();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ProxyHolder) this.primary).clearOnImageAvailableListener();
    }

    /**
     * Null input gives null output. With a pending ProcessingRequest in secondary, the image gets
     * a TagBundle holding the request's tagKey mapped to its first tag value. For example, key "k"
     * with values [7, 8] gives {k=7}, and the wrapped image keeps the original size and timestamp.
     */
    public SettableImageProxy wrapImage(ImageProxy image) {
        if (image == null) {
            return null;
        }

        TagBundle tagBundle;

        // No pending request means the image is tagged with the empty bundle.
        if (this.secondary == null) {
            tagBundle = TagBundle.EMPTY;
        } else {
            ProcessingRequest request = (ProcessingRequest) this.secondary;

            // Only the first tag value is used, so the request must have at least one tag value.
            Pair singleTag = new Pair<>(request.tagKey, request.tagValues.get(0));

            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put((String) singleTag.first, singleTag.second);
            tagBundle = new TagBundle(map);
        }

        // Clearing secondary means the request's tag is applied to one image only; the next
        // acquired image gets the empty bundle unless a new request is set.
        this.secondary = null; // Consuming the request data

        // Create the result image wrapper
        SettableImageProxy output = new SettableImageProxy(
                image,
                new Size(image.getWidth(), image.getHeight()),
                new ImageInfoHolder(
                        new ImageInfo(
                                null,
                                tagBundle,
                                image.getImageInfo().getTimestamp()
                        )
                )
        );

        return output;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        ProxyHolder host = (ProxyHolder) this.primary;
        // The reader may return null when no image is ready, and wrapImage passes that null
        // through without consuming the pending request.
        ImageProxy latestImage = host.acquireLatestImage();

        // acquireLatestImage is allowed to provide a null result.
        return wrapImage(latestImage);
    }

    @Override
    public ImageProxy acquireNextImage() {
        ProxyHolder host = (ProxyHolder) this.primary;
        ImageProxy image = host.acquireNextImage();

        // Like acquireLatestImage, a non-null image here consumes the pending request tag.
        return wrapImage(image);
    }

    @Override
    public void close() {
        ((ProxyHolder) this.primary).close();
    }

    /**
     * Changes the process-wide default locale and sets the locale on the Resources configuration
     * of the stored Context. The keystore constructor calls this around key generation and
     * restores the old locale afterwards.
     */
    public void setAppLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = ((Context) this.secondary).getResources();
        Configuration configuration = resources.getConfiguration();

        // Update the locale in the configuration
        configuration.setLocale(locale);

        ((Context) this.secondary).createConfigurationContext(configuration);
    }


    /**
     * RSA key spec for the alias in primary: encrypt and decrypt purposes, SHA-256 digest, ECB
     * block mode, PKCS#1 padding, serial number 1 and subject "CN=" followed by the alias.
     * Validity comes from the two calendars.
     */
    public KeyGenParameterSpec buildKeySpec(Calendar start, Calendar end) {
        return new KeyGenParameterSpec.Builder((String) this.primary, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject((new X500Principal("CN=" + primary)))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setCertificateSerialNumber(BigInteger.ONE)
                .setCertificateNotBefore(start.getTime())
                .setCertificateNotAfter(end.getTime())
                .build();
    }

    /**
     * The transformation must match the ECB block mode and PKCS#1 padding declared in
     * buildKeySpec, or initialising the cipher with the stored key fails.
     */
    public Cipher createRsaCipher()
            throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
            return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
    }

    /**
     * For example, package name "com.example.app" gives the alias
     * "com.example.app.FlutterSecureStoragePluginKey", so each app package gets its own alias.
     */
    public String getStorageKeyAlias()  {
        Context context = ((Context) this.secondary);
        return context.getPackageName() + ".FlutterSecureStoragePluginKey";
    }

    /**
     * Returning null lets cipher.init use the key's own parameters.
     */
    public AlgorithmParameterSpec getCipherParameterSpec() {
        return null;
    }

    /**
     * Reads the RSA private key stored under the alias and uses it to unwrap the given bytes into
     * an AES secret key. A missing alias or a non-private key entry becomes an Exception naming
     * the problem.
     */
    public Key unwrapKey(byte[] key) throws Exception {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key rsaKey = keyStore.getKey((String) this.primary, null);
            if (rsaKey == null) {
                throw new Exception("No key found under alias: " + this.primary);
            }

            if (!(rsaKey instanceof PrivateKey)) {
                throw new Exception("Not an instance of a PrivateKey");
            }

            final Cipher cipher = createRsaCipher();
            cipher.init(Cipher.UNWRAP_MODE, (PrivateKey) rsaKey, getCipherParameterSpec());
            return cipher.unwrap(key, "AES", Cipher.SECRET_KEY);
    }

    /**
     * Collects session configs only for entries flagged both active and attached, in map insertion
     * order, and logs their ids with the camera id from primary.
     */
    public ValidatingBuilder getActiveUseCases() {
        ValidatingBuilder activeAndAttachedUseCases = new ValidatingBuilder();
        List<String> useCaseNames = new ArrayList<>();

        LinkedHashMap<String, UseCaseAttachInfo> stateMap = (LinkedHashMap<String, UseCaseAttachInfo>) secondary;


        for (Map.Entry<String, UseCaseAttachInfo> entry : stateMap.entrySet()) {
            UseCaseAttachInfo attachState = entry.getValue();

            // Check if the use case is both active and attached
            if (attachState.active && attachState.attached) {
                String useCaseName = entry.getKey();

                activeAndAttachedUseCases.add(attachState.sessionConfig);
                useCaseNames.add(useCaseName);
            }
        }

        Logger.debug("UseCaseAttachState", "Active and attached use case: " + useCaseNames + " for camera: " + primary);
        return activeAndAttachedUseCases;
    }

    /**
     * Picks up attached entries whether or not they are active. The result is an unmodifiable view
     * over a freshly built list, so later changes to the map do not show in it.
     */
    public Collection getAttachedUseCases() {
        List attachedUseCasesList = new ArrayList<>();

        for (Map.Entry<String, UseCaseAttachInfo> entry : ((LinkedHashMap<String, UseCaseAttachInfo>) secondary).entrySet()) {
            if (entry.getValue().attached) {
                // Add the session config
                attachedUseCasesList.add(entry.getValue().sessionConfig);
            }
        }

        // Return an unmodifiable list wrapper
        return Collections.unmodifiableCollection(attachedUseCasesList);
    }

    /**
     * Same selection as getAttachedUseCases, but returns each entry's UseCaseConfig instead of its
     * SessionConfig.
     */
    public Collection getAttachedUseCaseBindings() {
        List attachedUseCaseBindingsList = new ArrayList<>();

        for (Map.Entry<String, UseCaseAttachInfo> entry : ((LinkedHashMap<String, UseCaseAttachInfo>) secondary).entrySet()) {
            if (entry.getValue().attached) {
                // Add the use case config
                attachedUseCaseBindingsList.add(entry.getValue().useCaseConfig);
            }
        }

        // Return an unmodifiable list wrapper
        return Collections.unmodifiableCollection(attachedUseCaseBindingsList);
    }

    /**
     * Despite the name, this collects session configs of attached entries only, ignoring the
     * active flag, and logs the selected ids.
     */
    public ValidatingBuilder getAllUseCases() {
        ValidatingBuilder attachedUseCases = new ValidatingBuilder();
        List<String> useCaseNames = new ArrayList<>();

        LinkedHashMap<String, UseCaseAttachInfo> stateMap = (LinkedHashMap<String, UseCaseAttachInfo>) secondary;

        for (Map.Entry<String, UseCaseAttachInfo> entry : stateMap.entrySet()) {
            UseCaseAttachInfo attachState = entry.getValue();

            // Check if the use case is attached
            if (attachState.attached) {
                attachedUseCases.add(attachState.sessionConfig);

                useCaseNames.add(entry.getKey());
            }
        }

        // Log the collection of names
        Logger.debug("UseCaseAttachState", "All use case: " + useCaseNames + " for camera: " + this.primary);

        return attachedUseCases;
    }

    /**
     * An unknown id reports false rather than throwing.
     */
    public boolean isUseCaseActive(String useCaseName) {
        LinkedHashMap<String, UseCaseAttachInfo> stateMap = (LinkedHashMap<String, UseCaseAttachInfo>) secondary;
        if (!stateMap.containsKey(useCaseName))  return false;

        return stateMap.get(useCaseName).active; // Return the 'active' state
    }

    /**
     * Replaces the configs of an already tracked use case and ignores unknown ids. The attached
     * and active flags are copied from the old entry, so an update never changes attach state.
     */
    public void updateUseCase(
            String useCaseId,
            SessionConfig useCase,
            UseCaseConfig useCaseConfig,
            StreamSpec streamSpec,
                List cameraInfos) {

        {
            LinkedHashMap<String, UseCaseAttachInfo> stateMap = (LinkedHashMap<String, UseCaseAttachInfo>) secondary;

            if (stateMap.containsKey(useCaseId)) {
                UseCaseAttachInfo updated =
                        new UseCaseAttachInfo(useCase, useCaseConfig, streamSpec, cameraInfos);

                UseCaseAttachInfo previous =  stateMap.get(useCaseId);
                updated.attached = previous.attached;
                updated.active = previous.active;
                // put on an existing key keeps the entry's original position in the LinkedHashMap,
                // so iteration order is unchanged.
                stateMap.put(useCaseId, updated);
            }
        }

    }

    /**
     * Fills the shared builder from options and posts it only when inBackgroundMode is true.
     * Repeated calls overwrite the same builder fields.
     */
    public void showNotification(NotificationOptions options, boolean inBackgroundMode) {
        Context mContext = (Context) this.primary;
        String iconName = options.icon.name;
        String defType = options.icon.type;
        int smallIconResourceId =
                mContext.getResources().getIdentifier(
                        iconName, defType, mContext.getPackageName());

        // When the configured icon is not found, the app's mipmap ic_launcher is used instead. If
        // that is missing too, the id stays 0.
        if (smallIconResourceId == 0) {
            smallIconResourceId = mContext.getResources().getIdentifier(
                    "ic_launcher", "mipmap", mContext.getPackageName());
        }

           NotificationBuilder mBuilder = (NotificationBuilder) this.secondary;


        // Title and text both go through limitLength before being stored.
        mBuilder.title = NotificationBuilder.limitLength(options.title);

        // Set the small icon
        mBuilder.notification.icon = smallIconResourceId;


        mBuilder.text =
                NotificationBuilder.limitLength(options.text);

        PendingIntent intent = null;


        Intent notificationIntent =
                mContext.getPackageManager().getLaunchIntentForPackage(
                        mContext.getPackageName());
        // When the package has no launch activity, contentIntent ends up null and tapping the
        // notification opens nothing.
        if (notificationIntent != null) {
            // Clearing the package removes the package restriction that getLaunchIntentForPackage
            // put on the intent.
            notificationIntent.setPackage(null);
            notificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0 instead
            // of creating a new one, and FLAG_IMMUTABLE stops receivers from changing it.
            intent =
                    PendingIntent.getActivity(
                            mContext,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

         mBuilder.contentIntent = intent;

         mBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, options.ongoing);

        Integer color = options.color;
        // Without a color, the builder keeps whatever color it already had.
        if (color != null) {
             mBuilder.color = color;
        }

        if (inBackgroundMode) {
            Notifier manager =
                    new Notifier(mContext);
            // A fixed notification id means each background post replaces the previous
            // notification instead of stacking.
            manager.notify(75415, mBuilder.build());
        }
    }

    /**
     * Insets are re-applied on the sub-decor before the framework callback runs. The support mode
     * is wrapped as a framework ActionMode, and the result of onPrepareActionMode is returned.
     */
    public boolean prepareActionMode(SupportActionMode mode, Menu menu) {
        View decor = ((WindowDelegate) secondary).subDecor;
        decor.requestApplyInsets();
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) primary;
        ActionMode.Callback callback = wrapper.callback;
        FrameworkActionMode frameworkMode = wrapper.getActionModeWrapper(mode);
        ArrayMapCompat menus = wrapper.menus;
        // Reuse the framework menu wrapper if one was already created for this menu
        Menu wrappedMenu = (Menu) menus.get(menu);
        // The menus map caches one MenuWrapper per support menu, so repeated prepare calls give
        // the callback the same wrapped Menu.
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper(wrapper.context, (MenuModel) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(frameworkMode, wrappedMenu);
    }


    /**
     * The wrapped callback is told first, then the action-mode UI is torn down. Any popup still
     * waiting to show is removed, a running fade is cancelled, and a fresh fade to alpha 0 is
     * started.
     */
    public void onDestroyActionMode(SupportActionMode mode) {
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) primary;
        wrapper.callback.onDestroyActionMode(wrapper.getActionModeWrapper(mode));

        WindowDelegate w = (WindowDelegate) secondary;

        // Clear out the action mode views as soon as possible
        if (w.actionModePopup != null) {
            w.window.getDecorView().removeCallbacks(w.showActionModePopup);
        }
        if (w.actionModeView != null) {
            // If we have an animation has started, cancel it and then remove
            // the action mode view.
            PropertyAnimator fadeAnim = w.fadeAnim;
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            // Animate the action mode view closed
            PropertyAnimator fadeOut =
                    ViewSupport.animate( w.actionModeView);
            fadeOut.alpha(0f);
            w.fadeAnim = fadeOut;
            // FadeListener receives this host and runs when the fade-out animation reports its
            // progress.
            fadeOut.setListener(new FadeListener(this, 2));
        }
        // The action mode is cleared before the insets are re-applied and onActionModeFinished
        // runs.
        w.actionMode = null;
        // Clean up action mode state
        View decor = w.subDecor;
        decor.requestApplyInsets();
        w.onActionModeFinished();
    }

    /**
     * This and the other per-view methods below pass the view id to secondary's l method first,
     * then forward the call to primary's k0 delegate.
     */
    @Override
    public void clearFocus(int viewId) {
        ((io.flutter.plugin.platform.j_2) secondary).l(viewId);
        ((io.flutter.plugin.platform.k_2) primary).k0.clearFocus(viewId);
    }

    @Override
    public boolean j(int viewId) {
        ((io.flutter.plugin.platform.j_2) secondary).l(viewId);
        // Same pre-step as clearFocus; the boolean comes from primary's j.
        return ((io.flutter.plugin.platform.k_2) primary).j(viewId);
    }


    /**
     * Here primary is called before secondary, and no view id is involved.
     */
    @Override
    public void o() {
        ((io.flutter.plugin.platform.k_2) primary).o();
        ((io.flutter.plugin.platform.j_2) secondary).o();
    }


    @Override
    public void setDirection(int viewId, int direction) {
        ((io.flutter.plugin.platform.j_2) secondary).l(viewId);
        ((io.flutter.plugin.platform.k_2) primary).k0.setDirection(viewId, direction);
    }

    @Override
    public void resize(ResizeRequest request, ResultCallback callback) {
        ((io.flutter.plugin.platform.j_2) secondary).l(request.viewId);
        ((io.flutter.plugin.platform.k_2) primary).k0.resize(request, callback);
    }

    @Override
    public void dispose(int viewId) {
        ((io.flutter.plugin.platform.j_2) secondary).l(viewId);
        ((io.flutter.plugin.platform.k_2) primary).k0.dispose(viewId);
    }


    @Override
    public void offset(int viewId, double x, double y) {
        ((io.flutter.plugin.platform.j_2) secondary).l(viewId);
        ((io.flutter.plugin.platform.k_2) primary).k0.offset(viewId, x, y);
    }

    @Override
    public void l(int virtualViewId) {
        ((io.flutter.plugin.platform.j_2) secondary).l(virtualViewId);
        ((io.flutter.plugin.platform.k_2) primary).l(virtualViewId);
    }

    /**
     * A result code of 0 delivers the typeface; any other code goes to FailureTask. Both paths go
     * through the SerialExecutor, so callbacks run one at a time in submission order.
     */
    public void onTypefaceRetrieved(TypefaceResult typefaceResult) {
        SerialExecutor executor = (SerialExecutor) secondary;
        FontCallback callback = (FontCallback) this.primary;

        int result = typefaceResult.result;
        if (result == 0) {
            // Success: deliver the typeface
            executor.execute(new CallbackTask(11, callback, typefaceResult.typeface));
        } else {
            // Failure: report the result code
            executor.execute(new FailureTask(callback, result));
        }
    }


    /**
     * Future failure callback, dispatched on kind like onSuccess.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 7: // Capture Node
                // Kind 7 must run on the main thread. A failure for a request other than the
                // node's current one is ignored.
                Threads.checkMainThread();
                ProcessingRequest request = (ProcessingRequest) this.primary;
                CaptureNode state = (CaptureNode) this.secondary;
                if (request != state.currentRequest) {
                    return;
                }
                Logger.info("CaptureNode", "request aborted, id=" + ((ProcessingRequest) state.currentRequest).requestId);
                // pendingHost is another PluginHost whose secondary holds the pending request.
                // Nulling it stops wrapImage from tagging the next image with the aborted request.
                PluginHost host = (PluginHost) state.pendingHost;
                if (host != null) {
                    host.secondary = null;
                }
                state.currentRequest = null;
                break;

            case 9: // Capture request
                TakePictureManager takePictureManager = (TakePictureManager) this.secondary;
                PluginHost captureHost = (PluginHost) this.primary;

                // Nothing is reported for an aborted request, and onRequestFinished is also
                // skipped in that case.
                if (!((RequestState) captureHost.secondary).aborted) {
                    ArrayList configs = (ArrayList) captureHost.primary;

                    // Get the ID of the first configuration
                    int configId = ((CaptureConfig) configs.get(0)).getId();

                    // The failure reason is a capture-specific exception
                    if (th instanceof ImageCaptureException) {

                        ImagePipeline imagePipeline = takePictureManager.imagePipeline;

                        ImageCaptureException failure = (ImageCaptureException) th;
                        CaptureError event = new CaptureError(configId, failure);

                        Threads.checkMainThread();
                        imagePipeline.node.errorConsumer.accept(event);

                    } else {
                        ImagePipeline imagePipeline = takePictureManager.imagePipeline;
                        // A failure that is not already an ImageCaptureException is wrapped in
                        // one, so the error consumer receives a single exception type.
                        ImageCaptureException failure = new ImageCaptureException("Failed to submit capture request", th);
                        CaptureError event = new CaptureError(configId, failure);

                        Threads.checkMainThread();
                        imagePipeline.node.errorConsumer.accept(event);
                    }
                    takePictureManager.control.onRequestFinished();
                }
                break;

            case 16: // Surface Processor Node
                int target = ((OutConfig) this.primary).targets;
                // The log text treats target 2 as VideoCapture. A cancellation there is logged at
                // debug level, while every other failure is logged as a warning with the target
                // described.
                if (target == 2 && th instanceof CancellationException) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    Logger.warn("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + Targets.describe(target),
                            th);
                }
                break;

            // Same logging rule as kind 16, under the dual-node tag.
            default: // Dual Surface Processor Node
                int dualTarget = ((OutConfig) this.primary).targets;
                if (dualTarget == 2 && th instanceof CancellationException) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    Logger.warn("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + Targets.describe(dualTarget),
                            th);
                }
                break;
        }
    }


    /**
     * The caller's listener is wrapped in a ListenerTask that holds this host, and the wrapper,
     * not the caller's listener, is what gets registered on the inner reader.
     */
    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            ((ProxyHolder) this.primary).setOnImageAvailableListener(
                    new ListenerTask(0, this, listener), executor);
    }

    @Override
    public Surface getSurface() {
        return ((ProxyHolder) this.primary).getSurface();
    }

    /**
     * Kind 10 prints the target's simple class name followed by the entries in braces. For
     * example, entries "a=1" and "b=2" on an ArrayList target give "ArrayList{a=1, b=2}". Other
     * kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                StringBuilder sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName()).append('{');
                ArrayList<String> items = (ArrayList<String>) primary;
                int length = items.size();
                for (int i = 0; i < length; i++) {
                    sb.append(items.get(i));
                    if (i < length - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();

        }
        return super.toString();
    }

    /**
     * Locks a file in the app's files directory to serialise work across processes; lock() blocks
     * until no other holder remains. It returns a kind 14 host, with the channel in primary and
     * the lock in secondary, for releaseLock, or null when opening or locking failed.
     */
    public static PluginHost acquireCrossProcessLock(Context appContext) {
        FileChannel lockFileChannel = null;
        FileLock acquiredLock = null;

        try {

            File lockFile = new File(appContext.getFilesDir(), "generatefid.lock");
            lockFileChannel = new RandomAccessFile(lockFile, "rw").getChannel();

            // Blocks until the lock is available
            acquiredLock = lockFileChannel.lock();
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Error and OverlappingFileLockException are caught too, so a lock already held by
            // this process yields null instead of propagating.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }

        if (acquiredLock != null) {
            return new PluginHost(14, lockFileChannel, acquiredLock);
        }

        // On failure the opened channel is closed, so no file handle leaks when null is returned.
        if (lockFileChannel != null) {
            try { lockFileChannel.close(); } catch (IOException ignored) { }
        }
        return null;
    }

    @Override
    public void createView(PlatformViewRequest request) {
        // The view factory registry is reached through fields of the object in secondary.
        ViewFactoryRegistry factoryRegistry =
                ((io.flutter.plugin.platform.j_2)
                        ((io.flutter.plugin.platform.j_2) this.secondary)
                                .d0.R)
                        .Q;
        String viewType = request.viewType;

        // An unregistered view type fails with IllegalStateException naming the type.
        if (factoryRegistry.factories.get(viewType) == null) throw
                new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);

        throw new ClassCastException();
    }

    @Override
    public void onTouch(TouchEvent event) {
        ((io.flutter.plugin.platform.j_2) this.secondary).l(event.viewId);
        ((io.flutter.plugin.platform.k_2) this.primary).k0.onTouch(event);
    }

    /**
     * The same listener is stored on a holder inside primary and on a holder inside secondary.
     */
    @Override
    public void a(io.flutter.view.l_2 eventListener) {

        ((io.flutter.plugin.platform.k_2) this.primary).X.a =  eventListener;
       ((io.flutter.plugin.platform.j_2) this.secondary).V.a =   eventListener;

    }

    /**
     * Runs when the task completes, successful or not, and drops the completion source from the
     * registry's pending set.
     */
    @Override
    public void onComplete(Task task) {
        ((ListenerRegistry) this.secondary).pending.remove((TaskCompletionSource) this.primary);
    }

    /**
     * A failed task, or a result bundle without the "google.messenger" key, is returned unchanged.
     */
    @Override
    public Object then(Task task) {
        MessengerRpc handler = (MessengerRpc) this.primary;
        Bundle data = (Bundle) this.secondary;

        // Check if the task was successful
        if (!task.isSuccessful()) {
            return task;
        }

        // Retrieve the result bundle
        BaseBundle dataBundle = (Bundle) task.getResult();

        // Check if the required key is present
        if (dataBundle == null || !dataBundle.containsKey("google.messenger")) {
            return task;
        }

        // Send the request again and chain the result
        return handler.send(data).onSuccessTask(
                DirectExecutor.INSTANCE,
                RpcContinuations.RESULT
        );
    }

    // Determine if SurfaceControl is currently enabled.
    @Override
    public boolean isSurfaceControlEnabled() {
        // Without an engine object, SurfaceControl is reported as disabled.
        FlutterJNI engine = ((io.flutter.plugin.platform.j_2) this.secondary).T;

        if (engine == null) {
            return false;
        }

        return engine.IsSurfaceControlEnabled();
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean isTransparent) {
        ((io.flutter.plugin.platform.k_2) ((io.flutter.plugin.platform.k_2) this.primary).k0.R).g0 = isTransparent;
    }

    @Override
    public void createLayerView(PlatformViewRequest request) {
        ((io.flutter.plugin.platform.k_2) this.primary).k0.createLayerView(request);
        throw null;
    }

    @Override
    public long createTextureView(PlatformViewRequest request) {
        ((io.flutter.plugin.platform.k_2) this.primary).k0.createTextureView(request);
        throw null;
    }

    @Override
    public void accept(final Object client, final Object completionSource) {
        // Registers location updates for the listener held by primary, using the LocationRequest
        // in secondary. The task is completed through the given completion source.
        final TaskCompletionSource source = (TaskCompletionSource) completionSource;

        final LocationClient component = (LocationClient) client;

        ProxyHolder rootCallback = (ProxyHolder) primary;
        LocationRequest request = (LocationRequest) secondary;
        ListenerHolder internalCallback = rootCallback.getListenerHolder();
        ListenerKey listenerKey = internalCallback.key;
        Objects.requireNonNull(listenerKey);
        // The PRIMARY feature selects which of the two service call paths is used below.
        boolean isDirect = component.hasFeature(LocationFeatures.PRIMARY);
        // Holding the callbacks lock makes the lookup and the insert of a transport for this key
        // one atomic step.
        synchronized (component.callbacks) {
            CallbackTransport fromKey = (CallbackTransport) component.callbacks.get(listenerKey);
            CallbackTransport adapter;
            // On the non-primary path an existing transport is reused. If it points to a different
            // holder, that holder's listener and key are cleared so it stops delivering, and the
            // holder is pointed at the new one.
            if (fromKey != null && !isDirect) {
                ProxyHolder adapterHolder = fromKey.holder;
                synchronized (adapterHolder) {
                    // Replace the holder if it is another one.
                    ListenerHolder currentHolder = (ListenerHolder) adapterHolder.value;
                    if (currentHolder != internalCallback) {
                        currentHolder.listener = null;
                        currentHolder.key = null;
                        adapterHolder.value = internalCallback;
                    }
                    adapter = fromKey;
                    // fromKey is cleared once the transport is reused, so it only stays set on the
                    // primary path.
                    fromKey = null;
                }
            } else {
                // A new transport replaces any earlier one for this key. On the primary path the
                // earlier transport, if there was one, is still in fromKey and is passed along in
                // the ReceiverRequest.
                adapter = new CallbackTransport(rootCallback);
                component.callbacks.put(listenerKey, adapter);
            }

            if (isDirect) {
                BaseProxy serviceProxy = component.getService();
                int objectHash = System.identityHashCode(listenerKey.listener);
                // The tag joins the listener type and its identity hash, for example
                // "LocationCallback@12ab34".
                String objectTag = listenerKey.listenerType + "@" + objectHash;

                ReceiverRequest receiverRequest = new ReceiverRequest(
                        2,
                        fromKey == null ? null : fromKey,
                        adapter,
                        null,
                        objectTag
                );
                StatusCallback statusCallback = new StatusCallback(null, source);

                Parcel directData = serviceProxy.obtainData();
                Parcels.write(directData, receiverRequest);
                Parcels.write(directData, request);
                directData.writeStrongBinder(statusCallback);

                // The parcel holds the receiver request, the location request and the status
                // callback binder, in the order the service reads them.
                serviceProxy.transact(directData, 88);

            } else {
                BaseProxy serviceProxy = component.getService();
                // The caller's request is wrapped with the flags passed as false and an expiry of
                // Long.MAX_VALUE.
                LocationRequestInternal internalRequest = new LocationRequestInternal(
                        request,
                        null,
                        false,
                        false,
                        false,
                        false,
                        Long.MAX_VALUE
                );

                LocationResultCallback resultCallback = new LocationResultCallback(source, adapter);

                int objectHash = System.identityHashCode(listenerKey.listener);
                String objectTag = listenerKey.listenerType + "@" + objectHash;
                UpdateRequest updateRequest = new UpdateRequest(
                        1,
                        internalRequest,
                        null,
                        adapter,
                        null,
                        resultCallback,
                        objectTag
                );

                Parcel updateData = serviceProxy.obtainData();
                Parcels.write(updateData, updateRequest);
                // Only the update request is written; results come back through resultCallback,
                // which holds the completion source and the transport.
                serviceProxy.transact(updateData, 59);
            }
        }

    }

    /**
     * Computes stream specs for the camera in two phases. Already attached use cases are described
     * as AttachedSurfaceInfo and keep their specs, then new use cases get suggested specs from the
     * camera's supported surface combinations. With no new use cases, the result is the attached
     * specs and maxFrameRate Integer.MAX_VALUE.
     */
    public StreamSpecResult computeSuggestedStreamSpecs(int cameraMode, CameraInfoInternal cameraInfoInternal, ArrayList newUseCases,
            ArrayList attachedUseCases, CameraConfig cameraConfig, Range targetFrameRate, boolean findMaxFrameRate) {
        Intrinsics.checkNotNullParameter(cameraInfoInternal, "cameraInfoInternal");
        Intrinsics.checkNotNullParameter(cameraConfig, "cameraConfig");
        Intrinsics.checkNotNullParameter(targetFrameRate, "targetFrameRate");
        ArrayList attachedSurfaces = new ArrayList<>();
        String cameraId = cameraInfoInternal.getCameraId();
        Intrinsics.checkNotNullExpressionValue(cameraId, "getCameraId(...)");
        Map attachedSpecs = new LinkedHashMap<>();
        Map surfaceToUseCase = new LinkedHashMap<>();
        // Describe every already attached use case as an attached surface
        int attachedCount = attachedUseCases.size();
        int attachedIndex = 0;
        while (attachedIndex < attachedCount) {
            Object item = attachedUseCases.get(attachedIndex);
            attachedIndex++;
            UseCase useCase = (UseCase) item;
            StreamSpec streamSpec = useCase.attachedStreamSpec;
            // Each attached use case must already carry a stream spec with a resolution, or an
            // IllegalArgumentException is thrown.
            if (streamSpec == null) {
                throw new IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.");
            }
            // The combination registry comes from secondary and must be set before this method is
            // called.
            CombinationRegistry combinationRegistry = (CombinationRegistry) secondary;
            if (combinationRegistry == null) {
                throw new IllegalStateException("Required value was null.");
            }
            int inputFormat = useCase.currentConfig.getInputFormat();
            StreamSpec resolutionSpec = useCase.attachedStreamSpec;
            Size resolution;
            if (resolutionSpec != null) {
                resolution = resolutionSpec.getResolution();
            } else {
                resolution = null;
            }
            if (resolution == null) {
                throw new IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.");
            }
            StreamUseCase streamUseCase = useCase.currentConfig.getStreamUseCase();
            SurfaceCombinations combinations = combinationRegistry.byCameraId.get(cameraId);
            boolean found = combinations != null;
            // The camera id must be in the registry's supported combination table, or
            // Conditions.require fails.
            Conditions.require("No such camera id in supported combination list: ".concat(cameraId), found);
            SurfaceSizeDefinition sizeDefinition = combinations.getSizeDefinition(inputFormat);
            ConfigSource configSource = ConfigSource.CAPTURE_SESSION_TABLES;
            // The attached surface is classified from its format, resolution and size definition,
            // the camera mode and the capture-session table source.
            SurfaceConfig surfaceConfig = SurfaceConfigs.transform(inputFormat, resolution, sizeDefinition, cameraMode, configSource, streamUseCase);
            int imageFormat = useCase.currentConfig.getInputFormat();
            StreamSpec sizeSpec = useCase.attachedStreamSpec;
            Size surfaceSize;
            if (sizeSpec != null) {
                surfaceSize = sizeSpec.getResolution();
            } else {
                surfaceSize = null;
            }
            Intrinsics.checkNotNull(surfaceSize);
            DynamicRange dynamicRange = streamSpec.getDynamicRange();
            ArrayList captureTypes = CaptureTypes.of(useCase);
            Config implementationOptions = streamSpec.getImplementationOptions();
            // Session type, target frame rate and strict flag fall back to 0,
            // FRAME_RATE_RANGE_UNSPECIFIED and false when the config does not set them.
            int sessionType = (Integer) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, 0);
            ConfigReader currentConfig = useCase.currentConfig;
            Range unspecifiedRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            Range frameRange = (Range) currentConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, unspecifiedRange);
            if (frameRange == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Boolean strictValue = (Boolean) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_STRICT_FRAME_RATE, Boolean.FALSE);
            Objects.requireNonNull(strictValue);
            boolean strictFrameRate = strictValue;
            AttachedSurfaceInfo surfaceInfo = new AttachedSurfaceInfo(surfaceConfig, imageFormat, surfaceSize, dynamicRange, captureTypes,
                    implementationOptions, sessionType, frameRange, strictFrameRate);
            attachedSurfaces.add(surfaceInfo);
            // Both maps are keyed by identity of the objects created here, so attached specs can
            // be matched back to their use cases after selection.
            surfaceToUseCase.put(surfaceInfo, useCase);
            attachedSpecs.put(useCase, streamSpec);
        }
        // The pair keeps the attached use-case-to-spec map as first and the
        // surface-info-to-use-case map as second.
        Pair pair = new Pair<>(attachedSpecs, surfaceToUseCase);
        Object second = pair.second;
        Intrinsics.checkNotNullExpressionValue(second, "second");
        Map surfaceInfoToUseCase = (Map) second;
        // Config pairs for the new use cases use the camera config's UseCaseConfigFactory, or the
        // EMPTY factory when none is set, together with the camera manager in primary.
        HashMap configPairs = StreamSpecs.getConfigs(newUseCases,
                (UseCaseConfigFactory) cameraConfig.retrieveOption(CameraConfig.OPTION_USE_CASE_CONFIG_FACTORY, UseCaseConfigFactory.EMPTY),
                (CameraManagerCompat) primary, targetFrameRate);
        String newCameraId = cameraInfoInternal.getCameraId();
        Intrinsics.checkNotNullExpressionValue(newCameraId, "getCameraId(...)");
        Map suggestedSpecs = new LinkedHashMap<>();
        int maxFrameRate;
        if (!newUseCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap<>();
            LinkedHashMap configToSizes = new LinkedHashMap<>();
            Rect sensorRect = null;
            // A NullPointerException from getSensorRect is swallowed, leaving the active array
            // size null for the size sorter.
            try {
                sensorRect = cameraInfoInternal.getSensorRect();
            } catch (NullPointerException e) {}
            Size activeArraySize = sensorRect != null ? Rects.toSize(sensorRect) : null;
            SharedHost sizeSorter = new SharedHost(cameraInfoInternal, activeArraySize);
            int newCount = newUseCases.size();
            int newIndex = 0;
            boolean hasVideoCapture = false;
            while (newIndex < newCount) {
                Object item = newUseCases.get(newIndex);
                newIndex++;
                UseCase useCase = (UseCase) item;
                Object pairValue = configPairs.get(useCase);
                if (pairValue == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ConfigPair configPair = (ConfigPair) pairValue;
                // Merged configs become the keys for both the sorted size lists and the way back
                // to their use cases.
                UseCaseConfig mergedConfig = useCase.mergeConfigs(cameraInfoInternal, configPair.extendedConfig, configPair.cameraConfig);
                Intrinsics.checkNotNullExpressionValue(mergedConfig, "mergeConfigs(...)");
                configToUseCase.put(mergedConfig, useCase);
                configToSizes.put(mergedConfig, sizeSorter.sortedOutputSizes(mergedConfig));
                // A merged config with capture type 2 sets the hasVideoCapture flag passed to
                // getSuggestedSpecs.
                if (mergedConfig.getCaptureType() == 2) {
                    hasVideoCapture = true;
                }
            }
            CombinationRegistry combinationRegistry = (CombinationRegistry) secondary;
            if (combinationRegistry == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Set surfaceInfos = surfaceInfoToUseCase.keySet();
            ArrayList attachedSurfaceList = new ArrayList<>(surfaceInfos);
            int checkCount = newUseCases.size();
            int checkIndex = 0;
            boolean anyChecked;
            // Stops at the first new use case that passes StreamSpecs.checkUseCase; anyChecked is
            // false only if none does.
            while (true) {
                if (checkIndex >= checkCount) {
                    anyChecked = false;
                    break;
                }
                Object item = newUseCases.get(checkIndex);
                checkIndex++;
                if (StreamSpecs.checkUseCase((UseCase) item)) {
                    anyChecked = true;
                    break;
                }
            }
            // The merged-config map must not be empty when new use cases are present.
            Conditions.require("No new use cases to be bound.", !configToSizes.isEmpty());
            SurfaceCombinations combinations = combinationRegistry.byCameraId.get(newCameraId);
            boolean found = combinations != null;
            Conditions.require("No such camera id in supported combination list: ".concat(newCameraId), found);
            SpecSelection selection = combinations.getSuggestedSpecs(cameraMode, attachedSurfaceList, configToSizes, hasVideoCapture, anyChecked, findMaxFrameRate);
            HashMap useCaseSpecs = selection.useCaseSpecs;
            HashMap attachedSurfaceSpecs = selection.attachedSpecs;
            maxFrameRate = selection.maxFrameRate;
            // Every merged config must get a suggested spec, which is stored under its use case.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object value = entry.getValue();
                Object spec = useCaseSpecs.get(entry.getKey());
                if (spec == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                suggestedSpecs.put(value, spec);
            }
            // Attached surfaces map back to their use cases
            for (Map.Entry entry : (Set<Map.Entry>) attachedSurfaceSpecs.entrySet()) {
                // Suggested specs for surfaces not in the attached map are skipped.
                if (surfaceInfoToUseCase.containsKey(entry.getKey())) {
                    Object useCase = surfaceInfoToUseCase.get(entry.getKey());
                    if (useCase == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    suggestedSpecs.put(useCase, entry.getValue());
                }
            }
        } else {
            maxFrameRate = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        Intrinsics.checkNotNullExpressionValue(first, "first");
        Map attachedStreamSpecs = (Map) first;
        // Attached specs are copied first and suggestions then overwrite them. For example, an
        // attached use case A with spec s1 and a suggestion for A of s2 ends up as A mapped to s2.
        AbstractMap result = new LinkedHashMap<>(attachedStreamSpecs);
        result.putAll(suggestedSpecs);
        return new StreamSpecResult(result, maxFrameRate);
    }

    // Lets checked exceptions from the keystore calls pass through the constructor unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without a throws clause at
        // the call site, and the original Throwable reaches the caller unchanged.
        throw (T) thrown;
    }
}
