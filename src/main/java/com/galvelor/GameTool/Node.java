/*
 * Mutable pair of int coordinates, x and y.
 */
package com.galvelor.GameTool;

public class Node {
	public int x,y;
}
