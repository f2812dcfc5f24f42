/*
 * Holds no state or behavior, only a public no-argument constructor.
 */
package com.selnovex.app;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
