/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it as UTF-8. On any read
 * failure it logs and returns an empty string, and the stream is closed in every case.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 读取assets里的文本文件（UTF-8）
     *
     * @param context   上下文
     * @param fileName  assets下的文件名，如 city.json
     * @return 文件内容，读取失败时为""
     */
    public static String getContent(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Decoding only after all bytes are collected keeps a multi-byte character that is
            // split across two reads intact.
            return bos.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.e("FileUtils", "read asset " + fileName + " failed: " + e);
            return "";
        } finally {
            if (is != null) {
                try {
                    // A failure while closing is swallowed, so it cannot replace the text already
                    // chosen for return.
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
