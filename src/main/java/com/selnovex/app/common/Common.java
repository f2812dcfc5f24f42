/*
 * Sends a blocking HTTP request for one order and returns the response body as text. The order id
 * goes in as a query parameter and the saved token in the Authorization header. The result is the
 * body on status 200, the literal fail on any other status, or error if anything throws. Because
 * it blocks, it must run off the main thread, where Android forbids network calls.
 */
package com.selnovex.app.common;

import android.content.Context;
import android.util.Log;

import com.selnovex.app.global.SPSaveData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Common {

    public static String postGetJson(Context context, String urlPath, String orderId) {
        byte[] data = new byte[0];
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        String url = urlPath;
        // With a base path and orderId 42 this builds path?orderId=42.
        String urls = url + "?orderId=" + orderId;
        try {
            URL url1 = new URL(urls);
            HttpURLConnection urlConnection = (HttpURLConnection) url1
                    .openConnection();
            // Connecting and reading each give up after 15 seconds, which ends in the error
            // result.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            // Sends the value stored under the key token as it is.
            urlConnection.setRequestProperty("Authorization", SPSaveData.getString(context, "token"));
            urlConnection.setRequestProperty("Content-type", "application/json");
            urlConnection.connect();

            DataOutputStream out = new DataOutputStream(
                    urlConnection.getOutputStream());
            out.flush();
            out.close();

            int respondCode = urlConnection.getResponseCode();
            Log.d("respondCode", "respondCode=" + respondCode);
            Log.d("type", "type=" + urlConnection.getContentType());
            Log.d("encoding", "encoding=" + urlConnection.getContentEncoding());
            Log.d("length", "length=" + urlConnection.getContentLength());
            urlConnection.getHeaderFields();

            // Any status other than 200, including other 2xx codes, yields fail without reading
            // the body.
            if (respondCode == 200) {
                is = urlConnection.getInputStream();
                baos = new ByteArrayOutputStream();
                int len = -1;
                byte[] buf = new byte[1024];
                // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                is.close();
                baos.close();
                data = baos.toByteArray();
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String json = new String(data);
                Log.d("Common", json);
                return json;
            } else {
                return "fail";
            }
        } catch (Exception e) {
            // A malformed URL, a timeout and an I/O failure all collapse into this one result.
            return "error";
        }
    }
}
