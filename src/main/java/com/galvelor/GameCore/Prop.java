package com.galvelor.GameCore;

/**
 * An equipment piece, the element type of Info.equip.
 */
public class Prop {
}
