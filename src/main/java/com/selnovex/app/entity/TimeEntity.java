/*
 * Adds no fields or methods to BaseDataEntity, so it exposes only what that base class holds.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class TimeEntity extends BaseDataEntity {
}
