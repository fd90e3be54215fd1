/*
 * Reads a whole character stream into one string, decoding with the default charset of
 * InputStreamReader.
 */
package com.vm.android.catchring.settings;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {

    public static String readString(InputStream input) {
        return readLines(new InputStreamReader(input));
    }

    private static String readLines(InputStreamReader is) {
        String content = null;
        StringBuilder retVal = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(is);
            String line;
            String nl = System.getProperty("line.separator");
            // Separators go only between lines, so "a\nb\n" yields a, separator, b with no
            // trailing separator, and an empty stream yields an empty string.
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    retVal.append(nl);
                }
                first = false;
                retVal.append(line);
            }
            content = retVal.toString();
        } catch (Exception ex) {
            Log.e("CatchRing", "error loading string from stream", ex);
        } finally {
            try {
                if (reader != null) {
                    // Closing the buffered reader also closes the wrapped reader and the caller's
                    // input stream.
                    reader.close();
                }
            } catch (IOException ex) {
                // a failed close does not affect the content already read
            }
        }
        return content;
    }
}
