/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.galvelor.GameCore;

public class Map {
}
