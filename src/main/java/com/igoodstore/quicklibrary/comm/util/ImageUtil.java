/*
 * Bitmap helpers that decode files and step JPEG quality down until a size limit is met before
 * writing the result. They also encode a JPEG as Base64 text through Base64Coder and map a picked
 * image Uri back to a file path. Path lookup tries document Uris by provider authority, then
 * content Uris through the MediaStore data column, then plain file Uris.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片：读取、压缩、Uri 转路径、转 Base64
 */
public class ImageUtil {

    /**
     * 读取图片文件
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读取图片文件，宽高各缩小为 1/3
     */
    public static Bitmap getBitmapSampleSize3(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize is a decode hint, and the decoder may round it down to a power of two, so
        // the image can come out at half size instead of a third.
        options.inSampleSize = 3;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按 JPEG 质量压缩到不超过 maxKb 后写到 outPath
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxKb) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality drops by 10 from 100 and stops at 10 even if the image is still too big. Size is
        // compared in whole KB: with maxKb 100, 102,900 bytes counts as 100 KB and passes.
        while (os.size() / 1024 > maxKb && quality > 10) {
            // Resetting makes each attempt's bytes replace the previous attempt instead of being
            // appended to it.
            os.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        File file = new File(outPath);
        if (file.getParentFile() != null) {
            // Creates missing parent directories; a failure here surfaces as an IOException from
            // the stream below.
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            os.writeTo(fos);
            fos.flush();
        } finally {
            // The stream is closed in finally so the file handle is released even when writing
            // throws.
            fos.close();
        }
    }

    /**
     * 图片质量 60 压缩后的 Base64 文字；读不到图片时为 ""
     */
    public static String transBitmapToString60(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        // The result has no line breaks and ends in = padding when needed.
        return new String(Base64Coder.encode(os.toByteArray()));
    }

    /**
     * Uri（file、content、文档）对应的文件路径，取不到时为 null
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Document ids look like volume:path; only the primary volume maps to the external
                // storage root, and other volumes return null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download document ids are numeric row ids; a non-numeric id returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                // The type prefix selects which MediaStore table is queried by _ID; unknown types
                // return null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
            return null;
        }
        // Content Uris that are not documents are resolved through the provider's data column.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries the data column of the first matching row and returns null when there is no row, no
     * such column, or the query throws.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the early return inside try.
                cursor.close();
            }
        }
        return null;
    }
}
