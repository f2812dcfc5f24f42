/*
 * An empty model type with no fields or methods, so it carries no data.
 */
package com.selnovex.app.api.model;

public class AuthData {
}
