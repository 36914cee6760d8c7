/*
 * Declares a model class with no fields or methods.
 */
package com.elvabex.banche56.model;

public class GPSModel {
}
