/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole content as one string.
 */
package com.valviren.appframe.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 功能描述：读取assets目录下的json文件
 */
public class GetJsonDataUtil {

    /**
     * 读取失败时返回已读到的内容（可能为空字符串）
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Try-with-resources closes the asset stream on both success and failure. A missing file
        // makes open throw IOException, so the result is then an empty string.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with no separator: a
                // two-line file "{" and "}" yields "{}".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
