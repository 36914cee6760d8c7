/*
 * Declares a plain class with no fields or methods.
 */
package com.elvabex.banche56.services;

public class LocationService {
}
