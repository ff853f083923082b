/*
 * Public interface without members, so any class can implement it trivially.
 */
package com.brarofen.mariosdk.plugin.api.model.model.result;

public interface ConflictResult {

}
