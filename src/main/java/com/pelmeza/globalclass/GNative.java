/*
 * A single shared bridge between the Unity player and Android, obtained through OnlyClass, through
 * which the game reads device, channel and deep-link data and drives vibration, the clipboard,
 * screen orientation, sharing and exit. InitActivity must run before any method that touches
 * mActivity, and InitPhotoPlugs before ChoosePicture. Picking a photo is two steps: ChoosePicture
 * saves the upload URL and launches the TakePhoto camera or gallery flow. The result then arrives
 * at GetPictureSuccess or GetPictureFail. Success uploads the file with the token from
 * setAppToken, and every outcome goes back to Unity through AndroidCallUnity as a small quoted
 * event string.
 */
package com.pelmeza.globalclass;

import filler.core.ActionHook;
import filler.core.ChannelHook;
import filler.core.PictureHook;
import filler.extra.DeepLinkHook;
import filler.extra.ShareHook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.ClipboardHook;
import com.unity3d.player.PluginHook;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;
import org.json.JSONObject;

public class GNative {
    /**
     * The fully qualified class name, used as the log tag for every message here.
     */
    private final String TAG = GNative.class.getName();
    private Activity mActivity;
    /**
     * Name of the private SharedPreferences file that GetDeepLinkContent reads; each key is the
     * deepLink argument passed in.
     */
    private final String DEEP_LINK_FILE_NAME = "deepLink";
    /**
     * Default channel, overwritten by the manifest meta-data value each time AppChanelName runs.
     */
    private String channel = "kplus01";
    private String accessToken;
    private TakePhoto takePhoto;
    /**
     * Upload target saved by ChoosePicture and read later by GetPictureSuccess, so it always holds
     * the URL of the most recent pick.
     */
    private String updateFileUrl;
    //静态内部类持有单例，首次访问时才创建实例
    private static class Global {
        /**
         * The JVM initialises this holder class once, on first use and under its own lock, so the
         * instance is created lazily without explicit synchronisation.
         */
        private static final GNative NATIVE_BRIDGE = new GNative();
    }
    /**
     * Every call returns the same instance, so the activity, token, channel and upload URL are
     * shared by all callers.
     */
    public static GNative OnlyClass() {
        return GNative.Global.NATIVE_BRIDGE;
    }
    //设置Activity
    public void InitActivity(Activity activity) {
        // Until this runs mActivity is null, and every method that dereferences it would throw a
        // NullPointerException.
        this.mActivity = activity;
    }

    //获取系统SDK版本号
    public int AppVersion() {
        // This is the platform API level of the device (for example 33 on Android 13), not the
        // app's own version.
        return android.os.Build.VERSION.SDK_INT;
    }

    //退出应用（关闭Activity）
    public void ExitApp() {
        this.mActivity.finish();
        // finish() only asks the activity to close; System.exit(0) then ends the whole process at
        // once with status 0.
        System.exit(0);
    }

