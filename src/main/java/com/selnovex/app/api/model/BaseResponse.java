/*
 * Generic envelope for server replies, holding a code, a message, a status flag and a payload of
 * type T.
 */
package com.selnovex.app.api.model;

public class BaseResponse <T>{

    public  String code;
    public  String message;
    public Boolean status;
    public  T data;
}
