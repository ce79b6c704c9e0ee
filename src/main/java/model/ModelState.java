/*
 * Empty class that declares no fields and no methods.
 */
package model;

public class ModelState {
}
