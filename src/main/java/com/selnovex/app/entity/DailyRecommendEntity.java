/*
 * Empty class with no fields, no methods and no base class other than Object.
 */
package com.selnovex.app.entity;

public class DailyRecommendEntity {
}
