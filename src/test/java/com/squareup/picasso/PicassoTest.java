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
    private static final String ASSET = "file:///android_asset/sample.png";
    private final List<String> reports = new ArrayList<>();
    private final TTemlLIM_2 callback = new TTemlLIM_2() {
        @Override public void tQFLdHXn() {
            reports.add("success");
        }

        @Override public void GXRginNs(Exception e) {
            reports.add("error");
        }
    };
    private Activity activity;
    private GXRginNs_2 handler;
    private ImageView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new GXRginNs_2(activity);
        view = new ImageView(activity);
    }

    @Test
    public void assetHandlerTakesOnlyAndroidAssetFiles() throws Exception {
        assertTrue(handler.tQFLdHXn(request(ASSET)));
        assertFalse(handler.tQFLdHXn(request("http://example.com/android_asset/sample.png")));
        assertFalse(handler.tQFLdHXn(request("file:///sdcard/sample.png")));
        assertFalse(handler.tQFLdHXn(request("file:///")));
        assertEquals(Picasso.TTemlLIM_2.DISK, handler.tQFLdHXn(request(ASSET), 0).GXRginNs);
    }

    @Test
    public void assetLoadsIntoTheImageView() {
        new vcvMIhtw(handler, request(ASSET)).tQFLdHXn(view, callback);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(List.of("success"), reports);
    }

    @Test
    public void refusedUriIsReportedAsAnError() {
        new vcvMIhtw(handler, request("content://media/sample.png")).tQFLdHXn(view, callback);
        assertNull(view.getDrawable());
        assertEquals(List.of("error"), reports);
    }

    @Test
    public void deferredLoadWaitsForLayoutThenFiresOnceAtItsSize() {
        new vcvMIhtw(handler, request(ASSET)).LaoEVKxX().tQFLdHXn(view, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());

        layOut();
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(80, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("success"), reports);
    }

    @Test
    public void cancelledDeferredLoadNeverFires() {
        new FSADSTSw(new vcvMIhtw(handler, request(ASSET)), view, callback).tQFLdHXn();
        layOut();
        assertNull(view.getDrawable());
        assertTrue(reports.isEmpty());
    }

    @Test
    public void memoryPolicyBitsAreCheckedApart() {
        assertTrue(EKfSTmzT.tQFLdHXn(0) && EKfSTmzT.GXRginNs(0));
        assertFalse(EKfSTmzT.tQFLdHXn(EKfSTmzT.NO_CACHE.GXRginNs));
        assertTrue(EKfSTmzT.GXRginNs(EKfSTmzT.NO_CACHE.GXRginNs));
        assertTrue(EKfSTmzT.tQFLdHXn(EKfSTmzT.NO_STORE.GXRginNs));
        assertFalse(EKfSTmzT.GXRginNs(EKfSTmzT.NO_STORE.GXRginNs));
    }

    private void layOut() {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(80, 60));
        activity.setContentView(root, new ViewGroup.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static rkxQqGtH request(String uri) {
        return new rkxQqGtH(Uri.parse(uri));
    }
}
