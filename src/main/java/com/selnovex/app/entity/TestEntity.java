/*
 * Holds one public mutable phone field, with no accessors or checks.
 */
package com.selnovex.app.entity;

public class TestEntity {
    public String phone;
}
