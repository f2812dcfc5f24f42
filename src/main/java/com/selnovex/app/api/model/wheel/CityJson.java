/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.selnovex.app.api.model.wheel;

public class CityJson {
}
