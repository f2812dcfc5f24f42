/*
 * Writes messages to the Android log, tagged with the caller's source file and prefixed with its
 * method name and line. Each level method takes a fresh stack trace and stores the caller's frame
 * in the three static fields. It then builds the text from those fields, so each call reads the
 * values it has just written. Long JSON is split into 4000-character pieces, and tLog splits any
 * long string into pieces that shrink as the tag grows.
 */
package com.selnovex.app.utils;

import android.util.Log;

import org.json.JSONObject;

public class SPLogUtils {
    /**
     * Caller frame from the most recent logging call; getMethodNames fills it just before the tag
     * and prefix are read from it.
     */
    static  String  className;
    static  String  methodName;
    static  int  lineNumber;

    private SPLogUtils(){}
    /**
     * Returns false as written, so e, i, d, v, w, wtf and totalLogI return at once and log
     * nothing, while totalReleaseLogI runs.
     */
    public static boolean isDebuggable(){
        return false;
    }
    /**
     * Produces "method(File.java:42)" followed directly by the message, with no space between
     * them.
     */
    private static String createLog(String log){
        StringBuffer buffer=new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(log);
        return buffer.toString();
    }
    /**
     * Index 0 is the level method that created the Throwable, so index 1 is its caller; when
     * totalLogI calls i, the frame reported is totalLogI.
     */
    private static void getMethodNames(StackTraceElement[] sElements){
        className=sElements[1].getFileName();
        methodName=sElements[1].getMethodName();
        lineNumber=sElements[1].getLineNumber();
    }
    public static void e(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.e(className,createLog(message));
    }
    public static void i(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.i(className,createLog(message));
    }
    public static void d(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className,createLog(message));
    }

    public static void v(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.v(className,createLog(message));
    }

    public static void w(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.w(className,createLog(message));
    }

    public static void wtf(String message){
        if (!isDebuggable()){
            return ;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(className,createLog(message));
    }
    public  static  void  totalLogI(String name,JSONObject json){
        if (!isDebuggable()){
            return ;
        }

        // For 9500 characters, length is 2 and the loop runs i=0..2, giving [0,4000), [4000,8000)
        // and [8000,end), because max 12000 passes the end.
        if(json.toString().length()>4000){
            i(name + " 数据总长度 ："+ json.toString().length());
            int length = json.toString().length()/4000;//分多少段

            for (int i = 0; i <= length; i++) {
                int max = 4000*(i+1);
                if(max >= json.toString().length()){
                    i(name + "共分为 "+(length+1)+" 段,第 " +(i+1)+" 段:" + json.toString().substring(4000*i));
                }else {
                    i(name + "共分为 "+(length+1)+" 段,第 " +(i+1)+" 段:" + json.toString().substring(4000*i,max));
                }
            }
        }else {
            i(name + json.toString());
        }
    }


    public static void tLog(String tag,String msg) {
        String log=msg;
        // Pieces shrink as the tag grows, e.g. a 10-character tag gives 1991-character pieces; the
        // shorter remainder is logged after the loop.
        int maxLength = 2001 - tag.length();
        while (log.length() > maxLength) {
            String logContent = log.substring(0, maxLength);
            log = log.substring(maxLength);
            Log.i(tag, logContent);
        }
        Log.i(tag, log);
    }

    public  static  void  totalReleaseLogI(String name,JSONObject json){
        if (isDebuggable()){
            return ;
        }
        if(json.toString().length()>4000){
            // Here the header text goes in the tag argument and the data in the message.
            Log.i(name + " 数据总长度 ：",json.toString().length()+"");

            int length = json.toString().length()/4000;//分多少段

            for (int i = 0; i <= length; i++) {
                int max = 4000*(i+1);
                if(max >= json.toString().length()){
                    Log.i(name + "共分为 "+(length+1)+" 段,第 " +(i+1)+" 段:",json.toString().substring(4000*i));
                }else {
                    Log.i(name + "共分为 "+(length+1)+" 段,第 " +(i+1)+" 段:",json.toString().substring(4000*i,max));
                }
            }
        }else {
            Log.i(name,json.toString());
        }
    }
}