    //获取设备ID号
    public String GetDeviceID() {
        Context context = this.mActivity.getApplicationContext();
        String deviceId = "";
        try {
            // The lookup reads Settings.Secure.ANDROID_ID; if it throws, the method still returns
            // the empty string set above.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        Log.e(TAG, "=>>>>>>>>>>> getDeviceId:" + deviceId);
        return deviceId;
    }

    /**
     * Reads a string from the application's manifest meta-data; if the package lookup fails it
     * returns "", and a key that is absent yields null from Bundle.getString.
     */
    private String getApplicationMetaValue(String metaValue) {
        String value = "";
        try {
            PackageManager pm = this.mActivity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(this.mActivity.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(metaValue);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取设备信息
     */
    public String GetDeviceInfoA() {
        try {
            // Any exception while building the info is swallowed and reported as "".
            return DeviceUtil.Instance().getTotalDeviceInfo().getAJsonStr(false);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取其他设备信息
     */
    public String GetDeviceInfoB() {
        try {
            return DeviceUtil.Instance().getTotalDeviceInfo().getBJsonStr();
        } catch (Exception e) {

        }
        return "";
    }

    //获取归属渠道
    public String AppChanelName() {
        // The value is re-read on every call, so the "kplus01" default is replaced even when the
        // meta-data key is absent and the result is null.
        this.channel = getApplicationMetaValue("UMENG_CHANNEL");
        Log.i(TAG, "=>>>>>>>>>>>> Get package channel: " + channel);
        new ChannelHook().onChannel();
        return this.channel;
    }

    //触发震动
    public void TriggerVibration(int time) {
        // time is treated as a duration in milliseconds; when no vibrator service is available,
        // nothing happens.
        Vibrator vibrator = (Vibrator) this.mActivity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(time);
        }
    }

    //设置复制数据
    public void SetCopyData(String data) {
        // The clipboard write is posted to the UI thread, so this method, its hook call and its
        // log line may finish before the clip is actually set.
        this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", data);
                ActionHook.onCopy();
                clipboard.setPrimaryClip(clip);
            }
        });
        new ClipboardHook().afterPost();
        Log.i(TAG, "=>>>>>>>>>>>> Set clip data: " + data);
    }

    //设置屏幕方向：1为横屏，其他为竖屏
    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenDirection(int direction) {
        // Only 1 selects sensor landscape; any other value, for example 0 or 2, selects sensor
        // portrait.
        this.mActivity.setRequestedOrientation(direction == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * 获取深度链接内容
     */
    public String GetDeepLinkContent(Context context, String deepLink) {
        SharedPreferences sp = context.getSharedPreferences(DEEP_LINK_FILE_NAME, Context.MODE_PRIVATE);
        // A key that was never stored returns "".
        String deepLinkStr = sp.getString(deepLink, "");
        Log.i(TAG, "=>>>>>>>>>>>> get deepLink " + deepLink + ": " + deepLinkStr);
        DeepLinkHook.onRead();
        return deepLinkStr;
    }

    //系统分享
    public void APPShare(String shareUrl, String shareTitle) {
        Log.i(TAG, "=>>>>>>>>>>>> shareUrl:" + shareUrl);
        new ShareHook().onShare();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        // shareUrl is sent only as plain text, and shareTitle titles the chooser dialog.
        this.mActivity.startActivity(Intent.createChooser(sendIntent, shareTitle));
    }

    /**
     * 拍照或相册选择 类型0为拍照 其他为相册 aspectX/aspectY裁剪比例 maxWidth/maxHeight/maxSize压缩限制 url上传地址
     */
    public void ChoosePicture(int type, int aspectX, int aspectY, int maxWidth, int maxHeight, int maxSize, String url) {
        //保存
        updateFileUrl = url;
        //选择压缩后的路径
        Context applicationContext = this.mActivity.getApplicationContext();
        PictureHook.onChoose();
        // The output file is named by the current time in milliseconds under the app's external
        // image/temp folder, so successive picks do not overwrite each other.
        File file = new File(applicationContext.getExternalFilesDir("image"), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            // The temp directory is created on first use, before the URI is handed to the cropper.
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        //设置压缩尺寸
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(maxHeight)
                .setMaxWidth(maxWidth)
                .setMaxSize(maxSize)
                .create();
        // The width, height and size limits passed in are applied through Luban compression of the
        // picked image.
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(false);//拍照后原图是否保留
        takePhoto.onEnableCompress(config, true);
        //调用相册OR调用相机
        //安卓13以上系统
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // TIRAMISU is API 33; from there on the system picker is used, while older devices use the
        // plugin's own gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setWithOwnGallery(false);
        } else {
            builder.setWithOwnGallery(true);
        }
        new PluginHook().onPhotoOptions();
        builder.setCorrectImage(true);
        // The options must be set on takePhoto before the pick below starts.
        takePhoto.setTakePhotoOptions(builder.create());
        CropOptions.Builder cropBuilder = new CropOptions.Builder();
        new ActionHook().onCrop();
        cropBuilder.setAspectX(aspectX).setAspectY(aspectY);
        //是否使用自带裁剪
        cropBuilder.setWithOwnCrop(false);
        // Both branches crop to aspectX:aspectY into imageUri, so 1 and 1 give a square result; 0
        // opens the camera and any other type opens the document picker.
        if (type == 0) { //相机
            takePhoto.onPickFromCaptureWithCrop(imageUri, cropBuilder.create());
        } else { //相册
            takePhoto.onPickFromDocumentsWithCrop(imageUri, cropBuilder.create());
        }
    }

    /**
     * 获取到图片
     *
     * @param picUrl 本地图片路径
     */
    public void GetPictureSuccess(String picUrl) {
        Log.i(TAG, "onTakePhotoSuccess: " + picUrl);
        try {
            // The upload runs synchronously on the calling thread and sends the file under the
            // name "img".
            String response = SendPictureToService(this.updateFileUrl, picUrl, "img");
            JSONObject imageRes = new JSONObject(response);
            UploadHook.onResponse();
            // The server reply must carry a boolean "succ"; false throws its "msg", and the catch
            // below reports it to Unity as take_photo_fail.
            if (!imageRes.getBoolean("succ")) {
                throw new Exception(imageRes.getString("msg"));
            }
            // On success Unity receives the string at data.img from the reply.
            this.AndroidCallUnity("take_photo_success", imageRes.getJSONObject("data").getString("img"));
            new SessionHook().afterUpload();
            // Relaunches the current activity using its original intent after a successful upload.
            this.mActivity.startActivity(this.mActivity.getIntent());
        } catch (Exception e) {
            // Network errors, a non-2xx status and missing JSON keys all end here, and the
            // exception message is forwarded as the failure text.
            this.AndroidCallUnity("take_photo_fail", e.getMessage());
        }
    }

    /**
     * 获取图片失败
     */
    public void GetPictureFail(String error) {
        // The error text is forwarded to Unity unchanged.
        this.AndroidCallUnity("take_photo_fail", error);
    }

    /**
     * 发送图片到server
     */
    public String SendPictureToService(String url, String filePath, String imgName) throws IOException {
        // A new client is built for each upload.
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType contentType = MediaType.parse("multipart/form-data");
        //设置请求体
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imgName, RequestBody.create(contentType, new File(filePath)))
                .build();
        // The x-access-token header carries the token last stored by setAppToken.
        Request request = new Request.Builder()
                .header("x-access-token", this.accessToken)
                .url(url)
                .post(requestBody)
                .build();
        // execute() blocks until the server responds.
        Response response = okHttpClient.newCall(request).execute();
        // A non-2xx response is closed and turned into an IOException that includes the response
        // description.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // Reads the whole body as a string; reading it this way also closes the body.
        return response.body().string();
    }

    /**
     * The instance stored here is the one ChoosePicture configures and launches.
     */
    public void InitPhotoPlugs(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    // 主动触发调用Unity方法
    public void AndroidCallUnity(String eventName, String args) {
        Log.i(TAG, String.format("evalJsString: =>>>>>>>>>>eventName:%s, args:%s", eventName, args));
        // Backslashes are doubled before single quotes are escaped, so the added escapes are not
        // doubled again; for example, args "it's" becomes 'it\'s'. A null args becomes "null"
        // through String.valueOf, and eventName is inserted unescaped.
        String jsCallback = String.format("{'eventName':'%s', 'args':'%s'}", eventName,
                String.valueOf(args).replace("\\", "\\\\").replace("'", "\\'"));
        // The message is posted to the UI thread and sent to the Unity GameObject "AndroidBridge",
        // method "CallUnityAction".
        this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnityPlayer.UnitySendMessage("AndroidBridge", "CallUnityAction", jsCallback);
            }
        });
    }

    public void setAppToken(String token) {
        // Later uploads in SendPictureToService send this token as their header.
        this.accessToken = token;
        new SessionHook().afterToken();
        Log.i(TAG, "=>>>>>>>>>>>> Update Access Token");
    }

    // 按返回按钮，需要Unity处理后续逻辑
    public void APPBack() {
        // Unity receives the event with an empty argument string.
        this.AndroidCallUnity("back_btn_pressed", "");
    }
}
