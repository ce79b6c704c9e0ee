/*
 * Declares an empty type with no members.
 */
package embedding;

public class EngineHelper {
}
