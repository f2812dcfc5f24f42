package com.selnovex.app.common;

/**
* @Description 通过实体类 获取那个是图片的地址，省掉接口区创建
 **/
public interface  OnGetImagePath<T> {
    /**
     * Tells a shared component which value of an item is its image address.
     */
    String getImagePath(T t);
}
