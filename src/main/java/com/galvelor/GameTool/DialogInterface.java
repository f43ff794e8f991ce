/*
 * Declares no members, so implementing it adds no methods.
 */
package com.galvelor.GameTool;

public interface DialogInterface {
}
