/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the gallery and
 * camera are a device, so forResult hands the request to the system's image picker
 * (ACTION_GET_CONTENT, image/*) and obtainMultipleResult turns the picked URIs of the result
 * (getData() / ClipData) into LocalMedia. The images the app preselected (selectionMedia) are kept
 * in front of the new ones, up to maxSelectNum, as the app replaces its list with the result.
 * "Compression" is a plain copy of a content:// image into the cache dir, so that path and
 * compress path name a readable local file. The preview is a no-op.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** 发起选图时已选的图片与最大数量，结果回来时与新选的图片合并 */
    private static List<LocalMedia> sKeptMedia = new ArrayList<>();
    private static int sMaxSelectNum;
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * 预览的主题（预览是空操作，不保存）
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity);
    }

    static void onRequest(List<LocalMedia> keptMedia, int maxSelectNum) {
        sKeptMedia = new ArrayList<>(keptMedia);
        sMaxSelectNum = maxSelectNum;
    }

    /**
     * 选图结果：已选的图片在前，新选的在后；data 为 null 时返回空列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        result.addAll(sKeptMedia);
        // The kept images are handed out once, so a second call for the same result returns only
        // the new picks; the library reads its list from the Intent on every call.
        sKeptMedia = new ArrayList<>();
        for (int i = 0; i < uris.size() && (sMaxSelectNum <= 0 || result.size() < sMaxSelectNum); i++) {
            String file = toLocalFile(uris.get(i), i);
            LocalMedia media = new LocalMedia(file, 0, PictureMimeType.ofImage(), "image/*");
            media.setCompressPath(file);
            result.add(media);
        }
        return result;
    }

    /**
     * file:// 直接用其路径；content:// 复制到缓存目录；失败时用 URI 字符串
     */
    private static String toLocalFile(Uri uri, int index) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sAppContext == null) {
            return uri.toString();
        }
        File out = new File(sAppContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return uri.toString();
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "copy " + uri + " failed", e);
            return uri.toString();
        }
    }
}
