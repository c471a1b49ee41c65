/*
 * Reads text decoded as UTF-8 into one String, either from an open stream or from a file path.
 */
package com.bradelin.nft.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TxtUtils {

    /**
     * Appends \n after every line, so \r\n endings become \n and a final newline is always added,
     * e.g. "a\r\nb" gives "a\nb\n", and empty input gives "". The stream is left open for the
     * caller, and a read error returns whatever was read before it.
     */
    public static String getString(InputStream inputStream) {
        String line;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static String getString(String file) {
        InputStream in = null;
        File f = new File(file);
        try {
            in = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing or unopenable file yields an empty string, the same result as an empty
            // file.
            return "";
        }
        String str;
        try {
            str = TxtUtils.getString(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
}
