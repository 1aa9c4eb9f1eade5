package unnamed;

/**
 * Common base of the schema descriptions (struct types and versioned field specs) that
 * JsonWriter consults; it adds no members of its own.
 */
public abstract class SpecBase {
}
