/*
 * A StructType subclass with no members of its own.
 */
package unnamed;

public class NamedStruct extends StructType { }
