package com.squareup.picasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicassoTest {
    /**
     * Expected to decode at 40×20.
     */
    private static final String ASSET = "file:///android_asset/sample.png";
    private final List<String> reports = new ArrayList<>();
    private final Callback callback = new Callback() {
        @Override public void onSuccess() {
            reports.add("success");
        }

        @Override public void onError(Exception e) {
            reports.add("error");
        }
    };
    private Activity activity;
    private AssetRequestHandler handler;
    private ImageView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new AssetRequestHandler(activity);
        view = new ImageView(activity);
    }

    @Test
    public void assetHandlerTakesOnlyAndroidAssetFiles() throws Exception {
        assertTrue(handler.canHandleRequest(request(ASSET)));
        assertFalse(handler.canHandleRequest(request("http://example.com/android_asset/sample.png")));
        assertFalse(handler.canHandleRequest(request("file:///sdcard/sample.png")));
        assertFalse(handler.canHandleRequest(request("file:///")));
        // With 0 as the second argument, the asset is reported as loaded from DISK.
        assertEquals(Picasso.LoadedFrom.DISK, handler.load(request(ASSET), 0).loadedFrom);
    }

    @Test
    public void assetLoadsIntoTheImageView() {
        new RequestCreator(handler, request(ASSET)).into(view, callback);
        // The drawable is read with no looper idle in between, so the load must finish within
        // into().
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // Comparing the whole list also proves the callback fired exactly once.
        assertEquals(List.of("success"), reports);
    }

    @Test
    public void refusedUriIsReportedAsAnError() {
        new RequestCreator(handler, request("content://media/sample.png")).into(view, callback);
        assertNull(view.getDrawable());
        assertEquals(List.of("error"), reports);
    }

    @Test
    public void deferredLoadWaitsForLayoutThenFiresOnceAtItsSize() {
        new RequestCreator(handler, request(ASSET)).fit().into(view, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // With fit(), nothing loads while the view has no size, even after the queued tasks run.
        assertNull(view.getDrawable());

        layOut();
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The 40×20 asset comes back at the view's 80×60, so fit() stretches to the exact size
        // rather than keeping the 2:1 ratio.
        assertEquals(80, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
        // A second pre-draw pass must not load or report again.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("success"), reports);
    }

    @Test
    public void cancelledDeferredLoadNeverFires() {
        // Cancelled before layout, the request neither sets an image nor calls back when the size
        // arrives.
        new DeferredRequestCreator(new RequestCreator(handler, request(ASSET)), view, callback).cancel();
        layOut();
        assertNull(view.getDrawable());
        assertTrue(reports.isEmpty());
    }

    @Test
    public void memoryPolicyBitsAreCheckedApart() {
        // 0 allows both reading and writing. NO_CACHE stops only reads and NO_STORE stops only
        // writes, so each check looks at its own flag.
        assertTrue(MemoryPolicy.shouldReadFromMemoryCache(0) && MemoryPolicy.shouldWriteToMemoryCache(0));
        assertFalse(MemoryPolicy.shouldReadFromMemoryCache(MemoryPolicy.NO_CACHE.index));
        assertTrue(MemoryPolicy.shouldWriteToMemoryCache(MemoryPolicy.NO_CACHE.index));
        assertTrue(MemoryPolicy.shouldReadFromMemoryCache(MemoryPolicy.NO_STORE.index));
        assertFalse(MemoryPolicy.shouldWriteToMemoryCache(MemoryPolicy.NO_STORE.index));
    }

    private void layOut() {
        FrameLayout root = new FrameLayout(activity);
        // 80×60 is the size the fit() test expects; the 200×200 root only has to hold it. Idling
        // then runs the queued layout pass.
        root.addView(view, new FrameLayout.LayoutParams(80, 60));
        activity.setContentView(root, new ViewGroup.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Request request(String uri) {
        return new Request(Uri.parse(uri));
    }
}
