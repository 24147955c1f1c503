/*
 * Reads a whole asset file into a String.
 */
package com.qingtian.mylibrary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileManager {

    /**
     * 读取 assets 下整个文件，按 UTF-8 返回；读不到时返回 ""
     */
    public static String getAssetsJson(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1 at end of stream, so the file length
            // never needs to be known.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Decodes all the bytes only after reading ends, so a multibyte character split across
            // two chunks stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            MyLogUtils.e("asset " + name + ": " + e);
            // A failed read is logged and returns the same result as an empty file.
            return "";
        }
    }
}
