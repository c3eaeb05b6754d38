/*
 * File helpers for naming, creating, deleting, writing and reading files and for saving images.
 * The path-based writeString goes through makeDirAndCreateFile, which checks for an SD card and
 * creates missing parent directories; the read, write and image methods catch and print exceptions
 * rather than throwing, while makeDirAndCreateFile throws.
 */
package com.quamelin.cdm.utils.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class FileUtil {

    public static String getFileName(String url) {
        return getFileName(url, "");
    }

    public static String getFileName(String url, String defaultFileName) {
        String fileName = defaultFileName;
        if (!TextUtils.isEmpty(url)) {
            // Takes what follows the last '/': "a/b/c.jpg" gives "c.jpg"; text with no '/' comes
            // back whole, since -1 + 1 is 0, and a trailing '/' gives an empty string.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }

        return fileName;
    }

    public static File makeDirAndCreateFile(String filePath) throws Exception {
        // Without an SD card, as isSDCardExists reports, it throws before touching the file
        // system.
        if (!MobilUtil.INSTANCE.isSDCardExists()) {
            throw new Exception("没有sd卡");
        }

        File file = new File(filePath);
        if (!file.exists()) {
            File fileParent = file.getParentFile();
            if (fileParent == null || fileParent.exists()) {
                file.createNewFile();
            } else if (!fileParent.mkdirs()) {
                throw new IOException("创建目录失败！");
            } else {
                file.createNewFile();
            }
        }

        return file;
    }

    /**
     * isDelete applies only to dir itself: false empties it but keeps it, while nested directories
     * are always removed. Returns false for null or missing input, the delete result for a file or
     * when isDelete is true, else true; results of child deletions are not checked.
     */
    public static boolean deleteDirWithFile(File dir, boolean isDelete) {
        if (dir == null || !dir.exists()) {
            return false;
        }

        if (dir.isFile()) {
            return dir.delete();
        } else if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteDirWithFile(file, true);
                }
            }

            if (isDelete) {
                return dir.delete();
            }
        }

        return true;
    }

    /**
     * @desc 保存String
     */
    public static boolean writeString(String path, String res, boolean append) {
        FileOutputStream fos = null;
        try {
            // Any exception here, including the SD card check, is caught and reported as false.
            File file = FileUtil.makeDirAndCreateFile(path);
            fos = new FileOutputStream(file, append);
            fos.write(res.getBytes());
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * @desc 保存String
     */
    public static boolean writeString(File file, String res, boolean append) {
        // No directory creation or SD card check: a missing parent makes the stream constructor
        // throw and the method return false.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, append);
            fos.write(res.getBytes());
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static String readString(File file) {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            int read;
            byte[] buff = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((read = fis.read(buff)) != -1) {
                bos.write(buff, 0, read);
            }
            // The text is appended only after the whole file is read, so any failure returns an
            // empty string; decoding uses the default charset.
            sb.append(new String(bos.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static File bitmapToFile(Bitmap bitmap) {
        // Each call writes a new UUID-named file; errors are only printed and the File is returned
        // regardless, so it may be missing or empty.
        File diskFileDir = MobilUtil.INSTANCE.getDiskFileDir(Environment.DIRECTORY_PICTURES);
        File file = new File(diskFileDir, UUID.randomUUID().toString() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File bytesToFile(byte[] bytes) {
        File diskFileDir = MobilUtil.INSTANCE.getDiskFileDir(Environment.DIRECTORY_PICTURES);
        File file = new File(diskFileDir, UUID.randomUUID().toString() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Opening the stream already created the file; bytes that aren't an image make
            // decodeByteArray return null, and the exception from compress is caught, leaving that
            // file empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns null on any IOException, including a missing file, since FileNotFoundException is
     * one.
     */
    public static byte[] fileToBytes(String filePath) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            buffer = bos.toByteArray();
            bos.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

}
