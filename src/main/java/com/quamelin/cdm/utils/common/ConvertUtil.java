/*
 * Converts an untyped list object into a typed list, and bitmaps to and from Base64 text.
 */
package com.quamelin.cdm.utils.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtil {

    /**
     * objToList 将对象转化为list
     *
     * @param obj   存储列表的Object对象
     * @param clazz 列表内对象的类型
     * @return 转化后的列表
     */
    public static <T> List<T> objToList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        // Anything not a List, null included, gives an empty list; each element goes through
        // clazz.cast, so one of another type throws ClassCastException while null elements pass.
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return result;
    }

    @Nullable
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 100, so transparency is lost; DEFAULT wraps the Base64 into lines of
            // 76 characters.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapBytes = baos.toByteArray();
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        }
        return null;
    }

    @Nullable
    public static Bitmap base64ToBitmap(String base64Str) {
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws and is caught, returning null; decodeByteArray also returns
            // null for bytes that are not an image.
            byte[] bitmapArray = Base64.decode(base64Str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
