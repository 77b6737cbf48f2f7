package app.collection;

/**
 * Empty class with no members, so it adds no behaviour.
 */
public class CollectionFunctions {
}
