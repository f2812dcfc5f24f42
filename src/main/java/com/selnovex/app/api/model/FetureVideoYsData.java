/*
 * An empty model with no fields or methods, so its instances carry no data.
 */
package com.selnovex.app.api.model;

public class FetureVideoYsData {
}
