/*
 * Builds OkHttp multipart parts and zip archives for upload. Each zip method writes the JSON
 * string as info.json in a folder named after the current date and adds that file to the caller's
 * list. It zips the list into a file named from the MD5 of the JSON plus a prefix, then deletes
 * the dated folder. The two zip methods differ only in their base directory under the external
 * cache.
 */
package com.quamelin.cdm.helper;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.quamelin.cdm.utils.common.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadHelper {
    /**
     * Used as the media type of every file part, whatever the file holds.
     */
    public static final String APPLICATION_ZIP = "application/zip";
    /**
     * The plain-text media type used for string parts.
     */
    public static final String TEXT_PLAIN = "text/plain";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    public static RequestBody createBodyFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse(TEXT_PLAIN), descriptionString);
    }

    /**
     * 准备包含文件的部件
     *
     * @param partName 部件名称 必须与父参数中定义的标签相匹配
     */
    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        // OkHttp reads the file when the request body is written, so the file must still exist at
        // that point.
        RequestBody requestFile = RequestBody.create(MediaType.parse(APPLICATION_ZIP), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public static File createFileDataZip(Context context, String prefix, String dataStr, List<File> fileList) {
        // The fixed locale gives the same folder-name format whatever the device locale is.
        String folderName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        File fileDir = new File(context.getExternalCacheDir() + File.separator + "cdm" + File.separator + "file");
        File dataFileDir = new File(fileDir, folderName);
        File file = new File(dataFileDir, "info.json");
        // The name is the MD5 hex of the JSON, a dash and the prefix, so the same JSON and prefix
        // give the same path on every call.
        File zipFile = new File(fileDir, String.format("%1$s-%2$s.zip", EncryptUtils.encryptMD5ToString(dataStr), prefix));
        FileUtil.writeString(file.getPath(), dataStr, false);
        // This changes the caller's list: it gains info.json. An unmodifiable list throws here,
        // and reusing the list adds a second entry.
        fileList.add(file);
        try {
            ZipUtils.zipFiles(fileList, zipFile);
            // The dated folder is removed only after zipping succeeds. On IOException the folder
            // stays, and the partial zip is deleted, so the upload fails through onFailure.
            FileUtil.deleteDirWithFile(dataFileDir, true);
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
        }
        // After a failure the returned path no longer exists.
        return zipFile;
    }

    public static File createHealthDataZip(Context context, String prefix, String dataStr, List<File> fileList) {
        String folderName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Same steps as createFileDataZip, rooted in the healthData directory instead.
        File fileDir = getHealthDataFileDir(context);
        File dataFileDir = new File(fileDir, folderName);
        File file = new File(dataFileDir, "info.json");
        File zipFile = new File(fileDir, String.format("%1$s-%2$s.zip", EncryptUtils.encryptMD5ToString(dataStr), prefix));
        FileUtil.writeString(file.getPath(), dataStr, false);
        fileList.add(file);
        try {
            ZipUtils.zipFiles(fileList, zipFile);
            FileUtil.deleteDirWithFile(dataFileDir, true);
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
        }
        return zipFile;
    }

    public static File getHealthDataFileDir(Context context) {
        return new File(context.getExternalCacheDir() + File.separator + "cdm" + File.separator + "healthData");
    }
}
